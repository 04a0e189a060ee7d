package app.player;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppUtils;
import app.callbacks.NotificationPermissionCallback;
import app.compat.ReceiverCompat;
import app.files.StorageUtils;
import app.playback.BottomPlayer;
import app.playback.PlaybackQueueManager;
import app.ui.SplashDialogTask;
import app.ui2.TrackListLoader;
import app.ui2.TrackLoaderListener;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.welretro.android.R;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.ContentResponse;
import net.welretro.android.struct.Mp3;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackList;

import retrofit2.Call;

/**
 * One class, three jobs, told apart by kind:
 * KIND_PLAYER (built from an activity): starts a list of tracks in the player, after the
 * notification permission question, and toggles or resumes what is loaded;
 * KIND_QUEUE_PAGE (no argument): takes the next page of the play queue that
 * PlaybackQueueManager.requestAd asked for;
 * KIND_CONTENT (10): loads an HTML page (about us, terms, copyright) into a text view, showing the
 * cached copy first. The static helpers turn brilavio posts into playable tracks and refresh the
 * track lists that mark the playing track.
 */
public final class AboutUsLoader implements TrackLoaderListener {
    public static final int KIND_PLAYER = 0;
    public static final int KIND_QUEUE_PAGE = 1;
    public static final int KIND_CONTENT = 10;

    public final int kind;
    public final boolean flag;

    // ---- player
    public FragmentActivity activity;
    public Context context;
    public PlaybackQueueManager queueManager;
    public BottomPlayer bottomPlayer;
    /** Set once a list has been started, so a second start of the same request is skipped. */
    public boolean listLoaded;

    // ---- play queue page
    public boolean isReset;
    public TrackListLoader loader;
    public View progressView;

    // ---- content page
    public View rootView;
    public TextView textView;
    public FragmentActivity host;
    public Object loadingView;
    public Object contentView;

    public AboutUsLoader(FragmentActivity activity) {
        this.kind = KIND_PLAYER;
        this.flag = false;
        this.activity = activity;
        this.context = activity != null ? activity : MyApplication.appContext;
        this.queueManager = PlaybackQueueManager.getInstance();
        this.bottomPlayer = BottomPlayer.getInstance();
    }

    public AboutUsLoader() {
        this.kind = KIND_QUEUE_PAGE;
        this.flag = false;
        this.queueManager = PlaybackQueueManager.getInstance();
    }

    public AboutUsLoader(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    // ---- static helpers

    /**
     * Each brilavio post as a playable track: its id, title and url (the one mp3 every quality
     * falls back to), the poster's avatar as the image and the poster as the artist.
     */
    public static ArrayList toTracks(ArrayList posts) {
        ArrayList tracks = new ArrayList();
        if (posts == null) {
            return tracks;
        }
        for (Object o : posts) {
            if (o instanceof Track) {
                tracks.add(o);
                continue;
            }
            Brilavio post = (Brilavio) o;
            SocialProfile profile = post.getSocialProfile();
            String image = profile != null ? profile.getAvatar() : null;
            ArrayList<Mp3> mp3s = new ArrayList<>();
            mp3s.add(new Mp3(post.getId(), post.getUrl(), post.getId(), "96"));
            ArrayList<Artist> artists = new ArrayList<>();
            if (profile != null) {
                Artist artist = new Artist();
                artist.setName(profile.getName());
                artists.add(artist);
            }
            String title = post.getTitle() != null ? post.getTitle() : post.getCaption();
            tracks.add(new Track(post.getId(), title, image, image, false, null, null, null, mp3s, artists,
                    false, false, false, null, String.valueOf(post.getDuration()), post.getDownloadTitle(), null, null,
                    false, false, false, true));
        }
        return tracks;
    }

    public static ArrayList toTrackList(ArrayList posts) {
        return toTracks(posts);
    }

    public static ArrayList wrapTracks(ArrayList posts) {
        return toTracks(posts);
    }

    /** Redraws the track lists so the row of the playing track shows its new state. */
    public static void refreshAdapters(RecyclerView.Adapter tracksAdapter, RecyclerView.Adapter playlistAdapter) {
        if (tracksAdapter != null) {
            tracksAdapter.notifyDataSetChanged();
        }
        if (playlistAdapter != null) {
            playlistAdapter.notifyDataSetChanged();
        }
    }

    // ---- player

    /**
     * Starts tracks at position in the player. params and endpoint are the request that filled the
     * list (kept so the next page can be loaded), isEnd says no page follows, showPlayer opens the
     * player screen, resume keeps the position saved for a restored queue, isBrilavio marks the
     * tracks as brilavio posts.
     */
    public final void play(ArrayList tracks, int position, Map params, String endpoint, boolean isEnd,
                           boolean showPlayer, boolean resume, boolean isBrilavio) {
        final PlaybackAction task = new PlayTrackListTask(this, tracks, position, params, endpoint, isEnd, showPlayer,
                resume, isBrilavio);
        AppUtils.requestNotificationPermission(activity, new NotificationPermissionCallback() {
            @Override
            public void onGranted() {
                task.perform();
            }

            /** Playback goes on either way; its notification shows once it is allowed. */
            @Override
            public void requestPermissions(String[] permissions) {
                if (activity != null) {
                    ActivityCompat.requestPermissions(activity, permissions, 0);
                }
                task.perform();
            }
        });
    }

    public final void playTracks(ArrayList tracks, int position, Map params, String endpoint, boolean isEnd,
                                 boolean showPlayer, boolean resume, boolean isBrilavio) {
        play(tracks, position, params, endpoint, isEnd, showPlayer, resume, isBrilavio);
    }

    public final void loadTracks(ArrayList tracks, int position, Map params, String endpoint, boolean isEnd,
                                 boolean showPlayer, boolean resume, boolean isBrilavio) {
        play(tracks, position, params, endpoint, isEnd, showPlayer, resume, isBrilavio);
    }

    public final void requestTracks(ArrayList tracks, int position, Map params, String endpoint, boolean isEnd,
                                    boolean showPlayer, boolean resume, boolean isBrilavio) {
        play(tracks, position, params, endpoint, isEnd, showPlayer, resume, isBrilavio);
    }

    /** Hooks the bottom bar to this activity before a list starts. */
    public final void resetState() {
        BottomPlayer bar = BottomPlayer.getInstance();
        this.bottomPlayer = bar;
        if (bar.activity == null && activity != null) {
            bar.attach(activity);
        }
    }

    /**
     * Makes tracks the play queue from position and starts the player service. An index outside
     * the list starts nothing. directory is the offline folder the tracks come from (null online).
     */
    public final void startTracks(List tracks, int position, String directory, boolean isEnd, boolean showPlayer,
                                  boolean resume, boolean isBrilavio) {
        if (tracks == null || position < 0 || position >= tracks.size()) {
            return;
        }
        PlaybackQueueManager pm = queueManager;
        TrackList trackList = new TrackList();
        trackList.setTracks(new ArrayList<Track>((List<Track>) tracks));
        trackList.setEnd(isEnd);
        pm.currentIndex = position;
        pm.setTrackList(trackList);
        // The queue's next page starts after the tracks the list began with.
        TrackListLoader.getInstance().page = tracks.size();
        // The service refills the player from the new playlist and starts playing it.
        pm.isPlaying = true;
        pm.isSeeking = true;
        pm.isMuted = true;
        pm.lastSeekTime = 0L;
        if (!resume) {
            pm.isLoading = false;
        }
        SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("sharedPref", 0).edit();
        if (directory != null) {
            editor.putString("trackDirectory", directory);
        }
        editor.putInt("playingTrackPosition", position);
        editor.apply();
        if (showPlayer) {
            openPlayer();
        } else {
            startService();
        }
    }

    /** The same list is still loaded: play it from currentIndex and show the player. */
    public final void resumeCurrent() {
        PlaybackQueueManager pm = queueManager;
        SimpleExoPlayer player = pm.player;
        if (player != null) {
            player.seekTo(pm.currentIndex, C.TIME_UNSET);
            player.setPlayWhenReady(pm.isMuted);
        }
        openPlayer();
    }

    /**
     * Plays or pauses the player. A queue restored at start (loading) has no player yet: the
     * service starts it, resuming at the saved position.
     */
    public final void togglePlayback() {
        PlaybackQueueManager pm = queueManager;
        SimpleExoPlayer player = pm.player;
        if (player != null && !pm.isLoading) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
            return;
        }
        pm.isSeeking = true;
        pm.isMuted = true;
        startService();
    }

    public final void openPlayer() {
        FragmentActivity a = activity;
        if (a == null || a.isDestroyed()) {
            startService();
            return;
        }
        a.startActivity(new Intent(a, PlayerActivity.class));
        a.overridePendingTransition(R.anim.slide_up, 0);
    }

    public final void startService() {
        Context c = context != null ? context : MyApplication.appContext;
        Intent intent = new Intent(c, AudioPlayerService.class);
        if (Build.VERSION.SDK_INT >= 26) {
            ReceiverCompat.startForegroundServiceCompat(c, intent);
        } else {
            c.startService(intent);
        }
    }

    // ---- play queue page

    /** The next page of the queue: appended to the playlist and the player. */
    @Override
    public void onTracksLoaded(ArrayList tracks) {
        PlaybackQueueManager pm = queueManager;
        pm.isAdLoading = false;
        AppUtils.setProgressVisible(progressView, false);
        if (isReset && pm.trackList.getTracks() != null) {
            pm.trackList.getTracks().clear();
        }
        if (isReset) {
            // The list comes again from its start (without the playing track): the queue keeps
            // the playing track and the tracks queued by hand, in the playlist and the player alike.
            Track playing = pm.getTrackAtCurrentIndex();
            for (int i = pm.playlist.size() - 1; i >= 0; i--) {
                Track track = (Track) pm.playlist.get(i);
                if (track != playing && !track.isInQueue()) {
                    pm.playlist.remove(i);
                    if (pm.player != null) {
                        pm.player.removeMediaItems(i, i + 1);
                    }
                }
            }
            pm.currentIndex = pm.playlist.indexOf(playing);
        }
        ArrayList<Track> added = new ArrayList<>();
        for (Track track : (ArrayList<Track>) tracks) {
            if (!track.isInQueue() && !isListed(pm, track)) {
                added.add(track);
            }
        }
        int end = pm.playlist.size();
        pm.playlist.addAll(added);
        pm.insertMediaItems(end, pm.toMediaItems(added));
        pm.appendTracks(added, loader != null && loader.hasMore);
    }

    /**
     * Whether the queue's list holds the track already: a page that held the playing track comes
     * one short, so the next page starts one track early and repeats the last one.
     */
    static boolean isListed(PlaybackQueueManager pm, Track track) {
        for (Object listed : pm.getTrackListItems()) {
            if (((Track) listed).getId() == track.getId()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onError() {
        queueManager.isAdLoading = false;
        AppUtils.setProgressVisible(progressView, false);
    }

    // ---- content page

    /**
     * Shows the cached page at once, then asks the server; SplashDialogTask kind 28 puts the new
     * page in place when it differs and hides the loader.
     */
    public final void load(Call call) {
        FragmentActivity owner = activity != null ? activity : host;
        if (loadingView == null) {
            loadingView = rootView;
        }
        if (contentView == null) {
            contentView = textView;
        }
        String cached = StorageUtils.readRequest(call.request().url().toString());
        if (cached != null) {
            ContentResponse page = new Gson().fromJson(cached, ContentResponse.class);
            if (page != null) {
                AppUtils.setHtmlText((TextView) contentView, page.getContent());
            }
        } else {
            AppUtils.toggleLottieLoader((View) loadingView, true);
        }
        AppUtils.enqueueIfOnline(call, new SplashDialogTask(this, 28), owner);
    }

    /**
     * Plays a list again from the request it came from: endpoint as saved, or else source, the
     * name of the request the playing list was loaded by.
     */
    public final void playTracks(ArrayList tracks, int position, Map params, String endpoint, String source,
                                 boolean isEnd, boolean showPlayer, boolean resume) {
        play(tracks, position, params, endpoint != null ? endpoint : source, isEnd, showPlayer, resume, false);
    }
}
