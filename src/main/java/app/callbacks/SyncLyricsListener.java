/*
 * Reacts to the permission prompt on the sync-lyrics screen: granting or denying does nothing,
 * while skipping starts a download batch for the playback holder's tracks.
 */
package app.callbacks;

import java.util.ArrayList;

import net.welretro.android.activities.SyncLyricsActivity;
import net.welretro.android.struct.Track;
import app.model.CollectionItem;
import app.dialogs.DownloadBatch;
import app.ui.NavigationHolder;
import app.ui.PermissionRequester;

public final class SyncLyricsListener implements PermissionRequester.PermissionCallback {
    public final SyncLyricsActivity activity;
    public SyncLyricsListener(SyncLyricsActivity activity) { this.activity = activity; }

    @Override public void onGranted() { }
    @Override public void onDenied() { }
    @Override public void onSkipped() {
        // Skipping acts only when the player manager has a current track.
        if (activity.playerManager.getCurrentTrack() != null) {
            NavigationHolder playbackHolder = activity.playbackHolder;
            DownloadBatch.DownloadCompleteListener listener = playbackHolder.listener;
            ArrayList<CollectionItem> collection = playbackHolder.items;
            ArrayList<Track> tracks = playbackHolder.tracks;
            // The new DownloadBatch is not kept, so the constructor call is the whole effect here;
            // true is passed as its last argument.
            new DownloadBatch(tracks, activity, listener, true);
        }
    }
}
