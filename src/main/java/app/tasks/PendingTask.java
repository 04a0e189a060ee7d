package app.tasks;

/**
 * Work that may run at once or be posted to the main thread (see DialogActionHandler.runOrPost).
 */
public interface PendingTask {

    void execute();
}
