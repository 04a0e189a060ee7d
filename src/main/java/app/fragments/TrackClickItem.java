/*
 * Pairs a DownloadItem with its index and its TrackSource owner as a TrackClickListener; all three
 * fields are final and only the constructor sets them.
 */
package app.fragments;

import listeners.TrackClickListener;
import models.DownloadItem;

public final class TrackClickItem implements TrackClickListener {

    public final TrackSource owner;
    public final DownloadItem track;
    public final int index;

    public TrackClickItem(int index, TrackSource owner, DownloadItem track) {
        this.owner = owner;
        this.track = track;
        this.index = index;
    }
}
