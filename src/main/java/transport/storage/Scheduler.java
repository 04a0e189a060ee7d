package transport.storage;

/**
 * Runs a piece of storage work (storing an event and scheduling its upload) in its critical section.
 */
public interface Scheduler {
    void schedule(Runnable work);
}
