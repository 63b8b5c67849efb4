/*
 * Inflates the wallpaper options sheet layout and caches its views as final fields, reachable only
 * through the static inflate. It mirrors UtilsFragmentBottomSheetLessThanMStoneBinding but carries
 * two more buttons, primaryWallpaperButton and secondaryWallpaperButton, besides the set, loading
 * and coordinator buttons and the ad container.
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

/** View binding of layout utils_fragment_bottom_sheet_grater_n_stone: its root view and the views the code uses. */
public final class UtilsFragmentBottomSheetGraterNStoneBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button primaryWallpaperButton;
    public final Button secondaryWallpaperButton;
    public final Button setWallpaperButton;
    public final Button primaryLoadingButton;
    public final Button secondaryLoadingButton;
    public final Button coordinatorButton;
    public final FrameLayout adsContainer;

    private UtilsFragmentBottomSheetGraterNStoneBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches the inflated tree; an id absent from the layout leaves that field
        // null.
        this.primaryWallpaperButton = rootView.findViewById(R.id.primaryWallpaperButton);
        this.secondaryWallpaperButton = rootView.findViewById(R.id.secondaryWallpaperButton);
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

    public static UtilsFragmentBottomSheetGraterNStoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still gives the root layout params from the parent;
        // attaching, if asked, happens next.
        View root = inflater.inflate(R.layout.utils_fragment_bottom_sheet_grater_n_stone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new UtilsFragmentBottomSheetGraterNStoneBinding((LinearLayout) root);
    }
}
