// Stand-in for the ad service's banner view: no ad service is reachable here, so no ad ever fills it.
package ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Asks for an ad for this view's unit and size; with no ad service the view stays empty. */
    public void loadAd(AdRequest request) {
        android.util.Log.i("Ads", "no ad service: banner " + adUnitId + " (" + adSize + ") stays empty");
    }
}
