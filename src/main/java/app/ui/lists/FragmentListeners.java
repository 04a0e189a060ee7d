/*
 * Implements four listener interfaces on one object. Each meaningful event is delegated to the
 * ContentFragment behind an ElementAdapter, so an adapter needs only this instance to serve
 * collection, category and brilavio rows. Several callbacks are empty and have no effect when
 * invoked.
 */
package app.ui.lists;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.fragments.ContentFragment;
import app.player.AboutUsLoader;
import app.ui.adapter.BrilavioActionListener;
import app.ui.adapter.BrilavioViewHolder;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.UserCollection;

/**
 * Passes collection, category and brilavio callbacks from an ElementAdapter to its host. host.kind
 * must be a ContentFragment for each forwarded call.
 */
public final class FragmentListeners implements CollectionClickCallback, UserCollectionCallback, BrilavioActionListener, CategorySelectListener {
    /**
     * host.kind and host.fragment are read at call time, so each call uses the adapter's current
     * values.
     */
    public final ElementAdapter host;

    public FragmentListeners(ElementAdapter elementAdapter) {
        this.host = elementAdapter;
    }

    @Override
    public void followCollection(UserCollection userCollection, int position) {
        ((ContentFragment) this.host.kind).followCollection(userCollection, position);
    }

    @Override
    public void onCategorySelected(CollectionCategory collectionCategory) {
        ((ContentFragment) this.host.kind).openCategory(collectionCategory);
    }

    @Override
    public void onCollectionClick(Collection collection) {
        ((ContentFragment) this.host.kind).openCollection(collection);
    }

    @Override
    public void onDownvote(BrilavioViewHolder brilavioViewHolder, Brilavio brilavio) {
        ((ContentFragment) this.host.kind).onDownvote(brilavioViewHolder, brilavio);
    }

    @Override
    public void onFavorite(int position, ArrayList list) {
        // Unlike the other callbacks, this goes through host.fragment rather than host.kind; it
        // wraps the list with AboutUsLoader.wrapTracks and also passes the position, the label
        // "getMeloposts" and true.
        com.bumptech.glide.d.Q0(this.host.fragment, AboutUsLoader.wrapTracks(list), position, null, "getMeloposts", true);
    }

    /**
     * Empty: item changes here, like shares, selection changes, collection menus and unfollows
     * below, are ignored.
     */
    @Override
    public void onItemsChanged(int position, ArrayList list) {
    }

    /**
     * onPlay opens the brilavio's social profile rather than anything else.
     */
    @Override
    public void onPlay(Brilavio brilavio) {
        ((ContentFragment) this.host.kind).openSocialProfile(brilavio.getSocialProfile());
    }

    /**
     * Only casts host.kind to Fragment and calls getClass, so its one possible effect is an
     * exception when kind is null or not a Fragment.
     */
    @Override
    public void onReport(Brilavio brilavio) {
        ((Fragment) this.host.kind).getClass();
    }

    @Override
    public void onShare(Brilavio brilavio) {
    }

    @Override
    public void onUpvote(BrilavioViewHolder brilavioViewHolder, Brilavio brilavio) {
        ((ContentFragment) this.host.kind).onUpvote(brilavioViewHolder, brilavio);
    }

    @Override
    public void setSelectedState(Brilavio brilavio, int position, boolean selected) {
    }

    @Override
    public void showCollectionMenu(UserCollection userCollection, int position) {
    }

    /**
     * Reaches the same openSocialProfile as onPlay but takes the profile directly.
     */
    @Override
    public void showSocialProfile(SocialProfile socialProfile) {
        ((ContentFragment) this.host.kind).openSocialProfile(socialProfile);
    }

    @Override
    public void unfollowCollection(UserCollection userCollection) {
    }
}
