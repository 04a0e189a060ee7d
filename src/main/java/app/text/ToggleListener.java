package app.text;

/**
 * Callbacks with no argument: a no-op hook and the request to show the in-app messaging dialog.
 */
public interface ToggleListener {
    void onNoop();
    void showAppMessagingDialog();
}
