/*
 * Reads and clears the settings tables that the app database holds, and deletes single rows of
 * followed collections and upvotes, through static helpers. Each read gets a DAO from the database
 * singleton, runs a pooled RoomSQLiteQuery on that DAO's database, and maps either the first row
 * or every row. The cursor is closed and the query released in a finally block. Each clear or
 * keyed delete hands one of the DAO's shared statements to execute, which runs it in its own
 * transaction; each such DAO field is cast to SharedSQLiteStatement, so it has to hold one when
 * called.
 */
package app.database.queries;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.database.AvatarDao;
import app.database.CategoryDao;
import app.database.CodecAdapter;
import app.database.DownloadDao;
import app.database.FavoriteAlbumDao;
import app.database.PremiumFeatureDataDao;
import app.database.SocialReportDao;
import app.database.TrackListHolder;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.ReelAdvertiseFinalPage;
import net.welretro.android.struct.entities.Avatar;
import net.welretro.android.struct.entities.LyricLimitationData;
import net.welretro.android.struct.entities.Navbar;
import net.welretro.android.struct.entities.ReelSettings;

/**
 * Queries on the settings tables that the initialize response fills (reel settings, lyric
 * limitation texts, navbar items, default avatars, social reports, premium feature data) and on
 * the followed collection and upvote rows. Each runs on the app database through the DAO of its
 * table and that DAO's shared statements.
 */
public final class DatabaseQueries {

    /**
     * Never instantiated; every member is static.
     */
    private DatabaseQueries() {
    }

    /**
     * Asks for the database on each call, so every query uses whatever instance getInstance
     * returns for the application context at that moment.
     */
    private static AppDatabase database() {
        return AppDatabase.getInstance(MyApplication.appContext);
    }

    /**
     * Runs a shared statement in a transaction, binding key at index 1 when it is not null. The
     * statement goes back to its cache even when execution throws.
     */
    private static void execute(RoomDatabase db, SharedSQLiteStatement statement, Integer key) {
        // Room throws here if this thread is inside a suspending transaction, where a blocking
        // write would conflict with it.
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = statement.acquire();
        // A null key means the statement takes no parameter (the clear-all calls); deleteById(42)
        // boxes 42, and it is bound as the long 42 at index 1.
        if (key != null) {
            acquire.bindLong(1, key);
        }
        db.beginTransaction();
        try {
            // The affected-row count is ignored, so a delete that matches nothing is not an error.
            acquire.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful having run, endTransaction rolls back, which is
            // what happens when executeUpdateDelete throws; release hands the statement back so
            // the next acquire can reuse it.
            db.endTransaction();
            statement.release(acquire);
        }
    }

    /**
     * Maps SQL NULL to Java null explicitly instead of relying on how the cursor's getString
     * treats NULL.
     */
    private static String string(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    /**
     * The stored reel settings, or null when none are stored. The final page is read back from its
     * JSON column, since callers use the object.
     */
    public static ReelSettings getReelSettings() {
        DownloadDao dao = database().getDownloadDao();
        // With LIMIT 1 and an empty table, moveToFirst returns false and the method returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reel_settings LIMIT 1", 0);
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = dao.database.query(query);
        try {
            ReelSettings settings = null;
            if (cursor.moveToFirst()) {
                settings = new ReelSettings();
                settings.setId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
                // The flag is stored as an integer; 1 reads as true, 0 as false, and any other
                // nonzero value also reads as true.
                settings.setAdvertiseActive(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_advertise_active")) != 0);
                settings.setAdvertiseShowCount(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "advertise_show_count")));
                settings.setAdvertiseRequestCount(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "advertise_request_count")));
                settings.setAdvertiseLimitationDialogShowCount(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "advertise_limitation_dialog_show_count")));
                settings.setReelLimitationDialogJson(string(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "reel_limitation_dialog_json")));
                settings.setReelAdvertiseFinalPageJson(string(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "reel_advertise_final_page_json")));
                // A NULL JSON column leaves the final page unset; malformed JSON makes Gson throw,
                // and the finally block still closes the cursor.
                if (settings.getReelAdvertiseFinalPageJson() != null) {
                    settings.setReelAdvertiseFinalPage(new Gson().fromJson(settings.getReelAdvertiseFinalPageJson(), ReelAdvertiseFinalPage.class));
                }
            }
            return settings;
        } finally {
            // Runs on every exit path; after release the query belongs to Room's pool again and
            // must not be touched.
            cursor.close();
            query.release();
        }
    }

    public static void deleteAllReelSettings() {
        DownloadDao dao = database().getDownloadDao();
        // No key is bound, so the statement must have no parameter placeholders.
        execute(dao.database, (SharedSQLiteStatement) dao.clearStatement, null);
    }

    /**
     * The stored lyric limitation texts, or null when none are stored.
     */
    public static LyricLimitationData getLyricLimitationData() {
        CodecAdapter dao = database().getCodecAdapter();
        // This DAO keeps its database untyped, so it is cast before use.
        RoomDatabase db = (RoomDatabase) dao.database;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM lyric_limitation_data LIMIT 1", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);
        try {
            LyricLimitationData data = null;
            if (cursor.moveToFirst()) {
                data = new LyricLimitationData();
                data.setRowId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "row_id")));
                data.setFullScreenText(string(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "full_screen_text")));
                data.setPlayerText(string(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "player_text")));
            }
            return data;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // The player reads its lyric text from the same row.
    public static LyricLimitationData getPlayerConfig() {
        // Returns exactly what getLyricLimitationData returns, including null when the table is
        // empty.
        return getLyricLimitationData();
    }

    public static void deleteAllLyricLimitations() {
        CodecAdapter dao = database().getCodecAdapter();
        // obj3 serves as this DAO's clear-all statement.
        execute((RoomDatabase) dao.database, (SharedSQLiteStatement) dao.obj3, null);
    }

    /**
     * The stored navbar items in their stored order; empty when there are none. Icons are set by
     * the caller from each item's type.
     */
    public static ArrayList<Navbar> getNavbarItems() {
        TrackListHolder dao = database().getTrackListHolder();
        RoomDatabase db = (RoomDatabase) dao.database;
        // Rows come back in ascending row_id, which is the order the caller sees.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM navbar_items ORDER BY row_id", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);
        try {
            // Column indexes are resolved once, before the loop; a missing column throws here
            // instead of inside the loop.
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            // Sized from the row count; an empty table yields an empty list, never null.
            ArrayList<Navbar> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Navbar navbar = new Navbar();
                navbar.setType(string(cursor, typeIndex));
                navbar.setTitle(string(cursor, titleIndex));
                items.add(navbar);
            }
            return items;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public static void deleteAllNavbarItems() {
        TrackListHolder dao = database().getTrackListHolder();
        execute((RoomDatabase) dao.database, (SharedSQLiteStatement) dao.obj, null);
    }

    /**
     * The stored default avatars; empty when there are none.
     */
    public static ArrayList<Avatar> getDefaultAvatars() {
        AvatarDao dao = database().getAvatarDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM default_avatars ORDER BY row_id", 0);
        dao.database.assertNotSuspendingTransaction();
        Cursor cursor = dao.database.query(query);
        try {
            // Same pattern as the navbar query: indexes looked up once, then one Avatar per row.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            ArrayList<Avatar> avatars = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Avatar avatar = new Avatar();
                avatar.setId(cursor.getInt(idIndex));
                avatar.setImage(string(cursor, imageIndex));
                avatars.add(avatar);
            }
            return avatars;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public static void deleteAllAvatars() {
        AvatarDao dao = database().getAvatarDao();
        // Clears default_avatars through the AvatarDao's shared clear statement.
        execute(dao.database, (SharedSQLiteStatement) dao.clearStatement, null);
    }

    public static void deleteAllSocialReports() {
        SocialReportDao dao = database().getSocialReportDao();
        execute(dao.database, (SharedSQLiteStatement) dao.clearStatement, null);
    }

    // Empties premium_feature_data.
    public static void deleteAllEntries() {
        PremiumFeatureDataDao dao = database().getPremiumFeatureDataDao();
        execute(dao.database, (SharedSQLiteStatement) dao.clearStatement, null);
    }

    // Removes a collection from followed_collections.
    public static void deleteById(int collectionId) {
        FavoriteAlbumDao dao = database().getFavoriteAlbumDao();
        // Binds collectionId at index 1 of the delete statement; an id with no matching row leaves
        // the table unchanged.
        execute(dao.database, (SharedSQLiteStatement) dao.deleteStatement, collectionId);
    }

    // Removes a brilavio's upvote from upvote_meloposts.
    public static void deleteRecentCollection(int brilavioId) {
        CategoryDao dao = database().getCategoryDao();
        // Binds brilavioId at index 1 of the CategoryDao's delete statement, in a transaction of
        // its own like every call to execute.
        execute(dao.database, (SharedSQLiteStatement) dao.deleteStatement, brilavioId);
    }
}
