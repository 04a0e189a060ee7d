package app.ui;

import android.view.View;

import app.dialogs.UserPreferences;

import net.welretro.android.struct.SocialProfile;

public final class SocialShareClickListener implements View.OnClickListener
{
    public final ProfileViewBinder owner;

    public SocialShareClickListener(final ProfileViewBinder owner) {
        this.owner = owner;
    }

    /**
     * Builds a full SocialProfile, but only its token is passed on. owner.user must be a
     * UserPreferences, so this works only for a binder made with the Fragment constructor.
     */
    @Override
    public void onClick(final View view) {
        final androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager)this.owner.childFragmentManager;
        final UserPreferences preferenceStore = (UserPreferences)this.owner.user;
        final SocialProfile socialProfile = new SocialProfile();
        socialProfile.setAvatar(preferenceStore.getProfile().getSocialAvatar());
        socialProfile.setUserName(preferenceStore.getProfile().getSocialUsername());
        socialProfile.setToken(preferenceStore.getProfile().getSocialToken());
        socialProfile.setName(preferenceStore.getProfile().getFullName());
        socialProfile.setPremium(preferenceStore.getProfile().isPremium());
        FragmentNavigator.openProfile(fragmentManager, socialProfile.getToken());
    }
}
