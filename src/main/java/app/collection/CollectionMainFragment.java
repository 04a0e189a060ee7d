/*
 * Builds the playlists home screen from four lists: a horizontal main strip, two two-column
 * category grids and a vertical list of sections. onViewCreated wires each list to an adapter and
 * a click handler, renders any cached copy of the collection-home response, then calls loadHome to
 * fetch it from the network. applyHomeData fills the lists from either source, and stopLoading
 * clears the loading flag, the refresh spinner and the three shimmers on either outcome.
 * Pull-to-refresh calls loadHome again. Foreign users get neither the global section nor the
 * special container.
 */
package app.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.CategoryItem;
import net.welretro.android.struct.CollectionSection;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.LanguageGroups;

import app.ui.adapters.CollectionAdapter;
import app.ui.adapters.CollectionCategoryAdapter2;
import app.ui.adapters.PlaylistsSectionAdapter;
import app.loaders.FileCache;
import app.dialogs.UserPreferences;
import retrofit2.Call;
import retrofit2.Response;
import network.ApiCallback;
import network.ApiClient;
import network.ApiResponse;
import app.shimmer.CategoryShimmerAdapter;
import app.shimmer.CollectionShimmerAdapter;
import app.ui.FragmentNavigator;
import utils.AppUtils;

public class CollectionMainFragment extends Fragment implements View.OnClickListener {
    public View rootView;

    public TextView specialTitle;
    public TextView specialDescription;
    public ImageView menuImage;
    public FrameLayout specialContainer;

    public LinearLayout globalMusicsLayout;
    public LinearLayout seeSpecialLayout;

    public ShimmerFrameLayout collectionShimmer;
    public ShimmerFrameLayout iranianShimmer;
    public ShimmerFrameLayout globalShimmer;
    public RecyclerView iranianShimmerList;
    public RecyclerView globalShimmerList;

    public SwipeRefreshLayout refreshLayout;
    public UserPreferences navigator;
    public FragmentManager fragmentManager;

    public RecyclerView mainRecycler;
    public RecyclerView specialRecycler;
    public RecyclerView artistsRecycler;
    public RecyclerView sectionsRecycler;
    public CollectionAdapter mainAdapter;
    public CollectionCategoryAdapter2 specialAdapter;
    public CollectionCategoryAdapter2 artistsAdapter;
    public PlaylistsSectionAdapter sectionsAdapter;


    /**
     * Set when the first home request starts and cleared by stopLoading; onViewCreated starts the
     * cache read and request only while it is false, but pull-to-refresh does not check it.
     */
    public boolean loading = false;
    /**
     * loadHome shows the three shimmers only while this is true; a parsed cached copy or a
     * pull-to-refresh sets it false.
     */
    public boolean firstLoad = false;

    /**
     * The fourth foreign category from the last applied response, opened by the see-more row;
     * stays null until a response has more than three foreign entries.
     */
    public CategoryItem specialCollection;

    /**
     * These lists are handed to the adapters in onViewCreated and afterwards only cleared and
     * refilled by applyHomeData, so the adapters keep working on the same instances.
     */
    public final ArrayList<CollectionSection> sections = new ArrayList<>();
    public final ArrayList<CategoryItem> specialCollections = new ArrayList<>();
    public final ArrayList<CategoryItem> artistCollections = new ArrayList<>();
    public final ArrayList<CollectionSummary> mainCollections = new ArrayList<>();

    public CollectionMainFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collection_main, container, false);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity();

        specialContainer = view.findViewById(R.id.frm_specialCollections);
        seeSpecialLayout = view.findViewById(R.id.lin_seeSpecialCollections);
        collectionShimmer = view.findViewById(R.id.shimmerFrameLayout);
        globalShimmer = view.findViewById(R.id.globalShimmerFrameLayout);
        iranianShimmer = view.findViewById(R.id.iranianShimmerFrameLayout);
        iranianShimmerList = view.findViewById(R.id.rec_iranianShimmer);
        globalShimmerList = view.findViewById(R.id.rec_globalShimmer);

        menuImage = view.findViewById(R.id.img_menu);
        specialTitle = view.findViewById(R.id.txt_special_title);
        specialDescription = view.findViewById(R.id.txt_special_description);
        LinearLayout specialLayout = view.findViewById(R.id.ll_special);
        mainRecycler = view.findViewById(R.id.rec_special);
        specialRecycler = view.findViewById(R.id.rec_global);
        artistsRecycler = view.findViewById(R.id.rec_iranian);
        refreshLayout = view.findViewById(R.id.swipeRefresh_collection);
        globalMusicsLayout = view.findViewById(R.id.ll_global_musics);
        sectionsRecycler = view.findViewById(R.id.rec_playlistSections);

        menuImage.setOnClickListener(this);
        seeSpecialLayout.setOnClickListener(this);

        navigator = new UserPreferences();
        // Navigation goes through the outermost parent fragment's child manager, so screens opened
        // from here are added to that container.
        Fragment parent = app.dialogs.FragmentNavigator.getOuterParentFragment(this);
        fragmentManager = parent.getChildFragmentManager();

        AppUtils.setupToolbar(getActivity(), view, MyApplication.appContext.getString(R.string.playlists), 0, false);

        RecyclerView shimmer;
        shimmer = view.findViewById(R.id.rec_shimmer);
        // The horizontal shimmer strip stands in for the main list and is built with the same 200
        // argument as the main CollectionAdapter.
        CollectionShimmerAdapter shimmerAdapter = new CollectionShimmerAdapter(200);
        shimmer.setLayoutManager(new LinearLayoutManager(shimmer.getContext(), LinearLayoutManager.HORIZONTAL, false));
        shimmer.setAdapter(shimmerAdapter);

        shimmer = view.findViewById(R.id.rec_shimmer);
        CategoryShimmerAdapter globalShimmerAdapter = new CategoryShimmerAdapter();
        // Both category shimmers use two-column grids, matching the real category grids they stand
        // in for.
        globalShimmerList.setLayoutManager(new GridLayoutManager(globalShimmerList.getContext(), 2));
        globalShimmerList.setAdapter(globalShimmerAdapter);

        shimmer = view.findViewById(R.id.rec_shimmer);
        CategoryShimmerAdapter iranianShimmerAdapter = new CategoryShimmerAdapter();
        iranianShimmerList.setLayoutManager(new GridLayoutManager(iranianShimmerList.getContext(), 2));
        iranianShimmerList.setAdapter(iranianShimmerAdapter);

        // Cleared so that a recreated view starts from an empty main strip before the cache or the
        // network fills it.
        mainCollections.clear();
        // Each handler holds this fragment and reads fragmentManager when a click happens; the
        // field is already set above.
        mainAdapter = new CollectionAdapter(mainCollections, 200, getActivity(), new SpecialCollectionClickHandler(this));
        getActivity();
        mainRecycler.setLayoutManager(new LinearLayoutManager(mainRecycler.getContext(), RecyclerView.HORIZONTAL, false));
        mainRecycler.setAdapter(mainAdapter);

        specialAdapter = new CollectionCategoryAdapter2(specialCollections, getActivity(), new MainCollectionClickHandler(this));
        getActivity();
        specialRecycler.setLayoutManager(new GridLayoutManager(specialRecycler.getContext(), 2));
        specialRecycler.setAdapter(specialAdapter);

        artistsAdapter = new CollectionCategoryAdapter2(artistCollections, getActivity(), new ArtistCollectionClickHandler(this));
        getActivity();
        artistsRecycler.setLayoutManager(new GridLayoutManager(artistsRecycler.getContext(), 2));
        artistsRecycler.setAdapter(artistsAdapter);

        sectionsAdapter = new PlaylistsSectionAdapter(sections, getActivity(), new CollectionSectionsListener(this));
        getActivity();
        sectionsRecycler.setLayoutManager(new LinearLayoutManager(sectionsRecycler.getContext(), RecyclerView.VERTICAL, false));
        sectionsRecycler.setAdapter(sectionsAdapter);


        firstLoad = true;
        if (!loading) {
            loading = true;

            Call<ApiResponse<LanguageGroups>> request = ApiClient.getApi().getCollectionHome();
            // The cache key is the request URL, the same key handleSuccess uses when it saves a
            // fresh payload.
            String cached = FileCache.readCache(request.request().url().toString());

            // Cached data skips the shimmer on the first load
            if (cached != null) {
                // If the cached text parses to null, firstLoad stays true, so loadHome still shows
                // the shimmers while the network request runs.
                Object parsed = new Gson().fromJson(cached, LanguageGroups.class);
                if (parsed != null) {
                    firstLoad = false;
                    applyHomeData(this, (LanguageGroups) parsed);
                }
            }
            // The network request runs even after a cached render, so the screen is always
            // refreshed from the server.
            loadHome(request);
        }

        refreshLayout.setRefreshing(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Clearing firstLoad keeps the current content visible instead of shimmers. A new
                // Call is built on each refresh because a Retrofit Call can run only once.
                firstLoad = false;
                loadHome(ApiClient.getApi().getCollectionHome());
            }
        });
        // The same isForeign check also gates premium collections in CollectionItemClickHandler.
        if (navigator.isForeign()) {
            globalMusicsLayout.setVisibility(View.GONE);
            specialContainer.setVisibility(View.GONE);
        } else {
            globalMusicsLayout.setVisibility(View.VISIBLE);
            specialContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the shimmers only on a first load with no cached render, then runs the request through
     * AppUtils.executeRequest; both callback paths end in stopLoading.
     */
    public final void loadHome(Call<ApiResponse<LanguageGroups>> request) {
        if (firstLoad) {
            AppUtils.showShimmer(rootView, collectionShimmer);
            AppUtils.showShimmer(rootView, iranianShimmer);
            AppUtils.showShimmer(rootView, globalShimmer);
        }
        final ApiCallback<ApiResponse<LanguageGroups>> callback = new ApiCallback<ApiResponse<LanguageGroups>>() {
            @Override
            public final void showError(String error) {
                // On error the content already shown stays, and only the loading indicators are
                // reset.
                stopLoading(CollectionMainFragment.this);
            }

            @Override
            public final void handleSuccess(Call<ApiResponse<LanguageGroups>> call, Response<ApiResponse<LanguageGroups>> response) {
                setLoading(false);
                LanguageGroups payload = response.body().getResult();
                // The lists and the cache are rewritten only when isCacheChanged reports a
                // difference from what is stored under this URL, so an unchanged payload leaves
                // the cached render as it is.
                if (FileCache.isCacheChanged(payload, call.request().url().toString())) {
                    applyHomeData(CollectionMainFragment.this, payload);
                    FileCache.saveCache(call.request().url().toString(), new Gson().toJson(payload));
                }


                stopLoading(CollectionMainFragment.this);
            }
        };

        AppUtils.executeRequest(request, callback, getActivity());

    }

    /**
     * This method is static and takes the fragment as a parameter, so both the cache path and the
     * network callback use it. mainList starts empty: with no special group the main strip is
     * emptied, while a special group whose collection data is null leaves the strip untouched.
     */
    public static void applyHomeData(CollectionMainFragment fragment, LanguageGroups data) {
        ArrayList<CollectionSummary> mainList = new ArrayList<>();
        CategoryItem specialGroup = data.getSpecial();
        if (specialGroup != null) {
            mainList = specialGroup.getCollections().getData();
            fragment.seeSpecialLayout.setVisibility(View.VISIBLE);
            fragment.specialTitle.setText(specialGroup.getHeader());
            AppUtils.setTitleText(fragment.specialDescription, specialGroup.getSubtitle());
        }
        ArrayList<CategoryItem> foreignList = data.getForeign();
        ArrayList<CategoryItem> persianList = data.getPersian();
        // Only a list of four or more entries sets specialCollection, to index 3; with three
        // entries the previous value stays.
        if (foreignList.size() > 3) {
            fragment.specialCollection = foreignList.get(3);
        }
        fragment.specialCollections.clear();
        fragment.specialCollections.addAll(foreignList);
        fragment.specialAdapter.notifyDataSetChanged();
        fragment.artistCollections.clear();
        fragment.artistCollections.addAll(persianList);
        fragment.artistsAdapter.notifyDataSetChanged();
        if (mainList != null) {
            fragment.mainCollections.clear();
            fragment.mainCollections.addAll(mainList);
            fragment.mainAdapter.notifyDataSetChanged();
        }
        // Sections are replaced only when the response contains them, so a payload without
        // sections keeps the old ones.
        ArrayList<CollectionSection> freshSections = data.getCollectionSections();
        if (freshSections != null) {
            fragment.sections.clear();
            fragment.sections.addAll(freshSections);
            fragment.sectionsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets every loading indicator in one place, so either callback outcome leaves the screen
     * interactive.
     */
    public static void stopLoading(CollectionMainFragment fragment) {
        fragment.loading = false;
        fragment.refreshLayout.setRefreshing(false);
        AppUtils.hideShimmer(fragment.rootView, fragment.collectionShimmer);
        AppUtils.hideShimmer(fragment.rootView, fragment.iranianShimmer);
        AppUtils.hideShimmer(fragment.rootView, fragment.globalShimmer);
    }

    @Override
    public void onClick(View view) {
        // The menu image also routes here, and the id check ignores it. Nothing opens until a
        // response has set specialCollection.
        if (view.getId() == R.id.lin_seeSpecialCollections && specialCollection != null) {
            FragmentNavigator.openCollectionList(fragmentManager, null, specialCollection, "ArtistsCollectionType", null, false);
        }
    }
}
