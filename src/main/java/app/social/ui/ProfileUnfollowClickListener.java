/*
 * Turns an unfollow tap into CallbackHolder.toggleFollow with false, the bound profile and the
 * holder's position, so the callback knows which row to update.
 */
package app.social.ui;

import android.view.View;

import app.search.CallbackHolder;
import app.ui.lists.MultiTypeAdapter3;

import net.welretro.android.struct.SocialProfile;

public final class ProfileUnfollowClickListener implements View.OnClickListener{
    public final MultiTypeAdapter3 presenter;
    public final SocialProfile socialProfile;
    public final ProfileViewHolder holder;

    public ProfileUnfollowClickListener(MultiTypeAdapter3 presenter, SocialProfile socialProfile, ProfileViewHolder holder) {
        this.presenter = presenter;
        this.socialProfile = socialProfile;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's extra must be a CallbackHolder, or the cast throws.
        var callbackHolder = (CallbackHolder) presenter.extra;
        // Read at tap time, not when the listener is built, so the index matches the row's current
        // place in the list.
        int position = holder.getPosition();
        callbackHolder.toggleFollow(socialProfile, false, position);
    }
}
