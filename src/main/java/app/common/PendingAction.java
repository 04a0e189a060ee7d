package app.common;

/**
 * An action held until the user confirms it: handler is the owner that asked for it (for example
 * the user-collection options), payload the item it acts on. CallbackDispatcher kind 20 reads both
 * when the confirm dialog answers yes.
 */
public final class PendingAction {
    public final Object handler;
    public final Object payload;

    public PendingAction(Object handler, Object payload) {
        this.handler = handler;
        this.payload = payload;
    }
}
