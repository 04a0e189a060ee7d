package app.tracks;

import app.dialog.ActionDialog;
import app.player.TrackPlaybackStarter;

/**
 * Posted to the UI thread by ActionDialog: starts playback of the linked track with the dialog's
 * captured activity.
 */
public final class OpenTrackRunnable implements Runnable {
    public final ActionDialog owner;
    public final String trackId;
    public final String artistId;
    public final String trackList;
    /** The caller's kind tag (1 for the track link). */
    public final int kind;

    public OpenTrackRunnable(ActionDialog owner, String trackId, String artistId, String trackList, int kind) {
        this.owner = owner;
        this.trackId = trackId;
        this.artistId = artistId;
        this.trackList = trackList;
        this.kind = kind;
    }

    @Override
    public void run() {
        TrackPlaybackStarter starter = new TrackPlaybackStarter(this.owner.activity);
        // The ids go to the starter as the bundle's strings; the track list may be null.
        starter.trackId = this.trackId;
        starter.artistId = this.artistId;
        starter.cacheKey = this.trackList;
        starter.loadTracks(true);
    }
}
