/*
 * Long-press handler for an artist row that asks before unfollowing. It builds the message from a
 * string resource and wraps the holder, adapter and artist in a LoadingCallback. It then shows an
 * UnfollowDialog on the adapter's activity; the unfollow request only starts if the dialog calls
 * that callback's onConfirm.
 */
package app.ui.adapters;

import android.view.View;

import utils.AppUtils;
import dialogs.UnfollowDialog;

import net.welretro.android.R;
import net.welretro.android.struct.Artist;

public final class NotifyLongClickListener implements View.OnLongClickListener {

    public final ArtistListAdapter owner;
    public final ArtistListAdapter.ArtistViewHolder holder;
    public final Artist item;

    public NotifyLongClickListener(ArtistListAdapter.ArtistViewHolder holder,
                                   ArtistListAdapter owner,
                                   Artist item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        // holder.getAdapterPosition() runs before the dialog is shown, the same order as in ArtistClickListener.
        holder.getAdapterPosition();
        String message = AppUtils.getStringRes(
                R.string.youWillNotBeNotifiedOfTheUpdateArtist);
        LoadingCallback callback = new LoadingCallback(holder, owner, item);
        new UnfollowDialog(owner.activity, message, callback).show();
        // Returning false tells Android the long click was not consumed, so the view's other
        // long-press handling may still run after the dialog is shown.
        return false;
    }
}
