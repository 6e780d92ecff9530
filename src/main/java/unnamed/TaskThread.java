package unnamed;

import com.welmelor.lib.YoActivity;

public final class TaskThread
        extends Thread {

    private final Sound task;

    /**
     * The activity argument is unused; the thread only runs the given task.
     */
    public TaskThread(final YoActivity act, final Sound super2) {
        this.task = super2;
    }

    @Override
    public final void run() {
        this.task.play();
    }

}
