package migration;

import androidx.room.migration.Migration;

/**
 * The migrations AppDatabase registers on its builder. The tree ships the database only at its
 * current schema (schema.OpenHelperDelegate.VERSION), so there is no older on-disk form to upgrade.
 */
public final class MigrationHolder {
    public static final Migration[] MIGRATIONS = new Migration[0];
}
