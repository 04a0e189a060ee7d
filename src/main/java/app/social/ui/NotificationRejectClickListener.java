/*
 * Handles a reject tap on a notification row by passing the notification's first social profile to
 * ProfileListFragment.loadProfiles with false; the accept listener makes the same call with true.
 */
package app.social.ui;

import android.view.View;

import app.callbacks2.CallbackDispatcher;
import app.screens.ProfileListFragment;
import app.ui.lists.MultiTypeAdapter3;

import net.welretro.android.struct.Notification;
import net.welretro.android.struct.SocialProfile;

public final class NotificationRejectClickListener implements View.OnClickListener{
    public final MultiTypeAdapter3 presenter;
    public final Notification notification;

    public NotificationRejectClickListener(MultiTypeAdapter3 presenter, Notification notification) {
        this.presenter = presenter;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's extra must be a CallbackDispatcher whose target is a ProfileListFragment,
        // or the casts throw ClassCastException.
        var callbackDispatcher = (CallbackDispatcher) presenter.extra;
        // Element 0 is taken without a size check, so an empty profile list throws here.
        SocialProfile socialProfile = (SocialProfile) notification.getSocialProfiles().get(0);
        ProfileListFragment.loadProfiles((ProfileListFragment) callbackDispatcher.target, socialProfile, false);
    }
}
