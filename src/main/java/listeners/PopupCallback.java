package listeners;

/**
 * Answers of a custom popup dialog: its action button, or skipping it.
 */
public interface PopupCallback {
    void onAction();

    void onSkip();
}
