/*
 * Plays a vertical list of reels through one shared ExoPlayer, moving its PlayerView into
 * whichever item is most visible, while a second muted player and a background preloader fill the
 * app's media cache for upcoming reels. attachPlayerToCurrent picks the target position, rebinds
 * the holder's views, prepares the player with a "reel|" cache key, schedules a delayed preload of
 * the next reel and queues the ones after it. setProgressBar updates the time text and sends one
 * view request per reel after enough playing ticks. Ad counters shared through AdCache.instance
 * decide when the host activity loads or shows an ad. releasePlayers, run on detach, frees both
 * players, drops pending callbacks and shuts down the preloader's executor.
 */
package net.welretro.android.player;

import app.screens.ResponseCallback;

import app.player.ReelPreloadRunnable;

import app.analytics.AnalyticsEvent;

import app.callback.ResponseHandler;

import app.brilavio.fragments.PlayerEventListener;
import app.brilavio.fragments.TaskRunnable;

import app.search.PagingScrollListener;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import app.callbacks.AppUtils;

import app.player.AdCloseClickListener;
import app.player.PlayerSeekListener;
import app.player.ReelViewHolder;

import app.ads.AdCache;

import app.playback.PlaybackQueueManager;

import app.player.PreloadTask;

import com.google.android.exoplayer2.source.LoadEventInfo;

import com.google.common.collect.ImmutableList;

import io.sentry.Sentry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;

import app.database.queries.DatabaseQueries;

import net.welretro.android.R;
import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Reel;
import net.welretro.android.struct.entities.Setting;
import net.welretro.android.webservice.ApiClient;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import retrofit2.Call;

import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import app.player.ReelPreloader;

import app.data.util.AppDataUtils;

/**
 * RecyclerView that plays reels with a shared ExoPlayer and preloads upcoming videos.
 */


public class ExoPlayerRecyclerView extends RecyclerView {
    public static final int INVALID_POSITION = 0;
    public ArrayList<Reel> reels = new ArrayList<>();
    public int displayWidth = 0;
    public int displayHeight;
    // Helper Classes
    public final ReelPreloader preloader;
    /**
     * -1 means no reel is attached; attachPlayerToCurrent sets it back to -1 when the target child
     * has no ReelViewHolder tag, so the next call tries again.
     */
    public int playPosition = -1;

    /**
     * player is the audible one shown in playerView; secondaryPlayer is built silent.
     * releasePlayers nulls both, which is why the methods below check for null before using them.
     */
    public SimpleExoPlayer player, secondaryPlayer;

    public final PlayerView playerView;

    public Handler progressHandler;
    public final Handler mainHandler;
    public Runnable progressRunnable;

    /**
     * requestReelData compares these two so the previous reel-data request is cancelled before a
     * new one is enqueued.
     */
    public Call reelDataCall, lastReelDataCall;
    public ImageView muteButton, coverImage;
    public DefaultTimeBar timeBar;
    private PlayerSeekListener seekListener;
    public TextView usernameText, positionText, viewCountText, captionText;
    /**
     * Once true, setProgressBar sends no further view request while it stays true.
     */
    public boolean viewRequested;
    public FrameLayout controlsContainer;
    public final AnalyticsEvent statsCollector; // Playback stats collection
    public final Context appContext;
    public View overlayView;
    public ReelsActivity host;
    public boolean needsPlayerRelease;
    public int loadErrorCount;

    public boolean playerAttached;

    public boolean released = false;
    public boolean advertiseActive;
    public int advertiseShowCount;
    public int advertiseToCallRequestCount;
    /**
     * Number of playing progress ticks before a view is recorded; attachPlayerToCurrent reloads it
     * from the global Setting on every attach.
     */
    public int viewRequestTime;
    public boolean viewRequestEnabled;
    public int lastRequestedReelId;
    /**
     * Holds the single delayed preload posted on mainHandler; scheduleDelayedPreload, setReels and
     * releasePlayers each remove it before replacing it or dropping it.
     */
    public ReelPreloadRunnable pendingSeekRunnable;
    /**
     * setReels sets this back to -1, and scheduleDelayedPreload skips an index equal to it.
     */
    public int preloadIndex = -1;
    public int pendingPosition = 0;

    /**
     * Points at the process-wide AdCache.instance, so the ad count is shared by every instance of
     * this view rather than starting at zero for each one.
     */
    public final AdCache advertiseCounter;

    public ExoPlayerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The shared counter is created only once, with count 0 and rendered false; later views
        // reuse it without resetting it.
        if (AdCache.instance == null) {
            AdCache counter = new AdCache();
            counter.count = 0;
            counter.rendered = false;
            AdCache.instance = counter;
        }
        advertiseCounter = AdCache.instance;
        mainHandler = new Handler(Looper.getMainLooper());

        statsCollector = new AnalyticsEvent(); // Initialize stats collector
        appContext = context.getApplicationContext();
        // The screen size is read once here; displayHeight is what getChildVisibleOffset uses to
        // measure how much of a child is on screen.
        displayWidth = getDisplayPoint().x;
        displayHeight = getDisplayPoint().y;

        // Advertise settings
        setAdvertiseActive(DatabaseQueries.getReelSettings().isAdvertiseActive());
        // The reel settings are read from the database here and again on the next lines, once for
        // each ad value.
        setAdvertiseShowCount(DatabaseQueries.getReelSettings().getAdvertiseShowCount());
        setAdvertiseToCallRequestCount(DatabaseQueries.getReelSettings().getAdvertiseRequestCount());

        // Resize mode 0 fits the video inside the view. The built-in controller is off because
        // each holder supplies its own time bar and mute button.
        playerView = new PlayerView(appContext, null);
        playerView.setResizeMode(0);
        playerView.setUseController(false);
        player = PlaybackQueueManager.getInstance().buildPlayer();
        playerView.setPlayer(player);

        player.addListener(new PlayerEventListener(this, 1));

        player.addAnalyticsListener(new app.player.PlayerEventListener(this, 0));

        initSecondaryPlayer();

        // The preloader fills this same SimpleCache, and preloadReels and scheduleDelayedPreload
        // measure it, so cached bytes are found under matching keys.
        SimpleCache cache = MyApplication.instance.mediaCache; // Use the shared app-level cache
        DefaultHttpDataSource.Factory upstream = PlaybackQueueManager.getInstance().createRequestHeaders();
        this.preloader = new ReelPreloader(cache, upstream);
        addOnScrollListener(new PagingScrollListener(this, 4));
        addOnChildAttachStateChangeListener(new AdCloseClickListener(this));
    }

    /**
     * Creates the muted secondary player.
     */

    public final void initSecondaryPlayer() {
        // setVolume is the same volume call toggleMute uses; 0f keeps this player silent.
        secondaryPlayer = PlaybackQueueManager.getInstance().buildPlayer();
        // This player never starts on its own; setPlayWhenReady(false) together with volume 0
        // keeps it idle and silent.
        secondaryPlayer.setPlayWhenReady(false);
        secondaryPlayer.setVolume(0f);

        secondaryPlayer.addAnalyticsListener(new app.player.PlayerEventListener(this, 1));
    }

    public int getAdvertiseShowCount() {
        return advertiseShowCount;
    }

    public int getAdvertiseToCallRequestCount() {
        return advertiseToCallRequestCount;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach both players are null, so resumePlayer, pausePlayer, toggleMute and
        // setProgressBar become no-ops rather than touching a released player.
        releasePlayers();
    }

    public final void releasePlayers() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (secondaryPlayer != null) {
            secondaryPlayer.release();
            secondaryPlayer = null;
        }
        // Removing the delayed preload keeps it from running against released players.
        if (pendingSeekRunnable != null) {
            mainHandler.removeCallbacks(pendingSeekRunnable);
        }
        overlayView = null;
        // The progress runnable is removed before its handler is dropped; otherwise it could keep
        // ticking after release.
        if (progressHandler != null) {
            progressHandler.removeCallbacks(progressRunnable);
            progressHandler = null;
        }
        // Shut down the background preloader
        if (preloader != null) {
            ((ThreadPoolExecutor) preloader.executor).shutdownNow();
        }
    }


    // ----- Background disk preloader -----


    private void setExoPositionText(Long position) {
        // The position arrives in milliseconds and is truncated to whole seconds, e.g. 65400 ms
        // becomes 65 for formatDuration.
        this.positionText.setText(AppUtils.formatDuration((int) (position / 1000)));
    }

    /**
     * Static bridge that lets other classes reach the private setter.
     */
    public static void updatePositionText(ExoPlayerRecyclerView view, Long position) {
        view.setExoPositionText(position);
    }


    /**
     * The same key is used by preparePlayer, preloadReels and scheduleDelayedPreload, so the
     * player reads back the bytes the preloader wrote for that URL.
     */
    public static String buildReelCacheKey(Reel r) {
        return "reel|" + r.getVideoUrl();
    }

    public final void preloadReels(int index) {
        if (this.preloader == null || reels == null) return;
        // The window covers at most five reels starting at index, clamped to the list size; e.g.
        // index 8 in a list of 10 covers only 8 and 9.
        int last = Math.min(reels.size(), index + 5);
        for (int i = index; i < last; i++) {
            Reel r = reels.get(i);
            if (r == null) continue;
            Uri uri = Uri.parse(r.getVideoUrl());
            String key = buildReelCacheKey(r);

            ReelPreloader helper = this.preloader;
            Set queued = (Set) helper.queued;

            // Set.add returns false for a key already queued, so each key has at most one preload
            // task until it is removed from the set.
            if (!queued.add(key)) continue;

            Cache cache = (Cache) helper.cache;
            long cached = 0;
            // Sums the lengths of all cached spans for this key to get the bytes already on disk.
            for (Object span : ((SimpleCache) cache).getCachedSpans(key)) cached += ((CacheSpan) span).length;
            // 3 MB is 3,145,728 bytes; a reel with at least that much cached is removed from the
            // queued set and skipped.
            if (cached >= 3 * 1024 * 1024) {
                queued.remove(key);
                continue;
            }

            // The task runs on the preloader's pool, and its Future is stored under the key in the
            // futures map.
            Future<?> f = ((ThreadPoolExecutor) helper.executor).submit(new PreloadTask(helper, uri, key));
            ((ConcurrentHashMap) helper.futures).put(key, f);
        }
    }

    public void setProgressBar(Reel reel) {
        if (player == null) return;
        // The player position in milliseconds drives both the text and the time bar on every call,
        // whether or not it is playing.
        long current = player.getCurrentPosition();
        setExoPositionText(current);
        timeBar.setPosition(current);

        // Ticks count only while viewing is enabled and the player is playing. The view is recorded on the
        // tick where the count equals viewRequestTime, and only once per reel id.
        if (viewRequestEnabled && player.isPlaying()) {
            progressTicks++;


            // The test is equality, so the request can only fire on the one tick where the count
            // hits viewRequestTime; e.g. with viewRequestTime 5 it fires on the fifth playing
            // tick, and paused ticks do not count.
            if (progressTicks == viewRequestTime) {
                // Three guards: a reel must be present, it must differ from the last requested id,
                // and no request may already be marked sent.
                if (reel != null && reel.getId() != lastRequestedReelId && !viewRequested) {
                    viewRequested = true;
                    Call call = ApiClient.getApiService().viewReel(String.valueOf(reel.getId()));
                    AppUtils.enqueueIfOnline(call, new ResponseHandler(3, this, reel), null);
                }
            }
        }

    }

    public int progressTicks = 0;


    public void setReels(ArrayList<Reel> reels) {
        this.reels = reels;
        // Resetting preloadIndex keeps an index from the old list from blocking a preload in the
        // new one, and the pending preload is removed because it refers to the old list.
        preloadIndex = -1;
        // Clear pending callbacks
        if (pendingSeekRunnable != null) {
            mainHandler.removeCallbacks(pendingSeekRunnable);
        }
    }

    private Point getDisplayPoint() {
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    private void getReelData() {
        AppUtils.enqueueIfOnline(reelDataCall, new ResponseCallback(this, 25), null);
    }

    public static void requestReelData(ExoPlayerRecyclerView view, Reel reel) {
        // Each call builds a fresh Retrofit Call, so the comparison normally differs: the older
        // request is cancelled and the new one is enqueued through getReelData.
        Call call = view.reelDataCall = ApiClient.getApiService().getReelData(reel.getId());
        Call lastCall = view.lastReelDataCall;
        if (call != lastCall) {
            if (lastCall != null) {
                lastCall.cancel();
            }
            view.lastReelDataCall = view.reelDataCall;
            view.getReelData();
        }
    }



    /**
     * Chooses the more visible of the first two visible items, or -1 when the layout manager
     * reports no visible item.
     */
    private int getTargetPositionWhenIsNotEndOfList() {
        int first = ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition();
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // When three or more items are visible, only the first and the one after it are compared.
        if (last - first > 1) last = first + 1;
        // E.g. first 3 shows 400 px and item 4 shows 1000 px, so 4 wins; on a tie the later item
        // wins, and when only one item is visible it is returned.
        return first >= 0 && last >= 0 ? first == last
                || getChildVisibleOffset(first) > getChildVisibleOffset(last) ? first : last : -1;
    }

    public static int findTargetPosition(ExoPlayerRecyclerView view) {
        return view.getTargetPositionWhenIsNotEndOfList();
    }

    public final int getChildVisibleOffset(int position) {
        int firstVisible = ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition();
        // The child index is the adapter position minus the first visible position; a missing
        // child counts as 0 visible pixels.
        View v = getChildAt(position - firstVisible);
        if (v == null) return 0;
        int[] location = new int[2];
        v.getLocationInWindow(location);
        // location[1] is the child's top in the window. With displayHeight 2000, a top of -500
        // gives 1500 visible and a top of 1200 gives 800.
        return location[1] < 0 ? location[1] + displayHeight : displayHeight - location[1];
    }

    /**
     * Scrolls to the given reel on the next frame, when the current one has ended.
     */
    public final void playNextReel(int position) {
        // Posting defers the TaskRunnable until the view's message queue runs it, not during the
        // current callback.
        post(new TaskRunnable(position, this));
    }

    public final void resumePlayer() {
        // The getPlayWhenReady checks make resumePlayer and pausePlayer safe to call repeatedly.
        if (player != null && !player.getPlayWhenReady()) player.play();
    }

    public final void pausePlayer() {
        if (player != null && player.getPlayWhenReady()) player.pause();
    }

    public final void attachPlayerToCurrent(boolean isScrolledDown, boolean isPlayerAttached) {
        resumePlayer();
        // A scroll to the bottom always targets the last reel; otherwise the most visible item is
        // chosen.
        int targetPos = isScrolledDown ? (reels.size() - 1) : getTargetPositionWhenIsNotEndOfList();
        // Rebinding happens only when the target differs from the current reel, or when
        // isPlayerAttached forces it for the same position.
        if (targetPos != -1 && (targetPos != playPosition || isPlayerAttached)) {
            playPosition = targetPos;
            // Hide old child while we swap
            if (playerView != null) {
                playerView.setVisibility(View.INVISIBLE);
                ViewGroup parent = (ViewGroup) playerView.getParent();
                if (parent != null) {
                    int idx = parent.indexOfChild(playerView);
                    if (idx >= 0) {
                        parent.removeViewAt(idx);
                        playerAttached = false;
                        if (overlayView != null) {
                            overlayView.setOnClickListener(null);
                        }
                    }
                }
            }

            // If the target child is not laid out or carries no ReelViewHolder tag, playPosition
            // goes back to -1 so a later call does not treat it as already attached.
            View targetView = getChildAt(playPosition - ((LinearLayoutManager) Objects.requireNonNull(getLayoutManager())).findFirstVisibleItemPosition());
            ReelViewHolder holder = targetView != null ? (ReelViewHolder) targetView.getTag() : null;
            if (holder == null) {
                playPosition = -1;
                return;
            }



            // Cache holder views
            host = holder.activity;
            coverImage = holder.pauseIcon;
            overlayView = holder.itemView;
            controlsContainer = holder.playerContainer;
            // The old seek listener is detached from the previous holder's time bar so that bar no
            // longer drives the player.
            if (timeBar != null && seekListener != null) timeBar.removeListener(seekListener);
            timeBar = holder.progressBar;
            usernameText = holder.sharesCountView;
            positionText = holder.viewsCountView;
            captionText = holder.likesCountView;
            viewCountText = holder.commentCountView;
            muteButton = holder.coverView;

            // Attach the shared player to the PlayerView
            playerView.setPlayer(player);

            // Build MediaItem
            if (playPosition != -1 && playPosition < reels.size()) {
                Reel reel = reels.get(playPosition);
                if (reel != null) {
                    String url = reel.getVideoUrl();
                    if (url != null) {
                        // Prepare with a cache key so cached data can be reused
                        String cacheKey = buildReelCacheKey(reel);
                        // The MediaItem carries the reel's cache key, so bytes the preloader wrote
                        // are reused instead of fetched again.
                        preparePlayer(player, url, cacheKey);
                        if (player != null) player.setPlayWhenReady(true);

                        // Delayed preload of the next reel, then prewarm the following ones
                        scheduleDelayedPreload(playPosition + 1);
                        preloadReels(playPosition + 1);
                    }
                }
            }

            // Listen for seeks on the time bar
            seekListener = new PlayerSeekListener(this);
            timeBar.addListener(seekListener);


            Setting globalSetting = AppDataUtils.getSetting();
            viewRequestTime = globalSetting.getReelsViewRequestTime();
            viewRequestEnabled = globalSetting.isReelsViewRequestStatus();
            // Each attach adds 1 to the shared count. E.g. with request count 3 and show count 5,
            // the ad is loaded once the count reaches 3; once it reaches 5 the reel is paused, the
            // secondary player stopped and ad playback started.
            if (advertiseActive) {
                advertiseCounter.count++;
                if (advertiseCounter.count >= getAdvertiseToCallRequestCount())
                    ((ReelsActivity) host).loadAdvertise(false);
                if (advertiseCounter.count >= getAdvertiseShowCount()) {
                    pausePlayer();
                    if (secondaryPlayer != null) secondaryPlayer.stop();
                    ((ReelsActivity) host).startAdPlayback();
                }
            }
        }
    }


    public static void preparePlayer(SimpleExoPlayer player, String videoUrl, String cacheKey) {
        // A null or empty URL leaves the player as it is.
        if (videoUrl == null || videoUrl.isEmpty()) return;

        try {
            MediaItem mediaSource = PlaybackQueueManager.getInstance().buildMediaItem(Uri.parse(videoUrl), cacheKey, null);
            if (player != null) {
                ImmutableList<MediaItem> item = ImmutableList.of(mediaSource);
                // setMediaItems with resetPosition true replaces the playlist and starts the new
                // reel from the beginning before prepare.
                player.setMediaItems(item, true);
                player.prepare();
            }
        } catch (Exception e) {
            // A failure while building or setting the item is reported with its URL and not
            // thrown, so the list stays usable.
            Sentry.captureException(new Exception("Failed to prepare player with url=" + videoUrl, e));
        }
    }

    public static boolean isRetryableError(ExoPlayerRecyclerView view, IOException e) {
        // Only HTTP status errors can be retried; any other IOException returns false. The view
        // argument is not used.
        if (!(e instanceof HttpDataSource.InvalidResponseCodeException)) return false;

        HttpDataSource.InvalidResponseCodeException responseError = (HttpDataSource.InvalidResponseCodeException) e;
        int responseCode = responseError.responseCode;

        // Retry 416 by default
        boolean isRetryableResponse = responseCode == 416;

        // Also retry 500
        if (responseCode == 500) isRetryableResponse = true;

        // Retry invalid range error
        Map<String, List<String>> headers = responseError.headerFields;
        String range = null;
        if (headers != null) {
            List<String> v = headers.get("Content-Range");
            if (v == null) v = headers.get("content-range");
            if (v != null && !v.isEmpty()) {
                range = v.get(0);
            }
        }
        boolean isInvalidRange = range != null && range.startsWith("bytes */");
        if (isInvalidRange) {
            isRetryableResponse = true;
        }
        return isRetryableResponse;
    }

    /**
     * Reports a failed load to Sentry together with the requested URL.
     */
    public static void logLoadError(IOException error, LoadEventInfo info) {
        // The URI from the load info is the fallback; each branch prefers the exception's own data
        // spec when it has one.
        Uri uri = info.dataSpec != null ? info.dataSpec.uri : null;
        // InvalidResponseCodeException is a subclass of HttpDataSourceException, so it is checked
        // first to keep the status code and headers in the report.
        if (error instanceof HttpDataSource.InvalidResponseCodeException) {
            HttpDataSource.InvalidResponseCodeException responseError = (HttpDataSource.InvalidResponseCodeException) error;
            uri = responseError.dataSpec != null ? responseError.dataSpec.uri : uri;
            Exception exc = new Exception(
                    "HTTP " + responseError.responseCode + " url=" + uri + " headers=" + responseError.headerFields,
                    responseError
            );
            Sentry.captureException(exc);
        } else if (error instanceof HttpDataSource.HttpDataSourceException) {
            HttpDataSource.HttpDataSourceException httpError = (HttpDataSource.HttpDataSourceException) error;
            uri = httpError.dataSpec != null ? httpError.dataSpec.uri : uri;
            Exception exc = new Exception(
                    "HttpDataSourceException type=" + httpError.type + " url=" + uri,
                    httpError
            );
            Sentry.captureException(exc);
        } else if (error instanceof DataSourceException) {
            DataSourceException dataSourceError = (DataSourceException) error;
            Exception exc = new Exception(
                    "DataSourceException reason=" + dataSourceError.reason + " url=" + uri,
                    dataSourceError
            );
            Sentry.captureException(exc);
        } else {
            Exception exc = new Exception("Load error url=" + uri, error);
            Sentry.captureException(exc);
        }
    }

    // Preloads the reel at the given index after a short delay

    public final void scheduleDelayedPreload(int index) {
        // Out-of-range indexes and null reels are ignored, so callers may pass playPosition + 1 at
        // the end of the list.
        if (index < 0 || index >= reels.size()) return;

        Reel next = reels.get(index);
        if (next == null) return;

        // 2 MB is 2,097,152 bytes, a lower bar than the 3 MB used by preloadReels.
        int MIN_CACHE_SIZE = 2 * 1024 * 1024; // 2MB
        SimpleCache mediaCache = MyApplication.instance.mediaCache;

        long cached = 0;
        for (Object span : mediaCache.getCachedSpans(buildReelCacheKey(next)))
            cached += ((CacheSpan) span).length;

        // Nothing is scheduled if the reel already has enough cached or if this index is the one
        // recorded in preloadIndex.
        if (cached >= MIN_CACHE_SIZE || index == preloadIndex) return;

        // Cancel any existing delayed preload
        if (pendingSeekRunnable != null) {
            mainHandler.removeCallbacks(pendingSeekRunnable);
        }

        // Schedule new preload with 150ms delay to prevent rapid-fire during scrolling
        pendingSeekRunnable = new ReelPreloadRunnable(this, index);

        // Only the latest request survives the 150 ms wait, because each call removes the previous
        // runnable before posting its own.
        mainHandler.postDelayed(pendingSeekRunnable, 150);
    }

    public final void toggleMute() {
        if (player == null) return;
        // toggle global mute via volume scaler
        boolean newMuted = !(player.getVolume() == 0f);
        if (newMuted) {
            player.setVolume(0f);
            // Update reel data
            setReelsMuteFlag(true);
            // Update UI
            muteButton.setImageDrawable(MyApplication.appContext.getDrawable(R.drawable.icon_shorts_mute));
        } else {
            player.setVolume(1f);
            // Update reel data
            setReelsMuteFlag(false);
            // Update UI
            muteButton.setImageDrawable(MyApplication.appContext.getDrawable(R.drawable.icon_shorts_volume));
        }
    }

    /**
     * The mute state is copied to every reel in the current list.
     */
    private void setReelsMuteFlag(boolean mute) {
        for (Reel item : reels) {
            item.setMuted(mute);
        }
    }

    /**
     * The constructor calls these three setters with the reel settings from the database.
     */
    public void setAdvertiseActive(boolean advertiseActive) {
        this.advertiseActive = advertiseActive;
    }

    public void setAdvertiseShowCount(int advertiseShowCount) {
        this.advertiseShowCount = advertiseShowCount;
    }

    public void setAdvertiseToCallRequestCount(int advertiseToCallRequestCount) {
        this.advertiseToCallRequestCount = advertiseToCallRequestCount;
    }

}
