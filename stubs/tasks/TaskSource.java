// Stand-in for the store review service's task source, handed on to play-services-tasks.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSource {
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    public final PendingTask task = new PendingTask(source.getTask());

    public void setException(Exception error) {
        source.trySetException(error);
    }
}
