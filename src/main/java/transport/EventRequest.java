package transport;

/**
 * A request to send an event through the backend registered under backendName.
 */
public final class EventRequest {
    public final String backendName;
    public final EncodedEvent event;

    public EventRequest(String backendName, EncodedEvent event) {
        this.backendName = backendName;
        this.event = event;
    }
}
