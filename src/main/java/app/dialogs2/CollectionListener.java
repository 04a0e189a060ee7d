/*
 * Callback that receives a user collection after a create or rename succeeds.
 */
package app.dialogs2;

import net.welretro.android.struct.UserCollection;

public interface CollectionListener {
    void onCollectionUpdated(UserCollection collection);
}
