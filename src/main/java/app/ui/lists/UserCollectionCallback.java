package app.ui.lists;

import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.UserCollection;

/**
 * Actions a user collection list reports to its host.
 */
public interface UserCollectionCallback {
    /**
     * position comes from the caller's holder, not from the collection.
     */
    void followCollection(UserCollection userCollection, int position);

    void showCollectionMenu(UserCollection userCollection, int position);

    void showSocialProfile(SocialProfile socialProfile);

    void unfollowCollection(UserCollection userCollection);

    /** A tap on the collection row itself; listeners that open nothing leave it. */
    default void onUserCollectionClick(UserCollection userCollection) {
    }

    /** The owner profile tapped on a row (PayloadHolder); the same as showSocialProfile. */
    default void showProfile(SocialProfile socialProfile) {
        showSocialProfile(socialProfile);
    }
}
