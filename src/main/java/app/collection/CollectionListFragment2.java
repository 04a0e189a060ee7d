/*
 * Shows a paged list of recent collections. onViewCreated wires a CollectionAdapter and a
 * PagingScrollListener around the fragment's items list, fills that list with up to pageSize
 * recent collections, and then hands the same list and adapter to an IdMatchingCollection. The
 * list is shared by reference, so the adapter and the loader both see any change made to it.
 * onResume uses the adapter that onViewCreated created.
 */
package app.collection;

import app.ui.IdMatchingCollection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.UserPreferences;

import app.callbacks.AppUtils;
import concurrent.DelegatingListener;
import app.screens.PagingScrollListener;
import app.ui.lists.CollectionAdapter;
import app.ui2.FragmentNav;
import app.playback.PlaybackQueueManager;
import app.database.CollectionDao;

import java.util.ArrayList;

import net.welretro.android.R;

public class CollectionListFragment2 extends Fragment {

    public View rootView;
    /**
     * The same value caps the first fetch and is passed to the adapter, so the first page holds at
     * most 100 collections.
     */
    public final int pageSize = 100;
    /**
     * Final because the adapter and the loader keep this exact instance; replacing it would leave
     * them reading a stale list.
     */
    public final ArrayList items = new ArrayList<>();
    public IdMatchingCollection loader;
    public RecyclerView recyclerView;
    public FragmentActivity activity;
    public FragmentManager fragmentManager;
    public CollectionAdapter adapter;

    public UserPreferences preferenceStore;
    // The subscription state the premium check reads: the same store.
    public UserPreferences subscription;

    public CollectionListFragment2() {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_collection_list, container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws every row only when the queue's pinned index is not 0.
        if (PlaybackQueueManager.getInstance().pinnedIndex != 0) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();

        recyclerView = rootView.findViewById(R.id.recyclerView);

        preferenceStore = new UserPreferences();
        subscription = preferenceStore;


        // Navigation goes through the child manager of the host fragment that FragmentNav finds,
        // not through this fragment's own manager.
        fragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();


        adapter = new CollectionAdapter(this.items,pageSize,activity
                ,new DelegatingListener(this,17));

        J_2.x(this.recyclerView,2);

        this.recyclerView.setAdapter(adapter);

        // The adapter is attached before the fill, and the clear makes a repeat of onViewCreated
        // start empty instead of appending to the old rows.
        this.items.clear();
        // If the fetch throws, the exception is dropped and the just-cleared list stays empty.
        try {
            this.items.addAll(app.cursor.AppUtils.getRecentCollections(pageSize));
            this.adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

        AppUtils.bindRecordHeader(this.activity, view, AppUtils.getLocalizedString(R.string.last_collections));

        this.recyclerView.addOnScrollListener(new PagingScrollListener(this,21));

        // Built last, so it starts from a list that already holds the first page.
        loader = new IdMatchingCollection(null,adapter,this.items,1);

    }
}
