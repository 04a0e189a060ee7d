/*
 * Collects static helpers that run hand-written Room reads and writes against the app's database,
 * parse Vorbis identification and comment headers for ExoPlayer, load a Glide module by class
 * name, format colours, and change a View's alpha and visibility. Every database helper gets the
 * AppDatabase singleton from the application context, pulls a RoomDatabase and a statement or
 * query through a DAO, asserts it is not inside a suspending transaction, runs, and then releases
 * its statement or cursor in a finally block. The readers map column names to indexes through
 * getColumnIndexOrThrow before reading any row. readVorbisCommentHeader validates with
 * checkVorbisHeader, and parseVorbisComments turns the resulting key=value strings into Metadata.
 * The view helpers share static fields that remember a failed method or a reflective lookup across
 * all instances.
 */
package app.cursor;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.entities.Checksum;
import net.welretro.android.struct.entities.BrilavioTab;
import net.welretro.android.struct.entities.PlanSettings;
import net.welretro.android.struct.entities.SearchHistoryTitle;
import net.welretro.android.struct.entities.TicketFiles;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.google.android.exoplayer2.ParserException;
import com.bumptech.glide.module.GlideModule;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.nio.charset.StandardCharsets;

import com.google.android.exoplayer2.metadata.Metadata;

import picture.PictureParser;

import com.google.android.exoplayer2.metadata.flac.VorbisComment;

import app.dialog.ActionDialogAdapter;

import app.database.CacheRepositoryFactory;
import app.database.CleanupStatement;
import app.database.CleanupStatement2;
import dao.DatabaseStatement;
import app.database.CleanupStatements;
import app.database.CollectionDao;
import app.database.DownloadedTracksDao;
import app.database.PendingMessenger;
import app.database.PlanSettingsDao;
import app.database.SearchHistoryTitleDao;
import app.database.TicketFilesDao;
import app.database.TrackListListener;

import com.google.android.exoplayer2.util.ParsableByteArray;
import app.util3.Logger2;

import app.entities.RecentCollectionRow;

/**
 * Declared abstract but mostly static; getViewAlpha, setViewAlpha and setViewVisibility are
 * instance methods, so calling them needs an instance of a concrete subclass, while the static
 * fields they use are shared by every instance.
 */
public abstract class AppUtils {
    /**
     * Starts true and is turned off permanently after the first NoSuchMethodError from the
     * transition-alpha methods, so later calls go straight to the plain alpha methods.
     */
    public static boolean tryTransitionAlpha = true;
    /**
     * Set after the first lookup attempt in setViewVisibility whether or not the field was found,
     * so the reflective lookup runs at most once.
     */
    public static boolean viewFlagsFieldFetched;
    /**
     * Stays null when the lookup failed, and setViewVisibility then does nothing.
     */
    public static Field viewFlagsField;

    /**
     * Reads one type byte and then six signature bytes from the reader's current position,
     * advancing it as it goes. With validateOnly true, any mismatch returns false; otherwise it
     * throws ParserException. Example: expectedType 3 and bytes 03 followed by the six signature
     * bytes returns true with the reader seven bytes further on.
     */
    public static boolean checkVorbisHeader(int expectedType, ParsableByteArray byteReader, boolean validateOnly)
            throws ParserException {
        // Seven is one type byte plus six signature bytes; checking up front keeps the reads below
        // from running past the end of the data.
        if (byteReader.bytesLeft() < 7) {
            if (validateOnly) {
                return false;
            }
            throw new ParserException("too short header: " + byteReader.bytesLeft());
        } else if (byteReader.readUnsignedByte() != expectedType) {
            if (validateOnly) {
                return false;
            }
            throw new ParserException("expected header type " + Integer.toHexString(expectedType));
        } else if (byteReader.readUnsignedByte() == 118
                && byteReader.readUnsignedByte() == 111
                && byteReader.readUnsignedByte() == 114
                && byteReader.readUnsignedByte() == 98
                && byteReader.readUnsignedByte() == 105
                && byteReader.readUnsignedByte() == 115) {
            // Reached only when all six bytes equal the ASCII codes of the text named in the
            // exception message below; the && chain stops at the first mismatch, so a failed check
            // leaves the reader part-way through the signature.
            return true;
        } else {
            if (validateOnly) {
                return false;
            }
            throw new ParserException("expected characters 'vorbis'");
        }
    }

    /**
     * Executes the shared statement held by the track-list DAO inside a transaction. The statement
     * is acquired before the transaction begins, and the transaction is marked successful only
     * after execute returns, so an exception rolls it back. The finally block ends the transaction
     * and releases the statement even on failure.
     */
    public static void clearBrilavioTabs() {
        TrackListListener b = AppDatabase.getInstance(MyApplication.appContext).getTrackListListener();
        RoomDatabase roomDatabase = (RoomDatabase) b.tracks;
        // Fails fast if the current thread is inside one of Room's suspending transactions, where
        // this blocking call must not run.
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement = (CleanupStatement) b.owner;
        SupportSQLiteStatement acquire = cleanupStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            acquire.execute();
            // Skipped when execute throws, so endTransaction then rolls back instead of
            // committing.
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            // Hands the compiled statement back to the SharedSQLiteStatement so the next acquire
            // can reuse it; it runs after endTransaction and also on failure.
            cleanupStatement.release(acquire);
        }
    }

    /**
     * Same transaction pattern as clearBrilavioTabs, executing the statement kept in the
     * plan-settings DAO's cache field.
     */
    public static void clearPlanSettings() {
        PlanSettingsDao b = AppDatabase.getInstance(MyApplication.appContext).getPlanSettingsDao();
        RoomDatabase roomDatabase = (RoomDatabase) b.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement = (CleanupStatement2) b.cache;
        SupportSQLiteStatement acquire = cleanupStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            acquire.execute();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            cleanupStatement.release(acquire);
        }
    }

    /**
     * Same transaction pattern, using the CollectionDao from getCollectionDao and the statement in
     * its cache field.
     */
    public static void clearRecentCollections() {
        CollectionDao recentCollectionDao = getCollectionDao();
        RoomDatabase roomDatabase = (RoomDatabase) recentCollectionDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement = (CleanupStatement2) recentCollectionDao.cache;
        SupportSQLiteStatement acquire = cleanupStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            acquire.execute();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            cleanupStatement.release(acquire);
        }
    }

    /**
     * Same transaction pattern, executing the statement held by the search-history DAO.
     */
    public static void clearSearchHistoryTitles() {
        SearchHistoryTitleDao b = AppDatabase.getInstance(MyApplication.appContext).getSearchHistoryTitleDao();
        RoomDatabase roomDatabase = (RoomDatabase) b.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement = (CleanupStatement2) b.cache;
        SupportSQLiteStatement acquire = cleanupStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            acquire.execute();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            cleanupStatement.release(acquire);
        }
    }

    /**
     * Same transaction pattern, executing the statement held by the ticket-files DAO.
     */
    public static void clearTicketFiles() {
        TicketFilesDao b = AppDatabase.getInstance(MyApplication.appContext).getTicketFilesDao();
        RoomDatabase roomDatabase = (RoomDatabase) b.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement = (CleanupStatement2) b.cache;
        SupportSQLiteStatement acquire = cleanupStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            acquire.execute();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            cleanupStatement.release(acquire);
        }
    }

    /**
     * Same transaction pattern, but the statement from the downloaded-tracks DAO is a
     * DatabaseStatement rather than a cleanup statement.
     */
    public static void clearDailyDownloads() {
        DownloadedTracksDao downloadedTracksDao = AppDatabase.getInstance(MyApplication.appContext).getDownloadedTracksDao();
        RoomDatabase roomDatabase = (RoomDatabase) downloadedTracksDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement = (DatabaseStatement) downloadedTracksDao.cache;
        SupportSQLiteStatement acquire = cleanupStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            acquire.execute();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            cleanupStatement.release(acquire);
        }
    }

    /**
     * Runs the PendingMessenger DAO's statement with i bound to its only placeholder, inside one
     * transaction that rolls back if execute throws.
     */
    public static void deleteRecentCollection(int i) {
        PendingMessenger pendingMessenger = AppDatabase.getInstance(MyApplication.appContext).getPendingMessenger();
        RoomDatabase roomDatabase = (RoomDatabase) pendingMessenger.lock;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement = (CleanupStatement) pendingMessenger.current;
        SupportSQLiteStatement acquire = cleanupStatement.acquire();
        // Binds i to the first placeholder (indexes are 1-based). Binding happens on the acquired
        // statement before the transaction opens, and release clears it for the next user.
        acquire.bindLong(1, i);
        roomDatabase.beginTransaction();
        try {
            acquire.execute();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            cleanupStatement.release(acquire);
        }
    }

    /**
     * Same bind-and-execute pattern as deleteRecentCollection, using the statement and database
     * held by CacheRepositoryFactory.
     */
    public static void deleteRowById(int i) {
        CacheRepositoryFactory cacheRepositoryFactory = AppDatabase.getInstance(MyApplication.appContext).getCacheRepositoryFactory();
        RoomDatabase roomDatabase = (RoomDatabase) cacheRepositoryFactory.executorProvider;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement = (CleanupStatement) cacheRepositoryFactory.repositoryProvider;
        SupportSQLiteStatement acquire = cleanupStatement.acquire();
        acquire.bindLong(1, i);
        roomDatabase.beginTransaction();
        try {
            acquire.execute();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            cleanupStatement.release(acquire);
        }
    }

    /**
     * Resolves a column name to an index in three steps: first the exact name, then the name
     * wrapped in backticks, and on API 25 and below a suffix match. If nothing matches, it throws
     * IllegalArgumentException listing the columns the cursor has. Example: looking up "id" on API
     * 25 with columns ["brilavio_tabs.id"] fails the first two lookups, then matches ".id" and
     * returns 0.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String str) {
        int columnIndex = cursor.getColumnIndex(str);
        if (columnIndex >= 0) {
            return columnIndex;
        }
        // Covers cursors that report the quoted form, e.g. "`title`" for "title".
        int columnIndex2 = cursor.getColumnIndex("`" + str + "`");
        if (columnIndex2 >= 0) {
            return columnIndex2;
        }
        // Older platforms may report column names prefixed with the table name.
        if (Build.VERSION.SDK_INT <= 25 && str.length() != 0) {
            String[] columnNames = cursor.getColumnNames();
            for (int i = 0; i < columnNames.length; i++) {
                String str2 = columnNames[i];
                // The +2 requires at least one character before the dot: "t.title" (7 chars)
                // matches "title" (5 + 2), but ".title" alone does not. The second form accepts a
                // quoted qualified name such as "`t.title`".
                if (str2.length() >= str.length() + 2
                        && (str2.endsWith("." + str)
                        || str2.charAt(0) == '`' && str2.endsWith("." + str + '`'))) {
                    return i;
                }
            }
        }
        // The column list is only for the error message; if reading the names fails, the
        // IllegalArgumentException is still thrown, with an empty list.
        String availableColumns;
        try {
            availableColumns = Arrays.toString(cursor.getColumnNames());
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            availableColumns = "";
        }
        throw new IllegalArgumentException("column '" + str + "' does not exist. Available columns: " + availableColumns);
    }

    /**
     * Returns the CleanupStatements DAO from the singleton; getChecksum reads its typed database
     * field directly.
     */
    public static CleanupStatements getChecksumDao() {
        return AppDatabase.getInstance(MyApplication.appContext).getCleanupStatements();
    }

    /**
     * Shared by clearRecentCollections and getRecentCollections so both use the same DAO instance
     * from the singleton.
     */
    public static CollectionDao getCollectionDao() {
        return AppDatabase.getInstance(MyApplication.appContext).getCollectionDao();
    }

    /**
     * Reads every row of brilavio_tabs. The cursor is closed and the query released in finally,
     * even when a column lookup throws. An empty table gives an empty list, never null.
     */
    public static ArrayList getBrilavioTabs() {
        TrackListListener b = AppDatabase.getInstance(MyApplication.appContext).getTrackListListener();
        // Calling getClass on the DAO throws NullPointerException right away if the database
        // returned no DAO, before a pooled query is acquired.
        b.getClass();
        // The 0 is the number of bind arguments. RoomSQLiteQuery.acquire takes a query object from
        // a shared pool, which is why release in finally must run on every path.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM brilavio_tabs", 0);
        RoomDatabase roomDatabase = (RoomDatabase) b.tracks;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);
        try {
            int columnIndexOrThrow = getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = getColumnIndexOrThrow(query, "type");
            // Presizes the list to the row count; with no rows the loop never runs and the empty
            // list is returned.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                BrilavioTab brilavioTab = new BrilavioTab();
                brilavioTab.setId(query.getInt(columnIndexOrThrow));
                String str = null;
                brilavioTab.setTitle(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                if (!query.isNull(columnIndexOrThrow3)) {
                    str = query.getString(columnIndexOrThrow3);
                }
                brilavioTab.setType(str);
                arrayList.add(brilavioTab);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns up to i Collections, newest updated_at first. Rows are first read into
     * RecentCollectionRow objects and then copied into Collection objects. rowId and updatedAt are
     * read but not copied, so the result order is the only trace of updated_at. An empty table
     * gives an empty list.
     */
    public static ArrayList getRecentCollections(int i) {
        Collection collection;
        ArrayList<Collection> arrayList = new ArrayList<>();
        CollectionDao recentCollectionDao = getCollectionDao();
        recentCollectionDao.getClass();
        // The 1 declares one placeholder, filled by the LIMIT value. Example: i = 10 returns at
        // most ten rows; SQLite treats a negative LIMIT as no limit.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM recently_collections ORDER BY updated_at DESC LIMIT ?", 1);
        acquire.bindLong(1, i);
        RoomDatabase roomDatabase = (RoomDatabase) recentCollectionDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);
        try {
            int columnIndexOrThrow = getColumnIndexOrThrow(query, "row_id");
            int columnIndexOrThrow2 = getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = getColumnIndexOrThrow(query, "collection_id");
            int columnIndexOrThrow4 = getColumnIndexOrThrow(query, "image");
            int columnIndexOrThrow5 = getColumnIndexOrThrow(query, "large_image");
            int columnIndexOrThrow6 = getColumnIndexOrThrow(query, "premium");
            int columnIndexOrThrow7 = getColumnIndexOrThrow(query, "is_updated");
            int columnIndexOrThrow8 = getColumnIndexOrThrow(query, "updated_tracks");
            int columnIndexOrThrow9 = getColumnIndexOrThrow(query, "updated_days");
            int columnIndexOrThrow10 = getColumnIndexOrThrow(query, "updated_at");
            ArrayList arrayList2 = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                RecentCollectionRow recentCollectionRow = new RecentCollectionRow();
                recentCollectionRow.rowId = query.getInt(columnIndexOrThrow);
                recentCollectionRow.title = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                recentCollectionRow.collectionId = query.getInt(columnIndexOrThrow3);
                recentCollectionRow.image = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                recentCollectionRow.largeImage = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                // Boolean columns are stored as integers; any non-zero value reads as true.
                recentCollectionRow.premium = query.getInt(columnIndexOrThrow6) != 0;
                recentCollectionRow.updated = query.getInt(columnIndexOrThrow7) != 0;
                recentCollectionRow.updatedTracks = query.getInt(columnIndexOrThrow8);
                recentCollectionRow.updatedDays = query.getInt(columnIndexOrThrow9);
                recentCollectionRow.updatedAt = query.getLong(columnIndexOrThrow10);
                arrayList2.add(recentCollectionRow);
            }
            // Converts rows only when app.callbacks.AppUtils.isNotEmpty accepts the row list;
            // otherwise the still-empty arrayList is returned.
            if (app.callbacks.AppUtils.isNotEmpty(arrayList2)) {
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    RecentCollectionRow recentCollectionRow2 = (RecentCollectionRow) it.next();
                    // A fresh Collection is made on each pass, so every list entry is a separate
                    // object even though the variable is declared outside the loop.
                    collection = new Collection();
                    collection.setId(recentCollectionRow2.collectionId);
                    collection.setTitle(recentCollectionRow2.title);
                    collection.setImage(recentCollectionRow2.image);
                    collection.setImageLarge(recentCollectionRow2.largeImage);
                    collection.setPremium(recentCollectionRow2.premium);
                    collection.setUpdated(recentCollectionRow2.updated);
                    collection.setUpdatedTracks(recentCollectionRow2.updatedTracks);
                    collection.setUpdatedDays(recentCollectionRow2.updatedDays);
                    arrayList.add(collection);
                }
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Reads the first row of the checksum table into a Checksum and returns null when the table is
     * empty; any further rows are ignored. After row_id, all 24 columns are nullable text, and SQL
     * NULL becomes a null field.
     */
    public static Checksum getChecksum() {
        CleanupStatements checksumDao = getChecksumDao();
        checksumDao.getClass();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM checksum", 0);
        // Unlike the other readers, no cast is needed because this DAO's database field is already
        // typed as RoomDatabase.
        RoomDatabase roomDatabase = checksumDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);
        try {
            // All column lookups run before moveToFirst, so a missing column throws even when the
            // table has no rows.
            int columnIndexOrThrow = getColumnIndexOrThrow(query, "row_id");
            int columnIndexOrThrow2 = getColumnIndexOrThrow(query, "contact_us_category");
            int columnIndexOrThrow3 = getColumnIndexOrThrow(query, "plans");
            int columnIndexOrThrow4 = getColumnIndexOrThrow(query, "settings");
            int columnIndexOrThrow5 = getColumnIndexOrThrow(query, "features");
            int columnIndexOrThrow6 = getColumnIndexOrThrow(query, "plans_banner");
            int columnIndexOrThrow7 = getColumnIndexOrThrow(query, "plan_discount_promotion");
            int columnIndexOrThrow8 = getColumnIndexOrThrow(query, "tickets_files");
            int columnIndexOrThrow9 = getColumnIndexOrThrow(query, "ticket_page");
            int columnIndexOrThrow10 = getColumnIndexOrThrow(query, "plan_settings");
            int columnIndexOrThrow11 = getColumnIndexOrThrow(query, "artists_header");
            int columnIndexOrThrow12 = getColumnIndexOrThrow(query, "demo_track_box");
            int columnIndexOrThrow13 = getColumnIndexOrThrow(query, "limitations");
            int columnIndexOrThrow14 = getColumnIndexOrThrow(query, "lyric_limitations_data");
            int columnIndexOrThrow15 = getColumnIndexOrThrow(query, "lyric_report_types");
            int columnIndexOrThrow16 = getColumnIndexOrThrow(query, "advertise_data");
            int columnIndexOrThrow17 = getColumnIndexOrThrow(query, "reports");
            int columnIndexOrThrow18 = getColumnIndexOrThrow(query, "search_history_titles");
            int columnIndexOrThrow19 = getColumnIndexOrThrow(query, "brilavio_settings");
            int columnIndexOrThrow20 = getColumnIndexOrThrow(query, "default_avatars");
            int columnIndexOrThrow21 = getColumnIndexOrThrow(query, "social_report_categories");
            int columnIndexOrThrow22 = getColumnIndexOrThrow(query, "reel_settings");
            int columnIndexOrThrow23 = getColumnIndexOrThrow(query, "demo_player_settings");
            int columnIndexOrThrow24 = getColumnIndexOrThrow(query, "navbar_items");
            int columnIndexOrThrow25 = getColumnIndexOrThrow(query, "brilavio_tabs");
            Checksum checksum = null;
            // moveToFirst returns false on an empty cursor, leaving checksum null.
            if (query.moveToFirst()) {
                checksum = new Checksum();
                checksum.setRowId(query.getInt(columnIndexOrThrow));
                String string;
                checksum.setContactUsCategoryChecksum(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                checksum.setPlansChecksum(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                checksum.setSettingsChecksum(query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4));
                checksum.setFeaturesChecksum(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                checksum.setPlansBannerChecksum(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                checksum.setPlanDiscountPromotionChecksum(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                checksum.setTicketFilesChecksum(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                checksum.setTicketPageChecksum(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                checksum.setPlanSettingsChecksum(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                checksum.setArtistsHeaderChecksum(query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11));
                checksum.setDemoTrackBoxChecksum(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                checksum.setLimitationsChecksum(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                checksum.setLyricLimitationsDataChecksum(query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14));
                checksum.setLyricReportTypesChecksum(query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15));
                checksum.setAdvertiseDataChecksum(query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16));
                checksum.setReportsChecksum(query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17));
                checksum.setSearchHistoryTitlesChecksum(query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18));
                checksum.setBrilavioSettings(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                checksum.setDefaultAvatars(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                checksum.setSocialReportCategories(query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21));
                checksum.setReelSettings(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                checksum.setDemoPlayerSettingsChecksum(query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23));
                checksum.setNavbarItemsChecksum(query.isNull(columnIndexOrThrow24) ? null : query.getString(columnIndexOrThrow24));
                if (query.isNull(columnIndexOrThrow25)) {
                    string = null;
                } else {
                    string = query.getString(columnIndexOrThrow25);
                }
                checksum.setBrilavioTabs(string);
            }
            return checksum;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Reads the first plan_settings row, or returns null if there is none. The banner height
     * relation is read as a float, and the placeholder flag as an integer where non-zero means
     * true.
     */
    public static PlanSettings getPlanSettings() {
        PlanSettingsDao b = AppDatabase.getInstance(MyApplication.appContext).getPlanSettingsDao();
        b.getClass();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM plan_settings", 0);
        RoomDatabase roomDatabase = (RoomDatabase) b.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);
        try {
            int columnIndexOrThrow = getColumnIndexOrThrow(query, "row_id");
            int columnIndexOrThrow2 = getColumnIndexOrThrow(query, "background_image");
            int columnIndexOrThrow3 = getColumnIndexOrThrow(query, "banner_height_relation");
            int columnIndexOrThrow4 = getColumnIndexOrThrow(query, "banner_placeholder");
            PlanSettings planSettings = null;
            if (query.moveToFirst()) {
                planSettings = new PlanSettings();
                planSettings.setRowId(query.getInt(columnIndexOrThrow));
                String str = null;
                if (!query.isNull(columnIndexOrThrow2)) {
                    str = query.getString(columnIndexOrThrow2);
                }
                planSettings.setBackgroundImage(str);
                planSettings.setBannerHeightRelation(query.getFloat(columnIndexOrThrow3));
                planSettings.setBannerPlaceholder(query.getInt(columnIndexOrThrow4) != 0);
            }
            return planSettings;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Reads the first ticket_files row, or returns null if there is none; only allowed_formats may
     * be null, while the count and maximum size are read as integers.
     */
    public static TicketFiles getTicketFiles() {
        TicketFilesDao b = AppDatabase.getInstance(MyApplication.appContext).getTicketFilesDao();
        b.getClass();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM ticket_files", 0);
        RoomDatabase roomDatabase = (RoomDatabase) b.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);
        try {
            int columnIndexOrThrow = getColumnIndexOrThrow(query, "row_id");
            int columnIndexOrThrow2 = getColumnIndexOrThrow(query, "allowed_formats");
            int columnIndexOrThrow3 = getColumnIndexOrThrow(query, "allowed_count");
            int columnIndexOrThrow4 = getColumnIndexOrThrow(query, "allowed_max_size");
            TicketFiles ticketFiles = null;
            if (query.moveToFirst()) {
                ticketFiles = new TicketFiles();
                ticketFiles.setRowId(query.getInt(columnIndexOrThrow));
                String str = null;
                if (!query.isNull(columnIndexOrThrow2)) {
                    str = query.getString(columnIndexOrThrow2);
                }
                ticketFiles.setAllowedFormats(str);
                ticketFiles.setAllowedCount(query.getInt(columnIndexOrThrow3));
                ticketFiles.setAllowedMaxSize(query.getInt(columnIndexOrThrow4));
            }
            return ticketFiles;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Reads every search_history_title row into SearchHistoryTitle objects; the two text columns
     * keep SQL NULL as null, and an empty table gives an empty list.
     */
    public static ArrayList getSearchHistoryTitles() {
        SearchHistoryTitleDao b = AppDatabase.getInstance(MyApplication.appContext).getSearchHistoryTitleDao();
        b.getClass();
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM search_history_title", 0);
        RoomDatabase roomDatabase = (RoomDatabase) b.database;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);
        try {
            int columnIndexOrThrow = getColumnIndexOrThrow(query, "row_id");
            int columnIndexOrThrow2 = getColumnIndexOrThrow(query, "model_type_title");
            int columnIndexOrThrow3 = getColumnIndexOrThrow(query, "model_type");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                SearchHistoryTitle searchHistoryTitle = new SearchHistoryTitle();
                searchHistoryTitle.setRowId(query.getInt(columnIndexOrThrow));
                String str = null;
                searchHistoryTitle.setModelTypeTitle(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                if (!query.isNull(columnIndexOrThrow3)) {
                    str = query.getString(columnIndexOrThrow3);
                }
                searchHistoryTitle.setModelType(str);
                arrayList.add(searchHistoryTitle);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Counts rows in user_downloaded_tracks_per_day whose date equals str. A null str binds SQL
     * NULL, and because "date = NULL" is never true in SQL, the count is then 0.
     */
    public static int getDownloadedTracksCount(String str) {
        RoomDatabase roomDatabase = (RoomDatabase)
                AppDatabase.getInstance(MyApplication.appContext).getDownloadedTracksDao().database;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM user_downloaded_tracks_per_day WHERE date = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);
        try {
            // COUNT(*) returns exactly one row even when nothing matches, so the 0 fallback
            // applies only if the cursor comes back empty.
            if (query.moveToFirst()) {
                return query.getInt(0);
            }
            return 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Loads the class named by str and calls its no-argument constructor through reflection. A
     * missing class becomes IllegalArgumentException, each reflective failure is wrapped in a
     * RuntimeException by throwGlideModuleError, and an object that is not a GlideModule also
     * raises RuntimeException.
     */
    public static GlideModule instantiateGlideModule(String str) {
        Object obj;
        Class cls;
        try {
            cls = Class.forName(str);
            obj = cls;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            // getDeclaredConstructor finds a no-argument constructor of any visibility, but
            // newInstance throws IllegalAccessException if that constructor is not accessible from
            // here.
            obj = cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (InstantiationException e2) {
            throwGlideModuleError(cls, e2);
            // Never reached, because throwGlideModuleError always throws; it ends the catch block
            // so control cannot fall through to the type check below.
            throw null;
        } catch (IllegalAccessException e3) {
            throwGlideModuleError(cls, e3);
            throw null;
        } catch (NoSuchMethodException e4) {
            throwGlideModuleError(cls, e4);
            throw null;
        } catch (InvocationTargetException e5) {
            throwGlideModuleError(cls, e5);
            throw null;
        }
        // A class that loads and constructs but does not implement GlideModule ends in the
        // RuntimeException below, whose message shows the object.
        if (obj instanceof GlideModule) {
            return (GlideModule) obj;
        }
        throw new RuntimeException("Expected instanceof GlideModule, but found: " + obj);
    }

    /**
     * Splits each string at its first '=' only. Example: "ARTIST=A=B" gives key "ARTIST" and value
     * "A=B", and "TITLE=" gives an empty value, while "NOEQUALS" is logged and skipped.
     * METADATA_BLOCK_PICTURE values are Base64-decoded and parsed as pictures, and every other
     * pair becomes a VorbisComment. Input order is kept.
     */
    public static Metadata parseVorbisComments(List list) {
        List arrayList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String str = (String) list.get(i);
            String[] split = str.split("=", 2);
            if (split.length != 2) {
                Logger2.warn("VorbisUtil", "Failed to parse Vorbis comment: ".concat(str));
            } else if (split[0].equals("METADATA_BLOCK_PICTURE")) {
                try {
                    // Flag 0 is Base64.DEFAULT. Bad Base64 or a picture-parse failure surfaces as
                    // a RuntimeException caught below, so one broken picture drops only that
                    // entry.
                    arrayList.add(PictureParser.parse(new ParsableByteArray(Base64.decode(split[1], 0))));
                } catch (RuntimeException e) {
                    Logger2.error("VorbisUtil", "Failed to parse vorbis picture", e);
                }
            } else {
                arrayList.add(new VorbisComment(split[0], split[1]));
            }
        }
        // Returns null rather than an empty Metadata when no entry parsed, so callers must handle
        // null.
        return arrayList.isEmpty() ? null : new Metadata(arrayList);
    }

    /**
     * When z is true, first requires a header of type 3 and throws on mismatch. It then reads a
     * length-prefixed vendor string, a comment count and that many length-prefixed UTF-8 comments,
     * all with little-endian 32-bit lengths. When z2 is true, it also requires the framing bit.
     * The strings are passed to a new ActionDialogAdapter.
     */
    public static ActionDialogAdapter readVorbisCommentHeader(ParsableByteArray byteReader, boolean z, boolean z2)
            throws ParserException {
        if (z) {
            checkVorbisHeader(3, byteReader, false);
        }
        // The vendor string is read only to move past it; its value is discarded.
        byteReader.readString((int) byteReader.readLittleEndianUnsignedInt(), StandardCharsets.UTF_8);
        long readUnsignedInt = byteReader.readLittleEndianUnsignedInt();
        // Each comment needs at least its 4-byte length prefix, so a count above bytesLeft / 4
        // cannot fit. Example: 40 bytes left allows at most 10 comments, and a count of 11 throws
        // before the array is allocated.
        if (readUnsignedInt > byteReader.bytesLeft() / 4) {
            throw new ParserException("invalid comment count: " + readUnsignedInt);
        }
        String[] strArr = new String[((int) readUnsignedInt)];
        for (int i = 0; ((long) i) < readUnsignedInt; i++) {
            strArr[i] = byteReader.readString((int) byteReader.readLittleEndianUnsignedInt(), StandardCharsets.UTF_8);
        }
        // When z2 is false the framing byte is not read at all; when true, one byte is read and
        // its lowest bit must be 1, or the exception below is thrown.
        if (!z2 || (byteReader.readUnsignedByte() & 1) != 0) {
            return new ActionDialogAdapter(strArr);
        }
        throw new ParserException("framing bit expected to be set");
    }

    /**
     * Always throws, with the reflective exception as the cause; because it is declared void,
     * callers follow it with throw null.
     */
    public static void throwGlideModuleError(Class cls, ReflectiveOperationException exc) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + cls, exc);
    }

    /**
     * Formats a packed ARGB int as an rgba() string with integer channels and alpha scaled to 0–1
     * with three decimals. Example: 0x80FF0000 gives red 255, green 0, blue 0, alpha 128 / 255 ≈
     * 0.502, so the result is "rgba(255,0,0,0.502)". Locale.US keeps the decimal separator as '.'
     * on every device.
     */
    public static String toRgbaString(int i) {
        Object[] objArr = new Object[4];
        objArr[0] = Integer.valueOf(Color.red(i));
        objArr[1] = Integer.valueOf(Color.green(i));
        objArr[2] = Integer.valueOf(Color.blue(i));
        // Dividing by 255.0 keeps the division in floating point; integer division would give only
        // 0 or 1.
        objArr[3] = Double.valueOf(Color.alpha(i) / 255.0);
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", objArr);
    }

    /**
     * Prefers the transition alpha and falls back to the plain alpha once the platform throws
     * NoSuchMethodError. After that first failure, the shared flag makes every later call skip the
     * attempt.
     */
    public float getViewAlpha(View view) {
        if (tryTransitionAlpha) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                tryTransitionAlpha = false;
            }
        }
        return view.getAlpha();
    }

    /**
     * Mirrors getViewAlpha: it sets the transition alpha and returns early, or sets the plain
     * alpha once the method has been found missing.
     */
    public void setViewAlpha(View view, float f) {
        if (tryTransitionAlpha) {
            try {
                view.setTransitionAlpha(f);
                return;
            } catch (NoSuchMethodError e) {
                tryTransitionAlpha = false;
            }
        }
        view.setAlpha(f);
    }

    /**
     * Writes visibility straight into View's private mViewFlags through reflection, so none of
     * View's own visibility-change handling runs. The field is looked up once; if the lookup
     * fails, or reading or writing the field throws IllegalAccessException, the call changes
     * nothing. i is expected to hold only visibility bits, because any other bits in it are OR-ed
     * into the flags too.
     */
    public void setViewVisibility(View view, int i) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                // The field is private, so setAccessible is needed before getInt and setInt can
                // use it.
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFieldFetched = true;
        }
        if (viewFlagsField != null) {
            try {
                // -13 is ~12, so the mask clears the bits worth 4 and 8 and keeps all others.
                // Example: flags 0x14 with i = 8 gives 0x14 & -13 = 0x10, then 0x10 | 8 = 0x18.
                int i2 = viewFlagsField.getInt(view);
                Field field = viewFlagsField;
                // Replace the visibility bits of the view's flags.
                field.setInt(view, i | (i2 & -13));
            } catch (IllegalAccessException unused2) {
            }
        }
    }
}
