package app.ui.lists;

/**
 * Told when the user removes the attachment row at a position of a ticket's media list.
 */
public interface MediaActionListener {
    void onAttachmentRemoved(int position);
}
