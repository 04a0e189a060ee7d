package app.ui2;

/**
 * The name of the request whose list the player now plays, as screens read it to tell whether
 * their own list is the one playing. The value lives in TrackListLoader's type (PlayTrackListTask
 * sets it when a list starts); each getInstance reads it afresh.
 */
public class NowPlayingSource {
    public final String listType;
    public final String requestName;

    NowPlayingSource() {
        String type = TrackListLoader.getInstance().type;
        this.listType = type;
        this.requestName = type;
    }

    public static NowPlayingSource getInstance() {
        return new NowPlayingSource();
    }

    /**
     * NowPlayingSource under the name the track click reads it by: source is the request the
     * playing list came from, handed on when that list is played again.
     */
    public static final class PlaybackSession extends NowPlayingSource {
        public final String source;

        private PlaybackSession() {
            this.source = listType;
        }

        public static PlaybackSession getInstance() {
            return new PlaybackSession();
        }
    }
}
