package app.subscription;

import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.UserCollection;

/**
 * What a list of followed (subscribed) collections and profiles reports back: a profile or a
 * collection's options were tapped, the list came back empty, the filter text changed.
 */
public interface SubscriptionRefreshListener {
    void onProfileClicked(SocialProfile profile);

    void onCollectionOptionsClicked(UserCollection userCollection, int position);

    void onEmpty();

    void onTextChanged(String text);
}
