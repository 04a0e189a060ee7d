/*
 * Runs tasks on a thread pool whose submit wraps each task in a PriorityFutureTask, so a
 * priority-ordered work queue can compare what is queued. Every task passed to submit must be a
 * PriorityRunnable. close shuts the pool down through ExecutorUtils.
 */
package concurrent;

import tasks.PriorityRunnable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityThreadPool extends ThreadPoolExecutor implements AutoCloseable {
    public PriorityThreadPool(int corePoolSize, int maxPoolSize, long keepAlive, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maxPoolSize, keepAlive, unit, workQueue, threadFactory);
    }

    @Override
    public void close() {
        ExecutorUtils.shutdown(this);
    }

    @Override
    public Future submit(Runnable task) {
        // Any other Runnable throws ClassCastException here.
        PriorityFutureTask futureTask = new PriorityFutureTask((PriorityRunnable)task);

        // execute is called directly so the returned Future is the comparable wrapper that sits in
        // the queue.
        execute(futureTask);

        return futureTask;
    }
}
