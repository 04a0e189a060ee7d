package handlers;

import app.callbacks.RequestCallback;
import app.ui.lists.CollectionAdapter;
import app.ui.lists.CollectionViewHolder2;

/**
 * Hears the end of a collection row's play request (data.AppConfig). Kind 1: the row of a
 * CollectionAdapter, whose play state goes back to idle when no tracks came.
 */
public final class CollectionCallback implements RequestCallback {
    public final int kind;
    public final CollectionAdapter adapter;
    public final CollectionViewHolder2 holder;

    public CollectionCallback(int kind, CollectionAdapter adapter, CollectionViewHolder2 holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        // The row was pinned before the request; nothing plays, so it is unpinned again (0 is no pin).
        if (adapter.player.pinnedIndex == adapter.loader.targetId) {
            adapter.player.pinnedIndex = 0;
        }
        CollectionAdapter.hideEqualizer(holder);
    }
}
