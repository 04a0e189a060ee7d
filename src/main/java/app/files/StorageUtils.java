/*
 * Gathers static helpers for Room table reads, inserts and clears, a file cache of request
 * answers, FLAC frame-header checks, RecyclerView scrollbar math, list trimming and themed
 * drawable loading. The database helpers get a DAO from the AppDatabase singleton and cast its db
 * field to RoomDatabase. Queries then close their cursor and release their RoomSQLiteQuery on both
 * the normal and the failing path, and writes run between beginTransaction and endTransaction. The
 * request cache keeps each answer in a file named md5(key) inside a "requests" directory under the
 * app's files directory: saveRequest writes it, readRequest, getCachedResponse and hasChanged read
 * it back with the same key, and findRequestFile locates it. matchFrameHeader calls getFrameLength
 * partway through a header, and getCompatDrawable tries getDrawableWithTheme until the shared
 * vectorDrawablesSupported flag is cleared.
 */
package app.files;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Limitations;
import net.welretro.android.struct.entities.AdvertiseData;
import net.welretro.android.struct.entities.PremiumFeature;
import net.welretro.android.struct.entities.Report;
import net.welretro.android.struct.entities.Upkeep;

import app.callbacks.AppUtils;
import app.database.ActionCallback;
import app.util3.ByteArrayReader;
import app.database.ActionModeHelper;
import app.database.AdvertiseDataDao;
import app.database.CleanupStatement;
import app.database.CleanupStatement2;
import app.database.ContextRepositoryFactory;
import app.database.DemoSettingsDao;
import app.database.EntityInsertAdapter;
import app.database.PlanDiscountDao;
import app.database.PremiumFeatureDao;
import app.database.ReportDao;
import app.database.UpkeepDao;
import app.entities.StoredDownloadRow;
import dao.DatabaseStatement;
import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class StorageUtils {

    /**
     * Starts true and is only ever set to false, by getCompatDrawable after a
     * NoClassDefFoundError; after that every call skips getDrawableWithTheme. It is volatile, so a
     * clear made on one thread is seen by drawable loads on other threads.
     */
    public static volatile boolean vectorDrawablesSupported = true;

    /**
     * Returns the numerically highest quality stored for the track, or null when no row matches or
     * its value is null. The CAST makes "320" outrank "96"; plain text ordering would put "96"
     * first because '9' sorts after '3'.
     */
    public static String getTopDownloadQuality(int trackId) {
        ActionCallback downloadDao = getDownloadDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT quality FROM stored_downloads WHERE track_id = ? ORDER BY CAST(quality AS INTEGER) DESC LIMIT 1", 1);
        query.bindLong(1, trackId);
        RoomDatabase roomDatabase = (RoomDatabase) downloadDao.db;
        roomDatabase.assertNotSuspendingTransaction();
        String quality = null;
        Cursor cursor = roomDatabase.query(query);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                quality = cursor.getString(0);
            }
            return quality;
        } finally {
            // Closing the cursor and releasing the query sit in finally, so both happen even when
            // reading throws; after release the query returns to Room's pool and must not be
            // touched again.
            cursor.close();
            query.release();
        }
    }

    /**
     * Wraps the URL in a new Upkeep entity and passes it to the upkeep DAO's insert adapter inside
     * a single transaction.
     */
    public static void insertUpkeep(String upkeepUrl) {
        Upkeep upkeep = new Upkeep();
        upkeep.setUpkeepUrl(upkeepUrl);
        UpkeepDao upkeepDao = AppDatabase.getInstance(MyApplication.appContext).getUpkeepDao();
        RoomDatabase roomDatabase = (RoomDatabase) upkeepDao.db;
        roomDatabase.assertNotSuspendingTransaction();
        // endTransaction() runs in finally, so it follows beginTransaction() even if the insert
        // throws; setTransactionSuccessful() is reached only when the insert completes.
        roomDatabase.beginTransaction();
        try {
            ((EntityInsertAdapter) upkeepDao.insertAdapter).insert(upkeep);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Hands the row to the download DAO's insert adapter inside a transaction. If that call
     * throws, setTransactionSuccessful is skipped and endTransaction rolls the work back.
     */
    public static void insertRecord(StoredDownloadRow storedDownloadRow) {
        ActionCallback downloadDao = getDownloadDao();
        RoomDatabase roomDatabase = (RoomDatabase) downloadDao.db;
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            ((EntityInsertAdapter) downloadDao.insertAdapter).f(storedDownloadRow);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * Serializes obj with Gson and compares the MD5 of that JSON with the MD5 of the cached answer
     * for key. With no cache file, readRequest gives null and md5(null) gives "", which never
     * equals a 32-character digest, so the result is true. An empty or unreadable file gives "",
     * whose digest is compared like any other text.
     */
    public static boolean hasChanged(Object obj, String key) {
        return !md5(new com.google.gson.Gson().toJson(obj)).equals(md5(readRequest(key)));
    }

    /**
     * When a theme is given, the context is wrapped in a ThemedContext carrying that theme and its
     * resources' configuration, so the resource resolves against that theme; with a null theme the
     * caller's context is used unchanged. Either context then goes with resId to
     * com.bumptech.glide.d.r, and its result is returned.
     */
    public static Drawable getDrawableWithTheme(Context context, int resId, Resources.Theme theme) {
        if (theme != null) {
            j.ThemedContext themedContext = new j.ThemedContext(context);
            themedContext.theme = theme;
            themedContext.applyConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return com.bumptech.glide.d.r(context, resId);
    }

    /**
     * Produces 32 lowercase hex characters, two per byte of the 16-byte digest. It returns "" for
     * a null input and also when the runtime reports no MD5 algorithm, so callers cannot tell
     * those two cases apart.
     */
    public static String md5(String str) {
        String result = "";
        if (str != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                // getBytes() without an argument encodes with the platform default charset, so the
                // digest of non-ASCII text depends on that setting.
                messageDigest.update(str.getBytes());
                byte[] digest = messageDigest.digest();
                StringBuilder stringBuilder = new StringBuilder();
                for (byte b : digest) {
                    // Masking with 255 turns the signed byte into 0..255, so byte -1 becomes "ff"
                    // rather than "ffffffff".
                    String hexString = Integer.toHexString(b & 255);
                    // Pads single-digit values so each byte fills exactly two characters: 0x0a
                    // gives "a", which becomes "0a".
                    while (hexString.length() < 2) {
                        hexString = "0".concat(hexString);
                    }
                    stringBuilder.append(hexString);
                }
                result = stringBuilder.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Maps a 4-bit block-size code to a sample count. Code 1 gives 192. Codes 2 to 5 double from
     * 576, so 3 gives 1152 and 5 gives 4608. Codes 8 to 15 double from 256, so 8 gives 256 and 15
     * gives 32768. Codes 6 and 7 take the value from data and add one; only those two codes touch
     * data, and code 7 reads an unsigned short, so 65535 gives 65536. Code 0 and anything outside
     * 0..15 give -1.
     */
    public static int getFrameLength(int code, ByteArrayReader data) {
        switch (code) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << (code - 2);
            case 6:
                return data.v() + 1;
            case 7:
                return data.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << (code - 8);
            default:
                return -1;
        }
    }

    /**
     * Removes from the tail so the indexes still to be visited do not shift. A list already at or
     * below newSize is left alone, and a negative newSize empties it.
     */
    public static void truncateList(int newSize, List list) {
        for (int index = list.size() - 1; index >= newSize; index--) {
            list.remove(index);
        }
    }

    /**
     * Checks the frame header at data's position against metadata. If the header passes its checks
     * up to the checksum, the sample number is stored in sampleNumberHolder.sampleNumber. The method returns
     * true only when the trailing checksum also matches.
     */
    public static boolean matchFrameHeader(ByteArrayReader data, FlacStreamMetadata metadata, int expectedMarker, FlacFrameReader.SampleNumberHolder sampleNumberHolder) {
        // Kept so the checksum loop below can start at the first header byte, even though several
        // reads advance data in between.
        int startPosition = data.position;
        // Takes four bytes at once. The upper 16 bits form the marker, and the lower 16 bits hold
        // the coded fields extracted below.
        long headerBits = data.readUnsignedInt();
        // The unsigned shift keeps the marker's lowest bit, which becomes variableBlockSize, so
        // expectedMarker has to include that bit as well.
        long marker = headerBits >>> 16;
        if (marker != expectedMarker) {
            return false;
        }
        boolean variableBlockSize = (marker & 1) == 1;
        // With headerBits ending in 0xC918, the block-size code is 12, the rate code 9, the
        // channel code 1, the sample-size code 4, and the reserved bit 0.
        int blockSizeCode = (int) ((headerBits >> 12) & 15);
        int sampleRateCode = (int) ((headerBits >> 8) & 15);
        int channelCode = (int) ((headerBits >> 4) & 15);
        int sampleSizeCode = (int) ((headerBits >> 1) & 7);
        boolean reservedBitSet = (headerBits & 1) == 1;
        // Channel codes 0 to 7 require metadata.channels to equal code + 1, so code 1 needs 2
        // channels. Codes 8 to 10 are accepted only when metadata.channels is 2, and codes 11 to
        // 15 always fail.
        if (channelCode <= 7 ? channelCode == metadata.channels - 1 : !(channelCode > 10 || metadata.channels != 2)) {
            // Sample-size code 0 skips the check; any other code must equal metadata.bitsPerSampleLookupKey.
            if (sampleSizeCode != 0 && sampleSizeCode != metadata.bitsPerSampleLookupKey) {
                return false;
            }
            // A set reserved bit skips all further checks and ends in the final false.
            if (!reservedBitSet) {
                long number;
                try {
                    // A malformed coded number makes readUtf8EncodedLong() throw, which counts as no match.
                    number = data.readUtf8EncodedLong();
                } catch (NumberFormatException e) {
                    return false;
                }
                // With a fixed block size the number is scaled by metadata.maxBlockSizeSamples, so 10 × 4096 gives
                // 40960. A variable block size uses it as read.
                if (!variableBlockSize) {
                    number *= metadata.maxBlockSizeSamples;
                }
                // The holder is written here, before the block-size, rate and checksum checks, so
                // a false return can still leave it updated.
                sampleNumberHolder.sampleNumber = number;
                // Codes 6 and 7 read from data at this point. That order leaves data positioned at
                // the rate field, which is read next.
                int frameLength = getFrameLength(blockSizeCode, data);
                // Rejects -1 (invalid code) and any size above metadata.maxBlockSizeSamples.
                if (frameLength != -1 && frameLength <= metadata.maxBlockSizeSamples) {
                    int sampleRate = metadata.sampleRate;
                    // Rate code 0 skips the check. Codes 1-11 compare the code itself with
                    // metadata.sampleRateLookupKey. Code 12 reads a value times 1000 (44 gives 44000). Code 13 reads
                    // the rate directly, code 14 reads it in tens, and code 15 rejects.
                    if (sampleRateCode != 0) {
                        if (sampleRateCode <= 11) {
                            if (sampleRateCode != metadata.sampleRateLookupKey) {
                                return false;
                            }
                        } else if (sampleRateCode == 12) {
                            if (data.v() * 1000 != sampleRate) {
                                return false;
                            }
                        } else {
                            if (sampleRateCode > 14) {
                                return false;
                            }
                            int value = data.readUnsignedShort();
                            if (sampleRateCode == 14) {
                                value *= 10;
                            }
                            if (value != sampleRate) {
                                return false;
                            }
                        }
                    }
                    // The checksum byte is read last, so data.position sits just past it and crcEnd =
                    // endPosition - 1 keeps it out of the sum.
                    int expectedCrc = data.v();
                    int endPosition = data.position;
                    byte[] bytes = data.data;
                    int crcEnd = endPosition - 1;
                    int crc = 0;
                    // CRC-8 over the header bytes before the checksum byte
                    for (int position = startPosition; position < crcEnd; position++) {
                        crc = app.util3.MediaUtil.CRC8_TABLE[(bytes[position] & 255) ^ crc];
                    }
                    return expectedCrc == crc;
                }
            }
        }
        // Reached when the channel check fails, the reserved bit is set, or the block size is
        // invalid or too large.
        return false;
    }

    /**
     * Returns 0 when there are no children, the state is empty or either view is null. Without a
     * smooth scrollbar it counts adapter positions from startView to endView inclusive, so 3 and 7 give
     * 5. With one, it returns the pixel span capped at helper.getTotalSpace().
     */
    public static int computeItemRange(RecyclerView.State state, OrientationHelper helper, View startView, View endView, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbar) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        if (!smoothScrollbar) {
            // Math.abs makes the order of startView and endView irrelevant, so positions 7 and 3
            // also give 5.
            return Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1;
        }
        return Math.min(helper.getTotalSpace(), helper.getDecoratedEnd(endView) - helper.getDecoratedStart(startView));
    }

    /**
     * Counts the items before the visible range, taken from the end when reverseLayout is set: 20
     * items with max 15 gives 4. With a smooth scrollbar this is scaled by the average pixels per
     * visible item, plus helper.getStartAfterPadding() - helper.getDecoratedStart(startView). For example, 500 px over 5 items is 100
     * each, so 4 items give 400 plus that offset.
     */
    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper helper, View startView, View endView, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbar, boolean reverseLayout) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        // Taking min and max of both positions lets the caller pass the edge views in either
        // order.
        int min = Math.min(layoutManager.getPosition(startView), layoutManager.getPosition(endView));
        int max = Math.max(layoutManager.getPosition(startView), layoutManager.getPosition(endView));
        // Without reverseLayout the count is the smaller position itself, so a first visible item
        // at position 3 gives 3. Math.max keeps both branches from going below zero.
        int itemsBefore = reverseLayout ? Math.max(0, (state.getItemCount() - max) - 1) : Math.max(0, min);
        // The float cast keeps the fraction of the average item size, for example 500 px over 3
        // items gives about 166.67, and Math.round converts the final sum back to an int.
        return !smoothScrollbar ? itemsBefore : Math.round(itemsBefore * ((float) Math.abs(helper.getDecoratedEnd(endView) - helper.getDecoratedStart(startView)) / (Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1)) + (helper.getStartAfterPadding() - helper.getDecoratedStart(startView)));
    }

    /**
     * Returns 0 under the same empty conditions as the two methods above. Without a smooth
     * scrollbar it returns the total item count. With one, it multiplies the average pixels per
     * visible item by that count, so 500 px over 5 visible items with 20 items gives 100 × 20 =
     * 2000. The cast truncates any fraction.
     */
    public static int computeScrollExtent(RecyclerView.State state, OrientationHelper helper, View startView, View endView, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbar) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        if (!smoothScrollbar) {
            return state.getItemCount();
        }
        return (int) ((float) (helper.getDecoratedEnd(endView) - helper.getDecoratedStart(startView)) / (Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1) * state.getItemCount());
    }

    /**
     * Deletes each file in the "requests" directory but keeps the directory. When listCacheFiles
     * finds no such directory this does nothing. Failed deletes are ignored, because delete() only
     * returns false.
     */
    public static void clearRequestCache() {
        File[] listCacheFiles = listCacheFiles("requests");
        if (listCacheFiles == null) {
            return;
        }
        for (int i = 0; i < listCacheFiles.length; i++) {
            if (listCacheFiles[i].exists()) {
                listCacheFiles[i].delete();
            }
        }
    }

    /**
     * Deletes only the first file that findRequestFile matches. Any exception is printed and
     * swallowed, so a caller cannot tell whether a file was removed.
     */
    public static void deleteRequestFile(String name) {
        try {
            File requestFile = findRequestFile(name);
            if (requestFile != null) {
                requestFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the advertise-data DAO's clear statement inside a transaction. The acquired statement
     * is released only after endTransaction, in the same finally block, so it is returned even
     * when the delete throws. The five deleteAll methods below follow the same steps, each with
     * its own DAO's clearStatement.
     */
    public static void deleteAllAdvertiseData() {
        AdvertiseDataDao advertiseDataDao = AppDatabase.getInstance(MyApplication.appContext).getAdvertiseDataDao();
        RoomDatabase roomDatabase = (RoomDatabase) advertiseDataDao.db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement clearStatement = (DatabaseStatement) advertiseDataDao.clearStatement;
        SupportSQLiteStatement statement = clearStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            clearStatement.release(statement);
        }
    }

    /**
     * Executes demoSettingsDao.clearStatement, cast to CleanupStatement, under the same acquire,
     * transaction and release steps as deleteAllAdvertiseData.
     */
    public static void deleteAllUpkeeps() {
        DemoSettingsDao demoSettingsDao = AppDatabase.getInstance(MyApplication.appContext).getDemoSettingsDao();
        RoomDatabase roomDatabase = (RoomDatabase) demoSettingsDao.db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement = (CleanupStatement) demoSettingsDao.clearStatement;
        SupportSQLiteStatement statement = cleanupStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            cleanupStatement.release(statement);
        }
    }

    /**
     * Executes the clearStatement of the DAO returned by getContextRepositoryFactory, with the
     * same transaction and release steps.
     */
    public static void deleteAllLimitations() {
        ContextRepositoryFactory repositoryFactory = AppDatabase.getInstance(MyApplication.appContext).getContextRepositoryFactory();
        RoomDatabase roomDatabase = (RoomDatabase) repositoryFactory.db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement = (CleanupStatement) repositoryFactory.clearStatement;
        SupportSQLiteStatement statement = cleanupStatement.acquire();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            cleanupStatement.release(statement);
        }
    }

    /**
     * Executes planDiscountDao.clearStatement, cast to CleanupStatement2, with the same
     * transaction and release steps.
     */
    public static void deleteAllCachedItems() {
        PlanDiscountDao planDiscountDao = AppDatabase.getInstance(MyApplication.appContext).getPlanDiscountDao();
        RoomDatabase roomDatabase = (RoomDatabase) planDiscountDao.db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement2 = (CleanupStatement2) planDiscountDao.clearStatement;
        SupportSQLiteStatement statement = cleanupStatement2.acquire();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            cleanupStatement2.release(statement);
        }
    }

    /**
     * Executes premiumFeatureDao.clearStatement with the same transaction and release steps.
     */
    public static void deleteAllPremiumFeatures() {
        PremiumFeatureDao premiumFeatureDao = AppDatabase.getInstance(MyApplication.appContext).getPremiumFeatureDao();
        RoomDatabase roomDatabase = (RoomDatabase) premiumFeatureDao.db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement2 = (CleanupStatement2) premiumFeatureDao.clearStatement;
        SupportSQLiteStatement statement = cleanupStatement2.acquire();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            cleanupStatement2.release(statement);
        }
    }

    /**
     * Executes reportDao.clearStatement with the same transaction and release steps.
     */
    public static void deleteAllReports() {
        ReportDao reportDao = AppDatabase.getInstance(MyApplication.appContext).getReportDao();
        RoomDatabase roomDatabase = (RoomDatabase) reportDao.db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement2 = (CleanupStatement2) reportDao.clearStatement;
        SupportSQLiteStatement statement = cleanupStatement2.acquire();
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            cleanupStatement2.release(statement);
        }
    }

    /**
     * Binds id to the first parameter of the helper's deleteStatement before the transaction
     * starts, so only the execution runs inside it. The statement is released after
     * endTransaction.
     */
    public static void deleteStoredDownload(int id) {
        ActionModeHelper actionModeHelper = AppDatabase.getInstance(MyApplication.appContext).getActionModeHelper();
        RoomDatabase roomDatabase = (RoomDatabase) actionModeHelper.db;
        roomDatabase.assertNotSuspendingTransaction();
        SharedSQLiteStatement cleanupStatement = (CleanupStatement) actionModeHelper.deleteStatement;
        SupportSQLiteStatement statement = cleanupStatement.acquire();
        statement.bindLong(1, id);
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
            cleanupStatement.release(statement);
        }
    }

    /**
     * Deletes every file in "splash_background_image_cache" whose name differs from keepName. A
     * null keepName keeps nothing, because equals(null) is false for every name. Errors are
     * printed and swallowed.
     */
    public static void deleteCachedImagesExcept(String keepName) {
        try {
            File[] listCacheFiles = listCacheFiles("splash_background_image_cache");
            if (listCacheFiles != null) {
                for (File file : listCacheFiles) {
                    if (!file.getName().equals(keepName)) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every stored_downloads row whose path is in the list. A null entry never matches a
     * row, because SQL's IN does not match NULL.
     */
    public static void deleteStoredDownloadsByPath(List<String> list) {
        RoomDatabase roomDatabase = (RoomDatabase) getDownloadDao().db;
        roomDatabase.assertNotSuspendingTransaction();
        // One placeholder per path binds the paths and keeps them out of the SQL text, so 3 paths
        // give "IN (?,?,?)". Null entries are bound with bindNull().
        StringBuilder builder = new StringBuilder("DELETE FROM stored_downloads WHERE path IN (");
        int size = list.size();
        for (int i = 0; i < size; i++) {
            builder.append("?");
            if (i < size - 1) {
                builder.append(",");
            }
        }
        String sql = builder.append(")").toString();
        // Room throws here when this runs on the main thread, so callers must use a background
        // thread.
        roomDatabase.assertNotMainThread();
        roomDatabase.assertNotSuspendingTransaction();
        // The statement is compiled straight on the writable database rather than taken from a DAO
        // pool, so nothing is released afterwards.
        SupportSQLiteStatement statement = roomDatabase.getOpenHelper().getWritableDatabase().compileStatement(sql);
        int index = 1;
        for (String path : list) {
            if (path == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, path);
            }
            index++;
        }
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

    /**
     * The file name is md5(key), so any key maps to a 32-character name, and readRequest finds it
     * again with the same key. Any earlier match is deleted first, and IOExceptions are only
     * printed, so a failed write leaves no file and no signal to the caller.
     */
    public static void saveRequest(String key, String content) {
        try {
            String md5 = md5(key);
            deleteRequestFile(md5);
            File file = new File(MyApplication.instance.getFilesDir(), "requests");
            if (!file.exists()) {
                file.mkdirs();
            }
            File requestFile = new File(file, md5);
            // FileWriter uses the default charset, the same one readRequest's FileReader uses, so
            // text written here reads back unchanged.
            FileWriter fileWriter = new FileWriter(requestFile);
            try {
                fileWriter.append((CharSequence) content);
                fileWriter.flush();
            } finally {
                fileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the files directory for an entry named directoryName and returns that entry's
     * listFiles(). That result is null when the entry is a plain file. The method returns null
     * when no entry matches or the files directory is missing, and also when an exception such as
     * a null listing is caught.
     */
    public static File[] listCacheFiles(String directoryName) {
        Context context = MyApplication.appContext;
        try {
            File filesDir = context.getFilesDir();
            if (filesDir != null && filesDir.isDirectory()) {
                for (File file : filesDir.listFiles()) {
                    if (file.getName().equals(directoryName)) {
                        return file.listFiles();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when no cache file exists. Returns "" when the file is empty, exceeds int range
     * or cannot be read. Reads until the end of the file, so the result may be shorter than
     * length when characters take several bytes.
     */
    public static String readRequest(String key) {
        File requestFile = findRequestFile(md5(key));
        if (requestFile == null) {
            return null;
        }
        long length = requestFile.length();
        if (length < 1 || length > 2147483647L) {
            return "";
        }
        try {
            FileReader fileReader = new FileReader(requestFile);
            try {
                // The buffer holds as many chars as the file has bytes, which is why a file over
                // int range is refused above.
                char[] buffer = new char[(int) length];
                int read = 0;
                int count;
                // read() may return fewer chars than requested, so the loop keeps reading until
                // the buffer is full or the reader reports -1.
                while (read < buffer.length && (count = fileReader.read(buffer, read, buffer.length - read)) != -1) {
                    read += count;
                }
                String content = new String(buffer, 0, read);
                fileReader.close();
                return content;
            } catch (Throwable t) {
                try {
                    fileReader.close();
                } catch (Throwable closeError) {
                    t.addSuppressed(closeError);
                }
                throw t;
            }
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Looks up the AppDatabase singleton on every call. Its db and insertAdapter fields serve all
     * the stored_downloads helpers here.
     */
    public static ActionCallback getDownloadDao() {
        return AppDatabase.getInstance(MyApplication.appContext).getActionCallback();
    }

    /**
     * Reads every premium_features row into a PremiumFeature. Columns are found by name, so column
     * order does not matter, but a missing column makes getColumnIndexOrThrow throw.
     */
    public static ArrayList getPremiumFeatures() {
        PremiumFeatureDao premiumFeatureDao = AppDatabase.getInstance(MyApplication.appContext).getPremiumFeatureDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM premium_features", 0);
        RoomDatabase roomDatabase = (RoomDatabase) premiumFeatureDao.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query);
        try {
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
            int featureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "feature");
            int showOnTopIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_on_top");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                PremiumFeature premiumFeature = new PremiumFeature();
                premiumFeature.setRowId(cursor.getInt(rowIdIndex));
                premiumFeature.setFeature(cursor.isNull(featureIndex) ? null : cursor.getString(featureIndex));
                // show_on_top is stored as an integer; any nonzero value becomes true.
                premiumFeature.setShowOnTop(cursor.getInt(showOnTopIndex) != 0);
                arrayList.add(premiumFeature);
            }
            // Close and release happen before the return here and again in the catch, so each path
            // frees the cursor and query exactly once.
            cursor.close();
            query.release();
            // If AppUtils.isNotEmpty rejects the list, a fresh ArrayList is returned instead of
            // the one just filled.
            return AppUtils.isNotEmpty(arrayList) ? arrayList : new ArrayList();
        } catch (Throwable t) {
            cursor.close();
            query.release();
            throw t;
        }
    }

    /**
     * Returns every report whose report_category_name equals categoryName, built field by field.
     * An empty list means no row matched.
     */
    public static ArrayList getReportsByCategory(String categoryName) {
        RoomDatabase roomDatabase = (RoomDatabase) AppDatabase.getInstance(MyApplication.appContext).getReportDao().db;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM report WHERE report_category_name=?  ", 1);
        query.bindString(1, categoryName);
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query);
        try {
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "report_category_name");
            int messageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            int needDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "need_description");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Report report = new Report();
                report.setRowId(cursor.getInt(rowIdIndex));
                report.setId(cursor.getInt(idIndex));
                report.setReportCategoryName(cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex));
                report.setMessage(cursor.isNull(messageIndex) ? null : cursor.getString(messageIndex));
                // need_description is stored as an integer; nonzero maps to true.
                report.setNeedDescription(cursor.getInt(needDescriptionIndex) != 0);
                arrayList.add(report);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Only the first row is read; the method returns null when the table is empty. Limitations are
     * parsed from limitations_json after the cursor is closed, and only when AppUtils.isNotBlank
     * accepts the JSON, so otherwise they stay unset.
     */
    public static AdvertiseData getAdvertiseData() {
        AdvertiseData advertiseData;
        AdvertiseDataDao advertiseDataDao = AppDatabase.getInstance(MyApplication.appContext).getAdvertiseDataDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM advertise_data", 0);
        RoomDatabase roomDatabase = (RoomDatabase) advertiseDataDao.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query);
        try {
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
            int limitCountsToCallRequestIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ads_limit_counts_to_call_request");
            int limitCountsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ads_limit_counts");
            int advertiseTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "advertise_type");
            int limitationsJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "limitations_json");
            if (cursor.moveToFirst()) {
                AdvertiseData row = new AdvertiseData();
                row.setRowId(cursor.getInt(rowIdIndex));
                row.setAdsLimitCountsToCallRequest(cursor.getInt(limitCountsToCallRequestIndex));
                row.setAdsLimitCounts(cursor.getInt(limitCountsIndex));
                row.setAdvertiseType(cursor.isNull(advertiseTypeIndex) ? null : cursor.getString(advertiseTypeIndex));
                if (cursor.isNull(limitationsJsonIndex)) {
                    row.limitationsJson = null;
                } else {
                    row.limitationsJson = cursor.getString(limitationsJsonIndex);
                }
                advertiseData = row;
            } else {
                advertiseData = null;
            }
            cursor.close();
            query.release();
            if (advertiseData != null && AppUtils.isNotBlank(advertiseData.getLimitationsJson())) {
                advertiseData.setLimitations((Limitations) AppUtils.deserialize(Limitations.class, advertiseData.getLimitationsJson()));
            }
            return advertiseData;
        } catch (Throwable t) {
            cursor.close();
            query.release();
            throw t;
        }
    }

    /**
     * Returns the path of the first matching row, or null. The query has no ORDER BY, so when
     * several rows share a track_id it does not fix which row is returned.
     */
    public static String getStoredDownloadPath(int trackId) {
        ActionCallback downloadDao = getDownloadDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT path FROM stored_downloads WHERE track_id = ?", 1);
        query.bindLong(1, trackId);
        RoomDatabase roomDatabase = (RoomDatabase) downloadDao.db;
        roomDatabase.assertNotSuspendingTransaction();
        String path = null;
        Cursor cursor = roomDatabase.query(query);
        try {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                path = cursor.getString(0);
            }
            return path;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Tries getDrawableWithTheme while vectorDrawablesSupported is true. A NoClassDefFoundError
     * clears that flag for good and falls back. An IllegalStateException is rethrown when both
     * contexts share a package name; otherwise it is answered by ContextCompat without the theme.
     * A NotFoundException also falls through to the ResourcesCompat load at the end.
     */
    public static Drawable getCompatDrawable(Context context, Context targetContext, int resId, Resources.Theme theme) {
        try {
            if (vectorDrawablesSupported) {
                return getDrawableWithTheme(targetContext, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            vectorDrawablesSupported = false;
        } catch (IllegalStateException e) {
            if (context.getPackageName().equals(targetContext.getPackageName())) {
                throw e;
            }
            return androidx.core.content.ContextCompat.getDrawable(targetContext, resId);
        } catch (Resources.NotFoundException e) {
        }
        // A null theme falls back to targetContext's own theme for the final load.
        Resources.Theme resolvedTheme = theme == null ? targetContext.getTheme() : theme;
        Resources resources = targetContext.getResources();
        return androidx.core.content.res.ResourcesCompat.getDrawable(resources, resId, resolvedTheme);
    }

    /**
     * Returns every path stored for the track, keeping nulls as list entries. An empty list means
     * no rows.
     */
    public static ArrayList getStoredDownloadPaths(int trackId) {
        ActionCallback downloadDao = getDownloadDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT path FROM stored_downloads WHERE track_id = ?", 1);
        query.bindLong(1, trackId);
        RoomDatabase roomDatabase = (RoomDatabase) downloadDao.db;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor cursor = roomDatabase.query(query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Matches when the file's full path contains name, not only when the name equals it. The first
     * match in listFiles() order wins, and that order is not fixed. Returns null when the
     * directory is missing or nothing matches.
     */
    public static File findRequestFile(String name) {
        File[] listCacheFiles = listCacheFiles("requests");
        if (listCacheFiles == null) {
            return null;
        }
        for (File file : listCacheFiles) {
            if (file.toString().contains(name)) {
                return file;
            }
        }
        return null;
    }


    // The logout and the plan save call this class's table clears under the names below.

    // plans
    public static void clearPlans() {
        // Delegates entirely to AppQueries.deletePlans.
        app.query.AppQueries.deletePlans();
    }

    // Reads the stored plans before they are replaced; the rows are not kept.
    public static void resetPlanCache() {
        app.query.AppQueries.getPlans();
    }

    // advertise_data
    public static void clearPodcasts() {
        deleteAllAdvertiseData();
    }

    // demo_player_settings
    public static void clearEpisodes() {
        deleteAllUpkeeps();
    }

    // lyric_report_type
    public static void clearGenres() {
        deleteAllLimitations();
    }

    // plan_discount_promotion
    public static void clearMoods() {
        deleteAllCachedItems();
    }

    // premium_features
    public static void clearStories() {
        deleteAllPremiumFeatures();
    }

    // report
    public static void clearVideos() {
        deleteAllReports();
    }

    /** The stored answer of the request with this URL, or null; the same as readRequest. */
    public static String getCachedResponse(String url) {
        return readRequest(url);
    }
}
