/*
 * Shows the result list that the first search tab opens, in a single column. onViewCreated fills a
 * placeholder list, builds a SearchResultsAdapter over the tracks list and adds a
 * PagingScrollListener given this fragment. It then starts the search with 0, the query, the same
 * list and rootView, which onCreateView must already have set. Profile taps reach a CallbackHolder
 * of kind 1, and a search bar controller is attached to the parent SearchFragment's view.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.database.SearchBarController;
import app.screens.PagingScrollListener;
import app.ui.lists.FeatureAdapter;
import app.ui.lists.SearchResultsAdapter;
import app.ui2.FragmentNav;
import app.ui2.SearchGroupLoader;
import io.sentry.internal.debugmeta.TextStylerCallbacks;
import net.welretro.android.R;

public class TracksFragment extends Fragment {
    public ShimmerFrameLayout shimmerLayout;
    public SearchResultsAdapter trackAdapter;
    public View rootView;

    public RecyclerView trackList;
    public SearchGroupLoader pager;
    public final ArrayList tracks = new ArrayList();
    /** Paging state under the names the scroll listener reads: items is the same list, loader the same pager. */
    public final ArrayList items = tracks;
    public SearchGroupLoader loader;
    public int lastVisiblePosition;
    public String query = "";
    public int page = 0;
    public FragmentActivity activity;
    public FragmentManager childFragmentManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_tracks, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        this.childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();

        this.trackList = (RecyclerView) rootView.findViewById(R.id.track_list);
        this.shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_layout);

        RecyclerView shimmerList = (RecyclerView) view.findViewById(R.id.list_shimmer);

        FeatureAdapter shimmerAdapter = new FeatureAdapter(2);
        ArrayList<String> view_type = new ArrayList<>();
        shimmerAdapter.items = view_type;

        // Six rounds of two give twelve placeholder rows, alternating track and artist.
        for (int i =0 ;i<6;i++){
            view_type.add("track");
            view_type.add("artist");
        }
        // Orientation 1 is vertical, and false keeps the order unreversed.
        shimmerList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        shimmerList.setAdapter(shimmerAdapter);

        // Replaces the empty default, and is null when no arguments were passed.
        query = getArguments() != null ? getArguments().getString("query") : null;

        // Kind 1 makes openSocialProfile cast the target to TracksFragment and read its child
        // manager, activity and query, all set above.
        trackAdapter = new SearchResultsAdapter( activity, tracks, false,
                new CallbackHolder(this, 1));

        J_2.r(trackList, 1);
        trackList.addOnScrollListener(new PagingScrollListener(this, 25));
        trackList.setAdapter(trackAdapter);


        // Search kind 6 here, against 3 for albums and 2 for artists.
        pager = new SearchGroupLoader(activity, 6, rootView, tracks, new GenericCallback(this, 2));
        loader = pager;
        pager.search(0, query, false);


        // Must be a SearchFragment, which adds this fragment for its first tab; any other parent
        // fails the cast.
        SearchFragment parent =(SearchFragment) getParentFragment();

        new SearchBarController(activity,parent.getView(),new TextStylerCallbacks(5,this,parent));
    }

}
