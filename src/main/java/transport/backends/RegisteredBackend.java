package transport.backends;

/**
 * A backend registered under a name, which events are sent through.
 */
public interface RegisteredBackend {
}
