/*
 * Click handler for one artist row: on click it reads the holder's adapter position, then passes
 * the Artist it was built with to the owning ArtistListAdapter's listener through onArtistClick.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.Artist;

public final class ArtistClickListener implements View.OnClickListener {

    public final ArtistListAdapter owner;
    public final ArtistListAdapter.ArtistViewHolder holder;
    public final Artist item;

    public ArtistClickListener(ArtistListAdapter.ArtistViewHolder holder,
                               ArtistListAdapter owner,
                               Artist item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        holder.getAdapterPosition();
        // The Artist sent is the one captured when this listener was built, not one looked up by
        // the position read above.
        owner.listener.onArtistClick(item);
    }
}
