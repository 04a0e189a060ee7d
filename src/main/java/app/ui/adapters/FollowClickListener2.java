/*
 * Gives a talent track row its followed look when the follow area is tapped, by changing the
 * follow icon, the label text and the label colour.
 */
package app.ui.adapters;

import android.graphics.Color;
import android.view.View;

import net.welretro.android.R;
import net.welretro.android.struct.Track;
import utils.AppUtils;

public final class FollowClickListener2 implements View.OnClickListener {
    public final TalentTrackAdapter adapter;
    public final TalentTrackAdapter.TrackViewHolder holder;

    public FollowClickListener2(TalentTrackAdapter.TrackViewHolder holder, TalentTrackAdapter adapter, Track item) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only the holder's views are changed here; neither the Track nor the adapter's list is
        // touched.
        holder.followIcon.setImageResource(R.drawable.ic_track_artist_followed);
        holder.followView.setText(AppUtils.getStringRes(R.string.talentFollowed));
        holder.followView.setTextColor(Color.parseColor("#80F2C94C"));

    }

}
