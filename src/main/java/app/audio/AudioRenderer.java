package app.audio;

import app.common.CollectionCallback;

/**
 * An audio renderer; its event dispatcher pairs the listener (host) with the Handler (payload) events
 * are posted on.
 */
public class AudioRenderer {
    public CollectionCallback eventDispatcher;

    public AudioRenderer(CollectionCallback eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
