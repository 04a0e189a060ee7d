package app.loaders;

public final class CacheCleanupTask implements n4.c_2 {
    public final String cacheKey;

    public CacheCleanupTask(String str) {
        this.cacheKey = str;
    }

    /**
     * Errors are ignored.
     */
    @Override
    public final void a(n4.a_2 error) {
    }

    /**
     * Keeps only the splash file named cacheKey.
     */
    @Override
    public final void b() {
        FileCache.clearSplashCacheExcept(cacheKey);
    }
}
