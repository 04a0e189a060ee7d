/*
 * Builds a new CacheRepository on each get call from four injected providers, one for each
 * constructor argument of the repository. The four fields are reused by two other constructors:
 * one stores an AppDatabase with its DAO objects, the other a TrackGroup with boolean flag arrays.
 * get works only on an instance from the provider constructor, since it casts each field to a
 * provider.
 */
package app.database;

import java.util.concurrent.Executor;

import net.welretro.android.database.AppDatabase;

import app.cache.CacheRepository;
import app.cache.CacheStore;
import app.cache.db.DatabaseHelper;
import app.cache.prefs.PreferencesStore;
import app.inject.Factory;
import javax.inject.Provider;
import com.google.android.exoplayer2.source.TrackGroup;

public final class CacheRepositoryFactory implements Factory {
    // The fields hold different objects depending on which constructor was used.
    public final Object databaseProvider;
    public final Object dataSourceProvider;
    public final Object executorProvider;
    public final Object repositoryProvider;

    public CacheRepositoryFactory(Provider executorProvider, Provider databaseProvider, ContextRepositoryFactory repositoryProvider, Provider dataSourceProvider) {
        this.executorProvider = executorProvider;
        this.databaseProvider = databaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Object get() {
        // Each provider is asked once per call, in the repository's argument order: executor,
        // database helper, cache store, then preferences store.
        return new CacheRepository(
                (Executor) ((Provider) this.executorProvider).get(),
                (DatabaseHelper) ((Provider) this.databaseProvider).get(),
                (CacheStore) ((ContextRepositoryFactory) this.repositoryProvider).get(),
                (PreferencesStore) ((Provider) this.dataSourceProvider).get()
        );
    }

    public CacheRepositoryFactory(final AppDatabase appDatabase) {
        this.executorProvider = appDatabase;
        this.databaseProvider = new TrackDao(appDatabase, 19);
        this.repositoryProvider = new CleanupStatement(appDatabase, 23);
        this.dataSourceProvider = new CleanupStatement(appDatabase, 24);
    }

    /**
     * Both new arrays take the group's length and start all false; a group of 3 tracks gives two
     * arrays of three false entries, beside the caller's own flags.
     */
    public CacheRepositoryFactory(final TrackGroup trackGroup, final boolean[] flags) {
        this.executorProvider = trackGroup;
        this.databaseProvider = flags;
        final int length = trackGroup.length;
        this.repositoryProvider = new boolean[length];
        this.dataSourceProvider = new boolean[length];
    }
}
