package app.ui2;

/** NowPlayingSource under the name CollectionFragment reads it by. */
public final class CurrentPlaylist extends NowPlayingSource {
    private CurrentPlaylist() {
    }
}
