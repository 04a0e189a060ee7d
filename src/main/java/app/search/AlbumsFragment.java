/*
 * Shows the album results of the current search in a two-column grid. onCreateView keeps the
 * inflated layout in rootView, which onViewCreated needs later because the search loader is given
 * that view. onViewCreated sets up a placeholder grid, the album adapter and a
 * PagingScrollListener given this fragment. It hands the same albums list to the adapter and the
 * loader, then starts the search with 0 and the query.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.adapter.ShimmerAdapter;
import app.screens.PagingScrollListener;
import app.ui.lists.AlbumAdapter;
import app.ui2.FragmentNav;
import app.ui2.SearchGroupLoader;
import app.database.SearchBarController;
import app.commands.ActionCommand;
import net.welretro.android.R;

public class AlbumsFragment extends Fragment {
    public ShimmerFrameLayout shimmerLayout;
    public AlbumAdapter albumAdapter;
    public View rootView;
    public RecyclerView albumList;
    public SearchGroupLoader pager;
    public final ArrayList albums = new ArrayList<>();
    /** Paging state under the names the scroll listener reads: items is the same list, loader the same pager. */
    public final ArrayList items = albums;
    /**
     * Holds the same loader as pager once onViewCreated runs; null before that.
     */
    public SearchGroupLoader loader;
    public int lastVisiblePosition;
    public String query = "";
    public int page = 0;
    public FragmentActivity activity; public FragmentManager childFragmentManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_albums, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        // This is the child manager of the host fragment that FragmentNav finds, not this
        // fragment's own; onAlbumSelected opens albums through it.
        this.childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
        this.albumList = (RecyclerView) view.findViewById(R.id.album_list);
        this.shimmerLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_layout);
        RecyclerView shimmerList = (RecyclerView) view.findViewById(R.id.list_shimmer);

        ShimmerAdapter shimmerAdapter = new ShimmerAdapter(0);
        shimmerAdapter.layoutType = "large";

        shimmerList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        shimmerList.setAdapter(shimmerAdapter);

        // Replaces the empty default, and becomes null when the fragment has no arguments.
        query = getArguments() != null ? getArguments().getString("query") : null;


        // onAlbumSelected casts the holder's target back to AlbumsFragment and reads its child
        // manager, activity and query, which are all set above.
        albumAdapter = new AlbumAdapter(albums, activity, "large", new CallbackHolder(this, 0));

        J_2.x(albumList, 2);
        albumList.addOnScrollListener(new PagingScrollListener(this, 24));
        albumList.setAdapter(albumAdapter);

        pager = new SearchGroupLoader(activity, 3, rootView, albums, new GenericCallback(this, 1));
        loader = pager;
        pager.search(0, query, false);

        // The cast requires this fragment to be a child of a SearchFragment, as selectTab adds it;
        // any other parent throws ClassCastException.
        SearchFragment parent = (SearchFragment) getParentFragment();

        new SearchBarController(activity,parent.getView(),new ActionCommand(5,this,parent));
    }

}
