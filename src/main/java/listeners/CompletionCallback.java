/*
 * Receives the outcome of the review-info task and routes it. On success, the task's result goes
 * to the stored InAppReviewManager together with the stored activity, which launches the flow. On
 * failure, the exception is only logged.
 */
package listeners;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import inappreview.InAppReviewManager;

/**
 * Completion of the in-app review request: a granted request launches the review flow, a failed
 * one lets the user go on.
 */
public final class CompletionCallback implements OnCompleteListener<Object> {
    public final Activity activity;
    public final int requestCode;
    public final InAppReviewManager reviewManager;

    public CompletionCallback(Activity activity, int requestCode, InAppReviewManager reviewManager) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.reviewManager = reviewManager;
    }

    @Override
    public void onComplete(@NonNull Task<Object> task) {
        if (task.isSuccessful()) {
            // getResult is called only after isSuccessful, because on a failed task it throws.
            reviewManager.launchReviewFlow(activity, task.getResult());
        } else {
            // Nothing is retried, and the user stays where they were.
            Log.i("review", "review flow not available: " + task.getException());
        }
    }
}
