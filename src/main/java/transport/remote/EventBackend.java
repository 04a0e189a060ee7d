package transport.remote;

import transport.EncodedEvent;
import transport.backends.RegisteredBackend;

/**
 * A backend that prepares each event (adds what it needs) before the event is stored for sending.
 */
public interface EventBackend extends RegisteredBackend {
    EncodedEvent prepare(EncodedEvent event);
}
