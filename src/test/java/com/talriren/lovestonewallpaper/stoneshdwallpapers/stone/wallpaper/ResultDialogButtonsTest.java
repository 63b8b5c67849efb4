/*
 * Tests the buttons of the viewer's result dialog. The rate button depends on the network and on
 * the "ratting_done" flag, and the close button counts toward a review request through
 * "Show_ratting_Dialog". showSuccess calls showSuccessDialog directly, then waits through
 * FullScreenActivityStoneTest.resultDialog, so no wallpaper task has to run first.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.FullScreenActivityStone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ui.SuccessDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class ResultDialogButtonsTest {
    private static SuccessDialogFragment showSuccess(FullScreenActivityStone activity) throws InterruptedException {
        activity.showSuccessDialog("Wallpaper Change Success", "set");
        return FullScreenActivityStoneTest.resultDialog(activity);
    }

    /**
     * Reads the flag with false as the default, so a flag that was never written counts as not
     * rated.
     */
    private static boolean rated(Context context) {
        return context.getSharedPreferences("ratting_done", 0).getBoolean("ratting_done_key", false);
    }

    @Test
    public void rateUsOpensTheAppsStorePageAndThenOffersMoreApps() throws Exception {
        try (ActivityController<FullScreenActivityStone> controller = FullScreenActivityStoneTest.open(0)) {
            FullScreenActivityStone activity = controller.get();
            SuccessDialogFragment dialog = showSuccess(activity);
            assertEquals(activity.getString(R.string.rate_us), dialog.getBinding().btnRate.getText().toString());
            // With a network and no rating yet, the tap must open the app's store page by package
            // name, set the flag and dismiss the dialog.
            dialog.getBinding().btnRate.performClick();
            TestSupport.idle();
            assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                    shadowOf(activity).getNextStartedActivity().getDataString());
            assertTrue(rated(activity));
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("success_dialog"));

            // With the flag now set, the next dialog turns the same button into more apps, which
            // opens the developer page named by developer_name.
            dialog = showSuccess(activity);
            assertEquals(activity.getString(R.string.more_apps), dialog.getBinding().btnRate.getText().toString());
            assertEquals(activity.getString(R.string.more_app_msg), dialog.getBinding().tvRateMessage.getText().toString());
            dialog.getBinding().btnRate.performClick();
            assertEquals("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.developer_name),
                    shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void rateUsWithoutANetworkSaysSoAndKeepsTheDialog() throws Exception {
        try (ActivityController<FullScreenActivityStone> controller = FullScreenActivityStoneTest.open(0)) {
            FullScreenActivityStone activity = controller.get();
            // A null active network makes the connectivity manager report no network.
            shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            SuccessDialogFragment dialog = showSuccess(activity);
            dialog.getBinding().btnRate.performClick();
            TestSupport.idle();
            assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
            // Nothing is started and the flag stays false, so a later tap can still rate.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(rated(activity));
            assertTrue(dialog.getDialog().isShowing());
        }
    }

    @Test
    public void closeAfterASuccessAsksForTheReviewOnceTheCountIsReached() throws Exception {
        try (ActivityController<FullScreenActivityStone> controller = FullScreenActivityStoneTest.open(0)) {
            FullScreenActivityStone activity = controller.get();
            // One close in four goes to the interstitial instead: try until the review request runs
            for (int i = 0; i < 30 && ShadowLog.getLogsForTag("review").isEmpty(); i++) {
                // Each try resets the count to the configured interval, so every close happens
                // with the count already at its threshold.
                activity.getSharedPreferences("Show_ratting_Dialog", 0).edit()
                        .putInt("Show_ratting_Dialog_Key", activity.getResources().getInteger(R.integer.show_ratting_dialog_per_interval)).commit();
                showSuccess(activity).getBinding().btnClose.performClick();
                TestSupport.idle();
                // Whichever path a close takes, it must dismiss the dialog.
                assertNull(activity.getSupportFragmentManager().findFragmentByTag("success_dialog"));
            }
            // The first review log must report a service error, which shows the request was made
            // and its failure was logged.
            assertTrue(ShadowLog.getLogsForTag("review").get(0).msg.contains("Review service error -1"));
            // The loop stops right after the close that asked for review, and the count then reads
            // 1, so that close restarted the count rather than leaving it at the interval.
            assertEquals(1, activity.getSharedPreferences("Show_ratting_Dialog", 0).getInt("Show_ratting_Dialog_Key", 0));
        }
    }
}
