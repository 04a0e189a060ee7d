/*
 * Keeps the app's shared playback queue: a playlist of Track objects mirrored into an ExoPlayer's
 * media items, a user-added queue placed right after the current track, and a flat display list
 * with header rows for the queue screen. getInstance lazily creates the shared instance, and
 * buildPlayer assembles a player whose media sources pass through SchemeRoutingDataSource,
 * including a cached HTTP path that carries auth headers from stored user preferences. Methods
 * such as insertTrack, moveTrack, addTrackToQueue and resetPlayerQueue change playlist and the
 * player's item list at matching indices, so the two stay aligned. rebuildDisplayList then
 * regenerates displayItems from the current track, queuedTracks and trackList. resolveUri chooses
 * a local file, stream URL or path for each track, and postPlaybackState publishes progress
 * through the playbackProgress LiveData.
 */
package app.playback;

import com.google.android.exoplayer2.BasePlayer;


import app.brilavio.fragments.PlayerEventListener;

import app.ui.DownloadIndex;

import app.animation.ViewEffects;

import app.player.AboutUsLoader;
import app.player.AdsPlaybackController;
import app.player.SchemeRoutingDataSource;

import app.player2.ServiceHolder;

import app.callbacks.AppUtils;

import app.files.StorageUtils;

import app.query.AppQueries;

import app.ui2.TrackListLoader;

import app.tracklist.QueueAdapter;

import app.dialog2.ConfigurableDialog;

import app.actions.ActionCallback;

import app.model.ConfirmDialogConfig;
import app.models.DownloadProgress;


import com.google.common.collect.ImmutableList;



import androidx.recyclerview.widget.RecyclerView.Adapter;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.QueueListActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackList;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class PlaybackQueueManager {
    /**
     * Shared instance, created by the first getInstance call; because it is a public static field,
     * code that reads it directly can still find it null.
     */
    public static PlaybackQueueManager instance;
    /**
     * Number of missing-download-file lookups in resolveUri after which the download sync is
     * marked incomplete; read once in the constructor, with 3 used when no sync settings are
     * available.
     */
    public final int retryThreshold;
    /**
     * Holds the latest DownloadProgress set by postPlaybackState; clearPlaybackState resets it to
     * null.
     */
    public final MutableLiveData playbackProgress;
    /**
     * Rows for the queue screen as built by rebuildDisplayList: header Track objects mixed with
     * real tracks.
     */
    public final ArrayList displayItems;
    /**
     * Tracks the user added to the queue, in queue order; addTrackToQueue and insertTrackRelative
     * put the same copies into playlist after the current track.
     */
    public final ArrayList queuedTracks;
    /**
     * Playback order; entry i is meant to match media item i in player, and every insert or move
     * here is applied at the same index on both.
     */
    public final ArrayList playlist;
    public final ViewEffects viewEffects = new ViewEffects(13);
    public final DownloadIndex syncTask = new DownloadIndex();
    /**
     * Display-list position of the current-track row; position 0 holds the first header, and
     * isPositionValid and rebuildDisplayList both compute the other header positions from this
     * value.
     */
    public final int headerIndex = 1;
    /**
     * Queue additions allowed to a non-premium user, compared with MyApplication.instance.counter
     * in canPlayTrack.
     */
    public final int freeTrialLimit = 3;
    public TrackList trackList = new TrackList();
    public SimpleExoPlayer player = null;
    /**
     * Cache for getCurrentTrack; setTrackList and clearPlaylist set it to null so the next read
     * takes the track at currentIndex again.
     */
    public Track currentTrack = null;
    public boolean isSyncing = false;
    /**
     * Returned by getActivePlayer only while player is null.
     */
    public SimpleExoPlayer fallbackPlayer;
    public QueueListActivity queueActivity;
    public BottomPlayer adProvider;
    public boolean isAutoPlayEnabled;
    public boolean isRepeatOne;
    public Long lastSeekTime;
    public Long lastPlayTime;
    public int lastPlayedIndex;
    public String pendingTrackId;
    public Track lastTrack;
    public List<net.welretro.android.struct.PlayerLimitationData> trackItems;
    public CountDownTimer timer;
    public BaseActivity baseActivity;
    public PlayerEventListener playerListener;
    public AdsPlaybackController adConfig;
    public AdToastTimer playbackStateHolder;
    public QueueAdapter queueListener;
    /**
     * Index into playlist used by getTrackAtCurrentIndex and by setTrackList to decide where
     * queued tracks are inserted.
     */
    public int currentIndex;
    public int pendingIndex;
    public boolean isRepeating;
    public boolean isLoading;
    public boolean isMuted;
    public boolean isAdLoading;
    public boolean isSeeking;
    public int seekCount;
    public int savedPosition;
    public String lastError;
    public boolean isShuffleEnabled;
    public boolean isSeekingBack;
    /**
     * Counts resolveUri calls that found a stored download path whose file no longer exists;
     * nothing in this class resets it.
     */
    public int failureCount;
    public boolean isStopped;
    public boolean isPrepared;
    public String pendingUrl;
    public boolean shouldResume;
    public int retryCount;
    public boolean isPlaying;
    /**
     * Zero means no index is pinned; see isPinnedIndex.
     */
    public int pinnedIndex;
    public boolean isDirty;
    public String token;
    public int loopCount;
    public boolean isHeaderVisible;
    public ServiceHolder queueAdapter;
    public PlayerActivity playerActivity;
    public int errorCount;

    public PlaybackQueueManager() {
        // The application instance is read here but not stored.
        MyApplication application = MyApplication.instance;
        this.lastError = "";
        this.lastPlayTime = this.lastSeekTime = 0L;
        this.queuedTracks = new ArrayList();
        this.displayItems = new ArrayList();
        this.playlist = new ArrayList();
        this.isDirty = false;
        // Minus one means no track has been played yet.
        this.lastPlayedIndex = -1;
        this.pendingIndex = -1;
        this.failureCount = 0;
        // Falls back to 3 when getSyncDownloadSettings returns null.
        this.retryThreshold = AppQueries.getSyncDownloadSettings() != null ? AppQueries.getSyncDownloadSettings().getRetryThreshold() : 3;
        this.playbackProgress = new MutableLiveData();
        // stopPlaybackService overwrites this flag when it stops a running service.
        this.shouldResume = true;
    }

    /**
     * Asks ActivityManager for running services and compares each class name with
     * AudioPlayerService; returns false when none matches.
     */
    public static boolean isServiceRunning() {
        for (ActivityManager.RunningServiceInfo it : ((ActivityManager) MyApplication.appContext.getSystemService("activity")).getRunningServices(Integer.MAX_VALUE)) {
            if (AudioPlayerService.class.getName().equals(it.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new SimpleExoPlayer on each call. One media source factory uses a plain
     * DefaultDataSourceFactory; the other reads through MyApplication's mediaCache, using file
     * reads for cached data and an HTTP source with request headers for upstream.
     * SchemeRoutingDataSource receives both factories and is installed as the builder's media
     * source factory.
     */
    public static SimpleExoPlayer buildPlayer() {
        Context context = MyApplication.appContext;
        DefaultDataSourceFactory cacheFactory = new DefaultDataSourceFactory(context);
        DefaultMediaSourceFactory cacheDataFactory = new DefaultMediaSourceFactory(cacheFactory);
        CacheDataSource.Factory defaultDataFactory = new CacheDataSource.Factory();
        defaultDataFactory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
        defaultDataFactory.setCache(MyApplication.instance.mediaCache);
        Context context2 = MyApplication.appContext;
        // Headers are read from preferences at build time, so a player built before login carries
        // none until it is rebuilt.
        DefaultHttpDataSource.Factory requestConfig = createRequestHeaders();
        defaultDataFactory.setUpstreamDataSourceFactory(new DefaultDataSourceFactory(context2, requestConfig));
        // On a cache read error the cache source bypasses the cache and continues from upstream
        // instead of failing the load.
        defaultDataFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        DefaultMediaSourceFactory defaultDataSourceFactory = new DefaultMediaSourceFactory(defaultDataFactory);
        SchemeRoutingDataSource schemeRoutingDataSourceFactory = new SchemeRoutingDataSource(cacheDataFactory, defaultDataSourceFactory);
        DefaultTrackSelector generator = new DefaultTrackSelector(context);
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // Moves codec buffer queueing onto separate threads, an experimental ExoPlayer option.
        renderersFactory.experimentalSetAsynchronousBufferQueueingEnabled(true);
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context, renderersFactory);
        builder.setMediaSourceFactory(schemeRoutingDataSourceFactory);
        // The load control keeps between 30 and 60 seconds of media buffered, starts playback once
        // 5 seconds are buffered and needs 15 seconds after a rebuffer; with time prioritized,
        // those duration targets take precedence over the allocator's byte limit.
        DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
        // The builder checks the buffer values (5000, 15000, 30000, 60000) against each other.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setAllocator(allocator)
                .setBufferDurationsMs(30000, 60000, 5000, 15000)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build();
        builder.setLoadControl(loadControl);
        // Pauses playback when the audio output becomes noisy, for example when headphones are
        // unplugged.
        builder.setHandleAudioBecomingNoisy(true);
        // Holds wake and Wi-Fi locks while playing so streaming continues with the screen off.
        builder.setWakeMode(C.WAKE_MODE_NETWORK);
        builder.setTrackSelector(generator);
        AudioAttributes audioConfig = new AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build();
        // Passing true lets the player request and react to audio focus itself.
        builder.setAudioAttributes(audioConfig, true);
        return builder.build();
    }

    /**
     * Creates a new Track from the original's fields, with three flags passed as false and one
     * passed as true in place of the original's values. Queue methods store this copy, so lookups
     * in queuedTracks must use the copy rather than the original.
     */
    public static Track copyTrack(Track originalTrack) {
        return new Track(originalTrack.getId(), originalTrack.getTitle(), originalTrack.getImage(), originalTrack.getImageLarge(), originalTrack.isDemo(), originalTrack.getTrackLyrics(), originalTrack.getAddOn(), originalTrack.getTrackLimit(), originalTrack.getMp3s(), originalTrack.getArtists(), false, false, false, originalTrack.getPath(), originalTrack.getTime(), originalTrack.getDownloadTitle(), originalTrack.getDownloadListTitle(), originalTrack.getBackgroundColor(), originalTrack.isDownloadable(), true, originalTrack.hasAdBreak(), originalTrack.isBrilavio());
    }

    /**
     * Builds the HTTP factory used as the cache's upstream: cross-protocol redirects allowed, 15
     * second connect and 30 second read timeouts, and the app's user agent.
     */
    public static DefaultHttpDataSource.Factory createRequestHeaders() {
        DefaultHttpDataSource.Factory builder = new DefaultHttpDataSource.Factory();
        builder.setAllowCrossProtocolRedirects(true);
        builder.setUserAgent(MyApplication.instance.userAgent);
        builder.setConnectTimeoutMs(15000);
        builder.setReadTimeoutMs(30000);
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        // Auth headers are added only when a token exists and the user ID is not zero; otherwise
        // the map stays empty and requests go without them. A missing device token is sent as an
        // empty string.
        int userId = sharedPreferences.getInt("USER_ID", 0);
        String string = sharedPreferences.getString("TOKEN", null);
        String string2 = sharedPreferences.getString("USER_DEVICE_TOKEN", "");
        HashMap hashMap = new HashMap();
        if (string != null && userId != 0) {
            hashMap.put("authorization", string);
            hashMap.put("user-id", String.valueOf(userId));
            hashMap.put("device-token", string2);
        }
        // The previous header map is replaced, not merged.
        builder.setDefaultRequestProperties(hashMap);
        return builder;
    }

    public static PlaybackQueueManager getInstance() {
        // Creates the instance on the first call and returns the same one afterwards.
        if (instance == null) {
            instance = new PlaybackQueueManager();
        }
        return instance;
    }

    /**
     * With a track, the cache key is the URI string and the title is set as metadata. Without one,
     * trackId becomes the cache key and no metadata is set. In every case the media id is empty
     * and trackId is stored as the tag.
     */
    public static MediaItem buildMediaItem(Uri uri, String trackId, Track track) {
        MediaMetadata metadata;
        String cacheKey;
        if (track != null) {
            cacheKey = String.valueOf(uri);
            String title = track.getTitle();
            MediaMetadata.Builder builder = new MediaMetadata.Builder();
            builder.setTitle(title);
            metadata = builder.build();
        } else {
            cacheKey = trackId;
            metadata = null;
        }

        MediaItem.Builder builder2 = new MediaItem.Builder();
        builder2.setMediaId("");
        builder2.setUri(uri);
        builder2.setCustomCacheKey(cacheKey);
        builder2.setTag(trackId);
        if (metadata != null) {
            builder2.setMediaMetadata(metadata);
        }
        return builder2.build();
    }

    /**
     * Returns the stored streaming quality, or 96 when the key is absent; resolveUri passes it to
     * createTrackUrl.
     */
    public static int getStreamingQuality() {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        return sharedPreferences.getInt("STREAMING_QUALITY", Integer.parseInt("96"));
    }

    // True for the header rows and the current-track row of the display list.
    public final boolean isPositionValid(int position) {
        // With headerIndex 1 and three queued tracks, positions 0, 1, 2 and 6 (1 + 3 + 2) return
        // true, matching the layout from rebuildDisplayList. With an empty queue the first inner
        // comparison is against -1, which never matches, and position 2, the similar-tracks
        // header, is caught by the second.
        if (position != 0 && position != this.headerIndex) {
            ArrayList arrayList = this.queuedTracks;
            if (position != (!arrayList.isEmpty() ? this.headerIndex + 1 : -1)) {
                return position == (!arrayList.isEmpty() ? (this.headerIndex + arrayList.size()) + 2 : this.headerIndex + 1);
            }
            return true;
        }
        return true;
    }

    /**
     * Example: a non-premium user whose counter is 2 may add a track; at counter 3 this returns
     * false and callers show the limitation dialog.
     */
    public final boolean canPlayTrack() {
        SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        return sharedPreferences.getBoolean("IS_PREMIUM", false) || MyApplication.instance.counter < this.freeTrialLimit;
    }

    /**
     * True only for 0 through size - 1; an empty playlist rejects every index.
     */
    public final boolean isPlaylistIndexValid(int index) {
        if (index > -1) {
            ArrayList arrayList = this.playlist;
            if (!arrayList.isEmpty() && index < arrayList.size()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is stored only when the service is running; any exception from the check or the
     * stop is swallowed.
     */
    public final void stopPlaybackService(boolean shouldResume) {
        Intent intent = new Intent(MyApplication.appContext, AudioPlayerService.class);
        try {
            if (isServiceRunning()) {
                this.shouldResume = shouldResume;
                MyApplication.appContext.stopService(intent);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Removes from playlist and then inserts at to, so to refers to the list after removal. The
     * player performs the same single-item move, with the target clamped to its item count.
     * Example: 5 items, from 1, to 3 gives moveEnd 2 and newIndex min(3, 4) = 3, so item 1 moves
     * to 3. No player move happens when from is past the player's items or the target equals from.
     */
    public final void moveTrack(int from, int to, Track toTrack) {
        ArrayList arrayList = this.playlist;
        arrayList.remove(from);
        arrayList.add(to, toTrack);
        SimpleExoPlayer currentPlayer = this.player;
        if ((currentPlayer != null ? currentPlayer : null) != null) {
            if (currentPlayer == null) {
                currentPlayer = null;
            }
            currentPlayer.getClass();
            if (from != to) {
                int fromEnd = from + 1;
                int size = currentPlayer.getMediaItemCount();
                int moveEnd = Math.min(fromEnd, size);
                int newIndex = Math.min(to, size - (moveEnd - from));
                if (from < size) {
                    if (from != moveEnd) {
                        if (from != newIndex) {
                            currentPlayer.moveMediaItems(from, moveEnd, newIndex);
                        }
                    }
                }
            }
        }
    }

    /**
     * Both tracks must be present in queuedTracks. The target index is read before the removal, so
     * a track moved forward lands after its target: in [A, B, C], moving A onto C gives [B, C, A],
     * while moving C onto A gives [C, A, B].
     */
    public final void reorderTrack(Track fromTrack, Track toTrack, int from, int to) {
        moveTrack(from, to, fromTrack);
        ArrayList arrayList = this.queuedTracks;
        int indexOf = arrayList.indexOf(fromTrack);
        int indexOf2 = arrayList.indexOf(toTrack);
        arrayList.remove(indexOf);
        arrayList.add(indexOf2, fromTrack);
    }

    /**
     * Pauses whichever player getActivePlayer returns, the fallback player included.
     */
    public final void stopCurrentPlayback() {
        if (getActivePlayer() != null) {
            ((BasePlayer) getActivePlayer()).pause();
        }
    }

    /**
     * Only the main player is affected; the fallback player is left as it is.
     */
    public final void setPlayWhenReady(boolean playWhenReady) {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    /**
     * Tracks flagged as in the queue are skipped, so only plain list tracks are added to
     * trackList; playlist and the player's items are not changed here. The end flag controls
     * loadMoreIfNeeded.
     */
    public final void appendTracks(ArrayList tracksToAdd, boolean isEndOfList) {
        for (Track track : (ArrayList<Track>) tracksToAdd) {
            if (!track.isInQueue()) {
                this.trackList.getTracks().add(track);
            }
        }
        this.trackList.setEnd(isEndOfList);
        rebuildDisplayList();
        Adapter itemListener = this.queueListener;
        if (itemListener != null) {
            itemListener.notifyDataSetChanged();
        }
    }

    /**
     * Walks from the last window to the first so each removal leaves the indices still to visit
     * unchanged. An item is kept only when it is the same object the player reports as current.
     */
    public final void removeUnusedMediaItems() {
        SimpleExoPlayer currentPlayer = this.player;
        if ((currentPlayer != null ? currentPlayer : null) != null) {
            if (currentPlayer == null) {
                currentPlayer = null;
            }
            currentPlayer.getClass();
            for (int index = currentPlayer.getCurrentTimeline().getWindowCount() - 1; index >= 0; index--) {
                BasePlayer itemSource = this.player;
                if (itemSource == null) {
                    itemSource = null;
                }
                MediaItem mediaItem = itemSource.getMediaItemAt(index);
                BasePlayer activePlayer = this.player;
                if (activePlayer == null) {
                    activePlayer = null;
                }
                if (mediaItem != activePlayer.getCurrentMediaItem()) {
                    SimpleExoPlayer targetPlayer = this.player;
                    if (targetPlayer == null) {
                        targetPlayer = null;
                    }
                    targetPlayer.getClass();
                    targetPlayer.removeMediaItems(index, index + 1);
                }
            }
        }
    }

    public final void removeQueuedTrack(int index, Track track) {
        // The caller must pass an index inside queuedTracks; the track's flag must show it as
        // queued, or nothing is removed.
        if (index >= 0) {
            ArrayList arrayList = this.queuedTracks;
            if (!arrayList.isEmpty() && track.isInQueue()) {
                arrayList.remove(index);
            }
        }
    }

    /**
     * The TrackList object itself is kept and only its track list is emptied; setting currentTrack
     * to null makes the next getCurrentTrack read currentIndex again.
     */
    public final void clearPlaylist() {
        if (this.trackList.getTracks() != null) {
            this.trackList.getTracks().clear();
        }
        this.playlist.clear();
        this.queuedTracks.clear();
        this.displayItems.clear();
        this.currentTrack = null;
    }

    public final void clearPlaybackState() {
        MutableLiveData mutableLiveData = this.playbackProgress;
        // Nothing is posted when no progress has been published yet.
        if (mutableLiveData == null || mutableLiveData.getValue() == null) {
            return;
        }
        // Posts a completed state with zero progress before clearing the value, so observers see
        // the end of the track. It posts nothing unless the current track is a brilavio track.
        postPlaybackState(0, false, 0L, true);
        mutableLiveData.setValue(null);
    }

    /**
     * The controller is created once and points back to the shared instance; adProvider is fetched
     * again on each call.
     */
    public final void initAdConfig() {
        if (this.adConfig == null) {
            AdsPlaybackController controller = new AdsPlaybackController();
            controller.adWeight = 0.0F;
            controller.player = getInstance();
            controller.adRequested = false;
            controller.adsEnabled = false;
            this.adConfig = controller;
        }
        this.adProvider = BottomPlayer.getInstance();
    }

    /**
     * The queue list's name for toggleShuffle: its shuffle button (set up from isShuffleEnabled)
     * switches shuffle and, with true, the player screen's mode button follows.
     */
    public final void togglePlayback(ImageButton shuffleButton, boolean isPlayerActivity) {
        toggleShuffle(shuffleButton, isPlayerActivity);
    }

    /**
     * When shuffle is on, turning it off writes seed 0 and shows the off icon; otherwise shuffle
     * turns on. A new seed is then stored: floor(random * 9000000000) + 1000000000, which always
     * lies between 1000000000 and 9999999999, or 0 when shuffle is off. The call to requestAd then
     * reloads the list from page 0.
     */
    public final void toggleShuffle(ImageButton shuffleButton, boolean isPlayerActivity) {
        Drawable drawable;
        if (this.isShuffleEnabled) {
            SharedPreferences.Editor edit = MyApplication.appContext.getSharedPreferences("sharedPref", 0).edit();
            edit.putLong("shuffleSeed", 0L);
            edit.apply();
            this.isShuffleEnabled = false;
            drawable = MyApplication.appContext.getDrawable(R.drawable.ic_shuffle_off);
        } else {
            this.isShuffleEnabled = true;
            drawable = MyApplication.appContext.getDrawable(R.drawable.ic_shuffle_on);
        }
        shuffleButton.setImageDrawable(drawable);
        // The player screen's mode button is updated only when asked to and when that screen and
        // its button exist.
        if (isPlayerActivity) {
            PlayerActivity playerActivity = this.playerActivity;
            if ((playerActivity != null ? playerActivity.modeButton : null) != null) {
                (playerActivity != null ? playerActivity.modeButton : null).setImageDrawable(drawable);
            }
        }
        Long randomSeed = 0L;
        if (this.isShuffleEnabled) {
            randomSeed = Long.valueOf((long) Math.floor(Math.random() * 9000000000L) + 1000000000);
        }
        SharedPreferences.Editor edit2 = MyApplication.appContext.getSharedPreferences("sharedPref", 0).edit();
        edit2.putLong("shuffleSeed", randomSeed.longValue());
        edit2.apply();
        requestAd(null, true);
    }

    /**
     * Rebuilds playlist as the list's tracks with queued tracks inserted after currentIndex.
     * Example: 10 tracks, currentIndex 2 and 3 queued tracks gives queued tracks at 3 through 5
     * and list tracks 3 through 9 shifted to 6 through 12. currentIndex + 1 must not exceed the
     * number of list tracks.
     */
    public final void setTrackList(TrackList trackList) {
        this.currentTrack = null;
        ArrayList arrayList = this.playlist;
        arrayList.clear();
        arrayList.addAll(trackList.getTracks());
        if (!this.queuedTracks.isEmpty()) {
            arrayList.addAll(this.currentIndex + 1, this.queuedTracks);
        }
        this.trackList = trackList;
    }

    /**
     * Row 0 is always the currently-playing header and row 1 the current track, which may be null
     * if currentIndex is not a valid playlist index.
     */
    public final void rebuildDisplayList() {
        ArrayList arrayList = this.displayItems;
        arrayList.clear();
        String localizedString = AppUtils.getLocalizedString(R.string.currently_playing);
        Track track = new Track();
        track.setHeader(true);
        track.setShowDeleteQueues(false);
        track.setHeaderTitle(localizedString);
        arrayList.add(0, track);
        Track currentTrack = getCurrentTrack();
        int currentPosition = this.headerIndex;
        arrayList.add(currentPosition, currentTrack);
        ArrayList arrayList2 = this.queuedTracks;
        // With no queued tracks the similar-tracks header goes at 2 and the list's tracks start at
        // 3.
        if (arrayList2.isEmpty()) {
            int similarHeaderPosition = currentPosition + 1;
            int similarStart = currentPosition + 2;
            String localizedString2 = AppUtils.getLocalizedString(R.string.similar_tracks);
            Track track2 = new Track();
            track2.setHeader(true);
            track2.setShowDeleteQueues(false);
            track2.setHeaderTitle(localizedString2);
            this.displayItems.add(similarHeaderPosition, track2);
            this.displayItems.addAll(similarStart, getTrackListItems());
            return;
        }
        // Example with 3 queued tracks: queue header at 2, queued tracks at 3 to 5, queueEnd 5,
        // similar-tracks header at 6 and list tracks from 7. Only the queue header is set to show
        // the delete control.
        int queueHeaderPosition = currentPosition + 1;
        int queueEnd = arrayList2.size() + queueHeaderPosition;
        int similarHeaderPosition = queueEnd + 1;
        int similarStart = queueEnd + 2;
        String localizedString3 = AppUtils.getLocalizedString(R.string.play_queue_header);
        Track track3 = new Track();
        track3.setHeader(true);
        track3.setShowDeleteQueues(true);
        track3.setHeaderTitle(localizedString3);
        arrayList.add(queueHeaderPosition, track3);
        arrayList.addAll(currentPosition + 2, arrayList2);
        String localizedString4 = AppUtils.getLocalizedString(R.string.similar_tracks);
        Track track4 = new Track();
        track4.setHeader(true);
        track4.setShowDeleteQueues(false);
        track4.setHeaderTitle(localizedString4);
        this.displayItems.add(similarHeaderPosition, track4);
        this.displayItems.addAll(similarStart, getTrackListItems());
    }

    /**
     * Shown on the queue screen while it is alive, otherwise on the main activity; the action
     * callback is built with this manager and the code 20.
     */
    public final void showLimitationDialog() {
        new ConfigurableDialog(AppUtils.isActivityAlive(this.queueActivity) ? this.queueActivity : MyApplication.instance.mainActivity,
                new ConfirmDialogConfig(AppUtils.getLocalizedString(R.string.free_track_limit_title), AppUtils.getLocalizedString(R.string.free_track_limit_message), AppUtils.getLocalizedString(R.string.brilavio_plus_button), AppUtils.getLocalizedString(R.string.cancel), R.drawable.ic_brilavio_card, true),
                new ActionCallback(this, 20)).show();
    }

    public final void postPlaybackState(int adm, boolean isPlaying, long positionMs, boolean isCompleted) {
        // Progress is published only for brilavio tracks.
        if (getTrackAtCurrentIndex() == null || !getTrackAtCurrentIndex().isBrilavio()) {
            return;
        }
        DownloadProgress progress = new DownloadProgress();
        progress.id = getTrackAtCurrentIndex().getId();
        progress.playing = isPlaying;
        MutableLiveData value = this.playbackProgress;
        // Passing -1 keeps the previously published progress value; for example, a stored progress
        // of 40 stays 40 while the playing flag and position are updated. If nothing was published
        // before, -1 is stored as it is.
        if (adm == -1 && value.getValue() != null) {
            adm = ((DownloadProgress) value.getValue()).progress;
        }
        progress.progress = adm;
        progress.positionMs = positionMs;
        progress.isCompleted = isCompleted;
        value.setValue(progress);
    }

    /**
     * Detaches and forgets the event listener, empties the player and reloads every playlist track
     * as a media item. Integer.MAX_VALUE serves as the end index and the append position, which
     * the player clamps to its item count.
     */
    public final void resetPlayerQueue() {
        SimpleExoPlayer currentPlayer = this.player;
        if ((currentPlayer != null ? currentPlayer : null) != null) {
            PlayerEventListener listener = this.playerListener;
            if (listener != null) {
                (currentPlayer == null ? null : currentPlayer).removeListener(listener);
                this.playerListener = null;
            }
        }
        SimpleExoPlayer playerToClear = this.player;
        if (playerToClear == null) {
            playerToClear = null;
        }
        playerToClear.getClass();
        playerToClear.removeMediaItems(0, Integer.MAX_VALUE);
        ArrayList mediaItems = toMediaItems(this.playlist);
        SimpleExoPlayer playerToFill = this.player;
        if (playerToFill != null) {
            playerToFill.addMediaItems(Integer.MAX_VALUE, mediaItems);
        }
    }

    /**
     * prepare is called after inserting so the player loads the new items.
     */
    public final void insertMediaItems(int position, ArrayList mediaItems) {
        SimpleExoPlayer currentPlayer = this.player;
        if ((currentPlayer != null ? currentPlayer : null) != null) {
            (currentPlayer == null ? null : currentPlayer).addMediaItems(position, mediaItems);
            SimpleExoPlayer preparedPlayer = this.player;
            if ((preparedPlayer != null ? preparedPlayer : null) != null) {
                (preparedPlayer != null ? preparedPlayer : null).prepare();
            }
        }
    }

    /**
     * The same index is used for playlist and the player, keeping both aligned; the media item
     * gets its URI from resolveUri, so a missing download file is counted there too.
     */
    public final void insertTrack(int targetIndex, Track trackToInsert) {
        ArrayList musicSource = this.playlist;
        musicSource.add(targetIndex, trackToInsert);
        SimpleExoPlayer currentPlayer = this.player;
        if ((currentPlayer != null ? currentPlayer : null) != null) {
            if (currentPlayer == null) {
                currentPlayer = null;
            }
            MediaItem mediaItem = buildMediaItem(resolveUri(trackToInsert), String.valueOf(trackToInsert.getId()), trackToInsert);
            currentPlayer.getClass();
            currentPlayer.addMediaItems(targetIndex, ImmutableList.of(mediaItem));
        }
    }

    /**
     * Nothing happens without a track or a player. Adding is refused with a toast when the current
     * track is not online, and gated by canPlayTrack. The copy goes after the existing queued
     * tracks: with the current track at playlist index 4 and 2 tracks already queued, it goes to
     * playlist index 7 and queue index 2. Each accepted addition increments the shared counter.
     */
    public final void addTrackToQueue(Track track) {
        if (track != null) {
            SimpleExoPlayer currentPlayer = this.player;
            SimpleExoPlayer playerToUse = (currentPlayer != null ? currentPlayer : null) != null ? this.player : null;
            if (playerToUse != null) {
                boolean isOnline = getCurrentTrack().isOnline();
                if (isOnline) {
                    int localizedString = MyApplication.instance.counter;
                    if (canPlayTrack()) {
                        showToast(AppUtils.formatString(R.string.added_in_queue_name, track.getTitle()));
                        int size = this.queuedTracks.size();
                        Track copiedTrack = copyTrack(track);
                        this.queuedTracks.add(size, copiedTrack);
                        insertTrack(this.playlist.indexOf(getCurrentTrack()) + size + 1, copiedTrack);
                        MyApplication.instance.counter = localizedString + 1;
                    } else {
                        showLimitationDialog();
                    }
                    // The display list is rebuilt only while the queue screen is alive, whether or
                    // not the track was added.
                    if (AppUtils.isActivityAlive(this.queueActivity)) {
                        rebuildDisplayList();
                        Adapter itemListener = this.queueListener;
                        if (itemListener != null) {
                            itemListener.notifyDataSetChanged();
                        }
                    }
                } else {
                    showToast(AppUtils.getLocalizedString(R.string.make_track_offline));
                }
            }
        }
    }

    /**
     * Uses the queue screen when it is alive, otherwise the main activity.
     */
    public final void showToast(String message) {
        AppUtils.showToast(AppUtils.isActivityAlive(this.queueActivity) ? this.queueActivity : MyApplication.instance.mainActivity, message);
    }

    /**
     * The caller gives the playlist index; the queue position is just after or at neighborTrack,
     * so neighborTrack should be present in queuedTracks. The display list is rebuilt even when
     * the limit dialog is shown, but the adapter is not notified here.
     */
    public final void insertTrackRelative(Track track, Track neighborTrack, int playlistIndex, boolean insertAfter) {
        int localizedString = MyApplication.instance.counter;
        if (canPlayTrack()) {
            Track copiedTrack = copyTrack(track);
            showToast(AppUtils.formatString(R.string.added_in_queue_name, copiedTrack.getTitle()));
            insertTrack(playlistIndex, copiedTrack);
            int indexOf = this.queuedTracks.indexOf(neighborTrack);
            this.queuedTracks.add(insertAfter ? indexOf + 1 : indexOf, copiedTrack);
            MyApplication.instance.counter = localizedString + 1;
        } else {
            showLimitationDialog();
        }
        rebuildDisplayList();
    }

    /**
     * Loads a page of tracks through the shared TrackListLoader, not an ad. isAdLoading blocks
     * reentry; nothing here sets it back to false, so further calls return early until it is
     * cleared. A reset starts again from page 0, and the AboutUsLoader set as callback receives
     * this manager, the reset flag and the progress view.
     */
    public final void requestAd(View view, boolean isSwipeOrAppInit) {
        if (this.isAdLoading) {
            return;
        }
        this.isAdLoading = true;
        AppUtils.setProgressVisible(view, true);
        TrackListLoader loader = TrackListLoader.getInstance();
        MyApplication application = MyApplication.instance;
        loader.getClass();
        if (isSwipeOrAppInit) {
            loader.page = 0;
        }
        loader.prepare();
        AboutUsLoader taskAdLoader = new AboutUsLoader();
        taskAdLoader.queueManager = this;
        taskAdLoader.isReset = isSwipeOrAppInit;
        taskAdLoader.loader = loader;
        taskAdLoader.progressView = view;
        loader.callback = taskAdLoader;
    }

    /**
     * Loads more when the list is not at its end and 15 or fewer tracks remain after the player's
     * current window: with 40 tracks, index 25 leaves 15 and triggers a load, while index 24
     * leaves 16 and does not. Without a player the index is -1, so only playlists of 14 or fewer
     * tracks trigger.
     */
    public final void loadMoreIfNeeded() {
        boolean z = false;
        if (!this.trackList.isEnd() && this.playlist.size() - getCurrentWindowIndex() <= 15) {
            z = true;
        }
        if (z) {
            requestAd(null, false);
        }
    }

    /**
     * Builds one media item per track in order, each with its URI from resolveUri.
     */
    public final ArrayList toMediaItems(List tracks) {
        ArrayList arrayList = new ArrayList();
        Iterator it = tracks.iterator();
        while (it.hasNext()) {
            Track track = (Track) it.next();
            arrayList.add(buildMediaItem(resolveUri(track), String.valueOf(track.getId()), track));
        }
        return arrayList;
    }

    /**
     * Does nothing without a player screen. Hides its sleep timer text and a text view looked up
     * on baseActivity, then resets both icon views to the cover drawable; each view is skipped
     * when missing.
     */
    public final void hidePlayerViews() {
        PlayerActivity playerActivity = this.playerActivity;
        if (playerActivity != null) {
            View view = playerActivity.sleepTimerText;

            BaseActivity activity = this.baseActivity;
            TextView textView = activity != null ? (TextView) activity.findViewById(2131363605) : null;
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }

            ImageView artworkView = this.playerActivity.sleepTimerIcon;
            ImageView secondaryArtworkView = activity != null ? (ImageView) activity.findViewById(2131362526) : null;

            if (artworkView != null) {
                artworkView.setImageResource(R.drawable.brilavio_cover_cropped_border);
            }
            if (secondaryArtworkView != null) {
                secondaryArtworkView.setImageResource(R.drawable.brilavio_cover_cropped_border);
            }
        }
    }

    /**
     * Prefers the main player; returns the fallback player only when the main one is null, and
     * null when both are.
     */
    public final ExoPlayer getActivePlayer() {
        SimpleExoPlayer currentPlayer = this.player;
        if ((currentPlayer != null ? currentPlayer : null) != null) {
            if (currentPlayer != null) {
                return currentPlayer;
            }
            return null;
        }
        SimpleExoPlayer backupPlayer = this.fallbackPlayer;
        if (backupPlayer != null) {
            return backupPlayer;
        }
        return null;
    }

    /**
     * Minus one when no player exists, a value loadMoreIfNeeded relies on.
     */
    public final int getCurrentWindowIndex() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            return currentPlayer.getCurrentWindowIndex();
        }
        return -1;
    }

    /**
     * Returns the player's getDuration value, or 0 without a player.
     */
    public final long getCurrentPosition() {
        SimpleExoPlayer currentPlayer = this.player;
        if ((currentPlayer != null ? currentPlayer : null) != null) {
            return (currentPlayer != null ? currentPlayer : null).getDuration();
        }
        return 0L;
    }

    /**
     * Returns the playlist index of the first track flagged as queued, or -1 when none is flagged.
     */
    public final int indexOfQueuedTrack() {
        Iterator it = this.playlist.iterator();
        while (it.hasNext()) {
            Track track = (Track) it.next();
            if (track.isInQueue()) {
                return this.playlist.indexOf(track);
            }
        }
        return -1;
    }

    // Plays the downloaded file when present; otherwise streams and, after repeated misses, marks the download sync as incomplete.
    public final Uri resolveUri(Track track) {
        // A demo track streams even when its file exists. Each lookup of a missing file adds to
        // failureCount; with a threshold of 3 the third miss clears the completed flag and
        // schedules a sync, and because the count is not reset, every later miss does so again.
        // With no stored path, online tracks stream and others play from their own path.
        String storedDownloadPath = StorageUtils.getStoredDownloadPath(track.getId());
        if (storedDownloadPath != null) {
            File demoFinalFile = new File(storedDownloadPath);
            if (demoFinalFile.exists()) {
                if (track.isDemo()) {
                    storedDownloadPath = track.createTrackUrl("stream", getStreamingQuality());
                }
            } else {
                storedDownloadPath = track.createTrackUrl("stream", getStreamingQuality());
                this.failureCount++;
                if (this.failureCount >= this.retryThreshold) {
                    this.viewEffects.getClass();
                    SharedPreferences.Editor edit = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
                    edit.putBoolean("isSyncDownloadCompleted", false);
                    edit.apply();
                    this.syncTask.scheduleSync();
                }
            }
        } else if (track.isOnline()) {
            storedDownloadPath = track.createTrackUrl("stream", getStreamingQuality());
        } else {
            storedDownloadPath = track.getPath();
        }
        return Uri.parse(storedDownloadPath);
    }

    /**
     * Reads the track at currentIndex once and keeps it until cleared; returns null when
     * currentIndex is outside playlist.
     */
    public final Track getCurrentTrack() {
        if (this.currentTrack == null) {
            this.currentTrack = getTrackAtCurrentIndex();
        }
        return this.currentTrack;
    }

    /**
     * Matches on track id rather than object identity, so a copied track with the same id counts;
     * returns the first matching index or -1. A current track must exist.
     */
    public final int indexOfCurrentTrack(ArrayList allTracks) {
        Iterator it = allTracks.iterator();
        while (it.hasNext()) {
            Track track = (Track) it.next();
            if (track.getId() == getCurrentTrack().getId()) {
                return allTracks.indexOf(track);
            }
        }
        return -1;
    }

    /**
     * Returns a new empty list when trackList, its tracks or their contents are missing; otherwise
     * returns the list trackList gives.
     */
    public final ArrayList getTrackListItems() {
        TrackList tracks = this.trackList;
        if (tracks == null || tracks.getTracks() == null || this.trackList.getTracks().isEmpty()) {
            return new ArrayList();
        }
        return (ArrayList) this.trackList.getTracks();
    }

    /**
     * Null whenever currentIndex is negative, past the end, or the playlist is empty.
     */
    public final Track getTrackAtCurrentIndex() {
        if (isPlaylistIndexValid(this.currentIndex)) {
            return (Track) this.playlist.get(this.currentIndex);
        }
        return null;
    }

    /**
     * With pinnedIndex 0 every index returns false, so index 0 can never be pinned.
     */
    public final boolean isPinnedIndex(int index) {
        int pinned = this.pinnedIndex;
        return pinned != 0 && index == pinned;
    }

    /**
     * Marks the queue as changed since the player last read it.
     */
    public void markChanged(boolean changed) {
        this.isDirty = changed;
    }
}
