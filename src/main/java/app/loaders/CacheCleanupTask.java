/*
 * Download listener that, once a download completes, deletes every splash background cache file
 * except the one whose name equals cacheKey, and does nothing on error.
 */
package app.loaders;

public final class CacheCleanupTask implements app.listeners.DownloadListener {
    public final String cacheKey;

    public CacheCleanupTask(String str) {
        this.cacheKey = str;
    }

    @Override
    public final void onDownloadError(app.download.ErrorInfo error) {
    }

    @Override
    public final void onDownloadComplete() {
        FileCache.clearSplashCacheExcept(cacheKey);
    }
}
