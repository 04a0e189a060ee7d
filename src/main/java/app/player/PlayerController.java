/*
 * Lets list screens start playback. On API 33 and above, requestPermissions checks the
 * notification permission first and then runs a PlaybackReadyListener, whose onReady calls
 * prepareRequest and isNewQueue, then either savePlaylist or playTrackAt. savePlaylist copies the
 * list into the shared PlaybackManager, stops it and opens PlayerActivity. playTrackAt moves the
 * existing player to an index. The manager's lastTitle holds the hash of the last saved list.
 */
package app.player;

import app.ui.adapters.MusicOfflineAdapter;
import app.ui.adapters.TrackListAdapter2;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import app.loaders.FileCache;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.activities.PlayerActivity;
import net.welretro.android.activities.PlayerNotificationPermissionActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;

import app.player2.PlaybackManager;
import app.player2.PlayerBarController;

import app.ui.PermissionRequester;
import app.ui.PermissionUtils;

import utils.AppUtils;

/**
 * Coordinates queue saving, the permission prompt and opening the player screen. busy is set after
 * a save and cleared by playTrackAt or an isNewQueue check that sees state 1.
 */
public final class PlayerController {

    public final FragmentActivity activity;
    public final PlaybackManager playbackState;
    public final PlayerBarController bottomPlayer;

    /**
     * The savers set this after savePlaylist; while it is true, a repeated request for a new queue
     * saves nothing.
     */
    public boolean busy = false;

    public PlayerController(FragmentActivity activity) {
        this.activity = activity;
        playbackState = PlaybackManager.getInstance();
        bottomPlayer = PlayerBarController.getInstance();
    }

    /**
     * Either adapter may be null; only the non-null ones are dismissed.
     */
    public static void dismissDialogs(TrackListAdapter2 trackAdapter, MusicOfflineAdapter offlineAdapter) {
        if (trackAdapter != null) {
            trackAdapter.dismissDialog();
        }
        if (offlineAdapter != null) {
            offlineAdapter.dismissDialog();
        }
    }

    /** The same for the artist and album screens, whose track list redraws its rows through refresh. */
    public static void dismissDialogs(app.tracklist.TrackListAdapter trackAdapter) {
        if (trackAdapter != null) {
            trackAdapter.refresh();
        }
    }

    public interface PlaybackReadyListener {
        void onReady();
    }

    /**
     * Clears busy. If repeating is on, it only sets currentIndex; otherwise, when a player exists,
     * it seeks the ExoPlayer to the start of item idx and sets it to play. The player screen opens
     * in every case.
     */
    public final void playTrackAt(int idx) {
        busy = false;
        PlaybackManager manager = playbackState;
        if (manager.repeating) {
            manager.currentIndex = idx;
        } else if (manager.getPlayer() != null) {
            ExoPlayer p;
            p = manager.exoPlayer;
            // exoPlayer is read again before each call, and each call is skipped when it is null.
            if (p != null) {
                p.seekTo(idx, C.TIME_UNSET);
            }
            p = manager.exoPlayer;
            if (p != null) {
                p.setPlayWhenReady(true);
            }
        }
        openPlayer();
    }

    /**
     * Starts PlayerActivity only for a non-null, undestroyed activity. The slide-up transition is
     * applied only if AppUtils still reports the activity alive.
     */
    public final void openPlayer() {
        FragmentActivity a = activity;
        if (a != null && !a.isDestroyed()) {
            a.startActivity(new Intent(a, PlayerActivity.class));
            if (AppUtils.isActivityAlive(a)) {
                a.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
            }
        }
    }

    public final void savePlaylist(List playlist, int isSetupTrack, String track,
                                   boolean isOfflineTrack, boolean showPlayer, boolean isShuffle) {
        // Runs only when isSetupTrack is not -1 and is below the list size; for example, index 5
        // in a 5-track list is ignored. The tracks are copied into new Track objects, the stored
        // state is replaced, trackDirectory is saved, the manager is stopped and the player screen
        // opens.
        if (isSetupTrack != -1 && playlist.size() > isSetupTrack) {
            PlaybackManager manager = playbackState;
            ArrayList copy = new ArrayList();
            for (Object o : playlist) {
                Track t = (Track) o;
                Track nt = new Track(t.getId(), t.getTitle(), t.getImage(), t.getImageLarge(), t.getDuration(), t.getLyric(), t.getAddOn(), t.getTrackLimit(), t.getMp3s(), t.getArtists(),
                        t.sourceUrl, t.sourceType, t.getDownloadTitle(), t.getDownloadListTitle(), t.getBackgroundColor(), t.getDownloadable());
                copy.add(nt);
            }
            TracksResponse wrapper = new TracksResponse();
            wrapper.setTracks(copy);
            // isOfflineTrack becomes the list's end flag; showPlayer goes to paused, isShuffle to
            // sleepPending and track to currentUrl.
            wrapper.setEnd(isOfflineTrack);
            TracksResponse existing = manager.playlist;
            if (existing != null && existing.getTracks() != null) {
                // The old track list is emptied in place, so anything else holding that list sees
                // it empty.
                manager.playlist.getTracks().clear();
            }
            manager.playlist = wrapper;
            manager.currentIndex = isSetupTrack;
            manager.paused = showPlayer;
            manager.sleepPending = isShuffle;
            manager.currentUrl = track;
            SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("sharedPref", 0).edit();
            editor.putString("trackDirectory", track);
            editor.apply();
            manager.stop();
            openPlayer();
        }
    }

    public final void requestPermissions(final PlaybackReadyListener readyListener) {
        // Below API 33, when the user has notifications off in the app, or when the permissions
        // are already granted, onReady runs at once.
        if (Build.VERSION.SDK_INT >= 33) {
            final String[] perms = PermissionRequester.notificationPermissions;
            boolean notifAllowed = AppUtils.getCurrentUser().isNotificationEnabled();
            if (notifAllowed) {
                if (PermissionUtils.allPermissionsGranted(activity, perms)) {
                    readyListener.onReady();
                } else {
                    PlaybackManager manager = playbackState;
                    // Playback is stopped before the permission screen is shown.
                    if (manager.getPlayer() != null) {
                        manager.getPlayer().stop();
                    }
                    // shouldRequestPermissions decides whether the isDeniedPermanently extra sent
                    // to PlayerNotificationPermissionActivity is true or false.
                    boolean isDenied = PermissionUtils.shouldRequestPermissions(activity, perms);
                    // The activity is cast to MainActivity, so a host of another type throws
                    // ClassCastException here.
                    MainActivity hostActivity = (MainActivity) activity;
                    if (hostActivity != null) {
                        final ActivityResultLauncher<Intent> intentLauncher = hostActivity.activityResultLauncher;
                        if (intentLauncher != null) {
                            if (isDenied) {
                                Intent intent = new Intent(activity, PlayerNotificationPermissionActivity.class);
                                intent.putExtra("isDeniedPermanently", true);
                                intentLauncher.launch(intent);
                                if (AppUtils.isActivityAlive(activity)) {
                                    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                                }
                            } else {
                                Intent intent = new Intent(activity, PlayerNotificationPermissionActivity.class);
                                intent.putExtra("isDeniedPermanently", false);
                                intentLauncher.launch(intent);
                                if (AppUtils.isActivityAlive(activity)) {
                                    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                                }
                            }
                            // This is the only path that defers onReady: the handler is stored on
                            // MainActivity and the method returns. Without a launcher, control
                            // falls through to onReady.
                            hostActivity.permissionResultListener = new PermissionResultHandler(readyListener);
                            return;
                        }
                    }
                    readyListener.onReady();
                }
            } else {
                readyListener.onReady();
            }
        } else {
            readyListener.onReady();
        }
    }

    // Returns false only when the same queue is already loaded and its player is not idle.
    public final boolean isNewQueue(List<Track> queue) {
        PlaybackManager manager = playbackState;
        // Hashes the Gson form of the list, so any change to a track's serialized fields makes the
        // queue count as new.
        String title = FileCache.md5(new Gson().toJson(queue));
        String existingLoading = manager.lastTitle;
        boolean titleMatches = title.equals(existingLoading);
        boolean result = true;
        if (titleMatches && !manager.sleepPending && manager.isServiceRunning()) {
            boolean isPlaybackActive = false;
            if (manager.getPlayer() != null) {
                // State 1 is ExoPlayer's STATE_IDLE; an idle player also clears busy, so the queue
                // can be saved again.
                isPlaybackActive = manager.getPlayer().getPlaybackState() == 1;
                if (isPlaybackActive) {
                    busy = false;
                }
            }
            if (!isPlaybackActive) {
                result = false;
            }
        }
        return result;
    }

    /**
     * While sleepPending is false, attaches the bar to this activity if it has none, binds its
     * views and resets its progress to 0 of 100 with no track.
     */
    public final void prepareRequest() {
        PlaybackManager manager = playbackState;
        PlayerBarController bar = bottomPlayer;
        if (!manager.sleepPending) {
            if (bar.activity == null) {
                bar.attach(activity);
            }
            bar.bindViews();
            bottomPlayer.onProgress(0L, 100L, null);
        }
    }

    public final void play(ArrayList tracks, int startIndex,
                           HashMap sharedTracksMap, String trackDirectory,
                           boolean showPlayer, boolean isShuffle, boolean isOffline) {
        // The queue the player screen, the audio service and the bottom bar read (PlaybackQueueManager), started as
        // the other lists start theirs: showPlayer is the list's isEnd, isShuffle opens the player, isOffline resumes.
        new AboutUsLoader(activity).play(tracks, startIndex, sharedTracksMap, trackDirectory, showPlayer, isShuffle, isOffline, false);
    }
}
