package store;

import java.util.List;

import app.ui.CacheManager;

/**
 * The ids of the user collections the user follows, under the name UserCollection reads:
 * CacheManager's followingUserCollections.
 */
public final class LikeStore {
    private static LikeStore instance;

    public final List<Integer> likedIds = CacheManager.getInstance().followingUserCollections;

    public static synchronized LikeStore getInstance() {
        if (instance == null) {
            instance = new LikeStore();
        }
        return instance;
    }
}
