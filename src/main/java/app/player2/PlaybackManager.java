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

import j5.l_2;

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

import o5.d3_2;
import o5.e1_2;
import o5.n_2;
import o5.p3_2;
import o5.q1_2;
import o5.q_2;
import o5.r_2;
import o5.s_2;
import o5.t0_2;
import o5.t_2;
import o5.x2_2;

import q7.b0_2;
import q7.d0_2;
import q7.e0_2;
import q7.g0_2;
import q7.m0_2;
import q7.u_2;
import q7.v_2;
import q7.y_2;

import t6.o0_2;
import t6.u0_2;

import app.dialogs.DownloadItemPresenter;

import app.ui.adapters.TrackListAdapter2;

import player.prefs.TrackPrefs;

/**
 * Shared holder of the player, its playlist and the player bar state; other classes read and set
 * its public fields directly.
 */
public final class PlaybackManager {
    public List<Advertisement> trackList;

    public static PlaybackManager instance;

    public Context context;

    public PlayerActivity playerActivity;

    public q_2 exoPlayer;
    public PlayerBarController ui;

    public Uri nextUri;
    public Uri lastUri;
    public boolean loading;
    public boolean released;
    public boolean finishing;
    public float volume;
    public String currentSongId;
    public boolean repeating;
    public boolean ended;
    public boolean paused;
    public SleepTimerTask sleepTask;
    public boolean sleepPending;
    public q_2 secondaryPlayer;

    public boolean loaded;
    public String lastTitle;
    public int pendingIndex;
    public int seekCounter;
    public int retryCount;
    public String currentUrl;

    public DownloadItemPresenter cache;
    public TracksResponse playlist;
    public int currentIndex;
    public TrackListAdapter2 loader;
    public Track currentTrack;

    public FragmentActivity activity;
    public CountDownTimer sleepCountdown;

    public PlaybackManager() {
        cache = new DownloadItemPresenter(MyApplication.appContext);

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

    /**
     * Created on the first call and reused afterwards; the null check takes no lock.
     */
    public static PlaybackManager getInstance() {
        if (instance == null) {
            instance = new PlaybackManager();
        }
        return instance;
    }

    /**
     * Each of these returns false when o1.e_2.c() is false or the matching element is null,
     * otherwise that element's b().
     */
    public static boolean hasCurrentStream() {
        if (o1.e_2.c() && o1.e_2.a().j().d().a() != null) {
            return o1.e_2.a().j().d().a().b();
        }
        return false;
    }

    public static boolean hasNextStream() {
        if (o1.e_2.c() && o1.e_2.a().j().d().b() != null) {
            return o1.e_2.a().j().d().b().b();
        }
        return false;
    }

    public static boolean hasPreviousStream() {
        if (o1.e_2.c() && o1.e_2.a().j().d().c() != null) {
            return o1.e_2.a().j().d().c().b();
        }
        return false;
    }

    /**
     * Shows the sleep-timer text and button and turns both icons yellow; when playerActivity is
     * null nothing changes, not even the activity's views.
     */
    public final void showSleepTimer() {
        PlayerActivity playerFragment = this.playerActivity;
        if (playerFragment == null) {
            return;
        }

        View sleepButton = playerFragment.N;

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

        ImageView sleepIcon = this.playerActivity.Q;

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

    public final void stop() {
        released = true;

        q_2 player = this.exoPlayer;
        if (player != null) {
            ((o5.g_2) player).n();
            // The full playlist, not just new tracks, goes back to loadTracks between n() and a().
            loadTracks(playlist.getTracks());

            ((t0_2) exoPlayer).a();
        }
    }

    public final boolean isServiceRunning() {
        boolean running = false;
        ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE lifts the cap on how many services are listed; a match is by class
        // name only.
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
     * Releases the player, hides the bar and stops AudioPlayerService if it is running.
     */
    public final void releasePlayer() {
        q_2 player = this.exoPlayer;
        if (player != null) {
            ((t0_2) player).m0();
            // Clearing exoPlayer makes later PlayIconTask runs do nothing and getPlaybackState
            // return -1.
            exoPlayer = null;
        }

        PlayerBarController ui = this.ui;

        // The bar is torn down when its activity exists and the service runs, or whenever
        // sleepPending is set.
        if ((ui != null && ui.activity != null && isServiceRunning()) || sleepPending) {

            ui.reset();
            ui.bindViews();
            ui.swipeLayout.setVisibility(View.GONE);
            ui.bottomPlayer.setVisibility(View.GONE);

            Handler handler = ui.handler;
            if (handler != null) {
                // Stops the progress ticker so it no longer updates views that were just hidden.
                handler.removeCallbacks(ui.progressTicker);
            }

            ui.attach(null);
            // Clears sleepPending on the shared instance, so the next release doesn't tear the bar
            // down for it again.
            instance.sleepPending = false;
        }

        Intent intent = new Intent(MyApplication.appContext, AudioPlayerService.class);
        // Any failure while stopping the service is ignored.
        try {
            if (isServiceRunning()) {
                context.stopService(intent);
            }
        } catch (Exception e) {
        }
    }

    public final void closePlayer() {
        // Saved playback state is cleared before anything is released.
        TrackPrefs.clearPlaybackState();

        releasePlayer();

        Activity activity = this.activity;
        // finish is skipped for an activity that is already destroyed.
        if (activity != null && !activity.isDestroyed()) {
            this.activity.finish();
        }

        PlayerActivity playerFragment = this.playerActivity;
        if (playerFragment != null) {
            playerFragment.onBackPressed();
        }
    }

    public final t0_2 buildPlayer() {
        o7.m_2 trackSelector = new o7.m_2(this.context);

        o7.m_2.c_2.a_2 paramsBuilder = new o7.m_2.c_2.a_2(trackSelector.h());

        paramsBuilder.J = false;

        o7.m_2.c_2 overrideParams = new o7.m_2.c_2(paramsBuilder);

        trackSelector.n(overrideParams);

        // The overridden parameters are applied, then merged into a fresh builder taken from the
        // selector's current parameters and applied again.
        o7.m_2.c_2.a_2 finalParamsBuilder = new o7.m_2.c_2.a_2(trackSelector.h());

        finalParamsBuilder.a(overrideParams);

        trackSelector.n(new o7.m_2.c_2(finalParamsBuilder));

        n_2 renderersFactory = new n_2(this.context);

        renderersFactory.b.a = 1;

        q_2.b_2 playerBuilder = new q_2.b_2(this.context, renderersFactory);

        Context playerContext = this.context;

        v_2.a_2 httpDataSourceFactoryBuilder = new v_2.a_2();
        httpDataSourceFactoryBuilder.f = true;
        httpDataSourceFactoryBuilder.c = MyApplication.n.l;
        httpDataSourceFactoryBuilder.b = new PlayerStateListener(this);

        SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);

        int userId = userPrefs.getInt("USER_ID", 0);
        String token = userPrefs.getString("TOKEN", null);
        String deviceToken = userPrefs.getString("USER_DEVICE_TOKEN", "");

        Map<String, String> headers = new HashMap<>();
        // The three auth headers are added together, only when a token exists and USER_ID is
        // non-zero; a missing device token is sent as an empty string.
        if (token != null && userId != 0) {
            headers.put("authorization", token);
            headers.put("user-id", String.valueOf(userId));
            headers.put("device-token", deviceToken);
        }

        e0_2 defaultRequestProperties = httpDataSourceFactoryBuilder.a;
        // Clears and refills the request properties under their lock, so headers from an earlier
        // build never carry over.
        synchronized (defaultRequestProperties) {
            defaultRequestProperties.b = null;
            defaultRequestProperties.a.clear();
            defaultRequestProperties.a.putAll(headers);
        }

        u_2 httpFactory = new u_2(playerContext, httpDataSourceFactoryBuilder);

        l_2 eventListener = new l_2(this);

        m0_2.a_2 factoryBuilder = new m0_2.a_2(httpFactory, eventListener);

        r7.c_2.a_2 cacheBuilder = new r7.c_2.a_2();
        cacheBuilder.a = MyApplication.n.e;
        cacheBuilder.c = factoryBuilder;
        cacheBuilder.d = 2;

        w5.f_2 extractors = new w5.f_2();

        o0_2.b_2 hlsFactoryBuilder = new o0_2.b_2(cacheBuilder, extractors);
        hlsFactoryBuilder.d = new RetryPolicy();

        // Every builder assignment is preceded by a check on w, and w is set true last, after all
        // fields are filled.
        s7.a_2.e(!playerBuilder.w);
        playerBuilder.d = new s_2(hlsFactoryBuilder);

        q7.q_2 allocator = new q7.q_2();

        // The j calls use the same numbers as the constructor below (30000, 60000, 5000, 15000),
        // and their names pair each value with the one it is checked against; change both
        // together.
        o5.l_2.j("bufferForPlaybackMs", "0", 5000, 0);
        o5.l_2.j("bufferForPlaybackAfterRebufferMs", "0", 15000, 0);
        o5.l_2.j("minBufferMs", "bufferForPlaybackMs", 30000, 5000);
        o5.l_2.j("minBufferMs", "bufferForPlaybackAfterRebufferMs", 30000, 15000);

        o5.l_2.j("maxBufferMs", "minBufferMs", 60000, 30000);

        o5.l_2 loadControl = new o5.l_2(allocator, 30000, 60000, 5000, 15000, true);

        s7.a_2.e(!playerBuilder.w);
        playerBuilder.f = new t_2(loadControl);

        s7.a_2.e(!playerBuilder.w);
        playerBuilder.m = true;
        s7.a_2.e(!playerBuilder.w);

        playerBuilder.l = 2;
        s7.a_2.e(!playerBuilder.w);

        playerBuilder.e = new r_2(trackSelector);

        q5.e_2 audioAttributes = new q5.e_2(2, 0, 1, 1, 0);

        s7.a_2.e(!playerBuilder.w);
        playerBuilder.j = audioAttributes;

        playerBuilder.k = true;

        s7.a_2.e(!playerBuilder.w);
        playerBuilder.w = true;

        return new t0_2(playerBuilder);
    }

    /**
     * Turns each track into an item of MIME type application/x-mpegURL and hands the list to the
     * player; with no player the items are built and dropped.
     */
    public final void loadTracks(List<Track> tracks) {
        ArrayList<q1_2> mediaItems = new ArrayList();

        Iterator iterator = tracks.iterator();
        while (iterator.hasNext()) {
            Track track = (Track) iterator.next();

            Uri uri;
            String mediaId;

            // Tracks without a valid id use sourceUrl as both the URI and the media id.
            if (!track.hasValidId()) {
                mediaId = track.sourceUrl;
                uri = Uri.parse(mediaId);
            } else {
                SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences("USER", 0);
                MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
                MyApplication.appContext.getSharedPreferences("QUALITY", 0);
                MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);

                // Quality comes from the USER prefs and falls back to 96 when STREAMING_QUALITY is
                // unset.
                int quality = userPrefs.getInt("STREAMING_QUALITY", Integer.parseInt("96"));

                String streamlistUrl = track.buildMp3Url(quality, "stream");
                Uri uriObj = Uri.parse(streamlistUrl);
                uri = uriObj;
                mediaId = String.valueOf(track.getId());
            }

            q1_2.b_2 builder = new q1_2.b_2();
            builder.b = uri;
            builder.j = mediaId;
            builder.c = "application/x-mpegURL";

            q1_2 item = builder.a();

            mediaItems.add(item);
        }

        if (exoPlayer != null) {
            o5.g_2 basePlayer = (o5.g_2) exoPlayer;
            t0_2 mediaPlayer = (t0_2) basePlayer;

            mediaPlayer.w0();

            ArrayList mediaSources = mediaPlayer.d0(mediaItems);

            mediaPlayer.w0();

            ArrayList queue = mediaPlayer.o;

            // Math.min with Integer.MAX_VALUE always yields the queue size, so new items go after
            // the last existing one.
            int min = Math.min(2147483647, queue.size());

            // An empty queue takes the items through o0; otherwise they are inserted at index min.
            if (queue.isEmpty()) {
                boolean resetPosition = mediaPlayer.b0 == -1;
                mediaPlayer.o0(mediaSources, resetPosition);
            } else {
                x2_2 playbackInfo = mediaPlayer.a0;

                p3_2 timelineBefore = playbackInfo.a;

                mediaPlayer.G += 1;

                ArrayList holders = mediaPlayer.a0(min, mediaSources);

                d3_2 timeline = new d3_2(queue, mediaPlayer.L);

                x2_2 newPlaybackInfo = mediaPlayer.k0(playbackInfo, timeline,
                        mediaPlayer.i0(timelineBefore, timeline, mediaPlayer.h0(playbackInfo), mediaPlayer.f0(playbackInfo)));

                u0_2 shuffleOrder = mediaPlayer.L;

                e1_2 internalPlayer = mediaPlayer.k;

                // -9223372036854775807L is Long.MIN_VALUE + 1, the same constant passed to u0
                // below and returned by RetryPolicy.
                e1_2.a_2 message = new e1_2.a_2(holders, shuffleOrder, -1, -9223372036854775807L);

                internalPlayer.k.c(message, 18, min, 0).a();

                mediaPlayer.u0(newPlaybackInfo, 0, 1, false, 5, -9223372036854775807L, -1, false);
            }
        }
    }

    /**
     * Mirror of showSleepTimer: hides the text and button and turns the icons gray, changing
     * nothing when playerActivity is null.
     */
    public final void hideSleepTimer() {
        PlayerActivity playerFragment = playerActivity;

        if (playerFragment != null) {
            View sleepButton = playerFragment.N;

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

            ImageView sleepIcon = playerFragment.Q;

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

    /**
     * Returns -1 when there is no player, otherwise the player's F().
     */
    public final int getPlaybackState() {
        q_2 player = exoPlayer;
        if (player != null) {
            return ((t0_2) player).F();
        }
        return -1;
    }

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

                boolean isConnected = (activeNetwork != null && activeNetwork.isConnected());

                // The toast shows only when showToast is set and no active network is connected; a
                // null network counts as offline.
                if (!isConnected) {
                    Context context = MyApplication.appContext;
                    Toast.makeText(context, context.getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    // Runs the connectivity check once the task has fired six times, then stops itself.
    public static final class SleepTimerTask extends TimerTask {
        public int ticks = 0;
        public final int maxTicks;
        public final boolean showToast;

        public SleepTimerTask(boolean showToast) {
            maxTicks = 6;
            this.showToast = showToast;
        }

        @Override
        public final void run() {
            // The pre-increment makes the sixth run the one that fires; cancel() then stops
            // further runs, so it fires only once.
            if (++ticks == maxTicks) {
                new InternetCheckTask(showToast).execute(new Void[0]);
                cancel();
            }
        }
    }

    public final static class RetryPolicy extends y_2 {
        @Override
        public final long b(g0_2.c_2 loadErrorInfo) {
            g0_2.c_2 loadError = loadErrorInfo;
            IOException exception = loadError.a;

            // Only HTTP statuses 480 to 499 are matched here; any other status, or an error that
            // isn't a d0_2, falls through to the b0_2 check.
            String statusCode = null;
            if (exception instanceof d0_2) {
                statusCode = String.valueOf(((d0_2) exception).g);
            }

            boolean isClientError = false;

            if (statusCode != null) {
                int code = Integer.parseInt(statusCode);

                isClientError = code >= 480 && code <= 499;
            }

            if (isClientError) {
                return -9223372036854775807L;
            }

            // b0_2 errors get a fixed 5000; every other case returns Long.MIN_VALUE + 1.
            if (exception instanceof b0_2) {
                return 5000L;
            }

            return -9223372036854775807L;
        }

        @Override
        public final int c(int minLoadableRetryCount) {
            // Returns Integer.MAX_VALUE whatever count is passed in.
            return 2147483647;
        }
    }

    /**
     * Returns null for a negative index, a null or empty playlist, or an index past the end; e.g.
     * with 3 tracks, index 3 gives null.
     */
    public final Track getCurrentTrack() {
        int currentPlayingIndex = -1;
        boolean isValidIndex = false;

        if (currentIndex > currentPlayingIndex) {
            ArrayList<Track> tracks = playlist.getTracks();

            if (tracks == null) {
                return null;

            } else if (!tracks.isEmpty()) {
                int idx = currentIndex;

                isValidIndex = idx < tracks.size();

                if (isValidIndex) {
                    ArrayList<Track> trackList = playlist.getTracks();

                    Track track = trackList.get(currentIndex);

                    return track;
                }

            } else {
                return null;
            }
        }

        return null;
    }

    public final q_2 getPlayer() {
        q_2 player = exoPlayer;
        if (player == null) {
            return null;
        }

        return player;
    }

    /**
     * Rebuilds the shuffle order with the current track first and the rest in random order; e.g.
     * with 4 tracks and currentIndex 2, the order is 2 followed by 0, 1 and 3 shuffled.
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

        q_2 currentPlayer = exoPlayer;

        int newTrackCount = playlist.getTracks().size();

        int[] shuffledIndices = Arrays.copyOf(shuffleIndices, totalTracks);

        Random randomGenerator = new Random(newTrackCount);

        u0_2.a_2 shuffleOrder = new u0_2.a_2(shuffledIndices, randomGenerator);

        t0_2 mediaPlayer = (t0_2) currentPlayer;

        mediaPlayer.w0();
        // The new order is stored on the player before the timeline is built from it, and the same
        // order goes out in the message below.
        mediaPlayer.L = shuffleOrder;

        d3_2 timeline = new d3_2(mediaPlayer.o, shuffleOrder);

        x2_2 playbackInfo = mediaPlayer.k0(mediaPlayer.a0, timeline,
                mediaPlayer.l0(timeline, mediaPlayer.F(), mediaPlayer.R()));

        mediaPlayer.G += 1;

        mediaPlayer.k.k.j(21, shuffleOrder).a();

        mediaPlayer.u0(playbackInfo, 0, 1, false, 5, -9223372036854775807L, -1, false);
    }
}
