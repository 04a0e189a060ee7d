/*
 * Shows grid search results for the query passed in the fragment arguments. onViewCreated builds a
 * two-column shimmer placeholder grid, binds a UserCollectionAdapter to the items list, attaches a
 * type 1 PagingScrollListener and starts a SearchGroupLoader that fills the same list from offset
 * 0. Later pages come from that scroll listener, which reads items, query, loader and
 * lastVisiblePosition directly, so these public fields must be set before scrolling begins.
 * onResume relies on the adapter created in onViewCreated.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.adapter.ResultAdapter;

import app.ui.lists.UserCollectionAdapter;

import app.ui2.FragmentNav;
import app.ui2.SearchGroupLoader;

import app.playback.PlaybackQueueManager;

import app.database.SearchBarController;

import io.sentry.internal.debugmeta.TextStylerCallbacks;

public class SearchGridFragment2 extends Fragment {
	public FragmentManager childFragmentManager;
	public FragmentActivity activity;
	public View rootView;
	/**
	 * The same list object is handed to the adapter and the loader, so rows the loader adds appear
	 * in the grid, and its size is the offset for the next page.
	 */
	public final ArrayList items = new ArrayList();
	public UserCollectionAdapter adapter;
	public RecyclerView recyclerView;
	public String query;
	public int lastVisiblePosition;
	public SearchGroupLoader loader;
	public ShimmerFrameLayout shimmerLayout;

	public SearchGridFragment2() {
		this.query = "";
		this.lastVisiblePosition = 0;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(2131558701, container, false);
		return this.rootView;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The adapter is refreshed on resume only when the playback queue's pinnedIndex is
		// non-zero.
		if (PlaybackQueueManager.getInstance().pinnedIndex != 0) {
			this.adapter.refresh();
		}
	}

	/** Sets up the result grid, the shimmer placeholder, the paging loader and the search bar. */
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.activity = this.getActivity();
		this.childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
		this.recyclerView = this.rootView.findViewById(2131363062);
		this.shimmerLayout = this.rootView.findViewById(2131363125);
		RecyclerView recyclerView2 = rootView.findViewById(2131363049);
		RecyclerView shimmerRecycler = view.findViewById(2131363049);
		FragmentActivity adapterActivity = this.activity;
		ResultAdapter shimmerAdapter2 = new ResultAdapter();
		shimmerAdapter2.context = adapterActivity;
		shimmerAdapter2.layoutType = 100;
		shimmerAdapter2.type = 16;
		shimmerRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
		shimmerRecycler.setAdapter(shimmerAdapter2);
		Bundle bundle = this.getArguments();
		// getString returns null when the key is absent, so the first search can run with a null
		// query.
		this.query = bundle != null ? bundle.getString("query") : null;
		FragmentActivity oactivity = this.activity;
		GenericCallback ocallback = new GenericCallback(this, 8);
		ArrayList oitems = this.items;
		UserCollectionAdapter oadapter = new UserCollectionAdapter(oitems, false, 32, oactivity, ocallback);
		this.adapter = oadapter;
		J_2.x(this.recyclerView, 2);
		this.recyclerView.addOnScrollListener(new PagingScrollListener(this, 1));
		this.recyclerView.setAdapter(oadapter);
		FragmentActivity loaderActivity = this.activity;
		View loaderParent = this.rootView;
		CallbackHolder ocallback2 = new CallbackHolder(this, 7);
		ArrayList<Object> loaderItems = oitems;
		this.loader = new SearchGroupLoader(loaderActivity, 9, loaderParent, loaderItems, ocallback2);
		this.loader.search(0, this.query, false);
		// The parent must be a SearchFragment whose view already exists; otherwise the cast or
		// getView call fails here.
		Fragment parentFragment = (SearchFragment) getParentFragment();
		FragmentActivity barActivity = this.activity;
		View parentView = parentFragment.getView();
		TextStylerCallbacks ftListener = new TextStylerCallbacks(7, this, parentFragment);
		new SearchBarController(barActivity, parentView, ftListener);
	}
}
