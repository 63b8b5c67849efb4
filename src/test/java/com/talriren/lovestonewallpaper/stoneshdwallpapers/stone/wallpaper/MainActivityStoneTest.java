/*
 * Launches the main screen and walks the bottom navigation through home, settings and more apps,
 * checking that only the selected fragment is visible each time. The fragments are found by the
 * tags "home", "settings" and "more_apps". more_apps is dereferenced before it is ever selected,
 * so it must already be added, and hidden, by then.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.MainActivityStone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStoneTest {
    @Test
    public void launcherShowsTheHomeGridAndSwitchesScreens() throws Exception {
        try (ActivityController<MainActivityStone> controller = Robolectric.buildActivity(MainActivityStone.class).setup()) {
            MainActivityStone activity = controller.get();
            TestSupport.idle();
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
            RecyclerView grid = home.getBinding().recyclerView;
            assertTrue(home.isVisible());
            // The item count must equal the number of files listed under the "wallpapers" asset
            // folder, one grid item per asset.
            assertEquals(activity.getAssets().list("wallpapers").length, grid.getAdapter().getItemCount());
            // A child count above zero shows the grid was measured and laid out, not merely given
            // an adapter.
            assertTrue("thumbnails laid out", grid.getChildCount() > 0);

            BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigation);
            // Selecting the item in code runs the same listener as a tap, and idling lets the
            // fragment transaction finish before visibility is checked.
            navigation.setSelectedItemId(R.id.navSettings);
            TestSupport.idle();
            Fragment settings = activity.getSupportFragmentManager().findFragmentByTag("settings");
            Fragment moreApps = activity.getSupportFragmentManager().findFragmentByTag("more_apps");
            assertTrue(settings.isVisible());
            assertFalse(home.isVisible());
            assertFalse(moreApps.isVisible());

            // Moving on to more apps must hide settings in turn.
            navigation.setSelectedItemId(R.id.navMoreApps);
            TestSupport.idle();
            assertTrue(moreApps.isVisible());
            assertFalse(settings.isVisible());
        }
    }
}
