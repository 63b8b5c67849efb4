/*
 * Handles taps on LessThanMSheetFragment's four options by passing each one to the hosting
 * FullScreenActivityStone and then calling the fragment's V(). Id 0 calls setWallpaperAsync. Ids 1
 * and 2 show a loading dialog and launch PrimaryLoadingTask or SecondaryLoadingTask on the
 * activity's coroutineScope. Any other id shows something on the activity's coordinator through
 * WallpaperUtils. It has no branches for the primary and secondary wallpaper tasks.
 */
package app.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import databinding.ActivityFullScreenStoneBinding;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.FullScreenActivityStone;

import listeners.BottomSheetItemClickListenerFruit;

import runtime.KotlinSupport;

import tasks.PrimaryLoadingTask;
import tasks.SecondaryLoadingTask;

import utils.WallpaperUtils;

/**
 * The fragment wires ids 0 to 3, and id 3 together with any unknown id reaches the default branch.
 */
public final class LessThanMSheetClickListener implements View.OnClickListener {
    // Index of the sheet option this listener handles
    public final int clickId;
    /**
     * Supplies the listener that is read on each tap and the V() that is called after it.
     */
    public final LessThanMSheetFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (clickId) {
            case 0: {
                LessThanMSheetFragment lessThanMSheetFragment = this.fragment;
                int defaultArg = LessThanMSheetFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(lessThanMSheetFragment, "this$0");
                BottomSheetItemClickListenerFruit listener = lessThanMSheetFragment.listener;
                // A null listener, as after onDetach, skips the activity call, but V() still runs.
                if (listener != null) {
                    ((FullScreenActivityStone) listener).setWallpaperAsync();
                }
                lessThanMSheetFragment.V();
                return;
            }
            case 1: {
                LessThanMSheetFragment lessThanMSheetFragment = this.fragment;
                int defaultArg = LessThanMSheetFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(lessThanMSheetFragment, "this$0");
                BottomSheetItemClickListenerFruit listener = lessThanMSheetFragment.listener;
                if (listener != null) {
                    // The cast throws ClassCastException if the host is some other implementation
                    // of the listener interface.
                    FullScreenActivityStone fullScreenActivityStone = (FullScreenActivityStone) listener;
                    // The dialog is shown before the loading task starts on the activity's
                    // coroutineScope.
                    fullScreenActivityStone.showLoadingDialog("loading,please wait ...");
                    KotlinSupport.launch(fullScreenActivityStone.coroutineScope, null, new PrimaryLoadingTask(fullScreenActivityStone, null), 3);
                }
                lessThanMSheetFragment.V();
                return;
            }
            case 2: {
                LessThanMSheetFragment lessThanMSheetFragment = this.fragment;
                int defaultArg = LessThanMSheetFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(lessThanMSheetFragment, "this$0");
                BottomSheetItemClickListenerFruit listener = lessThanMSheetFragment.listener;
                if (listener != null) {
                    FullScreenActivityStone fullScreenActivityStone = (FullScreenActivityStone) listener;
                    fullScreenActivityStone.showLoadingDialog("loading,please wait ...");
                    KotlinSupport.launch(fullScreenActivityStone.coroutineScope, null, new SecondaryLoadingTask(fullScreenActivityStone, null), 3);
                }
                lessThanMSheetFragment.V();
                return;
            }
            default: {
                LessThanMSheetFragment lessThanMSheetFragment = this.fragment;
                int defaultArg = LessThanMSheetFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(lessThanMSheetFragment, "this$0");
                BottomSheetItemClickListenerFruit listener = lessThanMSheetFragment.listener;
                if (listener != null) {
                    FullScreenActivityStone fullScreenActivityStone = (FullScreenActivityStone) listener;
                    ActivityFullScreenStoneBinding activityBinding = fullScreenActivityStone.activityFullScreenBinding;
                    // An unset activity binding leads to the throw below, so V() is not reached in
                    // that case.
                    if (activityBinding != null) {
                        CoordinatorLayout coordinatorLayout = activityBinding.coordinator;
                        KotlinSupport.checkExpressionValueIsNotNull(coordinatorLayout, "activityFullScreenBinding.coordinator");
                        WallpaperUtils.showOnCoordinator(fullScreenActivityStone, coordinatorLayout);
                    } else {
                        KotlinSupport.throwUninitializedProperty("activityFullScreenBinding");
                        throw null;
                    }
                }
                lessThanMSheetFragment.V();
                return;
            }
        }
    }

    /**
     * Keeps the id as given, so any id outside 0 to 2 takes the default branch.
     */
    public LessThanMSheetClickListener(LessThanMSheetFragment fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }
}
