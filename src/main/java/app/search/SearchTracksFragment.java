/*
 * Shows track search results in a list for the query from the fragment arguments. onViewCreated
 * sets up a one-column shimmer placeholder, a TrackListAdapter over the items list, a type 0
 * PagingScrollListener and a SearchGroupLoader that starts at offset 0. Later pages arrive through
 * that scroll listener, which reads items, query and loader. It also builds a DownloadManager
 * helper and, last of all, the listener and TrackDeleter, so listener stays null until
 * onViewCreated finishes. handleAction picks a footer from the adapter's dialogType and then syncs
 * checkboxes between items and selectedItems.
 */
package app.search;

import app.callbacks.AppUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.adapter.ShimmerAdapter;

import app.tracklist.TrackListAdapter;

import app.ui.TrackDeleter;

import app.ui2.DownloadManager;
import app.ui2.FragmentNav;
import app.ui2.SearchGroupLoader;

import app.playback.BottomPlayer;
import app.playback.PlaybackQueueManager;

import app.database.SearchBarController;

import app.commands.ActionCommand;

public class SearchTracksFragment extends Fragment {
	public SearchResultListener listener;
	public FragmentManager childFragmentManager;
	public FragmentActivity activity;
	public RecyclerView recyclerView;
	public View rootView;
	public TrackListAdapter adapter;
	public final ArrayList items = new ArrayList();
	/**
	 * Holds the picked tracks that handleAction passes to the footers; it is separate from items,
	 * which the loader fills.
	 */
	public final ArrayList selectedItems = new ArrayList();
	public SearchGroupLoader loader;
	public String query;
	public int lastVisiblePosition;
	public DownloadManager pagerHelper;
	public ShimmerFrameLayout shimmerLayout;
	public TrackDeleter trackDeleter;

	public SearchTracksFragment() {
		new ArrayList(); // result is not kept
		this.query = "";
		this.lastVisiblePosition = 0;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = inflater.inflate(2131558700, container, false);
		return this.rootView;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Runs on every resume, unlike the grid fragment, and needs the adapter created in
		// onViewCreated.
		this.adapter.refresh();
	}

	/** Sets up the result list, the shimmer placeholder, the paging loader and the search bar. */
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.activity = this.getActivity();
		this.childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
		PlaybackQueueManager playbackQueueManager = PlaybackQueueManager.getInstance();
		BottomPlayer bottomPlayer = BottomPlayer.getInstance();
		SearchTrackListener searchTrackListener = new SearchTrackListener(this);
		this.pagerHelper = new DownloadManager(this.activity, this, searchTrackListener);
		this.recyclerView = rootView.findViewById(2131363058);
		this.shimmerLayout = rootView.findViewById(2131363125);
		RecyclerView recyclerView2 = view.findViewById(2131363049);
		ShimmerAdapter shimmerAdapter1 = new ShimmerAdapter(1);
		shimmerAdapter1.layoutType = "shimmerSearchTracksType";
		recyclerView2.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
		recyclerView2.setAdapter(shimmerAdapter1);
		Bundle bundle = this.getArguments();
		// getString returns null when the key is absent, so the first search can run with a null
		// query.
		this.query = bundle != null ? bundle.getString("query") : null;
		FragmentManager oadapter = this.childFragmentManager;
		FragmentActivity oactivity = this.activity;
		SearchTrackListener ohelper = new SearchTrackListener(this);
		ArrayList oitems = this.items;
		// The adapter gets its own SearchTrackListener, separate from the one given to the
		// DownloadManager.
		this.adapter = new TrackListAdapter(oadapter, oitems, oactivity, ohelper, 9);
		J_2.r(this.recyclerView, 1);
		this.recyclerView.addOnScrollListener(new PagingScrollListener(this, 0));
		this.recyclerView.setAdapter(this.adapter);
		FragmentActivity loaderActivity = this.activity;
		View loaderParent = this.rootView;
		SearchResultListener ogroupHelper = new SearchResultListener(this);
		ArrayList<Object> loaderItems = oitems;
		this.loader = new SearchGroupLoader(loaderActivity, 1, loaderParent, loaderItems, ogroupHelper);
		this.loader.search(0, this.query, false);
		SearchFragment parentFragment = (SearchFragment) getParentFragment();
		FragmentActivity barActivity = this.activity;
		View parentView = parentFragment.getView();
		ActionCommand listener1 = new ActionCommand(7, this, parentFragment);
		new SearchBarController(barActivity, parentView, listener1);
		// listener is assigned only after the search has started; handleAction passes it to both
		// footer binders.
		listener = new SearchResultListener(this);
		trackDeleter = new TrackDeleter(activity, this, listener);
	}
	
	/** Sets up the appropriate footer binding for either download or add-to-playlist mode. */
	public final void handleAction() {
		String mode;
		TrackListAdapter adapter1 = adapter;
		mode = adapter1.dialogType;

		// A switch on a null dialogType throws NullPointerException; any other string binds no
		// footer, but the checkboxes are still updated below.
		switch (mode) {
			case "downloadType":
				AppUtils.bindDownloadFooter(activity, rootView, selectedItems, new SearchTrackListener(this), listener);
				break;
			case "addToPlaylist":
				AppUtils.bindAddToPlaylistFooter(activity, rootView, selectedItems, listener);
				break;
		}
		// Runs after whichever footer was bound, so the row checkboxes reflect the current
		// selectedItems.
		AppUtils.updateCheckboxes(items, selectedItems, adapter);
	}
}
