/*
 * On click of a track result, hides the soft keyboard for the adapter's activity, then hands the
 * bound Track to the adapter's listener through onTrackSelected.
 */
package app.ui.adapters;

import android.view.View;

import utils.AppUtils;

import net.welretro.android.struct.Track;

public final class SearchTrackClickListener implements View.OnClickListener {

    public final SearchResultsAdapter owner;    public final Track track;

    public SearchTrackClickListener(SearchResultsAdapter owner, Track track) {
        this.owner = owner;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        // Hiding the keyboard comes first, so it is already closing when the listener reacts to
        // the selection.
        AppUtils.hideKeyboard(owner.activity);

        owner.listener.onTrackSelected(track);
    }

}
