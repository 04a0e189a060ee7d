package migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import schema.OpenHelperDelegate;

/**
 * Brings the app database from startVersion to endVersion (AppDatabase's open helper runs it for
 * 2 to 3): every table of the current schema that the file lacks is created, and the schema's
 * identity is recorded so that Room opens the file as the current version.
 */
public final class MigrationAdapter extends Migration {

    public MigrationAdapter(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        new OpenHelperDelegate(null).createAllTables(db);
    }
}
