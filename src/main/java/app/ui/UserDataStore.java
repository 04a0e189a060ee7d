package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * The like, follow and ownership ids under the names the request callbacks use. The one instance is
 * the CacheManager, whose lists are these same lists: likedTrackIds = likedTracks, likedReelIds =
 * likedReels, savedCollectionIds = followingCollections, followedCollectionIds =
 * followingUserCollections, ownedCollectionIds = userCollections.
 */
public abstract class UserDataStore {
    public final List<Integer> likedTrackIds = new ArrayList<>();
    public final List<Integer> likedReelIds = new ArrayList<>();
    public final List<Integer> savedCollectionIds = new ArrayList<>();
    public final List<Integer> followedCollectionIds = new ArrayList<>();
    public final List<Integer> ownedCollectionIds = new ArrayList<>();

    public static UserDataStore getInstance() {
        return CacheManager.getInstance();
    }
}
