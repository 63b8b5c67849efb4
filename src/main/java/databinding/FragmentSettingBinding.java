/*
 * Wraps the inflated settings layout: the CoordinatorLayout root, which also serves as
 * coordinator, plus the settings list, ad container and notification row and switch found by id.
 * inflate creates the tree detached, adds it to parent only when asked, and only then builds the
 * binding. Every lookup therefore runs once, against the finished tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

/** View binding of layout fragment_setting_stone: its root view and the views the code uses. */
public final class FragmentSettingBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinator;
    public final RecyclerView settingRecycler;
    public final FrameLayout adViewContainer;
    public final LinearLayout notificationLayout;
    public final SwitchMaterial notificationSwitch;

    private FragmentSettingBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.coordinator = rootView;
        // Each findViewById returns null for an id that is absent from this layout, and that null
        // is stored as is, with no check.
        this.settingRecycler = rootView.findViewById(R.id.settingRecycler);
        this.adViewContainer = rootView.findViewById(R.id.adViewContainer);
        this.notificationLayout = rootView.findViewById(R.id.notificationLayout);
        this.notificationSwitch = rootView.findViewById(R.id.notificationSwitch);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached so that attaching follows attachToParent alone; parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_setting_stone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSettingBinding((CoordinatorLayout) root);
    }
}
