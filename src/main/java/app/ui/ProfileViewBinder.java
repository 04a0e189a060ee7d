/*
 * Shows or hides parts of a profile header from the login flag, guest and premium status and
 * pending in-app notifications, loads the avatar and attaches the header's click handlers. Views
 * are stored as Object fields and cast back at each use. bind can be repeated to refresh the
 * header: each call sets every visibility it touches either way and replaces the three click
 * listeners rather than adding more. The listeners read fragment, user and childFragmentManager
 * back from the binder.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.callbacks.AppUtils;
import app.dialogs.UserPreferences;
import app.ui2.FragmentNav;

import net.welretro.android.R;

/**
 * Binds the profile header of a screen: the Fragment constructor fills the fields with the
 * header's views and a UserPreferences, which bind then reads.
 */
public final class ProfileViewBinder
{
    public Object user;
    public Object nameText;
    public Object avatarView;
    public Object premiumBadge;
    public Object settingsButton;
    public Object notificationBadge;
    public Object socialFrame;
    public Object shareFrame;
    public Object logoutFrame;
    public Object notificationFrame;
    public Object fragment;
    public Object childFragmentManager;

    /**
     * Must run after the fragment's view exists, since getView() is dereferenced for each lookup.
     * The child fragment manager comes from FragmentNav's host fragment rather than from this
     * fragment, and SocialShareClickListener opens profiles with it.
     */
    public ProfileViewBinder(final Fragment fragment) {
        this.fragment = fragment;
        this.nameText = (TextView)fragment.getView().findViewById(R.id.user_name_text);
        this.settingsButton = (ImageView)fragment.getView().findViewById(R.id.settings);
        this.notificationFrame = (FrameLayout)fragment.getView().findViewById(R.id.social_notification_frame);
        this.notificationBadge = (ImageView)fragment.getView().findViewById(R.id.social_notification_badge);
        this.premiumBadge = (ImageView)fragment.getView().findViewById(R.id.diamond);
        this.socialFrame = (FrameLayout)fragment.getView().findViewById(R.id.social_share_frame);
        this.avatarView = (ImageView)fragment.getView().findViewById(R.id.my_avatar);
        this.shareFrame = (FrameLayout)fragment.getView().findViewById(R.id.social_notification_share_frame);
        this.logoutFrame = (FrameLayout)fragment.getView().findViewById(R.id.logout_container);
        this.user = new UserPreferences();
        this.childFragmentManager = FragmentNav.getHostFragment(fragment).getChildFragmentManager();
    }

    /**
     * text is written into nameText on every call, even when isLoggedIn hides that view in favour
     * of the logout frame.
     */
    public void bind(final String text, final boolean isLoggedIn) {
        final UserPreferences user = (UserPreferences)this.user;
        final Fragment fragment = (Fragment)this.fragment;
        if (isLoggedIn) {
            ((FrameLayout)this.logoutFrame).setVisibility(0);
            ((TextView)this.nameText).setVisibility(8);
        }
        else {
            ((FrameLayout)this.logoutFrame).setVisibility(8);
            ((TextView)this.nameText).setVisibility(0);
        }
        AppUtils.loadLogo(fragment.getView());
        // The avatar address is the stored SOCIAL_AVATAR preference, null when it was never saved,
        // and is passed unchanged to GlideImageLoader.
        GlideImageLoader.loadImage(fragment.getActivity(), user.userPrefs.getString("SOCIAL_AVATAR", (String)null), (ImageView)this.avatarView, null);
        // The notification badge follows AppUtils.getCurrentUser(), not the UserPreferences
        // instance this binder created.
        if (AppUtils.getCurrentUser().hasInAppNotifications()) {
            ((ImageView)this.notificationBadge).setVisibility(0);
        }
        else {
            ((ImageView)this.notificationBadge).setVisibility(8);
        }
        if (user.isPremium()) {
            ((ImageView)this.premiumBadge).setVisibility(0);
            ((FrameLayout)this.socialFrame).setVisibility(0);
        }
        else {
            ((ImageView)this.premiumBadge).setVisibility(8);
            ((FrameLayout)this.socialFrame).setVisibility(8);
        }
        ((ImageView)this.settingsButton).setOnClickListener(new SettingsClickListener(this));
        ((FrameLayout)this.notificationFrame).setOnClickListener(new NotificationsClickListener(this));
        ((FrameLayout)this.shareFrame).setOnClickListener(new SocialShareClickListener(this));
        // The listeners are attached before this check, so guests keep them, but the notification
        // and share frames are set to GONE. Premium status likewise controls the social frame
        // above.
        if (user.isGuest()) {
            ((FrameLayout)this.notificationFrame).setVisibility(8);
            ((FrameLayout)this.shareFrame).setVisibility(8);
        }
        else {
            ((FrameLayout)this.notificationFrame).setVisibility(0);
            ((FrameLayout)this.shareFrame).setVisibility(0);
        }
        ((TextView)this.nameText).setText(text);
    }

}
