/*
 * Binds a list of Album objects to cards in one of three layouts, chosen once by the layoutType
 * string given at construction. onCreateViewHolder picks the item layout id by that string and
 * wraps the resulting view in an AlbumViewHolder2. onBindViewHolder fills the title, artists and
 * cover, then sizes the card views by the same string, so both methods rely on the same three
 * values: "medium", "large" and "horizontal". Clicks go to an AlbumSelectListener that holds this
 * adapter and the bound album.
 */
package app.ui.lists;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

import net.welretro.android.struct.Album;

public final class AlbumAdapter extends recycler.ItemAdapter {

    /**
     * Raw list whose elements are cast to Album at bind time, so it must hold only Album objects.
     */
    public final ArrayList albums;
    public final androidx.fragment.app.FragmentActivity fragment;
    /**
     * Set from the constructor's containerId argument and matched as exact, case-sensitive strings
     * in both switch statements.
     */
    public final String layoutType;
    public final AlbumCallback listener;


    public AlbumAdapter(final ArrayList albumList, final androidx.fragment.app.FragmentActivity activity, String containerId, final AlbumCallback listener) {
        this.albums = albumList;
        this.fragment = activity;
        this.layoutType = containerId;
        this.listener = listener;
    }

    @Override
    public recycler.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The View that J_2.g returns for the chosen layout id becomes the holder's itemView; all
        // three cases share one holder class, so every layout is read through the same view ids.
        switch (layoutType) {
            case "medium":
                View itemViewMed = androidx.datastore.preferences.protobuf.J_2.g(parent, 2131558780, parent, false);
                return new AlbumViewHolder2(itemViewMed);
            case "large":
                View itemViewLarge = androidx.datastore.preferences.protobuf.J_2.g(parent, 2131558745, parent, false);
                return new AlbumViewHolder2(itemViewLarge);
            case "horizontal":
                View itemViewHorizontal = androidx.datastore.preferences.protobuf.J_2.g(parent, 2131558479, parent, false);
                return new AlbumViewHolder2(itemViewHorizontal);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(recycler.ItemViewHolder holder, int position) {
        final AlbumViewHolder2 card = (AlbumViewHolder2) holder;
        Album album = (Album) albums.get(position);
        CardView cardView = card.cardView;
        android.widget.FrameLayout cardFrame = card.cardFrame;
        android.widget.FrameLayout cardFrameOut = card.cardFrameOuter;

        card.titleView.setText(album.getTitle());
        card.artistsView.setText(app.callbacks.AppUtils.joinArtistNames(album.getArtists()));
        app.ui.GlideImageLoader.loadImage(fragment, album.getImageUrl(), card.coverImage, null);
        // The typeface calls run after the texts are set and pass the same strings the views now
        // show.
        app.callbacks.AppUtils.setDanaTypeface(card.titleView, album.getTitle());
        app.callbacks.AppUtils.setDanaTypeface(card.artistsView, app.callbacks.AppUtils.joinArtistNames(album.getArtists()));
        // Only the horizontal layout shows a track count; for example, 12 tracks gives "12 "
        // followed by the string resource's text.
        if (layoutType.equals("horizontal"))
            card.tracksCountView.setText(album.getTracksCount() + " " + fragment.getString(2131886977));


        // A new listener is made on each bind, so a recycled holder reports the album now at its
        // position.
        card.itemView.setOnClickListener(new AlbumSelectListener(this, album));

        // Each layout sizes the card, its frame and its outer frame with the same arguments so the
        // three stay matched: 7.2f or 3.15f go to sizeSquare, and 88 and 2f go to
        // sizeSquareLessMargin; any other layoutType leaves the sizes as the layout gives them.
        switch (layoutType) {
            case "horizontal":
                io.sentry.config.UiHelpers.sizeSquare(cardView, 7.2f);
                io.sentry.config.UiHelpers.sizeSquare(cardFrame, 7.2f);
                io.sentry.config.UiHelpers.sizeSquare(cardFrameOut, 7.2f);
                break;
            case "large":
                io.sentry.config.UiHelpers.sizeSquareLessMargin(cardView, 88, 2f);
                io.sentry.config.UiHelpers.sizeSquareLessMargin(cardFrame, 88, 2f);
                io.sentry.config.UiHelpers.sizeSquareLessMargin(cardFrameOut, 88, 2f);
                break;
            case "medium":
                io.sentry.config.UiHelpers.sizeSquare(cardView, 3.15f);
                io.sentry.config.UiHelpers.sizeSquare(cardFrame, 3.15f);
                io.sentry.config.UiHelpers.sizeSquare(cardFrameOut, 3.15f);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The adapter keeps the caller's list itself, so the count follows changes the caller
        // makes to it.
        return albums.size();
    }

}
