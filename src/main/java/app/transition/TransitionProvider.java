package app.transition;

/**
 * Hands out the transition for an image's data source type.
 */
public interface TransitionProvider {
    Transition getHolder(int dataSource);
}
