/*
 * Shows album results for the current search and must be a child of SearchResultFragment.
 * onViewCreated builds a shimmer placeholder list and the album list, with AlbumAdapter over the
 * albums list. It also attaches a scroll listener for paging, a SearchLoader whose results go to
 * AlbumPageCallback, and a SearchBar2 on the parent's view whose listener restarts the search.
 * Those listeners read and write this fragment's public fields directly, so the fields hold the
 * album tab's state.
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
import net.welretro.android.struct.Album;

import app.dialogs.FragmentNavigator;
import app.dialogs.SearchLoader;
import app.shimmer.ShimmerAlbumAdapter;
import app.ui.SearchBar2;
import app.ui.adapters.AlbumAdapter;

public class SearchAlbumFragment extends Fragment {
    public FragmentManager childFragmentManager;
    public FragmentActivity activity;
    /**
     * The list is final, so clearing and refilling it never swaps the instance handed to
     * AlbumAdapter and SearchLoader.
     */
    public final ArrayList<Album> albums = new ArrayList<>();
    public AlbumAdapter adapter;
    public RecyclerView recyclerView;
    public View rootView;
    public SearchLoader loader;
    public String query = "";
    public int scrollOffset = 0;
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_search_album, viewGroup, false);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.activity = getActivity();
        this.childFragmentManager = FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rec_searchAlbum);
        this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmerFrameLayout);
        RecyclerView recyclerViewrv = (RecyclerView) view.findViewById(R.id.rec_shimmer);
        ShimmerAlbumAdapter shimmerAdapter = new ShimmerAlbumAdapter();
        recyclerViewrv.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        recyclerViewrv.setAdapter(shimmerAdapter);
        Bundle arguments = getArguments();
        // A missing arguments bundle sets query to null instead of keeping the "" default, and the
        // first search2 receives that null.
        this.query = arguments != null ? arguments.getString("query") : null;
        this.adapter = new AlbumAdapter(this.albums, this.activity, new TabCallback(this));
        androidx.datastore.preferences.protobuf.J_2.r(this.recyclerView, 1);
        this.recyclerView.addOnScrollListener(new AlbumSearchScrollListener(this));
        this.recyclerView.setAdapter(this.adapter);
        this.loader = new SearchLoader(this.activity, 3, this.rootView, this.albums, new AlbumPageCallback(this));
        this.loader.search2(0, this.query, false);
        // The cast fails unless the parent is a SearchResultFragment, whose view is passed to
        // SearchBar2 here just as the other tabs do.
        SearchResultFragment searchResultFragment = (SearchResultFragment) getParentFragment();
        new SearchBar2(this.activity, searchResultFragment.getView(), new AlbumSearchQueryListener(this, searchResultFragment));
    }
}
