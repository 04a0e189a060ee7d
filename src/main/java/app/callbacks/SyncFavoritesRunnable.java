/*
 * Brings the local database and the in-memory FavoritesCache in line with the server's lists of
 * liked track ids, followed artist ids and followed collection ids. For each kind, the ids from
 * MainActivity.difference of the new list against the cached one are inserted. The ids from the
 * reverse call are deleted one by one, and then the cache list is replaced by the new list.
 * SyncUserDataCallback runs this on its own thread and passes the cache's own lists as the cached
 * ones.
 */
package app.callbacks;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.activities.MainActivity;
import app.ui.FavoritesCache;

public final class SyncFavoritesRunnable implements Runnable {
    public final MainActivity activity;
    public final List cachedLikedTracks;
    public final List cachedArtists;
    public final List cachedCollections;
    public final List newLikedTracks;
    public final List newArtists;
    public final List newCollections;

    public SyncFavoritesRunnable(MainActivity activity, List newLikedTracks, ArrayList cachedLikedTracks, List newArtists,
                          ArrayList cachedArtists, List newCollections, ArrayList cachedCollections) {
        this.activity = activity;
        this.newLikedTracks = newLikedTracks;
        this.cachedLikedTracks = cachedLikedTracks;
        this.newArtists = newArtists;
        this.cachedArtists = cachedArtists;
        this.newCollections = newCollections;
        this.cachedCollections = cachedCollections;
    }

    @Override
    public void run() {
        // A null new list skips that kind entirely and leaves its table rows and cache entries
        // untouched; the three kinds are handled independently.
        if (newLikedTracks != null) {
            List toAdd = MainActivity.difference(newLikedTracks, cachedLikedTracks);
            activity.database.insertAll("likedTracks", "trackId", toAdd);
            List<Integer> toRemove = MainActivity.difference(cachedLikedTracks, newLikedTracks);
            for (Integer item : toRemove) {
                activity.database.deleteById(item, "likedTracks", "trackId");
            }
        }
        FavoritesCache favCache = FavoritesCache.getInstance();
        if (newLikedTracks != null) {
            // The cache is cleared only after both differences are computed. When
            // cachedLikedTracks is this same cache list, clearing it first would leave nothing to
            // compare against and nothing would be deleted.
            favCache.likedTrackIds.clear();
            favCache.likedTrackIds.addAll(newLikedTracks);
        }
        if (newArtists != null) {
            List toAdd = MainActivity.difference(newArtists, cachedArtists);
            activity.database.insertAll("followedArtists", "artistId", toAdd);
            List<Integer> toRemove = MainActivity.difference(cachedArtists, newArtists);
            for (Integer item : toRemove) {
                activity.database.deleteById(item, "followedArtists", "artistId");
            }
        }
        FavoritesCache favCacheArtists = FavoritesCache.getInstance();
        if (newArtists != null) {
            favCacheArtists.followedArtistIds.clear();
            favCacheArtists.followedArtistIds.addAll(newArtists);
        }
        if (newCollections != null) {
            List toAdd = MainActivity.difference(newCollections, cachedCollections);
            activity.database.insertAll("followedCollections", "collectionId", toAdd);
            List<Integer> toRemove = MainActivity.difference(cachedCollections, newCollections);
            for (Integer item : toRemove) {
                activity.database.deleteById(item, "followedCollections", "collectionId");
            }
        }
        FavoritesCache favCacheCollections = FavoritesCache.getInstance();
        if (newCollections != null) {
            favCacheCollections.followedCollectionIds.clear();
            favCacheCollections.followedCollectionIds.addAll(newCollections);
        }
    }
}
