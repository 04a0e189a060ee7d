/*
 * Lowers a track's score by one on a tap, updating the row's ticker text first and then the Track;
 * the score is not clamped, so 0 becomes -1.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.Track;

public final class RateDownClickListener implements View.OnClickListener {
    public final Track track;
    public final TalentTrackAdapter.TrackViewHolder holder;

    public RateDownClickListener(TalentTrackAdapter.TrackViewHolder holder, Track track) {
        this.track = track;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.scoreView.setText(String.valueOf(track.getScore() - 1));
        track.setScore(track.getScore() - 1);
    }
}
