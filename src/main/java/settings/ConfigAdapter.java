/*
 * Forwards each open-helper event to the wrapped callback unchanged, except upgrades, which it can
 * take over. The constructor copies the wrapped callback's version, so the open helper checks the
 * file against the same number either way.
 */
package settings;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * The open-helper callback the app database opens with: Room's own callback, wrapped so that an
 * upgrade the given migration spans runs that migration; every other call goes to Room's callback.
 */
public final class ConfigAdapter extends SupportSQLiteOpenHelper.Callback {
    public final SupportSQLiteOpenHelper.Callback callback;
    public final Migration migration;

    public ConfigAdapter(SupportSQLiteOpenHelper.Callback callback, Migration migration) {
        super(callback.version);
        this.callback = callback;
        this.migration = migration;
    }

    @Override
    public void onConfigure(SupportSQLiteDatabase db) {
        callback.onConfigure(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the exact step the migration was built for is taken over. For example, with a
        // 2-to-3 migration, an upgrade from 2 to 3 runs it, while 1 to 3 or 2 to 4 goes to the
        // wrapped callback. A null migration sends every upgrade there.
        if (migration != null && oldVersion == migration.startVersion && newVersion == migration.endVersion) {
            migration.migrate(db);
        } else {
            callback.onUpgrade(db, oldVersion, newVersion);
        }
    }

    @Override
    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        callback.onOpen(db);
    }

    @Override
    public void onCorruption(SupportSQLiteDatabase db) {
        callback.onCorruption(db);
    }
}
