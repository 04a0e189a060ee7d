package transport.callback;

/**
 * Told once an event was handed on for sending: null on success, else the error.
 */
public interface CompletionCallback {
    void complete(Exception error);
}
