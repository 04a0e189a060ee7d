/*
 * Deletes a user collection from its popup menu. The click closes the popup, asks for confirmation
 * using the collection title, and on confirmation sends the delete request. When that finishes, it
 * leaves the screen, refreshes the host's child fragments and removes the collection from the list
 * it was opened from.
 */
package app.collection;

import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import dialogs.ConfirmationDialog;
import network.ApiClient;
import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;
import app.follow.callback.DeleteCallback;

public final class DeleteCollectionClickListener implements View.OnClickListener {
    public final UserCollectionFragment host;
    public final PopupWindow popup;

    public DeleteCollectionClickListener(UserCollectionFragment fragment, PopupWindow window) {
        this.host = fragment;
        this.popup = window;
    }

    @Override
    public void onClick(View view) {
        // Closing the popup first keeps it from staying open behind the confirmation dialog.
        popup.dismiss();
        UserCollectionFragment fragment;
        new ConfirmationDialog(
                (fragment = this.host).activity,
                androidx.appcompat.widget.ConfirmationTexts.deleteCollection(fragment.collection.getTitle()),
                new ConfirmationDialog.ConfirmationListener() {
                    @Override
                    public final void onPositive() {
                        // Values are read from the host when the user confirms, so the id sent
                        // belongs to the collection shown at that moment.
                        DeleteCollectionClickListener outer = DeleteCollectionClickListener.this;
                        UserCollectionFragment target = outer.host;
                        FragmentActivity activity = target.activity;
                        int collectionId = target.collection.getCollectionId();
                        View rootView = target.rootView;
                        ArtistTrackActions.TrackDislikeListener callback = new ArtistTrackActions.TrackDislikeListener() {
                            @Override
                            public final void onDislikeDone() {
                                // The back press takes the user off the deleted collection's
                                // screen before the lists are updated.
                                DeleteCollectionClickListener.this.host.activity.onBackPressed();
                                DeleteCollectionClickListener.this.popup.dismiss();
                                UserCollectionFragment.refreshChildFragments(DeleteCollectionClickListener.this.host);
                                // host.listener must be a CollectionSavedListener; any other type
                                // makes this cast throw ClassCastException.
                                CollectionSavedListener savedListener = (CollectionSavedListener) DeleteCollectionClickListener.this.host.listener;
                                UserCollectionsFragment.removeCollection(savedListener.fragment, savedListener.playlist);
                            }
                        };
                        // The centered loading overlay appears before the request, and
                        // DeleteCallback receives the same root view.
                        AppUtils.setAlphaCenterLoading(rootView, true);
                        AppUtils.executeRequest(ApiClient.getApi().deleteUserCollection(collectionId), new DeleteCallback(activity, callback, rootView), activity);
                    }

                    @Override
                    public final void onNegative() {
                    }
                }
        ).show();
    }
}
