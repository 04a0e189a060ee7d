package app.follow;

/**
 * Asked to follow or unfollow; isFollowing is the current state, so the opposite one is requested.
 */
public interface FollowToggleListener {
    void toggleFollow(boolean isFollowing);
}
