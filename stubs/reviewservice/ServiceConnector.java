// Stand-in for the store review service's connection. This host has no store app, so ReviewClient
// never makes one; it keeps the members that the review request uses.
package reviewservice;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import reviewapi.ReviewClient;
import tasks.TaskSource;

public final class ServiceConnector {
    public final Object lock = new Object();
    public final List<TaskSource> pendingTasks = new ArrayList<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final ServiceLogger logger = ReviewClient.logger;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
