/*
 * Robolectric tests that drive the custom-wallpaper path from the home action button: the
 * permission check, the ACTION_GET_CONTENT picker, the crop screen and the wallpaper manager. With
 * no real picker or user, the crop helper feeds each result back by hand through ShadowActivity.
 * TestSupport.idle runs the queued work between steps. One test follows success down to the pixels
 * set for home and lock screen; the other checks both failure messages.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.CropActivityStone;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.MainActivityStone;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.ui.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class CustomWallpaperTest {
    /**
     * Relies on home having been added under the tag home; any other tag makes this null, and the
     * test fails on first use.
     */
    private static HomeFragment home(MainActivityStone activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
    }

    /** Runs the crop screen on the intent home started, taps buttonId and hands its result back home. */
    private static void crop(MainActivityStone activity, Uri picked, int buttonId) {
        // Call order matters here. getNextStartedActivityForResult removes each intent it returns,
        // so the first call yields the picker and the second yields the crop screen that the
        // picked result started.
        ShadowActivity main = shadowOf(activity);
        Intent pick = main.getNextStartedActivityForResult().intent;
        // Returns the picked Uri as if the picker had finished with RESULT_OK; home reacts by
        // starting the crop screen.
        main.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent cropIntent = main.getNextStartedActivityForResult().intent;
        // Home passes the picked Uri to the crop screen as a string extra under KEY.
        assertEquals(picked.toString(), cropIntent.getStringExtra("KEY"));
        // setup runs the crop activity through create, start and resume on the intent that home
        // built; closing the controller destroys the activity.
        try (ActivityController<CropActivityStone> controller = Robolectric.buildActivity(CropActivityStone.class, cropIntent).setup()) {
            CropActivityStone crop = controller.get();
            // A buttonId of 0 taps nothing and keeps whatever result the crop screen set on its
            // own.
            if (buttonId != 0) {
                crop.findViewById(buttonId).performClick();
            }
            // Forwards the crop screen's result code and data to home, as the framework would when
            // the crop screen finishes.
            main.receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        }
        TestSupport.idle();
    }

    @Test
    public void aGrantedPermissionLeadsThroughPickerAndCropToTheWallpaper() throws Exception {
        try (ActivityController<MainActivityStone> controller = Robolectric.buildActivity(MainActivityStone.class).setup()) {
            MainActivityStone activity = controller.get();
            // Granting the permission before the tap lets home go straight to the picker instead
            // of asking.
            shadowOf(activity).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            home(activity).getBinding().actionButton.performClick();
            TestSupport.idle();
            // peek leaves the intent queued so that crop can take it next.
            Intent pick = shadowOf(activity).peekNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            assertEquals("image/*", pick.getType());

            // A wide picture of three bands, red | green | blue: the crop screen shows the green one
            File image = new File(activity.getCacheDir(), "picked.png");
            // Each band is 100 pixels wide: x 0–99 red, 100–199 green and 200–299 blue.
            Bitmap bands = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 100; y++) {
                    bands.setPixel(x, y, x < 100 ? Color.RED : x < 200 ? Color.GREEN : Color.BLUE);
                }
            }
            try (FileOutputStream out = new FileOutputStream(image)) {
                bands.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // bothButton targets home and lock screen alike; the loop checks both flags and the
            // message checked below names both.
            crop(activity, Uri.fromFile(image), R.id.bothButton);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
            DisplayMetrics screen = activity.getResources().getDisplayMetrics();
            for (int which : new int[] {WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK}) {
                Bitmap set = shadowOf(wallpaperManager).getBitmap(which);
                // The set bitmap must match the screen's aspect ratio within 0.02. Example: a 1080
                // × 1920 screen gives 0.5625, so anything from 0.5425 to 0.5825 passes.
                assertEquals((float) screen.widthPixels / screen.heightPixels, (float) set.getWidth() / set.getHeight(), 0.02f);
                // Every pixel of the middle row must be green, so the crop kept the centre third,
                // with no red or blue at either edge.
                for (int x = 0; x < set.getWidth(); x++) {
                    assertEquals(Color.GREEN, set.getPixel(x, set.getHeight() / 2));
                }
            }
            assertNotNull(TestSupport.findText(home(activity).getBinding().coordinator, activity.getString(R.string.set_success_home_and_lock_screen)));
        }
    }

    @Test
    public void aRefusalOrAnUnreadableImageShowsTheFailure() throws Exception {
        try (ActivityController<MainActivityStone> controller = Robolectric.buildActivity(MainActivityStone.class).setup()) {
            MainActivityStone activity = controller.get();
            home(activity).getBinding().actionButton.performClick();
            // Without a grant, the tap asks for READ_MEDIA_IMAGES instead of opening the picker.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
            // Answers that request as denied by calling the result callback directly with the
            // captured request code.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
            TestSupport.idle();
            // The refusal text is checked as a literal, so any change to that message must be
            // repeated here.
            assertNotNull(TestSupport.findText(home(activity).getBinding().coordinator, "Allow permission then set custom wallpaper !"));

            shadowOf(activity).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            home(activity).getBinding().actionButton.performClick();
            TestSupport.idle();
            // The Uri points to a file that doesn't exist and no button is tapped, so the result
            // the crop screen sets on its own must lead home to image_open_failed.
            crop(activity, Uri.fromFile(new File(activity.getCacheDir(), "missing.png")), 0);
            assertNotNull(TestSupport.findText(home(activity).getBinding().coordinator, activity.getString(R.string.image_open_failed)));
        }
    }
}
