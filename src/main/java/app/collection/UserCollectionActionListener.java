/*
 * Reacts to actions on a user's collection listed in UserCollectionsFragment. A long press opens a
 * UserCollectionFragment for that collection with a CollectionSavedListener attached. Delete asks
 * for confirmation, then sends the request behind a centered loading overlay, and on callback
 * removes the item. Edit opens NewPlaylistSheet and replaces the edited item in place.
 */
package app.collection;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;
import app.follow.callback.DeleteCallback;
import app.ui.FragmentNavigator;
import app.ui.adapters.UserCollectionAdapter;
import dialogs.ConfirmationDialog;
import network.ApiClient;
import net.welretro.android.struct.PlaylistInfo;
import sheets.NewPlaylistSheet;

public final class UserCollectionActionListener implements UserCollectionAdapter.CollectionListener {
    public final UserCollectionsFragment fragment;

    public UserCollectionActionListener(UserCollectionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLongPress(PlaylistInfo info) {
        Bundle bundle = new Bundle();
        // UserCollectionFragment reads the collection from the key "collection".
        bundle.putParcelable("collection", info);
        UserCollectionFragment collectionFragment = new UserCollectionFragment();
        collectionFragment.listener = new CollectionSavedListener(fragment, info);
        collectionFragment.setArguments(bundle);
        FragmentNavigator.openFragment(collectionFragment, FragmentNavigator.getOuterParentFragment(fragment).getChildFragmentManager());
    }

    @Override
    public final void onOpen(PlaylistInfo info) {

    }

    @Override
    public final void onDelete(PlaylistInfo userCollection){
        new ConfirmationDialog(fragment.activity, androidx.appcompat.widget.ConfirmationTexts.deleteCollection(userCollection.getTitle()), new ConfirmationDialog.ConfirmationListener() {
            @Override
            public void onPositive() {
                final FragmentActivity context = fragment.activity;
                int id = userCollection.getCollectionId();
                ArtistTrackActions.TrackDislikeListener listener=new ArtistTrackActions.TrackDislikeListener()
                {
                    @Override
                    public void onDislikeDone() {
                        // The list is changed in this callback rather than on confirmation, so the
                        // item stays until DeleteCallback calls back.
                        UserCollectionsFragment.removeCollection(fragment, userCollection);
                        UserCollectionsFragment.openSocialUrl();
                        // A size of 0 after removal means the last collection was deleted, so the
                        // empty placeholder is shown.
                        if(fragment.items.size()==0)
                            fragment.emptyLayout.setVisibility(View.VISIBLE);
                    }
                };
                View rootView = fragment.rootView;
                // The overlay goes up before the request, and DeleteCallback receives the same
                // rootView.
                AppUtils.setAlphaCenterLoading(rootView,true);
                AppUtils.executeRequest(ApiClient.getApi().deleteUserCollection(id),
                        new DeleteCallback(context,listener,rootView), context);
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }

    @Override
    public final void onEditName(PlaylistInfo info) {
        NewPlaylistSheet playlistSheet = new NewPlaylistSheet();
        playlistSheet.callback = new NewPlaylistSheet.PlaylistCallback() {
            @Override
            public void onSaved(PlaylistInfo playlistInfo) {
                // The saved result is matched by collection id. A result of -1 means the item is
                // no longer listed, and in that case only openSocialUrl runs.
                int pos = fragment.indexOfCollection(playlistInfo.getCollectionId());
                if (pos != -1) {
                    fragment.items.set(pos, playlistInfo);
                    // Only the one changed position is redrawn.
                    fragment.adapter.notifyItemRangeChanged(pos, 1);
                }
                UserCollectionsFragment.openSocialUrl();
            }
        };
        Bundle bundle = new Bundle();
        bundle.putParcelable("userCollection", info);
        playlistSheet.setArguments(bundle);
        playlistSheet.show(fragment.activity.getSupportFragmentManager(), playlistSheet.getTag());
    }
}
