package app.listeners;

/**
 * A collection screen told the answer of the privacy confirm dialog that
 * AppUtils.showCollectionEditor shows (follow true makes the collection public).
 */
public interface CollectionChangeListener extends FollowToggleListener {
}
