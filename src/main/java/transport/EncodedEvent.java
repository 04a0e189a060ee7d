package transport;

/**
 * An event encoded for sending: its name and payload bytes.
 */
public final class EncodedEvent {
    public final String name;
    public final byte[] payload;

    public EncodedEvent(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }
}
