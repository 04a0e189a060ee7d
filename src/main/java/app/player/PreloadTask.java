/*
 * Warms the start of one reel's media into the preloader's disk cache on a preloader worker
 * thread. run() reads through a CacheDataSource built from the preloader's cache and upstream
 * factory, and asks for a byte range that CacheWriter copies into the cache. A failure goes to
 * Sentry with the URL attached.
 */
package app.player;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;

import io.sentry.Sentry;

/**
 * Writes the first 3 MB of one reel into the preloader's cache under the reel's cache key, then
 * unmarks the key.
 */
public final class PreloadTask implements Runnable {
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes, counted from position 0 of the media.
     */
    public static final long PRELOAD_BYTES = 3 * 1024 * 1024;

    public final ReelPreloader preloader;
    public final Uri uri;
    public final String key;

    public PreloadTask(ReelPreloader preloader, Uri uri, String key) {
        this.preloader = preloader;
        this.uri = uri;
        this.key = key;
    }

    @Override
    public final void run() {
        try {
            CacheDataSource dataSource = new CacheDataSource.Factory()
                    .setCache(preloader.cache)
                    .setUpstreamDataSourceFactory(preloader.upstream)
                    .createDataSource();
            // The bytes are stored under key rather than under the URI, so a later read with the
            // same key finds them.
            DataSpec dataSpec = new DataSpec.Builder().setUri(uri).setPosition(0)
                    .setLength(PRELOAD_BYTES).setKey(key).build();
            // cache() blocks this worker thread until the range is written or an exception ends
            // it.
            new CacheWriter(dataSource, dataSpec, null, null).cache();
        } catch (Exception e) {
            Sentry.captureException(new Exception("Reel preload failed url=" + uri, e));
        } finally {
            // Runs on success and on failure, so neither collection keeps a key whose task has
            // ended.
            preloader.queued.remove(key);
            preloader.futures.remove(key);
        }
    }
}
