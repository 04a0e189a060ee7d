package app.cache;

import android.content.Context;

import app.cache.db.DatabaseHelper;

/**
 * The cache store that ContextRepositoryFactory.get() builds: it keeps the context, database
 * helper and cache source it was given.
 */
public final class CacheStore {
    public final Context context;
    public final DatabaseHelper databaseHelper;
    public final CacheSource cacheSource;

    public CacheStore(Context context, DatabaseHelper databaseHelper, CacheSource cacheSource) {
        this.context = context;
        this.databaseHelper = databaseHelper;
        this.cacheSource = cacheSource;
    }
}
