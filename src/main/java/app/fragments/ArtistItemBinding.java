package app.fragments;

import model.DownloadItem;
import fragments.DownloadsFragment;
import listeners.ItemListener;

/**
 * Only holds the row position, the owning fragment and the item; no behaviour is defined here.
 */
public final class ArtistItemBinding implements ItemListener {
    public final DownloadsFragment owner;
    public final DownloadItem artist;
    public final int position;

    public ArtistItemBinding(int position, DownloadsFragment owner, DownloadItem artist) {
        this.owner = owner;
        this.artist = artist;
        this.position = position;
    }
}
