package app.follow.callback;

/**
 * The add-to-playlist click of a track list: the listener it hands DialogLauncher.showTrackDialog
 * to hear back from the sheet.
 */
public final class AddToPlaylistClickListener {

    /**
     * What the sheet's opener hands showTrackDialog. The openers implement
     * DialogLauncher.TrackListSelectionListener, which extends this.
     */
    public interface TrackListSelectionListener {
    }
}
