package app.dialogs;

/**
 * What a limit banner's button opens the limit flow for: the track list adapter it sits in.
 */
public final class LimitCallback {
    public final Object target;

    public LimitCallback(Object target) {
        this.target = target;
    }
}
