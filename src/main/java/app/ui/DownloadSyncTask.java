/*
 * Runs one step of the download-folder sync held by a DownloadIndex, chosen by mode. Mode 0
 * coordinates: under the index lock it clears the shared file list, runs a FileScanTask on the
 * index's pool, and polls until that scan's pending counter drops to zero. It then runs modes 1
 * and 2 on the same pool and waits for both. Mode 1 reads every stored_downloads row, collects
 * their paths, and hands quarter slices of the file list to SyncChunkTask on its own four-thread
 * pool. Any other mode queues a CleanupTask over the same list. After every run, mode 0 clears
 * dirty, records the sync as completed and resets the playback failure count.
 */
package app.ui;

import android.content.SharedPreferences;
import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import app.cleanup.CleanupTask;
import app.cursor.AppUtils;
import app.database.ActionCallback;
import app.entities.StoredDownloadRow;
import app.files.StorageUtils;
import app.playback.PlaybackQueueManager;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.sync.SyncChunkTask;
import app.ui2.DownloadDirs;
import net.welretro.android.main.MyApplication;

public final class DownloadSyncTask implements Runnable {
    public final int mode;
    public final DownloadIndex owner;

    public DownloadSyncTask(DownloadIndex owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                DownloadIndex index = owner;
                ExecutorService executor = (ExecutorService) index.files;
                ReentrantLock lock = (ReentrantLock) index.key;

                // The lock is held for the whole run and is released last in the finally block.
                lock.lock();
                try {
                    ((ArrayList<?>) index.items).clear();
                    AtomicInteger pendingFiles = new AtomicInteger(0);

                    // Start the file scan and count it as pending
                    pendingFiles.incrementAndGet();
                    executor.execute(new FileScanTask(index, new File(DownloadDirs.downloadDir), pendingFiles, 3));

                    // Wait for file scan
                    while (pendingFiles.get() > 0) {
                        // Polls every 100 ms; the child tasks must not start until the scan has
                        // filled index.items, which they both read.
                        Thread.sleep(100);
                    }

                    // Submit child tasks
                    Future<?> localDownloadsFuture = executor.submit(new DownloadSyncTask(index, 1));
                    Future<?> welretroDownloadsFuture = executor.submit(new DownloadSyncTask(index, 2));

                    // Wait for completion
                    localDownloadsFuture.get();
                    welretroDownloadsFuture.get();

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Clearing dirty lets scheduleSync start again. The completed flag is written
                    // even after a failure, so scheduleSync will not start another run while the
                    // flag stays set.
                    index.dirty = false;
                    SharedPreferences.Editor editor = MyApplication.appContext
                            .getSharedPreferences("generalSharedPref", 0)
                            .edit();
                    editor.putBoolean("isSyncDownloadCompleted", true);
                    editor.apply();

                    PlaybackQueueManager.getInstance().failureCount = 0;

                    lock.unlock();
                }
            }
            case 1 -> {
                DownloadIndex index = owner;

                ArrayList<File> allFiles = (ArrayList<File>) index.items;
                // A private pool, separate from the index's three threads, is shut down once every
                // chunk has finished.
                ExecutorService executor = Executors.newFixedThreadPool(4);
                ActionCallback downloadDao = StorageUtils.getDownloadDao();
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM stored_downloads", 0);
                RoomDatabase database = (RoomDatabase) downloadDao.database;
                // Room requires this check before a query runs on a thread outside a suspending
                // transaction.
                database.assertNotSuspendingTransaction();
                Cursor cursor = database.query(query);
                ArrayList<StoredDownloadRow> storedDownloads;
                try {
                    int rowIdColumn = AppUtils.getColumnIndexOrThrow(cursor, "row_id");
                    int trackIdColumn = AppUtils.getColumnIndexOrThrow(cursor, "track_id");
                    int pathColumn = AppUtils.getColumnIndexOrThrow(cursor, "path");
                    int qualityColumn = AppUtils.getColumnIndexOrThrow(cursor, "quality");
                    storedDownloads = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        StoredDownloadRow row = new StoredDownloadRow();
                        row.rowId = cursor.getInt(rowIdColumn);
                        row.trackId = cursor.getInt(trackIdColumn);
                        // A null path is stored as null, so validPaths may hold null.
                        row.path = cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn);
                        row.quality = cursor.isNull(qualityColumn) ? null : cursor.getString(qualityColumn);
                        storedDownloads.add(row);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                // A set gives the chunk tasks a constant-time path lookup.
                HashSet<String> validPaths = new HashSet<>();
                for (StoredDownloadRow row : storedDownloads) {
                    validPaths.add(row.path);
                }

                // Split the files into one chunk per worker thread
                int chunkSize = (int) Math.ceil((double) allFiles.size() / 4);
                List<List<File>> fileChunks = new ArrayList<>();
                for (int i = 0; i < allFiles.size(); i += chunkSize) {
                    int end = Math.min(i + chunkSize, allFiles.size());
                    // Chunks are subList views, so index.items must not change in size while they
                    // are in use.
                    fileChunks.add(allFiles.subList(i, end));
                }

                List<Future<?>> futures = new ArrayList<>();
                for (List<File> chunk : fileChunks) {
                    futures.add(executor.submit(new SyncChunkTask(index, chunk, validPaths, 2)));
                }

                // Wait for all to complete
                for (Future<?> future : futures) {
                    // Each failure is printed and the wait moves on to the next future, so one bad
                    // chunk does not skip the rest.
                    try {
                        future.get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                executor.shutdown();
            }
            // Only queues the cleanup on the index pool and returns, so mode 0 does not wait for
            // the cleanup to finish.
            default -> {
                DownloadIndex index = owner;

                ArrayList<File> files = (ArrayList<File>) index.items;
                ((ExecutorService) index.files).execute(new CleanupTask(files, 4));
            }
        }
    }
}
