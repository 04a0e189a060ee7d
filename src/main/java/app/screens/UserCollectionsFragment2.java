/*
 * Shows a two-column grid of the user's collections of one "type" argument, paged by offset.
 * loadCollections guards against overlapping loads with isLoading. It shows a cached page for the
 * same request URL when one exists, then enqueues the network request through a ResponseCallback.
 * onCollectionsLoaded appends a page, refreshes the adapter and calls onLoadFinished. That last
 * call clears isLoading and hides the shimmer and progress.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.adapter.ResultAdapter;
import app.callbacks.AppUtils;
import concurrent.DelegatingListener;
import app.files.StorageUtils;
import app.ui.lists.UserCollectionAdapter;
import app.ui2.FragmentNav;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.GetUserCollectionsResponse;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public class UserCollectionsFragment2 extends Fragment {
	public View rootView;
	public RecyclerView collectionsRecyclerView;
	public UserCollectionAdapter collectionsAdapter;
	public FragmentManager childFragmentManager;
	public ShimmerFrameLayout shimmerLayout;
	public FragmentActivity hostActivity;
	/**
	 * Only ever appended to in the code shown, so pages accumulate in request order.
	 */
	public final ArrayList collections = new ArrayList();
	public int pageOffset = 0;
	/**
	 * Taken from each response's isEnd flag.
	 */
	public Boolean isEnd = false;
	public boolean isLoading = false;
	/**
	 * Decides between the full-screen shimmer and the small progress indicator. A cache hit sets
	 * it to false.
	 */
	public boolean isFirstLoad = true;
	public boolean isRefreshing = false;
	public int retryCount = 0;

	/**
	 * Static and fed the fragment explicitly, so both the cache path and the network callback can
	 * call it. Each call appends the page's collections and does not replace them.
	 */
	public static void onCollectionsLoaded(UserCollectionsFragment2 fragment,
	                                       GetUserCollectionsResponse response) {
		fragment.isEnd = response.isEnd();
		fragment.collections.addAll(response.getUserCollections());
		fragment.collectionsAdapter.notifyDataSetChanged();
		fragment.onLoadFinished();
	}

	public final void loadCollections(int offset, boolean allowProgress) {
		// Returns early while a load is in flight, so a second scroll trigger does not start a
		// parallel request for the same page.
		if (isLoading) {
			return;
		}

		isLoading = true;

		// allowProgress is remembered here, but a cache hit below forces it to false.
		isRefreshing = allowProgress;

		String recordType =
				getArguments() != null ? getArguments().getString("type") : null;

		// This call is built only to obtain the request URL, which is the cache key. A second call
		// with the same arguments is the one actually enqueued.
		Call collectionsCall =
				ApiClient.getApiService().getUserCollectionsByType(offset, recordType);

		// show a cached page first, if there is one
		String cachedJson =
				StorageUtils.getCachedResponse(collectionsCall.request().url().toString());

		if (cachedJson != null) {
			Object cachedResponse =
					androidx.datastore.preferences.protobuf.J_2.k(GetUserCollectionsResponse.class, cachedJson);
			// A cache entry that fails to parse to a response is skipped, and the network load
			// still goes ahead.
			if (cachedResponse != null) {
				isFirstLoad = false;
				isRefreshing = false;
				// Showing the cached page also runs onLoadFinished, so isLoading is cleared before
				// the network result arrives.
				onCollectionsLoaded(this, (GetUserCollectionsResponse) cachedResponse);
			}
		}

		String recordGroup = getArguments() != null ? getArguments().getString("type") : null;

		// The first load with no cache hit gets the shimmer. Later loads show progress only when
		// isRefreshing is true.
		if (isFirstLoad) {
			AppUtils.showShimmer(rootView, shimmerLayout);
		} else {
			AppUtils.setProgressVisible(rootView, isRefreshing);
		}

		ResponseCallback collectionsCallback =
				new ResponseCallback(this, 8);

		// The network result goes to the ResponseCallback created above. The request is handed
		// over together with the host activity.
		AppUtils.enqueueIfOnline(ApiClient.getApiService().getUserCollectionsByType(offset,
						recordGroup),
				collectionsCallback,
				hostActivity);
	}

	/**
	 * Ends a load. The progress indicator is hidden on the activity's root view, not on this
	 * fragment's view.
	 */
	public final void onLoadFinished() {
		isLoading = false;
		AppUtils.hideShimmer(rootView, shimmerLayout);
		AppUtils.setProgressVisible(AppUtils.getRootView2(hostActivity), false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle arguments) {
		rootView =
				inflater.inflate(R.layout.user_collections_fragment2,
						container,
						false);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		hostActivity = getActivity();

		MyApplication.appContext.getSharedPreferences("USER", 0);
		MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
		MyApplication.appContext.getSharedPreferences("QUALITY", 0);
		MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);

		childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();

		shimmerLayout = rootView.findViewById(R.id.shimmer_container);
		collectionsRecyclerView = rootView.findViewById(R.id.rvAlbums);

		AppUtils.bindRecordHeader(hostActivity,
				rootView,
				getArguments() != null ? getArguments().getString("toolbarTitle") : null);

		// The shimmer placeholder is a two-column grid, matching the layout used for the real
		// collections.
		RecyclerView recyclerView = view.findViewById(R.id.shimmer_tracks_list);
		ResultAdapter adapter = new ResultAdapter();
		adapter.activity = hostActivity;
		adapter.limit = 100;
		adapter.type = 16;

		recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
		recyclerView.setAdapter(adapter);

		// The collections adapter renders the shared collections list directly, so
		// notifyDataSetChanged in onCollectionsLoaded is enough to show new pages.
		collectionsAdapter = new UserCollectionAdapter(collections,
				false,
				32,
				hostActivity,
				new DelegatingListener(this, 9));

		androidx.datastore.preferences.protobuf.J_2.x(collectionsRecyclerView, 2);
		collectionsRecyclerView.setAdapter(collectionsAdapter);
		// Paging is driven by a PagingScrollListener bound to this fragment.
		collectionsRecyclerView.addOnScrollListener(new PagingScrollListener(this, 13));

		// The first load starts at offset 0 without the refresh indicator.
		loadCollections(0, false);
	}
}
