package app.common;

/**
 * Pairs a host with a payload handed on with it (e.g. an activity and its dialog data, or a listener
 * and the Handler its events are posted on).
 */
public class CollectionCallback {
    public Object host;
    public Object payload;

    public CollectionCallback(Object host, Object payload) {
        this.host = host;
        this.payload = payload;
    }
}
