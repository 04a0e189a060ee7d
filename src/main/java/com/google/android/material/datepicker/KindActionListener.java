package com.google.android.material.datepicker;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.callbacks.AppUtils;
import app.dialog2.DialogActionListener;

/**
 * A group of small listeners; kind picks the action. Kind 5 answers the sign-out dialog; kind 23
 * opens the app database's SQLite helper on the platform's SQLite. It is the app's own code, not
 * Material's.
 */
public final class KindActionListener implements DialogActionListener {
    public final int kind;

    public KindActionListener(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 5: signing out is confirmed. Logging out clears the local tables, which must not
     * happen on the main thread, so it runs on its own thread and then restarts at the splash.
     */
    @Override
    public void onConfirm() {
        if (kind == 5) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.logout(54, null);
                }
            }).start();
        }
    }

    /**
     * Cancelling keeps the user signed in.
     */
    @Override
    public void onCancel() {
    }

    /**
     * Kind 23: the open helper for a configuration, on the platform's SQLite.
     */
    public SupportSQLiteOpenHelper openHelper(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    /**
     * As the cache-source provider that ContextRepositoryFactory.get() reads: each call gives a new
     * CacheSource.
     */
    public Object get() {
        return new app.cache.CacheSource();
    }
}
