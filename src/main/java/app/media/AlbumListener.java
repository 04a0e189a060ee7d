package app.media;

/**
 * What a loader does after a failed load: retry (after a delay) or stop.
 */
public final class AlbumListener {
    public final boolean retry;
    public final long retryDelayMs;

    public AlbumListener(boolean retry, long retryDelayMs) {
        this.retry = retry;
        this.retryDelayMs = retryDelayMs;
    }
}
