/*
 * Handles a tap on an artist row. It first clears the row's pressed look through its view holder,
 * then reports the artist to the adapter's context, which must implement ArtistSelectListener.
 */
package app.ui.lists;

import android.view.View;

import net.welretro.android.struct.Artist;

public final class ArtistClickListener2 implements View.OnClickListener{
    public final MultiViewAdapter adapter;
    public final ArtistViewHolder2 listener;
    public final Artist artist;

    public ArtistClickListener2(ArtistViewHolder2 listener, MultiViewAdapter adapter, Artist artist) {
        this.adapter = adapter;
        this.listener = listener;
        this.artist = artist;
    }

    @Override
    public void onClick(View v) {
        // context is an ArtistSelectListener only when the adapter was built with the artist
        // constructor, which is the only binding path that attaches this listener.
        ArtistSelectListener selectListener = (ArtistSelectListener) adapter.context;
        listener.resetState();
        selectListener.onArtistSelected(artist);
    }
}
