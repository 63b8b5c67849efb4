/*
 * Builds a fresh AdView for the given unit at AdSize.DEFAULT_SIZE, makes it the only child of the
 * container and starts its load.
 */
package banner;

import android.content.Context;
import android.widget.FrameLayout;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import adrequest.AdRequestBuilder;

/** Puts a banner of the given ad unit into a screen's ad container. */
public final class BannerLoader {
    private BannerLoader() {
    }

    public static void loadBanner(Context context, FrameLayout container, String adUnitId) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(AdSize.DEFAULT_SIZE);
        // Clearing first means a repeat call replaces the banner instead of stacking a second one.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest(new AdRequestBuilder(0)));
    }
}
