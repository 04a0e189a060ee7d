/*
 * Shows a bottom sheet listing the user's playlists so that one or more tracks can be added to
 * them. A separate row opens NewPlaylistSheet to create a new playlist holding the same tracks.
 * onViewCreated binds the views, shows a three-row shimmer placeholder, builds a CollectionsLoader
 * that owns the list items and the loading, reads the track ids from the arguments, and wires a
 * UserCollectionAdapter over the loader's items before asking the loader to load. The trackIds
 * list is shared: the loader's field is pointed at this sheet's list, and the same list is sent to
 * NewPlaylistSheet. The ids must therefore be filled in before loadCollections runs or the create
 * row is tapped.
 */
package sheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import app.dialogs.FragmentNavigator;
import app.dialogs.ScreenSizer;
import utils.AppUtils;
import app.loaders.CollectionsLoader;
import app.shimmer.UserCollectionShimmerAdapter;
import app.ui.DownloadLimitBinder;
import app.ui.adapters.UserCollectionAdapter;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.PlaylistInfo;

public class AddToPlaylistBottomSheet extends BaseBottomSheet implements View.OnClickListener {

    /**
     * Track ids to add. It is filled once in onViewCreated, from either the single "trackId"
     * argument or the "trackIds" list, and is then shared by reference with the loader and the
     * new-playlist sheet.
     */
    public final ArrayList<Integer> trackIds = new ArrayList<>();
    public Integer trackId;
    public View rootView;
    /**
     * Optional. It is notified when a playlist is created here and is also handed to the loader as
     * its callback, so it must be assigned before the view is created if the loader is to see it.
     */
    public PlaylistChangeListener listener;
    public DownloadLimitBinder playlistHelper;
    public FrameLayout addNewCollectionLayout;
    public ImageView newPlaylistIcon;
    public FragmentActivity activity;
    public RecyclerView collectionList;
    /**
     * Built in onViewCreated. The save path in onClick reloads through it, so onClick relies on
     * the view having been created first.
     */
    public CollectionsLoader sheetHelper;
    public UserCollectionAdapter adapter;
    /**
     * Taken from the host activity in onViewCreated. It is used to show NewPlaylistSheet and, when
     * non-null, to update the collection counter.
     */
    public FragmentManager fragmentManager;
    public ShimmerFrameLayout shimmerLayout;

    public AddToPlaylistBottomSheet() {
        new ArrayList<>();
    }

    @Override
    public void onClick(View v) {
        // Only the create-playlist row is handled, because that row is the only view this sheet
        // registers itself on.
        if (v.getId() == R.id.frm_addNewCollection) {
            NewPlaylistSheet dialog = new NewPlaylistSheet();
            dialog.callback = new NewPlaylistSheet.PlaylistCallback() {
                @Override
                public void onSaved(PlaylistInfo collection) {
                    if (listener != null) listener.onChanged();
                    sheetHelper.loadCollections(false);
                    if (fragmentManager != null) {
                        FragmentNavigator.updateCounter(fragmentManager, true, "myCollectionCounts");
                    }
                    dismiss();
                }
            };
            // The new-playlist sheet receives the same track ids, so the created playlist can
            // start with them.
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("trackIds", trackIds);
            dialog.setArguments(bundle);
            dialog.show(fragmentManager, dialog.getTag());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = View.inflate(getActivity(), R.layout.bottomsheet_user_collection, null);
        // Kept in rootView so that onViewCreated can look up child views from it.
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        addNewCollectionLayout = rootView.findViewById(R.id.frm_addNewCollection);
        collectionList = rootView.findViewById(R.id.rec_myCollection);
        shimmerLayout = rootView.findViewById(R.id.shimmerFrameLayout);
        newPlaylistIcon = rootView.findViewById(R.id.img_newPlaylist);

        addNewCollectionLayout.setOnClickListener(this);

        activity = getActivity();


        // Placeholder list of three rows. The loader is given the shimmer layout so it can control
        // the placeholder while collections load.
        RecyclerView shimmer = view.findViewById(R.id.rec_shimmer);
        UserCollectionShimmerAdapter shimmerAdapter = new UserCollectionShimmerAdapter(3);
        shimmer.setLayoutManager(new LinearLayoutManager(activity));
        shimmer.setAdapter(shimmerAdapter);

        playlistHelper = new DownloadLimitBinder(activity);

        fragmentManager = activity.getSupportFragmentManager();
        // Loads the app's preference files
        MyApplication.instance.getSharedPreferences("USER", Context.MODE_PRIVATE);
        MyApplication.instance.getSharedPreferences("DIALOG_DATE", Context.MODE_PRIVATE);
        MyApplication.instance.getSharedPreferences("QUALITY", Context.MODE_PRIVATE);
        MyApplication.instance.getSharedPreferences("INITIALTOKEN", Context.MODE_PRIVATE);
        // The loader gets this sheet's view as its empty view, the activity as host and the
        // shimmer layout; listContainer stays null.
        CollectionsLoader helper = new CollectionsLoader();
        helper.emptyView = view;
        helper.fragment = activity;
        helper.shimmerLayout = shimmerLayout;
        helper.listContainer = null;
        helper.callback = listener;

        // onChanged does nothing here. onDismissed lets the loader close this sheet.
        helper.listener = new CollectionsLoader.Listener() {
            @Override
            public final void onChanged() {
            }

            @Override
            public final void onDismissed() {
                dismiss();
            }
        };
        helper.autoShow = true;
        sheetHelper = helper;
        // Empties the loader's current id list before its field is pointed at this sheet's list a
        // few steps below.
        sheetHelper.trackIds.clear();
        Bundle bundle = getArguments();
        // With no arguments, trackIds stays empty. A non-zero "trackId" wins; otherwise the whole
        // "trackIds" list is copied. For example, trackId 7 yields [7], while trackId 0 with
        // trackIds [5, 9] yields [5, 9].
        if (bundle != null) {
            trackId = bundle.getInt("trackId", 0);
            bundle.getInt("type", 0);
            if (trackId != 0) {
                trackIds.add(trackId);
            } else {
                trackIds.addAll(bundle.getIntegerArrayList("trackIds"));
            }
        }
        sheetHelper.trackIds = trackIds;
        // Cleared so the adapter starts empty. The loader later fills this same list, which the
        // adapter reads.
        sheetHelper.items.clear();
        adapter = new UserCollectionAdapter(sheetHelper.items, 124, activity, new TrackAddListener(this));

        androidx.datastore.preferences.protobuf.J_2.r(collectionList, 1);
        collectionList.setAdapter(adapter);

        // The loader keeps the adapter so it can refresh it after each load.
        sheetHelper.adapter = adapter;
        sheetHelper.adapter.refresh();

        // true marks the first load; the save path in onClick reloads with false.
        sheetHelper.loadCollections(true);

        AppUtils.setupBottomSheet(getDialog(), view, AppUtils.getStringRes(R.string.addToPlaylist), R.drawable.ic_add_to_playlist);
        ScreenSizer.sizeViewSquare(newPlaylistIcon, 5.2f);

    }


    /**
     * Implemented by the opener to hear that the user's playlists changed after a new one was
     * saved here.
     */
    public interface PlaylistChangeListener {
        void onChanged();
    }
}
