/*
 * Sends the results of SettingsFragment's two launchers back to that fragment's views and stored
 * state. For a permission result it sets the notification switch, records the choice with
 * AppUtils.setNotificationStarted and shows a snackbar. For the feedback result it thanks the user
 * with both a snackbar and a toast.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

import databinding.FragmentSettingBinding;
import utils.AppUtils;

/**
 * One handler serves two launchers. kind 0 takes a Boolean permission result, and any other kind
 * takes an ActivityResult.
 */
public final class SettingsResultHandler implements androidx.activity.result.ActivityResultCallback {
   /**
    * Fixed at construction, so each instance handles only one launcher's results.
    */
   public final int kind;
   public final SettingsFragment owner;
   public SettingsResultHandler(SettingsFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }
   @Override
   public final void onActivityResult(Object result) {
      switch (this.kind) {
         case 0:
            SettingsFragment fragment = this.owner;
            // The cast relies on kind 0 being paired only with the RequestPermission contract,
            // whose result is a Boolean.
            boolean granted = (Boolean) result;
            if (granted) {
               FragmentSettingBinding binding = fragment.binding;
               // A grant sets the switch, the stored flag and the message to "on"; the denial
               // branch sets all three to "off", so they stay consistent.
               binding.notificationSwitch.setChecked(true);
               AppUtils.setNotificationStarted(fragment.M(), true);
               AppUtils.showSnackbar(fragment.M(), fragment.binding.coordinator, "Notification Enable Done", 0, R.color.colorPrimary);
            } else {
               FragmentSettingBinding binding = fragment.binding;
               binding.notificationSwitch.setChecked(false);
               AppUtils.setNotificationStarted(fragment.M(), false);
               AppUtils.showSnackbar(fragment.M(), fragment.binding.coordinator, "Notification Permission Denied !", 0, R.color.colorPrimary);
            }
            return;
         default:
            SettingsFragment settingsFragment = this.owner;
            // The cast relies on any other kind being paired with StartActivityForResult, whose
            // result is an ActivityResult.
            androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
            // Thanks are shown only for RESULT_OK; any other result code is ignored silently.
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
               Context context = settingsFragment.M();
               FragmentSettingBinding settingBinding = settingsFragment.binding;
               CoordinatorLayout coordinator = settingBinding.coordinator;
               // The same thanks appears twice, once as a snackbar on the coordinator and once as
               // a long toast.
               AppUtils.showSnackbar(context, coordinator, "Thank You So Much For Your FeedBack :)", -1, R.color.green);
               Toast.makeText(settingsFragment.M(), "Thank You So Much For Your FeedBack :)", Toast.LENGTH_LONG).show();
            }
      }
   }
}
