package app.callback;

/**
 * Answer to a save-changes dialog: save, discard or cancel. The dialog reads it as a
 * callbacks.Callback, whose positive button saves, negative button discards and dismissal cancels.
 */
public interface Callback extends callbacks.Callback {
    void onSave();

    void onDiscard();

    void onCancel();

    @Override
    default void onPositive() {
        onSave();
    }

    @Override
    default void onNegative() {
        onDiscard();
    }

    @Override
    default void onDismiss() {
        onCancel();
    }
}
