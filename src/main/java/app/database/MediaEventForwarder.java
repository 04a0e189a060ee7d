package app.database;

/**
 * The liked-reels DAO's holder. Its four fields are what AppQueries reads (timeline holds the
 * database, drmListener the shared statement). The copy of ExoPlayer's
 * CompositeMediaSource.ForwardingEventListener that shared this class is taken out: nothing
 * registered it, and it needed CompositeMediaSource's protected members.
 */
public final class MediaEventForwarder {

    public Object drmListener;
    public Object mediaSourceListener;
    public Object mediaSourceManager;
    public Object timeline;
}
