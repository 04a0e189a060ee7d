package stores;

import java.util.List;

import app.ui.CacheManager;

/**
 * The ids of the tracks the user liked, under the name Track reads: CacheManager's likedTracks.
 */
public final class LikeStore {
    private static LikeStore instance;

    public final List<Integer> likedTrackIds = CacheManager.getInstance().likedTracks;

    public static synchronized LikeStore getInstance() {
        if (instance == null) {
            instance = new LikeStore();
        }
        return instance;
    }
}
