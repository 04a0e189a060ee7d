/*
 * Applies a collection detail screen's edits to that screen and to the user-collections list, if
 * that list is open. A new sort clears the loaded tracks and asks again from offset 0. A privacy
 * answer updates the collection, the description view and the matching list row. A rename updates
 * the title and the list entry. Server dialogs are shown through
 * CollectionFragment2.showCustomDialog. The request callbacks near the end forward to these
 * methods or hide the loader. The class holds no state of its own: everything is read from and
 * written to the outer fragment.
 */
package app.collection;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.listeners.CustomDialogListener;
import app.callbacks.AppUtils;
import app.dialogs2.CollectionListener;
import app.dialogs2.SortSelectionListener;
import app.ui.IdMatchingCollection;
import app.ui.content.UserCollectionLoader;
import app.ui2.FragmentNav;
import net.welretro.android.struct.CustomDialogData;
import net.welretro.android.struct.UserCollection;

// Callback implementation for CollectionFragment2 — reacts to collection edits, sort changes, and dialog events
public final class CollectionEditCallback
        implements
        SortSelectionListener,
        CustomDialogListener,
        CollectionListener, prompts.CustomDialogController {

    public final CollectionFragment2 outer;

    public CollectionEditCallback(CollectionFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onSortSelected(String sortValue) {
        CollectionDetailFragment fragment = this.outer;
        // Nothing changes unless more than one track is loaded and the key differs. With 1 track,
        // or with the current key chosen again, the method returns before any reload.
        if (!(fragment.trackLoader.tracks.size() > 1) || (fragment.sortKey).equals(sortValue))
            return;
        fragment.sortKey = sortValue;
        fragment.showTrackMenu();
        fragment.sortLabel.setText(AppUtils.getSortTitle(fragment.sortKey));
        // reload the tracks from the first page with the new sort
        fragment.trackLoader.tracks.clear();
        // Both the list and the offset are reset before buildTracksRequest(0) is scheduled, so the
        // reloaded first page replaces the old tracks and is not appended to them.
        fragment.trackLoader.offset = 0;
        fragment.trackLoader.scheduleLoad(fragment.buildTracksRequest(0), true, false);
    }

    @Override
    public void onCustomData(CustomDialogData customDialogData) {
        // Passes false; onPrivacyChanged passes true for the dialog that comes with a successful
        // answer.
        CollectionFragment2.showCustomDialog(
                outer,
                customDialogData,
                false
        );
    }

    @Override
    public void onPrivacyChanged(boolean isPrivate, CustomDialogData data) {
        CollectionFragment2 fragment = this.outer;
        // With no collection the screen keeps its views, and the list sync below is skipped too,
        // because it needs the same collection.
        if (fragment.collection != null) {
            fragment.collection.setPrivate(isPrivate);
            if (isPrivate) {
                fragment.descriptionView.setVisibility(View.VISIBLE);
            } else {
                fragment.descriptionView.setVisibility(View.GONE);
            }
        }
        int position;
        UserCollection col;
        if (data != null) {
            CollectionFragment2.showCustomDialog(fragment, data, true);
        }

        // Null when no user-collections screen is in the activity's fragment manager; then only
        // this screen changes.
        UserCollectionsFragment userCollectionsFragment = FragmentNav.findUserCollectionsFragment(
                fragment.activity.getSupportFragmentManager());
        UserCollection search = fragment.collection;
        if (userCollectionsFragment != null) {
            if (search != null) {
                // mirror the new privacy on the matching item of the collections list
                for (position = 0; position < userCollectionsFragment.collections.size(); position++) {
                    col = (UserCollection) userCollectionsFragment.collections.get(position);
                    if (col.getId() == search.getId()) {
                        col.setPrivate(search.isPrivate());
                        userCollectionsFragment.adapter.notifyItemChanged(position);
                    }
                }
            }
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onCollectionUpdated(UserCollection collection) {
        collection.setTitle(collection.getTitle());
        CollectionDetailFragment fragment = this.outer;
        // The title view gets the typeface and the marquee text from the same title the dialog
        // returned.
        AppUtils.setDanaTypeface(fragment.titleView, collection.getTitle());
        AppUtils.setMarqueeText(fragment.titleView, collection.getTitle());

        FragmentManager fragmentManager = fragment.activity.getSupportFragmentManager();
        UserCollectionsFragment userCollectionsFragment = FragmentNav.findUserCollectionsFragment(
                fragmentManager);
        if (userCollectionsFragment != null) {
            final UserCollectionLoader presenter = userCollectionsFragment.presenter;
            // Built over the list presenter's layout, adapter and collections, with the value 3,
            // and then given the renamed collection.
            IdMatchingCollection uniqueConsumer = new IdMatchingCollection(
                    presenter.contentLayout,
                    presenter.adapter,
                    presenter.collections,
                    3
            );
            uniqueConsumer.updateCollection(collection);


        }
    }

    /** The privacy request's answer (ticket.ResponseCallback mode 1): a dialog the server sent in its error. */
    @Override
    public void showDialog(CustomDialogData customDialogData) {
        onCustomData(customDialogData);
    }

    /** The privacy request succeeded: state is the privacy it set. */
    @Override
    public void onDialogLoaded(boolean state, CustomDialogData customDialogData) {
        onPrivacyChanged(state, customDialogData);
    }

    /** The privacy request failed: the screen's loader goes away and the collection stays as it was. */
    @Override
    public void onLoadFailed() {
        AppUtils.toggleLottieLoader(outer.rootView, false);
    }
}
