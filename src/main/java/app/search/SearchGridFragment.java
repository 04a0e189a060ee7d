/*
 * Shows search results for one query in a two-column grid, with a separate placeholder grid and a
 * shimmer layout in the same layout. The query comes from the "query" argument. onViewCreated
 * first builds the adapter over the shared items list and attaches a paging scroll listener. It
 * then hands that same list to a SearchGroupLoader, starts the search at offset 0, and finally
 * hooks up the parent SearchFragment's search bar. onResume refreshes the grid only when the
 * playback queue reports a non-zero pinnedIndex.
 */
package app.search;

import app.callbacks.AppUtils;
import app.screens.PagingScrollListener;
import app.adapter.ResultAdapter;
import app.ui.lists.CollectionAdapter;
import app.database.SearchBarController;
import app.playback.PlaybackQueueManager;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import io.sentry.internal.debugmeta.TextStylerCallbacks;

import net.welretro.android.R;

public class SearchGridFragment extends Fragment {

    // UI
    public View rootView;
    /**
     * These are looked up from rootView in onViewCreated, so they stay null until that callback
     * has run.
     */
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;

    // Data
    public String query = "";
    /**
     * Starts at 0, the same offset the first loader.search call uses.
     */
    public int pageOffset = 0;
    public SearchGroupLoader loader;
    public CollectionAdapter adapter;
    /**
     * The adapter and the loader both hold this list by reference. Mutate it in place; assigning a
     * new list would leave them holding the old one.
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
        // rootView is stored here because onViewCreated looks up views through it. attachToRoot is
        // false, so the fragment framework adds the view to the container.
        return rootView = inflater.inflate(R.layout.fragment_search_result_grid, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The whole grid is redrawn on return only when pinnedIndex is not zero. adapter is set in
        // onViewCreated, which runs before onResume.
        if (PlaybackQueueManager.getInstance().pinnedIndex != 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        // childFragmentManager belongs to the host fragment that FragmentNav returns, not to this
        // fragment.
        Fragment parent = FragmentNav.getHostFragment(this);
        childFragmentManager = parent.getChildFragmentManager();

        recyclerView = rootView.findViewById(R.id.fragment_search_result_recyclerview);
        shimmerLayout = rootView.findViewById(R.id.shimmer_layout);

        // The placeholder grid gets its own two-column GridLayoutManager and a ResultAdapter that
        // is configured through field assignments before setAdapter.
        RecyclerView placeholderRecycler = view.findViewById(R.id.placeholder_recyclerview);
        ResultAdapter placeholderAdapter = new ResultAdapter();
        placeholderAdapter.context = activity;
        placeholderAdapter.layoutType = 100;
        placeholderAdapter.type = 16;
        placeholderRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        placeholderRecycler.setAdapter(placeholderAdapter);

        Bundle args = getArguments();
        // When there are no arguments, query becomes null, replacing the "" default, and
        // loader.search receives that null.
        query = args != null ? args.getString("query") : null;

        adapter = new CollectionAdapter(items, 100, activity, new CallbackHolder(this, 4));
        J_2.x(recyclerView, 2);
        recyclerView.addOnScrollListener(new PagingScrollListener(this, 28));
        recyclerView.setAdapter(adapter);

        // Start
        loader = new SearchGroupLoader(activity, 5, rootView, items, new GenericCallback(this, 5));
        // Requests the first page, at offset 0, into the items list that the adapter already
        // shows.
        loader.search(0, query, false);

        // The cast throws ClassCastException unless this fragment is hosted directly inside a
        // SearchFragment, and getView() needs that parent to still have its view.
        Fragment parentFragment = (SearchFragment) getParentFragment();
        new SearchBarController(activity, parentFragment.getView(), new TextStylerCallbacks(6, this, parentFragment));
    }
}
