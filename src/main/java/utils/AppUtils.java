/*
 * Independent static helpers; the only state they touch is two SharedPreferences files. Failures
 * are absorbed where they happen: a missing package gives an empty version, a missing store app
 * falls back to the web page, and an unreadable asset gives an empty string.
 */
package utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** App-wide helpers: storage, version, network, messages, store pages and stored flags. */
public final class AppUtils {
    public static final String MORE_APPS_FILE = "more_apps.json";

    private AppUtils() {
    }

    /** The folder that downloads go to: the app's name under external storage. */
    public static String getStorageLocation(Context context) {
        // Builds getExternalStorageDirectory plus a slash and app_name; the folder itself is not
        // created here.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + context.getString(R.string.app_name);
    }

    public static String getAppVersion(Context context) {
        try {
            // Reads versionName for this app's own package; a NameNotFoundException yields an
            // empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void setNotificationStarted(Context context, boolean started) {
        // apply updates memory at once and writes to disk in the background; any reader must use
        // exactly these file and key names.
        context.getSharedPreferences("notification_started", Context.MODE_PRIVATE).edit()
                .putBoolean("notification_started_key", started).apply();
    }

    public static void saveRatingDialogCount(Context context, int count) {
        // Overwrites the stored count; any reader must use exactly these file and key names.
        context.getSharedPreferences("Show_ratting_Dialog", Context.MODE_PRIVATE).edit()
                .putInt("Show_ratting_Dialog_Key", count).apply();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as no network.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // Only a network that is fully connected counts, not one that is still connecting.
        return network != null && network.isConnected();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A snackbar on view with the given Snackbar duration, its background in colorRes. */
    public static void showSnackbar(Context context, View view, String message, int duration, int colorRes) {
        // colorRes is a color resource id resolved against context, not a color int. duration
        // takes Snackbar's LENGTH constants or a time in milliseconds.
        Snackbar.make(view, message, duration).setBackgroundTint(ContextCompat.getColor(context, colorRes)).show();
    }

    /** Opens a store page in the store app, or at its web address when no store app takes it. */
    public static void openStorePage(Context context, String storeUri, String webUri) {
        try {
            // A store Uri that no app handles throws ActivityNotFoundException, which is caught to
            // try the web Uri. If nothing opens that either, the second exception propagates to
            // the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUri)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUri)));
        }
    }

    /** The more-apps JSON that ships under assets/, or "" when it can't be read. */
    public static String loadMoreAppsJson(Context context) {
        // try-with-resources closes the asset stream on every path, including the IOException one.
        try (InputStream input = context.getAssets().open(MORE_APPS_FILE)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read may return fewer bytes than the buffer holds, so only the count it reports is
            // written. A 10,000-byte file takes at least three reads, for example 4096, 4096 and
            // 1808.
            for (int read; (read = input.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, read);
            }
            // The bytes are decoded as UTF-8 only after all of them are in, so a multi-byte
            // character split across two reads stays whole.
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Callers cannot tell a missing file from an empty one.
            return "";
        }
    }
}
