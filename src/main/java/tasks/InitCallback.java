/*
 * A screen passes this to the ad initializer; when initialization finishes, it only logs the
 * owner's simple class name.
 */
package tasks;

import android.util.Log;

import mobileads.MobileAdsInitializer;

/** Told when the ad service has started for the screen that asked. */
public final class InitCallback implements MobileAdsInitializer.InitializationListener {
    public final int requestCode;
    public final Object owner;

    public InitCallback(int requestCode, Object owner) {
        this.requestCode = requestCode;
        this.owner = owner;
    }

    @Override
    public void onInitializationComplete() {
        // owner must be non-null, or getClass throws here.
        Log.i("Ads", "ads initialized for " + owner.getClass().getSimpleName());
    }
}
