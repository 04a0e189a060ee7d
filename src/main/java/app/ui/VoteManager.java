package app.ui;

import java.util.List;

/**
 * The brilavio ids the user voted up and down, under the names Brilavio reads: the same lists as
 * CacheManager's upVotes and downVotes.
 */
public final class VoteManager {
    private static VoteManager instance;

    public final List<Integer> upVoteIds = CacheManager.getInstance().upVotes;
    public final List<Integer> downVoteIds = CacheManager.getInstance().downVotes;

    public static synchronized VoteManager getInstance() {
        if (instance == null) {
            instance = new VoteManager();
        }
        return instance;
    }
}
