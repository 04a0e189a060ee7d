/*
 * Holds a CollectionFragment as a track-like listener. It overrides nothing here, so it only
 * carries that fragment.
 */
package app.collection;

import app.follow.callback.ArtistTrackActions;

public final class CollectionActionCallback implements ArtistTrackActions.TrackLikeListener {

    public final CollectionFragment fragment;
    public CollectionActionCallback(CollectionFragment fragment) {
        this.fragment = fragment;
    }
}
