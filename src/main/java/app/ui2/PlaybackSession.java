package app.ui2;

/**
 * NowPlayingSource under the name the track click reads it by: source is the request the playing
 * list came from, handed on when that list is played again.
 */
public final class PlaybackSession extends NowPlayingSource {
    public final String source;

    private PlaybackSession() {
        this.source = listType;
    }

    public static PlaybackSession getInstance() {
        return new PlaybackSession();
    }
}
