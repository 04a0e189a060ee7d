package app.cache;

import java.util.concurrent.Executor;

import app.cache.db.DatabaseHelper;
import app.cache.prefs.PreferencesStore;

/**
 * The cache repository that CacheRepositoryFactory.get() builds: it keeps the executor, database
 * helper, cache store and preferences store it was given.
 */
public final class CacheRepository {
    public final Executor executor;
    public final DatabaseHelper databaseHelper;
    public final CacheStore cacheStore;
    public final PreferencesStore preferencesStore;

    public CacheRepository(Executor executor, DatabaseHelper databaseHelper, CacheStore cacheStore, PreferencesStore preferencesStore) {
        this.executor = executor;
        this.databaseHelper = databaseHelper;
        this.cacheStore = cacheStore;
        this.preferencesStore = preferencesStore;
    }
}
