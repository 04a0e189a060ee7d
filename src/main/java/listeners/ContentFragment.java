/*
 * Adapts the element adapter's callback names to the home page's own handler names. Each of the
 * thirteen overrides forwards its arguments unchanged, in the same order, to exactly one of the
 * thirteen abstract on… methods. No two overrides share a target. Nothing is stored, so the calls
 * need no order.
 */
package listeners;

import java.util.ArrayList;

import app.database.ContextRepositoryFactory;
import app.ui.adapter.BrilavioViewHolder;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.UserActivity;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.struct.entities.Banner;

/**
 * The collections home page's element callbacks, under the names it writes them. The element
 * adapter calls app.fragments.ContentFragment's names, which lead here.
 */
public interface ContentFragment extends app.fragments.ContentFragment {

    void onBannerClick(Banner banner);

    void onReelClick(int position, ArrayList reels);

    void onSeeAllClick(Action action);

    void onCollectionClick(UserCollection userCollection, int position);

    void onCollectionOpen(Collection collection);

    void onAlbumClick(Album album);

    void onArtistClick(Artist artist);

    void onCategoryClick(CollectionCategory category);

    void onProfileClick(SocialProfile socialProfile);

    void onListEvent(ArrayList list, int position, ContextRepositoryFactory factory);

    void onBrilavioClick(BrilavioViewHolder holder, Brilavio brilavio);

    void onBrilavioMenuClick(BrilavioViewHolder holder, Brilavio brilavio);

    void onActivityClick(UserActivity userActivity);

    /**
     * The adapter's generic action opening reaches onSeeAllClick, so that handler must cope with
     * any Action passed here, not only see-all links.
     */
    @Override
    default void openAction(Action action) {
        onSeeAllClick(action);
    }

    @Override
    default void openAlbum(Album album) {
        onAlbumClick(album);
    }

    @Override
    default void openArtist(Artist artist) {
        onArtistClick(artist);
    }

    @Override
    default void openBanner(Banner banner) {
        onBannerClick(banner);
    }

    @Override
    default void openCategory(CollectionCategory category) {
        onCategoryClick(category);
    }

    @Override
    default void openCollection(Collection collection) {
        onCollectionOpen(collection);
    }

    /**
     * Following a UserCollection reaches onCollectionClick with the same position. A plain
     * Collection goes to onCollectionOpen instead, through openCollection.
     */
    @Override
    default void followCollection(UserCollection collection, int position) {
        onCollectionClick(collection, position);
    }

    @Override
    default void openSocialProfile(SocialProfile profile) {
        onProfileClick(profile);
    }

    @Override
    default void openUserActivity(UserActivity userActivity) {
        onActivityClick(userActivity);
    }

    /**
     * onItemClick hands its position and list to onReelClick, so an implementation of onReelClick
     * sees every item click the adapter reports.
     */
    @Override
    default void onItemClick(int position, ArrayList list) {
        onReelClick(position, list);
    }

    /**
     * An upvote reaches onBrilavioClick with the same holder and item.
     */
    @Override
    default void onUpvote(BrilavioViewHolder holder, Brilavio brilavio) {
        onBrilavioClick(holder, brilavio);
    }

    /**
     * A downvote reaches onBrilavioMenuClick, not a vote handler, so the menu handler receives
     * downvotes.
     */
    @Override
    default void onDownvote(BrilavioViewHolder holder, Brilavio brilavio) {
        onBrilavioMenuClick(holder, brilavio);
    }

    /**
     * The list, position and repository factory pass to onListEvent untouched.
     */
    @Override
    default void showTracks(ArrayList list, int position, ContextRepositoryFactory factory) {
        onListEvent(list, position, factory);
    }
}
