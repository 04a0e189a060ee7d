package app.ui;

/** The callbacks a CallbackHolder can carry to an image load listener. */
public interface CallbackSource {
    interface Callback {
    }
}
