/*
 * Handles the unfollow action on a CollectionFragment's follow button. It disables the button,
 * puts the follow control into its loading state and sends an unfollow request for the
 * collection's id. CollectionUnfollowCallback receives the result, along with an
 * UnfollowResultCallback holding the fragment and button. The bind hooks are empty.
 */
package app.collection;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.callback.TextViewBinder;
import utils.AppUtils;
import app.follow.callback.CollectionUnfollowCallback;
import net.welretro.android.struct.CollectionSummary;
import network.ApiClient;

public final class UnfollowClickListener implements TextViewBinder {
    private final CollectionFragment fragment;
    public UnfollowClickListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onUnfollow(TextView btn) {
        CollectionFragment host =fragment;
        // The button is disabled before the request so further taps cannot start another unfollow
        // while this one is running.
        btn.setEnabled(false);
        host.setFollowLoading(true,host.followProgress,host.isFollowing);
        FragmentActivity activity =host.activity;
        // The summary is built once and used both by the callback and for the id sent in the
        // request.
        CollectionSummary collectionSummary =CollectionSummary.of(host.collection);
        CollectionUnfollowCallback cb = new CollectionUnfollowCallback(
                activity,
                new UnfollowResultCallback(host,btn),
                collectionSummary
        );
        AppUtils.executeRequest(
                ApiClient.getApi().unFollowCollection(
                String.valueOf(collectionSummary.getId())
        )
                ,
                cb,
                activity
        );
    }



    @Override public void onBindStart() { }
    @Override public void onBindReset() { }

    @Override public void onBindEnd() { }
}
