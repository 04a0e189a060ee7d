/*
 * Shows search results for one query as a vertical list, with a separate single-column placeholder
 * list and a shimmer layout. The query comes from the "query" argument. onViewCreated configures a
 * MultiTypeAdapter3 through its fields, attaches a paging scroll listener, then gives the same
 * items list to a SearchGroupLoader and starts the search at offset 0. Last, it connects the
 * parent SearchFragment's search bar.
 */
package app.search;

import app.screens.PagingScrollListener;
import app.adapter.PlaceholderListAdapter;
import app.ui.lists.MultiTypeAdapter3;
import app.database.ActionCallback;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import net.welretro.android.R;

public class SearchListFragment extends Fragment {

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
    public MultiTypeAdapter3 adapter;
    /**
     * Assigned to the adapter and passed to the loader, so it must be mutated in place and never
     * replaced.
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
        // Kept in rootView because the result list and the shimmer are looked up through it in
        // onViewCreated.
        return rootView = inflater.inflate(2131558699, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        Fragment parent = FragmentNav.getHostFragment(this);
        childFragmentManager = parent.getChildFragmentManager();

        recyclerView = rootView.findViewById(2131363050);
        shimmerLayout = rootView.findViewById(R.id.shimmer_layout);

        RecyclerView placeholderRecycler = view.findViewById(R.id.placeholder_recyclerview);
        PlaceholderListAdapter placeholderAdapter = new PlaceholderListAdapter(6);
        placeholderAdapter.mode = 30;
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the layout is not
        // reversed.
        placeholderRecycler.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        placeholderRecycler.setAdapter(placeholderAdapter);

        Bundle args = getArguments();
        // When there are no arguments, query becomes null instead of the "" default, and the
        // loader receives that null.
        query = args != null ? args.getString("query") : null;

        // The adapter gets its callback, list and context as fields, all set before setAdapter
        // attaches it.
        adapter = new MultiTypeAdapter3(9);
        adapter.extra = new CallbackHolder(this, 6);
        adapter.items = items;
        adapter.context = activity;
        J_2.r(recyclerView, 1);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, 29));
        recyclerView.setAdapter(adapter);

        // Start
        loader = new SearchGroupLoader(activity, 8, rootView, items, new GenericCallback(this, 7));
        // Requests the first page, at offset 0, into the list the adapter already holds.
        loader.search(0, query, false);

        // The cast throws unless the direct parent is a SearchFragment, and getView() needs that
        // parent's view to exist.
        Fragment parentFragment = (SearchFragment) getParentFragment();
        new SearchBarController(activity, parentFragment.getView(), new ActionCallback(6, this, parentFragment));
    }
}
