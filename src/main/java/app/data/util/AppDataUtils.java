/*
 * Collects static helpers in four groups: pulling CEA-608/708 caption bytes out of SEI NAL unit
 * payloads into ExoPlayer TrackOutputs, resetting subtitle Cue sizes and size spans, reading and
 * clearing Room tables through the AppDatabase singleton, and parsing length-prefixed mesh blocks
 * from a raw or deflate-compressed payload. consumeSeiMessages walks each SEI message and passes
 * supported caption payloads to consumeCeaData, which copies the same bytes to every output. Each
 * clear method keeps one order: assert no suspending transaction, acquire the DAO's held
 * statement, begin a transaction, execute, mark it successful, then end the transaction and
 * release the statement in finally. Read methods acquire a RoomSQLiteQuery, map cursor columns
 * onto entities, sometimes deserialize a JSON column in a second pass, and close the cursor and
 * release the query in finally. The only static state is the pair of trace fields that
 * isTraceEnabled fills the first time it falls back to reflection.
 */
package app.data.util;

import com.google.android.exoplayer2.text.Cue;

import app.callbacks.AppUtils;

import android.database.Cursor;
import android.os.Trace;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import androidx.datastore.preferences.protobuf.J_2;

import com.google.android.exoplayer2.util.ParsableBitArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.zip.Inflater;

import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.LimitationData;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.entities.Banner;
import net.welretro.android.struct.entities.ContactUsCategory;
import net.welretro.android.struct.entities.Limitation;
import net.welretro.android.struct.entities.Setting;
import net.welretro.android.struct.entities.TicketPage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.util3.MediaUtil;
import app.util3.ByteArrayReader;

import app.database.CleanupStatement;
import app.database.CleanupStatement2;
import app.database.ConfigDao;
import app.database.ContactUsCategoryDao;
import app.database.LimitationDao;
import app.database.NavbarManager;
import app.database.PlayerHolder;
import app.database.SettingDao;
import app.database.StreamImageReader;
import app.database.TicketPageDao;



import entity.MyConfig;
import app.entities.RecentTrack;

import app.database.TrackDao;

import com.google.android.exoplayer2.extractor.TrackOutput;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Declared abstract and given only static members, so it is used through the class name and never
 * instantiated.
 */
public abstract class AppDataUtils {
    /**
     * Cached reflective handle to Trace.isTagEnabled(long); isTraceEnabled sets it on its
     * reflective path. While it is null, isTraceEnabled first tries the public Trace.isEnabled()
     * call, and once it is set that call is skipped.
     */
    public static Method isTagEnabledMethod;
    /**
     * Value of Trace.TRACE_TAG_APP, read by reflection in the same block that fills
     * isTagEnabledMethod and assigned just before it, so whenever the method handle is non-null
     * this tag is already loaded.
     */
    public static long traceTagApp;

    /**
     * Adds a SpannableStringBuilder span so that only a single span of the specified class exists for
     * the specified range. Existing spans of the specified class that cover exactly this range with
     * the same flags are removed first.
     *
     * @param builder The {@link SpannableStringBuilder}.
     * @param span The span to add.
     * @param start The start of the range.
     * @param end The end of the range.
     */
    public static void setUniqueSpan(
            SpannableStringBuilder builder, Object span, int start, int end) {
        // getSpans returns every span of that class that overlaps the range, not only the ones
        // matching it exactly, which is why the loop below checks bounds and flags before removing
        // anything.
        Object[] existingSpans = builder.getSpans(start, end, span.getClass());
        for (Object existingSpan : existingSpans) {
            // Only an exact match on start, end and the exclusive-exclusive flag is removed; an
            // existing span over 2..8 survives a call for 3..8, so spans of the same class can
            // still overlap.
            if (builder.getSpanStart(existingSpan) == start
                    && builder.getSpanEnd(existingSpan) == end
                    && builder.getSpanFlags(existingSpan) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
                builder.removeSpan(existingSpan);
            }
        }
        // The new span always gets SPAN_EXCLUSIVE_EXCLUSIVE, the same flag the loop tests, so a
        // later call for the same range finds and replaces it.
        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    /**
     * Consumes the unescaped content of an SEI NAL unit, writing the captions to {@code outputs}.
     *
     * @param presentationTimeUs The presentation time in microseconds.
     * @param seiBuffer The data to be written.
     * @param outputs The output buffers.
     */
    public static void consumeSeiMessages(
            long presentationTimeUs, ByteArrayReader seiBuffer, TrackOutput[] outputs) {
        // Each pass handles one sei_message (type, size, payload); the loop stops with one byte
        // left, because that byte holds the trailing bits rather than another message.
        while (seiBuffer.bytesLeft() > 1 /* last byte will be rbsp_trailing_bits */) {
            int b;
            // The type is the sum of the values read, continuing while a value equals 0xFF; for
            // example, values 0xFF then 0x04 give 259.
            int payloadType = 0;
            do {
                // Running out of bytes in the middle of the field marks it -1; a type of -1
                // matches no payload type handled below.
                if (seiBuffer.bytesLeft() == 0) {
                    payloadType = -1;
                    break;
                }
                b = seiBuffer.v();
                payloadType += b;
            } while (b == 0xFF);
            // The size is summed the same way, and -1 here is what the malformed-message branch
            // tests.
            int payloadSize = 0;
            do {
                if (seiBuffer.bytesLeft() == 0) {
                    payloadSize = -1;
                    break;
                }
                b = seiBuffer.v();
                payloadSize += b;
            } while (b == 0xFF);

            // Process the payload.
            int nextPayloadPosition = seiBuffer.position + payloadSize;
            // A missing size or one that exceeds what is left cannot be trusted, so the position
            // is sent to the reader's limit and nothing further in this unit is parsed.
            if (payloadSize == -1 || payloadSize > seiBuffer.bytesLeft()) {
                // The message is malformed, so the rest of the NAL unit is skipped.
                nextPayloadPosition = seiBuffer.limit;
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
            } else if (payloadType == 4 /* user_data_registered_itu_t_t35 */
                    && payloadSize >= 8) {
                // The fields are read in the order country code, two-byte provider code, optional
                // four-byte user identifier, then user data type; that order decides which bytes
                // consumeCeaData sees.
                int countryCode = seiBuffer.v();
                int providerCode = seiBuffer.readUnsignedShort();
                int userIdentifier = 0;
                // Only provider 0x31 carries the four-byte user identifier, so for other providers
                // it stays 0 and the next read is the data type.
                if (providerCode == 0x31 /* user_identifier */) {
                    userIdentifier = seiBuffer.readInt();
                }
                int userDataType = seiBuffer.v();
                // Provider 0x2F has one extra byte after the data type, which is skipped so the
                // caption header comes next.
                if (providerCode == 0x2F /* user_data_code */) {
                    seiBuffer.skipBytes(1); // user_data
                }
                // A payload counts as a caption only with country 0xB5, one of the two provider
                // codes and data type 0x03; anything else is passed over untouched.
                boolean messageIsSupportedCeaCaption =
                        countryCode == 0xB5 /* itu_t_t35_country_code */
                                && (providerCode == 0x31 /* atsc_provider_code */ || providerCode == 0x2F
                                /* user_data_code */)
                                && userDataType == 0x03 /* cc_data() */;
                // Provider 0x31 also needs the GA94 identifier; for provider 0x2F this check is
                // skipped because no identifier was read.
                if (providerCode == 0x31 /* atsc_provider_code */) {
                    // Only the 'GA94' user identifier is supported.
                    messageIsSupportedCeaCaption &= userIdentifier == 0x47413934 /* GA94 */;
                }
                // consumeCeaData starts at the current position, so it must run right after the
                // header fields above; the size check of at least 8 bytes keeps those header reads
                // inside the payload.
                if (messageIsSupportedCeaCaption) {
                    consumeCeaData(presentationTimeUs, seiBuffer, outputs);
                }
            }

            // The next message starts at payload start plus size however many bytes were consumed,
            // so a partly read or skipped payload cannot shift later messages; a payload starting
            // at 10 with size 20 puts the next one at 30.
            seiBuffer.setPosition(nextPayloadPosition);
        }
    }


    /**
     * Consumes the contents of a CEA 608/708 message, writing them to each output in
     * {@code outputs}.
     *
     * @param presentationTimeUs The presentation time of the message in microseconds.
     * @param ccData The data to be written.
     * @param outputs The output buffers.
     */
    public static void consumeCeaData(
            long presentationTimeUs, ByteArrayReader ccData, TrackOutput[] outputs) {
        // The header byte decides everything that follows; if bit 0x40 is clear, nothing is
        // written to any output.
        int headerByte = ccData.v();
        if ((headerByte & 0x40) != 0) {
            // One byte after the header is skipped before the caption triples begin.
            ccData.skipBytes(1);
            // The low five bits give the number of three-byte caption entries; header 0x45 has bit
            // 0x40 set and a count of 5, so 15 bytes go to each output.
            int ccCount = (headerByte & 31);
            // The start of the triples is saved so that every output can be handed the same bytes.
            int sampleStart = ccData.position;
            for (TrackOutput output : outputs) {
                // The position is reset before each output, so each one reads the triples from
                // their first byte.
                ccData.setPosition(sampleStart);
                output.sampleData(ccData.toParsableByteArray(), ccCount * 3);
                // Metadata is only written when the presentation time is set.
                if (presentationTimeUs != -9223372036854775807L) {
                    // The metadata size equals the ccCount * 3 bytes just passed to sampleData,
                    // with offset 0.
                    output.sampleMetadata(presentationTimeUs, /* flags= */ 1, ccCount * 3, /* offset= */ 0, null);
                }
            }
        }
    }

    /**
     * Deletes through the prepared statement held in the StreamImageReader's cache field; the SQL
     * is whatever that statement was built with.
     */
    public static void clearPlansBanners() {
        StreamImageReader dao = AppDatabase.getInstance(MyApplication.appContext).getStreamImageReader();
        RoomDatabase database = (RoomDatabase) dao.database;
        // Room check that rejects running this blocking write inside a suspending transaction; it
        // runs before anything is acquired, so a failure leaves nothing to release.
        database.assertNotSuspendingTransaction();
        CleanupStatement2 cleanupStatement = (CleanupStatement2) dao.cache;
        // The statement is acquired outside the try and released in finally, so it goes back to
        // its holder even when the update or the commit throws.
        SupportSQLiteStatement acquire = cleanupStatement.acquire();
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete(); // run the statement
            // Marking the transaction successful before endTransaction makes it commit; if
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls the delete
            // back.
            database.setTransactionSuccessful(); // commit the transaction
        } finally {
            database.endTransaction();
            cleanupStatement.release(acquire);
        }
    }

    /**
     * Same delete-in-a-transaction sequence as clearPlansBanners, using the LimitationDao's
     * statement field cast to CleanupStatement.
     */
    public static void clearLimitations() {
        LimitationDao dao = AppDatabase.getInstance(MyApplication.appContext).getLimitationDao();
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        // The object that acquired the statement is the one that releases it in finally, so both
        // calls must use this same cast reference.
        CleanupStatement cleanupStatement = (CleanupStatement) dao.statement;
        SupportSQLiteStatement acquire = cleanupStatement.acquire();
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete(); // run the statement
            database.setTransactionSuccessful(); // commit the transaction
        } finally {
            database.endTransaction();
            cleanupStatement.release(acquire);
        }
    }

    /**
     * Deletes one row by id through the NavbarManager's held statement, in its own transaction.
     */
    public static void deleteRecentTrack(int rowId) {
        NavbarManager followedArtistDao = AppDatabase.getInstance(MyApplication.appContext).getNavbarManager();
        RoomDatabase database = (RoomDatabase) followedArtistDao.database;
        database.assertNotSuspendingTransaction();

        // The statement object is shared by its holder, so a parameter bound here stays on it
        // until the next bind.
        CleanupStatement deleteQuery = (CleanupStatement) followedArtistDao.statement;
        SupportSQLiteStatement acquire = deleteQuery.acquire();

        // The bind uses parameter index 1 (SQLite indices start at 1) and happens before the
        // transaction begins, replacing any value left from an earlier call.
        acquire.bindLong(1, rowId); // Set the rowId parameter

        database.beginTransaction();
        try {
            acquire.executeUpdateDelete(); // Execute deletion
            database.setTransactionSuccessful(); // Commit the transaction
        } finally {
            database.endTransaction();
            deleteQuery.release(acquire); // Release statement
        }
    }

    /** Removes the artist from the stored followed artists (the statement deleteRecentTrack runs). */
    public static void removeArtist(int artistId) {
        // The artist id is bound as the single parameter of deleteRecentTrack's statement.
        deleteRecentTrack(artistId);
    }

    /**
     * clearRecentTracks and getRecentTracks both reach the recently_tracks data through the
     * PlayerHolder returned here.
     */
    public static PlayerHolder getRecentTrackDao() {
        return AppDatabase.getInstance(MyApplication.appContext).getPlayerHolder();
    }

    /**
     * Drops the triggers whose names start with {@code room_fts_content_sync_}.
     *
     * @param db The database to clean up.
     */
    public static void dropFtsSyncTriggers(SupportSQLiteDatabase db) {
        // Trigger names are gathered first and the cursor closed before any DROP runs, so
        // sqlite_master is not changed while it is being read.
        ArrayList<String> existingTriggers = new ArrayList<>();
        // Try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
            while (cursor.moveToNext()) {
                existingTriggers.add(cursor.getString(0));
            }
        }

        for (String trigger : existingTriggers) {
            // The prefix match is case-sensitive, and triggers with any other name are left in
            // place.
            if (trigger.startsWith("room_fts_content_sync_")) {
                // IF EXISTS keeps the statement from failing if the trigger is already gone, for
                // example on a second call; the name is appended as it was read.
                db.execSQL("DROP TRIGGER IF EXISTS " + trigger);
            }
        }
    }

    /** Unsets the text size and removes embedded absolute and relative size spans. */
    public static void resetSpanSizes(Cue.Builder holder) {
        // -Float.MAX_VALUE and Integer.MIN_VALUE are the values ExoPlayer's Cue uses for an unset
        // dimension and an unset type; this call clears the size and keeps the current type.
        holder.setTextSize(-Float.MAX_VALUE, holder.getTextSizeType());
        // The second call keeps the size just cleared and clears the type, so both end unset; the
        // pair must run in this order to read the cleared size.
        holder.setTextSize(holder.getTextSize(), Integer.MIN_VALUE);

        // A plain String has no spans, so only Spanned text goes through the removal below.
        CharSequence rawText = holder.getText();
        // Both paths leave text pointing at the very object the holder now stores, so removing
        // spans from it changes the cue's text.
        if (rawText instanceof Spanned) {
            Spannable text;
            if (rawText instanceof Spannable) {
                text = (Spannable) rawText;
            } else {
                // A Spanned that is not Spannable is copied into a SpannableString and stored
                // back, so spans can be removed from what holder's text now holds.
                holder.setText(SpannableString.valueOf(rawText));
                text = (Spannable) holder.getText();
            }

            // Every span is fetched as Object and filtered by type, so styles other than the two
            // size spans stay on the text.
            Object[] spans = text.getSpans(0, text.length(), Object.class);
            for (Object span : spans) {
                // Both size span types are removed because they would override the text size that
                // was cleared above.
                if (span instanceof AbsoluteSizeSpan || span instanceof RelativeSizeSpan) {
                    text.removeSpan(span);
                }
            }
        }
    }

    /**
     * Resolves a size for the given mode: 0 scales by {@code width}, 1 by {@code height}, 2 keeps
     * the value; an unset value or other mode yields {@code -Float.MAX_VALUE}.
     */
    public static float scaleByMode(float value, int mode, int height, int width) {
        // An unset value stays unset whatever the mode, so the unset value is never multiplied.
        if (value == -Float.MAX_VALUE) {
            return -Float.MAX_VALUE;
        }
        // Example: 0.05 in mode 1 with height 720 gives 36.0, in mode 0 with width 1280 gives
        // 64.0, and in mode 2 stays 0.05; mode 3 gives the unset value.
        switch (mode) {
            case 0:
                value = value * width;
                break;
            case 1:
                value = value * height;
                break;
            case 2:
                break;
            default:
                value = -Float.MAX_VALUE;
                break;
        }
        return value;
    }

    /**
     * Empties the table behind TicketPageDao's clearStatement in one transaction, releasing the
     * statement in finally.
     */
    public static void clearTicketPages() {
        TicketPageDao dao = AppDatabase.getInstance(MyApplication.appContext).getTicketPageDao();
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        // TicketPageDao exposes its delete statement as clearStatement, and it is cast to
        // CleanupStatement2 rather than CleanupStatement.
        CleanupStatement2 cleanupStatement = (CleanupStatement2) dao.clearStatement;
        SupportSQLiteStatement acquire = cleanupStatement.acquire();
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete(); // run the statement
            database.setTransactionSuccessful(); // commit the transaction
        } finally {
            database.endTransaction();
            cleanupStatement.release(acquire);
        }
    }

    /**
     * Empties the table behind ContactUsCategoryDao's statement field, with the same acquire,
     * commit, end and release order as the other clears.
     */
    public static void clearContactUsCategories() {
        ContactUsCategoryDao dao = AppDatabase.getInstance(MyApplication.appContext).getContactUsCategoryDao();
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        CleanupStatement cleanupStatement = (CleanupStatement) dao.statement;
        SupportSQLiteStatement acquire = cleanupStatement.acquire();
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete(); // run the statement
            database.setTransactionSuccessful(); // commit the transaction
        } finally {
            database.endTransaction();
            cleanupStatement.release(acquire);
        }
    }

    /**
     * Uses getRecentTrackDao to reach the PlayerHolder, then clears through its statement field
     * inside a transaction.
     */
    public static void clearRecentTracks() {
        PlayerHolder recentTrackDao = getRecentTrackDao();
        RoomDatabase database = (RoomDatabase) recentTrackDao.database;
        database.assertNotSuspendingTransaction();

        // This statement takes no bound parameters, unlike the one deleteRecentTrack binds.
        CleanupStatement2 cleanupStatement = (CleanupStatement2) recentTrackDao.statement;
        SupportSQLiteStatement acquire = cleanupStatement.acquire();

        database.beginTransaction();
        try {
            acquire.executeUpdateDelete(); // Execute the deletion
            database.setTransactionSuccessful(); // Commit transaction
        } finally {
            database.endTransaction();
            cleanupStatement.release(acquire); // Release statement
        }
    }

    /**
     * Empties the table behind SettingDao's clearStatement; getSetting returns null afterwards
     * until a row is written again.
     */
    public static void clearSettings() {
        SettingDao dao = AppDatabase.getInstance(MyApplication.appContext).getSettingDao();
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        CleanupStatement2 cleanupStatement = (CleanupStatement2) dao.clearStatement;
        SupportSQLiteStatement acquire = cleanupStatement.acquire();
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete(); // run the statement
            database.setTransactionSuccessful(); // commit the transaction
        } finally {
            database.endTransaction();
            cleanupStatement.release(acquire);
        }
    }

    /**
     * Wraps the string in a new MyConfig and inserts it through the ConfigDao's insertAdapter,
     * inside a transaction so a failed insert is rolled back.
     */
    public static void saveMyConfig(String config) {
        MyConfig myConfig = new MyConfig();
        myConfig.config = config;
        ConfigDao dao = AppDatabase.getInstance(MyApplication.appContext).getConfigDao();
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        // No statement is acquired here; the insert adapter handles its own statement, so only the
        // transaction needs ending in finally.
        database.beginTransaction();
        try {
            ((TrackDao) dao.insertAdapter).insert(myConfig);
            // Reached only when insert returns normally, so a thrown insert leaves the transaction
            // uncommitted.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Reads every contact_us_category row into a list, in whatever order SQLite returns them.
     */
    public static ArrayList<ContactUsCategory> getContactUsCategories() {
        ContactUsCategoryDao dao = AppDatabase.getInstance(MyApplication.appContext).getContactUsCategoryDao();
        // The second argument is the number of bind parameters, 0 here because the query has none.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM contact_us_category", 0);
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        // The read runs outside a transaction; the cursor must be closed, which the finally below
        // does.
        Cursor cursor = database.query(statement);
        try {
            // Each index lookup throws if the column is missing, so a schema that lacks a column
            // fails before any row is read.
            final int rowIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
            final int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int titleColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            // The list is sized to the row count, and an empty table gives an empty list rather
            // than null.
            final ArrayList<ContactUsCategory> data = new ArrayList<ContactUsCategory>(cursor.getCount());
            while (cursor.moveToNext()) {
                final ContactUsCategory entity;
                entity = new ContactUsCategory();
                entity.setRowId(cursor.getInt(rowIdColumnIndex));
                // SQL NULL in id or title becomes Java null instead of going through getString.
                entity.setId(cursor.isNull(idColumnIndex) ? null : cursor.getString(idColumnIndex));
                entity.setTitle(cursor.isNull(titleColumnIndex) ? null : cursor.getString(titleColumnIndex));
                data.add(entity);
            }
            return data;
        } finally {
            // Closing the cursor and releasing the query happen on every exit, including the
            // return inside try; the query must not be used after release.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns up to limit tracks, newest updated_at first, built from the track_json column of
     * recently_tracks.
     */
    public static ArrayList<Track> getRecentTracks(int limit) {
        ArrayList<Track> trackArrayList = new ArrayList<Track>();

        PlayerHolder recentTrackDao = getRecentTrackDao();
        // ORDER BY updated_at DESC puts the newest row first, and the LIMIT placeholder is filled
        // below; in SQLite a negative LIMIT means no upper bound.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM recently_tracks ORDER BY updated_at DESC LIMIT ?", 1);

        int _argIndex = 1;
        // Bind indices start at 1, so the single placeholder is index 1.
        statement.bindLong(_argIndex, limit);

        RoomDatabase database = (RoomDatabase) recentTrackDao.database;
        database.assertNotSuspendingTransaction();
        Cursor _cursor = database.query(statement);
        try {
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            final int _cursorIndexOfTrackId = CursorUtil.getColumnIndexOrThrow(_cursor, "track_id");
            final int _cursorIndexOfTrackJson = CursorUtil.getColumnIndexOrThrow(_cursor, "track_json");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            // Rows are first copied into RecentTrack objects, and tracks are built from them in a
            // second pass.
            final ArrayList<RecentTrack> _result = new ArrayList<RecentTrack>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecentTrack _item;
                _item = new RecentTrack();
                _item.rowId = _cursor.getInt(_cursorIndexOfRowId);
                _item.trackId = _cursor.getInt(_cursorIndexOfTrackId);
                _item.trackJson = _cursor.isNull(_cursorIndexOfTrackJson) ? null : _cursor.getString(_cursorIndexOfTrackJson);
                _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result.add(_item);
            }

            // Rows whose track_json is null or blank are skipped, so the result can be shorter
            // than the rows read while keeping their order.
            if (AppUtils.isNotEmpty(_result)) {
                for (RecentTrack item : _result) {
                    String json = item.trackJson;
                    if (AppUtils.isNotBlank(json)) {
                        trackArrayList.add((Track) J_2.k(Track.class, json));
                    }
                }
            }

        } finally {
            // The cursor and query are freed before the list is returned, and also when reading or
            // building a track throws.
            _cursor.close();
            statement.release();
        }

        // The list is filled inside the try and returned after it; an empty table gives an empty
        // list.
        return trackArrayList;
    }

    /**
     * Another name for getSetting, returning the same first row of the setting table.
     */
    public static Setting getAppConfig() {
        return getSetting();
    }

    /** The same settings row under the name app.callbacks.AppUtils reads. */
    public static Setting getAppSettings() {
        return getSetting();
    }

    /**
     * Maps the first row of the setting table onto a Setting, or returns null when the table is
     * empty.
     */
    public static Setting getSetting() {
        SettingDao dao = AppDatabase.getInstance(MyApplication.appContext).getSettingDao();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM setting", 0);
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement);
        try {
            // All column indices are resolved before moveToFirst, so a missing column throws even
            // when the table has no rows.
            final int rowIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
            final int googlePlayColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "google_play");
            final int directLinkColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direct_link");
            final int instagramPageColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instagram_page");
            final int instagramLinkColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instagram_link");
            final int remainingUntil320ColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remaining_until_320");
            final int supportEmailColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "support_email");
            final int planDiscountTextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan_discount_text");
            final int sloganColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slogan");
            final int enableTrackShareColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enable_track_share");
            final int enablePlaylistShareColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enable_playlist_share");
            final int enableArtistShareColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enable_artist_share");
            final int enableReelShareColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enable_reel_share");
            final int enableUserCollectionShareColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enable_user_collection_share");
            final int enableVisitRequestColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enable_visit_request");
            final int showUsingVpnColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_using_vpn");
            final int titleUsingVpnColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title_using_vpn");
            final int playerNotificationPermissionColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "player_notification_permission");
            final int offlineShareTrackTextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offline_share_track_text");
            final int offlineShareUserCollectionTextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offline_share_user_collection_text");
            final int offlineShareReelTextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offline_share_reel_text");
            final int adBreakRequestSecondColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ad_break_request_second");
            final int adBreakShowSecondColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ad_break_show_second");
            final int adBreakStatusColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ad_break_status");
            final int reelsViewRequestStatusColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reels_view_request_status");
            final int reelsViewRequestTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reels_view_request_time");
            final int tracksListenRequestStatusColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tracks_listen_request_status");
            final int tracksListenRequestTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tracks_listen_request_time");
            final int brilavioPlayRequestStatusColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brilavio_play_request_status");
            final int brilavioPlayRequestTimeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "brilavio_play_request_time");
            final int logoImageColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logo_image");
            final Setting setting;
            // Only the first row is read; any further rows in the table are ignored.
            if (cursor.moveToFirst()) {
                setting = new Setting();
                setting.setRowId(cursor.getInt(rowIdColumnIndex));
                final int tmp = cursor.getInt(googlePlayColumnIndex);
                // Boolean flags are stored as integers, and any nonzero value reads as true.
                setting.setGooglePlay(tmp != 0);
                setting.setDirectLink(cursor.isNull(directLinkColumnIndex) ? null : cursor.getString(directLinkColumnIndex));
                setting.setInstagramPage(cursor.isNull(instagramPageColumnIndex) ? null : cursor.getString(instagramPageColumnIndex));
                setting.setInstagramLink(cursor.isNull(instagramLinkColumnIndex) ? null : cursor.getString(instagramLinkColumnIndex));
                // Integer columns go straight to their setters, while text columns map SQL NULL to
                // null.
                setting.setRemainingUntil320(cursor.getInt(remainingUntil320ColumnIndex));
                setting.setSupportEmail(cursor.isNull(supportEmailColumnIndex) ? null : cursor.getString(supportEmailColumnIndex));
                setting.setPlanDiscountText(cursor.isNull(planDiscountTextColumnIndex) ? null : cursor.getString(planDiscountTextColumnIndex));
                setting.setSlogan(cursor.isNull(sloganColumnIndex) ? null : cursor.getString(sloganColumnIndex));
                final int _tmp = cursor.getInt(enableTrackShareColumnIndex);
                setting.setEnableTrackShare(_tmp != 0);
                final int _tmp_1 = cursor.getInt(enablePlaylistShareColumnIndex);
                setting.setEnablePlaylistShare(_tmp_1 != 0);
                final int _tmp_2 = cursor.getInt(enableArtistShareColumnIndex);
                setting.setEnableArtistShare(_tmp_2 != 0);
                final int _tmp_3 = cursor.getInt(enableReelShareColumnIndex);
                setting.setEnableReelShare(_tmp_3 != 0);
                final int _tmp_4 = cursor.getInt(enableUserCollectionShareColumnIndex);
                setting.setEnableUserCollectionShare(_tmp_4 != 0);
                final int _tmp_5 = cursor.getInt(enableVisitRequestColumnIndex);
                setting.setEnableVisitRequest(_tmp_5 != 0);
                final int _tmp_6 = cursor.getInt(showUsingVpnColumnIndex);
                setting.setShowUsingVpn(_tmp_6 != 0);
                setting.setTitleUsingVpn(cursor.isNull(titleUsingVpnColumnIndex) ? null : cursor.getString(titleUsingVpnColumnIndex));
                final int _tmp_7 = cursor.getInt(playerNotificationPermissionColumnIndex);
                setting.setPlayerNotificationPermission(_tmp_7 != 0);
                setting.setOfflineShareTrackText(cursor.isNull(offlineShareTrackTextColumnIndex) ? null : cursor.getString(offlineShareTrackTextColumnIndex));
                setting.setOfflineShareUserCollectionText(cursor.isNull(offlineShareUserCollectionTextColumnIndex) ? null : cursor.getString(offlineShareUserCollectionTextColumnIndex));
                setting.setOfflineShareReelText(cursor.isNull(offlineShareReelTextColumnIndex) ? null : cursor.getString(offlineShareReelTextColumnIndex));
                setting.setAdBreakRequestSecond(cursor.getInt(adBreakRequestSecondColumnIndex));
                setting.setAdBreakShowSecond(cursor.getInt(adBreakShowSecondColumnIndex));
                final int _tmp_8 = cursor.getInt(adBreakStatusColumnIndex);
                setting.setAdBreakStatus(_tmp_8 != 0);
                final int _tmp_9 = cursor.getInt(reelsViewRequestStatusColumnIndex);
                setting.setReelsViewRequestStatus(_tmp_9 != 0);
                setting.setReelsViewRequestTime(cursor.getInt(reelsViewRequestTimeColumnIndex));
                final int _tmp_10 = cursor.getInt(tracksListenRequestStatusColumnIndex);
                setting.setTracksListenRequestStatus(_tmp_10 != 0);
                setting.setTracksListenRequestTime(cursor.getInt(tracksListenRequestTimeColumnIndex));
                final int _tmp_11 = cursor.getInt(brilavioPlayRequestStatusColumnIndex);
                setting.setBrilavioPlayRequestStatus(_tmp_11 != 0);
                setting.setBrilavioPlayRequestTime(cursor.getInt(brilavioPlayRequestTimeColumnIndex));
                setting.setLogoImage(cursor.isNull(logoImageColumnIndex) ? null : cursor.getString(logoImageColumnIndex));
            } else {
                // An empty table yields null, so callers must check before using the result.
                setting = null;
            }
            return setting;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Maps the first ticket_page row onto a TicketPage; apart from row_id every column is text
     * with SQL NULL mapped to null.
     */
    public static TicketPage getTicketPage() {
        TicketPageDao dao = AppDatabase.getInstance(MyApplication.appContext).getTicketPageDao();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ticket_page", 0);
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement);
        try {
            // Indices are looked up before moving the cursor, so a missing column throws even on
            // an empty table.
            final int rowIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
            final int ticketPageSecondTextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_page_second_text");
            final int ticketPageFirstColorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_page_first_color");
            final int myWelretroTicketTitleColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_welretro_ticket_title");
            final int myWelretroTicketSubtitleColorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_welretro_ticket_subtitle_color");
            final int ticketPageFirstTextColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_page_first_text");
            final int ticketPageTopIconColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_page_top_icon");
            final int myWelretroTicketImageColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_welretro_ticket_image");
            final int myWelretroTicketTitleColorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_welretro_ticket_title_color");
            final int ticketPageSecondColorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_page_second_color");
            final int ticketPageTopImageColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_page_top_image");
            final int myWelretroTicketSubtitleColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "my_welretro_ticket_subtitle");
            final TicketPage page;
            if (cursor.moveToFirst()) {
                page = new TicketPage();
                page.setRowId(cursor.getInt(rowIdColumnIndex));
                page.setTicketPageSecondText(cursor.isNull(ticketPageSecondTextColumnIndex) ? null : cursor.getString(ticketPageSecondTextColumnIndex));
                page.setTicketPageFirstColor(cursor.isNull(ticketPageFirstColorColumnIndex) ? null : cursor.getString(ticketPageFirstColorColumnIndex));
                page.setMyWelretroTicketTitle(cursor.isNull(myWelretroTicketTitleColumnIndex) ? null : cursor.getString(myWelretroTicketTitleColumnIndex));
                page.setMyWelretroTicketSubtitleColor(cursor.isNull(myWelretroTicketSubtitleColorColumnIndex) ? null : cursor.getString(myWelretroTicketSubtitleColorColumnIndex));
                page.setTicketPageFirstText(cursor.isNull(ticketPageFirstTextColumnIndex) ? null : cursor.getString(ticketPageFirstTextColumnIndex));
                page.setTicketPageTopIcon(cursor.isNull(ticketPageTopIconColumnIndex) ? null : cursor.getString(ticketPageTopIconColumnIndex));
                page.setMyWelretroTicketImage(cursor.isNull(myWelretroTicketImageColumnIndex) ? null : cursor.getString(myWelretroTicketImageColumnIndex));
                page.setMyWelretroTicketTitleColor(cursor.isNull(myWelretroTicketTitleColorColumnIndex) ? null : cursor.getString(myWelretroTicketTitleColorColumnIndex));
                page.setTicketPageSecondColor(cursor.isNull(ticketPageSecondColorColumnIndex) ? null : cursor.getString(ticketPageSecondColorColumnIndex));
                page.setTicketPageTopImage(cursor.isNull(ticketPageTopImageColumnIndex) ? null : cursor.getString(ticketPageTopImageColumnIndex));
                page.setMyWelretroTicketSubtitle(cursor.isNull(myWelretroTicketSubtitleColumnIndex) ? null : cursor.getString(myWelretroTicketSubtitleColumnIndex));
            } else {
                // No row gives null, as in getSetting.
                page = null;
            }
            return page;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Reads all limitation rows, then fills each row's LimitationData from its JSON column.
     */
    public static ArrayList<Limitation> getLimitations() {
        LimitationDao dao = AppDatabase.getInstance(MyApplication.appContext).getLimitationDao();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM limitation", 0);
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement);
        try {
            final int rowIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
            final int limitationKeyColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "limitation_key");
            final int limitationDataJsonColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "limitation_data_json");
            final ArrayList<Limitation> data = new ArrayList<Limitation>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Limitation entity;
                entity = new Limitation();
                entity.setRowId(cursor.getInt(rowIdColumnIndex));
                entity.setLimitationKey(cursor.isNull(limitationKeyColumnIndex) ? null : cursor.getString(limitationKeyColumnIndex));
                entity.setLimitationDataJson(cursor.isNull(limitationDataJsonColumnIndex) ? null : cursor.getString(limitationDataJsonColumnIndex));
                data.add(entity);
            }
            // The second pass runs only over a non-empty list, and rows with null or blank JSON
            // get no setLimitationData call.
            if (AppUtils.isNotEmpty(data)) {
                for (Limitation limitation : data) {
                    if (AppUtils.isNotBlank(limitation.getLimitationDataJson())) {
                        // AppUtils.deserialize builds the LimitationData from the stored JSON
                        // text; an exception from it leaves the method, with the cursor still
                        // closed by finally.
                        limitation.setLimitationData((LimitationData) AppUtils.deserialize(LimitationData.class, limitation.getLimitationDataJson()));
                    }
                }
            }
            return data;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Reads all plans_banner rows and parses each banner's action JSON into an Action.
     */
    public static ArrayList<Banner> getPlansBanners() {
        StreamImageReader dao = AppDatabase.getInstance(MyApplication.appContext).getStreamImageReader();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM plans_banner", 0);
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement);
        try {
            final int rowIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
            final int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int imageColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int typeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int shouldSendRequestColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "should_send_request");
            final int actionJsonColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_json");
            final ArrayList<Banner> data = new ArrayList<Banner>(cursor.getCount());
            while (cursor.moveToNext()) {
                final Banner entity;
                entity = new Banner();
                entity.setRowId(cursor.getInt(rowIdColumnIndex));
                // The banner id is an integer column here, unlike the text id in
                // contact_us_category.
                entity.setId(cursor.getInt(idColumnIndex));
                entity.setImage(cursor.isNull(imageColumnIndex) ? null : cursor.getString(imageColumnIndex));
                entity.setType(cursor.isNull(typeColumnIndex) ? null : cursor.getString(typeColumnIndex));
                final int tmp = cursor.getInt(shouldSendRequestColumnIndex);
                // should_send_request is stored as an integer and read as true when nonzero.
                entity.setShouldSendRequest(tmp != 0);
                entity.setActionJson(cursor.isNull(actionJsonColumnIndex) ? null : cursor.getString(actionJsonColumnIndex));
                data.add(entity);
            }
            // Banners with null or blank action_json are kept in the list but get no setAction
            // call.
            if (AppUtils.isNotEmpty(data)) {
                for (Banner banner : data) {
                    if (AppUtils.isNotBlank(banner.getActionJson())) {
                        banner.setAction((Action) AppUtils.deserialize(Action.class, banner.getActionJson()));
                    }
                }
            }
            return data;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns the config text of the first my_config row, or null when the table is empty or the
     * value is SQL NULL.
     */
    public static String getMyConfig() {
        ConfigDao dao = AppDatabase.getInstance(MyApplication.appContext).getConfigDao();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT config FROM my_config", 0);
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement);
        try {
            String result = null;
            if (cursor.moveToFirst()) {
                // The query selects a single column, so index 0 is config.
                if (!cursor.isNull(0)) {
                    result = cursor.getString(0);
                }
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * EXISTS gives one row holding 1 when my_config has any row and 0 otherwise.
     */
    public static boolean hasMyConfig() {
        ConfigDao dao = AppDatabase.getInstance(MyApplication.appContext).getConfigDao();
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM my_config)", 0);
        RoomDatabase database = (RoomDatabase) dao.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(statement);
        try {
            final boolean result;
            // EXISTS always returns a row, so the else branch only covers a cursor that
            // unexpectedly has none.
            if (cursor.moveToFirst()) {
                final int tmp = cursor.getInt(0);
                result = (tmp != 0);
            } else {
                result = false;
            }

            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * While no reflective handle is cached, the public Trace.isEnabled() is tried first; on
     * platform versions that lack it, the error is caught and the reflective path below is used.
     */
    public static boolean isTraceEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
            // Trace.isEnabled() is unavailable, so reflection is used below.
        }

        try {
            // The field and method are looked up once and cached in the static fields; the tag is
            // stored before the method so a non-null method always has its tag.
            if (isTagEnabledMethod == null) {
                Class<?> traceClass = Trace.class;
                traceTagApp = traceClass.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = traceClass.getMethod("isTagEnabled", Long.TYPE);
            }
            // isTagEnabled is static, so it is invoked with a null receiver, and the Boolean
            // result is unboxed for the return.
            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            // An exception thrown by isTagEnabled itself is rethrown: unchecked ones as they are,
            // checked ones wrapped in RuntimeException.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                } else {
                    throw new RuntimeException(cause);
                }
            } else {
                // Lookup or access failures are logged at verbose level and the method falls
                // through to false.
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            }
        }

        // Reached only after a reflection failure other than an invocation exception.
        return false;
    }

    /**
     * Parses the "mesh" blocks of a payload that is either raw or deflate-compressed. Returns
     * {@code null} if the payload is malformed or uses an unsupported encoding.
     */
    public static ArrayList<ProjectionMesh> parseWaveformBlocks(ByteArrayReader data) {
        // content starts as the input reader for raw payloads and is replaced by a fresh reader
        // holding the inflated bytes for compressed ones.
        ByteArrayReader content = data;
        // The first value read by v() must be 0, otherwise the payload is rejected with null.
        if (data.v() != 0) {
            return null;
        }

        // Seven more header bytes are skipped, so the four-byte encoding tag comes next.
        data.skipBytes(7); // skip the rest of the header

        // The tag picks the encoding: the value labelled dfl8 means deflate, the one labelled raw
        // means uncompressed, and anything else returns null.
        int contentType = data.readInt();
        if (contentType == 0x64666C38 /* "dfl8" */) {
            content = new ByteArrayReader();
            // Passing true makes the Inflater read raw deflate data with no zlib header or
            // checksum.
            Inflater decompressor = new Inflater(true);
            try {
                // MediaUtil.inflate writes into content; when it reports false the whole parse
                // returns null.
                if (!MediaUtil.inflate(data, content, decompressor)) {
                    return null;
                }
            } finally {
                // end() releases the inflater's native memory on every path, including the early
                // return when MediaUtil.inflate reports failure.
                decompressor.end();
            }
        } else if (contentType != 0x72617720 /* "raw " */) {
            return null; // Unsupported tag
        }

        // Each block starts with its length (4 bytes, header included) and its type (4 bytes).
        ArrayList<ProjectionMesh> blocks = new ArrayList<>();
        // Bounds are taken from content, so the block loop walks the inflated bytes in the
        // compressed case and the rest of the input in the raw case.
        int position = content.position;
        int limit = content.limit;

        while (position < limit) {
            // The length counts its own eight header bytes, so the end is position plus length; a
            // block at 0 with length 24 ends at 24.
            int blockEnd = content.readInt() + position;
            // A zero or negative length, or one running past the limit, rejects the whole payload;
            // this also stops a zero length from looping in place.
            if (blockEnd <= position || blockEnd > limit) {
                return null;
            }
            int blockType = content.readInt();
            // Blocks of any other type are skipped by jumping straight to blockEnd.
            if (blockType == 0x6D657368 /* "mesh" */) {
                int headerCount = content.readInt();
                ProjectionMesh block = null;
                // The prototype count is bounded to 0..10000 before the array is allocated; a
                // count outside that range leaves block null and the parse returns null.
                if (headerCount >= 0 && headerCount <= 10000) {
                    float[] prototypes = new float[headerCount];
                    for (int k = 0; k < headerCount; k++) {
                        // Each prototype is stored as the raw IEEE 754 bits of a float.
                        prototypes[k] = Float.intBitsToFloat(content.readInt());
                    }

                    int initialIndex = content.readInt();
                    // The entry count is bounded to 0..32000 before the lookup table of
                    // initialIndex * 5 floats is allocated.
                    if (initialIndex >= 0 && initialIndex <= 32000) {
                        // Bits needed for each zig-zag encoded index delta
                        int prevTotalProtos = headerCount * 2;
                        double lnPrevTotalProtos = Math.log(prevTotalProtos);
                        double ln2 = Math.log(2);
                        int prevNeededBits = (int) Math.ceil(lnPrevTotalProtos / ln2);

                        byte[] packedBattery = content.data;
                        // The bit reader covers content's whole backing array and starts at
                        // content's byte position times eight, so its reads do not move content's
                        // own position.
                        ParsableBitArray battReader = new ParsableBitArray(packedBattery, packedBattery.length);
                        battReader.setPosition(content.position * 8);
                        float[] indexLookup = new float[initialIndex * 5];
                        // Each of the five components keeps its own running index, starting at 0
                        // for every block.
                        int prevS = 0;
                        int prevF = 0;
                        int prevB = 0;
                        int prevTx = 0;
                        int prevRx = 0;
                        int lookupIdx = 0;
                        boolean indexLookupErr = false;

                        // Each entry has 5 components, each a delta to the previous index of that component.
                        for (int j = 0; j < initialIndex; j++) {
                            for (int i = 0; i < 5; i++) {
                                int prev = (i == 0) ? prevS : (i == 1) ? prevF : (i == 2) ? prevB : (i == 3) ? prevTx : prevRx;
                                int val = battReader.readBits(prevNeededBits);
                                // Zig-zag decoding maps 0, 1, 2, 3, 4 to 0, -1, 1, -2, 2, so small
                                // deltas in either direction take few bits.
                                int delta = (val >> 1) ^ (-(val & 1));
                                int index = prev + delta;
                                // An index outside the prototype array sets the error flag and
                                // breaks out of both loops, leaving block null.
                                if (index < headerCount && index >= 0) {
                                    indexLookup[lookupIdx] = prototypes[index];
                                } else {
                                    indexLookupErr = true;
                                    break;
                                }
                                // The decoded index becomes the base for the next delta of the
                                // same component.
                                if (i == 0) prevS = index;
                                else if (i == 1) prevF = index;
                                else if (i == 2) prevB = index;
                                else if (i == 3) prevTx = index;
                                else prevRx = index;
                                lookupIdx++;
                            }
                            if (indexLookupErr) {
                                break;
                            }
                        }
                        if (!indexLookupErr) {
                            // Align to the next byte
                            int totalBitsRead = battReader.getPosition();
                            // Rounding the bit position up to a multiple of eight moves to the
                            // next byte boundary; 1203 becomes 1208.
                            int newBitPos = (totalBitsRead + 7) & ~7;
                            battReader.setPosition(newBitPos);

                            // The count is read as 32 bits into an int, so a value with the top
                            // bit set comes out negative and is rejected below.
                            int numAmplitudes = battReader.readBits(32);
                            // Each amplitude needs at least 48 bits (s, f and n) of the remaining data.
                            long remainingBits = (long) limit * 8 - battReader.getPosition();
                            // Each amplitude needs at least 48 bits (8 for s, 8 for f, 32 for n),
                            // so a count above remaining / 48 is rejected before allocating; 960
                            // bits left allow at most 20.
                            boolean newArrayErr = numAmplitudes < 0 || numAmplitudes > remainingBits / 48;
                            ProjectionMesh.SubMesh[] spectrumArray = new ProjectionMesh.SubMesh[newArrayErr ? 0 : numAmplitudes];
                            for (int a = 0; !newArrayErr && a < numAmplitudes; a++) {
                                int s = battReader.readBits(8);
                                int f = battReader.readBits(8);
                                int n = battReader.readBits(32);
                                // n is bounded to 0..128000 before its two arrays are allocated.
                                if (n < 0 || n > 128000) {
                                    newArrayErr = true;
                                    break;
                                }

                                // Entry indices (zig-zag encoded deltas)
                                int totalProtos = initialIndex * 2;
                                double lnTotalProtos = Math.log(totalProtos);
                                int neededBits = (int) Math.ceil(lnTotalProtos / ln2);
                                // lastIndex restarts at 0 for each amplitude, so its first delta
                                // is measured from entry 0.
                                int lastIndex = 0;
                                float[] orbitArray = new float[n * 3];
                                float[] ampliDecibelArray = new float[n * 2];
                                for (int p = 0; p < n; p++) {
                                    int val = battReader.readBits(neededBits);
                                    int delta = (val >> 1) ^ (-(val & 1));
                                    lastIndex += delta;
                                    // An entry index outside the lookup table rejects the whole
                                    // block.
                                    if (lastIndex < 0 || lastIndex >= initialIndex) {
                                        newArrayErr = true;
                                        break;
                                    }
                                    // Entry components 0 to 2 go to orbitArray as three floats per
                                    // point and components 3 and 4 to ampliDecibelArray as two;
                                    // entry 2 reads indexLookup[10] to [14].
                                    int o3 = p * 3, i5 = lastIndex * 5, o2 = p * 2;
                                    orbitArray[o3] = indexLookup[i5];
                                    orbitArray[o3 + 1] = indexLookup[i5 + 1];
                                    orbitArray[o3 + 2] = indexLookup[i5 + 2];
                                    ampliDecibelArray[o2] = indexLookup[i5 + 3];
                                    ampliDecibelArray[o2 + 1] = indexLookup[i5 + 4];
                                }
                                if (newArrayErr) {
                                    break;
                                }
                                // The constructor takes s, the orbit array, the amplitude array,
                                // then f, in that order.
                                spectrumArray[a] = new ProjectionMesh.SubMesh(s, orbitArray, ampliDecibelArray, f);
                            }
                            if (!newArrayErr) {
                                // A mesh is built only when every amplitude decoded without error.
                                block = new ProjectionMesh(spectrumArray);
                            }
                        }
                    }
                }

                // A failure in any mesh block discards the blocks already parsed and returns null.
                if (block == null) {
                    return null;
                } else {
                    blocks.add(block);
                }
            }

            // Jumping to blockEnd resynchronises content after the bit reads, which left content's
            // own position untouched.
            content.setPosition(blockEnd);
            position = blockEnd;
        }

        // The list holds only mesh blocks and is empty when the payload has none.
        return blocks;
    }


    // The logout and the banner save call this class's table clears under the names below.

    // plans_banner
    public static void clearBanners() {
        // Runs the plans_banner delete in its own transaction via clearPlansBanners.
        clearPlansBanners();
    }

    // Reads the stored plans banners before they are replaced; the rows are not kept.
    public static void resetBannerCache() {
        getPlansBanners();
    }

    // setting
    public static void clearConfig() {
        // Runs clearSettings, which empties the setting table that getSetting reads.
        clearSettings();
    }

    // recently_tracks
    public static void clearLikedTracks() {
        // Runs clearRecentTracks, which empties what getRecentTracks reads.
        clearRecentTracks();
    }

    // contact_us_category
    public static void clearUserProfile() {
        // Runs clearContactUsCategories on the contact_us_category table.
        clearContactUsCategories();
    }

    // ticket_page
    public static void clearFollowedArtists() {
        // Runs clearTicketPages, after which getTicketPage returns null.
        clearTicketPages();
    }

    // limitation
    public static void clearHomeSections() {
        // Runs clearLimitations, after which getLimitations returns an empty list.
        clearLimitations();
    }

    /** Empties the recently seen collections, as the other recent lists here are emptied. */
    public static void clearRecentCollections() {
        // Calls clearRecentCollections on the AppUtils in package app.cursor, a different class
        // from the app.callbacks.AppUtils imported above.
        app.cursor.AppUtils.clearRecentCollections();
    }
}
