package app.share;

/**
 * Told how a share-message request ended: the loading state ends, and the message the server
 * sent is shown.
 */
public interface ShareController {
    void dismissLoading();

    void showShareMessage(String message);
}
