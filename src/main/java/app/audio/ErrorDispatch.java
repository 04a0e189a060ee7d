package app.audio;

import app.common.CollectionCallback;

/**
 * Delivers an audio error to the dispatcher's listener (its host) on the dispatcher's Handler.
 * Kind 1 is an audio sink error.
 */
public final class ErrorDispatch implements Runnable {
    /** The listener of audio errors an event dispatcher's host implements. */
    public interface Listener {
        void onAudioSinkError(Exception error);
    }

    private final CollectionCallback dispatcher;
    private final Exception error;
    private final int kind;

    public ErrorDispatch(CollectionCallback dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && dispatcher.host instanceof Listener) {
            ((Listener) dispatcher.host).onAudioSinkError(error);
        }
    }
}
