/*
 * Adapts a list of Track objects to track_item rows. Each bind fills the row with the track's
 * title, its artists joined into one string and its image loaded through GlideImageLoader. It then
 * gives the row a new LoadMoreClickListener that holds this adapter and the row's position. The
 * adapter keeps the same list reference it was given, so any change to that list shows up in
 * getItemCount and binding.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.ui.GlideImageLoader;
import recycler.ItemAdapter;
import recycler.ItemViewHolder;
import utils.AppUtils;

import net.welretro.android.R;
import net.welretro.android.struct.Track;

/**
 * Rows of the user's published tracks; a row click plays the list from that row
 * (LoadMoreClickListener).
 */
public final class UserTracksHolder extends ItemAdapter {

    /**
     * What the row clicks report to; UserPublishedTracksFragment hands a LoadMoreListener.
     */
    public interface UserTracksListener {
    }

    /**
     * May be null; getItemCount then reports zero rows, so binding never reads it.
     */
    public final ArrayList<Track> tracks;
    public final FragmentActivity activity;
    public final UserTracksListener listener;

    public UserTracksHolder(ArrayList<Track> tracks, FragmentActivity activity, UserTracksListener listener) {
        this.tracks = tracks;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tracks == null ? 0 : tracks.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so its layout params apply, with attachToRoot
        // false because RecyclerView attaches rows itself.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.track_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RowHolder.
        RowHolder holder = (RowHolder) itemViewHolder;
        Track track = tracks.get(position);
        String artists = AppUtils.joinArtistNames(track.getArtists());
        holder.titleView.setText(track.getTitle());
        holder.artistView.setText(artists);
        GlideImageLoader.loadImage(activity, track.getImage(), holder.imageView, null);
        // A new listener is set on every bind, so a recycled row reports its current position
        // rather than the position it was first bound at.
        holder.itemView.setOnClickListener(new LoadMoreClickListener(this, position));
    }

    /**
     * Looks up the three views once per inflated row, so binding does no findViewById calls.
     */
    public static final class RowHolder extends ItemViewHolder {
        public final TextView titleView;
        public final TextView artistView;
        public final ImageView imageView;

        public RowHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txt_trackTitle);
            artistView = view.findViewById(R.id.txt_trackArtist);
            imageView = view.findViewById(R.id.img_trackImage);
        }
    }
}
