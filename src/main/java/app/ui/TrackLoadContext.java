package app.ui;

/**
 * What DialogActionHandler.loadTracks needs: the ActionRouter that asks and the Collection whose
 * tracks are requested.
 */
public final class TrackLoadContext {

    public final Object router;
    public final Object collection;

    public TrackLoadContext(Object router, Object collection) {
        this.router = router;
        this.collection = collection;
    }
}
