/*
 * Builds the home screen as a vertical list of HomePageData sections. onViewCreated first fills
 * the list from the file cache stored under the home request's URL, and shows the shimmer only
 * when no cached data could be parsed. It then sends the request; HomeDataCallback replaces the
 * sections through applyHomeData when the response differs from the cache. Section events go to a
 * PlayerLauncher, and showTrackDetails forwards an action's target type to menuHelper.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.ui.adapters.HomeSectionAdapter;
import retrofit2.Call;
import app.dialogs.FragmentNavigator;
import app.dialogs.UserPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.loaders.FileCache;
import net.welretro.android.R;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.HomeGroupsResponse;
import net.welretro.android.struct.HomePageData;
import network.ApiClient;
import network.ApiResponse;
import refresh.HomeRefreshListener;
import app.shimmer.HorizontalShimmerAdapter;
import utils.AppUtils;

public class HomeFragment extends Fragment {


    public static final int ZERO = 0;
    /** The first page, as the sibling lists name it (PlayerLauncher reads it). */
    public static final int INITIAL_PAGE = 0;

    /**
     * Section list held by homeAdapter. applyHomeData replaces its contents in place and then
     * notifies the adapter.
     */
    public final ArrayList<HomePageData> tracks = new ArrayList<>();

    public FragmentActivity activity;
    public View rootView;
    public UserPreferences helper;
    public MenuHelper menuHelper;
    public ShimmerFrameLayout shimmerLayout;
    public HomeSectionAdapter homeAdapter;
    public RecyclerView recyclerView;
    public FragmentManager childFragmentManager;
    /** The manager screens opened from a section go to: the outer parent's child manager. */
    public FragmentManager host;
    /**
     * Set to true before the cache read and cleared only when parsed cached data is applied. If it
     * is still true after that, the shimmer is shown.
     */
    public boolean loading = false;
    public SwipeRefreshLayout swipeRefresh;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        helper = new UserPreferences();
        Fragment outerParent = FragmentNavigator.getOuterParentFragment(this);
        childFragmentManager = outerParent.getChildFragmentManager();
        host = childFragmentManager;

        recyclerView = view.findViewById(R.id.rec_home);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        ImageView img_menu = view.findViewById(R.id.img_menu);
        shimmerLayout = view.findViewById(R.id.shimmerFrameLayout);

        CardView crd_toolbar = view.findViewById(R.id.crd_toolbar);


        RecyclerView rec_shimmer = view.findViewById(R.id.rec_shimmer);
        HorizontalShimmerAdapter horizontalShimmerAdapter = new HorizontalShimmerAdapter(activity);
        rec_shimmer.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rec_shimmer.setAdapter(horizontalShimmerAdapter);
        AppUtils.setupToolbar(getActivity(), view, getString(R.string.app_name_fa), ZERO,  false);
        homeAdapter = new HomeSectionAdapter(tracks, activity, new PlayerLauncher(this));
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(homeAdapter);

        // Set before the cache lookup, so a missing or unreadable cache leaves it true and the
        // shimmer appears.
        loading = true;

        // The call is built first so its URL can serve as the cache key. It is sent later by
        // executeRequest.
        Call<ApiResponse<HomeGroupsResponse>> call = ApiClient.getApi().getHomeData();

        String cachedJson = FileCache.readCache(call.request().url().toString());
        if (cachedJson != null) {
            HomeGroupsResponse cachedData = null;
            try {
                cachedData = new Gson().fromJson(cachedJson, HomeGroupsResponse.class);
            } catch (JsonParseException e) {
                // An unreadable cache leaves loading set, so the shimmer is shown.
            }
            // A parse failure and a null result both leave cachedData null, so only a successfully
            // parsed cache skips the shimmer.
            if (cachedData != null) {
                loading = false; // 🔥 stop loader early
                applyHomeData(this, cachedData);
            }
        }

        if (loading) {
            AppUtils.showShimmer(rootView, shimmerLayout);
        }

        // The request is sent even when cached data is already on screen, so a newer response can
        // replace it through HomeDataCallback.
        AppUtils.executeRequest(call, new HomeDataCallback(this), activity);
        // showTrackDetails reads menuHelper, which exists only from this point on.
        menuHelper = new MenuHelper(activity);


        // Pull-to-refresh is handled by a HomeRefreshListener; HomeDataCallback stops the spinner
        // when the response or an error arrives.
        swipeRefresh.setOnRefreshListener(new HomeRefreshListener(this));


    }



    /**
     * Does nothing for a null action or an action without a target type. Otherwise it stores the
     * action on menuHelper before calling handleTarget, so the target is handled with that action
     * already set.
     */
    public static void showTrackDetails(HomeFragment fragment, AppAction appAction) {

        if (appAction != null && appAction.getTargetType() != null) {

            String targetType = appAction.getTargetType();

            MenuHelper menuHelper = fragment.menuHelper;
            menuHelper.appAction = appAction;
            menuHelper.handleTarget(targetType);
        }

    }

    /**
     * Clears and refills the same list the adapter holds, then redraws every section with a full
     * notifyDataSetChanged.
     */
    public static void applyHomeData(HomeFragment fragment, HomeGroupsResponse data) {
        fragment.tracks.clear();
        fragment.tracks.addAll(data.getHomeGroups());
        fragment.homeAdapter.notifyDataSetChanged();
    }
}
