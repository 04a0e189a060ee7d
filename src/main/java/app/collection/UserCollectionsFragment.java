/*
 * Lists the signed-in user's collections. onViewCreated builds a UserCollectionLoader, hands it
 * the views, the stored social token and this fragment as its listener, shares its collections
 * list with a UserCollectionAdapter, and asks it for page 0; onCollectionsLoaded then refreshes
 * the adapter. removeCollection and addPlaylist edit that same list in place and send fine-grained
 * notifications, finding entries by id through indexOfCollection. openSocialUrl deletes the stored
 * response file for the first user-collections page, named by the MD5 of its request URL.
 */
package app.collection;

import static android.content.Context.MODE_PRIVATE;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppUtils;
import app.dialog2.PopupDialog;
import app.files.StorageUtils;
import app.screens.PagingScrollListener;
import app.ui.content.CollectionsListener;
import app.ui.content.UserCollectionLoader;
import app.ui.lists.UserCollectionAdapter;
import app.ui2.FragmentNav;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.PlaylistInfo;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.webservice.ApiClient;
import net.welretro.android.webservice.WelretroApiService;

@SuppressLint("NotifyDataSetChanged")
public class UserCollectionsFragment extends Fragment implements CollectionsListener {
    public View rootView;
    public RecyclerView recyclerView;
    public UserCollectionAdapter adapter;
    public ShimmerFrameLayout shimmerLayout;
    public LinearLayout contentLayout;
    public FrameLayout cardView, buttonContainer;
    /**
     * Replaced in onViewCreated by the loader's own list, after which this field, the loader and
     * the adapter all hold one list object.
     */
    public ArrayList<UserCollection> collections = new ArrayList<>();
    public UserCollectionLoader presenter;
    public FragmentActivity activity;
    public PopupDialog loader;
    public io.sentry.hints.FormValidator hints;
    public FragmentManager childFragments;
    public UserCollectionsListener listener;

    // The names the older action and dialog listeners (UserCollectionActionListener,
    // UserCollectionDialogListener) read: the shown list, the empty-list view and the manage
    // button.
    public ArrayList items;
    public View emptyLayout;
    public View collectionsManager;

    /**
     * Told when the user's collections change, so a host can update its count.
     */
    public interface UserCollectionsListener {
        void onCollectionsUpdated();

        void onCollectionsCleared();

        /** Asks the host to bring the collections up to date, as onCollectionsUpdated does. */
        default void reload() {
            onCollectionsUpdated();
        }
    }


    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_collections, container, false);
        return rootView;
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // The child manager of the hosting fragment found by FragmentNav, not of this fragment.
        childFragments = FragmentNav.getHostFragment(this).getChildFragmentManager();

        cardView = view.findViewById(R.id.cardView);
        contentLayout = view.findViewById(R.id.contentLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Looked up on rootView, which is the same view passed in here because onCreateView
        // returns it.
        buttonContainer = rootView.findViewById(R.id.buttonContainer);
        shimmerLayout = view.findViewById(R.id.shimmerLayout);

        RecyclerView rvRecord = view.findViewById(R.id.rvRecord);
        // rvRecord is a separate vertical list with its own adapter, apart from the collections
        // list.
        app.adapter.MultiTypeAdapter recordAdapter = new app.adapter.MultiTypeAdapter(8);
        recordAdapter.mode = 15;
        rvRecord.setLayoutManager(new LinearLayoutManager(rvRecord.getContext(), 1, false));
        rvRecord.setAdapter(recordAdapter);


        // The USER preferences give the loader SOCIAL_TOKEN as its userId, an empty string when
        // none is stored; the other three files opened here are not kept.
        SharedPreferences user = MyApplication.appContext.getSharedPreferences("USER", MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("QUALITY", MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", MODE_PRIVATE);

        presenter = new UserCollectionLoader();
        presenter.rootView = view;
        presenter.host = activity;
        presenter.userId = user.getString("SOCIAL_TOKEN", "");
        presenter.shimmerLayout = shimmerLayout;
        presenter.contentLayout = contentLayout;
        presenter.refreshLayout = null;

        SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences("USER", MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("QUALITY", MODE_PRIVATE);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", MODE_PRIVATE);
        userPrefs.getInt("USER_ID", 0);

        presenter.listener = this;
        presenter.loading = false;

        //prepare and set adapter
        AppUtils.bindRecordHeader(activity, view, getString(R.string.collection));
        // The loader's list is cleared and then shared, so whatever the loader puts in it shows
        // after a notify, with no copy to keep in step.
        presenter.collections.clear();
        collections = presenter.collections;
        adapter = new UserCollectionAdapter(collections,
                false,31,
                activity, new MemberCallbacks(UserCollectionsFragment.this));
        J_2.r(recyclerView, 1);
        recyclerView.setAdapter(adapter);
        // The adapter reaches the loader before loadPage below is called.
        presenter.adapter = adapter;

        recyclerView.addOnScrollListener(new PagingScrollListener(this, 23));

        adapter.notifyDataSetChanged();

        // The button container opens the options through OptionsClickListener bound to this
        // fragment.
        buttonContainer.setOnClickListener(new OptionsClickListener(UserCollectionsFragment.this));

        presenter.loadPage(0, true, false);

        io.sentry.config.UiHelpers.sizeSquare(cardView, 5.2F);


    }

    @Override
    public final void onLoadStart() {

    }

    /*********** presenter callbacks ************/
    @Override
    public final void onCollectionsLoaded(@NonNull ArrayList newCollections) {
        // A full refresh is enough because the loader's list is the adapter's list; newCollections
        // is not read.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onReset() {
    }

    /* methods */
    public static void removeCollection(UserCollectionsFragment host, UserCollection collection) {
        // Acts only when the id is found and the position is still inside the list.
        int position = host.indexOfCollection(collection.getId());
        if (position != -1 && host.collections.size() > position) {
            host.collections.remove(position);
            host.adapter.notifyItemRemoved(position);
            // Rows from the removed position on are rebound. Example: 5 items, removing position 2
            // leaves 4 and rebinds from row 2.
            host.adapter.notifyItemRangeChanged(position, host.collections.size());
        }

    }

    /** removeCollection for the edit screen's collection, found by its collection id. */
    public static void removeCollection(UserCollectionsFragment host, PlaylistInfo playlist) {
        // Finds the entry by the playlist's collection id and passes that entry on, so the lookup
        // runs again inside the other overload.
        int position = host.indexOfCollection(playlist.getCollectionId());
        if (position != -1) {
            removeCollection(host, host.collections.get(position));
        }
    }

    /**
     * A linear scan by id that returns the position of the first match, or -1 when no collection
     * has that id or the list is empty.
     */
    public final int indexOfCollection(int id) {
        for (UserCollection collection : collections) {
            if (collection.getId() == id) {
                return collections.indexOf(collection);
            }
        }
        return -1;
    }

    /**
     * Builds the page-0 user-collections request with the stored social token only to read its
     * URL; the call is never executed. The file named by the MD5 of that URL is then deleted
     * through StorageUtils.
     */
    public static void openSocialUrl(){

         /* clear social url cache */
        WelretroApiService apiService = ApiClient.getApiService();
        SharedPreferences user = MyApplication.appContext.getSharedPreferences("USER", MODE_PRIVATE);
        SharedPreferences dialog = MyApplication.appContext.getSharedPreferences("DIALOG_DATE", MODE_PRIVATE);
        SharedPreferences quality = MyApplication.appContext.getSharedPreferences("QUALITY", MODE_PRIVATE);
        SharedPreferences initialToken = MyApplication.appContext.getSharedPreferences("INITIALTOKEN", MODE_PRIVATE);

        String userCollectionsCacheUrl = apiService.getUserCollections(user.getString("SOCIAL_TOKEN", ""),0).request().url().toString();
        String cacheFileMd5 = StorageUtils.md5(userCollectionsCacheUrl);
        StorageUtils.deleteRequestFile(cacheFileMd5);
        /* end clear social url cache */
    }



    /**
     * A playlist the user just made or added tracks to goes to the top of the list with its new
     * title, track count and images: one already shown leaves its old place, a new one is added.
     * The list then scrolls up. Before the views are made there is no list to change.
     */
    public final void addPlaylist(PlaylistInfo playlist) {
        if (adapter == null) {
            return;
        }
        int position = indexOfCollection(playlist.getCollectionId());
        UserCollection collection;
        if (position != -1) {
            // An entry already shown keeps its object, so fields not set below stay as they were;
            // the list size is unchanged after it is put back at the top.
            collection = collections.remove(position);
            adapter.notifyItemRemoved(position);
        } else {
            // A new entry starts with an empty id list and takes the playlist's collection id, so
            // the list grows by one.
            collection = new UserCollection(playlist.getTitle(), new ArrayList<Integer>());
            collection.setId(playlist.getCollectionId());
        }
        collection.setTitle(playlist.getTitle());
        collection.setTracksCount(playlist.getTracksCount());
        collection.setImage(playlist.getImageUrl());
        collection.setImageLarge(playlist.getImageLargeUrl());
        collections.add(0, collection);
        adapter.notifyItemInserted(0);
        // Every row shifted by one, so all of them are rebound from the top.
        adapter.notifyItemRangeChanged(0, collections.size());
        recyclerView.scrollToPosition(0);
    }
}
