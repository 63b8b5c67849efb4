/*
 * Drives the settings list inside the main activity: it opens the list through the bottom
 * navigation, scrolls to a row by position, and clicks the row or changes its spinner. Rows 0 to 4
 * are storage location, share, rate, feedback mail and more apps. Rows 5 and 6 hold the
 * grid-column and slide-effect spinners, whose choices are stored in preferences that the home
 * grid and the viewer read. The notification switch requests POST_NOTIFICATIONS and follows the
 * answer.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.MainActivityStone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.ui.HomeFragment;
import app.ui.SettingsFragment;
import utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private static SettingsFragment openSettings(MainActivityStone activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navSettings);
        TestSupport.idle();
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("settings");
    }

    /**
     * Scrolls first because a RecyclerView has holders only for laid-out rows; for a row off
     * screen, findViewHolderForAdapterPosition would return null.
     */
    private static View row(SettingsFragment settings, int position) {
        RecyclerView rows = settings.binding.settingRecycler;
        rows.scrollToPosition(position);
        TestSupport.idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gridColumnAndSlideEffectChoicesAreStoredAndTheHomeGridFollows() throws Exception {
        try (ActivityController<MainActivityStone> controller = Robolectric.buildActivity(MainActivityStone.class).setup()) {
            MainActivityStone activity = controller.get();
            SettingsFragment settings = openSettings(activity);
            Spinner columns = row(settings, 5).findViewById(R.id.settingOptions);
            // The column choice starts at position 1 before any change.
            assertEquals(1, columns.getSelectedItemPosition());
            // Choosing position 2 must give the home grid 4 columns, while HomeFragmentTest saves
            // index 0 and expects 2.
            columns.setSelection(2);
            TestSupport.idle();
            Spinner effects = row(settings, 6).findViewById(R.id.settingOptions);
            // The effect choice starts at 5, the same value used as the getInt default below, so
            // reading back 15 proves the selection was stored.
            assertEquals(5, effects.getSelectedItemPosition());
            effects.setSelection(15);
            TestSupport.idle();
            assertEquals(15, activity.getSharedPreferences("wallpaper_transition", 0).getInt("wallpaper_transition_key", 5));

            ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navHome);
            TestSupport.idle();
            HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
            // Going back to home must show the grid with the column count chosen above.
            assertEquals(4, ((GridLayoutManager) home.getBinding().recyclerView.getLayoutManager()).getSpanCount());
        }
    }

    @Test
    public void rowsOpenTheirPagesAndFeedbackIsThanked() throws Exception {
        try (ActivityController<MainActivityStone> controller = Robolectric.buildActivity(MainActivityStone.class).setup()) {
            MainActivityStone activity = controller.get();
            ShadowActivity shadow = shadowOf(activity);
            SettingsFragment settings = openSettings(activity);
            row(settings, 0).performClick();
            // The storage row's toast text must equal AppUtils.getStorageLocation.
            assertEquals(AppUtils.getStorageLocation(activity), ShadowToast.getTextOfLatestToast());
            row(settings, 1).performClick();
            // The share row starts a chooser, so the share intent itself is carried in
            // EXTRA_INTENT.
            Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
            row(settings, 2).performClick();
            assertEquals("market://details?id=" + activity.getPackageName(), shadow.getNextStartedActivity().getDataString());
            row(settings, 4).performClick();
            assertEquals("market://search?q=pub:" + activity.getString(R.string.developer_name), shadow.getNextStartedActivity().getDataString());

            // Feedback is started for a result. Returning RESULT_OK must make the fragment show
            // the thank-you text inside its coordinator.
            row(settings, 3).performClick();
            Intent mail = shadow.getNextStartedActivityForResult().intent;
            assertEquals("mailto:" + activity.getString(R.string.support_email), mail.getDataString());
            shadow.receiveResult(mail, Activity.RESULT_OK, null);
            TestSupport.idle();
            assertNotNull(TestSupport.findText(settings.binding.coordinator, "Thank You So Much For Your FeedBack :)"));
        }
    }

    @Test
    public void theNotificationSwitchFollowsThePermissionAnswer() throws Exception {
        try (ActivityController<MainActivityStone> controller = Robolectric.buildActivity(MainActivityStone.class).setup()) {
            MainActivityStone activity = controller.get();
            SettingsFragment settings = openSettings(activity);
            assertEquals(View.VISIBLE, settings.binding.notificationLayout.getVisibility());
            // Granted comes first and denied second, so the second pass starts with the switch on.
            for (int answer : new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}) {
                // A checked switch is first turned off, so the next click always turns it on and
                // makes a fresh permission request.
                if (settings.binding.notificationSwitch.isChecked()) {
                    settings.binding.notificationSwitch.performClick();
                }
                settings.binding.notificationSwitch.performClick();
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
                // The answer is passed to the activity, and the switch state checked afterwards
                // shows whether it reached the fragment.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {answer});
                TestSupport.idle();
                boolean granted = answer == PackageManager.PERMISSION_GRANTED;
                assertEquals(granted, settings.binding.notificationSwitch.isChecked());
                // The default is the opposite of the expected value, so a missing key fails the
                // check.
                assertEquals(granted, activity.getSharedPreferences("notification_started", 0).getBoolean("notification_started_key", !granted));
                assertNotNull(TestSupport.findText(settings.binding.coordinator, granted ? "Notification Enable Done" : "Notification Permission Denied !"));
            }
            // The last answer was a denial, so the switch must end off.
            assertFalse(settings.binding.notificationSwitch.isChecked());
        }
    }
}
