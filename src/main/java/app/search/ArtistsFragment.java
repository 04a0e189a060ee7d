/*
 * Shows the artist results of the current search in a two-column grid. onCreateView keeps the
 * inflated layout in rootView. onViewCreated looks up the list and shimmer in it, shows a
 * placeholder card grid, builds a MultiViewAdapter over the artists list and adds a
 * PagingScrollListener given this fragment. It then starts the search with the same list, 0 and
 * the query. Taps go to a CallbackHolder of kind 2, and a search bar controller is attached to the
 * parent SearchFragment's view.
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

import app.adapter.CardAdapter;
import app.database.ActionCallback;
import app.database.SearchBarController;
import app.screens.PagingScrollListener;
import app.ui.lists.MultiViewAdapter;
import app.ui2.FragmentNav;
import app.ui2.SearchGroupLoader;
import net.welretro.android.R;

public class ArtistsFragment extends Fragment {
    public ShimmerFrameLayout shimmerLayout;
    public MultiViewAdapter artistAdapter;
    public RecyclerView artistList;
    public View rootView;
    public final ArrayList artists = new ArrayList<>();
    /** Paging state under the names the scroll listener reads: items is the same list, loader the same pager. */
    public final ArrayList items = artists;
    public SearchGroupLoader loader;
    public int lastVisiblePosition;
    public SearchGroupLoader pager;
    public String query = "";
    public int page = 0;
    public FragmentActivity activity;
    public FragmentManager childFragmentManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_artists, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        this.childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
        // rootView and view are one object here, since onCreateView returns rootView.
        this.artistList = (RecyclerView) rootView.findViewById(R.id.artist_list);
        this.shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_layout);
        RecyclerView shimmerList = (RecyclerView) view.findViewById(R.id.list_shimmer);


        CardAdapter shimmerAdapter = new CardAdapter();
        // count and mode are set on the placeholder adapter before it is attached to its list.
        shimmerAdapter.count = 15;
        shimmerAdapter.mode = 1;
        shimmerList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        shimmerList.setAdapter(shimmerAdapter);

        // Replaces the empty default, and is null when no arguments were passed.
        query = getArguments() != null ? getArguments().getString("query") : null;


        // onArtistSelected casts the holder's target to ArtistsFragment and reads its child
        // manager, activity and query, all set above.
        artistAdapter = new MultiViewAdapter(artists, activity, 1, new CallbackHolder(this, 2));
        J_2.x(artistList, 2);
        artistList.addOnScrollListener(new PagingScrollListener(this, 26));
        artistList.setAdapter(artistAdapter);

        // Search kind 2 here, where the album tab passes 3 and the track tab 6.
        pager = new SearchGroupLoader(activity, 2, rootView, artists, new GenericCallback(this, 3));
        loader = pager;
        pager.search(0, query, false);

        // Must be a SearchFragment, which adds this tab in selectTab; any other parent fails the
        // cast.
        SearchFragment parent = (SearchFragment) getParentFragment();

        new SearchBarController(activity,parent.getView(),new ActionCallback(5,this,parent));
    }

}
