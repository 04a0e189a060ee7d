package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.Track;

/**
 * Reads and trims the recently played tables of the MusicSearchDatabase (recentlyTracks,
 * recentlyArtists, recentlyCollections) for the screens that record and list them, and empties its
 * cached tables when the user clears the cache.
 */
public final class CacheHelper {
    // Tables a cache clear leaves: the stored API source and the index of downloaded files.
    private static final String[] KEPT_ON_CLEAR = {"setting", "downloads"};

    public final SQLiteOpenHelper dbHelper;

    public CacheHelper(Context context) {
        this.dbHelper = MusicSearchDatabase.getInstance(context);
    }

    public SQLiteDatabase getWritableDatabase() {
        return dbHelper.getWritableDatabase();
    }

    public SQLiteDatabase getReadableDatabase() {
        return dbHelper.getReadableDatabase();
    }

    // Number of rows the given query returns.
    public int queryCount(String sql) {
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    public long getRowCount(String table) {
        return android.database.DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), table);
    }

    // Deletes the rows of table whose column holds value.
    public void deleteRow(int value, String table, String column) {
        dbHelper.getWritableDatabase().delete(table, column + "=?", new String[]{String.valueOf(value)});
    }

    // The recently played tracks, newest first, at most limit of them.
    public ArrayList<Track> loadItem(int limit) {
        ArrayList<Track> tracks = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                "SELECT trackJson FROM recentlyTracks ORDER BY updatedAt DESC LIMIT ?", new String[]{String.valueOf(limit)});
        try {
            Gson gson = new Gson();
            while (cursor.moveToNext()) {
                String json = cursor.getString(0);
                if (json != null && json.length() > 0) {
                    tracks.add(gson.fromJson(json, Track.class));
                }
            }
        } finally {
            cursor.close();
        }
        return tracks;
    }

    // The recently visited artists, newest first, at most limit of them.
    public ArrayList<Artist> getRecentArtists(int limit) {
        ArrayList<Artist> artists = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                "SELECT artistId, title, image, largeImage FROM recentlyArtists ORDER BY updatedAt DESC LIMIT ?", new String[]{String.valueOf(limit)});
        try {
            while (cursor.moveToNext()) {
                Artist artist = new Artist();
                artist.setId(cursor.getInt(0));
                artist.setName(cursor.getString(1));
                artist.setImage(cursor.getString(2));
                artist.setImageLarge(cursor.getString(3));
                artists.add(artist);
            }
        } finally {
            cursor.close();
        }
        return artists;
    }

    // The recently opened collections, newest first, at most limit of them.
    public ArrayList<CollectionSummary> getRecentCollections(int limit) {
        ArrayList<CollectionSummary> collections = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                "SELECT collectionId, title, image, largeImage, premium, isUpdated, updatedTracks, updatedDays FROM recentlyCollections ORDER BY updatedAt DESC LIMIT ?",
                new String[]{String.valueOf(limit)});
        try {
            while (cursor.moveToNext()) {
                CollectionSummary collection = new CollectionSummary();
                collection.setId(cursor.getInt(0));
                collection.setTitle(cursor.getString(1));
                collection.setImage(cursor.getString(2));
                collection.setImageLarge(cursor.getString(3));
                collection.setPremium(cursor.getInt(4) != 0);
                collection.setUpdated(cursor.getInt(5) != 0);
                collection.setUpdatedTracks(cursor.getInt(6));
                collection.setUpdatedDays(cursor.getInt(7));
                collections.add(collection);
            }
        } finally {
            cursor.close();
        }
        return collections;
    }

    // Empties every table of the database except those kept on a cache clear.
    public static void clearCache(SQLiteDatabase db) {
        ArrayList<String> kept = new ArrayList<>();
        for (String table : KEPT_ON_CLEAR) {
            kept.add(table.toLowerCase());
        }
        MusicSearchDatabase.createTables(db, Boolean.FALSE, Boolean.FALSE, Boolean.TRUE, kept);
    }

    public static void clear(SQLiteDatabase db) {
        clearCache(db);
    }
}
