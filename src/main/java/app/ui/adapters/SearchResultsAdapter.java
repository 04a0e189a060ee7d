/*
 * Shows mixed search results (tracks, collections, artists and albums) in one list, choosing each
 * row's layout from the SearchItem's type string. getItemViewType maps that string to 1–4, and
 * onCreateViewHolder builds the matching typed holder. onBindViewHolder first sets the controls
 * every typed holder shares, then switches on the same string again to fill the typed views and
 * attach a per-type click listener. The showRemove flag, fixed at construction, switches every row
 * between a removable style and a padded style with alternating backgrounds.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.Track;
import app.dialogs.ScreenSizer;
import utils.AppUtils;
import search.SearchItem;
import app.res.ResourceCompat;
import app.ui.GlideImageLoader;

public final class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held directly, not copied; positions handed out by this adapter, including those sent to
     * onRemove, index into this list.
     */
    public final ArrayList<SearchItem> results;
    public final FragmentActivity activity;
    public final SearchActionListener listener;
    /**
     * Applies to every row alike; bind reads it twice, for the remove button and for the frame
     * style.
     */
    public final boolean showRemove;

    public SearchResultsAdapter(FragmentActivity activity,
                                ArrayList<SearchItem> results,
                                boolean showRemove,
                                SearchActionListener listener) {
        this.results = results;
        this.activity = activity;
        this.showRemove = showRemove;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Switching on a String throws NullPointerException when getType() returns null; any
        // unlisted string falls to 0. For example "album" gives 4, while "podcast" gives 0 and
        // ends up as a blank placeholder row.
        String type = results.get(position).getType();
        switch (type) {
            case "track":
                return 1;
            case "collection":
                return 2;
            case "artist":
                return 3;
            case "album":
                return 4;
            default:
                return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read before the holder check, so a placeholder row still indexes into
        // results.
        SearchItem item = results.get(position);
        // The four typed holders extend BaseResultViewHolder; the empty placeholder is left unbound.
        if (!(holder instanceof BaseResultViewHolder)) {
            return;
        }
        BaseResultViewHolder b = (BaseResultViewHolder) holder;

        // Visibility is set on every bind, because a recycled holder may keep whatever it showed
        // last.
        if (showRemove) {
            b.removeButton.setVisibility(View.VISIBLE);
        } else {
            b.removeButton.setVisibility(View.GONE);
        }

        // With showRemove the frame gets zero padding and a single ripple background; without it,
        // 10 dp padding on all four sides and one of two drawables chosen by position.
        if (showRemove) {
            b.parentFrame.setPadding(
                    AppUtils.dpToPx(0),
                    AppUtils.dpToPx(0),
                    AppUtils.dpToPx(0),
                    AppUtils.dpToPx(0)
            );
            // The drawable is loaded through the application context from MyApplication rather
            // than the activity.
            b.parentFrame.setBackground(
                    ResourceCompat.Impl.getDrawable(
                            MyApplication.appContext,
                            R.drawable.ripple_primary_r10
                    )
            );
        } else {
            b.parentFrame.setPadding(
                    AppUtils.dpToPx(10),
                    AppUtils.dpToPx(10),
                    AppUtils.dpToPx(10),
                    AppUtils.dpToPx(10)
            );
            // Neighbouring rows differ in position, so setAlternatingBackground chooses between
            // the right and left track-back drawables row by row.
            AppUtils.setAlternatingBackground(
                    b.parentFrame,
                    position,
                    R.drawable.ic_search_track_back_right,
                    R.drawable.ic_search_track_back_left
            );
        }

        // The listener is attached even when the button is hidden; onRemove receives the position
        // passed to this bind, not one read at click time.
        b.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRemove(position);
            }
        });

        // These cases must match getItemViewType exactly, or the casts below fail; unlisted types
        // never get here because their placeholder holder returned early.
        String type = item.getType();
        switch (type) {
            case "track":
                TrackResultViewHolder t = (TrackResultViewHolder) holder;
                Track track = item.getTrack();
                
                GlideImageLoader.loadImage(activity, track.getImage(), t.image, null);
                String artists = AppUtils.joinArtistNames(track.getArtists());
                t.subtitleText.setText(artists);
                // Track and album rows add a " - " suffix to the type title (a title T shows as "T
                // - "), which collection and artist rows do not.
                String title = item.getTypeTitle() + " - ";
                t.typeTitle.setText(title);
                t.typeIcon.setImageResource(R.drawable.ic_search_track_icon);
                String tt = t.titleText.getText().toString();
                // A null title shows "UnKnown", but applyTypeface below still receives the raw
                // title, which may be null.
                if (track.getTitle() != null) {
                    t.titleText.setText(track.getTitle());
                } else {
                    t.titleText.setText("UnKnown");
                }
                AppUtils.applyTypeface(t.titleText, track.getTitle());
                AppUtils.applyTypeface(t.subtitleText, artists);
                // The track row's click first hides the keyboard, then hands the track to the
                // listener through SearchTrackClickListener.
                t.itemView.setOnClickListener(new SearchTrackClickListener(this, track));

                // Track and collection cards are sized with sizeViewSquare at 5.6f, artist cards
                // with sizeCard at 5.6f, and album cards at 6f.
                ScreenSizer.sizeViewSquare(t.card, 5.6f);                break;
            case "collection":
                CollectionResultViewHolder co = (CollectionResultViewHolder) holder;
                CollectionSummary collection = item.getCollection();
                co.titleText.setText(collection.getTitle());
                co.typeTitle.setText(item.getTypeTitle());
                co.typeIcon.setImageResource(R.drawable.ic_search_collection_icon);
                // For collection and artist rows this method never sets the subtitle view's text;
                // it only calls applyTypeface on it with the type title.
                AppUtils.applyTypeface(co.titleText, collection.getTitle());
                AppUtils.applyTypeface(co.subtitleText, item.getTypeTitle());
                
                GlideImageLoader.loadImage(activity, collection.getImage(), co.image, null);
                // A collection row's click passes its CollectionSummary to AlbumClickListener.
                co.itemView.setOnClickListener(new AlbumClickListener(this, collection));
                ScreenSizer.sizeViewSquare(co.card, 5.6f);                break;
            case "artist":
                ArtistResultViewHolder ar = (ArtistResultViewHolder) holder;
                Artist artist = item.getArtist();
                // A null artist name shows "UnKnown", while applyTypeface still gets the raw name.
                if (artist.getName() == null) {
                    ar.titleText.setText("UnKnown");
                } else {
                    ar.titleText.setText(artist.getName());
                }
                ar.typeTitle.setText(item.getTypeTitle());
                ar.typeIcon.setImageResource(R.drawable.ic_search_artist_icon);
                AppUtils.applyTypeface(ar.titleText, artist.getName());
                AppUtils.applyTypeface(ar.subtitleText, item.getTypeTitle());
                
                GlideImageLoader.loadImage(activity, artist.getImage(), ar.image, null);
                // An artist row's click passes the Artist to ItemSelectClickListener.
                ar.itemView.setOnClickListener(new ItemSelectClickListener(this, artist));
                ScreenSizer.sizeCard(ar.card, 5.6f);                break;
            case "album":
                AlbumResultViewHolder ab = (AlbumResultViewHolder) holder;
                Album album = item.getAlbum();
                ab.titleText.setText(album.getTitle());
                // The joined artist names are built twice for album rows, once for the text and
                // once for the typeface call.
                ab.subtitleText.setText(AppUtils.joinArtistNames(album.getArtists()));
                ab.typeTitle.setText(item.getTypeTitle() + " - ");
                ab.typeIcon.setImageResource(R.drawable.ic_search_album_icon);
                
                GlideImageLoader.loadImage(activity, album.getImageUrl(), ab.image, null);
                AppUtils.applyTypeface(ab.titleText, album.getTitle());
                AppUtils.applyTypeface(ab.subtitleText, AppUtils.joinArtistNames(album.getArtists()));
                // An album row's click passes the Album to PlaylistClickListener.
                ab.itemView.setOnClickListener(new PlaylistClickListener(this, album));
                ScreenSizer.sizeViewSquare(ab.card, 6f);
                // Both stroke frames get the card's factor, so they keep its size.
                ScreenSizer.sizeViewSquare(ab.strokeDown, 6f);
                ScreenSizer.sizeViewSquare(ab.strokeUp, 6f);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType values match getItemViewType. Type 0, or any other value, has no layout here
        // and gets an empty placeholder view.
        switch (viewType) {
            case 1:
                return new TrackResultViewHolder(
                        androidx.datastore.preferences.protobuf.J_2.g(
                                parent,
                                R.layout.all_search_result_track_item,
                                parent,
                                false
                        )
                );
            case 2:
                return new CollectionResultViewHolder(
                        androidx.datastore.preferences.protobuf.J_2.g(
                                parent,
                                R.layout.all_search_result_collection_item,
                                parent,
                                false
                        )
                );
            case 3:
                return new ArtistResultViewHolder(
                        androidx.datastore.preferences.protobuf.J_2.g(
                                parent,
                                R.layout.all_search_result_artist_item,
                                parent,
                                false
                        )
                );
            case 4:
                return new AlbumResultViewHolder(
                        androidx.datastore.preferences.protobuf.J_2.g(
                                parent,
                                R.layout.all_search_result_album_item,
                                parent,
                                false
                        )
                );
        }
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; it wraps a
        // blank View made from the parent's context, and bind skips it.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
    }

    /**
     * onRemove is called from each row's remove button with the bound position, and
     * onTrackSelected from SearchTrackClickListener.
     */
    public interface SearchActionListener {
        void onTrackSelected(Track track);

        void onCollectionSelected(CollectionSummary c);

        void onArtistSelected(Artist a);

        void onAlbumSelected(Album a);

        void onRemove(int position);
    }

    /**
     * Views shared by all four result layouts. Each layout needs menu_button (the remove button), type_label,
     * type_icon and frm_parent (the rows the first search screen shares); otherwise findViewById returns null and binding throws.
     */
    public class BaseResultViewHolder extends RecyclerView.ViewHolder {

        
        public final ImageView removeButton;
        public final TextView typeTitle;
        public final ImageView typeIcon;
        public final FrameLayout parentFrame;

        public BaseResultViewHolder(View itemView) {
            super(itemView);
            removeButton = itemView.findViewById(R.id.menu_button);
            typeTitle = itemView.findViewById(R.id.type_label);
            typeIcon = itemView.findViewById(R.id.type_icon);
            parentFrame = itemView.findViewById(R.id.frm_parent);
        }
    }

    /**
     * The layout must also provide album_cover_image, album_title_text, txt_albumSubTitle,
     * sized_card and both frames; strokeDown comes from sized_card_start_frame and strokeUp from
     * sized_card_end_frame.
     */
    public final class AlbumResultViewHolder extends BaseResultViewHolder {

        public final ImageView image;
        public final TextView titleText;
        
        public final TextView subtitleText;
        public final FrameLayout strokeUp, strokeDown;
        public final CardView card;

        public AlbumResultViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.album_cover_image);
            titleText = itemView.findViewById(R.id.album_title_text);
            subtitleText = itemView.findViewById(R.id.txt_albumSubTitle);
            card = itemView.findViewById(R.id.sized_card);
            strokeDown = itemView.findViewById(R.id.sized_card_start_frame);
            strokeUp = itemView.findViewById(R.id.sized_card_end_frame);
        }
    }

    /**
     * Needs img_artistImage, artist_view, txt_artistSubTitle and crd_artist in the artist layout,
     * or the bind for artist rows throws.
     */
    public final class ArtistResultViewHolder extends BaseResultViewHolder {

        public final ImageView image;
        public final TextView titleText;
        
        public final TextView subtitleText;
        public final CardView card;

        public ArtistResultViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_artistImage);
            titleText = itemView.findViewById(R.id.artist_view);
            subtitleText = itemView.findViewById(R.id.txt_artistSubTitle);
            card = itemView.findViewById(R.id.crd_artist);
        }
    }

    /**
     * Needs img_collectionImage, collection2_title_view, txt_collectionSubTitle and crd_collection
     * in the collection layout.
     */
    public final class CollectionResultViewHolder extends BaseResultViewHolder {

        public final ImageView image;
        public final TextView titleText;
        
        public final TextView subtitleText;
        public final CardView card;

        public CollectionResultViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_collectionImage);
            titleText = itemView.findViewById(R.id.collection2_title_view);
            subtitleText = itemView.findViewById(R.id.txt_collectionSubTitle);
            card = itemView.findViewById(R.id.crd_collection);
        }
    }

    /**
     * Needs track_image_view, txt_trackTitle, txt_trackSubTitle and track_card_view in the track
     * layout.
     */
    public final class TrackResultViewHolder extends BaseResultViewHolder {

        public final ImageView image;
        public final TextView titleText;
        
        public final TextView subtitleText;
        public final CardView card;

        public TrackResultViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.track_image_view);
            titleText = itemView.findViewById(R.id.txt_trackTitle);
            subtitleText = itemView.findViewById(R.id.txt_trackSubTitle);
            card = itemView.findViewById(R.id.track_card_view);
        }
    }
}
