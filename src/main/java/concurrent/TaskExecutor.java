/*
 * Holds three executors: a fixed-size pool that runs queued tasks by priority, a single-thread
 * executor for work in submission order, and a HandlerExecutor. All three are created together in
 * the constructor, and the pool size comes from the processor count.
 */
package concurrent;

import threads.PriorityThreadFactory;

import app.executor.HandlerExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    public final PriorityThreadPool executor;

    public final ExecutorService singleExecutor;

    public final HandlerExecutor cache;

    public TaskExecutor() {
        PriorityThreadFactory priorityFactory = new PriorityThreadFactory(1);

        // Core and maximum sizes are equal, so the pool stays fixed size; the priority queue is
        // unbounded, so extra tasks wait rather than add threads.
        executor = new PriorityThreadPool(maxThreads, maxThreads, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<Runnable>(), priorityFactory);

        singleExecutor = Executors.newSingleThreadExecutor();

        cache = new HandlerExecutor();
    }

    /**
     * Twice the processor count plus one: 4 processors give 9 threads.
     */
    public static final int maxThreads = Runtime.getRuntime().availableProcessors() * 2 + 1;
}
