/*
 * Loads the picked image once in onCreate, shows it, and wires the wallpaper buttons for the
 * running API level. A tap crops the kept bitmap to the screen's aspect ratio and hands it to
 * WallpaperManager. Every path, whether success, decode failure or set failure, ends in
 * finishWith, which puts the result and message extras on the result Intent and closes the
 * activity.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the image picked on the home screen (its Uri as a string in extra "KEY") and sets its centre,
 * cut to the screen's width:height ratio, on the home screen, the lock screen or both (API 24 and
 * up), or with one "set" below that. It finishes with RESULT_OK, "result" = the type set and
 * "resultMsg" = the success text, or with RESULT_CANCELED, "result" = "cancel" and the failure text.
 */
public final class CropActivityStone extends AppCompatActivity {
    /**
     * Decoded once in onCreate and read by croppedToScreen; a null here ends the activity before
     * any button is wired.
     */
    private Bitmap image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_stone);
        String picked = getIntent().getStringExtra("KEY");
        // Any IOException or runtime exception while opening or decoding is treated like
        // decodeStream returning null.
        try (InputStream input = getContentResolver().openInputStream(Uri.parse(picked))) {
            image = BitmapFactory.decodeStream(input);
        } catch (IOException | RuntimeException e) {
            image = null;
        }
        if (image == null) {
            finishWith(RESULT_CANCELED, "cancel", getString(R.string.image_open_failed));
            return;
        }
        ((ImageView) findViewById(R.id.cropImage)).setImageBitmap(image);
        // WallpaperManager's setBitmap with home or lock flags needs API 24 (N); below it only the
        // single set button is shown.
        boolean perScreen = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
        bind(R.id.homeButton, perScreen, "home");
        bind(R.id.lockButton, perScreen, "lock");
        bind(R.id.bothButton, perScreen, "home_and_lock");
        bind(R.id.setButton, !perScreen, "home_less_than_n");
    }

    private void bind(int buttonId, boolean shown, String type) {
        View button = findViewById(buttonId);
        button.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The type string is what setWallpaper switches on and what goes back as the result extra.
        button.setOnClickListener(view -> setWallpaper(type));
    }

    /** The centre of the picture cut to the screen's width:height ratio, as the crop screen shows it. */
    private Bitmap croppedToScreen() {
        DisplayMetrics screen = getResources().getDisplayMetrics();
        // Takes the largest centred rectangle with the screen's ratio. For example, a 2000x1000
        // image on a 1080x1920 screen gives width min(2000, round(562.5)) = 563 and height
        // min(1000, 3556) = 1000. The cut then starts at x = (2000 - 563) / 2 = 718 and y = 0.
        int width = Math.min(image.getWidth(), Math.round(image.getHeight() * (float) screen.widthPixels / screen.heightPixels));
        int height = Math.min(image.getHeight(), Math.round(image.getWidth() * (float) screen.heightPixels / screen.widthPixels));
        return Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
    }

    private void setWallpaper(String type) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        Bitmap cropped = croppedToScreen();
        try {
            switch (type) {
                case "home":
                    // No crop hint and allowBackup true; the flag limits the change to the home
                    // screen.
                    wallpaperManager.setBitmap(cropped, null, true, WallpaperManager.FLAG_SYSTEM);
                    finishWith(RESULT_OK, type, getString(R.string.set_success_home_screen));
                    break;
                case "lock":
                    wallpaperManager.setBitmap(cropped, null, true, WallpaperManager.FLAG_LOCK);
                    finishWith(RESULT_OK, type, getString(R.string.set_success_lock_screen));
                    break;
                case "home_and_lock":
                    wallpaperManager.setBitmap(cropped, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
                    finishWith(RESULT_OK, type, getString(R.string.set_success_home_and_lock_screen));
                    break;
                default:
                    // home_less_than_n, and any other type, lands here and sets the wallpaper with
                    // the call that exists below API 24.
                    wallpaperManager.setBitmap(cropped);
                    finishWith(RESULT_OK, type, getString(R.string.set_success_home_screen));
                    break;
            }
        } catch (IOException e) {
            // The failure text follows the type; both the plain set button and home fall to the
            // home failure text.
            int failure = "lock".equals(type) ? R.string.set_failed_lock_screen
                    : "home_and_lock".equals(type) ? R.string.set_failed_home_and_lock_screen : R.string.set_failed__home_screen;
            finishWith(RESULT_CANCELED, "cancel", getString(failure));
        }
    }

    private void finishWith(int resultCode, String result, String message) {
        setResult(resultCode, new Intent().putExtra("result", result).putExtra("resultMsg", message));
        finish();
    }
}
