/*
 * Shows search results for one query in a two-column list, with a 16-item placeholder list and a
 * shimmer layout. The query comes from the "query" argument. onViewCreated builds a
 * MultiTypeAdapter over the shared items list and attaches a paging scroll listener. It then
 * starts a SearchGroupLoader at offset 0 with that same list and connects the parent
 * SearchFragment's search bar.
 */
package app.search;

import app.callbacks.AppUtils;
import app.screens.PagingScrollListener;
import app.adapter.PlaceholderAdapter;
import app.ui.lists.MultiTypeAdapter;
import app.database.SearchBarController;
import app.ui2.FragmentNav;
import app.ui2.SearchGroupLoader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.commands.ActionCommand;

import net.welretro.android.R;

public class SearchResultsFragment extends Fragment {

    // UI
    public View rootView;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;

    // Data
    public String query = "";
    /**
     * Starts at 0, the same offset the first loader.search call uses.
     */
    public int pageOffset = 0;
    public SearchGroupLoader loader;
    public MultiTypeAdapter adapter;
    /**
     * Shared by reference with the adapter and the loader, so it must be mutated in place and
     * never replaced.
     */
    public final ArrayList items = new ArrayList<>();
    /** Last completely visible position, written by the scroll listener. */
    public int lastVisiblePosition;

    // Infra
    public FragmentActivity activity;
    public FragmentManager childFragmentManager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView is kept because the result list and the shimmer are looked up through it in
        // onViewCreated.
        return rootView = inflater.inflate(R.layout.fragment_search_result_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        Fragment parent = FragmentNav.getHostFragment(this);
        childFragmentManager = parent.getChildFragmentManager();

        recyclerView = rootView.findViewById(R.id.fragment_search_result_list_recyclerview);
        shimmerLayout = rootView.findViewById(R.id.shimmer_layout);

        RecyclerView placeholderRecycler = view.findViewById(R.id.placeholder_recyclerview);
        // The placeholder adapter gets its context, mode and count of 16 as fields, all set before
        // setAdapter.
        PlaceholderAdapter placeholderAdapter = new PlaceholderAdapter(0);
        placeholderAdapter.context = activity;
        placeholderAdapter.mode = 10;
        placeholderAdapter.count = 16;
        J_2.x(placeholderRecycler, 2);
        // Pads the placeholder list by 8 on each of its four sides.
        AppUtils.setPaddingDp(placeholderRecycler, 8, 8, 8, 8);
        placeholderRecycler.setAdapter(placeholderAdapter);

        Bundle args = getArguments();
        // When there are no arguments, query becomes null instead of the "" default, and the
        // loader receives it.
        query = args != null ? args.getString("query") : null;

        adapter = new MultiTypeAdapter(items, activity, 10, new CallbackHolder(this, 3));
        J_2.x(recyclerView, 2);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, 27));
        recyclerView.setAdapter(adapter);

        // Start
        loader = new SearchGroupLoader(activity, 7, rootView, items, new GenericCallback(this, 4));
        // Requests the first page, at offset 0, into the list the adapter already shows.
        loader.search(0, query, false);

        // The cast throws unless the direct parent is a SearchFragment, and getView() needs that
        // parent's view to exist.
        Fragment parentFragment = (SearchFragment) getParentFragment();
        new SearchBarController(activity, parentFragment.getView(), new ActionCommand(6, this, parentFragment));
    }
}
