/*
 * Process-wide holder of liked-track, followed-artist and followed-collection ids, kept in memory
 * and mirrored to the database. The three lists are the very objects CacheManager holds, cast to
 * ArrayList, so changes here show up there. LibraryLoader fills them from the database, and
 * removeFollowedArtist deletes from both.
 */
package app.ui;

import java.util.ArrayList;

import database.MusicSearchDatabase;

public final class FavoritesCache {
    public static FavoritesCache instance;
    public MusicSearchDatabase database;
    public final ArrayList<Integer> likedTrackIds = (ArrayList<Integer>) CacheManager.getInstance().likedTracks;
    public final ArrayList<Integer> followedArtistIds = (ArrayList<Integer>) CacheManager.getInstance().followingArtists;
    public final ArrayList<Integer> followedCollectionIds = (ArrayList<Integer>) CacheManager.getInstance().followingCollections;

    final public static FavoritesCache getInstance() {
        // Created on the first call; later calls return the same instance.
        return instance == null ? (instance = new FavoritesCache()) : instance;
    }

    public final void removeFollowedArtist(int artistId) {
        if (this.followedArtistIds.contains(artistId)) {
            int indexOfId = this.followedArtistIds.indexOf(artistId);
            // Removes by the position indexOf found. Passing artistId straight to remove(int)
            // would treat the id as an index.
            this.followedArtistIds.remove(indexOfId);
            database.deleteIfExists(artistId, "followedArtists", "artistId");
        }
    }

    // The store the likes and follows are saved to; nothing else sets it.
    {
        database = MusicSearchDatabase.getInstance(net.welretro.android.main.MyApplication.appContext);
    }
}
