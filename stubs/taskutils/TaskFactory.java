// Stand-in for the store review service's task factory, handed on to play-services-tasks.
package taskutils;

import com.google.android.gms.tasks.Tasks;

import tasks.PendingTask;

public final class TaskFactory {
    private TaskFactory() {
    }

    public static PendingTask failed(Exception error) {
        return new PendingTask(Tasks.forException(error));
    }
}
