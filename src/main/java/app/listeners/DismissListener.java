package app.listeners;

/**
 * Told when a dialog, or a view swiped away, is dismissed.
 */
public interface DismissListener {
    void onDismiss();
}
