/*
 * Handles taps on a bottom sheet's options by passing each one to the hosting
 * FullScreenActivityStone and then calling the fragment's V(). The clickId given to the
 * constructor picks the branch. Ids 0 and 1 show a "Wallpaper Setting ..." dialog and launch
 * PrimaryWallpaperTask or SecondaryWallpaperTask on the activity's coroutineScope. Id 2 calls
 * setWallpaperAsync, and ids 3 and 4 show a loading dialog and launch PrimaryLoadingTask or
 * SecondaryLoadingTask. Any other id shows something on the activity's coordinator through
 * WallpaperUtils. The fragment's listener field is read at tap time, so when it is null the
 * activity is skipped but V() still runs.
 */
package app.ui;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import databinding.ActivityFullScreenStoneBinding;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.FullScreenActivityStone;

import listeners.BottomSheetItemClickListenerFruit;

import runtime.KotlinSupport;

import tasks.PrimaryLoadingTask;
import tasks.PrimaryWallpaperTask;
import tasks.SecondaryLoadingTask;
import tasks.SecondaryWallpaperTask;

import utils.WallpaperUtils;

/**
 * One instance is made per button, and the fragment passes ids 0 to 5, so id 5 lands in the
 * default branch.
 */
public final class GraterSheetClickListener implements View.OnClickListener {
    // Index of the sheet option this listener handles
    public final int clickId;
    /**
     * Supplies the listener that is read on each tap and the V() that is called after it.
     */
    public final GraterSheetFragment fragment;

    @Override
    public final void onClick(View view) {
        // Every branch reads fragment.listener afresh and ends with fragment.V(), whether or not a
        // listener was set.
        switch (clickId) {
            case 0: {
                GraterSheetFragment fragment = this.fragment;
                int defaultArg = GraterSheetFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(fragment, "this$0");
                BottomSheetItemClickListenerFruit listener = fragment.listener;
                // A null listener, as after onDetach, skips all activity work for this tap.
                if (listener != null) {
                    // The listener must be a FullScreenActivityStone, or this cast throws
                    // ClassCastException.
                    FullScreenActivityStone fullScreenActivityStone = (FullScreenActivityStone) listener;
                    // The dialog is shown before the task is launched on the activity's
                    // coroutineScope.
                    fullScreenActivityStone.showLoadingDialog("Wallpaper Setting ...");
                    KotlinSupport.launch(fullScreenActivityStone.coroutineScope, null, new PrimaryWallpaperTask(fullScreenActivityStone, null), 3);
                }
                fragment.V();
                return;
            }
            case 1: {
                GraterSheetFragment fragment = this.fragment;
                int defaultArg = GraterSheetFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(fragment, "this$0");
                BottomSheetItemClickListenerFruit listener = fragment.listener;
                if (listener != null) {
                    FullScreenActivityStone fullScreenActivityStone = (FullScreenActivityStone) listener;
                    fullScreenActivityStone.showLoadingDialog("Wallpaper Setting ...");
                    KotlinSupport.launch(fullScreenActivityStone.coroutineScope, null, new SecondaryWallpaperTask(fullScreenActivityStone, null), 3);
                }
                fragment.V();
                return;
            }
            case 2: {
                GraterSheetFragment fragment = this.fragment;
                int defaultArg = GraterSheetFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(fragment, "this$0");
                BottomSheetItemClickListenerFruit listener = fragment.listener;
                // Unlike ids 0, 1, 3 and 4, this branch shows no dialog before calling into the
                // activity.
                if (listener != null) {
                    ((FullScreenActivityStone) listener).setWallpaperAsync();
                }
                fragment.V();
                return;
            }
            case 3: {
                GraterSheetFragment fragment = this.fragment;
                int defaultArg = GraterSheetFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(fragment, "this$0");
                BottomSheetItemClickListenerFruit listener = fragment.listener;
                if (listener != null) {
                    FullScreenActivityStone fullScreenActivityStone = (FullScreenActivityStone) listener;
                    fullScreenActivityStone.showLoadingDialog("loading,please wait ...");
                    KotlinSupport.launch(fullScreenActivityStone.coroutineScope, null, new PrimaryLoadingTask(fullScreenActivityStone, null), 3);
                }
                fragment.V();
                return;
            }
            case 4: {
                GraterSheetFragment fragment = this.fragment;
                int defaultArg = GraterSheetFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(fragment, "this$0");
                BottomSheetItemClickListenerFruit listener = fragment.listener;
                if (listener != null) {
                    FullScreenActivityStone fullScreenActivityStone = (FullScreenActivityStone) listener;
                    fullScreenActivityStone.showLoadingDialog("loading,please wait ...");
                    KotlinSupport.launch(fullScreenActivityStone.coroutineScope, null, new SecondaryLoadingTask(fullScreenActivityStone, null), 3);
                }
                fragment.V();
                return;
            }
            // Reached for id 5 and for any id not matched above.
            default: {
                GraterSheetFragment fragment = this.fragment;
                int defaultArg = GraterSheetFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(fragment, "this$0");
                BottomSheetItemClickListenerFruit listener = fragment.listener;
                if (listener != null) {
                    FullScreenActivityStone fullScreenActivityStone = (FullScreenActivityStone) listener;
                    ActivityFullScreenStoneBinding activityBinding = fullScreenActivityStone.activityFullScreenBinding;
                    // activityFullScreenBinding must already be set by the activity; otherwise the
                    // call below is expected to throw, and throw null makes sure V() is never
                    // reached on that path.
                    if (activityBinding != null) {
                        CoordinatorLayout coordinatorLayout = activityBinding.coordinator;
                        KotlinSupport.checkExpressionValueIsNotNull(coordinatorLayout, "activityFullScreenBinding.coordinator");
                        WallpaperUtils.showOnCoordinator(fullScreenActivityStone, coordinatorLayout);
                    } else {
                        KotlinSupport.throwUninitializedProperty("activityFullScreenBinding");
                        throw null;
                    }
                }
                fragment.V();
                return;
            }
        }
    }

    /**
     * No range check is done, so any unknown id falls into the default branch.
     */
    public GraterSheetClickListener(GraterSheetFragment fragment, int clickId) {
        this.clickId = clickId;
        this.fragment = fragment;
    }
}
