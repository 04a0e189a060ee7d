/*
 * Removes a brilavio vote from the in-memory lists held by CacheManager and deletes its row from
 * that vote's table. Up-votes go through CategoryDao's delete statement and down-votes through
 * PendingMessenger's, and both run through delete inside a transaction.
 */
package app.ui;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;

import app.database.CategoryDao;
import app.database.PendingMessenger;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;

/**
 * The brilavio ids the user voted up and down, under the names the vote callbacks use: the same
 * lists as CacheManager's upVotes and downVotes. Removing a vote drops it from the list and from
 * its table.
 */
public final class BrilavioVoteCache {
    private static BrilavioVoteCache instance;

    /**
     * These are CacheManager's own list objects, not copies, so removals here show in upVotes and
     * downVotes too.
     */
    public final List<Integer> upvotedIds = CacheManager.getInstance().upVotes;
    public final List<Integer> downvotedIds = CacheManager.getInstance().downVotes;

    public static synchronized BrilavioVoteCache getInstance() {
        if (instance == null) {
            instance = new BrilavioVoteCache();
        }
        return instance;
    }

    public void removeUpvote(int brilavioId) {
        // An id missing from the list returns early, so the database is touched only for votes the
        // cache holds.
        if (!upvotedIds.contains(brilavioId)) {
            return;
        }
        // Integer.valueOf selects remove(Object); remove(int) would take id 5 as an index and drop
        // the sixth element.
        upvotedIds.remove(Integer.valueOf(brilavioId));
        CategoryDao dao = AppDatabase.getInstance(MyApplication.appContext).getCategoryDao();
        delete(dao.database, (SharedSQLiteStatement) dao.deleteStatement, brilavioId);
    }

    public void removeDownvote(int brilavioId) {
        if (!downvotedIds.contains(brilavioId)) {
            return;
        }
        downvotedIds.remove(Integer.valueOf(brilavioId));
        PendingMessenger dao = AppDatabase.getInstance(MyApplication.appContext).getPendingMessenger();
        delete((RoomDatabase) dao.database, (SharedSQLiteStatement) dao.statement, brilavioId);
    }

    /**
     * The finally block releases the statement even when the delete throws, and endTransaction
     * rolls the delete back unless setTransactionSuccessful ran.
     */
    private static void delete(RoomDatabase database, SharedSQLiteStatement shared, int brilavioId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        statement.bindLong(1, brilavioId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }
}
