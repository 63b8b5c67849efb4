// Stand-in for the store review service's client. This host has no store app, so there is no
// service to connect to: connector stays null and a review request fails at once.
package reviewapi;

import android.content.Context;

import reviewservice.ServiceConnector;
import reviewservice.ServiceLogger;

public final class ReviewClient {
    public static final ServiceLogger logger = new ServiceLogger("ReviewService");
    public final String packageName;
    public final ServiceConnector connector = null;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
    }
}
