/*
 * Shows tracks as cards with a cover image, a title and joined artist names, with every row
 * sharing the home_track layout. A row tap goes to a PositionClickListener built with this adapter
 * and the bound position, matching OnTrackClickListener's contract of a position plus a track
 * list. Each bind also calls applyTypeface on both text views and sizes the card square with
 * factor 3.6f.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.Track;
import utils.AppUtils;
import app.dialogs.ScreenSizer;
import app.ui.GlideImageLoader;

public final class TrackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Track> tracks;
    public final Context context;
    public final OnTrackClickListener listener;
    /**
     * Overwritten on every onCreateViewHolder call, so it holds the most recently created row
     * view, not any particular row.
     */
    public View rootView;

    public TrackListAdapter(ArrayList<Track> tracks,
                            Context context,
                            OnTrackClickListener listener) {
        this.tracks = tracks;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrackViewHolder vh = (TrackViewHolder) holder;
        Track track = tracks.get(position);

        
        // The constructor accepts any Context, but this cast needs a FragmentActivity; any other
        // context throws ClassCastException on the first bind.
        GlideImageLoader.loadImage((FragmentActivity) context, track.getImage(), vh.coverImage, null);
        String artists = AppUtils.joinArtistNames(track.getArtists());
        vh.artistText.setText(artists);
        String title = track.getTitle();
        vh.titleText.setText(title);
        // The tap target is the ll_parent layout; a new listener on each bind captures the current
        // position, so recycled rows report their new index.
        vh.parentLayout.setOnClickListener(new PositionClickListener(this, position));

        AppUtils.applyTypeface(vh.titleText, track.getTitle());
        // The artist names are joined again for the typeface call, giving the same string shown in
        // artistText.
        AppUtils.applyTypeface(vh.artistText, AppUtils.joinArtistNames(track.getArtists()));
        
        ScreenSizer.sizeViewSquare(vh.card, 3.6f);    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since every row uses home_track.
        rootView = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.home_track, parent, false);
        return new TrackViewHolder(rootView);
    }

    public interface OnTrackClickListener {
        /**
         * Takes a position together with a track list, so a receiver can look up the tapped track
         * in the list.
         */
        void onItemsSelected(int position, ArrayList<Track> items);
    }

    public final class TrackViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout parentLayout;
        public final TextView artistText;
        public final TextView titleText;
        public final ImageView coverImage;
        public final CardView card;

        /**
         * home_track must contain ll_parent, txt_trackArtist, txt_trackTitle, img_trackImage and
         * crd_track, or binding throws.
         */
        public TrackViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.ll_parent);
            artistText = itemView.findViewById(R.id.txt_trackArtist);
            titleText = itemView.findViewById(R.id.txt_trackTitle);
            coverImage = itemView.findViewById(R.id.img_trackImage);
            card = itemView.findViewById(R.id.crd_track);
        }
    }
}
