/*
 * Immutable bundle of five collaborators: an executor, a backend registry, a work scheduler, an
 * event store and a synchronization guard. The constructor takes all five and exposes them as
 * public final fields, and the class has no behaviour of its own.
 */
package app.executor2;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorConfig {
    /**
     * The logger is named after TransportRuntime, so its output appears under that class name and
     * not under this one.
     */
    public static final Logger LOG = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry backend;
    /**
     * Holds the WorkScheduler, not an event store; the EventStore is in repository and the
     * SynchronizationGuard is in settings.
     */
    public final WorkScheduler store;
    public final EventStore repository;
    public final SynchronizationGuard settings;

    public ExecutorConfig(
            Executor executor,
            BackendRegistry backend,
            WorkScheduler store,
            EventStore repository,
            SynchronizationGuard settings
    ) {
        this.executor = executor;
        this.backend = backend;
        this.store = store;
        this.repository = repository;
        this.settings = settings;
    }
}
