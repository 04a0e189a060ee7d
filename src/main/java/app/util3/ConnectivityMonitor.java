/*
 * Serves several unrelated roles through four shared untyped fields (mainHandler, listeners, lock,
 * state); what each field holds depends on the role the instance was set up for. As a network
 * monitor, the constructor registers a ConnectivityReceiver, and each network-type callback goes
 * through updateState, which records the new type under lock and notifies weakly held listeners.
 * As a download listener, the start, progress, cancel, error and completion callbacks update the
 * DownloadEntity in mainHandler and push it to the FolderStore in lock. Other roles build a
 * caching ExoPlayer data source, fill a string template, or send a follow or unfollow request.
 */
package app.util3;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.animation.ViewEffects;
import app.callbacks.AppUtils;
import app.callbacks.LimitationViewBinder;
import app.collection.DialogActionHandler;
import app.model.DialogItemData;
import app.dialog2.TrackDialog;
import app.download.ErrorInfo;
import app.files.StorageUtils;
import app.follow.FollowToggleListener;
import app.listeners.DownloadListener;
import app.downloads.DownloadEntity;
import app.entities.StoredDownloadRow;
import app.playback.PlaybackQueueManager;
import app.receivers.ConnectivityReceiver;
import app.screens.BrilavioResponseHandler;
import app.screens.PlaylistFragment;
import app.ui.FolderStore;
import app.ui.MediaScanListener;
import app.ui.adapter.MultiAdapterHelper;

import com.google.android.exoplayer2.BasePlayer;

import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.LimitationData;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.webservice.ApiClient;

import ticket.ResponseCallback;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.NetworkTypeObserver;

/**
 * Monitors network connectivity changes using ConnectivityManager and
 * broadcasts state updates to registered listeners.
 */
public final class ConnectivityMonitor implements DownloadListener, FollowToggleListener, DataSource.Factory,
        NetworkTypeObserver.Listener,
        downloader.ProgressListener, downloader.StartListener, downloader.CancelListener {

    /**
     * Singleton set lazily by getInstance; stays null until the first call with a Context.
     */
    public static ConnectivityMonitor instance;

    // These fields are shared between the roles of this class; each method casts them to what it needs.
    public Object mainHandler;
    public Object listeners;
    public Object lock;

    /**
     * As a network monitor, the last reported network type, read and written under lock. In other
     * roles it is a request id (onDownloadComplete), cache flags (createDataSource) or a segment
     * count (format).
     */
    public int state;

    /**
     * The compare-and-set runs under lock, so a repeated value notifies nobody. For example, with
     * state 0, an update to 2 stores 2 and calls every live listener with 2, and a second update
     * to 2 returns at once. Listeners are called after the lock is released, so the lock is held
     * only for the comparison.
     */
    public static void updateState(ConnectivityMonitor monitor, int newState) {
        synchronized (monitor.lock) {
            if (monitor.state == newState) {
                return; // no change
            }
            monitor.state = newState;
        }

        // A CopyOnWriteArrayList iterator walks a snapshot, so removing a cleared reference inside
        // the loop cannot throw ConcurrentModificationException; the removal only affects later
        // passes.
        for (Iterator<WeakReference<NetworkTypeObserver.Listener>> it = ((CopyOnWriteArrayList) monitor.listeners).iterator(); it.hasNext(); ) {
            WeakReference<NetworkTypeObserver.Listener> ref = it.next();
            NetworkTypeObserver.Listener listener = ref.get();
            if (listener != null) {
                listener.onNetworkTypeChanged(newState);
            } else {
                ((CopyOnWriteArrayList) monitor.listeners).remove(ref);
            }
        }
    }

    /**
     * The method is synchronized on the class, so concurrent first calls still create only one
     * monitor and register only one receiver.
     */
    public static synchronized ConnectivityMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectivityMonitor(context);
        }
        return instance;
    }

    /**
     * Every field is set before registerReceiver, so a broadcast that arrives at once finds the
     * listener list and the lock ready. State starts at 0 until the first broadcast.
     */
    public ConnectivityMonitor(Context context) {
        this.state = 0;
        this.listeners = new CopyOnWriteArrayList<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.lock = new Object();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        context.registerReceiver(new ConnectivityReceiver(this, 7), filter);
    }

    /**
     * Leaves every field null and state 0; the caller must assign the fields its role needs before
     * any method that casts them runs.
     */
    public ConnectivityMonitor() {}

    /**
     * Reads under the same lock that updateState writes under, so the caller sees the latest
     * stored type.
     */
    public int getState() {
        synchronized (lock) {
            return state;
        }
    }

    @Override
    public void onDownloadComplete() {
        // In this role mainHandler is the finished DownloadEntity, lock the FolderStore, state the
        // request id, and listeners the file path to scan.
        DownloadEntity download = (DownloadEntity) mainHandler;
        FolderStore fileManager = (FolderStore) lock;
        int requestId = state;

        Iterator it = fileManager.downloads.iterator();
        while (it.hasNext()) {
            DownloadEntity item = (DownloadEntity) it.next();
            int itemRequestId = item.id;
            if (itemRequestId == requestId) {
                break;
            }
        }

        // Counted once per completion callback, before any of the reporting or refresh steps
        // below.
        ++fileManager.doneCount;

        // Marks the entity finished at 100% before it is reported, stored and pushed to
        // FolderStore at the end.
        download.completed = true;
        download.progress = 100;

        String downloadIdStr = String.valueOf(download.id);
        String label = download.quality;
        String downloadPath = download.folder;
        String totalSizeStr = String.valueOf(download.totalBytes);

        // Sends the download's id, quality, folder and total size as strings, through
        // AppUtils.enqueueIfOnline with the current activity.
        AppUtils.enqueueIfOnline(
                ApiClient.getApiService().reportDownloads(downloadIdStr, label, downloadPath, totalSizeStr),
                new BrilavioResponseHandler(2),
                FolderStore.currentActivity());

        // Refresh the matching list in the file manager
        FragmentActivity mainActivity = MyApplication.instance.mainActivity;
        // Each level is null-checked, and a file manager fragment that is not added is skipped.
        // Only PlaylistFragments whose toolbar title equals the download's folder string are
        // refreshed.
        if (mainActivity != null) {
            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                String directoryPath = download.folder;
                Fragment fileManagerFrag = supportFragmentManager.findFragmentByTag("fileManager");
                if (fileManagerFrag != null && fileManagerFrag.isAdded()) {
                    FragmentManager childManager = fileManagerFrag.getChildFragmentManager();
                    List<Fragment> fragments = childManager.getFragments();
                    for (Fragment frag : fragments) {
                        if (frag instanceof PlaylistFragment) {
                            PlaylistFragment playlistFragment = (PlaylistFragment) frag;
                            String toolbarTitle = playlistFragment.getToolbarTitle();
                            if (directoryPath.equals(toolbarTitle)) {
                                playlistFragment.refreshList();
                            }
                        }
                    }
                }
            }
        }

        // Store a record of the downloaded file
        StoredDownloadRow storedDownloadRow = new StoredDownloadRow();
        storedDownloadRow.trackId = download.id;
        String downloadFolder = AppUtils.getDownloadFolderFor(download.folder);
        String fileName = FolderStore.fileNameOf(download);
        // The folder from getDownloadFolderFor and the file name are joined directly, with no
        // separator added here; the same join is repeated below for the playback URI.
        String fullPath = downloadFolder + fileName;
        storedDownloadRow.path = fullPath;
        storedDownloadRow.quality = download.quality;
        StorageUtils.insertRecord(storedDownloadRow);

        // Update music playback if it is from the downloaded file
        PlaybackQueueManager mediaController = PlaybackQueueManager.getInstance();
        // Runs only while a player exists. The window count, current index and position are read
        // first, so playback can be put back where it was after an item is swapped.
        if (mediaController.player != null) {
            String downloadIdStr2 = String.valueOf(download.id);
            SimpleExoPlayer player = mediaController.player;
            player.getClass();
            int windowCount = player.getCurrentTimeline().getWindowCount();
            int currentWindowIndex = mediaController.player.getCurrentWindowIndex();
            long currentPosition = mediaController.player.getCurrentPosition();

            // Looks for the queue item whose tag equals the download id as a string, and points it
            // at the local file.
            for (int i = 0; i < windowCount; ++i) {
                BasePlayer player2 = mediaController.player;
                if (player2 == null) {
                    break;
                }
                MediaItem.PlaybackProperties itemConfiguration = player2.getMediaItemAt(i).playbackProperties;
                if (itemConfiguration != null) {
                    Object tag = itemConfiguration.tag;
                    if (tag != null && tag.equals(downloadIdStr2)) {
                        FolderStore manager = FolderStore.getInstance();
                        manager.getClass();
                        String path = AppUtils.getDownloadFolderFor(download.folder);
                        String name = FolderStore.fileNameOf(download);
                        String downloadedPath = path + name;
                        if (downloadedPath != null && !downloadedPath.isEmpty()) {
                            MediaItem playbackParameters = mediaController.player.getMediaItemAt(i);
                            Uri uri = Uri.parse(downloadedPath);
                            Object publicMetadata = playbackParameters.playbackProperties.tag;
                            String mediaId = "";
                            // The replacement keeps the old item's tag, so later lookups by
                            // download id still find it, and takes the local path as its URI.
                            MediaItem downloadedPlaybackParameter = new MediaItem.Builder().setMediaId(mediaId).setUri(uri).setTag(publicMetadata).build();
                            SimpleExoPlayer player3 = mediaController.player;
                            player3.getClass();
                            // Replaces the range from i to i+1. The new item is added at end and
                            // then the old range is removed, so it lands at index i. For example,
                            // with size 5 and i 2: end is 3, the add puts the new item at 3, and
                            // removing 2 to 3 shifts it to 2. An empty player has the whole list
                            // set instead.
                            int count = i + 1;
                            ImmutableList<MediaItem> newItems = ImmutableList.of(downloadedPlaybackParameter);
                            com.google.android.exoplayer2.util.Assertions.checkArgument(i >= 0 && count >= i);
                            int size = player3.getMediaItemCount();
                            if (i <= size) {
                                int end = count < size ? count : size;
                                if (size == 0) {
                                    player3.setMediaItems(newItems, true);
                                } else {
                                    player3.addMediaItems(end, newItems);
                                    player3.removeMediaItems(i, end);
                                }
                            }
                        }
                        SimpleExoPlayer currentPlayer = mediaController.player;
                        if (currentPlayer != null) {
                            // The player is prepared again after the swap. If the swapped item was
                            // the current one, it seeks back to the saved position at the same
                            // index and resumes only if playWhenReady was set.
                            currentPlayer.prepare();
                            boolean isPlaying = mediaController.player.getPlayWhenReady();
                            if (i == currentWindowIndex) {
                                mediaController.player.seekTo(i, currentPosition);
                                if (isPlaying) {
                                    mediaController.player.play();
                                }
                            }
                        }
                        // Stops after the first matching tag, so at most one queue item is
                        // replaced.
                        break;
                    }
                }
            }
        }
        fileManager.updateDownload(download);

        DialogActionHandler downloadActionManager = fileManager.dialogHandler;
        // The dialog handler's target is treated as a list of task ids; this completion's task id
        // is appended.
        ArrayList downloadsOnAction = (ArrayList) downloadActionManager.target;
        int id = download.taskId;
        downloadsOnAction.add(Integer.valueOf(id));

        Context ctx = MyApplication.appContext;
        // Mode 0 is MODE_PRIVATE; apply writes the flag asynchronously, so the method does not
        // wait for the disk.
        SharedPreferences preferences = ctx.getSharedPreferences("generalSharedPref", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirstDownloadCompleted", true);
        editor.apply();

        // Asks the media scanner to index the finished file so other apps can see it; this is
        // skipped when there is no application context.
        String filePath = (String) listeners;
        ctx = MyApplication.appContext;
        if (ctx != null) {
            MediaScannerConnection.scanFile(ctx,
                    new String[]{filePath},
                    null,
                    new MediaScanListener());
        }
    }

    @Override
    public DataSource createDataSource() {
        // Here lock is an optional upstream factory, mainHandler the Cache, listeners a
        // FileDataSource.Factory used to read cached data, and state the CacheDataSource flags.
        DataSource.Factory multiAdapterHelper = (DataSource.Factory) lock;
        DataSource dataSourceFactory = null;
        if (multiAdapterHelper != null) {
            dataSourceFactory = multiAdapterHelper.createDataSource();
        }
        int periodCount = this.state;
        Cache eventLogger = (Cache) mainHandler;
        // Dereferencing the cache makes a missing cache fail here with a NullPointerException
        // rather than inside CacheDataSource.
        eventLogger.getClass();
        // A write sink is built only when there is an upstream source. Without one, nothing is
        // written to the cache and reads are served from cached data alone.
        CacheDataSink eventLoggerListener = dataSourceFactory != null
                ? new CacheDataSink(eventLogger, CacheDataSink.DEFAULT_FRAGMENT_SIZE)
                : null;

        return new CacheDataSource(
                eventLogger,
                dataSourceFactory,
                ((FileDataSource.Factory) listeners).createDataSource(),
                eventLoggerListener,
                periodCount,
                null
        );
    }

    /**
     * Here mainHandler holds state+1 literal segments, lock the format patterns, and listeners a
     * kind per slot; the literals and substitutions are interleaved. For example, segments
     * ["a/","/",".mp4"], kinds [1,3], patterns [null,"%d"], state 2, tag "x" and windowIndex 5
     * give "a/x/5.mp4".
     */
    public String format(String tag, long startTimeMs, int windowIndex, long endTimeMs) {
        String[] timelineDescriptions = (String[]) mainHandler;
        String[] timelinePrefixes = (String[]) lock;
        int[] eventTypes = (int[]) listeners;

        StringBuilder result = new StringBuilder();
        int eventCount = state;
        for (int i = 0; i < eventCount; ++i) {
            result.append(timelineDescriptions[i]);
            int eventType = eventTypes[i];

            // Kind 1 appends the tag as is, kinds 2 to 4 format a number through that slot's
            // pattern, and any other kind adds nothing after the literal.
            if (eventType == 1) {
                result.append(tag);
            } else if (eventType == 2) {
                // Locale.US keeps digits and separators the same whatever the device locale is.
                String formattedStartTime = String.format(Locale.US, timelinePrefixes[i], startTimeMs);
                result.append(formattedStartTime);
            } else if (eventType == 3) {
                String formattedWindowIndex = String.format(Locale.US, timelinePrefixes[i], windowIndex);
                result.append(formattedWindowIndex);
            } else if (eventType == 4) {
                String formattedEndTime = String.format(Locale.US, timelinePrefixes[i], endTimeMs);
                result.append(formattedEndTime);
            }
        }
        timelineDescriptions = (String[]) mainHandler;
        // The trailing literal after the last substitution, which is why the segment array needs
        // one more entry than state.
        result.append(timelineDescriptions[eventCount]);
        return result.toString();
    }

    @Override
    public void toggleFollow(boolean isFollowing) {

        // The callback gets the state the collection will have after the request, the opposite of
        // the current one. Here mainHandler must hold the UserCollection.
        boolean targetState = !isFollowing;
        UserCollection collection = (UserCollection) mainHandler;

        DialogActionHandler callback = new DialogActionHandler(this, targetState);

        int id = collection.getId();
        // An already-followed collection is unfollowed and any other is followed, both by the
        // collection's id.
        if (isFollowing) {
            ApiClient.getApiService().unFollowUserCollection(id).enqueue(new ResponseCallback(callback, targetState, 1));
        } else {
            ApiClient.getApiService().followUserCollection(id).enqueue(new ResponseCallback(callback, targetState, 1));
        }
    }

    /**
     * The download's transfer started or resumed (lock the FolderStore, mainHandler the download);
     * it shows as preparing until the first bytes arrive.
     */
    @Override
    public void onStart() {
        DownloadEntity entity = (DownloadEntity) mainHandler;
        entity.downloading = true;
        entity.preparing = true;
        entity.failed = false;
        // Clearing the failure flag and code lets a retried download show as fresh instead of
        // keeping its last error.
        entity.errorCode = 0;
        ((FolderStore) lock).updateDownload(entity);
    }

    @Override
    public void onProgress(long downloadedBytes, long totalBytes) {
        DownloadEntity entity = (DownloadEntity) mainHandler;
        entity.preparing = false;
        entity.downloadedBytes = downloadedBytes;
        entity.totalBytes = totalBytes;
        // Integer percent in long arithmetic: 512 of 2048 bytes gives 25. A total of 0 or less
        // gives 0 instead of dividing by zero.
        entity.progress = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
        ((FolderStore) lock).updateDownload(entity);
    }

    /**
     * The download's task was cancelled; FolderStore drops it when the user asked for that.
     */
    @Override
    public void onCancel() {
        DownloadEntity entity = (DownloadEntity) mainHandler;
        // Only the flag is set here; FolderStore.updateDownload decides what to do with a
        // cancelled entity.
        entity.cancelled = true;
        ((FolderStore) lock).updateDownload(entity);
    }

    @Override
    public void onDownloadError(final ErrorInfo errorInfo) {
        FolderStore fmInstance = (FolderStore) lock;
        DownloadEntity entity = (DownloadEntity) mainHandler;
        entity.downloading = false;
        int errorCode = errorInfo.responseCode;
        // Response codes 485 and 486 stop every download and keep the code on the entity; any
        // other code just marks this download failed.
        if (errorCode == 485 || errorCode == 486) {
            fmInstance.stopAll();
            entity.errorCode = errorInfo.responseCode;
            // limitDialogShown is set after the first limit error even when no dialog data is
            // built, so later limit errors in the same FolderStore show nothing.
            if (!fmInstance.limitDialogShown) {
                FragmentActivity activity = FolderStore.currentActivity();
                int dialogCode = entity.errorCode;
                DialogItemData dialogData = null;

                if (dialogCode == 485) {
                    String message = AppUtils.getLocalizedString(R.string.message_of_download_limited_problem);
                    // For 485 the all-time limit message is used, or an empty detail text when no
                    // such limitation data is found.
                    LimitationData allTime = LimitationViewBinder.findLimitationData("download_all_time");
                    dialogData = new DialogItemData(R.drawable.passed_limitation, message,
                            allTime != null ? allTime.getDialogMessage() : "");
                } else if (dialogCode == 486) {
                    // For 486 the per-day limitation data is read without a null check.
                    String message = AppUtils.getLocalizedString(R.string.message_of_download_limited_problem);
                    dialogData = new DialogItemData(R.drawable.passed_limitation, message,
                            LimitationViewBinder.findLimitationData("download_per_day").getDialogMessage());
                }

                if (dialogData != null) {
                    String identifier = "DOWNLOAD_PER_DAY_IN_DOWNLOAD_MANAGER_DIALOG";
                    ViewEffects clickHandler = new ViewEffects(15);
                    TrackDialog dialog = new TrackDialog(activity, dialogData, identifier, clickHandler);
                    dialog.show();
                }
                fmInstance.limitDialogShown = true;
            }
        } else {
            entity.failed = true;
            fmInstance.updateDownload(entity);
        }
    }

    /** The loading dialog's role: the dots task it posts, cleared again on dismiss. */
    public Object task;
    /** The loading dialog's role: the adapter holding the dialog. */
    public Object listener;
    /** The network type of each connectivity broadcast (ConnectivityReceiver kind 7). */
    @Override
    public void onNetworkTypeChanged(int networkType) {
        // Broadcast network types go through the same deduplicating update as any other caller.
        updateState(this, networkType);
    }
}
