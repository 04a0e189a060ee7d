package app.executor2;

import app.runtime.LogUtils;

import app.backends.ContextHolder;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.cache.CacheStore;

import app.database.DatabaseHelper;

import app.preferences.PreferencesStore;

/**
 * Holds the executor and the four backing stores as final fields. The constructor keeps each
 * argument as given and does no null checks.
 */
public final class ExecutorConfig implements Dispatcher {
    public static final Logger LOG = Logger.getLogger(LogUtils.class.getName());
    public final Executor executor;
    public final ContextHolder backend;
    public final CacheStore store;
    public final DatabaseHelper repository;
    public final PreferencesStore settings;

    public ExecutorConfig(
            Executor executor,
            ContextHolder backend,
            CacheStore store,
            DatabaseHelper repository,
            PreferencesStore settings
    ) {
        this.executor = executor;
        this.backend = backend;
        this.store = store;
        this.repository = repository;
        this.settings = settings;
    }
}
