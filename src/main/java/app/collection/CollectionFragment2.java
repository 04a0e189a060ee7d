/*
 * Shows one of the user's own collections and adds track reordering and track removal to the
 * detail screen it extends. setupTracksList builds an ItemTouchHelper over the tracks adapter.
 * startDragMode attaches that helper and flags every track for dragging. onAdsLoaded sends the
 * moved track's new position and detaches the helper again. Options, deletion, statistics and the
 * sort dialog open through dialogs and callback objects that hold this fragment, and server
 * replies return through RemoveCallback and ResponseCallback, which use the loader and the static
 * helpers here.
 */
package app.collection;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.callbacks.AppUtils;
import app.callbacks.PlaylistDragCallback;
import app.dialog2.InfoDialog;
import app.dialog2.PopupDialog;
import app.dialog2.TrainingDialog;
import app.dialogs2.CollectionDeleteDialog;
import app.screens.ResponseCallback;
import app.tracklist.PlaylistAdapter;
import app.ui2.FragmentNav;

import app.dialogs2.CollectionPrivacyDialog;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.CustomDialogData;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.webservice.ApiClient;

public class CollectionFragment2 extends CollectionDetailFragment implements View.OnClickListener {
    public CollectionActionListener collectionListener;
    /**
     * Drag helper built in setupTracksList over the tracks adapter and attached to the list only
     * while drag mode is on, so setupTracksList must run before startDragMode or onAdsLoaded uses
     * it.
     */
    public androidx.recyclerview.widget.ItemTouchHelper adapter;
    /**
     * The latest popup built by showCustomDialog; each call replaces it.
     */
    public PopupDialog dialog;
    /**
     * Registered in onViewCreated, with a CollectionOptionsCallback handling the result.
     */
    public ActivityResultLauncher launcher;

    @Override
    public final String getSubtitle() {
        return AppUtils.getLocalizedString(R.string.collection_public);
    }

    @Override
    public final void onDownloadAllClicked() {
        // This opens the playlist sort dialog for this collection, with changes reported to a
        // CollectionEditCallback, and does not start any downloads.
        io.sentry.config.UiHelpers.showPlaylistSortDialog(this.activity, "self", 0, new CollectionEditCallback(this));
    }

    @Override
    public final void onMoreClicked() {
        // A private collection only gets the info dialog; any other collection opens the options
        // dialog.
        if(this.collection.isPrivate()) {
            new InfoDialog(this.activity, 1).show();
            return;
        }

        CollectionPrivacyDialog.openCollectionOptions(this.activity, this.collection, new CollectionOptionsCallback(this));
    }

    @Override
    public final void onTrackDownloaded(Track track) {
        // The response here is to enter drag mode.
        startDragMode();
    }

    @Override
    public final void bindCollection(UserCollection collection) {
        super.bindCollection(collection);
        // The description row is VISIBLE (0) for a private collection and GONE (8) for any other.
        if(collection.isPrivate()) {
            this.descriptionView.setVisibility(0);
            return;
        }

        this.descriptionView.setVisibility(8);
    }

    @Override
    public final void onResume() {
        // Rebinds every row each time the fragment resumes, before the base class's own resume
        // handling runs.
        this.tracksAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Set before the base setup runs, so anything that reads it during super.onViewCreated
        // already sees this key.
        this.sortKey = "my_sort";
        super.onViewCreated(view, bundle);
        // The like row is hidden (GONE) on this screen.
        this.likeLayout.setVisibility(8);
        this.launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CollectionOptionsCallback(this));
    }

    @Override
    public final void setupTracksList() {
        super.setupTracksList();
        PlaylistAdapter playlistAdapter = this.tracksAdapter;
        PlaylistDragCallback dragCallback = new PlaylistDragCallback();
        dragCallback.adapter = playlistAdapter;
        this.adapter = new androidx.recyclerview.widget.ItemTouchHelper(dragCallback);
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        if(!z) {
            this.tracksAdapter.notifyDataSetChanged();
        }

        super.onHiddenChanged(z);
    }

    // Sends the moved track's new position, then leaves drag mode.
    @Override
    public final void onAdsLoaded() {
        // An index of -1 means no moved row is recorded, so nothing is sent and drag mode stays
        // on.
        if(this.tracksAdapter.queueIndex == - 1) {

        } else {
            Track track = (Track)this.tracks.get(this.tracksAdapter.queueIndex);
            int queueIndex = this.tracksAdapter.queueIndex;
            if(track != null) {
                AppUtils.toggleLottieLoader(this.rootView, true);
                // The position sent is one more than the adapter index: a track dragged to index 2
                // is sent as 3.
                AppUtils.enqueueIfOnline(ApiClient.getApiService().moveCollectionTrack(this.collection.getId(), track.getId(), queueIndex + 1), new ResponseCallback(this, 20), this.activity);
            }

            // Detaching the helper stops further drags, and the buttons hidden by startDragMode
            // come back.
            this.adapter.attachToRecyclerView(null);
            this.shareButton.setVisibility(0);
            this.downloadButton.setVisibility(0);
            this.downloadAllLayout.setEnabled(true);
            this.setDragMode(false);
        }
    }

    public final void startDragMode() {
        // The training dialog shows whenever the preference is unset or false; this method never
        // sets it.
        if(!MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).getBoolean("dragTrainingDialog", false)) {
            TrainingDialog trD = new TrainingDialog(this.activity, 0);
            trD.activity = this.activity;
            trD.show();
        }

        this.adapter.attachToRecyclerView(this.tracksList);
        this.shareButton.setVisibility(8);
        // Download turns INVISIBLE (4) and keeps its space, while share is GONE.
        this.downloadButton.setVisibility(4);
        this.downloadAllLayout.setEnabled(false);
        ArrayList<Track> tracksSelected = this.selectedTracks;
        // The selection is emptied and the footer is rebound with the empty list, so no selected
        // tracks carry into drag mode.
        tracksSelected.clear();
        AppUtils.bindDownloadFooter(this.activity, this.rootView, tracksSelected, null, this.trackActionHandler);
        this.setDragMode(true);
    }

    @Override
    public final void onTrackPlayed(int position, Track track) {
        if(track != null) {
            AppUtils.toggleLottieLoader(this.rootView, true);
            // Removes the track on the server; RemoveCallback kind 0 keeps the row position so the
            // list can be updated when the reply arrives. A null track does nothing.
            AppUtils.enqueueIfOnline(ApiClient.getApiService().removeCollectionTrack(this.collection.getId(), track.getId()), new RemoveCallback(this, track, position, 0), this.activity);
        }
    }

    /** The track options' "remove from playlist" (reported without the row): removed as onTrackPlayed removes it. */
    @Override
    public final void onRemoveTrack(Track track) {
        // indexOf gives the row of the first equal track in the list.
        onTrackPlayed(this.tracks.indexOf(track), track);
    }

    public final void setDragMode(boolean isOn) {
        // Turning drag on also clears each track's selection; turning it off only clears the drag
        // flag and leaves selection unchanged.
        for(Track track : this.tracks) {
            if(isOn) {
                track.setDrag(true);
                track.setSelected(false);
                continue;
            }

            track.setDrag(false);
        }

        this.tracksAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; this method then adds handling for the delete
        // and statistics ids.
        super.onClick(view);
        int id = view.getId();
        if(id != R.id.delete) {
            if(id == R.id.statistics) {
                // Without a childManager, a statistics click does nothing.
                if(this.childManager != null) {
                    Fragment fragment = new CollectionStatisticsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("userCollection", this.collection);
                    fragment.setArguments(bundle);
                    FragmentNav.replaceChildFragment(this.childManager, fragment);
                }
            }

            return;
        }

        // One callback serves as both the delete dialog's listener and its collection manager.
        CollectionOptionsCallback collectionCommand = new CollectionOptionsCallback(this);
        CollectionDeleteDialog deleteDialog = new CollectionDeleteDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userCollection", this.collection);
        deleteDialog.setArguments(bundle);
        deleteDialog.listener = collectionCommand;
        deleteDialog.collectionManager = collectionCommand;
        deleteDialog.show(this.activity.getSupportFragmentManager(), null);
    }

    /**
     * Shows a popup built from server dialog data, and passes the flag on to the
     * DialogActionHandler that handles its buttons.
     */
    public static void showCustomDialog(CollectionFragment2 fragment, CustomDialogData data, boolean flag) {
        fragment.dialog = new PopupDialog(fragment.activity, data, new DialogActionHandler(fragment, flag));
        fragment.dialog.show();
    }

    public static void dismissProgress(CollectionFragment2 fragment) {
        AppUtils.toggleLottieLoader(fragment.rootView, false);
    }

    /** The delete sheet's remove row: asks with the delete confirmation, then deletes the collection. */
    public final void handleDeleteAction() {
        new CollectionOptionsCallback(this).confirmDelete();
    }
}
