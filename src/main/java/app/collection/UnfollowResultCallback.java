/*
 * Carries the CollectionFragment and the button that started an unfollow, as a follow listener. It
 * overrides nothing here, so it only holds them.
 */
package app.collection;

import android.widget.TextView;

import app.follow.callback.ArtistTrackActions;

public final class UnfollowResultCallback implements ArtistTrackActions.ArtistFollowListener {

    public final CollectionFragment fragment;
    public final TextView button;
    public UnfollowResultCallback(
            CollectionFragment fragment,
            TextView button
    )
    {
        this.fragment = fragment;
        this.button = button;
    }

}
