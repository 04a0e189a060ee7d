/*
 * Click listener that opens a LyricReportDialog for the track given at construction. It uses the
 * fragment manager of the activity reached through the holder's SyncLyricsLauncher. The track
 * reaches the dialog as a Parcelable under the key "track", and a null track makes the click do
 * nothing.
 */
package lyrics;

import holders.SyncHolder;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.SyncLyricsLauncher;
import app.dialogs2.LyricReportDialog;

import net.welretro.android.struct.Track;

public class TrackInfoClickListener implements View.OnClickListener {

    private final SyncHolder holder;

    private final Track track;

    public TrackInfoClickListener(SyncHolder holder, Track track) {
        this.holder = holder;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        SyncLyricsLauncher launcher = (SyncLyricsLauncher) holder.launcher;
        FragmentActivity baseActivity = launcher.activity.activity;
        Track track1 = this.track;
        if (track1 != null) {
            LyricReportDialog dialog = new LyricReportDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("track", track1);
            dialog.setArguments(bundle);
            dialog.show(baseActivity.getSupportFragmentManager(), null);
        }
    }
}
