package app.ui;

import android.os.Build;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import app.animation.ViewEffects;
import app.callbacks.AppUtils;
import app.ui.PermissionUtils;
import app.query.AppQueries;
import net.welretro.android.main.MyApplication;

/**
 * Sync state of the download folders: items is a list of Files, key is a lock, files is a 3-thread
 * pool, and dirty means a sync is running. (The ExoPlayer cache-index storage that stood in this
 * class under the same fields is DownloadIndexStorage; nothing here calls it.)
 */
public final class DownloadIndex {
    public final Object items;
    public final Serializable key;
    public final Object files;
    public boolean dirty;
    public Object settings;

    public DownloadIndex() {
        this.items = new ArrayList();
        this.key = new ReentrantLock();
        this.files = Executors.newFixedThreadPool(3);
        this.dirty = false;
        this.settings = new ViewEffects(13);
    }

    /**
     * Starts a run only when the sync setting is active, the main activity is alive,
     * allPermissionsGranted returns true, the completed flag is unset and no run is in progress.
     */
    public void scheduleSync() {
        // Check if synchronization is needed
        boolean isSyncEnabled = AppQueries.getSyncDownloadSettings() != null && AppQueries.getSyncDownloadSettings().isActive();
        boolean hasAllPermissions = false;
        if (isSyncEnabled) {
            if (AppUtils.isActivityAlive(MyApplication.instance.mainActivity)) {
                String[] permissions;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = PermissionHelper.mediaAudioPermissions;
                } else {
                    permissions = PermissionHelper.storagePermissions;
                }
                hasAllPermissions = PermissionUtils.allPermissionsGranted(MyApplication.instance.mainActivity, permissions);
            }
        }

        boolean shouldSync = isSyncEnabled &&
                hasAllPermissions &&
                !MyApplication.appContext
                        .getSharedPreferences("generalSharedPref", 0)
                        .getBoolean("isSyncDownloadCompleted", false);

        if (shouldSync && !dirty) {
            // Mark the sync as running and start it
            dirty = true;
            ((ExecutorService) files).execute(new DownloadSyncTask(this, 0));
        }
    }
}
