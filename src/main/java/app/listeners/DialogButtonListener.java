package app.listeners;

import listeners.PopupCallback;

/**
 * Buttons of a dialog: confirm, cancel, or the dialog going away. A popup's action button is the
 * confirm button and skipping it dismisses it.
 */
public interface DialogButtonListener extends PopupCallback {

    void onConfirmed();

    void onCancel();

    void onDismissed();

    @Override
    default void onAction() {
        onConfirmed();
    }

    @Override
    default void onSkip() {
        onDismissed();
    }
}
