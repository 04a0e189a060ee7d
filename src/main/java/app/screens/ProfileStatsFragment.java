/*
 * Builds a static stats screen. It has four equally sized cards, four text views each styled from
 * a pair of localized strings, three icons chosen by the device locale and one fixed badge.
 * Tapping the container opens this app's system settings page through OpenAppSettingsListener.
 * onCreateView stores the inflated layout in rootView, which onViewCreated searches. onViewCreated
 * sets activity, which the click listener later reads.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.AppUtils;
import app.ui.GlideImageLoader;
import net.welretro.android.R;
import net.welretro.android.struct.TextStyle;

public class ProfileStatsFragment extends Fragment {
    public CardView cardFirst;
    public CardView cardSecond;
    public CardView cardThird;
    public ImageView badgeIcon;
    public CardView cardFourth;
    public FragmentActivity activity;
    public LinearLayout clickableContainer;
    public View rootView;
    public TextView postsView;
    public TextView followingView;
    public TextView likesView;
    public TextView followersView;
    public ImageView iconPrimary;
    public ImageView iconSecondary;
    public ImageView iconTertiary;

    /**
     * Each call creates its own styler from title and its own bold style at font size 1.1 with
     * value as text, then applies them to the view.
     */
    public static void applyStyledText(TextView view, String title, String value) {
        io.sentry.internal.debugmeta.TextStylerCallbacks styler = new io.sentry.internal.debugmeta.TextStylerCallbacks(title);
        TextStyle style = new TextStyle();
        style.setText(value);
        style.setFontSize(1.1f);
        style.setBold(Boolean.TRUE);
        styler.showWithStyle(view, style);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(2131558687, container, false);
        return this.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        this.clickableContainer = (LinearLayout) this.rootView.findViewById(R.id.clickable_container);
        this.followingView = (TextView) this.rootView.findViewById(R.id.following);
        this.postsView = (TextView) this.rootView.findViewById(R.id.posts);
        this.likesView = (TextView) this.rootView.findViewById(R.id.likes);
        this.followersView = (TextView) this.rootView.findViewById(R.id.followers);
        this.iconTertiary = (ImageView) this.rootView.findViewById(R.id.icon_third);
        this.iconSecondary = (ImageView) this.rootView.findViewById(R.id.icon_second);
        this.iconPrimary = (ImageView) this.rootView.findViewById(R.id.icon_first);
        this.badgeIcon = (ImageView) this.rootView.findViewById(R.id.badge);
        this.cardFirst = (CardView) this.rootView.findViewById(R.id.card_view_first);
        this.cardSecond = (CardView) this.rootView.findViewById(R.id.card_view_second);
        this.cardThird = (CardView) this.rootView.findViewById(R.id.card_view_third);
        this.cardFourth = (CardView) this.rootView.findViewById(R.id.card_view_fourth);
        AppUtils.bindRecordHeader(this.activity, view, AppUtils.getLocalizedString(2131886722));
        // activity is set above, before any click can reach OpenAppSettingsListener, which uses it
        // as its context.
        this.clickableContainer.setOnClickListener(new OpenAppSettingsListener(this));
        // All four cards get the same arguments, so they are sized alike.
        io.sentry.config.UiHelpers.sizeHeightLessMargin(this.cardFirst, 64, 1.97f);
        io.sentry.config.UiHelpers.sizeHeightLessMargin(this.cardSecond, 64, 1.97f);
        io.sentry.config.UiHelpers.sizeHeightLessMargin(this.cardThird, 64, 1.97f);
        io.sentry.config.UiHelpers.sizeHeightLessMargin(this.cardFourth, 64, 1.97f);
        // Each stat view takes a fixed title and value pair; the four pairs differ only by
        // resource id.
        String followersTitle = AppUtils.getLocalizedString(2131886234);
        String followersValue = AppUtils.getLocalizedString(2131886490);
        applyStyledText(this.followersView, followersTitle, followersValue);
        String followingTitle = AppUtils.getLocalizedString(2131886975);
        String followingValue = AppUtils.getLocalizedString(2131886781);
        applyStyledText(this.followingView, followingTitle, followingValue);
        String postsTitle = AppUtils.getLocalizedString(2131886976);
        String postsValue = AppUtils.getLocalizedString(2131886163);
        applyStyledText(this.postsView, postsTitle, postsValue);
        String likesTitle = AppUtils.getLocalizedString(2131886761);
        String likesValue = AppUtils.getLocalizedString(2131886130);
        applyStyledText(this.likesView, likesTitle, likesValue);
        // The three Persian locale forms get one icon set and every other locale the other; the
        // sets differ only by resource id.
        String locale = this.activity.getResources().getConfiguration().locale.toString();
        if (locale.equals("fa_IR") || locale.equals("fa") || locale.equals("fa_AF")) {
            GlideImageLoader.loadImage(this.activity, 2131231942, this.iconPrimary, null);
            GlideImageLoader.loadImage(this.activity, 2131231940, this.iconSecondary, null);
            GlideImageLoader.loadImage(this.activity, 2131231119, this.iconTertiary, null);
        } else {
            GlideImageLoader.loadImage(this.activity, 2131231941, this.iconPrimary, null);
            GlideImageLoader.loadImage(this.activity, 2131231939, this.iconSecondary, null);
            GlideImageLoader.loadImage(this.activity, 2131231118, this.iconTertiary, null);
        }
        // The badge is the same for every locale and uses the same resource as the badge in
        // NotificationsFragment.
        GlideImageLoader.loadImage(this.activity, 2131231708, this.badgeIcon, null);
    }
}
