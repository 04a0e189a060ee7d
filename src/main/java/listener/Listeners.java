package listener;

/**
 * Listener types of the media notification's artwork loading.
 */
public final class Listeners {

    /** Told when a step has finished. */
    public interface OnFinishedListener {
        void onFinished();
    }
}
