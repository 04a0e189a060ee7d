/*
 * Bundles a DownloadItem, its list index and its TrackSource owner as a TrackCallback; all three
 * fields are final and only the constructor sets them.
 */
package app.fragments;

import listeners.TrackCallback;
import models.DownloadItem;

public final class AddToPlaylistClickListener implements TrackCallback {

    public final TrackSource owner;
    public final int index;
    public final DownloadItem track;

    public AddToPlaylistClickListener(int index, TrackSource owner, DownloadItem track) {

        this.owner = owner;
        this.index = index;
        this.track = track;
    }
}
