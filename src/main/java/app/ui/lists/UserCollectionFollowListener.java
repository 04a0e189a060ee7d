/*
 * Sends a follow or unfollow request for one user collection to the adapter's
 * UserCollectionCallback, choosing between them by the adapter's readOnly flag.
 */
package app.ui.lists;

import android.view.View;

import net.welretro.android.struct.UserCollection;

public final class UserCollectionFollowListener implements View.OnClickListener {
    public final UserCollectionAdapter owner;
    public final UserCollection collection;
    public final UserCollectionViewHolder menuHost;

    public UserCollectionFollowListener(UserCollectionAdapter ownerAdapter, UserCollection collection, UserCollectionViewHolder menuHost) {
        this.owner = ownerAdapter;
        this.collection = collection;
        this.menuHost = menuHost;
    }

    @Override
    public void onClick(View view) {
        UserCollectionAdapter adapter = this.owner;
        boolean isReadOnly = adapter.readOnly;
        UserCollection collection = this.collection;
        // With readOnly true every tap unfollows, and with it false every tap follows. In the
        // follow case, a holder not currently bound reports RecyclerView.NO_POSITION (-1) as the
        // position.
        if (isReadOnly) {
            adapter.listener.unfollowCollection(collection);
            return;
        }
        // The holder's adapter position is passed as followCollection's position argument.
        adapter.listener.followCollection(collection, this.menuHost.getAdapterPosition());
    }
}
