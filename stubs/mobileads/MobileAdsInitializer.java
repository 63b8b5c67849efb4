// Stand-in for the ad service's start-up: there is no ad service to start here, so it completes
// at once with nothing started.
package mobileads;

import android.content.Context;

public final class MobileAdsInitializer {
    private static final MobileAdsInitializer INSTANCE = new MobileAdsInitializer();

    /** Told when initialization is complete. */
    public interface InitializationListener {
        void onInitializationComplete();
    }

    public static MobileAdsInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, InitializationListener listener) {
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}
