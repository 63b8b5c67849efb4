/*
 * Drives the full-screen wallpaper viewer through Robolectric. Each test opens the viewer at a
 * chosen page, taps a control, and waits on the main looper for the result dialog tagged
 * "success_dialog". It then checks the wallpaper shadow, the saved file or the dialog text. open
 * and resultDialog are also used by the other test classes of this package, so their timing rules
 * hold there too. The starting page comes from the "wall_pos" extra, and any preference the viewer
 * reads at start must be written before open is called.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.RuntimeEnvironment;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.FullScreenActivityStone;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.ui.SuccessDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityStoneTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the intent carrying the page index under "wall_pos" and runs setup(), which takes the
     * activity through create, start, resume and visible, so the binding and pager exist when it
     * returns.
     */
    static ActivityController<FullScreenActivityStone> open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivityStone.class).putExtra("wall_pos", position);
        ActivityController<FullScreenActivityStone> controller = Robolectric.buildActivity(FullScreenActivityStone.class, intent).setup();
        // The device has been up longer than the activity's one-second click guard
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    /**
     * Uses TestSupport.idleUntil because the dialog is added by work posted back to the main
     * looper, not during performClick; the test fails if the tag never appears.
     */
    static SuccessDialogFragment resultDialog(FullScreenActivityStone activity) throws InterruptedException {
        TestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("success_dialog") != null);
        return (SuccessDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("success_dialog");
    }

    @Test
    public void setPutsThePageOnHomeAndLockScreenAndSaysSo() throws Exception {
        try (ActivityController<FullScreenActivityStone> controller = open(2)) {
            FullScreenActivityStone activity = controller.get();
            // Page 2 was asked for, so the pager must start there before any button acts on the
            // current page.
            assertEquals(2, activity.activityFullScreenBinding.viewPager.getCurrentItem());
            activity.activityFullScreenBinding.setWallpaperButton.performClick();
            SuccessDialogFragment dialog = resultDialog(activity);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
            assertNotNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));
            assertNotNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_LOCK));
            // The message is "Congrats! " followed by the home-and-lock string, so the dialog
            // reports both screens, matching the two bitmaps checked above.
            assertEquals("Congrats! " + context.getString(R.string.set_success_home_and_lock_screen), dialog.getBinding().tvMessage.getText().toString());
            // The loading dialog must already be dismissed by the time the result dialog is found.
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("WallpaperLoadingDialog") == null);

            activity.activityFullScreenBinding.backButton.performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void turningTheScreenKeepsTheViewerAndItsPage() {
        try (ActivityController<FullScreenActivityStone> controller = open(2)) {
            FullScreenActivityStone activity = controller.get();
            // After switching to landscape and passing the new configuration, assertSame shows
            // that the activity handled the change itself instead of being recreated, which is why
            // its pager still holds page 2.
            RuntimeEnvironment.setQualifiers("+land");
            controller.configurationChange(context.getResources().getConfiguration());
            assertSame(activity, controller.get());
            assertEquals(2, activity.activityFullScreenBinding.viewPager.getCurrentItem());
            // A log under tag "wallpaper" starting with "screen layout" shows that the activity's
            // own configuration handling ran.
            assertTrue(ShadowLog.getLogsForTag("wallpaper").stream().anyMatch(log -> log.msg.startsWith("screen layout")));
        }
    }

    @Test
    public void swipingUsesTheStoredSlideEffect() throws Exception {
        // The effect is read when the viewer starts, so it is stored before open. 15 is the value
        // the settings spinner writes at position 15, and commit writes it synchronously.
        context.getSharedPreferences("wallpaper_transition", 0).edit().putInt("wallpaper_transition_key", 15).commit();
        try (ActivityController<FullScreenActivityStone> controller = open(1)) {
            ViewPager2 pager = controller.get().activityFullScreenBinding.viewPager;
            // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so the view for
            // position 1 comes from that view's layout manager.
            View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(1);
            pager.beginFakeDrag();
            // This drags left by a quarter of the width. For a 1080-pixel pager that is 270 px, so
            // the page is expected at 135 px, with 1 px allowed for rounding.
            pager.fakeDragBy(-pager.getWidth() / 4f);
            // The parallax effect holds the page back by half the swipe
            assertEquals(pager.getWidth() / 8f, page.getTranslationX(), 1f);
            // Ends the drag so the pager is not left mid-gesture when the controller closes.
            pager.endFakeDrag();
        }
    }

    @Test
    public void downloadWritesTheJpegAndSaysSo() throws Exception {
        try (ActivityController<FullScreenActivityStone> controller = open(1)) {
            FullScreenActivityStone activity = controller.get();
            activity.activityFullScreenBinding.downloadButton.performClick();
            SuccessDialogFragment dialog = resultDialog(activity);
            // Android 10 and later can't write to the storage root, so the file goes to the app's own pictures folder
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name) + "/Stone_02.jpg");
            // A length above zero shows that image bytes were written, not just an empty file
            // created.
            assertTrue(file.length() > 0);
            assertEquals("Congrats! Stone_02.jpg Download Complete.", dialog.getBinding().tvMessage.getText().toString());
        }
    }

    @Test
    public void aFailedTaskShowsTheFailureStyling() throws Exception {
        try (ActivityController<FullScreenActivityStone> controller = open(0)) {
            FullScreenActivityStone activity = controller.get();
            // An unknown type reaches the failure path without any button press, and the outcome
            // still arrives through the same dialog tag.
            activity.setWallpaperByType("unknown", 0);
            SuccessDialogFragment dialog = resultDialog(activity);
            assertEquals("Not Found Any Type !", dialog.getBinding().tvMessage.getText().toString());
            // Failure styling means a pure red title and a CLOSE button in place of the success
            // wording.
            assertEquals(context.getColor(R.color.pure_red), dialog.getBinding().tvTitle.getCurrentTextColor());
            assertEquals("CLOSE", dialog.getBinding().btnClose.getText().toString());
        }
    }
}
