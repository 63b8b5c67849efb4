/*
 * Checks that the home grid takes its column count from the span index saved through
 * WallpaperUtils, shows every wallpaper, opens the viewer at the tapped position, and hides its
 * action button while scrolling down. The span index is saved before the activity is built because
 * the grid reads it when it is created.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.FullScreenActivityStone;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.MainActivityStone;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.ui.HomeFragment;
import utils.WallpaperUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void theGridUsesTheStoredColumnsAndATapOpensThatWallpaper() throws Exception {
        // Index 0 must give 2 columns, as asserted below; SettingsFragmentTest expects index 2 to
        // give 4.
        WallpaperUtils.saveSpanIndex(RuntimeEnvironment.getApplication(), 0);
        try (ActivityController<MainActivityStone> controller = Robolectric.buildActivity(MainActivityStone.class).setup()) {
            MainActivityStone activity = controller.get();
            TestSupport.idle();
            // The fragment is looked up by the tag "home" only after idling, once its transaction
            // has run.
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
            RecyclerView grid = home.getBinding().recyclerView;
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(WallpaperUtils.getWallpaperList(activity).size(), grid.getAdapter().getItemCount());

            // Position 3 is already laid out, so its holder exists. The click must start the
            // viewer with 3 under "wall_pos", and the default of -1 makes a missing extra fail.
            grid.findViewHolderForAdapterPosition(3).itemView.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(FullScreenActivityStone.class.getName(), opened.getComponent().getClassName());
            assertEquals(3, opened.getIntExtra("wall_pos", -1));

            grid.scrollBy(0, 50);
            // Idling a second lets the hide or show work triggered by the scroll finish before the
            // visibility is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.GONE, home.getBinding().actionButton.getVisibility());
            // Scrolling back up by the same 50 px must bring the action button back.
            grid.scrollBy(0, -50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(View.VISIBLE, home.getBinding().actionButton.getVisibility());
        }
    }
}
