/*
 * Receives the results of HomeFragment's four launchers; requestType decides how the untyped
 * result is cast and handled. Type 0 gets the picked image Uri and sends it to CropActivityStone
 * through the crop launcher. Type 1 reads the crop activity's result code and its "result" and
 * "resultMsg" extras, then shows a result or failure message on the home coordinator. Types 2 and
 * higher get a permission Boolean and either open the image picker or show a failure message.
 * Together these give the flow permission, then picker, then crop, then message.
 */
package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity.CropActivityStone;

import runtime.KotlinSupport;

import utils.WallpaperUtils;

public final class HomeResultHandler implements ActivityResultCallback {
    // Which of the fragment's launchers this callback serves
    public final int requestType;
    /**
     * Supplies the context, the binding, and the crop and picker launchers.
     */
    public final HomeFragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.requestType) {
            case 0: {
                HomeFragment fragment = this.fragment;
                Uri uri = (Uri) obj;
                int defaultArg = HomeFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(fragment, "this$0");
                // GetContent delivers null when no image was picked, and in that case nothing
                // happens.
                if (uri != null) {
                    try {
                        // An explicit target class is used with a VIEW action, and the Uri is
                        // passed as a string under "KEY".
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setClass(fragment.M(), CropActivityStone.class);
                        intent.putExtra("KEY", uri.toString());
                        // The crop activity's result comes back to this handler's requestType 1
                        // instance.
                        fragment.cropLauncher.launch(intent);
                    } catch (ActivityNotFoundException e) {
                        // A missing crop activity is reported in a long toast instead of crashing.
                        Toast.makeText(fragment.M(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
            case 1: {
                HomeFragment fragment = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                int defaultArg = HomeFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(fragment, "this$0");
                // Both checks below test this code, and a code cannot be both RESULT_OK and
                // RESULT_CANCELED, so at most one branch runs.
                int resultCode = result.getResultCode();
                // Only the four known "result" values show a message; a
                // missing or unknown value is ignored.
                if (resultCode == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    String stringExtra = null;
                    if (data != null) {
                        stringExtra = data.getStringExtra("result");
                    }
                    if (stringExtra != null) {
                        // All four values follow the same steps; only home_less_than_n also writes
                        // a log line.
                        switch (stringExtra) {
                            case "home_less_than_n": {
                                Log.i("TAG", "home_less_than_n");
                                Context context = fragment.M();
                                CoordinatorLayout coordinatorLayout = fragment.getBinding().coordinator;
                                KotlinSupport.checkExpressionValueIsNotNull(coordinatorLayout, "fragmentHomeBinding.coordinator");
                                Intent resultData = result.getData();
                                String resultMsg = resultData != null ? resultData.getStringExtra("resultMsg") : null;
                                // With RESULT_OK and a matching value, a missing "resultMsg" extra
                                // fails this check before any message is shown.
                                KotlinSupport.checkNotNull(resultMsg);
                                // The message is shown on the home coordinator; for example, a
                                // "home" result with resultMsg "Done" shows "Done".
                                WallpaperUtils.showResultMessage(context, coordinatorLayout, resultMsg);
                                break;
                            }
                            case "home_and_lock": {
                                Context context = fragment.M();
                                CoordinatorLayout coordinatorLayout = fragment.getBinding().coordinator;
                                KotlinSupport.checkExpressionValueIsNotNull(coordinatorLayout, "fragmentHomeBinding.coordinator");
                                Intent resultData = result.getData();
                                String resultMsg = resultData != null ? resultData.getStringExtra("resultMsg") : null;
                                KotlinSupport.checkNotNull(resultMsg);
                                WallpaperUtils.showResultMessage(context, coordinatorLayout, resultMsg);
                                break;
                            }
                            case "home": {
                                Context context = fragment.M();
                                CoordinatorLayout coordinatorLayout = fragment.getBinding().coordinator;
                                KotlinSupport.checkExpressionValueIsNotNull(coordinatorLayout, "fragmentHomeBinding.coordinator");
                                Intent resultData = result.getData();
                                String resultMsg = resultData != null ? resultData.getStringExtra("resultMsg") : null;
                                KotlinSupport.checkNotNull(resultMsg);
                                WallpaperUtils.showResultMessage(context, coordinatorLayout, resultMsg);
                                break;
                            }
                            case "lock": {
                                Context context = fragment.M();
                                CoordinatorLayout coordinatorLayout = fragment.getBinding().coordinator;
                                KotlinSupport.checkExpressionValueIsNotNull(coordinatorLayout, "fragmentHomeBinding.coordinator");
                                Intent resultData = result.getData();
                                String resultMsg = resultData != null ? resultData.getStringExtra("resultMsg") : null;
                                KotlinSupport.checkNotNull(resultMsg);
                                WallpaperUtils.showResultMessage(context, coordinatorLayout, resultMsg);
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                // Any result code other than RESULT_OK or RESULT_CANCELED produces no
                // output.
                if (result.getResultCode() == Activity.RESULT_CANCELED) {
                    Intent data = result.getData();
                    String stringExtra = null;
                    if (data != null) {
                        stringExtra = data.getStringExtra("result");
                    }
                    // A "cancel" result shows the failure message.
                    // Any other value, or a missing extra, is only logged.
                    if (stringExtra != null && stringExtra.equals("cancel")) {
                        Context context = fragment.M();
                        CoordinatorLayout coordinatorLayout = fragment.getBinding().coordinator;
                        KotlinSupport.checkExpressionValueIsNotNull(coordinatorLayout, "fragmentHomeBinding.coordinator");
                        Intent resultData = result.getData();
                        String resultMsg = resultData != null ? resultData.getStringExtra("resultMsg") : null;
                        // A "cancel" result also needs "resultMsg", and its text goes through
                        // showFailureMessage rather than showResultMessage.
                        KotlinSupport.checkNotNull(resultMsg);
                        WallpaperUtils.showFailureMessage(context, coordinatorLayout, resultMsg);
                    } else {
                        Log.i("crop", "wallpaper set failed !");
                    }
                }
                return;
            }
            case 2: {
                HomeFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultArg = HomeFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(fragment, "this$0");
                KotlinSupport.checkExpressionValueIsNotNull(bool, "permission");
                // A granted permission opens the picker for any image MIME type, and the chosen
                // Uri returns through requestType 0.
                if (bool.booleanValue()) {
                    fragment.pickImageLauncher.launch("image/*");
                    return;
                } else {
                    Context context = fragment.M();
                    CoordinatorLayout coordinatorLayout = fragment.getBinding().coordinator;
                    KotlinSupport.checkExpressionValueIsNotNull(coordinatorLayout, "fragmentHomeBinding.coordinator");
                    // Denial shows this fixed message instead of opening the picker.
                    WallpaperUtils.showFailureMessage(context, coordinatorLayout, "Allow permission then set custom wallpaper !");
                    return;
                }
            }
            // Type 3, and any other unmatched type, behaves exactly like type 2.
            default: {
                HomeFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int defaultArg = HomeFragment.DEFAULT_ARG;
                KotlinSupport.checkParameterIsNotNull(fragment, "this$0");
                KotlinSupport.checkExpressionValueIsNotNull(bool, "permission");
                if (bool.booleanValue()) {
                    fragment.pickImageLauncher.launch("image/*");
                    return;
                } else {
                    Context context = fragment.M();
                    CoordinatorLayout coordinatorLayout = fragment.getBinding().coordinator;
                    KotlinSupport.checkExpressionValueIsNotNull(coordinatorLayout, "fragmentHomeBinding.coordinator");
                    WallpaperUtils.showFailureMessage(context, coordinatorLayout, "Allow permission then set custom wallpaper !");
                    return;
                }
            }
        }
    }

    /**
     * No range check is done, so any type above 2 is treated as a permission result.
     */
    public HomeResultHandler(HomeFragment fragment, int requestType) {
        this.requestType = requestType;
        this.fragment = fragment;
    }
}
