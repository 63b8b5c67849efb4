/*
 * Acts on each change of the switch. Switching on asks for the permission through the fragment's
 * notificationPermissionLauncher and stores nothing itself; switching off stores the off state at
 * once through AppUtils.setNotificationStarted.
 */
package callbacks;

import android.Manifest;
import android.widget.CompoundButton;

import app.ui.SettingsFragment;
import utils.AppUtils;

/**
 * The settings notification switch: switching on asks for POST_NOTIFICATIONS, and
 * SettingsResultHandler takes the answer; switching off stores that they are off.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int requestCode;
    public final SettingsFragment fragment;

    public SwitchCheckedListener(int requestCode, SettingsFragment fragment) {
        this.requestCode = requestCode;
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any change, including one made by setChecked in code, reaches this method alike.
        if (checked) {
            fragment.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            AppUtils.setNotificationStarted(fragment.M(), false);
        }
    }
}
