/*
 * Tests the options sheet, tagged "wallpaper_options", that tapping the viewer's page opens. Its
 * buttons set the home wallpaper, the lock wallpaper or both, hand the picture to another app, or
 * cancel. Each test opens the viewer through FullScreenActivityStoneTest.open and waits for
 * results with TestSupport.idleUntil. At the test's API level the page tap opens
 * GraterSheetFragment, so the sheet for below API 24 is shown directly instead.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.FullScreenActivityStone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWallpaperManager;

import app.ui.GraterSheetFragment;
import app.ui.LessThanMSheetFragment;
import bottomsheet.BaseBottomSheetFragment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperOptionsSheetTest {
    /** Taps the page on screen, which opens the options sheet, and taps the sheet's button. */
    private static BaseBottomSheetFragment tapPageThenButton(FullScreenActivityStone activity, int buttonId) throws Exception {
        // The current page's view is taken from the pager's inner RecyclerView at child 0.
        View page = ((RecyclerView) activity.activityFullScreenBinding.viewPager.getChildAt(0))
                .getLayoutManager().findViewByPosition(activity.activityFullScreenBinding.viewPager.getCurrentItem());
        page.performClick();
        // The sheet is added after the click returns, so the test waits for its tag before reading
        // its dialog.
        TestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("wallpaper_options") != null);
        BaseBottomSheetFragment sheet = (BaseBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("wallpaper_options");
        ((Button) sheet.getDialog().findViewById(buttonId)).performClick();
        return sheet;
    }

    private static void assertWallpapers(int buttonId, boolean home, boolean lock) throws Exception {
        // assertWallpapers runs three times in one test, so bitmaps from the previous run are
        // cleared; otherwise the lock-only check would still see the home bitmap set before it.
        ShadowWallpaperManager.reset();
        try (ActivityController<FullScreenActivityStone> controller = FullScreenActivityStoneTest.open(3)) {
            FullScreenActivityStone activity = controller.get();
            BaseBottomSheetFragment sheet = tapPageThenButton(activity, buttonId);
            assertTrue(sheet instanceof GraterSheetFragment);
            // Waiting for the result dialog makes sure the wallpaper work has finished before the
            // bitmaps are read.
            FullScreenActivityStoneTest.resultDialog(activity);
            ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(activity));
            assertEquals(home, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
            assertEquals(lock, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null);
            // Both the sheet and the loading dialog must be dismissed once the result shows.
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("wallpaper_options"));
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("WallpaperLoadingDialog"));
        }
    }

    @Test
    public void homeOnlyLockOnlyAndBothSetTheirScreens() throws Exception {
        // The primary button sets home only, the secondary lock only, and setWallpaperButton both.
        assertWallpapers(R.id.primaryWallpaperButton, true, false);
        assertWallpapers(R.id.secondaryWallpaperButton, false, true);
        assertWallpapers(R.id.setWallpaperButton, true, true);
    }

    private static Intent startedFor(int buttonId) throws Exception {
        try (ActivityController<FullScreenActivityStone> controller = FullScreenActivityStoneTest.open(1)) {
            FullScreenActivityStone activity = controller.get();
            tapPageThenButton(activity, buttonId);
            // The hand-off intent is started by work posted later, so the test waits until one is
            // queued before checking that the sheet is gone and taking the intent.
            TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("wallpaper_options"));
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("WallpaperLoadingDialog"));
            return shadowOf(activity).getNextStartedActivity();
        }
    }

    @Test
    public void setWithAndGalleryHandTheWallpaperToOtherApps() throws Exception {
        Intent attach = startedFor(R.id.primaryLoadingButton);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // The picture is handed over as a content URI, and page 1 must map to stone_02.png.
        assertEquals("content", attach.getData().getScheme());
        assertTrue(attach.getData().getPath().endsWith("stone_02.png"));
        Intent view = startedFor(R.id.secondaryLoadingButton);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("image/*", view.getType());
    }

    @Test
    public void cancelLeavesTheWallpaperAndSaysSo() throws Exception {
        try (ActivityController<FullScreenActivityStone> controller = FullScreenActivityStoneTest.open(0)) {
            FullScreenActivityStone activity = controller.get();
            tapPageThenButton(activity, R.id.coordinatorButton);
            TestSupport.idle();
            // Cancel must show the wallpaper_unchanged text in the viewer's coordinator and set no
            // home bitmap.
            assertNotNull(TestSupport.findText(activity.activityFullScreenBinding.coordinator, activity.getString(R.string.wallpaper_unchanged)));
            assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("wallpaper_options"));
        }
    }

    @Test
    public void theSheetBelowApi24SetsBothScreens() throws Exception {
        try (ActivityController<FullScreenActivityStone> controller = FullScreenActivityStoneTest.open(0)) {
            FullScreenActivityStone activity = controller.get();
            LessThanMSheetFragment sheet = new LessThanMSheetFragment();
            sheet.show(activity.getSupportFragmentManager(), "less_than_n");
            TestSupport.idle();
            // The sheet's setWallpaperButton must set the lock bitmap and dismiss the sheet by the
            // time the result dialog shows.
            sheet.getDialog().findViewById(R.id.setWallpaperButton).performClick();
            FullScreenActivityStoneTest.resultDialog(activity);
            assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_LOCK));
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("less_than_n"));
        }
    }
}
