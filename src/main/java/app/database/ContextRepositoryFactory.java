package app.database;

import android.content.Context;

import app.cache.CacheSource;
import app.cache.CacheStore;
import app.cache.db.DatabaseHelper;
import app.inject.Factory;
import javax.inject.Provider;

/**
 * The fields are public and non-final and are set from outside. All three must hold their
 * providers before get(), or the casts or calls fail.
 */
public final class ContextRepositoryFactory implements Factory {
    // Set by AppDatabase_Impl when this object serves as a Room DAO: the database and the
    // insert adapter and statements its callers bind through.
    public Object database;
    public Object insertAdapter;
    public Object statement;
    public Object db;
    public Object insertionAdapter;
    public Object clearStatement;

    public Object cacheProvider;
    public Object contextProvider;
    public Object databaseProvider;

    @Override
    public Object get() {
        // Every call returns a new CacheStore and calls each provider's get() once.
        return new CacheStore(
                (Context) ((Provider) this.contextProvider).get(),
                (DatabaseHelper) ((Provider) this.databaseProvider).get(),
                (CacheSource) ((com.google.android.material.datepicker.KindActionListener) this.cacheProvider).get()
        );
    }
}
