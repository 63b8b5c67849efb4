/*
 * Inflates the smaller wallpaper options sheet layout and caches its set button, two loading
 * buttons, coordinator button and ad container. Unlike
 * UtilsFragmentBottomSheetGraterNStoneBinding, it has no primary or secondary wallpaper buttons.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

/** View binding of layout utils_fragment_bottom_sheet_less_than_m_stone: its root view and the views the code uses. */
public final class UtilsFragmentBottomSheetLessThanMStoneBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button setWallpaperButton;
    public final Button primaryLoadingButton;
    public final Button secondaryLoadingButton;
    public final Button coordinatorButton;
    public final FrameLayout adsContainer;

    private UtilsFragmentBottomSheetLessThanMStoneBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so each field is null if its view
        // is missing.
        this.setWallpaperButton = rootView.findViewById(R.id.setWallpaperButton);
        this.primaryLoadingButton = rootView.findViewById(R.id.primaryLoadingButton);
        this.secondaryLoadingButton = rootView.findViewById(R.id.secondaryLoadingButton);
        this.coordinatorButton = rootView.findViewById(R.id.coordinatorButton);
        this.adsContainer = rootView.findViewById(R.id.adsContainer);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UtilsFragmentBottomSheetLessThanMStoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent but unattached, so its layout params come from
        // parent. When attachToParent is true it is added afterwards, and it is then cast to
        // LinearLayout, which the layout's root must be.
        View root = inflater.inflate(R.layout.utils_fragment_bottom_sheet_less_than_m_stone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new UtilsFragmentBottomSheetLessThanMStoneBinding((LinearLayout) root);
    }
}
