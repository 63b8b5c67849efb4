// Stand-in for the store review service's posted work. Step 0 runs a request on the connection;
// step 2 is the review request, which fails: no store service answers here.
package reviewservice;

import errors.ServiceError;
import tasks.TaskSource;

public final class ServiceRunnable implements Runnable {
    private final Object owner;
    private final TaskSource taskSource;
    private final Object work;
    private final int step;

    public ServiceRunnable(Object owner, TaskSource taskSource, Object work, int step) {
        this.owner = owner;
        this.taskSource = taskSource;
        this.work = work;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 0) {
            ((Runnable) work).run();
        } else {
            taskSource.setException(new ServiceError(-1, step));
        }
    }

    @Override
    public String toString() {
        return "ServiceRunnable(" + owner + ", step " + step + ")";
    }
}
