/*
 * Handles the buttons of the success dialog, picking its branch from the mode fixed at
 * construction. Modes 0 and 1 open a Play Store web page, listing either the developer's apps or
 * this app, and fall back to a market: URI when no activity takes the web link. Both need the host
 * activity, reached through the fragment's listener, and a network connection. Mode 1 also records
 * in shared preferences that the user rated. Any other mode closes the dialog and, after a
 * successful result only, may show an interstitial ad or start an in-app review request.
 */
package app.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import ads.InterstitialAdManager;

import callbacks.SuccessDialogClick;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.FullScreenActivityStone;

import errors.ServiceError;

import inappreview.InAppReviewManager;

import java.io.IOException;

import listeners.CompletionCallback;

import kotlin.random.Random;

import kotlin.ranges.RangesKt;

import kotlin.ranges.IntRange;

import reviewapi.ReviewClient;

import reviewservice.PendingTaskListener;
import reviewservice.ServiceConnector;
import reviewservice.ServiceLogger;
import reviewservice.ServiceRunnable;

import tasks.PendingTask;
import tasks.TaskSource;

import taskutils.TaskFactory;

import utils.AppUtils;

/**
 * One instance is attached per button. It holds the fragment rather than the activity, so the
 * activity is looked up through the fragment's listener at click time.
 */
public final class RatingClickListener implements View.OnClickListener {
    // 0: more apps button, 1: rate us button, anything else: close button
    public final int mode;
    /**
     * Fragment whose listener, context, dialog and result flag are read on each click. M() calls
     * requireContext, so the fragment must still be attached when modes 0 and 1 reach their
     * network checks.
     */
    public final SuccessDialogFragment dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SuccessDialogFragment fragment = this.dialog;
                int requestCode = SuccessDialogFragment.REQUEST_CODE;
                SuccessDialogClick successDialogClick = fragment.listener;
                if (successDialogClick != null) {
                    // The listener is cast to the concrete activity type; any other
                    // SuccessDialogClick implementation would throw ClassCastException here.
                    Context context = (FullScreenActivityStone) successDialogClick;
                    // When offline, a network error message is shown and no store page is opened.
                    if (AppUtils.isNetworkAvailable(context)) {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            // The developer name from resources becomes the id in the web URL, and
                            // the same string is used as the publisher query in the market
                            // fallback.
                            context.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/developer?id=" + context.getString(R.string.developer_name))));
                        } catch (ActivityNotFoundException e) {
                            // No browser handled the web link, try the Play Store app directly
                            context.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("market://search?q=pub:" + context.getString(R.string.developer_name))));
                        } catch (IOException e) {
                            AppUtils.showMessage(context, String.valueOf(e.getMessage()));
                        }
                    } else {
                        AppUtils.showMessage(context, context.getString(R.string.network_error));
                    }
                }
                // Dismissal depends on a second network check against the fragment's own context.
                // When offline, the dialog stays open under the error message. When online, it
                // closes even if the listener was null.
                if (AppUtils.isNetworkAvailable(fragment.M())) {
                    Dialog shownDialog = fragment.getDialog();
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                SuccessDialogFragment fragment = this.dialog;
                int requestCode = SuccessDialogFragment.REQUEST_CODE;
                SuccessDialogClick successDialogClick = fragment.listener;
                if (successDialogClick != null) {
                    Context context = (FullScreenActivityStone) successDialogClick;
                    if (AppUtils.isNetworkAvailable(context)) {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            context.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            // No browser handled the web link, try the Play Store app directly
                            context.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("market://details?id=" + context.getPackageName())));
                        } catch (IOException e) {
                            AppUtils.showMessage(context, String.valueOf(e.getMessage()));
                        }
                    } else {
                        AppUtils.showMessage(context, context.getString(R.string.network_error));
                    }
                }
                if (AppUtils.isNetworkAvailable(fragment.M())) {
                    // Mode 0 passed to getSharedPreferences is MODE_PRIVATE. onCreateView reads
                    // this flag to turn the rate button into a more-apps button the next time the
                    // dialog is built.
                    SharedPreferences sharedPreferences = fragment.M().getSharedPreferences("ratting_done", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putBoolean("ratting_done_key", true);
                    // apply makes the new value visible in memory at once and writes it to disk in
                    // the background.
                    edit.apply();
                    Dialog shownDialog = fragment.getDialog();
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                SuccessDialogFragment fragment = this.dialog;
                int requestCode = SuccessDialogFragment.REQUEST_CODE;
                // The close button always dismisses first, whatever the result or network state.
                Dialog shownDialog = fragment.getDialog();
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                // doneOrError is null when the fragment had no arguments or after onDetach cleared
                // it; in that case the click only dismisses.
                Boolean bool = fragment.doneOrError;
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    SuccessDialogClick successDialogClick = fragment.listener;
                    if (successDialogClick != null) {
                        FullScreenActivityStone fullScreenActivityStone = (FullScreenActivityStone) successDialogClick;
                        // Only a success result goes on to the ad or review path; a failure result
                        // just closes.
                        if (booleanValue) {
                            SharedPreferences sharedPreferences = fullScreenActivityStone.getSharedPreferences("Show_ratting_Dialog", 0);
                            // The stored count is read before the random draw and is only used
                            // when that draw does not pick the ad.
                            int shownCount = sharedPreferences.getInt("Show_ratting_Dialog_Key", 0);
                            if (AppUtils.isNetworkAvailable(fullScreenActivityStone)) {
                                // One chance in four to show an interstitial instead of the review flow
                                if (RangesKt.random(new IntRange(0, 3), Random.Default) == 0) {
                                    // The ad manager is cached on the activity. On first use it is
                                    // created, stored and told to load with the ad unit id and
                                    // seconds string from resources. showAd is called only when
                                    // interstitialAd is already non-null; otherwise this click
                                    // shows nothing.
                                    InterstitialAdManager adManager = fullScreenActivityStone.dialogHelper;
                                    if (adManager == null) {
                                        adManager = new InterstitialAdManager(fullScreenActivityStone);
                                        fullScreenActivityStone.dialogHelper = adManager;
                                        String adUnitId = fullScreenActivityStone.getString(R.string.interstitial);
                                        String adSeconds = fullScreenActivityStone.getString(R.string.interstitial_seconds);
                                        adManager.loadAd(adUnitId, adSeconds);
                                        adManager = fullScreenActivityStone.dialogHelper;
                                    }
                                    if (adManager.interstitialAd != null) {
                                        fullScreenActivityStone.dialogHelper.showAd();
                                        return;
                                    } else {
                                        return;
                                    }
                                } else if (shownCount >= fullScreenActivityStone.getResources().getInteger(R.integer.show_ratting_dialog_per_interval)) {
                                    // A review is requested only once the stored count reaches the
                                    // per-interval integer resource. For example, with an interval
                                    // of 3, a count of 3 passes 1 to saveRatingDialogCount and
                                    // continues, while a count of 2 returns here.
                                    AppUtils.saveRatingDialogCount(fullScreenActivityStone, 1);
                                    Context applicationContext = fullScreenActivityStone.getApplicationContext();
                                    // The application context is preferred, and the activity is
                                    // used when it is null.
                                    InAppReviewManager reviewManager = new InAppReviewManager(new ReviewClient(applicationContext == null ? fullScreenActivityStone : applicationContext));
                                    ReviewClient client = (ReviewClient) reviewManager.client;
                                    ServiceLogger logger = ReviewClient.logger;
                                    logger.log("requestInAppReview (%s)", client.packageName);
                                    PendingTask reviewFlow;
                                    // A null connector means no usable Play Store service. The
                                    // error is logged at Log.ERROR level (6) under the PlayCore
                                    // tag, and an already failed task is used in place of a
                                    // request.
                                    if (client.connector == null) {
                                        Object[] args = new Object[0];
                                        if (Log.isLoggable("PlayCore", 6)) {
                                            Log.e("PlayCore", ServiceLogger.format(logger.prefix,
                                                    "Play Store app is either not installed or not the official version", args));
                                        }
                                        reviewFlow = TaskFactory.failed(new ServiceError(-1, 2));
                                    } else {
                                        // The task source's task becomes the result, and the
                                        // request runnable will complete it.
                                        TaskSource taskSource = new TaskSource();
                                        ServiceConnector connector = client.connector;
                                        ServiceRunnable request = new ServiceRunnable(client, taskSource, taskSource, 2);
                                        // The task source joins the pending list and gets its
                                        // PendingTaskListener under the connector lock. Both
                                        // happen before anything is posted, so they are in place
                                        // before the request can finish.
                                        synchronized (connector.lock) {
                                            connector.pendingTasks.add(taskSource);
                                            taskSource.task.addListener(new PendingTaskListener(connector, taskSource));
                                        }
                                        synchronized (connector.lock) {
                                            // getAndIncrement returns the previous count, so any
                                            // value above zero means a connection was already
                                            // counted. That case is only logged at Log.DEBUG level
                                            // (3).
                                            if (connector.connectionCount.getAndIncrement() > 0) {
                                                ServiceLogger connectorLogger = connector.logger;
                                                Object[] args = new Object[0];
                                                if (Log.isLoggable("PlayCore", 3)) {
                                                    Log.d("PlayCore", ServiceLogger.format(connectorLogger.prefix,
                                                            "Already connected to the service.", args));
                                                }
                                            }
                                        }
                                        // The request is wrapped and posted to the connector's
                                        // handler, so it runs there rather than inside onClick.
                                        connector.getHandler().post(new ServiceRunnable(connector, taskSource, request, 0));
                                        reviewFlow = taskSource.task;
                                    }
                                    // The callback receives the activity, the code 17 and the
                                    // manager. It is attached to both the failed task and the real
                                    // request task.
                                    reviewFlow.addListener(new CompletionCallback(fullScreenActivityStone, 17, reviewManager));
                                    return;
                                } else {
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Mode 0 opens more apps, mode 1 rates, and any other value closes.
     */
    public RatingClickListener(SuccessDialogFragment successDialogFragment, int mode) {
        this.mode = mode;
        this.dialog = successDialogFragment;
    }
}
