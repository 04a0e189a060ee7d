/*
 * Builds a page of server-defined elements and sends taps on them to navigation, actions or
 * playback. onViewCreated sets up a separate section list and an ElementAdapter over the
 * fragment's items list, then calls loadCollections. loadCollections draws any cached response at
 * once through applyElements, shows a shimmer only while nothing is drawn, and sends the request.
 * The ContentFragment callbacks each turn one tapped item into a FragmentNavigator, AppUtils or
 * player call. They rely on the fragmentManager and activity that onViewCreated sets.
 */
package app.collection;

import app.ui.ProfileViewBinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.dialogs.UserPreferences;

import listeners.ContentFragment;

import app.adapter.HomeSectionAdapter;
import app.callbacks.AppUtils;
import app.screens.ResponseCallback;
import app.database.ContextRepositoryFactory;
import app.ui.lists.ElementAdapter;
import app.ui.adapter.BrilavioViewHolder;
import app.ui2.FragmentNav;
import concurrent.DelegatingListener;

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

import retrofit2.Call;

import app.ui.FragmentNavigator;

public class HomeFragment extends Fragment implements ContentFragment {

    public SwipeRefreshLayout swipeRefresh;
    public FragmentManager fragmentManager;
    public View rootView;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView recyclerView;
    public final ArrayList items = new ArrayList<>();
    public ElementAdapter adapter;
    public FragmentActivity activity;

    /**
     * Raised when a load starts and lowered here only on a cache hit. It decides whether the
     * shimmer shows.
     */
    public boolean loading = false;

    public UserPreferences preferenceStore;

    public HomeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new binder is built on each resume instead of being kept in a field.
        ProfileViewBinder headerBinder = new ProfileViewBinder(this);
        String title = AppUtils.getLocalizedString(R.string.home);
        headerBinder.bind(title, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();


        recyclerView = view.findViewById(R.id.recyclerViewLibrary);

        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        shimmerLayout = view.findViewById(R.id.shimmerLayout);

        // The raw resource id is used as it stands. This second list gets its own
        // HomeSectionAdapter and a plain vertical LinearLayoutManager, apart from the main list.
        RecyclerView banners = view.findViewById(2131363049);
        HomeSectionAdapter sectionAdapter = new HomeSectionAdapter(activity, 5, 1);

        banners.setLayoutManager(new LinearLayoutManager(banners.getContext(), RecyclerView.VERTICAL, false));
        banners.setAdapter(sectionAdapter);

        preferenceStore = new UserPreferences();

        // Every navigation callback below pushes through this child manager of the host fragment,
        // not through this fragment's own manager.
        fragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();

        // The adapter shares items by reference and is given this fragment, the ContentFragment
        // implementation below.
        adapter = new ElementAdapter(this.fragmentManager, this.items, activity,this);

        J_2.r(this.recyclerView,RecyclerView.VERTICAL);

        this.recyclerView.setAdapter(adapter);

        // The first load runs before the refresh listener is attached.
        loadCollections();

        swipeRefresh.setOnRefreshListener(new DelegatingListener(this, 16));

    }

    public final void loadCollections() {
        // Raised before the cache check, and only a hit lowers it. For example, a start with no
        // cache keeps it true and shows the shimmer.
        loading = true;

        Call<ApiResponse<GetElementsResponse>> call = elementsCall();

        // Show the cached response first, if there is one
        String key = J_2.p(call);
        if (key != null) {
            Object cached = J_2.k(GetElementsResponse.class, key);
            if (cached != null) {
                loading = false;
                applyElements(this,(GetElementsResponse) cached);
            }
        }

        // Only an empty page gets the shimmer, so a page drawn from the cache is not covered by
        // it.
        if (loading) {
            AppUtils.showShimmer(rootView, shimmerLayout);
        }

        // Sent after a cache hit too, not only on a miss.
        AppUtils.enqueueIfOnline(call, new ResponseCallback(this,16), this.activity);
    }


    /** The page's elements request: the collections page here, the home page on the home tab. */
    public Call<ApiResponse<GetElementsResponse>> elementsCall() {
        // loadCollections gets its Call only through this method, so overriding it changes both
        // the request used for the cache lookup and the request sent.
        return ApiClient.getApiService().getCollectionsPageElements();
    }

    public static void applyElements(HomeFragment fragment, GetElementsResponse response) {
        // The list is replaced, not merged; for example, 12 old elements followed by 8 new ones
        // leave 8.
        fragment.items.clear();
        fragment.items.addAll(response.getElements());
        // The adapter's shared reels list (ElementAdapter.data) gathers every reels row's reels; while
        // it is empty the reels rows show their shimmer.
        ArrayList reels = (ArrayList) fragment.adapter.data;
        // Cleared before the loop so reels from an earlier response don't pile up. Rows are
        // visited in response order, so the first reels row's reels come first.
        reels.clear();
        for (Object item : response.getElements()) {
            net.welretro.android.struct.Element element = (net.welretro.android.struct.Element) item;
            // With the constant first, a null view type just fails the match.
            if ("horizontal_reels".equals(element.getElementViewType())) {
                reels.addAll(element.getReels(element.getElementData()));
            }
        }
        // One refresh after both lists are rebuilt.
        fragment.adapter.refresh();
    }

    @Override
    public void onBannerClick(Banner banner) {
        AppUtils.openAction(this.activity, banner.getAction(), "MAIN_COLLECTION_PAGE_BANNER", null);
    }

    @Override
    public void onReelClick(int position, ArrayList reels) {
        // position indexes the reels list the caller passes in, not the adapter's items.
        Reel reel = (Reel) reels.get(position);

        int id = reel.getId();

        com.bumptech.glide.d.R0(activity, reels, id, "home", 0, null);
    }

    @Override
    public void onSeeAllClick(Action action) {
        AppUtils.openAction(this.activity, action, "MAIN_COLLECTION_SEE_ALL", null);
    }

    @Override
    public void onCollectionClick(UserCollection userCollection, int position) {
        FragmentNavigator.openUserCollection(fragmentManager, userCollection.getId(), userCollection.getSocialProfile().getToken(), position, null);
    }

    @Override
    public void onCollectionOpen(Collection collection) {

        // The early return happens only when all three hold. For example, the same premium
        // collection opens normally for a non-premium user whose isForeign is false.
        if(collection.isPremium() && !preferenceStore.isPremium() && preferenceStore.isForeign()) {
            com.bumptech.glide.d.O0(this.activity, null, "COLLECTION_OPENING", null);

            return;
        }

        FragmentNavigator.openCollection(fragmentManager, collection);
    }

    @Override
    public void onAlbumClick(Album album) {
        FragmentNavigator.openAlbum(fragmentManager, album);
    }

    @Override
    public void onArtistClick(Artist artist) {
        FragmentNavigator.openArtist(fragmentManager, artist);
    }

    @Override
    public void onCategoryClick(CollectionCategory category) {
        // The two branches differ only in the boolean, which equals isHasChild.
        if (category.isHasChild()) {
            FragmentNavigator.openCategory(fragmentManager, category, true);
        } else {
            FragmentNavigator.openCategory(fragmentManager, category, false);
        }
    }

    @Override
    public void onProfileClick(SocialProfile socialProfile) {
        FragmentNavigator.openProfile(this.fragmentManager, socialProfile.getToken());
    }

    @Override
    public void onListEvent(ArrayList list, int position, ContextRepositoryFactory contextRepositoryFactory) {
        // A track row's tap: the element's tracks play from the row; its meta (url, language, type) names where
        // the player's queue fetches more, and without it the queue is the element's tracks alone.
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        // The factory's providers are read as strings: contextProvider as the url,
        // databaseProvider as the language and cacheProvider as the type.
        String url = contextRepositoryFactory != null ? (String) contextRepositoryFactory.contextProvider : null;
        if (url != null) {
            // The offset is the count of tracks already in the list; for example, 20 tracks give
            // "20".
            params.put("offset", String.valueOf(list.size()));
            params.put("language", (String) contextRepositoryFactory.databaseProvider);
            params.put("type", (String) contextRepositoryFactory.cacheProvider);
        }
        // The fifth argument is true exactly when a url was found.
        new app.player.AboutUsLoader(activity).play(list, position, params, url, url != null, true, false, false);

    }

    /**
     * Brilavio and activity taps are accepted and ignored on this page.
     */
    @Override
    public void onBrilavioClick(BrilavioViewHolder brilavioViewHolder, Brilavio brilavio) {

    }

    @Override
    public void onBrilavioMenuClick(BrilavioViewHolder brilavioViewHolder, Brilavio brilavio) {

    }

    @Override
    public void onActivityClick(UserActivity userActivity) {

    }
}
