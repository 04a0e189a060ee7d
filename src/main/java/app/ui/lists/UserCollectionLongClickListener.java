/*
 * Shows the collection menu on a long press, passing the position fixed when the listener was
 * created.
 */
package app.ui.lists;

import android.view.View;

import net.welretro.android.struct.UserCollection;

public final class UserCollectionLongClickListener implements View.OnLongClickListener {
    public final UserCollectionAdapter owner;
    public final UserCollection collection;
    public final int position;

    public UserCollectionLongClickListener(UserCollectionAdapter ownerAdapter, UserCollection collection, int position) {
        this.owner = ownerAdapter;
        this.collection = collection;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        UserCollectionAdapter adapter = this.owner;
        adapter.listener.showCollectionMenu(this.collection, this.position);
        // Returning false leaves the long press unconsumed, so Android may still deliver the
        // view's normal click when the touch ends.
        return false;
    }
}
