/*
 * Wraps the inflated more-apps layout, whose root view is itself the RecyclerView, so rootView and
 * moreAppsRecycler are the same object. inflate builds the view tree, attaches it only when asked,
 * then wraps it; getRoot hands that same view back to the host.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

/** View binding of layout fragment_more_apps_stone: its root view and the views the code uses. */
public final class FragmentMoreAppsBinding implements ViewBinding {
    private final RecyclerView rootView;
    public final RecyclerView moreAppsRecycler;

    private FragmentMoreAppsBinding(RecyclerView rootView) {
        this.rootView = rootView;
        this.moreAppsRecycler = rootView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    public static FragmentMoreAppsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so parent only supplies layout params,
        // and attaching is left to the branch below; parent must not be null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_more_apps_stone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not a RecyclerView.
        return new FragmentMoreAppsBinding((RecyclerView) root);
    }
}
