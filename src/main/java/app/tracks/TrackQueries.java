/*
 * Deletes the liked_tracks rows of one track id through the DAO's shared delete statement, binding
 * the id as its only argument and running the update inside a database transaction.
 */
package app.tracks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.LikedTrackDao;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;

/**
 * Writes to the liked_tracks table of the app database.
 */
public final class TrackQueries {

    /** Deletes the liked_tracks rows of one track. */
    public static void deleteLikedTrack(int trackId) {
        LikedTrackDao dao = AppDatabase.getInstance(MyApplication.appContext).likedTrackDao();
        RoomDatabase db = dao.database;
        SharedSQLiteStatement statement = (SharedSQLiteStatement) dao.deleteStatement;
        db.assertNotSuspendingTransaction();
        // The acquired statement is shared, so the finally block releases it even when the delete
        // throws.
        SupportSQLiteStatement acquired = statement.acquire();
        acquired.bindLong(1, trackId);
        db.beginTransaction();
        try {
            acquired.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful having run, endTransaction rolls the delete back.
            db.endTransaction();
            statement.release(acquired);
        }
    }
}
