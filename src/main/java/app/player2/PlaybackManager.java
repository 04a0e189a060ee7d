/*
 * Holds the app's single playback state, reached through getInstance, and drives an ExoPlayer
 * built by buildPlayer. Tracks live in playlist, and loadTracks turns them into media items
 * appended to the player in the same order, so currentIndex is read as an index into both by
 * getCurrentTrack and shuffleQueue. stop rebuilds the player's queue from the whole playlist.
 * releasePlayer tears down the player, the bottom bar and the audio service, and closePlayer adds
 * clearing saved state and leaving the screens. Sleep-timer views, a delayed connectivity toast
 * and the HTTP retry rules sit alongside.
 */
package app.player2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import j5.StreamRequestResolver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimerTask;

import net.welretro.android.R;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Advertisement;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.ResolvingDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;


import app.ui.adapters.TrackListAdapter2;

import player.prefs.TrackPrefs;

public final class PlaybackManager {
    public List<Advertisement> trackList;

    /**
     * The shared object; getInstance creates it on the first call and returns the same one
     * afterwards, and releasePlayer clears sleepPending through it.
     */
    public static PlaybackManager instance;

    public Context context;

    public PlayerActivity playerActivity;

    /**
     * Null until assigned and again after releasePlayer; most methods check it before use.
     */
    public ExoPlayer exoPlayer;
    /**
     * The bottom player bar; releasePlayer resets and detaches it, and PlayIconTask sets its play
     * icon.
     */
    public PlayerBarController ui;

    public Uri nextUri;
    public Uri lastUri;
    public boolean loading;
    /**
     * Set to true by stop.
     */
    public boolean released;
    public boolean finishing;
    public float volume;
    public String currentSongId;
    public boolean repeating;
    public boolean ended;
    public boolean paused;
    public SleepTimerTask sleepTask;
    /**
     * When true, releasePlayer tears the bar down even without a bar activity or running service,
     * then sets this back to false.
     */
    public boolean sleepPending;
    public ExoPlayer secondaryPlayer;

    public boolean loaded;
    public String lastTitle;
    public int pendingIndex;
    public int seekCounter;
    public int retryCount;
    public String currentUrl;

    public Object cache;
    /**
     * Pages of tracks accumulate here (TrackLoadCallback appends each page), and the player's
     * queue is built from the same list in the same order.
     */
    public TracksResponse playlist;
    /**
     * Position in playlist; getCurrentTrack returns a track only while this is from 0 to size-1,
     * and shuffleQueue puts it first in the shuffle order.
     */
    public int currentIndex;
    /**
     * Notified after each page of tracks is added to the playlist.
     */
    public TrackListAdapter2 loader;
    public Track currentTrack;

    public FragmentActivity activity;
    public CountDownTimer sleepCountdown;

    /**
     * Only flags, counters and an empty playlist are set here; context, activity, the players and
     * ui start null, and context must be assigned before buildPlayer, isServiceRunning or
     * releasePlayer runs, since each reads it.
     */
    public PlaybackManager() {

        playlist = new TracksResponse();
        currentUrl = null;
        retryCount = 0;
        seekCounter = 0;
        pendingIndex = -1;
        lastTitle = "";

        loaded = false;
        sleepPending = false;
        paused = false;
        ended = false;
        repeating = false;
        currentSongId = null;

        volume = 0.0f;
        finishing = false;
        released = false;
        loading = false;

        lastUri = null;
        nextUri = null;
    }

    public static PlaybackManager getInstance() {
        if (instance == null) {
            instance = new PlaybackManager();
        }
        return instance;
    }

    /**
     * Each of these returns false when no remote session is up or the matching queue item is null,
     * otherwise that item's hasStream().
     */
    public static boolean hasCurrentStream() {
        if (o1.RemoteSessions.isSessionUp() && o1.RemoteSessions.currentSession().mediaClient().queue().current() != null) {
            return o1.RemoteSessions.currentSession().mediaClient().queue().current().hasStream();
        }
        return false;
    }

    public static boolean hasNextStream() {
        if (o1.RemoteSessions.isSessionUp() && o1.RemoteSessions.currentSession().mediaClient().queue().next() != null) {
            return o1.RemoteSessions.currentSession().mediaClient().queue().next().hasStream();
        }
        return false;
    }

    public static boolean hasPreviousStream() {
        if (o1.RemoteSessions.isSessionUp() && o1.RemoteSessions.currentSession().mediaClient().queue().previous() != null) {
            return o1.RemoteSessions.currentSession().mediaClient().queue().previous().hasStream();
        }
        return false;
    }

    /**
     * Shows the sleep-timer indicator in two places: the player screen's button and icon, and the
     * txt_sleepTimer and img_sleepTimer views looked up in the host activity. Each view is
     * null-checked on its own, so either screen may be missing; with no player screen nothing
     * changes.
     */
    public final void showSleepTimer() {
        PlayerActivity playerFragment = this.playerActivity;
        if (playerFragment == null) {
            return;
        }

        View sleepButton = playerFragment.sleepTimerButton;

        ImageView sleepImage = null;

        Activity activity = this.activity;
        TextView sleepText;
        if (activity != null) {
            sleepText = activity.findViewById(R.id.txt_sleepTimer);
        } else {
            sleepText = null;
        }

        if (sleepText != null) {
            sleepText.setVisibility(View.VISIBLE);
        }

        if (sleepButton != null) {
            sleepButton.setVisibility(View.VISIBLE);
        }

        ImageView sleepIcon = this.playerActivity.sleepTimerIcon;

        Activity currentActivity = this.activity;
        if (currentActivity != null) {
            sleepImage = currentActivity.findViewById(R.id.img_sleepTimer);
        }

        if (sleepIcon != null) {
            sleepIcon.setImageResource(R.drawable.ic_sleep_timer_yellow);
        }

        if (sleepImage != null) {
            sleepImage.setImageResource(R.drawable.ic_sleep_timer_yellow);
        }
    }

    /**
     * Marks the manager released, then replaces the player's queue with one built from the whole
     * playlist and prepares it again; with no player only the flag changes.
     */
    public final void stop() {
        released = true;

        ExoPlayer player = this.exoPlayer;
        if (player != null) {
            // Clearing must come first: loadTracks appends, so skipping this would leave every
            // track in the queue twice.
            player.clearMediaItems();
            // The full playlist, not just new tracks, goes back to loadTracks between clearing and
            // prepare().
            loadTracks(playlist.getTracks());

            exoPlayer.prepare();
        }
    }

    /**
     * Lists the running services (Integer.MAX_VALUE puts no cap on the count) and returns true at
     * the first whose class name matches AudioPlayerService; false when none matches.
     */
    public final boolean isServiceRunning() {
        boolean running = false;
        ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        Iterator iterator = activityManager.getRunningServices(Integer.MAX_VALUE).iterator();

        while (iterator.hasNext()) {
            ActivityManager.RunningServiceInfo info = (ActivityManager.RunningServiceInfo) iterator.next();
            if (AudioPlayerService.class.getName().equals(info.service.getClassName())) {
                running = true;
                break;
            }
        }

        return running;
    }

    /**
     * Frees the player and nulls the field so later calls skip it, tears the bar down under the
     * condition below, then stops AudioPlayerService if it is running; an exception from
     * stopService is swallowed.
     */
    public final void releasePlayer() {
        ExoPlayer player = this.exoPlayer;
        if (player != null) {
            player.release();
            exoPlayer = null;
        }

        PlayerBarController ui = this.ui;

        // When a bar is attached, it is torn down when its activity exists and the service runs,
        // or whenever sleepPending is set.
        if (ui != null && ((ui.activity != null && isServiceRunning()) || sleepPending)) {

            ui.reset();
            ui.bindViews();
            ui.swipeLayout.setVisibility(View.GONE);
            ui.bottomPlayer.setVisibility(View.GONE);

            // Removing the progress ticker keeps the handler from running it again after the bar
            // is hidden.
            Handler handler = ui.handler;
            if (handler != null) {
                handler.removeCallbacks(ui.progressTicker);
            }

            ui.attach(null);
            instance.sleepPending = false;
        }

        Intent intent = new Intent(MyApplication.appContext, AudioPlayerService.class);
        try {
            if (isServiceRunning()) {
                context.stopService(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The saved playback state is cleared before release; the host activity is finished only if it
     * isn't already destroyed, and the player screen then gets a back press.
     */
    public final void closePlayer() {
        TrackPrefs.clearPlaybackState();

        releasePlayer();

        Activity activity = this.activity;
        if (activity != null && !activity.isDestroyed()) {
            this.activity.finish();
        }

        PlayerActivity playerFragment = this.playerActivity;
        if (playerFragment != null) {
            playerFragment.onBackPressed();
        }
    }

    /**
     * Builds a new player on each call. Requests go through the HTTP source (cross-protocol
     * redirects allowed, the app's user agent, PlayerStateListener as transfer listener, auth
     * headers when logged in), then DefaultDataSourceFactory, then a ResolvingDataSource whose
     * StreamRequestResolver can rewrite each request, then a CacheDataSource over the app's media
     * cache, and finally a ProgressiveMediaSource that uses RetryPolicy.
     */
    public final SimpleExoPlayer buildPlayer() {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.context);

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this.context);

        renderersFactory.experimentalSetAsynchronousBufferQueueingEnabled(true);

        SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(this.context, renderersFactory);

        Context playerContext = this.context;

        DefaultHttpDataSource.Factory httpDataSourceFactoryBuilder = new DefaultHttpDataSource.Factory();
        httpDataSourceFactoryBuilder.setAllowCrossProtocolRedirects(true);
        httpDataSourceFactoryBuilder.setUserAgent(MyApplication.instance.userAgent);
        httpDataSourceFactoryBuilder.setTransferListener(new PlayerStateListener(this));

        SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);

        // The three headers go out only when a token and a nonzero USER_ID are both stored;
        // otherwise the map stays empty. A missing device token is sent as an empty string.
        int userId = userPrefs.getInt("USER_ID", 0);
        String token = userPrefs.getString("TOKEN", null);
        String deviceToken = userPrefs.getString("USER_DEVICE_TOKEN", "");

        Map<String, String> headers = new HashMap<>();
        if (token != null && userId != 0) {
            headers.put("authorization", token);
            headers.put("user-id", String.valueOf(userId));
            headers.put("device-token", deviceToken);
        }

        // Clears and refills the request properties, so headers from an earlier build never carry
        // over.
        httpDataSourceFactoryBuilder.setDefaultRequestProperties(headers);

        DefaultDataSourceFactory httpFactory = new DefaultDataSourceFactory(playerContext, httpDataSourceFactoryBuilder);

        StreamRequestResolver resolver = new StreamRequestResolver(this);

        ResolvingDataSource.Factory factoryBuilder = new ResolvingDataSource.Factory(httpFactory, resolver);

        CacheDataSource.Factory cacheBuilder = new CacheDataSource.Factory();
        cacheBuilder.setCache(MyApplication.instance.mediaCache);
        cacheBuilder.setUpstreamDataSourceFactory(factoryBuilder);
        // This flag makes the source bypass the cache after a cache error instead of failing the
        // load.
        cacheBuilder.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

        DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();

        ProgressiveMediaSource.Factory hlsFactoryBuilder = new ProgressiveMediaSource.Factory(cacheBuilder, extractors);
        hlsFactoryBuilder.setLoadErrorHandlingPolicy(new RetryPolicy());

        playerBuilder.setMediaSourceFactory(hlsFactoryBuilder);

        // true trims memory when the allocator is reset; each segment uses ExoPlayer's default
        // segment size.
        DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);

        // The buffer durations are checked against each other by the builder: min 30000, max
        // 60000, 5000 before playback and 15000 after a rebuffer.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setAllocator(allocator)
                .setBufferDurationsMs(30000, 60000, 5000, 15000)
                .setPrioritizeTimeOverSizeThresholds(true)
                .build();

        playerBuilder.setLoadControl(loadControl);

        // Pauses playback when audio becomes noisy, such as when headphones are unplugged.
        playerBuilder.setHandleAudioBecomingNoisy(true);

        // Holds wake and Wi-Fi locks during playback so streaming goes on with the screen off.
        playerBuilder.setWakeMode(C.WAKE_MODE_NETWORK);

        playerBuilder.setTrackSelector(trackSelector);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build();

        // true lets the player handle audio focus itself, pausing and resuming around other apps'
        // audio.
        playerBuilder.setAudioAttributes(audioAttributes, true);

        return playerBuilder.build();
    }

    /**
     * Builds one media item per track and appends them all to the player in list order; an empty
     * list adds nothing, and with no player the items are built and dropped.
     */
    public final void loadTracks(List<Track> tracks) {
        ArrayList<MediaItem> mediaItems = new ArrayList();

        Iterator iterator = tracks.iterator();
        while (iterator.hasNext()) {
            Track track = (Track) iterator.next();

            Uri uri;
            String mediaId;

            // Tracks without a valid id play straight from sourceUrl, which also serves as their
            // media id; the others get a stream URL built from the stored quality and use their id
            // as a string.
            if (!track.hasValidId()) {
                mediaId = track.sourceUrl;
                uri = Uri.parse(mediaId);
            } else {
                SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences("USER", 0);
                MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
                MyApplication.appContext.getSharedPreferences("QUALITY", 0);
                MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);

                // Quality is 96 when none is stored, and the value goes to buildMp3Url unchanged.
                int quality = userPrefs.getInt("STREAMING_QUALITY", Integer.parseInt("96"));

                String streamlistUrl = track.buildMp3Url(quality, "stream");
                Uri uriObj = Uri.parse(streamlistUrl);
                uri = uriObj;
                mediaId = String.valueOf(track.getId());
            }

            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(uri);
            builder.setMediaId(mediaId);
            // Every item gets the HLS playlist MIME type, whatever its URI.
            builder.setMimeType("application/x-mpegURL");

            MediaItem item = builder.build();

            mediaItems.add(item);
        }

        // New items go after the last existing one.
        if (exoPlayer != null) {
            exoPlayer.addMediaItems(mediaItems);
        }
    }

    /**
     * Counterpart of showSleepTimer: hides the same views and turns both icons gray; nothing
     * changes without a player screen.
     */
    public final void hideSleepTimer() {
        PlayerActivity playerFragment = playerActivity;

        if (playerFragment != null) {
            View sleepButton = playerFragment.sleepTimerButton;

            ImageView sleepImage = null;
            Activity activity = this.activity;

            TextView sleepText;

            if (activity != null) {
                sleepText = activity.findViewById(R.id.txt_sleepTimer);
            } else {
                sleepText = null;
            }

            if (sleepText != null) {
                sleepText.setVisibility(View.GONE);
            }

            if (sleepButton != null) {
                sleepButton.setVisibility(View.GONE);
            }

            ImageView sleepIcon = playerFragment.sleepTimerIcon;

            Activity currentActivity = this.activity;

            if (currentActivity != null) {
                sleepImage = currentActivity.findViewById(R.id.img_sleepTimer);
            }

            if (sleepIcon != null) {
                sleepIcon.setImageResource(R.drawable.ic_sleep_timer_gray);
            }

            if (sleepImage != null) {
                sleepImage.setImageResource(R.drawable.ic_sleep_timer_gray);
            }
        }
    }

    /** What the older sleep timer calls once it runs out: the same as hideSleepTimer. */
    public final void resetSleepTimer() {
        hideSleepTimer();
    }

    /** The playlist's tracks, as a paged list screen counts them. */
    public final List<Track> getItems() {
        return playlist.getTracks();
    }

    /** True while a page of tracks is being loaded. */
    public final boolean isLoading() {
        return loading;
    }

    /**
     * Returns -1 when there is no player, otherwise the player's current window index.
     */
    public final int getPlaybackState() {
        ExoPlayer player = exoPlayer;
        if (player != null) {
            return player.getCurrentWindowIndex();
        }
        return -1;
    }

    /**
     * doInBackground does no work, so the task only defers the check to onPostExecute, which runs
     * on the main thread.
     */
    public static final class InternetCheckTask extends AsyncTask<Void, Void, Void> {
        public final boolean showToast;

        public InternetCheckTask(boolean showToast) {
            this.showToast = showToast;
        }

        @Override
        public Void doInBackground(Void[] voids) {
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            if (showToast) {
                ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);

                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

                // No active network, or one that isn't connected, counts as offline and brings up
                // the long toast.
                boolean isConnected = (activeNetwork != null && activeNetwork.isConnected());

                if (!isConnected) {
                    Context context = MyApplication.appContext;
                    Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    // Runs the connectivity check once the task has fired six times, then stops itself.
    public static final class SleepTimerTask extends TimerTask {
        /**
         * Example: scheduled with no delay and a 10 s period, the sixth run, and with it the
         * check, comes 50 s after scheduling.
         */
        public int ticks = 0;
        public final int maxTicks;
        public final boolean showToast;

        public SleepTimerTask(boolean showToast) {
            maxTicks = 6;
            this.showToast = showToast;
        }

        @Override
        public final void run() {
            if (++ticks == maxTicks) {
                new InternetCheckTask(showToast).execute(new Void[0]);
                cancel();
            }
        }
    }

    /**
     * Retry rules for media loads. Example: a 404 or 503 arrives as an
     * InvalidResponseCodeException outside 480 to 499, and as a subclass of
     * HttpDataSourceException gets the 5000 delay; a 490 gets no retry.
     */
    public final static class RetryPolicy extends DefaultLoadErrorHandlingPolicy {
        @Override
        public final long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
            LoadErrorHandlingPolicy.LoadErrorInfo loadError = loadErrorInfo;
            IOException exception = loadError.exception;

            // Only HTTP statuses 480 to 499 are matched here; any other status, or an error that
            // isn't an InvalidResponseCodeException, falls through to the HttpDataSourceException check.
            String statusCode = null;
            if (exception instanceof HttpDataSource.InvalidResponseCodeException) {
                statusCode = String.valueOf(((HttpDataSource.InvalidResponseCodeException) exception).responseCode);
            }

            boolean isClientError = false;

            if (statusCode != null) {
                int code = Integer.parseInt(statusCode);

                isClientError = code >= 480 && code <= 499;
            }

            if (isClientError) {
                // Long.MIN_VALUE + 1 is ExoPlayer's C.TIME_UNSET, which here marks the error as
                // fatal so the load is not retried.
                return -9223372036854775807L;
            }

            // HttpDataSourceException errors get a fixed 5000; every other case returns Long.MIN_VALUE + 1.
            if (exception instanceof HttpDataSource.HttpDataSourceException) {
                return 5000L;
            }

            return -9223372036854775807L;
        }

        @Override
        public final int getMinimumLoadableRetryCount(int minLoadableRetryCount) {
            // Integer.MAX_VALUE keeps a retryable error from ever being reported to the player, so
            // loading goes on retrying every 5000 ms.
            return 2147483647;
        }
    }

    /**
     * Returns the playlist track at currentIndex, or null when the index is negative, the list is
     * null or empty, or the index is past its end. Example: 3 tracks and currentIndex 3 fail idx <
     * size and give null. getTracks must return an ArrayList, or the casts throw.
     */
    public final Track getCurrentTrack() {
        int currentPlayingIndex = -1;
        boolean isValidIndex = false;

        if (currentIndex > currentPlayingIndex) {
            ArrayList<Track> tracks = (ArrayList<Track>) playlist.getTracks();

            if (tracks == null) {
                return null;

            } else if (!tracks.isEmpty()) {
                int idx = currentIndex;

                isValidIndex = idx < tracks.size();

                if (isValidIndex) {
                    ArrayList<Track> trackList = (ArrayList<Track>) playlist.getTracks();

                    Track track = trackList.get(currentIndex);

                    return track;
                }

            } else {
                return null;
            }
        }

        return null;
    }

    public final ExoPlayer getPlayer() {
        ExoPlayer player = exoPlayer;
        if (player == null) {
            return null;
        }

        return player;
    }

    /**
     * Sets a shuffle order with the current track first and every other playlist index after it in
     * random order. Example: 4 tracks and currentIndex 2 give 2 followed by 0, 1 and 3 shuffled,
     * such as 2, 3, 0, 1. The order applies only while shuffle mode is on, and nothing is set
     * without a player.
     */
    public final void shuffleQueue() {
        ArrayList<Integer> newOrder = new ArrayList();

        ArrayList<Integer> shuffled = new ArrayList();

        int trackCount = playlist.getTracks().size();

        Integer current = currentIndex;
        newOrder.add(0, current);

        for (int i = 0; i < trackCount; i++) {
            if (i != currentIndex) {
                shuffled.add(Integer.valueOf(i));
            }
        }

        ArrayList otherTracks = new ArrayList(shuffled);

        Collections.shuffle(otherTracks);

        newOrder.addAll(otherTracks);

        int totalTracks = newOrder.size();

        int[] shuffleIndices = new int[totalTracks];

        int idx = 0;

        while (idx < totalTracks) {
            Integer trackIndex = (Integer) newOrder.get(idx);

            shuffleIndices[idx] = trackIndex;

            idx++;
        }

        ExoPlayer currentPlayer = exoPlayer;

        int newTrackCount = playlist.getTracks().size();

        int[] shuffledIndices = Arrays.copyOf(shuffleIndices, totalTracks);

        ShuffleOrder.DefaultShuffleOrder shuffleOrder = new ShuffleOrder.DefaultShuffleOrder(shuffledIndices, newTrackCount);

        // The player must be a SimpleExoPlayer, as buildPlayer returns, or this cast throws.
        if (currentPlayer != null) {
            ((SimpleExoPlayer) currentPlayer).setShuffleOrder(shuffleOrder);
        }
    }

    /**
     * A track row's artists: the artists sheet over the player screen, or over the activity the
     * manager was given when the player screen is closed.
     */
    public final void showArtists(ArrayList<net.welretro.android.struct.Artist> artists) {
        FragmentActivity host = playerActivity != null ? playerActivity : activity;
        if (host != null) {
            app.ui.DialogLauncher.showArtistsDialog(host.getSupportFragmentManager(), host, playerActivity != null, artists);
        }
    }

    /** The queue as the player's track list reads it: items.getValue() is the playlist's tracks. */
    public final QueueItems items = new QueueItems();

    public final class QueueItems {
        /** Null while there is no playlist. */
        public java.util.List<Track> getValue() {
            return playlist == null ? null : playlist.getTracks();
        }
    }
}
