// Stand-in for the ad service's interstitial manager: no ad service is reachable here, so no ad
// ever loads and interstitialAd stays null.
package ads;

import android.app.Activity;
import android.util.Log;

public final class InterstitialAdManager {
    public final Activity activity;
    public Object interstitialAd;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadAd(String adUnitId, String seconds) {
        Log.i("Ads", "no ad service: interstitial " + adUnitId + " not loaded");
    }

    public void showAd() {
        if (interstitialAd == null) {
            Log.i("Ads", "no interstitial loaded");
        }
    }
}
