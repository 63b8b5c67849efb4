/*
 * Inflates the full-screen layout and caches its pager and three buttons as final fields; getRoot
 * returns the tree to install.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

/** View binding of layout activity_full_screen_stone: its root view and the views the code uses. */
public final class ActivityFullScreenStoneBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinator;
    public final ViewPager2 viewPager;
    public final Button backButton;
    public final Button setWallpaperButton;
    public final Button downloadButton;

    private ActivityFullScreenStoneBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        // coordinator and rootView are the same object.
        this.coordinator = rootView;
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.backButton = rootView.findViewById(R.id.backButton);
        this.setWallpaperButton = rootView.findViewById(R.id.setWallpaperButton);
        this.downloadButton = rootView.findViewById(R.id.downloadButton);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityFullScreenStoneBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no layout params from one, so this form is for a root not
        // placed in an existing ViewGroup.
        return inflate(inflater, null, false);
    }

    public static ActivityFullScreenStoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take layout params from a non-null
        // parent; attaching happens next.
        View root = inflater.inflate(R.layout.activity_full_screen_stone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        return new ActivityFullScreenStoneBinding((CoordinatorLayout) root);
    }
}
