package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.callbacks.AppUtils;
import app.collection.DialogActionHandler;
import app.database.EntityInsertAdapter;
import app.dialogs.UserPreferences;
import app.download.ErrorInfo;
import app.downloads.DownloadEntity;
import app.entities.UserDownloadedTrackRow;
import app.util3.ConnectivityMonitor;
import downloader.queue.ActionCommand;
import downloader.request.DownloadTask;

import java.io.File;
import java.util.ArrayList;

import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;

/**
 * The download manager's store, one per process: the downloads of this session in the order they
 * were added, the manager screen's selection, and the live data the screens observe. DownloadLoop
 * drives the queue from here; the downloader's callbacks report back through updateDownload.
 */
public final class FolderStore {
    private static FolderStore instance;

    public final ArrayList<DownloadEntity> downloads = new ArrayList<>();
    public final ArrayList<DownloadEntity> selectedItems = new ArrayList<>();
    /** Overall percentage of the running batch, published by DownloadLoop's mode 1. */
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    /** Each changed download, for the lists that show its state. */
    public final MutableLiveData<DownloadEntity> liveData = new MutableLiveData<>();
    /** target: the task ids of finished downloads that DownloadLoop has still to publish; flag: it is at it. */
    public final DialogActionHandler dialogHandler = new DialogActionHandler();
    public final UserPreferences preferences = new UserPreferences();
    /** Runs DownloadLoop's mode 1 (progress). */
    public Handler handler;
    /** Runs DownloadLoop's mode 0 (queue); null while no batch runs. */
    public Handler pollHandler;
    public boolean scheduled;
    /** Downloads finished in the running batch. */
    public int doneCount;
    /** Position of the row whose file the manager opens once storage access is granted. */
    public int currentIndex;
    /** The download-limit dialog is showing; cleared when it is dismissed. */
    public boolean limitDialogShown;

    private FolderStore() {
        dialogHandler.target = new ArrayList<Integer>();
    }

    public static synchronized FolderStore getInstance() {
        if (instance == null) {
            instance = new FolderStore();
        }
        return instance;
    }

    /** The activity in front, for dialogs and requests; the main screen when none is recorded. */
    public static FragmentActivity currentActivity() {
        MyApplication app = MyApplication.instance;
        return app.currentActivity != null ? app.currentActivity : app.mainActivity;
    }

    /**
     * The name the file is saved under, without ".mp3": the title, with " (n)" added from n = 1 on
     * while a file of that name is already in the folder.
     */
    public static String computeOffset(DownloadEntity entity, int n) {
        String title = entity.title != null ? entity.title.replace('/', '-') : String.valueOf(entity.id);
        String name = n == 0 ? title : title + " (" + n + ")";
        if (new File(AppUtils.getDownloadFolderFor(entity.folder) + name + ".mp3").exists()) {
            return computeOffset(entity, n + 1);
        }
        return name;
    }

    public static String fileNameOf(DownloadEntity entity) {
        return entity.offset + ".mp3";
    }

    /** The url was already downloaded today, so it does not count again toward the daily limit. */
    public static boolean isDuplicate(String url) {
        RoomDatabase database = AppDatabase.getInstance(MyApplication.appContext).getDownloadedTracksDao().database;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM user_downloaded_tracks_per_day WHERE url = ? AND date = ?", 2);
        if (url == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, url);
        }
        query.bindString(2, AppUtils.getCurrentDate());
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** Adds the download (once) and queues it. */
    public void enqueue(DownloadEntity entity) {
        if (entity == null || entity.isPending()) {
            return;
        }
        if (!downloads.contains(entity)) {
            downloads.add(entity);
        }
        entity.queued = true;
        entity.paused = false;
        entity.cancelled = false;
        entity.cancelRequested = false;
        publish(entity);
        refresh();
    }

    /** Starts the queue loop unless it runs already. */
    public void refresh() {
        if (pollHandler == null) {
            pollHandler = new Handler(Looper.getMainLooper());
            pollHandler.post(new DownloadLoop(this, 0));
        }
    }

    /** Finished downloads are still waiting to be published by the loop. */
    public boolean hasPending() {
        return !((ArrayList) dialogHandler.target).isEmpty();
    }

    public boolean hasSelection() {
        return !selectedItems.isEmpty();
    }

    /** Publishes the download at position as the current one. */
    public void selectEntry(int position) {
        if (position < downloads.size()) {
            currentIndex = position;
            publish(downloads.get(position));
        }
    }

    /**
     * Records a changed download and tells the observers. A finished file counts toward the daily
     * limit; a failed or cancelled task is gone, so the download starts afresh when queued again.
     */
    public void updateDownload(DownloadEntity entity) {
        if (entity.completed) {
            entity.downloading = false;
            entity.preparing = false;
            if (!isDuplicate(entity.url)) {
                UserDownloadedTrackRow row = new UserDownloadedTrackRow();
                row.trackId = entity.id;
                row.date = AppUtils.getCurrentDate();
                row.url = entity.url;
                ((EntityInsertAdapter) AppDatabase.getInstance(MyApplication.appContext).getDownloadedTracksDao().insertAdapter).insert(row);
            }
        } else if ((entity.failed || entity.cancelled) && !ActionCommand.getInstance().tasks.containsKey(entity.taskId)) {
            entity.isStarted = false;
            entity.downloading = false;
        }
        if (entity.cancelled && entity.cancelRequested) {
            downloads.remove(entity);
            selectedItems.remove(entity);
        }
        publish(entity);
    }

    /** Pauses every queued and running download, e.g. once the download limit is reached. */
    public void stopAll() {
        for (DownloadEntity entity : downloads) {
            if (entity.queued || entity.isActive()) {
                DownloadTask task = ActionCommand.getInstance().tasks.get(entity.taskId);
                if (task != null) {
                    task.state = DownloadTask.PAUSED;
                } else {
                    entity.isStarted = false;
                }
                entity.queued = false;
                entity.downloading = false;
                entity.paused = true;
                publish(entity);
            }
        }
    }

    /** The daily limit stopped entity before it started: shown as the server's daily-limit reply. */
    public void notifyLimitReached(DownloadEntity entity) {
        ConnectivityMonitor monitor = new ConnectivityMonitor();
        monitor.lock = this;
        monitor.mainHandler = entity;
        monitor.state = entity.id;
        monitor.onDownloadError(new ErrorInfo(486, null));
    }

    /** Takes the download at index off the list; a running one is cancelled. The saved file stays. */
    public void removeAt(int index) {
        DownloadEntity entity = downloads.remove(index);
        selectedItems.remove(entity);
        DownloadTask task = ActionCommand.getInstance().tasks.get(entity.taskId);
        if (task != null) {
            task.state = DownloadTask.CANCELLED;
        }
        entity.queued = false;
        entity.cancelled = true;
        entity.cancelRequested = true;
        publish(entity);
    }

    /** Plays the finished file in an app the user picks; a missing file marks the row broken. */
    public void openFile(DownloadEntity entity) {
        File file = new File(AppUtils.getDownloadFolderFor(entity.folder) + fileNameOf(entity));
        if (!entity.completed || !file.exists()) {
            entity.available = !entity.completed;
            publish(entity);
            return;
        }
        FragmentActivity activity = currentActivity();
        Uri uri = FileProvider.getUriForFile(activity, "net.welretro.android.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "audio/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(activity, file.getPath());
        }
    }

    private void publish(DownloadEntity entity) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(entity);
        } else {
            liveData.postValue(entity);
        }
    }
}
