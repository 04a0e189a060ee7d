/*
 * Opens a ReportTrackDialog for the options dialog's track, passing the track as its "track"
 * argument.
 */
package app.dialogs2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import net.welretro.android.struct.Track;

public final class TrackMenuClickListener implements View.OnClickListener {
    public final TrackOptionsDialog owner;
    public TrackMenuClickListener( TrackOptionsDialog owner) { this.owner = owner; }
    @Override
    public void onClick(View v) {
        final TrackOptionsDialog this$0 = this.owner;

        Track track = this$0.track;
        FragmentActivity activity = this$0.activity;


        // A null track opens nothing. The options dialog is not dismissed in either case, and the
        // report dialog is shown on the activity's support fragment manager without a tag.
        if (track != null) {
            ReportTrackDialog dialog = new ReportTrackDialog();
            Bundle args = new Bundle();
            args.putParcelable("track", track);
            dialog.setArguments(args);
            dialog.show(activity.getSupportFragmentManager(), null);
        }
    }
}
