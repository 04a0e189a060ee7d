/*
 * Drives a FolderStore's download queue with two self-reposting loops. Mode 0 is the one-second
 * poll. It shuts the queue down when nothing is pending, serves one queued dialog selection,
 * starts the progress loop once, and starts or resumes queued downloads while fewer than two are
 * active. Any other mode is the progress loop, which every 10 ms publishes the overall percent to
 * owner.progress. Both loops share the store's downloads list, doneCount, scheduled flag and
 * handlers, and mode 0 cancels both handlers when the queue drains.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Handler;

import app.animation.ViewEffects;
import app.callbacks.AppUtils;
import app.callbacks.LimitationViewBinder;
import app.collection.DialogActionHandler;
import app.downloads.DownloadEntity;
import app.util3.ConnectivityMonitor;
import concurrent.DelegatingListener;
import concurrent.PriorityFutureTask;
import concurrent.TaskExecutor;
import downloader.DownloadConfig;
import downloader.DownloadRunnable;
import downloader.queue.ActionCommand;
import downloader.request.DownloadTask;
import downloader.request.RequestBuilder;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadLoop implements Runnable {
    public final FolderStore owner;
    public final int mode;

    public DownloadLoop(FolderStore owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                FolderStore store = owner;
                // This loop exits early on the first pending entity; reaching the end of the list
                // means no entity is pending.
                Iterator it = store.downloads.iterator();
                do {
                    if (!it.hasNext()) {
                        // The queue shuts down only when the store also reports nothing pending;
                        // otherwise the break falls through to the scheduling steps below.
                        if (!store.hasPending()) {
                            store.dialogHandler.flag = false;

                            Handler handler = store.handler;
                            if (handler != null) {
                                // Cancels the 10 ms progress loop; clearing scheduled lets a later
                                // tick start it again.
                                handler.removeCallbacksAndMessages(null);
                                store.scheduled = false;
                            }
                            Handler pollBase = store.pollHandler;
                            if (pollBase != null) {
                                // doneCount is reset so the next batch's percent is computed
                                // without downloads finished earlier.
                                store.doneCount = 0;

                                pollBase.removeCallbacksAndMessages(null);
                                // Nulling pollHandler ends the poll loop, because this branch
                                // returns before the repost at the end.
                                store.pollHandler = null;
                            }
                            return;
                        }
                        break;
                    }
                } while (!((DownloadEntity) it.next()).isPending());

                // Only the first waiting dialog request is served on each tick; the rest wait for
                // later ticks.
                if (!((ArrayList) store.dialogHandler.target).isEmpty()) {
                    DialogActionHandler dialogHandler = store.dialogHandler;
                    dialogHandler.flag = true;
                    // target holds task ids, while selectEntry takes a position in downloads, so
                    // the id is mapped to a position here.
                    int taskId = (Integer) ((ArrayList) dialogHandler.target).get(0);
                    int position;
                    found: {
                        try {
                            Iterator positionIt = store.downloads.iterator();
                            position = 0;
                            while (positionIt.hasNext()) {
                                if (((DownloadEntity) positionIt.next()).taskId == taskId) {
                                    break found;
                                }
                                position++;
                            }
                        } catch (Exception e) {}
                        // not found or failed: fall back to the first entry
                        position = 0;
                    }
                    // Example: an id that matches the third entry gives position 2, and an
                    // unmatched id selects entry 0.
                    store.selectEntry(position);
                    ((ArrayList) store.dialogHandler.target).remove(0);
                }

                // The progress loop is posted only once; scheduled stays true until the drain
                // branch cancels it.
                if (!store.scheduled) {
                    store.scheduled = true;
                    if (store.handler == null) {
                        // The handler is created lazily. A Handler built without arguments binds
                        // to the calling thread's Looper, so this tick must run on a Looper
                        // thread.
                        store.handler = new Handler();
                    }
                    store.handler.postDelayed(new DownloadLoop(store, 1), 10L);
                }

                ArrayList list = store.downloads;
                int activeCount = 0;
                for (DownloadEntity entity : (ArrayList<DownloadEntity>) list) {
                    if (entity.isActive()) {
                        activeCount++;
                    }
                }
                // at most two downloads run at the same time
                int freeSlots = 2 - activeCount;
                // Example: with one active entry, freeSlots is 1, so the loop below handles one
                // queued entry and then stops.
                if (freeSlots > 0) {
                    Iterator queuedIt = list.iterator();
                    int started = 0;
                    do {
                        if (!queuedIt.hasNext()) {
                            break;
                        }
                        DownloadEntity candidate = (DownloadEntity) queuedIt.next();
                        // Each queued entry counts toward started even when low storage keeps it
                        // from starting, so it still uses up a slot on this tick.
                        if (candidate.queued) {
                            int id = candidate.id;
                            // With less than 50 MB of free storage, the entry stays queued and is
                            // tried again on a later tick.
                            if (AppUtils.getAvailableStorageMb() >= 50L) {
                                // Returns the first entry with this id, which at the latest is the
                                // candidate itself.
                                Iterator lookupIt = list.iterator();
                                DownloadEntity entity;
                                do {
                                    if (!lookupIt.hasNext()) {
                                        entity = null;
                                        break;
                                    }
                                    entity = (DownloadEntity) lookupIt.next();
                                } while (entity.id != id);

                                // An entry that has already started has a task in ActionCommand's
                                // map; that task is resubmitted to the executor with priority 1
                                // instead of being rebuilt.
                                if (entity.isStarted) {
                                    int taskId = entity.taskId;
                                    DownloadTask task = (DownloadTask) ((ConcurrentHashMap) ActionCommand.getInstance().tasks).get(taskId);
                                    if (task != null) {
                                        task.priority = 1;
                                        task.future = (PriorityFutureTask) ((TaskExecutor) DelegatingListener.getInstance().target).executor.submit(new DownloadRunnable(task));
                                    }
                                    entity.isStarted = true;
                                    entity.isReady = false;
                                    entity.queued = false;
                                } else if (LimitationViewBinder.findLimitationData("download_per_day").isLocalEnable() && !store.preferences.isPremium() && !FolderStore.isDuplicate(entity.url)
                                        && app.cursor.AppUtils.getDownloadedTracksCount(AppUtils.getCurrentDate()) >= LimitationViewBinder.findLimitationData("download_per_day").getLimit()) {
                                    // The daily limit applies only when it is enabled locally, the
                                    // user is not premium and the url is not a duplicate; reaching
                                    // the limit stops every download and reports this entry.
                                    store.stopAll();
                                    store.notifyLimitReached(entity);
                                } else {
                                    // From here a new request is built; the target file is the
                                    // entry's download folder followed by its file name.
                                    entity.offset = FolderStore.computeOffset(entity, 0);
                                    String path = new File(AppUtils.getDownloadFolderFor(entity.folder) + FolderStore.fileNameOf(entity)).getPath();

                                    String str = entity.url;
                                    String str2 = AppUtils.getDownloadFolderFor(entity.folder);
                                    String fileName = FolderStore.fileNameOf(entity);
                                    RequestBuilder dao = new RequestBuilder();
                                    dao.url = str;
                                    dao.folder = str2;
                                    dao.fileName = fileName;
                                    // Every request carries the stored token and user id; a
                                    // missing USER_ID is sent as 0.
                                    dao.addHeader("authorization", store.preferences.getToken());
                                    dao.addHeader("user-id", String.valueOf(store.preferences.userPrefs.getInt("USER_ID", 0)));
                                    DownloadTask task = new DownloadTask();
                                    task.url = (String) dao.url;
                                    task.folder = (String) dao.folder;
                                    task.fileName = (String) dao.fileName;
                                    task.headers = (HashMap) dao.headers;
                                    DownloadConfig config = DownloadConfig.instance;
                                    // Double-checked under the class lock, so the shared timeout
                                    // is filled in only once even with concurrent callers; later
                                    // tasks reuse it.
                                    if (config.timeout == 0) {
                                        synchronized (DownloadConfig.class) {
                                            if (config.timeout == 0) {
                                                // default 20s
                                                config.timeout = 20000;
                                            }
                                        }
                                    }
                                    task.timeout = config.timeout;
                                    task.connectionPool = DownloadTask.createConnectionPool();
                                    task.listener = null;
                                    ConnectivityMonitor monitor = new ConnectivityMonitor();
                                    monitor.lock = store;
                                    monitor.state = id;
                                    monitor.mainHandler = entity;
                                    monitor.listeners = path;
                                    // Progress, start, pause and cancel callbacks are bound to
                                    // this store and entity through the monitor.
                                    task.onProgressCallback = monitor;
                                    task.onSuccessCallback = monitor;
                                    task.onErrorCallback = new ViewEffects(14);
                                    task.onFinishCallback = monitor;
                                    // The dialog lookup and the resume branch later use the
                                    // returned task id to find this download again.
                                    entity.taskId = task.enqueue(monitor);
                                    // Clearing queued keeps this entity from being picked again
                                    // on the next tick.
                                    entity.isStarted = true;
                                    entity.isReady = false;
                                    entity.queued = false;
                                }
                            }
                            started++;
                        }
                    } while (started < freeSlots);
                }
                // Reposts this same tick. pollHandler is non-null here because the drain branch,
                // which nulls it, returns first.
                store.pollHandler.postDelayed(this, 1000L);
                return;
            }
            default: {
                ArrayList list = owner.downloads;
                // Counts each entry that is still in play, whether queued or active.
                int countQueued = 0;
                for (Object obj : list) {
                    DownloadEntity model = (DownloadEntity) obj;
                    if (model.queued || model.isActive()) {
                        countQueued++;
                    }
                }
                // Each entry, finished or not, weighs 100 units in the total.
                int total = (countQueued + owner.doneCount) * 100;
                int percent = 0;
                // With no entries in play and no finished downloads, total is 0, and percent stays
                // 0 instead of dividing by zero.
                if (total != 0) {
                    int active = 0;
                    for (Object obj : list) {
                        DownloadEntity activeModel = (DownloadEntity) obj;
                        if (activeModel.isActive()) {
                            active += activeModel.progress;
                        }
                    }
                    // Example: doneCount 1, one active entry at progress 50 and one queued entry
                    // give a total of 300, and (100 + 50) * 100 / 300 = 50.
                    percent = ((owner.doneCount * 100) + active) * 100 / total;
                }
                owner.progress.setValue(Integer.valueOf(percent));
                // Reposts itself every 10 ms on owner.handler until mode 0 cancels that handler's
                // callbacks.
                owner.handler.postDelayed(this, 10L);
                return;
            }
        }
    }
}
