package tasks;

/**
 * A task that the download pool runs in order of its priority (lower values first).
 */
public abstract class PriorityRunnable implements Runnable {

    public final int priority;

    protected PriorityRunnable(int priority) {
        this.priority = priority;
    }
}
