package app.transition;

/**
 * Shows the image at once, with no transition.
 */
public final class NoTransition implements Transition {
    public static final NoTransition INSTANCE = new NoTransition();

    private NoTransition() {
    }
}
