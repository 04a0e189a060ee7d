package app.player;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;

/**
 * Background disk preloader of the reels list: writes the start of upcoming reels into the shared
 * media cache on two worker threads. queued holds the cache keys being written, futures their
 * running tasks.
 */
public final class ReelPreloader {
    public final Cache cache;
    public final DataSource.Factory upstream;
    public final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public final Set<String> queued = ConcurrentHashMap.newKeySet();
    public final ConcurrentHashMap<String, Object> futures = new ConcurrentHashMap<>();

    public ReelPreloader(Cache cache, DataSource.Factory upstream) {
        this.cache = cache;
        this.upstream = upstream;
    }
}
