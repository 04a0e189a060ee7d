package hb;

import app.ui.adapters.AlbumAdapter;

public final class TabCallback implements AlbumAdapter.AlbumListener {
    public final SearchAlbumFragment fragment;
    
    public TabCallback(final SearchAlbumFragment fragment) {
        this.fragment = fragment;
    }
}
