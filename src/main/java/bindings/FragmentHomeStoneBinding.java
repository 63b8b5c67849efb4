/*
 * Inflates the home screen layout and caches its grid, ad container and action button, so the home
 * fragment reaches them as final fields without repeated lookups.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

/** View binding of layout fragment_home_stone: its root view and the views the code uses. */
public final class FragmentHomeStoneBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinator;
    public final RecyclerView recyclerView;
    public final FrameLayout adViewContainer;
    public final ExtendedFloatingActionButton actionButton;

    private FragmentHomeStoneBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        // coordinator is the root itself, the same object getRoot returns.
        this.coordinator = rootView;
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        this.adViewContainer = rootView.findViewById(R.id.adViewContainer);
        this.actionButton = rootView.findViewById(R.id.actionButton);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeStoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached but against parent, so layout params come from the parent whether or
        // not it is attached below.
        View root = inflater.inflate(R.layout.fragment_home_stone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a CoordinatorLayout, or this cast throws ClassCastException.
        return new FragmentHomeStoneBinding((CoordinatorLayout) root);
    }
}
