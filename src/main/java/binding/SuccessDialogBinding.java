/*
 * Inflates the result dialog layout and looks up its views once, so callers reach the animation,
 * texts and buttons through final fields. The only way in is the static inflate, since the
 * constructor is private.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

/** View binding of layout utils_success_or_failed_dialog_stone: its root view and the views the code uses. */
public final class SuccessDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LottieAnimationView animationView;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final TextView tvRateMessage;
    public final Button btnRate;
    public final Button btnClose;

    private SuccessDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so a missing view leaves its field
        // null.
        this.animationView = rootView.findViewById(R.id.animationView);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvMessage = rootView.findViewById(R.id.tvMessage);
        this.tvRateMessage = rootView.findViewById(R.id.tvRateMessage);
        this.btnRate = rootView.findViewById(R.id.btnRate);
        this.btnClose = rootView.findViewById(R.id.btnClose);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets the root take layout params from it;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.utils_success_or_failed_dialog_stone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new SuccessDialogBinding((LinearLayout) root);
    }
}
