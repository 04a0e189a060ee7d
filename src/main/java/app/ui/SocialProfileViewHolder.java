/*
 * Binds a social profile's name, premium badge and avatar into a card view and forwards taps on
 * its follow frame to a MoreClickListener. The constructor looks up all child views and registers
 * this holder as the follow frame's click listener, so bind() can then be called with an optional
 * size.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import net.welretro.android.struct.SocialProfile;

public final class SocialProfileViewHolder implements View.OnClickListener {
    public final View itemView;

    public final ImageView avatarView;
    public final ImageView premiumIcon;
    public final androidx.fragment.app.FragmentActivity activity;
    public final CardView cardView;
    public final FrameLayout followFrame;
    public final FrameLayout premiumBadgeFrame;
    public final ImageView followIcon;
    public final TextView userNameView;

    /**
     * May be null; bind() then hides the follow frame and sets nothing else.
     */
    public final SocialProfile profile;
    public final boolean showUserName;
    public final MoreClickListener callback;

    /**
     * f of 0 keeps the layout's sizes. Any other value sizes the card from f and the follow icon
     * to four times f; for example, f = 12 gives 48 for the icon.
     */
    public final void bind(float f) {
        androidx.fragment.app.FragmentActivity activity = this.activity;
        SocialProfile profile = this.profile;
        if (profile != null) {
            this.followFrame.setVisibility(View.VISIBLE);
            // showUserName decides between showing the name and removing it from the layout with
            // GONE.
            if (showUserName) {
                this.userNameView.setVisibility(View.VISIBLE);
                this.userNameView.setText(profile.getUserName());
            } else {
                this.userNameView.setVisibility(View.GONE);
            }
            // The premium icon and its frame are always shown or hidden together.
            if (profile.isPremium()) {
                this.premiumIcon.setVisibility(View.VISIBLE);
                this.premiumBadgeFrame.setVisibility(View.VISIBLE);
            } else {
                this.premiumIcon.setVisibility(View.GONE);
                this.premiumBadgeFrame.setVisibility(View.GONE);
            }
            if (f != 0.0f) {
                io.sentry.config.UiHelpers.sizeRoundCard(this.cardView, f);
                io.sentry.config.UiHelpers.sizeSquare(this.followIcon, f * 4.0f);
            }
            String avatarUrl = profile.getAvatar();
            // Image loading goes to GlideImageLoader with the activity as context and null for the
            // last argument.
            GlideImageLoader.loadImage(activity, avatarUrl, this.avatarView, null);
        } else {
            this.followFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // This id is the one the follow frame is looked up by, and the follow frame is the only
        // view the constructor gives this listener.
        if (view.getId() == 2131362229) {
            MoreClickListener callback = this.callback;
            // With no callback, a tap does nothing.
            if (callback != null) {
                callback.onMoreClicked();
            }
        }
    }

    public SocialProfileViewHolder(androidx.fragment.app.FragmentActivity activity, View view, SocialProfile socialProfile, boolean z, MoreClickListener moreClickListener) {
        this.activity = activity;
        this.itemView = view;
        this.profile = socialProfile;
        this.showUserName = z;
        this.callback = moreClickListener;
        this.userNameView = (TextView) view.findViewById(2131363674);
        this.premiumBadgeFrame = (FrameLayout) view.findViewById(2131362173);
        this.premiumIcon = (ImageView) view.findViewById(2131362545);
        this.avatarView = (ImageView) view.findViewById(2131362544);
        this.cardView = (CardView) view.findViewById(2131362008);
        this.followFrame = (FrameLayout) view.findViewById(2131362229);
        this.followIcon = (ImageView) view.findViewById(2131362435);
        // The listener is registered last, after every field has been set.
        this.followFrame.setOnClickListener(this);
    }
}
