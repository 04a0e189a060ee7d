package app.loading;

/**
 * A load that a Loader runs and reports on to its LoadEventListener.
 */
public interface LoadInfo {
}
