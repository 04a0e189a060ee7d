package app.database;

/**
 * The liked-reels DAO's holder. Its four fields are what AppQueries reads (timeline holds the
 * database, drmListener the shared statement). The copy of ExoPlayer's
 * CompositeMediaSource.ForwardingEventListener that shared this class is taken out: nothing
 * registered it, and it needed CompositeMediaSource's protected members.
 */
public final class MediaEventForwarder {
    // Set by AppDatabase_Impl when this object serves as a Room DAO: the database and the
    // insert adapter and statements its callers bind through.
    public Object database;
    public Object insertAdapter;
    public Object statement;
    public Object secondStatement;
    public Object drmListener;
    public Object mediaSourceListener;
    public Object mediaSourceManager;
    public Object timeline;
}
