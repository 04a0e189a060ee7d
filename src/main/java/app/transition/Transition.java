package app.transition;

/**
 * A transition applied when an image is shown.
 */
public interface Transition {
}
