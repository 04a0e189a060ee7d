/*
 * Callback that reports an action on a user collection, along with an integer value.
 */
package app.collection;

import net.welretro.android.struct.UserCollection;

public interface CollectionActionListener {
    void onCollectionAction(UserCollection userCollection, int i);
}
