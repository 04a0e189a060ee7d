/*
 * Lists a user's collections in one of three layouts chosen by the fixed viewType. Types 30 and 32
 * use the full item with a social profile, a more frame and a playing indicator. Type 31 is a
 * simple row with the track count, a lock icon and, unless read-only, action listeners. Each bind
 * starts with bindCommon (title, cover, row click) and then applies the layout's sizing and
 * listeners. The playing indicator depends on the shared PlaybackQueueManager, and a Bundle
 * payload carrying userCollectionId refreshes it on a partial rebind.
 */
package app.ui.lists;

import app.callbacks.AppUtils;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import data.AppConfig;

import app.ui.GlideImageLoader;

import app.playback.PlaybackQueueManager;

import recycler.ItemAdapter;
import recycler.ItemViewHolder;

import app.ui.SocialProfileViewHolder;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.UserCollection;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;

public final class UserCollectionAdapter extends ItemAdapter {
    /**
     * Stored as passed in, so it is shared with the caller; any change to it must be followed by
     * the matching notify call.
     */
    public final ArrayList collections;
    public final androidx.fragment.app.FragmentActivity activity;
    public final AppConfig imageLoader;
    /**
     * Taken once from PlaybackQueueManager.getInstance() and consulted on each playing-indicator
     * update.
     */
    public final PlaybackQueueManager sessionState;
    public final UserCollectionCallback listener;

    public final int viewType;

    /**
     * Set from isBookmarked; in layout 31 it hides the action icon and skips attaching the
     * long-press and action listeners.
     */
    public boolean readOnly = false;

    /**
     * viewType selects both the layout inflated in onCreateViewHolder and the path taken in
     * onBindViewHolder.
     */
    public UserCollectionAdapter(
            ArrayList arrayList,
            boolean isBookmarked,
            int viewType,
            androidx.fragment.app.FragmentActivity activity,
            UserCollectionCallback socialListener
    ) {
        this.sessionState = PlaybackQueueManager.getInstance();

        this.collections = arrayList;
        this.activity = activity;
        this.listener = socialListener;
        this.viewType = viewType;
        this.readOnly = isBookmarked;

        this.imageLoader = new AppConfig(activity);
    }


    /**
     * Static, so it needs no adapter: it hides the animated icon, restores the hero drawable on
     * the toggle icon and clears any running animation.
     */
    public static void resetAnimation(UserCollectionViewHolder holder) {
        holder.animatedIcon.setVisibility(View.GONE);
        holder.toggleIcon.setImageDrawable(MyApplication.appContext.getDrawable(R.drawable.hero));
        holder.animatedIcon.clearAnimation();
    }

    @Override
    public final int getItemCount() {
        return this.collections.size();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder alert, int dataset) {
        UserCollectionViewHolder holder = (UserCollectionViewHolder) alert;
        UserCollection userCollection = (UserCollection) this.collections.get(dataset);

        int position = this.viewType;

        switch (position) {
            // Layout 30: icon frame at factor 2.7 and more frame at 12, with the icon frame's
            // margins using screenWidthDpOver(12) like the more frame.
            case 30:
                this.bindCommon(userCollection, holder);
                io.sentry.config.UiHelpers.sizeSquare(holder.iconFrame, 2.7f);
                io.sentry.config.UiHelpers.sizeSquare(holder.moreFrame, 12.0f);
                AppUtils.setMarginsDp(holder.iconFrame, 8, io.sentry.config.UiHelpers.screenWidthDpOver(12.0f), 8, 0);
                this.bindSocialProfile(userCollection, holder);
                this.bindLikeState(userCollection.getId(), holder);
                holder.moreFrame.setOnClickListener(new UserCollectionSelectListener(this, userCollection, holder));
                return;
            case 31:
                this.bindCommon(userCollection, holder);
                ImageView lockIcon = holder.lockIcon;
                ImageView actionIcon = holder.actionIcon;

                // The track count followed by a space and a fixed text suffix.
                holder.subtitleText.setText(userCollection.getTracksCount() + " \u0622\u0647\u0646\u06af");

                if (this.readOnly) {
                    actionIcon.setVisibility(View.GONE);
                } else {
                    actionIcon.setVisibility(View.VISIBLE);
                    // Both listeners receive the position given to this bind.
                    holder.rowLayout.setOnLongClickListener(new UserCollectionLongClickListener(this, userCollection, dataset));
                    holder.actionFrame.setOnClickListener(new UserCollectionClickListener2(this, userCollection, dataset));
                }

                io.sentry.config.UiHelpers.sizeSquare(holder.cardView, 5.0f);

                // Lock visibility is set on both paths, so a recycled row does not keep the
                // previous collection's state.
                if (userCollection.isPrivate()) {
                    lockIcon.setVisibility(View.VISIBLE);
                    return;
                }

                lockIcon.setVisibility(View.GONE);
                return;

            // Layout 32: like 30, but the icon frame is sized less a 48 margin with factor 2 and
            // the more frame at 10. The row also gets margins 0, 0, 0, 16.
            case 32:
                this.bindCommon(userCollection, holder);
                io.sentry.config.UiHelpers.sizeSquareLessMargin(holder.iconFrame, 48, 2.0f);
                io.sentry.config.UiHelpers.sizeSquare(holder.moreFrame, 10.0f);
                AppUtils.setMarginsDp(holder.iconFrame, 8, io.sentry.config.UiHelpers.screenWidthDpOver(10.0f), 8, 0);
                this.bindSocialProfile(userCollection, holder);
                AppUtils.setMarginsDp(holder.rowLayout, 0, 0, 0, 16);
                this.bindLikeState(userCollection.getId(), holder);
                holder.moreFrame.setOnClickListener(new UserCollectionSelectListener(this, userCollection, holder));
                return;
            // Any other viewType binds nothing and leaves the holder's views as they were.
            default:
        }
    }

    public final void bindCommon(UserCollection userCollection, UserCollectionViewHolder holder) {
        holder.titleText.setText(userCollection.getTitle());

        String image = userCollection.getImage();
        ImageView imageView = holder.coverImage;
        GlideImageLoader.loadImage(this.activity, image, imageView, null);

        // Set on every bind, so a click reports the collection currently shown.
        holder.rowLayout.setOnClickListener(new UserCollectionFollowListener(this, userCollection, holder));
    }

    /**
     * Drives the playing indicator. It animates only when collectionId is pinned in the queue
     * manager and the active player is non-null and playing; every other case resets it. The
     * active player must be an ExoPlayer for the cast below.
     */
    public final void bindLikeState(int collectionId, UserCollectionViewHolder holder) {
        PlaybackQueueManager queue = this.sessionState;
        if (queue.isPinnedIndex(collectionId)) {
            Player activePlayer = queue.getActivePlayer();
            if (activePlayer != null && ((ExoPlayer) activePlayer).isPlaying()) {
                this.playActivateAnimation(holder);
                return;
            }
            UserCollectionAdapter.resetAnimation(holder);
            return;
        }

        UserCollectionAdapter.resetAnimation(holder);
    }

    public final void bindSocialProfile(UserCollection userCollection, UserCollectionViewHolder holder) {
        int orientation = this.viewType;
        // Layout 31 gets no profile. The others wrap the whole item view in a
        // SocialProfileViewHolder with a PayloadHolder of code 2 and bind it with 18.
        if (orientation != 31) {
            View itemView = holder.itemView;
            SocialProfile socialProfile = userCollection.getSocialProfile();

            PayloadHolder payloadHolder = new PayloadHolder(2, this, userCollection);

            SocialProfileViewHolder followUser = new SocialProfileViewHolder(this.activity, itemView, socialProfile, true, payloadHolder);
            followUser.bind(18.0f);
        }
    }

    /**
     * Always runs the full bind first. If the first payload is a Bundle, it then re-runs the
     * playing indicator for that Bundle's userCollectionId, which is 0 when the key is missing.
     * Example: a Bundle with id 7 animates the row if 7 is pinned and playing, whatever collection
     * the row shows.
     */
    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int position, List payload) {
        UserCollectionViewHolder holder = ( UserCollectionViewHolder ) itemViewHolder;

        this.onBindViewHolder(holder, position);

        if(!payload.isEmpty() && ( ( payload.get(0) ) instanceof Bundle)) {
            this.bindLikeState(((Bundle) payload.get(0)).getInt("userCollectionId", 0), holder);
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int position = this.viewType;
        View view;

        // Every viewType except 31 uses user_collection_item; only 31 uses
        // user_collection_simple_item.
        if(position != 31) {
            view = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.user_collection_item, parent, false);
            // The layout holds the add-to-playlist sheet's row too; this card shows only its own part.
            view.findViewById(R.id.li_parent).setVisibility(View.GONE);
        } else {
            view = androidx.datastore.preferences.protobuf.J_2.g(parent, R.layout.user_collection_simple_item, parent, false);
        }

        UserCollectionViewHolder holder = new UserCollectionViewHolder(view);
        return holder;
    }

    /**
     * Loads the animation anew on each call, shows the animated icon, switches the toggle icon to
     * interface_element and starts the animation; resetAnimation undoes all three.
     */
    public final void playActivateAnimation(UserCollectionViewHolder holder) {
        Animation animation = AnimationUtils.loadAnimation(this.activity, R.anim.ay);

        holder.animatedIcon.setVisibility(View.VISIBLE);
        holder.toggleIcon.setImageDrawable(MyApplication.appContext.getDrawable(R.drawable.interface_element));
        holder.animatedIcon.startAnimation(animation);
    }

    /** The row at position left the list this adapter shares with its screen: its row is removed. */
    public final void removeAt(int position) {
        // Only notifies; the item must already be gone from collections, otherwise the item count
        // and the rows disagree.
        notifyItemRemoved(position);
    }
}
