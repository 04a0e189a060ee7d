package app.cache;

import app.database.queries.DatabaseQueries;
import app.query.AppQueries;

/**
 * The one-table clears the logout in app.callbacks.AppUtils calls under these names; each empties
 * one of the cached server tables through the clear the tree already has for it (its own
 * transaction, off the main thread).
 */
public final class CacheUtils {
    private CacheUtils() {
    }

    // demo_track_box
    public static void clearTrackCache() {
        AppQueries.deleteDemoTrackBox();
    }

    // artist_header
    public static void clearAlbumCache() {
        AppQueries.deleteArtistHeader();
    }

    // recently_artists
    public static void clearArtistCache() {
        AppQueries.deleteRecentlyArtists();
    }

    // navbar_items
    public static void clearPlaylistCache() {
        DatabaseQueries.deleteAllNavbarItems();
    }

    // default_avatars
    public static void clearGenreCache() {
        DatabaseQueries.deleteAllAvatars();
    }

    // lyric_limitation_data
    public static void clearLyricsCache() {
        DatabaseQueries.deleteAllLyricLimitations();
    }
}
