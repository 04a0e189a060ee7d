/*
 * On a tap, passes this row's CollectionItem to the owning TrackAdapter's listener through
 * onItemAction, looking the listener up at click time.
 */
package app.ui.lists;

import android.view.View;

import app.model.CollectionItem;

public final class MediaClickListener implements View.OnClickListener {

    public final TrackAdapter owner;
    public final CollectionItem item;

    public MediaClickListener(TrackAdapter s, CollectionItem item) {
        owner = s;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onItemAction(item);
    }
}
