package app.tracklist;

import app.listeners.FollowToggleListener;

/**
 * A collection list told the answer of the privacy confirm dialog that AppUtils.showCollectionEditor
 * shows (follow true makes the collection public).
 */
public interface CollectionCallback extends FollowToggleListener {
}
