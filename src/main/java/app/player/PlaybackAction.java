package app.player;

/**
 * A playback step that AboutUsLoader runs once the notification permission is settled
 * (PlayTrackListTask starts a new list, ResumeOrReloadTask reuses or reloads the loaded one).
 */
public interface PlaybackAction {
    void perform();
}
