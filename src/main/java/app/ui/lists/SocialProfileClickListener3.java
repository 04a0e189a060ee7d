/*
 * Opens the clicked social profile, by its token, in the child fragment manager of the
 * SocialListFragment reached through the adapter's extra dispatcher.
 */
package app.ui.lists;

import android.view.View;

import net.welretro.android.struct.SocialProfile;

public final class SocialProfileClickListener3 implements View.OnClickListener {
    public final SocialProfile profile;
    public final MultiTypeAdapter3 owner;

    public SocialProfileClickListener3(MultiTypeAdapter3 owner, SocialProfile profile) {
        this.owner = owner;
        this.profile = profile;
    }

    /**
     * The profile is fixed when the listener is made, so a click opens that profile even if the
     * list changes later.
     */
    public void onClick(View view) {
        // owner.extra must be a CallbackDispatcher whose target is a SocialListFragment.
        app.ui.FragmentNavigator.openProfile(((app.screens.SocialListFragment) ((app.callbacks2.CallbackDispatcher) owner.extra).target).childFragmentManager, profile.getToken());
    }
}
