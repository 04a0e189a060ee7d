/*
 * Passes a playlist-change notice on to the change callback of the TrackListClickListener that
 * opened the sheet. A cancelable sheet forwards nothing.
 */
package app.ui;

import app.follow.callback.TrackListClickListener;
import sheets.AddToPlaylistBottomSheet;

public final class DismissCallback implements AddToPlaylistBottomSheet.PlaylistChangeListener {
    public final boolean cancelable;
    public final DialogLauncher.TrackListSelectionListener listener;

    public DismissCallback(boolean cancelable, DialogLauncher.TrackListSelectionListener trackListHandler) {
        this.cancelable = cancelable;
        this.listener = trackListHandler;
    }

    @Override
    public void onChanged() {
        // Only a non-cancelable sheet forwards the change.
        if (!this.cancelable) {
            // The cast holds only for TrackListClickListener's TrackListSelectionListener; any
            // other listener type throws ClassCastException here.
            AddToPlaylistBottomSheet.PlaylistChangeListener outerListener = ((TrackListClickListener.TrackListSelectionListener) this.listener).clickListener.callback;
            // With no callback set on the click listener, the change is dropped.
            if (outerListener != null) {
                outerListener.onChanged();
            }
        }
    }

    /**
     * For showTrackDialog's listener. Every opener's listener is a DialogLauncher
     * TrackListSelectionListener (TrackListClickListener's, GenericCallback).
     */
    public DismissCallback(boolean cancelable, app.follow.callback.AddToPlaylistClickListener.TrackListSelectionListener listener) {
        this.cancelable = cancelable;
        this.listener = (DialogLauncher.TrackListSelectionListener) listener;
    }
}
