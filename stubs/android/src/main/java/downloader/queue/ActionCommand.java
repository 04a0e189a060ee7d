/*
 * Stand-in, written for this app, for the downloader library, which no registry here serves.
 * The queue of the downloader: every enqueued task under its id until it completes, fails or is
 * cancelled. Ids count up from 1 for the life of the process.
 */
package downloader.queue;

import downloader.request.DownloadTask;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActionCommand {
    private static final ActionCommand INSTANCE = new ActionCommand();

    public final ConcurrentHashMap<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger();

    public static ActionCommand getInstance() {
        return INSTANCE;
    }

    public int add(DownloadTask task) {
        int id = nextId.incrementAndGet();
        tasks.put(id, task);
        return id;
    }

    public void remove(int id) {
        tasks.remove(id);
    }
}
