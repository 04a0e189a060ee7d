/*
 * Starts playback of a deep-linked track on the UI thread. The ids stay strings, and the
 * track-list key becomes the starter's cacheKey before loadTracks(true) runs. All fields must be
 * set before that call, because it reads them.
 */
package app.navigation;

import app.player.TrackPlaybackStarter;

public final class TrackStarter implements Runnable {
    public final DeepLinkHandler handler;
    public final String trackId;
    public final String artistId;
    public final String trackList;

    public TrackStarter(DeepLinkHandler handler, String trackId, String artistId, String trackList) {
        this.handler = handler;
        this.trackId = trackId;
        this.artistId = artistId;
        this.trackList = trackList;
    }

    @Override
    public void run() {
        // The starter is built on the handler's main activity, not on the current activity that
        // isActivityAlive checks.
        TrackPlaybackStarter starter = new TrackPlaybackStarter(this.handler.activity);
        starter.trackId = this.trackId;
        starter.artistId = this.artistId;
        starter.cacheKey = this.trackList;
        starter.loadTracks(true);
    }
}
