package app.requests;

/**
 * Told how a request started from a dialog ended: the dialog can be closed, or the answer held
 * nothing. Both do nothing unless the listener needs them.
 */
public interface RequestListener {
    default void dismissDialog() {
    }

    default void onEmpty() {
    }
}
