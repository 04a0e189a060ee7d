package events;

/** Marks an object that carries a caller's callback to a listener that fires later. */
public interface EventListener {
}
