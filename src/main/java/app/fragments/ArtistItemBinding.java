package app.fragments;

import model.DownloadItem;
import fragments.DownloadsFragment;
import listeners.ItemListener;

/**
 * Holds the row position, the owning fragment and the item; as the download's start callback it marks the row downloading.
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

    @Override
    public void onStart() {
        artist.downloading = true;
        artist.paused = false;
    }
}
