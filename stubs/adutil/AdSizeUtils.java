// Stand-in for the ad service's size helper: the tallest inline banner is the screen's height in dp.
package adutil;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSizeUtils {
    private AdSizeUtils() {
    }

    public static int getMaxAdHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density);
    }
}
