package listeners;

import downloader.StartListener;

/**
 * The start (and resume) callback of a row's download in the older download loop.
 */
public interface ItemListener extends StartListener {
}
