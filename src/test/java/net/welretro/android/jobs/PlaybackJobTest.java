package net.welretro.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.data.util.AppDataUtils;
import app.dialogs2.SleepTimerDialog;
import app.player.AboutUsLoader;
import app.playback.BottomPlayer;
import app.playback.PlaybackQueueManager;

import net.welretro.android.LocalBackend;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.struct.entities.Setting;
import app.database.EntityInsertAdapter;
import app.database.SettingDao;
import net.welretro.android.main.MyApplication;
import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 4: playback in the full player, likes and listen stats, through the app's own start of a list. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackJobTest {
    static String url;
    static String token;

    /** Signs a fresh user in on the local backend and stores the session the way the login screen does. */
    static void signIn() throws Exception {
        // One process, one Application: Robolectric makes a new one for each test.
        MyApplication.instance = (MyApplication) RuntimeEnvironment.getApplication();
        url = LocalBackend.start();
        JsonObject r = call("verifyGoogleSignIn?id_token=t4-" + System.nanoTime(), null);
        token = r.get("token").getAsString();
        MyApplication.appContext.getSharedPreferences("USER", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", token).putInt("USER_ID", r.getAsJsonObject("user").get("id").getAsInt()).commit();
    }

    /**
     * Signs in and stores the app settings this user's initializeRequest answers with, as start-up
     * does (ResponseHandler.handleInitializeResponse); returns the initialize result.
     */
    static JsonObject startSignedIn() throws Exception {
        signIn();
        JsonObject init = call("initializeRequest?app_version=1", token);
        AppDataUtils.clearSettings();
        SettingDao dao = AppDatabase.getInstance(MyApplication.appContext).getSettingDao();
        ((EntityInsertAdapter) dao.insertionAdapter).insert(new Gson().fromJson(init.get("setting"), Setting.class));
        return init;
    }

    /** One backend call as the signed-in user; returns the envelope's result. */
    static JsonObject call(String endpoint, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url + "/" + endpoint).openConnection();
        if (token != null) c.setRequestProperty("authorization", token);
        try (InputStream in = c.getInputStream()) {
            JsonObject env = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return env.getAsJsonObject("result");
        }
    }

    static ArrayList<Track> tracks(String endpoint) throws Exception {
        JsonArray a = call(endpoint, token).getAsJsonArray("tracks");
        return new Gson().fromJson(a, new TypeToken<ArrayList<Track>>() { }.getType());
    }

    /** Starts list at index from the main screen the way a track row does, and opens the player it starts. */
    static PlayerActivity play(ArrayList<Track> list, int index, String endpoint) {
        FragmentActivity host = Robolectric.buildActivity(MainActivity.class).create().get();
        new AboutUsLoader(host).play(list, index, new HashMap<>(), endpoint, false, true, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PlayerActivity.class, started).setup().get();
    }

    static boolean backendLikes(int id) {
        try {
            for (JsonElement e : call("getUserActivity", token).getAsJsonArray("liked_tracks")) {
                if (e.getAsInt() == id) return true;
            }
            return false;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A fresh copy of the track, as another list would hold it. */
    static boolean shownLiked(Track t) {
        return new Gson().fromJson(new Gson().toJson(t), Track.class).isLiked();
    }

    @Test
    public void likeInThePlayerIsKeptByTheBackendAndShownEverywhere() throws Exception {
        startSignedIn();
        ArrayList<Track> list = tracks("getTrendingTracks?page=1");
        PlayerActivity player = play(list, 1, "getTrendingTracks");
        Track track = PlaybackQueueManager.getInstance().getTrackAtCurrentIndex();
        assertEquals(list.get(1).getId(), track.getId());
        assertEquals(list.get(1).getTitle(), player.titleText.getText().toString());
        player.findViewById(2131362470).performClick();
        assertTrue(LocalBackend.await(() -> backendLikes(track.getId()) && shownLiked(track)));
    }

    /** A row tapped in a track list that starts playback through PlayerController becomes the queue the player reads. */
    @Test
    public void trackTappedInAListBecomesThePlayersQueue() throws Exception {
        startSignedIn();
        ArrayList<Track> list = tracks("getTrendingTracks?page=1");
        java.util.Collections.reverse(list); // unlike the queues the other tests start
        FragmentActivity host = Robolectric.buildActivity(MainActivity.class).create().get();
        new app.player.PlayerController(host).play(list, 1, new HashMap<>(), "getTrendingTracks", false, true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        PlaybackQueueManager pm = PlaybackQueueManager.getInstance();
        assertEquals(list.size(), pm.playlist.size());
        assertEquals(list.get(1).getId(), ((Track) pm.playlist.get(pm.currentIndex)).getId());
    }

    @Test
    public void secondTapTakesTheLikeBack() throws Exception {
        startSignedIn();
        ArrayList<Track> list = tracks("getTrendingTracks?page=1");
        PlayerActivity player = play(list, 0, "getTrendingTracks");
        Track track = PlaybackQueueManager.getInstance().getTrackAtCurrentIndex();
        player.findViewById(2131362470).performClick();
        assertTrue(LocalBackend.await(() -> backendLikes(track.getId())));
        player.findViewById(2131362470).performClick();
        assertTrue(LocalBackend.await(() -> !backendLikes(track.getId()) && !shownLiked(track)));
    }

    /** The player's sleep timer button opens its sheet; returns the sheet, its durations laid out. */
    static SleepTimerDialog openSleepTimer(PlayerActivity player) {
        player.findViewById(2131362241).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SleepTimerDialog dialog = (SleepTimerDialog) player.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SleepTimerDialog && f.isAdded()).findFirst().get();
        dialog.recyclerView.measure(0, 0);
        dialog.recyclerView.layout(0, 0, 1000, 2000);
        return dialog;
    }

    @Test
    public void sleepTimerStopsPlaybackWhenItRunsOut() throws Exception {
        startSignedIn();
        PlayerActivity player = play(tracks("getTrendingTracks?page=1"), 0, "getTrendingTracks");
        SleepTimerDialog dialog = openSleepTimer(player);
        dialog.recyclerView.getChildAt(0).findViewById(2131362215).performClick();
        SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0);
        assertTrue(prefs.getBoolean("sleepTimerActivation", false));
        assertEquals(View.VISIBLE, player.sleepTimerText.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).plusSeconds(1));
        assertFalse(prefs.getBoolean("sleepTimerActivation", true));
        assertEquals(View.GONE, player.sleepTimerText.getVisibility());
    }

    /** A running sleep timer is turned off from its sheet, whose toggle shows while it runs. */
    @Test
    public void sleepTimerIsTurnedOffFromItsSheet() throws Exception {
        startSignedIn();
        PlayerActivity player = play(tracks("getTrendingTracks?page=1"), 0, "getTrendingTracks");
        openSleepTimer(player).recyclerView.getChildAt(0).findViewById(2131362215).performClick();
        assertEquals(View.VISIBLE, player.sleepTimerText.getVisibility());
        LocalBackend.tap(openSleepTimer(player).sleepTimerToggle);
        assertFalse(MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).getBoolean("sleepTimerActivation", true));
        assertEquals(View.GONE, player.sleepTimerText.getVisibility());
    }

    /**
     * The player keeps its controls: a minute after it opened (well past a control view's 5 s show
     * timeout) pause and next are still shown and act on the player, the time bar shows, and the
     * ad's control row stays hidden under the track's controls.
     */
    @Test
    public void controlsStayOnScreenAMinuteAfterThePlayerOpened() throws Exception {
        startSignedIn();
        PlayerActivity player = play(tracks("getTrendingTracks?page=1"), 0, "getTrendingTracks");
        // The audio service builds the player and hands it to the player's controls.
        SimpleExoPlayer exo = startService();
        assertSame(exo, player.playerControlView.getPlayer());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(player.miniPlayerControlView.isShown());
        assertTrue(player.trackTimeBar.isShown() && player.trackTimeBar.getWidth() > 0);
        boolean playing = exo.getPlayWhenReady();
        LocalBackend.tap(player.playerControlView.findViewById(playing
                ? com.google.android.exoplayer2.ui.R.id.exo_pause : com.google.android.exoplayer2.ui.R.id.exo_play));
        assertEquals(!playing, exo.getPlayWhenReady());
        int at = exo.getCurrentWindowIndex();
        LocalBackend.tap(player.playerControlView.findViewById(com.google.android.exoplayer2.ui.R.id.exo_next));
        assertEquals(at + 1, exo.getCurrentWindowIndex());
        release(exo);
    }

    /** Starts the audio service the player asked for, as the system starts it; returns the player it builds. */
    static SimpleExoPlayer startService() {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AudioPlayerService.class.getName(), service.getComponent().getClassName());
        // As in a fresh process, no player is left from an earlier test (the queue manager is a singleton).
        PlaybackQueueManager.getInstance().player = null;
        Robolectric.buildService(AudioPlayerService.class, service).create().startCommand(0, 1);
        return PlaybackQueueManager.getInstance().player;
    }

    /** Ends the player the service built, so that it plays on in no later test. */
    static void release(SimpleExoPlayer exo) {
        exo.release();
        PlaybackQueueManager.getInstance().player = null;
    }

    /** The mini player above the tabs shows pause while the track plays; tapped, it pauses and shows play. */
    @Test
    public void miniPlayerShowsPauseWhilePlayingAndPlayOncePaused() throws Exception {
        startSignedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new AboutUsLoader(main).play(tracks("getTrendingTracks?page=1"), 0, new HashMap<>(), "getTrendingTracks", false, true, false, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The player opens and starts the audio service; back on the main screen, the mini player shows the track.
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        SimpleExoPlayer exo = startService();
        player.get().goBack();
        player.pause().stop().destroy();
        BottomPlayer mini = BottomPlayer.getInstance();
        assertTrue(LocalBackend.await(exo::isPlaying));
        // The player's listener hands the state on 10 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(R.drawable.ic_pause, shownResource(mini.coverImage));
        LocalBackend.tap(mini.playContainer);
        assertTrue(LocalBackend.await(() -> !exo.isPlaying()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(R.drawable.img_bottom_player_play, shownResource(mini.coverImage));
        release(exo);
    }

    static int shownResource(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** Shuffle on and off fetch the list again after the playing track: paged to its end, the queue holds each track once. */
    @Test
    public void shuffleOnAndOffKeepEachTrackOnceInTheQueue() throws Exception {
        startSignedIn();
        ArrayList<Track> list = tracks("getTrendingTracks");
        int all = call("getTrendingTracks?offset=10", token).getAsJsonArray("tracks").size() + list.size();
        PlayerActivity player = play(list, 2, "getTrendingTracks");
        PlaybackQueueManager pm = PlaybackQueueManager.getInstance();
        for (int i = 0; i < 3; i++) {
            assertTrue(LocalBackend.await(() -> !pm.isAdLoading));
            if (i < 2) player.findViewById(2131361902).performClick(); else pm.loadMoreIfNeeded();
        }
        assertTrue(LocalBackend.await(() -> !pm.isAdLoading && pm.trackList.isEnd()));
        HashSet<Integer> ids = new HashSet<>();
        for (Object t : pm.playlist) assertTrue(ids.add(((Track) t).getId()));
        assertEquals(all, ids.size());
        assertEquals(list.get(2).getId(), pm.getTrackAtCurrentIndex().getId());
    }
}
