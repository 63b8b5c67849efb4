/*
 * Wraps the loading dialog layout: its LinearLayout root and the TextView that carries the
 * message, looked up once by id in the constructor. inflate builds the tree detached, adds it to
 * parent only when asked, and then casts the root, which must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

/** View binding of layout utils_fragment_loading_dialog_stone: its root view and the views the code uses. */
public final class UtilsLoadingDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView loadingMessage;

    private UtilsLoadingDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // This is null if the layout has no loadingMessage view, and nothing checks for that here.
        this.loadingMessage = rootView.findViewById(R.id.loadingMessage);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UtilsLoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.utils_fragment_loading_dialog_stone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new UtilsLoadingDialogBinding((LinearLayout) root);
    }
}
