package app.callbacks2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Hands each task to the wrapped executor service, which runs it on its own threads.
 */
public final class ServiceExecutor implements Executor {
    public final ExecutorService service;

    public ServiceExecutor(ExecutorService service) {
        this.service = service;
    }

    @Override
    public void execute(Runnable runnable) {
        service.execute(runnable);
    }
}
