/*
 * ViewPager2 calls transformPage for every visible page as it scrolls. Each page is shifted back
 * by half its travel, and pages farther from the centre are drawn lower.
 */
package pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** The parallax slide effect: each page moves at half the swipe's speed under its neighbour. */
public final class AlternatePageTransformer implements ViewPager2.PageTransformer {
    private static final float PARALLAX = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Example: width 1080 at position 1 gives a translation of -540, so the page shows half a
        // width from the centre instead of a full width.
        page.setTranslationX(-page.getWidth() * position * PARALLAX);
        // Negative Z grows with distance, so the centred page (Z 0) is drawn above overlapping
        // neighbours.
        page.setTranslationZ(-Math.abs(position));
    }
}
