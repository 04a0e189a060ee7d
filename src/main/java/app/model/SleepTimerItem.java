package app.model;

/**
 * One sleep timer choice: how long until playback stops, in milliseconds, and the label shown for
 * it.
 */
public final class SleepTimerItem {
    public final int duration;
    public final String title;

    public SleepTimerItem(int duration, String title) {
        this.duration = duration;
        this.title = title;
    }
}
