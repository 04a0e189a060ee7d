package host;

/**
 * What a ping request reports back to: the holder of the connection-error views it was started
 * from.
 */
public interface ViewHost {
}
