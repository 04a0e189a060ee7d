/*
 * Shows the user-collections page: a list of mixed elements filled from one API call. A cached
 * response is shown first when one exists; otherwise a shimmer placeholder is shown. onViewCreated
 * wires the views and the ElementAdapter over the collections list, then enqueues the page request
 * when online. applyResponse swaps a response's elements into the list. The ContentFragment
 * callbacks turn element taps into navigation through the host fragment's child manager, or into
 * action opens tagged with this screen's source labels.
 */
package app.screens;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.Album;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.GetElementsResponse;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.Reel;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.UserActivity;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.struct.entities.Banner;
import net.welretro.android.webservice.ApiClient;

import app.adapter.HomeSectionAdapter;
import app.callbacks.AppUtils;
import app.database.ContextRepositoryFactory;
import app.fragments.ContentFragment;
import app.ui.FragmentNavigator;
import app.dialogs.UserPreferences;
import app.ui.adapter.BrilavioViewHolder;
import app.ui.lists.ElementAdapter;
import app.ui2.FragmentNav;

import retrofit2.Call;

public class UserCollectionsFragment extends Fragment implements ContentFragment {
    public androidx.fragment.app.FragmentActivity activity;
    public androidx.fragment.app.FragmentManager childFragmentManager;
    public View rootView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ShimmerFrameLayout shimmerLayout;
    public CardView cardView;
    public ImageView logoView;
    public ElementAdapter collectionsAdapter;
    public RecyclerView recyclerView;
    public UserPreferences premiumChecker;
    /**
     * The adapter is given this same list object, so any change to it must be followed by a notify
     * call, as in applyResponse.
     */
    public final ArrayList collections = new ArrayList();
    // Stays true while the shimmer is needed; cleared once a cached response is shown
    public boolean hasCachedData = false;

    @Override
    public final void openCategory(CollectionCategory category) {
        FragmentNavigator.openCategory(childFragmentManager, category, category.isHasChild());
    }

    @Override
    public final void onDownvote(BrilavioViewHolder holder, Brilavio brilavio) {
    }

    @Override
    public final void openArtist(Artist artist) {
        FragmentNavigator.openArtist(childFragmentManager, artist);
    }

    @Override
    public final void openAction(Action action) {
        AppUtils.openAction(activity, action, "ROOT_USER_COLLECTIONS_SEE_ALL", null);
    }

    @Override
    public final void openUserActivity(UserActivity userActivity) {
    }

    @Override
    public final void showTracks(ArrayList list, int i, ContextRepositoryFactory factory) {
    }

    @Override
    public final void onItemClick(int i, ArrayList reels) {
        // The whole reel list is passed along with the id of the reel at index i. An index outside
        // the list throws IndexOutOfBoundsException.
        com.bumptech.glide.d.R0(this.activity, reels, ((Reel) reels.get(i)).getId(), "general", 0, null);
    }

    @Override
    public final void openAlbum(Album album) {
        FragmentNavigator.openAlbum(childFragmentManager, album);
    }

    @Override
    public final void onUpvote(BrilavioViewHolder holder, Brilavio brilavio) {
    }

    @Override
    public final void openBanner(Banner banner) {
        AppUtils.openAction(activity, banner.getAction(), "ROOT_USER_COLLECTIONS_BANNER", null);
    }

    @Override
    public final void openSocialProfile(SocialProfile profile) {
        FragmentNavigator.openProfile(childFragmentManager, profile.getToken());
    }

    @Override
    public final void openCollection(Collection collection) {
        // The first branch needs all three conditions. For example, a premium collection opened by
        // a non-premium user whose isForeign is false still opens normally.
        if (collection.isPremium() && !premiumChecker.isPremium() && premiumChecker.isForeign()) {
            com.bumptech.glide.d.O0(this.activity, null, "COLLECTION_OPENING", null);
        } else {
            FragmentNavigator.openCollection(childFragmentManager, collection);
        }
    }

    @Override
    public final void followCollection(UserCollection collection, int i) {
        // The collection must have a non-null social profile, since its token is read here.
        FragmentNavigator.openUserCollection(childFragmentManager, collection.getId(), collection.getSocialProfile().getToken(), i, null);
    }

    // Replaces the shown elements with those of the response
    public static void applyResponse(UserCollectionsFragment fragment, GetElementsResponse getElementsResponse) {
        // The list is cleared first, so it mirrors exactly one response. A response with no
        // elements empties the screen.
        fragment.collections.clear();
        fragment.collections.addAll(getElementsResponse.getElements());
        // A full data-set change is signalled because any number of items may have been replaced.
        fragment.collectionsAdapter.notifyDataSetChanged();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.rootView = inflater.inflate(R.layout.fragment_user_collections, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        this.premiumChecker = new UserPreferences();
        // Navigation from the element callbacks goes through the host fragment's child manager,
        // not this fragment's own.
        this.childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
        this.shimmerLayout = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmer_sections);
        this.swipeRefreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.my_collection_swipe);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.collection_list);
        this.logoView = (ImageView) this.rootView.findViewById(R.id.logo_background);
        this.cardView = (CardView) this.rootView.findViewById(R.id.cardView);
        // This placeholder list is shown inside the shimmer while no elements are on screen.
        RecyclerView rv = (RecyclerView) view.findViewById(2131363049);
        rv.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
        rv.setAdapter(new HomeSectionAdapter(this.activity, 5, 2));
        this.collectionsAdapter = new ElementAdapter(this.childFragmentManager, this.collections, this.activity, this);
        androidx.datastore.preferences.protobuf.J_2.r(this.recyclerView, 1);
        this.recyclerView.setAdapter(this.collectionsAdapter);
        // The flag is set before the cache lookup. A null from either lookup step below leaves it
        // true and the shimmer on.
        this.hasCachedData = true;
        Call<ApiResponse<GetElementsResponse>> call = ApiClient.getApiService().getUserCollectionsPageElements();
        String key = androidx.datastore.preferences.protobuf.J_2.p(call);
        if (key != null) {
            Object cachedResponse = androidx.datastore.preferences.protobuf.J_2.k(GetElementsResponse.class, key);
            if (cachedResponse != null) {
                this.hasCachedData = false;
                // Cached elements go on screen before the network request is enqueued, so the page
                // is filled at once.
                applyResponse(this, (GetElementsResponse) cachedResponse);
            }
        }
        if (this.hasCachedData) {
            AppUtils.showShimmer(this.rootView, this.shimmerLayout);
        }
        // The request is enqueued whether or not cached data was shown, using the same call object
        // the cache lookup started from.
        AppUtils.enqueueIfOnline(call, new ResponseCallback(this, 6), this.activity);
        this.swipeRefreshLayout.setOnRefreshListener(new CollectionsViewModelHolder(this, 5));
        io.sentry.config.UiHelpers.sizeHeight(this.logoView, 1.09f);
        this.cardView.setCardBackgroundColor(AppUtils.getColorRes(R.color.white));
        BaseBundle arguments = getArguments();
        // The toolbar title comes from the "toolbarTitle" argument, or is null when the fragment
        // has no arguments.
        AppUtils.bindRecordHeader(this.activity, this.rootView, arguments != null ? arguments.getString("toolbarTitle") : null);
    }
}
