/*
 * Handles row actions in a UserCollectionsFragment's collection list: opening a collection,
 * applying an updated collection and showing a row's privacy menu. Each action works on the
 * owner's fields directly. The detail screen and the menu each get a callback object that leads
 * back to the same fragment.
 */
package app.collection;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.ui.lists.UserCollectionCallback;

import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.UserCollection;

import app.dialogs2.CollectionListener;
import app.dialogs2.CollectionPrivacyDialog;

import app.ui.FragmentNavigator;

public final class MemberCallbacks implements UserCollectionCallback, CollectionListener {
    public final UserCollectionsFragment owner;

    public MemberCallbacks(UserCollectionsFragment userCollectionsFragment) {
        this.owner = userCollectionsFragment;
    }

    @Override
    public void followCollection(UserCollection userCollection, int i) {
        UserCollectionsFragment userCollectionsFragment = this.owner;
        // This opens the collection's detail screen in the owner's child fragments, passing the
        // profile token and row index, with a DialogCallbacks to receive what it reports back.
        FragmentNavigator.openUserCollection(userCollectionsFragment.childFragments, userCollection.getId(), userCollection.getSocialProfile().getToken(), i, new DialogCallbacks(userCollectionsFragment));
    }

    @Override
    public void onCollectionUpdated(UserCollection userCollection) {
        int id = userCollection.getId();
        UserCollectionsFragment userCollectionsFragment = this.owner;
        // The collection is matched by id. If found, the stored copy is replaced and only that row
        // is refreshed; an id that is not in the list changes nothing here.
        int indexOfCollection = userCollectionsFragment.indexOfCollection(id);
        if (indexOfCollection != -1) {
            userCollectionsFragment.collections.set(indexOfCollection, userCollection);
            userCollectionsFragment.adapter.notifyItemChanged(indexOfCollection);
        }
        // Called whether or not the collection was found.
        UserCollectionsFragment.openSocialUrl();
    }

    @Override
    public void showCollectionMenu(UserCollection userCollection, int i) {
        UserCollectionsFragment userCollectionsFragment = this.owner;
        FragmentActivity activity = userCollectionsFragment.activity;
        // The DialogCallback gets this object, the collection and its row, along with the kind
        // value 1.
        app.actions.DialogCallback dialogCallback = new app.actions.DialogCallback(this, userCollection, i, 1);
        CollectionPrivacyDialog collectionPrivacyDialog = new CollectionPrivacyDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userCollection", userCollection);
        collectionPrivacyDialog.setArguments(bundle);
        collectionPrivacyDialog.listener = dialogCallback;
        collectionPrivacyDialog.show(activity.getSupportFragmentManager(), (String) null);
    }

    @Override
    public void unfollowCollection(UserCollection userCollection) {

    }

    @Override
    public void showSocialProfile(SocialProfile socialProfile) {

    }
}
