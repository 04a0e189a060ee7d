/*
 * Opens the track dialog for the options dialog's current track. The track id is passed both alone
 * and as the only entry of a one-item id list.
 */
package app.dialogs2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import net.welretro.android.struct.Track;

public final class PlaylistClickListener implements View.OnClickListener {
    public final TrackOptionsDialog owner;
    public PlaylistClickListener( TrackOptionsDialog owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
        final TrackOptionsDialog this$0 = this.owner;

        FragmentActivity activity = this$0.activity;
        Track track = this$0.track;
        ArrayList<Integer> trackId = new ArrayList<>();
        trackId.add(Integer.valueOf(track.getId()));
        // The owner dialog stays open, since nothing here calls dismiss.
        app.ui.DialogLauncher.showTrackDialog(
            activity,
            track.getId(),
            true,
            trackId,
            null
        );
    }
}
