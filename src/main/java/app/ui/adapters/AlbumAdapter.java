/*
 * Binds a list of Album objects to album_item rows in a RecyclerView. Each row shows the title,
 * the joined artist names, a cover image and a track count. Every bind attaches a new
 * AlbumItemClickListener that holds this adapter and the row's album, so the click handler reads
 * the adapter's listener field only when tapped. Rows switch between two background drawables by
 * position. The card and both stroke frames are sized square through ScreenSizer with one shared
 * multiplier.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dialogs.ScreenSizer;
import utils.AppUtils;
import app.ui.GlideImageLoader;
import net.welretro.android.R;
import net.welretro.android.struct.Album;
import hb.TabCallback;

public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>  {
    /**
     * Stored by reference and read directly by getItemCount and onBindViewHolder, so a caller that
     * changes this list must notify the adapter itself.
     */
    public final ArrayList<Album> items;
    public final FragmentActivity activity;
    public final AlbumListener listener;

    /**
     * Every method has an empty default body, so an implementer overrides only the taps it
     * handles.
     */
    public interface AlbumListener{

        /** A collection row was tapped (AlbumClickListener); a listener that opens it overrides this. */
        default void onCollectionClick(net.welretro.android.struct.CollectionSummary collection) {
        }

        /** An artist row was tapped (ItemSelectClickListener); a listener that opens it overrides this. */
        default void onArtistClick(net.welretro.android.struct.Artist artist) {
        }

        /** An album row was tapped (PlaylistClickListener); a listener that opens it overrides this. */
        default void onAlbumClick(net.welretro.android.struct.Album album) {
        }
    }
    /**
     * The TabCallback is stored in the AlbumListener-typed field; AlbumItemClickListener later
     * casts it back to TabCallback to reach its fragment.
     */
    public AlbumAdapter(ArrayList<Album> items, FragmentActivity activity, TabCallback listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.album_item, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so this index always falls
        // inside items.
        Album currentAlbum = items.get(position);
        holder.titleView.setText(currentAlbum.getTitle());
        holder.artistView.setText(AppUtils.joinArtistNames(currentAlbum.getArtists()));
        GlideImageLoader.loadImage(activity, currentAlbum.getImageUrl(), holder.albumImage, null);
        AppUtils.applyTypeface( holder.titleView,
                currentAlbum.getTitle());
        AppUtils.applyTypeface( holder.artistView,
                AppUtils.joinArtistNames(currentAlbum.getArtists()));

        // The count and the localized word are joined with one space; an album with 12 tracks gets
        // "12 " followed by the track string resource.
        String trackText = currentAlbum.getTracksCount() + " " + activity.getString(R.string.track);
        holder.trackNumberView.setText(trackText);
        // A new listener is set on every bind, so a recycled row opens the album it now shows and
        // not the one it showed before.
        holder.itemView.setOnClickListener(new AlbumItemClickListener(this, currentAlbum));

        // Apply background based on position
        AppUtils.setAlternatingBackground(holder.albumFrame, position,
                R.drawable.ic_search_track_back_right,
                R.drawable.ic_search_track_back_left);
        // The same multiplier goes to all three views, so the card and both stroke frames end up
        // the same square size.
        float multiplier = 7.5f;
        ScreenSizer.sizeViewSquare(holder.albumCard, multiplier);
        ScreenSizer.sizeViewSquare(holder.strokeDownFrame, multiplier);
        ScreenSizer.sizeViewSquare(holder.strokeUpFrame, multiplier);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each view is looked up once when the holder is created, and every later bind reuses those
     * references.
     */
    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView, artistView, trackNumberView;
        public final ImageView albumImage;
        public final FrameLayout albumFrame, strokeDownFrame, strokeUpFrame;
        public final CardView albumCard;

        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_albumTitle);
            artistView = itemView.findViewById(R.id.txt_artist);
            trackNumberView = itemView.findViewById(R.id.txt_trackNumber);
            albumImage = itemView.findViewById(R.id.img_albumImage);
            albumFrame = itemView.findViewById(R.id.frm_parent);
            albumCard = itemView.findViewById(R.id.crd_album);
            strokeDownFrame = itemView.findViewById(R.id.frm_strokeDown);
            strokeUpFrame = itemView.findViewById(R.id.frm_strokeUp);
        }
    }
}
