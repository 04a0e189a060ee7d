package app.loading;

import app.media.AlbumListener;

/**
 * Loader decisions returned from load-error callbacks.
 */
public final class Loader {
    /** Stop loading; the error is not retried. */
    public static final AlbumListener DONT_RETRY = new AlbumListener(false, 0);

    private Loader() {
    }
}
