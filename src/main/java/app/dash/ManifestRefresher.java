package app.dash;

/**
 * Tracks whether resolving the server time offset failed.
 */
public final class ManifestRefresher {
    public boolean resolveFailed;

    public void setResolveFailed(boolean failed) {
        this.resolveFailed = failed;
    }
}
