package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import net.welretro.android.struct.entities.PremiumFeatureData;

/**
 * Room DAO of the premium_feature_data table: the database callers query, the insert adapter,
 * the statement that empties the table and the query for the stored row.
 */
public final class PremiumFeatureDataDao {
    public final RoomDatabase database;
    public final Object insertionAdapter;
    public final Object clearStatement;

    public PremiumFeatureDataDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertAdapter(database, 2);
        // Index 7 selects "DELETE FROM premium_feature_data".
        this.clearStatement = new CleanupStatement2(database, 7);
    }

    /**
     * The first stored row, or null when the table is empty.
     */
    public PremiumFeatureData get() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM premium_feature_data LIMIT 1", 0);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = database.query(statement, null);
        try {
            final int rowIdColumnIndex = cursor.getColumnIndexOrThrow("row_id");
            final int subtitleColumnIndex = cursor.getColumnIndexOrThrow("subtitle");
            final int titleColumnIndex = cursor.getColumnIndexOrThrow("title");
            final int showColumnIndex = cursor.getColumnIndexOrThrow("show");
            PremiumFeatureData result = null;
            if (cursor.moveToFirst()) {
                result = new PremiumFeatureData();
                result.setRowId(cursor.getInt(rowIdColumnIndex));
                result.setSubtitle(cursor.isNull(subtitleColumnIndex) ? null : cursor.getString(subtitleColumnIndex));
                result.setTitle(cursor.isNull(titleColumnIndex) ? null : cursor.getString(titleColumnIndex));
                result.setShow(cursor.getInt(showColumnIndex) != 0);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    // The callers' other name for get().
    public PremiumFeatureData getData() {
        return get();
    }
}
