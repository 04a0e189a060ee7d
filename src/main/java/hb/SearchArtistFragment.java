/*
 * Shows artist results for the current search in a three-column grid inside SearchResultFragment.
 * onViewCreated builds a grid-shaped shimmer placeholder and the artist grid, with
 * ArtistListAdapter over the artists list and ArtistResultClickListener for taps. It also adds a
 * scroll listener for paging, a SearchLoader reporting to ArtistPageCallback, and a SearchBar2 on
 * the parent's view whose listener restarts the search. Those helpers share state through this
 * fragment's public fields.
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
import net.welretro.android.struct.Artist;

import app.dialogs.FragmentNavigator;
import app.dialogs.SearchLoader;
import app.shimmer.ArtistShimmerAdapter;
import app.ui.SearchBar2;
import app.ui.adapters.ArtistListAdapter;

public class SearchArtistFragment extends Fragment {
    public FragmentManager childFragmentManager;
    public FragmentActivity activity;
    /**
     * The list is final, so queries clear and refill the same instance that was given to
     * ArtistListAdapter and SearchLoader.
     */
    public final ArrayList<Artist> artists = new ArrayList<>();
    public RecyclerView recyclerView;
    public View rootView;
    public ArtistListAdapter adapter;
    public SearchLoader loader;
    public String query = "";
    public int scrollOffset = 0;
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_search_artist, viewGroup, false);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        this.childFragmentManager = FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.rec_artistSearch);
        this.shimmerLayout = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmerFrameLayout);
        RecyclerView recyclerViewrv = (RecyclerView) view.findViewById(R.id.rec_shimmer);
        ArtistShimmerAdapter shimmerAdapter = new ArtistShimmerAdapter(1);
        recyclerViewrv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewrv.setAdapter(shimmerAdapter);
        Bundle arguments = getArguments();
        // A missing arguments bundle leaves query null rather than "", and that null goes to the
        // first search2.
        this.query = arguments != null ? arguments.getString("query") : null;
        this.adapter = new ArtistListAdapter(this.artists, this.activity, 1, new ArtistResultClickListener(this));
        // The layout manager is set directly here as a three-column grid, matching the placeholder
        // grid above.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.recyclerView.addOnScrollListener(new ArtistScrollListener(this));
        this.recyclerView.setAdapter(this.adapter);
        this.loader = new SearchLoader(this.activity, 2, this.rootView, this.artists, new ArtistPageCallback(this));
        this.loader.search2(0, this.query, false);
        // The cast requires the parent to be a SearchResultFragment; its view is where SearchBar2
        // is attached.
        SearchResultFragment searchResultFragment = (SearchResultFragment) getParentFragment();
        new SearchBar2(this.activity, searchResultFragment.getView(), new ArtistQueryListener(this, searchResultFragment));
    }
}
