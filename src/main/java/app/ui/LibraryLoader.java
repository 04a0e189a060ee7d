/*
 * Runnable that loads the stored liked-track, followed-artist and followed-collection ids into
 * FavoritesCache's lists.
 */
package app.ui;

public final class LibraryLoader implements Runnable {
    public final FavoritesCache cache;

    public LibraryLoader(FavoritesCache cache) {
        this.cache = cache;
    }

    @Override
    public final void run() {
        FavoritesCache owner = cache;

        // addAll appends without clearing, so each run adds the stored ids after whatever the
        // lists already hold.
        owner.likedTrackIds.addAll(owner.database.getIdSet("likedTracks", "trackId"));
        owner.followedArtistIds.addAll(owner.database.getIdSet("followedArtists", "artistId"));
        owner.followedCollectionIds.addAll(owner.database.getIdSet("followedCollections", "collectionId"));
    }
}
