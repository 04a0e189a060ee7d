/*
 * Opens the collection menu through the adapter's UserCollectionCallback when the row element is
 * tapped.
 */
package app.ui.lists;

import android.view.View;

import net.welretro.android.struct.UserCollection;

public final class UserCollectionClickListener2 implements View.OnClickListener {
    public final UserCollectionAdapter owner;
    public final UserCollection collection;
    public final int position;

    public UserCollectionClickListener2(UserCollectionAdapter adapter, UserCollection collection, int position) {
        this.owner = adapter;
        this.collection = collection;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        UserCollectionAdapter adapter = this.owner;
        // position was fixed when the listener was made, unlike UserCollectionFollowListener,
        // which reads the holder's position at click time.
        adapter.listener.showCollectionMenu(this.collection, this.position);
    }
}
