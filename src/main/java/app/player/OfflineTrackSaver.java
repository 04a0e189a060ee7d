/*
 * Runs after the permission step for a queue of local files. It refreshes the bottom bar, then
 * either saves the list as a new player queue or, when the same queue is already active, jumps to
 * the chosen track. Saving records the list size and current sort choice in shared preferences and
 * clears the stored deleted-track directory and the shared track URL. It also stores the queue's
 * hash for the next comparison.
 */
package app.player;

import android.content.SharedPreferences;

import app.loaders.FileCache;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.main.MyApplication;

import app.player2.PlaybackManager;

import player.prefs.TrackPrefs;

public final class OfflineTrackSaver implements PlayerController.PlaybackReadyListener {

    public final PlayerController controller;
    public final List tracks;
    public final int startIndex;
    public final String directory;
    public final boolean showPlayer;
    public final boolean shuffle;

    public OfflineTrackSaver(PlayerController controller, ArrayList tracks, int startIndex,
                             String directory, String isShuffleOriginal,
                             boolean isPlayNow, boolean isShuffleCheck) {
        this.controller = controller;
        this.tracks = tracks;
        this.startIndex = startIndex;
        this.directory = directory;
        this.showPlayer = isPlayNow;
        this.shuffle = isShuffleCheck;
    }

    @Override
    public final void onReady() {
        int track = startIndex;
        String directory = this.directory;
        boolean showPlayer = this.showPlayer;
        boolean shuffle = this.shuffle;
        PlayerController ctrl = controller;
        PlaybackManager manager = ctrl.playbackState;
        manager.finishing = true;
        ctrl.prepareRequest();
        // prepareRequest runs first, so the bottom bar is bound and reset to zero progress before
        // either branch.
        boolean newQueue = ctrl.isNewQueue(tracks);
        if (newQueue) {
            // busy blocks a second save until playTrackAt or isNewQueue clears it.
            if (!ctrl.busy) {
                int size = tracks.size();
                SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("sharedPref", 0).edit();
                editor.putInt("sharedOfflineTrackSize", size);
                editor.apply();
                String musicSortType = TrackPrefs.getMusicSortBy();
                SharedPreferences.Editor editor2 = MyApplication.appContext.getSharedPreferences("sharedPref", 0).edit();
                editor2.putString("sharedSortingForPlayerAction", musicSortType);
                editor2.apply();
                String str = null;
                SharedPreferences.Editor editor3 = MyApplication.appContext.getSharedPreferences("sharedPref", 0).edit();
                editor3.putString("sharedDeletedTrackDirectory", str);
                editor3.apply();
                TrackPrefs.setSharedTrackUrl(str);
                // The directory goes in as savePlaylist's track argument, and true becomes the
                // list's end flag. showPlayer and shuffle land in the manager's paused and
                // sleepPending flags.
                ctrl.savePlaylist(tracks, track, directory, true, showPlayer, shuffle);
                ctrl.busy = true;
                // Stored for the next isNewQueue comparison; both sides must serialize the list
                // the same way.
                String md5 = FileCache.md5(new Gson().toJson(tracks));
                manager.lastTitle = md5;
            }
        } else {
            // The queue is already active, so this only moves to the start index and opens the
            // player, with no preference writes.
            ctrl.playTrackAt(track);
        }
    }
}
