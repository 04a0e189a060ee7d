/*
 * Click listener that collects the ids of the given tracks in list order and opens the track
 * dialog on the activity with those ids and a GenericCallback built from this listener.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialogs2.Cancelable;
import app.search.GenericCallback;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.struct.Track;

public final class TrackIdsClickListener implements View.OnClickListener {

    public final FragmentActivity fragmentActivity;
    public final List trackList;
    public final Cancelable listener;

    public TrackIdsClickListener(FragmentActivity fragmentActivity, List trackList, Cancelable listener) {
        this.fragmentActivity = fragmentActivity;
        this.trackList = trackList;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ArrayList trackIds = new ArrayList();
        // The raw list is read as Tracks, so any element of another type makes the loop throw a
        // ClassCastException; an empty list passes an empty id list on.
        for (Track track : (List<Track>) this.trackList) {
            trackIds.add(track.getId());
        }

        GenericCallback temp = new GenericCallback(this, 12);
        app.ui.DialogLauncher.showTrackDialog(this.fragmentActivity, 0, false, trackIds, temp);
    }
}
