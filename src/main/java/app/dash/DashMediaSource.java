package app.dash;

/**
 * A DASH source; once the time offset is resolved its manifest is loaded again.
 */
public final class DashMediaSource {
    public final ManifestRefresher refresher = new ManifestRefresher();
    /** Starts a manifest load; set by whoever builds the source. */
    public Runnable manifestLoader;

    public void refreshManifest() {
        refresher.setResolveFailed(false);
        if (manifestLoader != null) {
            manifestLoader.run();
        }
    }
}
