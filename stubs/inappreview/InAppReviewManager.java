// Stand-in for the store's in-app review manager. This host has no store app to show the review
// flow, so launching it fails like the review request itself.
package inappreview;

import android.app.Activity;

import errors.ServiceError;
import reviewapi.ReviewClient;
import tasks.PendingTask;
import taskutils.TaskFactory;

public final class InAppReviewManager {
    public final ReviewClient client;

    public InAppReviewManager(ReviewClient client) {
        this.client = client;
    }

    public PendingTask launchReviewFlow(Activity activity, Object reviewInfo) {
        return TaskFactory.failed(new ServiceError(-1, 3));
    }
}
