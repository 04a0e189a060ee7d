package app.ui;

import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.animation.AnimationTarget;
import app.animation.CornerSize;
import app.animation.EdgeTreatment;
import app.animation.FixedCornerSize;
import app.animation.ShapeAppearanceModel;
import app.callbacks.AppUtils;
import app.dialogs.UserPreferences;
import app.ui2.FragmentNav;

import net.welretro.android.R;

/**
 * Fields are typed Object because two roles share them. The Fragment constructor fills them with
 * views and a UserPreferences for bind. The no-argument constructor fills them with shape parts
 * for buildState. Each method works only on the matching construction.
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
     * The fragment's view must already be created. The child fragment manager comes from the host
     * fragment, not this one.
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

    public static void resetTarget(final com.bumptech.glide.d treatment) {
        // Does nothing for any treatment type.
    }

    /**
     * Maps fields in declaration order: the first four become corners, the next four sizes, the
     * last four edges. Valid only after the no-argument constructor. A view-bound instance fails
     * these casts.
     */
    public ShapeAppearanceModel buildState() {
        final ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel(0);
        shapeAppearanceModel.topLeftCorner = (com.bumptech.glide.d)this.user;
        shapeAppearanceModel.topRightCorner = (com.bumptech.glide.d)this.nameText;
        shapeAppearanceModel.bottomRightCorner = (com.bumptech.glide.d)this.avatarView;
        shapeAppearanceModel.bottomLeftCorner = (com.bumptech.glide.d)this.premiumBadge;
        shapeAppearanceModel.topLeftSize = (CornerSize)this.settingsButton;
        shapeAppearanceModel.topRightSize = (CornerSize)this.notificationBadge;
        shapeAppearanceModel.bottomRightSize = (CornerSize)this.socialFrame;
        shapeAppearanceModel.bottomLeftSize = (CornerSize)this.shareFrame;
        shapeAppearanceModel.topEdge = (EdgeTreatment)this.logoutFrame;
        shapeAppearanceModel.rightEdge = (EdgeTreatment)this.notificationFrame;
        shapeAppearanceModel.bottomEdge = (EdgeTreatment)this.fragment;
        shapeAppearanceModel.leftEdge = (EdgeTreatment)this.childFragmentManager;
        return shapeAppearanceModel;
    }

    /**
     * Must run on an instance built with the Fragment constructor. Click listeners are created
     * anew on each call, and the name text is set last whatever the login state.
     */
    public void bind(final String text, final boolean isLoggedIn) {
        final UserPreferences user = (UserPreferences)this.user;
        final Fragment fragment = (Fragment)this.fragment;
        // Logged in shows the logout frame and hides the name text. Logged out does the reverse.
        if (isLoggedIn) {
            ((FrameLayout)this.logoutFrame).setVisibility(0);
            ((TextView)this.nameText).setVisibility(8);
        }
        else {
            ((FrameLayout)this.logoutFrame).setVisibility(8);
            ((TextView)this.nameText).setVisibility(0);
        }
        AppUtils.loadLogo(fragment.getView());
        // The avatar URL comes from the SOCIAL_AVATAR preference, with null as its default.
        GlideImageLoader.loadImage(fragment.getActivity(), ((SharedPreferences)user.userPrefs).getString("SOCIAL_AVATAR", (String)null), (ImageView)this.avatarView, null);
        if (AppUtils.getCurrentUser().hasInAppNotifications()) {
            ((ImageView)this.notificationBadge).setVisibility(0);
        }
        else {
            ((ImageView)this.notificationBadge).setVisibility(8);
        }
        // Premium users get both the badge and the social frame. Others get neither.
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
        // Guests lose the notification and share frames, though their listeners are already
        // attached.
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

    /**
     * Shape defaults: every corner has size 0 and every edge is a plain EdgeTreatment.
     */
    public ProfileViewBinder() {
        this.user = new AnimationTarget();
        this.nameText = new AnimationTarget();
        this.avatarView = new AnimationTarget();
        this.premiumBadge = new AnimationTarget();
        this.settingsButton = new FixedCornerSize(0.0f);
        this.notificationBadge = new FixedCornerSize(0.0f);
        this.socialFrame = new FixedCornerSize(0.0f);
        this.shareFrame = new FixedCornerSize(0.0f);
        this.logoutFrame = new EdgeTreatment(0);
        this.notificationFrame = new EdgeTreatment(0);
        this.fragment = new EdgeTreatment(0);
        this.childFragmentManager = new EdgeTreatment(0);
    }

    /**
     * Leaves every field null.
     */
    public ProfileViewBinder(final int ignored) {
    }
}
