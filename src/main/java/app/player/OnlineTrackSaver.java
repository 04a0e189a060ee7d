/*
 * Handles a queue of streamed tracks. It copies every Track field by field into a fresh list and
 * compares that copy's hash with the stored one. For a new queue it resets the bar's play count
 * and points the shared TrackQueue at the request parameters and directory. It sets the queue's
 * offset to the list size, records the size, clears trackDirectory and passes the copy to
 * savePlaylist.
 */
package app.player;

import android.content.SharedPreferences;

import app.loaders.FileCache;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;

import app.player2.PlaybackManager;

import player.prefs.TrackPrefs;

import app.dialogs.TrackQueue;

/**
 * Runs once permissions are settled. It either stores a new queue or, when isNewQueue reports the
 * queue already active, jumps to startIndex.
 */
public final class OnlineTrackSaver implements PlayerController.PlaybackReadyListener {

    public final PlayerController controller;
    public final ArrayList tracks;
    public final int startIndex;
    public final Map params;
    public final String directory;
    public final boolean showPlayer;
    public final boolean shuffle;
    public final boolean fromNotification;

    public OnlineTrackSaver(PlayerController controller, ArrayList tracks, int startIndex,
                            HashMap params, String directory, boolean showPlayer,
                            boolean shuffle, boolean fromNotification) {
        this.controller = controller;
        this.tracks = tracks;
        this.startIndex = startIndex;
        this.params = params;
        this.directory = directory;
        this.showPlayer = showPlayer;
        this.shuffle = shuffle;
        this.fromNotification = fromNotification;
    }

    @Override
    public final void onReady() {
        int track = startIndex;
        boolean showPlayer = this.showPlayer;
        boolean shuffle = this.shuffle;
        boolean fromNotification = this.fromNotification;
        PlayerController ctrl = controller;
        PlaybackManager manager = ctrl.playbackState;
        manager.finishing = true;
        // clone copies only the list, so the loop builds new Track objects. The hash, the saved
        // playlist and lastTitle all use this rebuilt list rather than the caller's.
        ArrayList copy = (ArrayList) tracks.clone();
        ArrayList newList = new ArrayList();
        for (Object obj : copy) {
            Track t = (Track) obj;
            Track nt = null;
            nt = new Track(t.getId(), t.getTitle(), t.getImage(), t.getImageLarge(),
                    t.getDuration(), t.getLyric(), t.getAddOn(), t.getTrackLimit(), t.getMp3s(), t.getArtists(),
                    t.sourceUrl, t.sourceType, t.getDownloadTitle(), t.getDownloadListTitle(), t.getBackgroundColor(), t.getDownloadable());
            newList.add(nt);
        }
        ctrl.prepareRequest();
        boolean newQueue = ctrl.isNewQueue(newList);
        if (newQueue) {
            // busy blocks a second save until playTrackAt or isNewQueue clears it.
            if (!ctrl.busy) {
                // The play count is reset only when a new queue is saved.
                ctrl.bottomPlayer.playCount = 0;
                TrackQueue trackqueue = TrackQueue.getInstance();
                // offset equals the number of tracks held, for example 20 for a 20-track list,
                // matching how PlaylistLoadCallback advances it by each page's size.
                int offset = newList.size();
                trackqueue.saveSharedTracksMap(params);
                TrackPrefs.setSharedTrackUrl(directory);
                trackqueue.type = directory;
                trackqueue.offset = offset;
                int val = newList.size();
                SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("sharedPref", 0).edit();
                editor.putInt("sharedOnlineTrackSize", val);
                editor.apply();
                // A null trackDirectory is written here, and the same null is passed as
                // savePlaylist's track argument, which savePlaylist writes to trackDirectory
                // again.
                String str = null;
                SharedPreferences.Editor editor2 = MyApplication.appContext.getSharedPreferences("sharedPref", 0).edit();
                editor2.putString("trackDirectory", str);
                editor2.apply();
                // Following savePlaylist's parameter order, showPlayer becomes the list's end
                // flag, shuffle the manager's paused flag and fromNotification its sleepPending
                // flag.
                ctrl.savePlaylist(newList, track, str, showPlayer, shuffle, fromNotification);
                ctrl.busy = true;
                // The hash must use the same Gson serialization as isNewQueue, or the next
                // comparison never matches.
                String md5 = FileCache.md5(new Gson().toJson(newList));
                manager.lastTitle = md5;
            }
        } else {
            ctrl.playTrackAt(track);
        }
    }
}
