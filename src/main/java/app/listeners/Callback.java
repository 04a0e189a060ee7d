package app.listeners;

/**
 * Answer to an info dialog: its action button succeeded, failed, or the dialog was cancelled.
 */
public interface Callback {
    void onSuccess();

    void onError();

    void onCancel();
}
