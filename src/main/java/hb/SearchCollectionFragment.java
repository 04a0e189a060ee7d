/*
 * Shows collection results for the current search in a two-column grid inside
 * SearchResultFragment. onViewCreated sets up a two-column shimmer placeholder and the collection
 * grid, with CollectionAdapter over the collections list and CollectionClickListener for taps. It
 * also adds a scroll listener for paging, a SearchLoader reporting to CollectionPageCallback, and
 * a SearchBar2 on the parent's view whose listener restarts the search. Those helpers share state
 * through this fragment's public fields.
 */
package hb;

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

import net.welretro.android.R;
import net.welretro.android.struct.CollectionSummary;

import app.dialogs.FragmentNavigator;
import app.dialogs.SearchLoader;
import app.shimmer.CollectionShimmerAdapter;
import app.ui.SearchBar2;
import app.ui.adapters.CollectionAdapter;

public class SearchCollectionFragment extends Fragment {
    public FragmentManager childFragmentManager;
    public FragmentActivity activity;
    /**
     * The list is final, so each new query clears and refills the same instance handed to
     * CollectionAdapter and SearchLoader.
     */
    public final ArrayList<CollectionSummary> collections = new ArrayList<>();
    public CollectionAdapter adapter;
    public RecyclerView recyclerView;
    public View rootView;
    public SearchLoader loader;
    public String query = "";
    public int scrollOffset = 0;
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_search_collection, viewGroup, false);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        this.childFragmentManager = FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rec_collectionSearch);
        this.shimmerLayout = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmerFrameLayout);
        RecyclerView recyclerViewrv1 = (RecyclerView) this.rootView.findViewById(R.id.rec_shimmer);
        RecyclerView recyclerViewrv2 = (RecyclerView) view.findViewById(R.id.rec_shimmer);
        CollectionShimmerAdapter shimmerAdapter = new CollectionShimmerAdapter(100);
        recyclerViewrv2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerViewrv2.setAdapter(shimmerAdapter);
        Bundle arguments = getArguments();
        // Without arguments the query becomes null instead of the "" default, and the first
        // request receives that null.
        this.query = arguments != null ? arguments.getString("query") : null;
        this.adapter = new CollectionAdapter(this.collections, 100, this.activity, new CollectionClickListener(this));
        // The two-column grid matches the placeholder, and CollectionScrollListener's item-based
        // threshold spans about two and a half rows.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.recyclerView.addOnScrollListener(new CollectionScrollListener(this));
        this.recyclerView.setAdapter(this.adapter);
        this.loader = new SearchLoader(this.activity, 5, this.rootView, this.collections, new CollectionPageCallback(this));
        // The first page is fetched before the search bar is attached, so the initial query comes
        // from the arguments.
        this.loader.search2(0, this.query, false);
        // The cast requires a SearchResultFragment parent, whose view hosts the SearchBar2 built
        // next.
        SearchResultFragment searchResultFragment = (SearchResultFragment) getParentFragment();
        new SearchBar2(this.activity, searchResultFragment.getView(), new CollectionQueryListener(this, searchResultFragment));
    }
}
