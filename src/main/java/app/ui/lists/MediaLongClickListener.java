/*
 * Handles a long press on one collection item, with the branch chosen by mode. Mode 0 needs a
 * TrackAdapter owner and sends the item's name to its listener. Any other mode needs an
 * ElementAdapter whose data is an ActionCommand aimed at a PlaylistFragment, and calls
 * showOfflineTracksDialog with an ActionCallback carrying that command and item. A wrong owner
 * type throws ClassCastException.
 */
package app.ui.lists;

import android.view.View;

import app.commands.ActionCommand;
import app.database.ActionCallback;
import io.sentry.config.UiHelpers;
import app.model.CollectionItem;
import recycler.ItemAdapter;
import app.screens.PlaylistFragment;

public final class MediaLongClickListener  implements View.OnLongClickListener {

    public final ItemAdapter owner;
    public final CollectionItem item;
    public final int mode;
    public MediaLongClickListener(ItemAdapter owner, int kind, CollectionItem item, int mode) {
        this.owner = owner;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View v) {
        int mode = this.mode;
        // Only mode 0 returns true, telling Android the long press was consumed.
        switch (mode) {
            case 0: {
                TrackAdapter a = (TrackAdapter) owner;
                a.listener.onNameSelected(this.item.name);
                return true;
            }
            default: {
                ElementAdapter i = (ElementAdapter) owner;

                ActionCommand command = (ActionCommand) i.data;

                PlaylistFragment fragment = (PlaylistFragment) command.target;

                UiHelpers.showOfflineTracksDialog(fragment.activity, true, new ActionCallback(1, command, this.item));
                return false;
            }
        }
    }
}
