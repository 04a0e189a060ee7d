/*
 * Shows mixed results for the current search and must sit inside SearchResultFragment.
 * onViewCreated sets up a shimmer placeholder list and the results list, with SearchResultsAdapter
 * over the results list and AllResultClickListener for taps. It also adds a scroll listener for
 * paging, a SearchLoader reporting to AllResultPageCallback, and a SearchBar2 on the parent's view
 * whose listener restarts the search. The listeners work through this fragment's public fields,
 * which therefore carry the tab's state.
 */
package hb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import net.welretro.android.R;

import search.SearchItem;

import app.dialogs.FragmentNavigator;
import app.dialogs.SearchLoader;
import app.shimmer.SearchResultShimmerAdapter;
import app.ui.SearchBar2;
import app.ui.adapters.SearchResultsAdapter;

public class SearchAllResultFragment extends Fragment {
    public FragmentManager childFragmentManager;
    public FragmentActivity activity;
    /**
     * Holds SearchItem entries of mixed kinds. It is final, so clearing and refilling it keeps the
     * same instance that was passed to SearchResultsAdapter and SearchLoader.
     */
    public final ArrayList<SearchItem> results = new ArrayList<>();
    public RecyclerView recyclerView;
    public View rootView;
    public SearchLoader loader;
    public String query = "";
    public int scrollOffset = 0;
    public ShimmerFrameLayout shimmerLayout;
    public SearchResultsAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_search_all_result, viewGroup, false);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        this.childFragmentManager = FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rec_allSearch);
        this.shimmerLayout = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmerFrameLayout);
        RecyclerView recyclerViewrv = (RecyclerView) view.findViewById(R.id.rec_shimmer);
        SearchResultShimmerAdapter shimmerAdapter = new SearchResultShimmerAdapter();
        recyclerViewrv.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerViewrv.setAdapter(shimmerAdapter);
        Bundle arguments = getArguments();
        // Without an arguments bundle the query becomes null rather than the "" default, and the
        // first request uses that null.
        this.query = arguments != null ? arguments.getString("query") : null;
        this.adapter = new SearchResultsAdapter(this.activity, this.results, false, new AllResultClickListener(this));
        androidx.datastore.preferences.protobuf.J_2.r(this.recyclerView, 1);
        this.recyclerView.addOnScrollListener(new AllResultScrollListener(this));
        this.recyclerView.setAdapter(this.adapter);
        // The first page is requested before the search bar is attached, so the initial query
        // comes from the arguments, not from the bar.
        this.loader = new SearchLoader(this.activity, 6, this.rootView, this.results, new AllResultPageCallback(this));
        this.loader.search2(0, this.query, false);
        SearchResultFragment searchResultFragment = (SearchResultFragment) getParentFragment();
        new SearchBar2(this.activity, searchResultFragment.getView(), new AllResultQueryListener(this, searchResultFragment));
    }
}
