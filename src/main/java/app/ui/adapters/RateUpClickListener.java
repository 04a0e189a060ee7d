/*
 * Raises a track's score by one on a tap: it plays the row's rate animation, shows the new value
 * in the ticker, then stores it on the Track.
 */
package app.ui.adapters;

import android.view.View;

import net.welretro.android.struct.Track;

public final class RateUpClickListener implements View.OnClickListener {
    public final TalentTrackAdapter.TrackViewHolder holder;
    public final Track track;

    public RateUpClickListener(TalentTrackAdapter.TrackViewHolder holder,
                               Track track) {
        this.holder = holder;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        holder.rateAnimation.playAnimation();
        // Both the shown value and the stored value are computed from the old score, so a score of
        // 5 both shows and stores 6.
        holder.scoreView.setText(String.valueOf(track.getScore() + 1));
        track.setScore(track.getScore() + 1);
    }
}
