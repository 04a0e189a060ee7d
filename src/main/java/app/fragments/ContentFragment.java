package app.fragments;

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
 * A fragment that shows page elements through an ElementAdapter and opens what its rows are
 * tapped on. The adapter's listeners reach it through the adapter's kind or host fragment.
 */
public interface ContentFragment {
    void openAction(Action action);

    void openAlbum(Album album);

    void openArtist(Artist artist);

    void openBanner(Banner banner);

    void openCategory(CollectionCategory category);

    void openCollection(Collection collection);

    void followCollection(UserCollection collection, int position);

    void openSocialProfile(SocialProfile profile);

    void openUserActivity(UserActivity userActivity);

    void onItemClick(int position, ArrayList list);

    void onUpvote(BrilavioViewHolder holder, Brilavio brilavio);

    void onDownvote(BrilavioViewHolder holder, Brilavio brilavio);

    void showTracks(ArrayList list, int position, ContextRepositoryFactory factory);
}
