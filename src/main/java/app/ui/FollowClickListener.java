/*
 * Toggles following for the owner collection behind a bound item. A collection that is not
 * followed is followed at once, while an already followed one first shows a MessageDialog whose
 * FollowCallback receives the fragment.
 */
package app.ui;

import android.view.View;

import app.callbacks.AppUtils;
import app.collection.FollowCallback;
import app.collection.OwnerCollectionCallback;
import app.collection.OwnerCollectionFragment;
import app.dialog2.MessageDialog;
import app.binding.OwnerBinding;

public final class FollowClickListener implements View.OnClickListener {
    public final OwnerBinding holder;

    public FollowClickListener(OwnerBinding holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The fragment is reached through the binding's listener, which must be an
        // OwnerCollectionCallback.
        OwnerCollectionFragment ownerFragment = ((OwnerCollectionCallback) holder.listener).fragment;
        if (ownerFragment.collection.isFollowed()) {
            String message = AppUtils.getLocalizedString(2131886955);
            new MessageDialog(ownerFragment.activity, message, new FollowCallback(ownerFragment)).show();
        } else {
            OwnerCollectionFragment.setFollowed(ownerFragment, true);
        }
    }
}
