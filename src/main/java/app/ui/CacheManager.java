package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids of what the user liked, follows, owns and voted on, kept in memory for the lists and
 * buttons. MainActivity empties and reloads it from the database, then syncs it with the server.
 */
public final class CacheManager extends UserDataStore {
    private static CacheManager instance;

    public final List<Integer> likedTracks = likedTrackIds;
    public final List<Integer> followingArtists = new ArrayList<>();
    public final List<Integer> followingCollections = savedCollectionIds;
    public final List<Integer> followingUserCollections = followedCollectionIds;
    public final List<Integer> likedReels = likedReelIds;
    public final List<Integer> userCollections = ownedCollectionIds;
    public final List<Integer> upVotes = new ArrayList<>();
    public final List<Integer> downVotes = new ArrayList<>();

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }
}
