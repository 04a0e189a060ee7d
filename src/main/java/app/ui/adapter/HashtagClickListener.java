package app.ui.adapter;

import android.view.View;

import java.util.ArrayList;

import app.ui.lists.MultiTypeAdapter2;

import net.welretro.android.struct.Hashtag;

public final class HashtagClickListener implements View.OnClickListener {
    public final MultiTypeAdapter2 adapterRef;
    public final Hashtag hashtag;
    public final int position;

    public HashtagClickListener(MultiTypeAdapter2 multiTypeAdapter2, Hashtag hashtag, int position) {
        this.adapterRef = multiTypeAdapter2;
        this.hashtag = hashtag;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Removes the item at the hashtag's current position in the list. It then notifies
        // the removal and a change from that index on, and only then tells the host.
        ArrayList items = (ArrayList) this.adapterRef.items;
        int index = items.indexOf(this.hashtag);
        if (index < 0) {
            return;
        }
        items.remove(index);
        this.adapterRef.notifyItemRemoved(index);
        this.adapterRef.notifyItemRangeChanged(index, items.size());
        ((HashtagActionListener) this.adapterRef.host).onHashtagRemoved(this.hashtag);
    }
}
