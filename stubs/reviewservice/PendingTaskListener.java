// Stand-in for the store review service's bookkeeping: a completed request leaves the connection's
// pending list.
package reviewservice;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import tasks.TaskSource;

public final class PendingTaskListener implements OnCompleteListener<Object> {
    private final ServiceConnector connector;
    private final TaskSource taskSource;

    public PendingTaskListener(ServiceConnector connector, TaskSource taskSource) {
        this.connector = connector;
        this.taskSource = taskSource;
    }

    @Override
    public void onComplete(@NonNull Task<Object> task) {
        synchronized (connector.lock) {
            connector.pendingTasks.remove(taskSource);
        }
    }
}
