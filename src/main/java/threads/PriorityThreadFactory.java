package threads;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the pool's threads, each running its work at the given android.os.Process thread priority.
 */
public final class PriorityThreadFactory implements ThreadFactory {

    public final int threadPriority;

    public PriorityThreadFactory(int threadPriority) {
        this.threadPriority = threadPriority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(threadPriority);
                runnable.run();
            }
        });
    }
}
