/*
 * Handles a long press on an artist row: it marks the holder pressed, then shows a MessageDialog
 * with a localized message and an ArtistPresenter built from the same holder, adapter and artist.
 */
package app.ui.lists;

import android.view.View;

import net.welretro.android.struct.Artist;

public final class ArtistLongClickListener implements View.OnLongClickListener {
    public final ArtistViewHolder2 holder;
    public final Artist artist;
    public final MultiViewAdapter owner;

    public ArtistLongClickListener(ArtistViewHolder2 holder, MultiViewAdapter owner, Artist artist) {
        this.owner = owner;
        this.holder = holder;
        this.artist = artist;
    }

    @Override
    public boolean onLongClick(View view) {
        holder.markPressed();
        String message = app.callbacks.AppUtils.getLocalizedString(2131887050);
        // owner.context must be a FragmentActivity, or this cast throws ClassCastException.
        new app.dialog2.MessageDialog((androidx.fragment.app.FragmentActivity) owner.context, message, new app.database.ArtistPresenter(holder, owner, artist)).show();
        // Returning false leaves the long press unconsumed, so other handling of the event can
        // still run.
        return false;
    }
}
