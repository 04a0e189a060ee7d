package listeners;

import downloader.StartListener;

/**
 * The type a download row's resume binding (app.fragments.ArtistItemBinding) is handed on as: the
 * start (and resume) callback of the row's download in the older download loop.
 */
public interface ItemListener extends StartListener {
}
