/*
 * Receives the answer to a follow request on the owner collection screen and drives the unfollow
 * confirmation. Success clears the loading state. Failure sets the button back to not followed. A
 * tap on the confirmation sends the unfollow request through OwnerCollectionFragment.setFollowed.
 */
package app.collection;

import android.widget.TextView;

import app.listeners.FollowActionListener;
import app.callbacks.RequestCallback;

// Callback implementation for OwnerCollectionFragment — handles follow results and the unfollow confirmation
public final class FollowCallback implements FollowActionListener, RequestCallback, app.listeners.MessageCallback {

    public final OwnerCollectionFragment fragment;

    public FollowCallback(OwnerCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {

        fragment.ownerBinding.setLoading(false);

    }

    @Override
    public void onFailure() {
        // Undoes the followed state shown before the request was sent, then stops the indicator.
        fragment.ownerBinding.setFollowed(false);
        fragment.ownerBinding.setLoading(false);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onFollowTap(TextView followView) {
        // Always passes false, so each tap here unfollows.
        OwnerCollectionFragment.setFollowed(this.fragment, false);
    }

    /** The unfollow confirmation's button (MessageDialog): the follow button's tap. */
    @Override
    public void onActionClicked(TextView button) {
        onFollowTap(button);
    }
}
