/*
 * Holds static helpers that read and clear small Room tables, save search history, and parse ID3
 * tags and seek tables, plus a KeyedItems merge and three instance hooks. Every database helper
 * gets its DAO through AppDatabase.getInstance(MyApplication.appContext) and reads the
 * RoomDatabase and cached statements from that DAO's fields. Reads acquire a RoomSQLiteQuery, map
 * cursor columns by name onto entity setters, and close the cursor and release the query in a
 * finally block. Writes acquire a cached statement, run it in a transaction and release it
 * afterwards. saveSearchHistory chains these steps: an existence check, then an update, or a
 * count, an eviction and an insert. The only static field is suppressLayoutSupported, which
 * setLayoutSuppressed reads and clears.
 */
package app.query;

import app.callbacks.AppUtils;
import app.database.ArtistHeaderDao;
import app.database.ArtistPresenter;
import app.database.CleanupStatement;
import app.database.DemoTrackBoxDao;
import app.database.EntityInsertAdapter;
import app.database.MediaEventForwarder;
import app.database.PlaylistDao;
import app.database.CleanupStatement2;
import dao.DatabaseStatement;
import app.database.ReelCardController;
import app.database.SearchBarController;
import app.database.SearchHistoryDao;
import app.database.SyncDownloadSettingsDao;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import com.google.android.exoplayer2.util.ParsableByteArray;

import app.loading.PlayableInfo;

import com.google.android.exoplayer2.metadata.Metadata;

import app.entities.RecentArtistRow;
import app.entities.SearchHistoryEntity;

import app.playback.AlbumListener;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.search.SearchHistoryFragment;


import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.lists.PayloadHolder;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import com.github.twocoffeesoneteam.glidetovectoryou.SvgModule;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.BrilavioSettings;
import net.welretro.android.struct.SearchGroup;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.SyncDownloadSettings;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.struct.entities.ArtistHeader;
import net.welretro.android.struct.entities.DemoTrackBox;
import net.welretro.android.struct.entities.Plan;

/**
 * The class is abstract, so its static helpers are called on the class itself, and the three
 * instance methods at the end run only on an instance of some subclass.
 */
public abstract class AppQueries {

    /** Opens a user collection (the search screens' name for FragmentNavigator.openUserCollection). */
    public static void followCollection(androidx.fragment.app.FragmentManager fragmentManager, int userCollectionId, String socialProfileToken, int position, app.collection.CollectionActionListener listener) {
        app.ui.FragmentNavigator.openUserCollection(fragmentManager, userCollectionId, socialProfileToken, position, listener);
    }

    /** Reports a picked search result (a search hit) for the query. */
    public static void logSearchResult(androidx.fragment.app.FragmentActivity activity, String query, String type, String token, int id) {
        app.ui.SearchHelper.runSearch(activity, query, type, token, id);
    }

    /** Opens a social profile (the search screens' name for FragmentNavigator.openProfile). */
    public static void openProfile(androidx.fragment.app.FragmentManager fragmentManager, String socialProfileToken) {
        app.ui.FragmentNavigator.openProfile(fragmentManager, socialProfileToken);
    }

    /**
     * Starts true and is set to false at most once, the first time suppressLayout throws
     * NoSuchMethodError below API 29. It is public and static, so every caller in the process
     * shares the result of that first failure.
     */
    public static boolean suppressLayoutSupported = true;

    /**
     * Turns layout suppression on or off for the group. It never throws for a missing method: on
     * older platforms a failed attempt is remembered, and later calls become no-ops.
     */
    public static void setLayoutSuppressed(ViewGroup group, boolean suppressed) {
        // From API 29, suppressLayout is public platform API, so it is called directly, without
        // consulting the flag or catching anything.
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppressed);
            return;
        }
        // Below API 29, the call is still attempted while the flag is true. Once a device has
        // failed, later calls skip straight to doing nothing.
        if (suppressLayoutSupported) {
            try {
                group.suppressLayout(suppressed);
            } catch (NoSuchMethodError e) {
                // This call leaves the layout state unchanged, and every later call on this
                // process skips the attempt.
                suppressLayoutSupported = false;
            }
        }
    }

    /**
     * Counts how many of the listener's indices report playable. Every index is tested against one
     * shared timestamp, so the answer doesn't drift as the clock moves during the loop.
     */
    public static PlayableInfo getPlayableTrackInfo(AlbumListener albumListener) {
        // elapsedRealtime is the monotonic time since boot, so wall-clock changes made by the user
        // don't affect which indices count as playable.
        long now = SystemClock.elapsedRealtime();
        int size = albumListener.length();
        int playableCount = 0;
        // A listener of length 0 skips the loop and yields size 0 with playableCount 0.
        for (int i = 0; i < size; i++) {
            if (albumListener.isPlayableAt(i, now)) {
                playableCount++;
            }
        }
        // Example: length 5 with indices 1 and 3 playable gives size 5 and playableCount 2. The
        // first two constructor arguments are always 1 and 0, whatever the input.
        return new PlayableInfo(1, 0, size, playableCount);
    }

    /**
     * Runs ArtistHeaderDao's cached write statement once, with nothing bound, inside its own
     * transaction. The same steps repeat in every delete method below: check, acquire, begin,
     * execute, mark successful, end, release.
     */
    public static void deleteArtistHeader() {
        ArtistHeaderDao dao = AppDatabase.getInstance(MyApplication.appContext).getArtistHeaderDao();
        RoomDatabase db = ((RoomDatabase) dao.database);
        // Checked before a statement is taken from the cache, so a call made inside a suspending
        // transaction fails before any resource needs returning.
        db.assertNotSuspendingTransaction();
        // SharedSQLiteStatement hands out its single cached statement when that statement is free
        // and builds a fresh one otherwise. This is why the release in the finally block matters
        // for later callers.
        SupportSQLiteStatement stmt = ((SharedSQLiteStatement) dao.statementCache).acquire();
        db.beginTransaction();
        try {
            // The affected-row count returned here is discarded, so the caller can't tell whether
            // any row changed.
            stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the change back. That is exactly what
            // happens when executeUpdateDelete throws and this line is skipped.
            db.setTransactionSuccessful();
        } finally {
            // The transaction closes before the statement goes back to the cache. Both steps run
            // on success and on failure.
            db.endTransaction();
            ((SharedSQLiteStatement) dao.statementCache).release(stmt);
        }
    }

    /**
     * Same steps as deleteArtistHeader, on DemoTrackBoxDao. The statementCache object is cast to
     * CleanupStatement to acquire and to SharedSQLiteStatement to release, so it must satisfy both
     * casts or a ClassCastException is thrown.
     */
    public static void deleteDemoTrackBox() {
        DemoTrackBoxDao dao = AppDatabase.getInstance(MyApplication.appContext).getDemoTrackBoxDao();
        RoomDatabase db = ((RoomDatabase) dao.database);
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = ((CleanupStatement) dao.statementCache).acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) dao.statementCache).release(stmt);
        }
    }

    /**
     * ArtistPresenter keeps the RoomDatabase in its target field and the statement in its callback
     * field. Apart from those field names, the steps match deleteArtistHeader.
     */
    public static void deleteBrilavioSettings() {
        ArtistPresenter dao = AppDatabase.getInstance(MyApplication.appContext).getArtistPresenter();
        RoomDatabase db = ((RoomDatabase) dao.target);
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = ((CleanupStatement) dao.callback).acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) dao.callback).release(stmt);
        }
    }

    /**
     * SearchBarController keeps the RoomDatabase in activity and the statement in listener.
     * getPlans reads its query through the same activity field.
     */
    public static void deletePlans() {
        SearchBarController dao = AppDatabase.getInstance(MyApplication.appContext).getSearchBarController();
        RoomDatabase db = ((RoomDatabase) dao.activity);
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = ((CleanupStatement2) dao.listener).acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) dao.listener).release(stmt);
        }
    }

    /**
     * The DAO comes through getRecentlyArtistsDao, the same lookup getRecentlyArtists uses, so
     * both act on the same DAO's database field.
     */
    public static void deleteRecentlyArtists() {
        ReelCardController dao = getRecentlyArtistsDao();
        RoomDatabase db = ((RoomDatabase) dao.database);
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = ((CleanupStatement2) dao.statementCache).acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) dao.statementCache).release(stmt);
        }
    }

    /**
     * Unlike deleteSearchHistoryById, nothing is bound, so deleteAllCache's statement runs exactly
     * as cached.
     */
    public static void deleteSearchHistory() {
        SearchHistoryDao dao = getSearchHistoryDao();
        RoomDatabase db = ((RoomDatabase) dao.database);
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = ((CleanupStatement2) dao.deleteAllCache).acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) dao.deleteAllCache).release(stmt);
        }
    }

    /**
     * Same steps as the other parameterless deletes, on SyncDownloadSettingsDao's statementCache.
     */
    public static void deleteSyncDownloadSettings() {
        SyncDownloadSettingsDao dao = AppDatabase.getInstance(MyApplication.appContext).getSyncDownloadSettingsDao();
        RoomDatabase db = ((RoomDatabase) dao.database);
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = ((CleanupStatement2) dao.statementCache).acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) dao.statementCache).release(stmt);
        }
    }

    /**
     * Binds the id, then deletes inside a transaction. saveSearchHistory calls this to evict the
     * row with the lowest row_id once the history holds 20 or more rows.
     */
    public static void deleteSearchHistoryById(int id) {
        SearchHistoryDao dao = getSearchHistoryDao();
        RoomDatabase db = ((RoomDatabase) dao.database);
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = ((CleanupStatement2) dao.deleteByIdCache).acquire();
        // Index 1 is the first placeholder of the cached statement, and the int widens to long
        // without loss. Binding only sets a parameter on the acquired statement, so it can safely
        // happen before the transaction begins.
        stmt.bindLong(1, id);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) dao.deleteByIdCache).release(stmt);
        }
    }

    /**
     * MediaEventForwarder keeps the RoomDatabase in its timeline field and the statement in
     * drmListener. rowId is bound to placeholder 1, as in deleteSearchHistoryById.
     */
    public static void deleteEntryById(int rowId) {
        MediaEventForwarder dao = AppDatabase.getInstance(MyApplication.appContext).getMediaEventForwarder();
        RoomDatabase db = ((RoomDatabase) dao.timeline);
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = ((CleanupStatement) dao.drmListener).acquire();
        stmt.bindLong(1, rowId);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) dao.drmListener).release(stmt);
        }
    }

    /**
     * The statement is cast to DatabaseStatement to acquire and to SharedSQLiteStatement to
     * release. rowId is bound to placeholder 1 before the transaction opens.
     */
    public static void deleteRecordById(int rowId) {
        PlaylistDao dao = AppDatabase.getInstance(MyApplication.appContext).getPlaylistDao();
        RoomDatabase db = ((RoomDatabase) dao.database);
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = ((DatabaseStatement) dao.statementCache).acquire();
        stmt.bindLong(1, rowId);
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) dao.statementCache).release(stmt);
        }
    }

    /**
     * Looks the DAO up through AppDatabase.getInstance on every call and keeps no reference in
     * this class.
     */
    public static ReelCardController getRecentlyArtistsDao() {
        return AppDatabase.getInstance(MyApplication.appContext).getReelCardController();
    }

    /**
     * Called again for each step of saveSearchHistory and by both search history delete methods,
     * each time through a fresh getInstance lookup.
     */
    public static SearchHistoryDao getSearchHistoryDao() {
        return AppDatabase.getInstance(MyApplication.appContext).getSearchHistoryDao();
    }

    /**
     * Loads every row of plans into Plan objects. After the cursor is closed, it parses each
     * plan's action_json into an Action. It returns an empty list for an empty table, and
     * propagates any query or mapping exception.
     */
    public static ArrayList getPlans() {
        SearchBarController relation_dao = AppDatabase.getInstance(MyApplication.appContext).getSearchBarController();
        ArrayList plans = null;
        SearchBarController dao = relation_dao;
        // getClass() dereferences the DAO, so a null DAO fails here with NullPointerException
        // before any query is taken from the pool. The returned class is discarded. The same line
        // recurs in the read methods below.
        dao.getClass();
        // The second argument is the number of ? placeholders: 0 here, and 1 and 2 in later
        // queries.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM plans", 0);
        // The RoomDatabase is read from the DAO's activity field, the same field deletePlans uses.
        RoomDatabase db = ((RoomDatabase) dao.activity);
        db.assertNotSuspendingTransaction();
        // The cursor starts before the first row, which is what lets the while loop call
        // moveToNext before its first read.
        Cursor cursor = db.query(query);
        try {
            // Every index is resolved once by column name before the loop, so the table's column
            // order does not matter and each row then reads by index.
            int _columnIndexOfCId = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "row_id");
            int _columnIndexOfSuggestionViewDescription = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "suggestion_view_description");
            int _columnIndexOfPlanDiscountBackgroundColor = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_discount_background_color");
            int _columnIndexOfInvoiceLogoColor = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "invoice_logo_color");
            int _columnIndexOfPlanButtonBuyBackgroundColor = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_button_buy_background_color");
            int _columnIndexOfInvoiceTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "invoice_title");
            int _columnIndexOfPlanBackgroundColor = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_background_color");
            int _columnIndexOfPlanBuyButtonTitleColor = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_buy_button_title_color");
            int _columnIndexOfInvoiceBackgroundColor = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "invoice_background_color");
            int _columnIndexOfPlanUnitTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_unit_title");
            int _columnIndexOfPlanDiscountTitleColor = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_discount_title_color");
            int _columnIndexOfInvoiceUnitTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "invoice_unit_title");
            int _columnIndexOfPlanIconImage = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_icon_image");
            int _columnIndexOfPlanImage = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_image");
            int _columnIndexOfOldMonthlyPrice = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "old_monthly_price");
            int _columnIndexOfPrice = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "price");
            int _columnIndexOfShowSuggestion = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "show_suggestion");
            int _columnIndexOfInvoiceMonthTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "invoice_month_title");
            int _columnIndexOfPlanEveryMonthTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_every_month_title");
            int _columnIndexOfId = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "id");
            int _columnIndexOfPlanOldPriceColor = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_old_price_color");
            int _columnIndexOfPlanTiterColor = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_titer_color");
            int _columnIndexOfInvoiceDiscountButtonTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "invoice_discount_button_title");
            int _columnIndexOfMonthlyPrice = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "monthly_price");
            int _columnIndexOfInvoiceDiscountTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "invoice_discount_title");
            int _columnIndexOfPlanBuyButtonTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_buy_button_title");
            int _columnIndexOfOldPrice = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "old_price");
            int _columnIndexOfInvoiceSubtitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "invoice_subtitle");
            int _columnIndexOfInvoicePayButtonTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "invoice_pay_button_title");
            int _columnIndexOfInvoiceImage = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "invoice_image");
            int _columnIndexOfSuggestionTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "suggestion_title");
            int _columnIndexOfInvoicePriceFinalTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "invoice_price_final_title");
            int _columnIndexOfPlanTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_title");
            int _columnIndexOfSuggestionDescription = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "suggestion_description");
            int _columnIndexOfMonth = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "month");
            int _columnIndexOfSuggestionImage = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "suggestion_image");
            int _columnIndexOfPlanTextColor = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_text_color");
            int _columnIndexOfDiscountImage = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "discount_image");
            int _columnIndexOfDiscountPercent = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "discount_percent");
            int _columnIndexOfPlanStrikethroughPriceColor = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_strikethrough_price_color");
            int _columnIndexOfPlanDiscountTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "plan_discount_title");
            int _columnIndexOfActionJson = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "action_json");
            // Pre-sized to the row count. A table with no rows gives an empty list, not null.
            ArrayList _result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Plan _item;
                _item = new Plan();
                int _tmpRowId;
                // row_id is read as an int with no isNull test, like id, month and
                // discount_percent further down. Only the text columns get the null check.
                _tmpRowId = cursor.getInt(_columnIndexOfCId);
                _item.setRowId(_tmpRowId);
                String _tmpSuggestionViewDescription;
                // A SQL NULL becomes a Java null instead of being passed to getString. The same
                // two-branch read repeats for each text column below.
                if (cursor.isNull(_columnIndexOfSuggestionViewDescription)) {
                    _tmpSuggestionViewDescription = null;
                } else {
                    _tmpSuggestionViewDescription = cursor.getString(_columnIndexOfSuggestionViewDescription);
                }
                _item.setSuggestionViewDescription(_tmpSuggestionViewDescription);
                String _tmpPlanDiscountBackgroundColor;
                if (cursor.isNull(_columnIndexOfPlanDiscountBackgroundColor)) {
                    _tmpPlanDiscountBackgroundColor = null;
                } else {
                    _tmpPlanDiscountBackgroundColor = cursor.getString(_columnIndexOfPlanDiscountBackgroundColor);
                }
                _item.setPlanDiscountBackgroundColor(_tmpPlanDiscountBackgroundColor);
                String _tmpInvoiceLogoColor;
                if (cursor.isNull(_columnIndexOfInvoiceLogoColor)) {
                    _tmpInvoiceLogoColor = null;
                } else {
                    _tmpInvoiceLogoColor = cursor.getString(_columnIndexOfInvoiceLogoColor);
                }
                _item.setInvoiceLogoColor(_tmpInvoiceLogoColor);
                String _tmpPlanButtonBuyBackgroundColor;
                if (cursor.isNull(_columnIndexOfPlanButtonBuyBackgroundColor)) {
                    _tmpPlanButtonBuyBackgroundColor = null;
                } else {
                    _tmpPlanButtonBuyBackgroundColor = cursor.getString(_columnIndexOfPlanButtonBuyBackgroundColor);
                }
                _item.setPlanButtonBuyBackgroundColor(_tmpPlanButtonBuyBackgroundColor);
                String _tmpInvoiceTitle;
                if (cursor.isNull(_columnIndexOfInvoiceTitle)) {
                    _tmpInvoiceTitle = null;
                } else {
                    _tmpInvoiceTitle = cursor.getString(_columnIndexOfInvoiceTitle);
                }
                _item.setInvoiceTitle(_tmpInvoiceTitle);
                String _tmpPlanBackgroundColor;
                if (cursor.isNull(_columnIndexOfPlanBackgroundColor)) {
                    _tmpPlanBackgroundColor = null;
                } else {
                    _tmpPlanBackgroundColor = cursor.getString(_columnIndexOfPlanBackgroundColor);
                }
                _item.setPlanBackgroundColor(_tmpPlanBackgroundColor);
                String _tmpPlanBuyButtonTitleColor;
                if (cursor.isNull(_columnIndexOfPlanBuyButtonTitleColor)) {
                    _tmpPlanBuyButtonTitleColor = null;
                } else {
                    _tmpPlanBuyButtonTitleColor = cursor.getString(_columnIndexOfPlanBuyButtonTitleColor);
                }
                _item.setPlanBuyButtonTitleColor(_tmpPlanBuyButtonTitleColor);
                String _tmpInvoiceBackgroundColor;
                if (cursor.isNull(_columnIndexOfInvoiceBackgroundColor)) {
                    _tmpInvoiceBackgroundColor = null;
                } else {
                    _tmpInvoiceBackgroundColor = cursor.getString(_columnIndexOfInvoiceBackgroundColor);
                }
                _item.setInvoiceBackgroundColor(_tmpInvoiceBackgroundColor);
                String _tmpPlanUnitTitle;
                if (cursor.isNull(_columnIndexOfPlanUnitTitle)) {
                    _tmpPlanUnitTitle = null;
                } else {
                    _tmpPlanUnitTitle = cursor.getString(_columnIndexOfPlanUnitTitle);
                }
                _item.setPlanUnitTitle(_tmpPlanUnitTitle);
                String _tmpPlanDiscountTitleColor;
                if (cursor.isNull(_columnIndexOfPlanDiscountTitleColor)) {
                    _tmpPlanDiscountTitleColor = null;
                } else {
                    _tmpPlanDiscountTitleColor = cursor.getString(_columnIndexOfPlanDiscountTitleColor);
                }
                _item.setPlanDiscountTitleColor(_tmpPlanDiscountTitleColor);
                String _tmpInvoiceUnitTitle;
                if (cursor.isNull(_columnIndexOfInvoiceUnitTitle)) {
                    _tmpInvoiceUnitTitle = null;
                } else {
                    _tmpInvoiceUnitTitle = cursor.getString(_columnIndexOfInvoiceUnitTitle);
                }
                _item.setInvoiceUnitTitle(_tmpInvoiceUnitTitle);
                String _tmpPlanIconImage;
                if (cursor.isNull(_columnIndexOfPlanIconImage)) {
                    _tmpPlanIconImage = null;
                } else {
                    _tmpPlanIconImage = cursor.getString(_columnIndexOfPlanIconImage);
                }
                _item.setPlanIconImage(_tmpPlanIconImage);
                String _tmpPlanImage;
                if (cursor.isNull(_columnIndexOfPlanImage)) {
                    _tmpPlanImage = null;
                } else {
                    _tmpPlanImage = cursor.getString(_columnIndexOfPlanImage);
                }
                _item.setPlanImage(_tmpPlanImage);
                String _tmpOldMonthlyPrice;
                if (cursor.isNull(_columnIndexOfOldMonthlyPrice)) {
                    _tmpOldMonthlyPrice = null;
                } else {
                    _tmpOldMonthlyPrice = cursor.getString(_columnIndexOfOldMonthlyPrice);
                }
                _item.setOldMonthlyPrice(_tmpOldMonthlyPrice);
                String _tmpPrice;
                if (cursor.isNull(_columnIndexOfPrice)) {
                    _tmpPrice = null;
                } else {
                    _tmpPrice = cursor.getString(_columnIndexOfPrice);
                }
                _item.setPrice(_tmpPrice);
                final boolean _tmpShowSuggestion;
                final int _tmp;
                // show_suggestion is stored as an integer and read without a null test.
                _tmp = cursor.getInt(_columnIndexOfShowSuggestion);
                // Any nonzero value means true: 1 or 2 give true, and 0 gives false.
                _tmpShowSuggestion = _tmp != 0;
                _item.setShowSuggestion(_tmpShowSuggestion);
                String _tmpInvoiceMonthTitle;
                if (cursor.isNull(_columnIndexOfInvoiceMonthTitle)) {
                    _tmpInvoiceMonthTitle = null;
                } else {
                    _tmpInvoiceMonthTitle = cursor.getString(_columnIndexOfInvoiceMonthTitle);
                }
                _item.setInvoiceMonthTitle(_tmpInvoiceMonthTitle);
                String _tmpPlanEveryMonthTitle;
                if (cursor.isNull(_columnIndexOfPlanEveryMonthTitle)) {
                    _tmpPlanEveryMonthTitle = null;
                } else {
                    _tmpPlanEveryMonthTitle = cursor.getString(_columnIndexOfPlanEveryMonthTitle);
                }
                _item.setPlanEveryMonthTitle(_tmpPlanEveryMonthTitle);
                int _tmpId;
                _tmpId = cursor.getInt(_columnIndexOfId);
                _item.setId(_tmpId);
                String _tmpPlanOldPriceColor;
                if (cursor.isNull(_columnIndexOfPlanOldPriceColor)) {
                    _tmpPlanOldPriceColor = null;
                } else {
                    _tmpPlanOldPriceColor = cursor.getString(_columnIndexOfPlanOldPriceColor);
                }
                _item.setPlanOldPriceColor(_tmpPlanOldPriceColor);
                String _tmpPlanTiterColor;
                if (cursor.isNull(_columnIndexOfPlanTiterColor)) {
                    _tmpPlanTiterColor = null;
                } else {
                    _tmpPlanTiterColor = cursor.getString(_columnIndexOfPlanTiterColor);
                }
                _item.setPlanTiterColor(_tmpPlanTiterColor);
                String _tmpInvoiceDiscountButtonTitle;
                if (cursor.isNull(_columnIndexOfInvoiceDiscountButtonTitle)) {
                    _tmpInvoiceDiscountButtonTitle = null;
                } else {
                    _tmpInvoiceDiscountButtonTitle = cursor.getString(_columnIndexOfInvoiceDiscountButtonTitle);
                }
                _item.setInvoiceDiscountButtonTitle(_tmpInvoiceDiscountButtonTitle);
                String _tmpMonthlyPrice;
                if (cursor.isNull(_columnIndexOfMonthlyPrice)) {
                    _tmpMonthlyPrice = null;
                } else {
                    _tmpMonthlyPrice = cursor.getString(_columnIndexOfMonthlyPrice);
                }
                _item.setMonthlyPrice(_tmpMonthlyPrice);
                String _tmpInvoiceDiscountTitle;
                if (cursor.isNull(_columnIndexOfInvoiceDiscountTitle)) {
                    _tmpInvoiceDiscountTitle = null;
                } else {
                    _tmpInvoiceDiscountTitle = cursor.getString(_columnIndexOfInvoiceDiscountTitle);
                }
                _item.setInvoiceDiscountTitle(_tmpInvoiceDiscountTitle);
                String _tmpPlanBuyButtonTitle;
                if (cursor.isNull(_columnIndexOfPlanBuyButtonTitle)) {
                    _tmpPlanBuyButtonTitle = null;
                } else {
                    _tmpPlanBuyButtonTitle = cursor.getString(_columnIndexOfPlanBuyButtonTitle);
                }
                _item.setPlanBuyButtonTitle(_tmpPlanBuyButtonTitle);
                String _tmpOldPrice;
                if (cursor.isNull(_columnIndexOfOldPrice)) {
                    _tmpOldPrice = null;
                } else {
                    _tmpOldPrice = cursor.getString(_columnIndexOfOldPrice);
                }
                _item.setOldPrice(_tmpOldPrice);
                String _tmpInvoiceSubtitle;
                if (cursor.isNull(_columnIndexOfInvoiceSubtitle)) {
                    _tmpInvoiceSubtitle = null;
                } else {
                    _tmpInvoiceSubtitle = cursor.getString(_columnIndexOfInvoiceSubtitle);
                }
                _item.setInvoiceSubtitle(_tmpInvoiceSubtitle);
                String _tmpInvoicePayButtonTitle;
                if (cursor.isNull(_columnIndexOfInvoicePayButtonTitle)) {
                    _tmpInvoicePayButtonTitle = null;
                } else {
                    _tmpInvoicePayButtonTitle = cursor.getString(_columnIndexOfInvoicePayButtonTitle);
                }
                _item.setInvoicePayButtonTitle(_tmpInvoicePayButtonTitle);
                String _tmpInvoiceImage;
                if (cursor.isNull(_columnIndexOfInvoiceImage)) {
                    _tmpInvoiceImage = null;
                } else {
                    _tmpInvoiceImage = cursor.getString(_columnIndexOfInvoiceImage);
                }
                _item.setInvoiceImage(_tmpInvoiceImage);
                String _tmpSuggestionTitle;
                if (cursor.isNull(_columnIndexOfSuggestionTitle)) {
                    _tmpSuggestionTitle = null;
                } else {
                    _tmpSuggestionTitle = cursor.getString(_columnIndexOfSuggestionTitle);
                }
                _item.setSuggestionTitle(_tmpSuggestionTitle);
                String _tmpInvoicePriceFinalTitle;
                if (cursor.isNull(_columnIndexOfInvoicePriceFinalTitle)) {
                    _tmpInvoicePriceFinalTitle = null;
                } else {
                    _tmpInvoicePriceFinalTitle = cursor.getString(_columnIndexOfInvoicePriceFinalTitle);
                }
                _item.setInvoicePriceFinalTitle(_tmpInvoicePriceFinalTitle);
                String _tmpPlanTitle;
                if (cursor.isNull(_columnIndexOfPlanTitle)) {
                    _tmpPlanTitle = null;
                } else {
                    _tmpPlanTitle = cursor.getString(_columnIndexOfPlanTitle);
                }
                _item.setPlanTitle(_tmpPlanTitle);
                String _tmpSuggestionDescription;
                if (cursor.isNull(_columnIndexOfSuggestionDescription)) {
                    _tmpSuggestionDescription = null;
                } else {
                    _tmpSuggestionDescription = cursor.getString(_columnIndexOfSuggestionDescription);
                }
                _item.setSuggestionDescription(_tmpSuggestionDescription);
                int _tmpMonth;
                // month is a plain int column, so the setter receives the stored number directly.
                _tmpMonth = cursor.getInt(_columnIndexOfMonth);
                _item.setMonth(_tmpMonth);
                String _tmpSuggestionImage;
                if (cursor.isNull(_columnIndexOfSuggestionImage)) {
                    _tmpSuggestionImage = null;
                } else {
                    _tmpSuggestionImage = cursor.getString(_columnIndexOfSuggestionImage);
                }
                _item.setSuggestionImage(_tmpSuggestionImage);
                String _tmpPlanTextColor;
                if (cursor.isNull(_columnIndexOfPlanTextColor)) {
                    _tmpPlanTextColor = null;
                } else {
                    _tmpPlanTextColor = cursor.getString(_columnIndexOfPlanTextColor);
                }
                _item.setPlanTextColor(_tmpPlanTextColor);
                String _tmpDiscountImage;
                if (cursor.isNull(_columnIndexOfDiscountImage)) {
                    _tmpDiscountImage = null;
                } else {
                    _tmpDiscountImage = cursor.getString(_columnIndexOfDiscountImage);
                }
                _item.setDiscountImage(_tmpDiscountImage);
                int _tmpDiscountPercent;
                // discount_percent is read as an int, like month, with no null branch.
                _tmpDiscountPercent = cursor.getInt(_columnIndexOfDiscountPercent);
                _item.setDiscountPercent(_tmpDiscountPercent);
                String _tmpPlanStrikethroughPriceColor;
                if (cursor.isNull(_columnIndexOfPlanStrikethroughPriceColor)) {
                    _tmpPlanStrikethroughPriceColor = null;
                } else {
                    _tmpPlanStrikethroughPriceColor = cursor.getString(_columnIndexOfPlanStrikethroughPriceColor);
                }
                _item.setPlanStrikethroughPriceColor(_tmpPlanStrikethroughPriceColor);
                String _tmpPlanDiscountTitle;
                if (cursor.isNull(_columnIndexOfPlanDiscountTitle)) {
                    _tmpPlanDiscountTitle = null;
                } else {
                    _tmpPlanDiscountTitle = cursor.getString(_columnIndexOfPlanDiscountTitle);
                }
                _item.setPlanDiscountTitle(_tmpPlanDiscountTitle);
                String _tmpActionJson;
                if (cursor.isNull(_columnIndexOfActionJson)) {
                    _tmpActionJson = null;
                } else {
                    _tmpActionJson = cursor.getString(_columnIndexOfActionJson);
                }
                // Kept as raw text at this point. Turning it into an Action waits until the cursor
                // has been closed.
                _item.setActionJson(_tmpActionJson);
                _result.add(_item);
            }
            // Assigned only after every row is mapped. If the loop throws, the exception
            // propagates and plans is never returned.
            plans = _result;
        } finally {
            // Runs on success and on failure alike. release hands the RoomSQLiteQuery back to
            // Room's pool, so query must not be used after this point.
            cursor.close();
            query.release();
        }

        // Parsing happens after the cursor is closed, so deserialization never keeps the cursor
        // open. An empty list skips the loop.
        if (AppUtils.isNotEmpty(plans)) {
            Iterator it = plans.iterator();
            while (it.hasNext()) {
                Plan plan = (Plan) it.next();
                // A plan whose action_json is blank is left without an Action set by this method.
                if (AppUtils.isNotBlank(plan.getActionJson())) {
                    // The parsed Action is set on the same Plan object that sits in the returned
                    // list, so no copy of the list is made.
                    plan.setAction((Action) AppUtils.deserialize(Action.class, plan.getActionJson()));
                }
            }
        }

        // No ORDER BY was used, so the plans come back in whatever order SQLite produced the rows.
        return plans;
    }

    /**
     * Reads up to limit rows from recently_artists, newest first, and converts each into an Artist
     * carrying the id, name, image and large image. It returns an empty list when nothing matches.
     */
    public static ArrayList getRecentlyArtists(int limit) {
        // Starts as an empty list, so the conversion loop below sees an empty list rather than
        // null even if no rows were read.
        ArrayList relation_dao = new ArrayList();
        ReelCardController dao = AppQueries.getRecentlyArtistsDao();
        dao.getClass();
        // Rows are sorted by updated_at, newest first, and capped at limit. In SQLite, LIMIT 0
        // returns no rows and a negative limit means no cap.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM recently_artists ORDER BY updated_at DESC LIMIT ?", 1);
        // limit widens from int to long and fills the single placeholder.
        query.bindLong(1, limit);
        RoomDatabase db = ((RoomDatabase) dao.database);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);

        try {
            int _columnIndexOfCId = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "row_id");
            int _columnIndexOfTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "title");
            int _columnIndexOfArtistId = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "artist_id");
            int _columnIndexOfImage = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "image");
            int _columnIndexOfLargeImage = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "large_image");
            int _columnIndexOfUpdatedAt = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "updated_at");
            // Replaces the empty list only after the whole cursor has been read successfully.
            ArrayList relation_dao2 = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                RecentArtistRow _item;
                _item = new RecentArtistRow();
                final int _tmpRowId;
                _tmpRowId = cursor.getInt(_columnIndexOfCId);
                // rowId and artistId are read as ints without null checks, and updatedAt is read
                // as a long.
                _item.rowId = _tmpRowId;
                String _tmpTitle;
                if (cursor.isNull(_columnIndexOfTitle)) {
                    // A NULL title is stored as a Java null. The local variable only carries that
                    // null.
                    String relation_artistId = null;
                    _tmpTitle = relation_artistId;
                } else {
                    _tmpTitle = cursor.getString(_columnIndexOfTitle);
                }
                _item.title = _tmpTitle;
                final int _tmpArtistId;
                _tmpArtistId = cursor.getInt(_columnIndexOfArtistId);
                _item.artistId = _tmpArtistId;
                String _tmpImage;
                if (cursor.isNull(_columnIndexOfImage)) {
                    // A NULL image is stored as null, just as a NULL title is above.
                    String relation_largeImage = null;
                    _tmpImage = relation_largeImage;
                } else {
                    _tmpImage = cursor.getString(_columnIndexOfImage);
                }
                _item.image = _tmpImage;
                String _tmpLargeImage;
                if (cursor.isNull(_columnIndexOfLargeImage)) {
                    _tmpLargeImage = null;
                } else {
                    _tmpLargeImage = cursor.getString(_columnIndexOfLargeImage);
                }
                _item.largeImage = _tmpLargeImage;
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = cursor.getLong(_columnIndexOfUpdatedAt);
                // updated_at only drives the ORDER BY. It is not carried onto the Artist below.
                _item.updatedAt = _tmpUpdatedAt;
                relation_dao2.add(_item);
            }
            relation_dao = relation_dao2;
        } finally {
            cursor.close();
            query.release();
        }

        // Each row becomes one Artist, with no merging: two rows with the same artist_id give two
        // Artist objects with that id, still in newest-first order.
        ArrayList artists = new ArrayList();
        if (AppUtils.isNotEmpty(relation_dao)) {
            Iterator it = relation_dao.iterator();
            while (it.hasNext()) {
                RecentArtistRow row = (RecentArtistRow) it.next();

                Artist artist = new Artist();
                artist.setId(row.artistId);
                // The row's title becomes the artist's name, and image and large_image map onto
                // setImage and setImageLarge.
                artist.setName(row.title);
                artist.setImage(row.image);
                artist.setImageLarge(row.largeImage);
                artists.add(artist);
            }
        }
        return artists;
    }

    /**
     * Reads at most one row of brilavio_settings. Only the first row returned by the unsorted
     * SELECT is mapped, and an empty table returns null.
     */
    public static BrilavioSettings getBrilavioSettings() {
        ArtistPresenter dao = AppDatabase.getInstance(MyApplication.appContext).getArtistPresenter();
        dao.getClass();
        // Nothing is bound, so the placeholder count is 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM brilavio_settings", 0);
        RoomDatabase db = ((RoomDatabase) dao.target);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);

        try {
            int _columnIndexOfId = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "id");
            int _columnIndexOfMaxSeconds = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "max_seconds");
            int _columnIndexOfAllowedFormats = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "allowed_formats");
            int _columnIndexOfVoiceSubtitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "voice_subtitle");
            int _columnIndexOfFileSizeText = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "file_size_text");
            int _columnIndexOfFileFormatText = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "file_format_text");
            int _columnIndexOfVoiceTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "voice_title");
            int _columnIndexOfMaxFileSizeInKb = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "max_file_size_in_kb");
            int _columnIndexOfMaxHashtagsAllowed = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "max_hashtags_allowed");
            int _columnIndexOfMinHashtagCharacters = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "min_hashtag_characters");
            int _columnIndexOfMaxHashtagCharacters = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "max_hashtag_characters");
            int _columnIndexOfTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "title");
            int _columnIndexOfFileTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "file_title");
            BrilavioSettings relation_dao = null;
            // moveToFirst returns false for an empty cursor, which leaves the result null.
            if (cursor.moveToFirst()) {
                relation_dao = new BrilavioSettings();
                int _tmpId;
                _tmpId = cursor.getInt(_columnIndexOfId);
                relation_dao.setId(_tmpId);
                int _tmpMaxSeconds;
                // The five int columns, from max_seconds to max_hashtag_characters, are read
                // without null checks. The text columns get the isNull branch.
                _tmpMaxSeconds = cursor.getInt(_columnIndexOfMaxSeconds);
                relation_dao.setMaxSeconds(_tmpMaxSeconds);
                String _tmpAllowedFormats;
                if (cursor.isNull(_columnIndexOfAllowedFormats)) {
                    _tmpAllowedFormats = null;
                } else {
                    _tmpAllowedFormats = cursor.getString(_columnIndexOfAllowedFormats);
                }
                relation_dao.setAllowedFormats(_tmpAllowedFormats);
                String _tmpVoiceSubtitle;
                if (cursor.isNull(_columnIndexOfVoiceSubtitle)) {
                    _tmpVoiceSubtitle = null;
                } else {
                    _tmpVoiceSubtitle = cursor.getString(_columnIndexOfVoiceSubtitle);
                }
                relation_dao.setVoiceSubtitle(_tmpVoiceSubtitle);
                String _tmpFileSizeText;
                if (cursor.isNull(_columnIndexOfFileSizeText)) {
                    _tmpFileSizeText = null;
                } else {
                    _tmpFileSizeText = cursor.getString(_columnIndexOfFileSizeText);
                }
                relation_dao.setFileSizeText(_tmpFileSizeText);
                String _tmpFileFormatText;
                if (cursor.isNull(_columnIndexOfFileFormatText)) {
                    _tmpFileFormatText = null;
                } else {
                    _tmpFileFormatText = cursor.getString(_columnIndexOfFileFormatText);
                }
                relation_dao.setFileFormatText(_tmpFileFormatText);
                String _tmpVoiceTitle;
                if (cursor.isNull(_columnIndexOfVoiceTitle)) {
                    _tmpVoiceTitle = null;
                } else {
                    _tmpVoiceTitle = cursor.getString(_columnIndexOfVoiceTitle);
                }
                relation_dao.setVoiceTitle(_tmpVoiceTitle);
                int _tmpMaxFileSizeInKb;
                _tmpMaxFileSizeInKb = cursor.getInt(_columnIndexOfMaxFileSizeInKb);
                relation_dao.setMaxFileSizeInKb(_tmpMaxFileSizeInKb);
                int _tmpMaxHashtagsAllowed;
                _tmpMaxHashtagsAllowed = cursor.getInt(_columnIndexOfMaxHashtagsAllowed);
                relation_dao.setMaxHashtagsAllowed(_tmpMaxHashtagsAllowed);
                int _tmpMinHashtagCharacters;
                _tmpMinHashtagCharacters = cursor.getInt(_columnIndexOfMinHashtagCharacters);
                relation_dao.setMinHashtagCharacters(_tmpMinHashtagCharacters);
                int _tmpMaxHashtagCharacters;
                _tmpMaxHashtagCharacters = cursor.getInt(_columnIndexOfMaxHashtagCharacters);
                relation_dao.setMaxHashtagCharacters(_tmpMaxHashtagCharacters);
                String _tmpTitle;
                if (cursor.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_columnIndexOfTitle);
                }
                relation_dao.setTitle(_tmpTitle);
                String _tmpFileTitle;
                if (cursor.isNull(_columnIndexOfFileTitle)) {
                    _tmpFileTitle = null;
                } else {
                    _tmpFileTitle = cursor.getString(_columnIndexOfFileTitle);
                }
                relation_dao.setFileTitle(_tmpFileTitle);
            }
            // Returning from inside try still runs the finally block, so the cursor is closed and
            // the query released before the caller receives the object.
            return relation_dao;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same single-row read as getBrilavioSettings, for sync_download_settings: the first row or
     * null. It has three columns: id, retry_threshold and is_active.
     */
    public static SyncDownloadSettings getSyncDownloadSettings() {
        SyncDownloadSettingsDao dao = AppDatabase.getInstance(MyApplication.appContext).getSyncDownloadSettingsDao();
        dao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sync_download_settings", 0);
        RoomDatabase db = ((RoomDatabase) dao.database);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);

        try {
            int _columnIndexOfId = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "id");
            int _columnIndexOfRetryThreshold = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "retry_threshold");
            int _columnIndexOfIsActive = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "is_active");
            SyncDownloadSettings relation_dao;
            if (cursor.moveToFirst()) {
                relation_dao = new SyncDownloadSettings();
                int _tmpId;
                _tmpId = cursor.getInt(_columnIndexOfId);
                relation_dao.setId(_tmpId);
                int _tmpRetryThreshold;
                _tmpRetryThreshold = cursor.getInt(_columnIndexOfRetryThreshold);
                relation_dao.setRetryThreshold(_tmpRetryThreshold);
                final boolean _tmpActive;
                final int _tmp;
                _tmp = cursor.getInt(_columnIndexOfIsActive);
                // is_active is stored as an integer, so any nonzero value, such as 1, sets active
                // to true and 0 sets it to false.
                _tmpActive = _tmp != 0;
                relation_dao.setActive(_tmpActive);
            } else {
                // Explicit null for an empty table. The other single-row readers get the same
                // result by initialising to null instead.
                relation_dao = null;
            }
            return relation_dao;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Maps the first row of artist_header onto an ArtistHeader, or returns null for an empty
     * table. It reads row_id and eight nullable text columns.
     */
    public static ArtistHeader getArtistHeader() {
        ArtistHeaderDao dao = AppDatabase.getInstance(MyApplication.appContext).getArtistHeaderDao();
        dao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM artist_header", 0);
        RoomDatabase db = ((RoomDatabase) dao.database);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);

        try {

            int _columnIndexOfCId = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "row_id");
            int _columnIndexOfForeignArtistsImage = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "foreign_artists_image");
            int _columnIndexOfPersianArtistsImage = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "persian_artists_image");
            int _columnIndexOfForeignArtistsTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "foreign_artists_title");
            int _columnIndexOfFollowedArtistsTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "followed_artists_title");
            int _columnIndexOfFollowedArtistsImage = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "followed_artists_image");
            int _columnIndexOfPersianArtistsTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "persian_artists_title");
            // The recently_visited_* columns feed the setRecentlyArtists* setters, so the column
            // names and the setter names differ.
            int _columnIndexOfRecentlyVisitedArtistsTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "recently_visited_artists_title");
            int _columnIndexOfRecentlyVisitedArtistsImage = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "recently_visited_artists_image");
            ArtistHeader relation_dao = null;
            if (cursor.moveToFirst()) {
                relation_dao = new ArtistHeader();
                int _tmpRowId;
                _tmpRowId = cursor.getInt(_columnIndexOfCId);
                relation_dao.setRowId(_tmpRowId);
                String _tmpForeignArtistsImage;
                if (cursor.isNull(_columnIndexOfForeignArtistsImage)) {
                    _tmpForeignArtistsImage = null;
                } else {
                    _tmpForeignArtistsImage = cursor.getString(_columnIndexOfForeignArtistsImage);
                }
                relation_dao.setForeignArtistsImage(_tmpForeignArtistsImage);
                String _tmpPersianArtistsImage;
                if (cursor.isNull(_columnIndexOfPersianArtistsImage)) {
                    _tmpPersianArtistsImage = null;
                } else {
                    _tmpPersianArtistsImage = cursor.getString(_columnIndexOfPersianArtistsImage);
                }
                relation_dao.setPersianArtistsImage(_tmpPersianArtistsImage);
                String _tmpForeignArtistsTitle;
                if (cursor.isNull(_columnIndexOfForeignArtistsTitle)) {
                    _tmpForeignArtistsTitle = null;
                } else {
                    _tmpForeignArtistsTitle = cursor.getString(_columnIndexOfForeignArtistsTitle);
                }
                relation_dao.setForeignArtistsTitle(_tmpForeignArtistsTitle);
                String _tmpFollowedArtistsTitle;
                if (cursor.isNull(_columnIndexOfFollowedArtistsTitle)) {
                    _tmpFollowedArtistsTitle = null;
                } else {
                    _tmpFollowedArtistsTitle = cursor.getString(_columnIndexOfFollowedArtistsTitle);
                }
                relation_dao.setFollowedArtistsTitle(_tmpFollowedArtistsTitle);
                String _tmpFollowedArtistsImage;
                if (cursor.isNull(_columnIndexOfFollowedArtistsImage)) {
                    _tmpFollowedArtistsImage = null;
                } else {
                    _tmpFollowedArtistsImage = cursor.getString(_columnIndexOfFollowedArtistsImage);
                }
                relation_dao.setFollowedArtistsImage(_tmpFollowedArtistsImage);
                String _tmpPersianArtistsTitle;
                if (cursor.isNull(_columnIndexOfPersianArtistsTitle)) {
                    _tmpPersianArtistsTitle = null;
                } else {
                    _tmpPersianArtistsTitle = cursor.getString(_columnIndexOfPersianArtistsTitle);
                }
                relation_dao.setPersianArtistsTitle(_tmpPersianArtistsTitle);
                String _tmpRecentlyArtistsTitle;
                if (cursor.isNull(_columnIndexOfRecentlyVisitedArtistsTitle)) {
                    _tmpRecentlyArtistsTitle = null;
                } else {
                    _tmpRecentlyArtistsTitle = cursor.getString(_columnIndexOfRecentlyVisitedArtistsTitle);
                }
                relation_dao.setRecentlyArtistsTitle(_tmpRecentlyArtistsTitle);
                String _tmpRecentlyArtistsImage;
                if (cursor.isNull(_columnIndexOfRecentlyVisitedArtistsImage)) {
                    _tmpRecentlyArtistsImage = null;
                } else {
                    _tmpRecentlyArtistsImage = cursor.getString(_columnIndexOfRecentlyVisitedArtistsImage);
                }
                relation_dao.setRecentlyArtistsImage(_tmpRecentlyArtistsImage);
            }
            return relation_dao;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads the first row of demo_track_box: row_id, subtitle and title. It returns null when the
     * table is empty.
     */
    public static DemoTrackBox getDemoTrackBox() {
        DemoTrackBoxDao dao = AppDatabase.getInstance(MyApplication.appContext).getDemoTrackBoxDao();
        dao.getClass();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM demo_track_box", 0);
        RoomDatabase db = ((RoomDatabase) dao.database);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);

        try {
            int _columnIndexOfCId = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "row_id");
            int _columnIndexOfSubtitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "subtitle");
            int _columnIndexOfTitle = app.cursor.CursorHelper.getColumnIndexOrThrow(cursor, "title");
            DemoTrackBox relation_dao = null;
            if (cursor.moveToFirst()) {
                relation_dao = new DemoTrackBox();
                int _tmpRowId;
                _tmpRowId = cursor.getInt(_columnIndexOfCId);
                relation_dao.setRowId(_tmpRowId);
                String _tmpSubtitle;
                if (cursor.isNull(_columnIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = cursor.getString(_columnIndexOfSubtitle);
                }
                relation_dao.setSubtitle(_tmpSubtitle);
                String _tmpTitle;
                if (cursor.isNull(_columnIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_columnIndexOfTitle);
                }
                relation_dao.setTitle(_tmpTitle);
            }
            return relation_dao;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Records a picked search element in search_history, keyed by type and identifier. A known
     * pair only has its timestamp updated. A new pair may first evict the lowest row_id and is
     * then inserted. Afterwards, the search history fragment reloads if it is attached.
     */
    public static void saveSearchHistory(Object element, FragmentManager manager) {
        // Serialized before the null check, so toJson receives element even when it is null.
        final String json = AppUtils.toJson(element);
        // The type is derived from the element's model class. It must be non-blank before anything
        // is stored.
        String type = SearchGroup.getTypeFromModel(element);
        // Used as a marker: if it is still invalid after the instanceof chain, the element was
        // null or of an unlisted class, and no row is written.
        String identifier = "invalid";
        if (element != null) {

            // The first matching instanceof wins. Each numeric branch turns the id into text, so a
            // Track with id 42 gives identifier 42.
            if (element instanceof Track) {
                identifier = String.valueOf(((Track) element).getId());
            } else if (element instanceof Album) {
                identifier = String.valueOf(((Album) element).getId());
            } else if (element instanceof Artist) {
                identifier = String.valueOf(((Artist) element).getId());
            } else if (element instanceof Collection) {
                identifier = String.valueOf(((Collection) element).getId());
            } else if (element instanceof CollectionCategory) {
                identifier = String.valueOf(((CollectionCategory) element).getId());
            } else if (element instanceof SocialProfile) {
                // SocialProfile is the only case keyed by its token rather than a numeric id.
                identifier = String.valueOf(((SocialProfile) element).getToken());
            } else if (element instanceof UserCollection) {
                identifier = String.valueOf(((UserCollection) element).getId());
            }
        }

        // All three checks must pass. If any fails, the database is not touched, but the fragment
        // refresh at the end still runs.
        if (AppUtils.isNotBlank(type) && !identifier.equals("invalid") && AppUtils.isNotBlank(json)) {
            boolean exists = false;
            RoomDatabase db = ((RoomDatabase) AppQueries.getSearchHistoryDao().database);
            // EXISTS returns a single 0 or 1 column. The pair (type, identifier) decides whether
            // this element is already stored, and the placeholder count is 2.
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM search_history WHERE type = ? AND identifier=?)", 2);
            if (type == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, type);
            }
            // The identifier can't be null here, so it is always bound as a string. Only type
            // keeps a null branch.
            query.bindString(2, identifier);
            db.assertNotSuspendingTransaction();
            final Cursor existsCursor = db.query(query);
            try {
                // Both a first row and a nonzero value are required. An empty cursor leaves exists
                // false.
                if (existsCursor.moveToFirst() && existsCursor.getInt(0) != 0) {
                    exists = true;
                }
            } finally {
                existsCursor.close();
                query.release();
            }

            if (exists) {
                SearchHistoryDao dao = AppQueries.getSearchHistoryDao();
                // Only this timestamp, the type and the identifier are bound. json is not passed
                // to the statement, so this branch does not store a new serialization of the
                // element.
                long now = System.currentTimeMillis();
                RoomDatabase db2 = ((RoomDatabase) dao.database);
                db2.assertNotSuspendingTransaction();
                SupportSQLiteStatement stmt = ((CleanupStatement2) dao.updateCache).acquire();
                // The binding order is fixed: 1 is the time, 2 is the type and 3 is the
                // identifier. It must match the placeholder order of updateCache's statement.
                stmt.bindLong(1, now);
                if (type == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, type);
                }
                stmt.bindString(3, identifier);
                db2.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    db2.setTransactionSuccessful();
                } finally {
                    db2.endTransaction();
                    ((SharedSQLiteStatement) dao.updateCache).release(stmt);
                }
            } else {
                SearchHistoryDao dao = AppQueries.getSearchHistoryDao();
                dao.getClass();
                // COUNT(*) yields a single row. If the cursor were somehow empty, count stays 0
                // and no eviction happens.
                RoomSQLiteQuery query2 = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM search_history", 0);
                RoomDatabase db2 = ((RoomDatabase) dao.database);
                db2.assertNotSuspendingTransaction();
                Cursor cursor = db2.query(query2);
                int count = 0;
                try {
                    if (cursor.moveToFirst()) {
                        count = cursor.getInt(0);
                    }
                } finally {
                    cursor.close();
                    query2.release();
                }

                // The cap is 20. With exactly 20 rows, one is evicted and the insert brings the
                // table back to 20. With 25 rows, only one row goes, so the table still ends at
                // 25.
                if (count >= 20) {
                    SearchHistoryDao dao2 = AppQueries.getSearchHistoryDao();
                    dao2.getClass();
                    // Ascending row_id puts the lowest id first, and only that first row is read.
                    RoomSQLiteQuery q = RoomSQLiteQuery.acquire("SELECT row_id FROM search_history ORDER BY row_id ASC", 0);
                    RoomDatabase db3 = ((RoomDatabase) dao2.database);
                    db3.assertNotSuspendingTransaction();
                    Cursor cursor2 = db3.query(q);
                    // If the cursor is empty this stays 0, and deleteSearchHistoryById receives 0.
                    int rowId = 0;
                    try {
                        if (cursor2.moveToFirst()) {
                            rowId = cursor2.getInt(0);
                        }
                    } finally {
                        cursor2.close();
                        q.release();
                    }
                    // The eviction commits in its own transaction before the insert's transaction
                    // opens, so a failing insert still leaves that row deleted.
                    AppQueries.deleteSearchHistoryById(rowId);
                }
                // row_id is left for the insert to assign. The fields set here are identifier,
                // type, objectJson and updatedAt.
                SearchHistoryEntity history = new SearchHistoryEntity();
                history.identifier = identifier;
                history.type = type;
                history.objectJson = json;
                // A fresh reading of currentTimeMillis, taken after the count and any eviction.
                history.updatedAt = System.currentTimeMillis();
                SearchHistoryDao dao2 = AppQueries.getSearchHistoryDao();
                RoomDatabase db4 = ((RoomDatabase) dao2.database);
                db4.assertNotSuspendingTransaction();
                // The insert goes through insertAdapter inside its own transaction. If the insert
                // throws, endTransaction runs without the success mark and the insert is rolled
                // back.
                db4.beginTransaction();
                try {
                    ((EntityInsertAdapter) dao2.insertAdapter).insert(history);
                    db4.setTransactionSuccessful();
                } finally {
                    db4.endTransaction();
                }
            }
        }

        // Runs on every call, whether or not anything was saved. A null manager skips the refresh.
        if (manager != null) {
            // The fragment tagged search is cast directly, so a fragment of another class under
            // that tag throws ClassCastException.
            SearchHistoryFragment fragment = (SearchHistoryFragment) manager.findFragmentByTag("search");
            // isAdded skips a fragment that the manager still knows about but that is not
            // currently added.
            if (fragment != null && fragment.isAdded()) {
                fragment.loadHistory();
            }
        }
    }

    /**
     * Peeks over back-to-back ID3 tags at the current input position, decodes only the first one,
     * then consumes the bytes of every tag found. It returns null when there is no tag or when the
     * decoded Metadata has no entries.
     */
    public static Metadata readId3Metadata(ExtractorInput input, boolean parseFullFrames) throws IOException {
        // A null predicate lets Id3Decoder keep every frame, while NO_FRAMES_PREDICATE keeps none.
        // With parseFullFrames false, the tags are still measured and skipped, but the method
        // returns null.
        FramePredicate framePredicate = parseFullFrames ? null : Id3Decoder.NO_FRAMES_PREDICATE;
        // The ten bytes hold the ID3v2 header: three marker bytes, two version bytes, one flags
        // byte and a four-byte size.
        ParsableByteArray scratch = new ParsableByteArray(10);
        Metadata metadata = null;
        int bytesRead = 0;
        // Peeks rather than reads, so nothing is consumed until the skipFully at the end.
        while (true) {
            try {
                // Fewer than 10 bytes left throws EOFException, which ends the scan as if no
                // further tag existed.
                input.peekFully(scratch.getData(), 0, 10);
            } catch (EOFException e) {
                break;
            }
            // Rewinds the scratch array so the marker, version, flags and size are parsed from its
            // start.
            scratch.setPosition(0);
            // 4801587 is 0x494433, the "ID3" tag marker
            if (scratch.readUnsignedInt24() != 4801587) {
                // A header without the marker ends the scan. That header's bytes are not counted
                // in bytesRead, so they are not consumed.
                break;
            }
            // Skips the two version bytes and the flags byte to reach the size field.
            scratch.skipBytes(3);
            // The size field uses 7 bits per byte and excludes the header. For example, bytes 00
            // 00 02 01 give 2 * 128 + 1 = 257, so totalSize becomes 267.
            int frameSize = scratch.readSynchSafeInt();
            int totalSize = frameSize + 10;
            // Only the first tag is decoded. Any later tags are only measured and stepped over.
            if (metadata == null) {
                // The buffer starts at totalSize or 4096, whichever is smaller. The already peeked
                // header is copied in so it is not peeked again.
                byte[] data = new byte[Math.min(totalSize, 4096)];
                System.arraycopy(scratch.getData(), 0, data, 0, 10);
                int filled = 10;
                // For totalSize 10000, the buffer starts at 4096 and the first chunk brings filled
                // to 4096. It then grows to 8192 and fills to 8192, and finally grows to
                // min(10000, 16384) = 10000 and fills the last 1808 bytes.
                while (filled < totalSize) {
                    if (filled == data.length) {
                        // The new size is computed in long, so doubling a large buffer cannot
                        // overflow int before it is clamped to totalSize.
                        data = Arrays.copyOf(data, (int) Math.min((long) totalSize, (long) data.length * 2));
                    }
                    int chunk = data.length - filled;
                    // Continues from the peek position just past the header and fills the rest of
                    // the current buffer. Running out of input throws EOFException out of the
                    // method, because this call is not inside the catch.
                    input.peekFully(data, filled, chunk);
                    filled += chunk;
                }
                // Decodes the first totalSize bytes, which is the whole tag including its header.
                metadata = new Id3Decoder(framePredicate).decode(data, totalSize);
            } else {
                // The header has already been peeked, so only the frameSize bytes of the body are
                // skipped to reach the next candidate header.
                input.advancePeekPosition(frameSize);
            }
            // Accumulates the full size of every tag. Tags of 267 and 110 bytes give 377.
            bytesRead += totalSize;
        }
        // Returns the peek position to the read position, then consumes exactly the tag bytes.
        // Input that starts without a tag gives bytesRead 0, and nothing is skipped.
        input.resetPeekPosition();
        input.skipFully(bytesRead);
        // A null Metadata, or one with zero entries, both become null for the caller.
        return metadata != null && metadata.length() != 0 ? metadata : null;
    }

    /**
     * Reads a seek table block: one skipped byte, a 24-bit length, then length / 18 points of 18
     * bytes each. Each point holds a sample number, a byte offset and two skipped bytes. The
     * reader always ends at the block end, even when points are cut short.
     */
    public static PayloadHolder parseSeekTable(ParsableByteArray reader) {
        reader.skipBytes(1);
        int length = reader.readUnsignedInt24();
        // The block end is computed once, from the position after the length field, so the final
        // skip lands on it however many points were read.
        long endPosition = (long) reader.getPosition() + length;
        // For example, length 40 gives 2 points: 36 bytes are read and the 4 left over are skipped
        // at the end. Any length below 18 gives empty arrays.
        int pointCount = length / 18;
        long[] timeUs = new long[pointCount];
        long[] position = new long[pointCount];
        for (int i = 0; i < pointCount; i++) {
            long sampleNumber = reader.readLong();
            // A sample number of -1 ends the table early, and both arrays are cut to the i points
            // already stored. For example, -1 at i == 1 leaves one point.
            if (sampleNumber == -1) {
                timeUs = Arrays.copyOf(timeUs, i);
                position = Arrays.copyOf(position, i);
                break;
            }
            // The sample number is stored unchanged. No conversion to time happens in this method.
            timeUs[i] = sampleNumber;
            position[i] = reader.readLong();
            reader.skipBytes(2);
        }
        // Skips whatever is left between the current position and the block end, including the
        // remainder bytes and any points after a -1 marker.
        reader.skipBytes((int) (endPosition - reader.getPosition()));
        return new PayloadHolder(timeUs, position, 17, false);
    }

    /**
     * Combines the KeyedItems found in map under each name in sources. With a target, it merges
     * into that target and returns it. Without one, it returns null, the single stored entry, or a
     * new merged KeyedItems, depending on how many names there are.
     */
    public static KeyedItems combineKeyedItems(KeyedItems target, String[] sources, Map map) {
        if (target == null) {
            if (sources == null) {
                // No target and no sources gives null.
                return null;
            }
            if (sources.length == 1) {
                // A single source returns the map's own stored object, not a new KeyedItems. An
                // absent key returns null.
                return (KeyedItems) map.get(sources[0]);
            }
            if (sources.length > 1) {
                // Several sources merge in array order into a fresh KeyedItems. For a name not in
                // the map, map.get yields null, and that null is passed to merge.
                KeyedItems result = new KeyedItems();
                for (String source : sources) {
                    result.merge((KeyedItems) map.get(source));
                }
                return result;
            }
        } else if (sources != null && sources.length == 1) {
            // The target is merged into in place, and the same object is returned.
            target.merge((KeyedItems) map.get(sources[0]));
            return target;
        } else if (sources != null && sources.length > 1) {
            for (String source : sources) {
                target.merge((KeyedItems) map.get(source));
            }
        }
        // Reached with a null target and an empty sources array, giving null, or with a non-null
        // target that was merged into or was given null or empty sources.
        return target;
    }

    /**
     * Does nothing. The class keeps no instance state for it to clear.
     */
    public void reset() {}

    /**
     * Returns false only for an SvgModule instance and true for any other. The cast to Object lets
     * the instanceof compile even though AppQueries is not declared as related to SvgModule.
     */
    public boolean isDefaultModule() {
        return !(((Object) this) instanceof com.github.twocoffeesoneteam.glidetovectoryou.SvgModule);
    }

    /**
     * Registers nothing: the glide and registry arguments are left exactly as received.
     */
    public void registerComponents(Context context, Glide glide, Registry registry) {}
}
