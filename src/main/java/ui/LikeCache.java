package ui;

import java.util.List;

import app.ui.CacheManager;

/**
 * The ids of the reels the user liked, under the name Reel reads: CacheManager's likedReels.
 */
public final class LikeCache {
    private static LikeCache instance;

    public final List<Integer> likedIds = CacheManager.getInstance().likedReels;

    public static synchronized LikeCache getInstance() {
        if (instance == null) {
            instance = new LikeCache();
        }
        return instance;
    }
}
