/*
 * Wraps a priority-carrying runnable in a FutureTask that can be ordered, so a priority queue can
 * sort pending work. compareTo subtracts priorities, so the lower number sorts first and runs
 * first from a PriorityBlockingQueue.
 */
package concurrent;

import tasks.PriorityRunnable;

import java.util.concurrent.FutureTask;

public final class PriorityFutureTask extends FutureTask implements Comparable {
    public PriorityFutureTask(PriorityRunnable task) {
        super(task, null);

        this.task = task;
    }

    @Override
    public int compareTo(Object object) {
        PriorityFutureTask futureTask = (PriorityFutureTask)object;

        PriorityRunnable task1 = task;
        // getClass throws NullPointerException when either task is null, before priorities are
        // read.
        task1.getClass();

        PriorityRunnable task2 = futureTask.task;
        task2.getClass();
        return task1.priority - task2.priority;
    }

    public final PriorityRunnable task;
}
