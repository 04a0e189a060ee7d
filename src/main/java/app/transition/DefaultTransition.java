package app.transition;

/**
 * The transition used for every data source other than the memory cache.
 */
public final class DefaultTransition implements Transition {
}
