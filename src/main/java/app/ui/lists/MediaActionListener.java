package app.ui.lists;

/**
 * Told when the user removes the attachment row at a position of a ticket's media list.
 */
public interface MediaActionListener {
    void onAttachmentRemoved(int position);

    /** Told the name of a long-pressed item; listeners that don't show names ignore it. */
    default void onNameSelected(String name) {
    }

    /** Told the item of a tapped row; listeners that open nothing for it ignore it. */
    default void onItemAction(app.model.CollectionItem item) {
    }
}
