/*
 * Shared lookups for the asset wallpapers and the grid's column setting, plus snackbar shortcuts
 * that fix the duration and colour for each kind of message. getWallpaperList and loadWallpaper
 * both resolve names under WALLPAPER_FOLDER. So a name taken from the list can be passed straight
 * to loadWallpaper.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.R;
import com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper.model.WallpaperModelStone;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/** The asset wallpapers, the stored grid column choice and the home and viewer snackbars. */
public final class WallpaperUtils {
    public static final String WALLPAPER_FOLDER = "wallpapers";
    private static final String SPAN_PREFERENCES = "span_column";
    private static final String SPAN_KEY = "span_column_key";
    // Index into R.array.span_column: 3 columns until the user picks another
    private static final int DEFAULT_SPAN_INDEX = 1;

    private WallpaperUtils() {
    }

    /** One item per image under assets/wallpapers/, in file name order, the same on every call. */
    public static ArrayList<WallpaperModelStone> getWallpaperList(Context context) {
        ArrayList<WallpaperModelStone> wallpapers = new ArrayList<>();
        try {
            // For a folder that doesn't exist, AssetManager.list gives an empty array, so the
            // result is an empty list rather than an error.
            String[] names = context.getAssets().list(WALLPAPER_FOLDER);
            // Sorting keeps positions stable because list guarantees no order; while the assets
            // stay the same, position n always names the same file.
            Arrays.sort(names);
            for (String name : names) {
                wallpapers.add(new WallpaperModelStone(name));
            }
        } catch (IOException e) {
            // A listing failure is logged and returns whatever was added so far. String.valueOf
            // turns a null message into the text null, which Log.e accepts where a null message
            // would throw.
            Log.e("wallpapers", String.valueOf(e.getMessage()));
        }
        return wallpapers;
    }

    /**
     * The image of an asset wallpaper, every sampleSize-th pixel of it (1 for full size), or null
     * when it can't be read.
     */
    public static Bitmap loadWallpaper(Context context, String name, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Example: 4 decodes a quarter of the width and height, one sixteenth of the pixels. The
        // decoder rounds other values down to a power of two and treats values of 1 or less as 1.
        options.inSampleSize = sampleSize;
        try (InputStream input = context.getAssets().open(WALLPAPER_FOLDER + "/" + name)) {
            // decodeStream also returns null, without throwing, for data it cannot decode.
            return BitmapFactory.decodeStream(input, null, options);
        } catch (IOException e) {
            Log.e("wallpapers", String.valueOf(e.getMessage()));
            return null;
        }
    }

    public static int getSpanIndex(Context context) {
        // With no stored value, this returns DEFAULT_SPAN_INDEX, so a fresh install starts there.
        return context.getSharedPreferences(SPAN_PREFERENCES, Context.MODE_PRIVATE).getInt(SPAN_KEY, DEFAULT_SPAN_INDEX);
    }

    public static void saveSpanIndex(Context context, int spanIndex) {
        // The index is stored as given, with no range check against the array.
        context.getSharedPreferences(SPAN_PREFERENCES, Context.MODE_PRIVATE).edit().putInt(SPAN_KEY, spanIndex).apply();
    }

    public static void showResultMessage(Context context, CoordinatorLayout coordinator, String message) {
        // Both messages stay LENGTH_LONG and differ only in tint: second_button here, pure_red for
        // failures.
        AppUtils.showSnackbar(context, coordinator, message, Snackbar.LENGTH_LONG, R.color.second_button);
    }

    public static void showFailureMessage(Context context, CoordinatorLayout coordinator, String message) {
        AppUtils.showSnackbar(context, coordinator, message, Snackbar.LENGTH_LONG, R.color.pure_red);
    }

    /** The options sheet's cancel: says that the wallpaper was left as it is. */
    public static void showOnCoordinator(Activity activity, CoordinatorLayout coordinator) {
        AppUtils.showSnackbar(activity, coordinator, activity.getString(R.string.wallpaper_unchanged), Snackbar.LENGTH_SHORT, R.color.colorPrimary);
    }
}
