/*
 * Turns a list of SearchGroup search results into RecyclerView rows, with one row layout per model
 * type string. getItemViewType maps the type string to a view type, onCreateViewHolder builds that
 * layout and stores its views in a holder, and onBindViewHolder fills the holder and attaches a
 * click listener that keeps a reference to this adapter. Those listeners read activity and
 * listener back from the adapter, so both fields are shared with them. Every row also gets a menu
 * button, shown or hidden by showMenu.
 */
package app.ui.lists;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.J_2;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.AppUtils;
import app.ui.GlideImageLoader;
import io.sentry.config.UiHelpers;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.SearchGroup;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.UserCollection;
import recycler.ItemAdapter;
import recycler.ItemViewHolder;
import app.search.CallbackHolder;

public final class SearchResultsAdapter extends ItemAdapter {
    /**
     * This is the caller's list itself, not a copy. Every element must be a SearchGroup, or the
     * casts in getItemViewType and onBindViewHolder throw ClassCastException.
     */
    public final List items;
    /**
     * Used for Glide image loads, for the social profile holder and, through the click listeners,
     * for hiding the keyboard.
     */
    public final androidx.fragment.app.FragmentActivity activity;
    /**
     * Read by the album and user collection click listeners; its kind chooses whether a tap also
     * saves history and runs a search.
     */
    public final CallbackHolder listener;
    /**
     * Chooses whether each row's menu button is shown; onBindViewHolder applies it on every bind.
     */
    public final boolean showMenu;
    /**
     * The arguments come in a different order from the fields: activity, result list, showMenu,
     * then callback holder.
     */
    public SearchResultsAdapter(androidx.fragment.app.FragmentActivity a, ArrayList arraylist, boolean showMenu, CallbackHolder callbackHolder) {
        items = arraylist;
        listener = callbackHolder;
        activity = a;
        this.showMenu = showMenu;
    }

    @Override
    public final int getItemCount() {
        // Counts every item, including those with an unknown model type, since those still get a
        // row.
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The view types here and the branch numbers in onBindViewHolder are two separate mappings
        // of the same string. For "album", this returns 4, onCreateViewHolder builds an
        // AlbumViewHolder, and onBindViewHolder picks branch 3, which casts to AlbumViewHolder.
        // Changing one mapping without the other breaks that cast.
        SearchGroup searchgroup = (SearchGroup)items.get(position);
        String s = searchgroup.getModelType();
        // A string switch compares with equals and throws NullPointerException when getModelType()
        // returns null.
        switch(s) {
            case "social_profile":
                return 6;
            case "collection_category":
                return 5;
            case "collection":
                return 2;
            case "artist":
                return 3;
            case "user_collection":
                return 9;
            case "album":
                return 4;
            case "track":
                return 1;
            default:
                // Type 0 gets a plain title row in onCreateViewHolder, and only its menu button
                // is bound.
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        // Every holder that onCreateViewHolder returns extends MediaViewHolder, so this cast holds
        // for each view type it creates.
        SearchGroup object = (SearchGroup)items.get(position);
        MediaViewHolder holder = (MediaViewHolder) itemViewHolder;
        if(showMenu)
        {
            // 0 is View.VISIBLE; 8 is View.GONE, which also removes the button from layout.
            holder.menuButton.setVisibility(0);
        } else
        {
            holder.menuButton.setVisibility(8);
        }
        // The listener is set even when the button is hidden. It is rebuilt on each bind, so the
        // position it holds matches the row this holder now shows.
        holder.menuButton.setOnClickListener(new SearchRemoveClickListener(this,  position));
        String modelType = object.getModelType();
        // j renumbers the model type to choose a binding branch. An unknown type gets -1, which no
        // case matches, so the method ends after the menu button.
        int j;
        switch(modelType) {
            case "social_profile":
                j = 6;
                break;
            case "collection_category":
                j = 5;
                break;
            case "collection":
                j = 4;
                break;
            case "album":
                j = 3;
                break;
            case "track":
                j = 2;
                break;
            case "user_collection":
                j = 1;
                break;
            case "artist":
                j = 0;
                break;
            default:
                j = -1;
                break;
        }
        switch(j) {
            case 0: {
                // Artist branch: the title falls back to "UnKnown" when the name is null, while
                // the subtitle is only passed to setDanaTypeface with the model type title.
                ArtistViewHolder artistViewHolder = (ArtistViewHolder) itemViewHolder;
                Artist artist = object.getArtist();
                TextView textView = artistViewHolder.title;
                if (artist.getName() == null) {
                    String unknown = "UnKnown";
                    textView.setText(unknown);
                } else {
                    textView.setText(artist.getName());
                }
                TextView typeLabel = artistViewHolder.typeLabel;
                typeLabel.setText(object.getModelTypeTitle());
                ImageView typeIcon = artistViewHolder.typeIcon;
                int resId = 2131231500;
                typeIcon.setImageResource(resId);
                // setDanaTypeface gets the raw name, so it receives null whenever the title shows
                // the fallback.
                AppUtils.setDanaTypeface(artistViewHolder.title, artist.getName());
                AppUtils.setDanaTypeface(artistViewHolder.subtitle, object.getModelTypeTitle());
                GlideImageLoader.loadImage(activity, artist.getImage(), artistViewHolder.image, null);
                // A new listener is made on each bind, holding this adapter and this artist, so a
                // recycled row acts on the item it now shows.
                artistViewHolder.itemView.setOnClickListener(new ArtistClickListener(this, artist));
                // The artist card is sized with sizeRoundCard, while the track, album, collection,
                // category and user collection rows use sizeSquare.
                UiHelpers.sizeRoundCard(artistViewHolder.card, 5.6F);
                return;
            }
            case 1: {
                // User collection branch: the title, type label and icon are set, and the subtitle
                // is only passed to setDanaTypeface.
                UserCollectionViewHolder2 p2 = (UserCollectionViewHolder2) itemViewHolder;
                UserCollection userCollection = object.getUserCollection();
                p2.title.setText(userCollection.getTitle());
                p2.typeLabel.setText(object.getModelTypeTitle());
                p2.typeIcon.setImageResource(2131231509);
                AppUtils.setDanaTypeface(p2.title, userCollection.getTitle());
                AppUtils.setDanaTypeface(p2.subtitle, object.getModelTypeTitle());
                GlideImageLoader.loadImage(activity, userCollection.getImage(), p2.image, null);
                p2.itemView.setOnClickListener(new UserCollectionClickListener(this, userCollection));
                UiHelpers.sizeSquare(p2.card, 5.6F);
                return;
            }

            case 2: {
                TrackViewHolder trackViewHolder = (TrackViewHolder) itemViewHolder;
                // Track branch: the artist names are joined once and used for both the subtitle
                // text and its typeface.
                Track track = object.getTrack();
                GlideImageLoader.loadImage(activity, track.getImage(), trackViewHolder.image, null);
                String artistName = AppUtils.joinArtistNames(track.getArtists());
                trackViewHolder.subtitle.setText(artistName);
                // Track and album type labels end in " - ", while the other types show the bare
                // type title.
                trackViewHolder.typeLabel.setText(object.getModelTypeTitle() + " - ");
                trackViewHolder.typeIcon.setImageResource(2131231507);
                trackViewHolder.title.getText().toString();
                if (track.getTitle() == null) {
                    trackViewHolder.title.setText("UnKnown");
                } else {
                    trackViewHolder.title.setText(track.getTitle());
                }
                AppUtils.setDanaTypeface(trackViewHolder.title, track.getTitle());
                AppUtils.setDanaTypeface(trackViewHolder.subtitle, artistName);
                trackViewHolder.itemView.setOnClickListener(new TrackClickListener(this, track));
                UiHelpers.sizeSquare(trackViewHolder.card, 5.6F);
                return;
            }

            case 3: {
                // Album branch: the artist names are joined twice, once for the subtitle text and
                // again for the typeface call.
                AlbumViewHolder albumViewHolder = (AlbumViewHolder) itemViewHolder;
                Album album = object.getAlbum();
                TextView albumTitle = albumViewHolder.title;
                albumTitle.setText(album.getTitle());
                TextView albumSubtitle = albumViewHolder.subtitle;
                String joinedArtists = AppUtils.joinArtistNames(album.getArtists());
                albumSubtitle.setText(joinedArtists);
                TextView typeLabel = albumViewHolder.typeLabel;
                String modelTitle = object.getModelTypeTitle();
                typeLabel.setText(modelTitle + " - ");
                albumViewHolder.typeIcon.setImageResource(2131231499);
                GlideImageLoader.loadImage(activity, album.getImageUrl(), albumViewHolder.image, null);
                AppUtils.setDanaTypeface(albumViewHolder.title, album.getTitle());
                AppUtils.setDanaTypeface(albumSubtitle, AppUtils.joinArtistNames(album.getArtists()));
                albumViewHolder.itemView.setOnClickListener(new AlbumClickListener(this, album));
                // Album rows size the card and both side frames with 6.0, where the other square
                // rows use 5.6.
                UiHelpers.sizeSquare(albumViewHolder.card, 6.0F);
                UiHelpers.sizeSquare(albumViewHolder.leftFrame, 6.0F);
                UiHelpers.sizeSquare(albumViewHolder.rightFrame, 6.0F);
                return;
            }
            case 4: {
                // The collection and collection category branches bind the same way: title, type
                // label, icon, subtitle typeface, image and a listener holding the bound object.
                CollectionViewHolder collectionViewHolder = (CollectionViewHolder) itemViewHolder;
                Collection collection = object.getCollection();
                collectionViewHolder.title.setText(collection.getTitle());
                collectionViewHolder.typeLabel.setText(object.getModelTypeTitle());
                collectionViewHolder.typeIcon.setImageResource(2131231504);
                AppUtils.setDanaTypeface(collectionViewHolder.title, collection.getTitle());
                AppUtils.setDanaTypeface(collectionViewHolder.subtitle, object.getModelTypeTitle());
                GlideImageLoader.loadImage(activity, collection.getImage(), collectionViewHolder.image, null);
                collectionViewHolder.itemView.setOnClickListener(new CollectionClickListener(this, collection));
                UiHelpers.sizeSquare(collectionViewHolder.card, 5.6F);
                return;
            }

            case 5: {
                CollectionCategoryViewHolder categoryViewHolder = (CollectionCategoryViewHolder) itemViewHolder;
                CollectionCategory collectionCategory = object.getCollectionCategory();
                String titleText = collectionCategory.getTitle();
                categoryViewHolder.title.setText(titleText);
                String modelTypeTitle = object.getModelTypeTitle();
                categoryViewHolder.typeLabel.setText(modelTypeTitle);
                categoryViewHolder.typeIcon.setImageResource(2131231503);
                AppUtils.setDanaTypeface(categoryViewHolder.title, collectionCategory.getTitle());
                AppUtils.setDanaTypeface(categoryViewHolder.subtitle, object.getModelTypeTitle());
                GlideImageLoader.loadImage(activity, collectionCategory.getImage(), categoryViewHolder.image, null);
                categoryViewHolder.itemView.setOnClickListener(new CollectionCategoryClickListener(this, collectionCategory));
                UiHelpers.sizeSquare(categoryViewHolder.card, 5.6F);
                return;
            }

            // Social profiles load no image and set no subtitle text. Instead, the row gets a
            // profile holder (follow button and avatar).
            case 6: {
                TitleViewHolder2 titleViewHolder2 = (TitleViewHolder2) itemViewHolder;
                SocialProfile socialProfile = object.getSocialProfile();
                String socialProfileName = socialProfile.getName();
                TextView title = titleViewHolder2.title;
                title.setText(socialProfileName);
                String modelTypeTitle = object.getModelTypeTitle();
                titleViewHolder2.typeLabel.setText(modelTypeTitle);
                TextView subtitle = titleViewHolder2.subtitle;
                int iconResId = 2131231506;
                titleViewHolder2.typeIcon.setImageResource(iconResId);
                AppUtils.setDanaTypeface(titleViewHolder2.title, socialProfile.getName());
                String typeTitle = object.getModelTypeTitle();
                AppUtils.setDanaTypeface(subtitle, typeTitle);
                View itemView = titleViewHolder2.itemView;
                // Tapping the row goes to SocialProfileClickListener with this profile; the
                // profile holder built below receives the same row view.
                itemView.setOnClickListener(new SocialProfileClickListener(this, socialProfile));
                View itemView2 = titleViewHolder2.itemView;
                // PayloadHolder gets this adapter and the profile, and is handed to the profile
                // holder together with the activity, the row view and false.
                PayloadHolder payloadHolder = new PayloadHolder(1, this, socialProfile);
                androidx.fragment.app.FragmentActivity activity = this.activity;
                float radius = 5.6F;
                // A new profile holder is created and attached on every bind, including each time a
                // recycled row is bound again.
                new app.ui.SocialProfileViewHolder(activity, itemView2, socialProfile, false, payloadHolder).bind(radius);
                return;
            }

        }
    }

    /**
     * Each case builds its holder from a view made from the parent and a layout id. It then finds
     * the type's views by id and stores them in the holder's public fields. MediaViewHolder's
     * constructor has already found the menu button, type label and type icon.
     */
    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // Java matches a switch by value, so putting default first changes nothing. Types 7, 8
        // and any other value reach return null.
        switch(i) {
            default:
                break;

            case 1:
                TrackViewHolder trackViewHolder = new TrackViewHolder(J_2.g(viewgroup, 2131558488, viewgroup, false));
                trackViewHolder.image = (ImageView)trackViewHolder.itemView.findViewById(2131362538);
                trackViewHolder.title = (TextView)trackViewHolder.itemView.findViewById(2131363656);
                trackViewHolder.subtitle = (TextView)trackViewHolder.itemView.findViewById(2131363655);
                trackViewHolder.card = (CardView)trackViewHolder.itemView.findViewById(2131362003);
                return trackViewHolder;

            case 2:
                // View type 2 is the collection row, not the track row; these numbers follow
                // getItemViewType.
                CollectionViewHolder collectionViewHolder = new CollectionViewHolder(J_2.g(viewgroup, 2131558486, viewgroup, false));
                collectionViewHolder.image = (ImageView)collectionViewHolder.itemView.findViewById(2131362431);
                collectionViewHolder.title = (TextView)collectionViewHolder.itemView.findViewById(2131363402);
                collectionViewHolder.subtitle = (TextView)collectionViewHolder.itemView.findViewById(2131363401);
                collectionViewHolder.card = (CardView)collectionViewHolder.itemView.findViewById(2131361963);
                return collectionViewHolder;

            case 3:
                // View type 3 builds the artist holder, which onBindViewHolder fills in branch 0.
                ArtistViewHolder artistViewHolder = new ArtistViewHolder(J_2.g(viewgroup, 2131558483, viewgroup, false));
                artistViewHolder.image = (ImageView)artistViewHolder.itemView.findViewById(2131362409);
                artistViewHolder.title = (TextView)artistViewHolder.itemView.findViewById(2131363379);
                artistViewHolder.subtitle = (TextView)artistViewHolder.itemView.findViewById(2131363378);
                artistViewHolder.card = (CardView)artistViewHolder.itemView.findViewById(2131361956);
                return artistViewHolder;

            case 4:
                // Only the album layout also has the two side frames, which onBindViewHolder sizes
                // together with the card.
                AlbumViewHolder albumViewHolder = new AlbumViewHolder(J_2.g(viewgroup, 2131558482, viewgroup, false));
                albumViewHolder.image = (ImageView)albumViewHolder.itemView.findViewById(2131362402);
                albumViewHolder.title = (TextView)albumViewHolder.itemView.findViewById(2131363366);
                albumViewHolder.subtitle = (TextView)albumViewHolder.itemView.findViewById(2131363365);
                albumViewHolder.card = (CardView)albumViewHolder.itemView.findViewById(2131361954);
                albumViewHolder.leftFrame = (FrameLayout)albumViewHolder.itemView.findViewById(2131362242);
                albumViewHolder.rightFrame = (FrameLayout)albumViewHolder.itemView.findViewById(2131362243);
                return albumViewHolder;

            case 5:
                CollectionCategoryViewHolder collectionCategoryViewHolder = new CollectionCategoryViewHolder(J_2.g(viewgroup, 2131558485, viewgroup, false));
                collectionCategoryViewHolder.subtitle = (TextView)collectionCategoryViewHolder.itemView.findViewById(2131363399);
                collectionCategoryViewHolder.title = (TextView)collectionCategoryViewHolder.itemView.findViewById(2131363400);
                collectionCategoryViewHolder.image = (ImageView)collectionCategoryViewHolder.itemView.findViewById(2131362429);
                collectionCategoryViewHolder.card = (CardView)collectionCategoryViewHolder.itemView.findViewById(2131361964);
                return collectionCategoryViewHolder;

            // Unknown types (0) and social profiles (6) share the title layout, which has no image
            // or card field. Social profile rows rely on the profile holder made in
            // onBindViewHolder for the rest.
            case 0:
            case 6:
                TitleViewHolder2 titleViewHolder2 = new TitleViewHolder2(J_2.g(viewgroup, 2131558487, viewgroup, false));
                titleViewHolder2.subtitle = (TextView)titleViewHolder2.itemView.findViewById(2131363607);
                titleViewHolder2.title = (TextView)titleViewHolder2.itemView.findViewById(2131363608);
                return titleViewHolder2;

            case 9:
                // User collection rows look up the image and card with the same ids as the
                // collection case, but in their own layout.
                UserCollectionViewHolder2 userCollectionViewHolder2 = new UserCollectionViewHolder2(J_2.g(viewgroup, 2131558490, viewgroup, false));
                userCollectionViewHolder2.image = (ImageView)userCollectionViewHolder2.itemView.findViewById(2131362431);
                userCollectionViewHolder2.title = (TextView)userCollectionViewHolder2.itemView.findViewById(2131363671);
                userCollectionViewHolder2.subtitle = (TextView)userCollectionViewHolder2.itemView.findViewById(2131363670);
                userCollectionViewHolder2.card = (CardView)userCollectionViewHolder2.itemView.findViewById(2131361963);
                return userCollectionViewHolder2;
        }
        return null;
    }


}
