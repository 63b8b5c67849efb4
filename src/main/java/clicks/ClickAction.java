/*
 * Handles one tap on the home action button by launching one of two permission launchers the
 * fragment holds, picked by API level.
 */
package clicks;

import android.Manifest;
import android.os.Build;
import android.view.View;

import app.ui.HomeFragment;

/**
 * The home action button: asks for the permission to read images, READ_MEDIA_IMAGES on API 33 and
 * up, READ_EXTERNAL_STORAGE below; HomeResultHandler takes the answer.
 */
public final class ClickAction implements View.OnClickListener {
    public final int requestCode;
    public final HomeFragment fragment;

    public ClickAction(int requestCode, HomeFragment fragment) {
        this.requestCode = requestCode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // READ_MEDIA_IMAGES exists only from API 33, TIRAMISU, so older devices ask for
        // READ_EXTERNAL_STORAGE instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.galleryPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            fragment.storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }
}
