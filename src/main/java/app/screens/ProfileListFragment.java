/*
 * Shows a refreshable list of SocialProfile items fetched from the in-app notifications API, with
 * a shimmer placeholder while a reset load runs. loadData uses the loading flag to block
 * overlapping requests. finishLoading clears that flag together with the refresh, shimmer and
 * lottie indicators. loadProfiles accepts or rejects a follow request by the item's token. The
 * list is loaded both in onViewCreated and in onResume.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.adapter.MultiTypeAdapter;
import app.callbacks.AppUtils;
import app.callbacks2.CallbackDispatcher;
import app.callback.ResponseHandler;
import app.ui.lists.MultiTypeAdapter3;
import app.ui2.FragmentNav;
import concurrent.DelegatingListener;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.webservice.ApiClient;

public class ProfileListFragment extends Fragment {
    public static final int INITIAL_PAGE = 0;
    public FragmentActivity activity;
    public MultiTypeAdapter3 adapter;
    public LinearLayout emptyView;
    /**
     * The adapter holds this same list object, so clearing or filling it here changes what the
     * adapter shows after a notify.
     */
    public final ArrayList<SocialProfile> items = new ArrayList<>();
    /**
     * Set by loadData and cleared only by finishLoading; while it is true, loadData does nothing.
     */
    public boolean loading;
    public FragmentManager fragmentManager;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView listView;
    public View rootView;
    public ShimmerFrameLayout shimmerLayout;
    public RecyclerView recyclerView;

    public final void loadData(boolean reset) {
        // A call made while a request is in flight is dropped, not queued, even when reset is
        // true.
        if (!this.loading) {
            this.loading = true;
            // Only a reset clears the list, redraws it empty and shows the shimmer.
            if (reset) {
                this.items.clear();
                this.adapter.notifyDataSetChanged();
                AppUtils.showShimmer(this.rootView, this.shimmerLayout);
            }
            // The reply goes to a ResponseCallback bound to this fragment; loading stays true
            // until finishLoading is called.
            AppUtils.enqueueIfOnline(ApiClient.getApiService().getInAppNotifications(), new ResponseCallback(this, 5), this.activity);
        }
    }

    /**
     * Resets every loading indicator at once, so it can be called whichever of them was shown.
     */
    public final void finishLoading() {
        this.loading = false;
        this.refreshLayout.setRefreshing(false);
        AppUtils.hideShimmer(this.rootView, this.shimmerLayout);
        AppUtils.toggleLottieLoader(this.rootView, false);
    }

    /**
     * Accepts or rejects the item's follow request by its token after showing the lottie loader. Both branches
     * use the same handler setup; only the API call differs.
     */
    public static void loadProfiles(ProfileListFragment fragment, SocialProfile item, boolean follow) {
        AppUtils.toggleLottieLoader(fragment.rootView, true);
        String token = item.getToken();
        if (follow) {
            FragmentActivity activity = fragment.activity;
            DelegatingListener listener = new DelegatingListener(fragment, 6);
            AppUtils.enqueueIfOnline(ApiClient.getApiService().acceptFollowRequest(token), new ResponseHandler(activity, listener, 2, false), activity);
            return;
        }
        FragmentActivity activity2 = fragment.activity;
        DelegatingListener listener2 = new DelegatingListener(fragment, 6);
        AppUtils.enqueueIfOnline(ApiClient.getApiService().rejectFollowRequest(token), new ResponseHandler(activity2, listener2, 2, false), activity2);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(2131558683, container, false);
        this.rootView = inflate;
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onViewCreated has already
        // called loadData(true); the loading flag drops this call if that request is still in
        // flight.
        loadData(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        // Dereferences MyApplication.instance.mainActivity, so this throws a NullPointerException
        // if no main activity is set.
        this.fragmentManager = FragmentNav.getActiveChildManager(MyApplication.instance.mainActivity.getSupportFragmentManager());
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.avatar_list_recycler);
        this.refreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.refresh_profile_list);
        this.shimmerLayout = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmer_profile_list);
        this.emptyView = (LinearLayout) this.rootView.findViewById(R.id.empty_view_container);
        this.listView = (RecyclerView) this.rootView.findViewById(R.id.recycler_profile_list);
        AppUtils.bindRecordHeader(this.activity, view, AppUtils.getLocalizedString(2131886760));
        // Looks up the same avatar_list_recycler view as recyclerView and gives it a vertical list
        // of placeholder rows from a MultiTypeAdapter in mode 15.
        RecyclerView shimmerRecycler = (RecyclerView) this.rootView.findViewById(R.id.avatar_list_recycler);
        MultiTypeAdapter shimmerAdapter = new MultiTypeAdapter(5);
        shimmerAdapter.mode = 15;
        shimmerRecycler.setLayoutManager(new LinearLayoutManager(shimmerRecycler.getContext(), 1, false));
        shimmerRecycler.setAdapter(shimmerAdapter);
        AppUtils.setPaddingDp(this.recyclerView, 0, 0, 4, 0);
        FragmentActivity fragmentActivity = this.activity;
        CallbackDispatcher dispatcher = new CallbackDispatcher(this, 8);
        MultiTypeAdapter3 multiAdapter = new MultiTypeAdapter3(15);
        multiAdapter.items = this.items;
        multiAdapter.context = fragmentActivity;
        multiAdapter.extra = dispatcher;
        this.adapter = multiAdapter;
        J_2.r(this.listView, 1);
        this.listView.setAdapter(this.adapter);
        // loadData notifies the adapter, so it runs only after the adapter is set.
        loadData(true);
        this.refreshLayout.setOnRefreshListener(new RefreshListener(this, 4));
    }
}
