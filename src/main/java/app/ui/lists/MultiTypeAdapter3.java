/*
 * Renders one RecyclerView list whose content kind is fixed by a mode number given at
 * construction. The mode decides the class of the elements in items, which row layout and holder
 * onCreateViewHolder builds, and how onBindViewHolder fills it and attaches click listeners that
 * receive this adapter plus the bound item or position. Mode 15 alone has several row kinds:
 * getItemViewType maps each notification's type string to a kind, used both to build and to bind.
 * Callers set the public fields items and context before the list is shown, and call
 * notifyDataChanged or notifyChanged after changing them; in mode 13 context holds a display-mode
 * string.
 */
package app.ui.lists;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.AppUtils;
import app.faq.FaqClickListener;
import app.faq.FaqViewHolder;
import app.handlers.CollectionCallback;
import app.ui.GlideImageLoader;
import models.ShareTarget;
import app.adapter.DividerViewHolder;
import app.social.ui.FrameItemViewHolder;
import app.social.ui.HeaderViewHolder;
import app.social.ui.NotificationAcceptClickListener;
import app.social.ui.NotificationBaseViewHolder;
import app.social.ui.NotificationDeleteClickListener;
import app.social.ui.NotificationOpenClickListener;
import app.social.ui.NotificationRejectClickListener;
import app.social.ui.NotificationReplyClickListener;
import app.social.ui.ProfileFollowClickListener;
import app.social.ui.ProfileUnfollowClickListener;
import app.social.ui.ProfileViewHolder;
import app.social.ui.RecyclerItemViewHolder;
import app.social.ui.TextItemViewHolder;
import app.ui.SocialProfileViewHolder;
import app.ui.adapter.MultiAdapterHelper;
import app.ui.adapter.TrackViewHolder;
import app.ui3.PlayerViewHolder;
import com.bumptech.glide.d;
import io.sentry.config.UiHelpers;
import io.sentry.internal.debugmeta.TextStylerCallbacks;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionCategory;
import net.welretro.android.struct.Faq;
import net.welretro.android.struct.Hashtag;
import net.welretro.android.struct.Notification;
import net.welretro.android.struct.Reel;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.SyncItem;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.UserActivity;
import net.welretro.android.struct.UserActivityOption;
import net.welretro.android.struct.entities.Avatar;
import net.welretro.android.struct.entities.Navbar;
import net.welretro.android.struct.entities.Plan;

/**
 * Every RecyclerView callback below first switches on the fixed mode. The case for a mode in
 * onCreateViewHolder and the case for it in onBindViewHolder must create and cast the same holder
 * class, so adding a mode means adding matching cases to both.
 */
public final class MultiTypeAdapter3 extends RecyclerView.Adapter {
    /**
     * Adapter-wide mode, not the per-row type RecyclerView passes to onCreateViewHolder. Values 0
     * to 15 have their own cases, and any other value takes the default branches, which show FAQ
     * rows. It is final, so showing a different kind of list needs a new adapter.
     */
    public final int viewType;
    /**
     * Element class depends on the mode: 0 Avatar, 1 ShareTarget, 2 and 4 Reel, 3, 9 and 14
     * SocialProfile, 5 Collection, 6 Navbar, 7 Plan, 8 CollectionCategory, 10 SyncItem, 11
     * UserActivity, 12 UserActivityOption, 13 Hashtag, 15 Notification, and any other mode Faq.
     * Modes 7 and 10 use it only through List. All the others cast it to ArrayList, so there it
     * must be an ArrayList or a ClassCastException follows.
     */
    public List items;
    // Host context, or the display mode string for hashtag lists.
    public Object context;
    /**
     * Stored only by the four-argument constructor; the one-argument constructor leaves it null.
     */
    public Object extra;

    /** Redraws every row (the synced lyrics list after the playing line moves). */
    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    /**
     * Leaves items, context and extra null. getItemCount dereferences items, so items must be
     * assigned before the adapter is attached to a RecyclerView. context must be assigned before
     * any row is bound in a mode that casts it.
     */
    public MultiTypeAdapter3(final int viewType) {
        this.viewType = viewType;
    }

    /**
     * Stores the given list reference as is, so later additions to that same list appear after
     * notifyDataChanged. The ArrayList parameter type satisfies the casts used by most modes.
     */
    public MultiTypeAdapter3(ArrayList items, Object context, Object extra, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.context = context;
        this.extra = extra;
    }

    /** Redraws every row after the items list changed. */
    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Row count is items.size() in every mode; the cases differ only in whether items is cast to
     * ArrayList (all modes but 7 and 10). A null items throws NullPointerException here, and an
     * empty list simply shows no rows.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return ((ArrayList) this.items).size();
            case 4:
                return ((ArrayList) this.items).size();
            case 5:
                return ((ArrayList) this.items).size();
            case 6:
                return ((ArrayList) this.items).size();
            case 7:
                return this.items.size();
            case 8:
                return ((ArrayList) this.items).size();
            case 9:
                return ((ArrayList) this.items).size();
            case 10:
                return this.items.size();
            case 11:
                return ((ArrayList) this.items).size();
            case 12:
                return ((ArrayList) this.items).size();
            case 13:
                return ((ArrayList) this.items).size();
            case 14:
                return ((ArrayList) this.items).size();
            case 15:
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * Supplies the per-row kind that RecyclerView passes to onCreateViewHolder and keeps on each
     * holder. Modes other than 15 return the base implementation's value, so all rows in them
     * share one kind and onCreateViewHolder ignores its kind argument.
     */
    @Override
    public int getItemViewType(final int position) {
        switch (this.viewType) {
            case 15:
                // Type strings match case-sensitively. MEDAL, FOLLOW, BRILAVIO_LIKED and
                // USER_COLLECTION_VISITED give kind 1, SINGLE_FOLLOW_REQUEST 2,
                // MULTI_FOLLOW_REQUESTS 3, TICKETS 4 and DIVIDER 5. A type that fails isNotBlank
                // or matches no case gives 0, which binds as a zero-height header row.
                String type = ((Notification) ((ArrayList) this.items).get(position)).getType();
                int i = 0;
                // The blank check also keeps a null type out of the string switch, which would
                // throw NullPointerException on null.
                if (AppUtils.isNotBlank(type)) {
                    switch (type) {
                        case "TICKETS":
                            return 4;
                        case "MEDAL":
                        case "FOLLOW":
                            return 1;
                        case "SINGLE_FOLLOW_REQUEST":
                            return 2;
                        case "MULTI_FOLLOW_REQUESTS":
                            // The only case that breaks instead of returning; it reaches the
                            // shared return below with i = 3. Example: a notification typed
                            // "MULTI_FOLLOW_REQUESTS" yields 3, which onCreateViewHolder turns
                            // into a RecyclerItemViewHolder.
                            i = 3;
                            break;
                        case "DIVIDER":
                            i = 5;
                            return i;
                        case "BRILAVIO_LIKED":
                            return 1;
                        case "USER_COLLECTION_VISITED":
                            return 1;
                    }
                }
                // Reached by blank types, by unknown types such as "follow" in lower case, and by
                // MULTI_FOLLOW_REQUESTS.
                return i;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Fills a new or recycled holder for one position. Each mode casts the holder to the class its
     * onCreateViewHolder case returns and the item to the mode's element class, then sets views
     * and listeners. Holders are reused, so a property set in only one branch keeps whatever value
     * the holder had from its previous row.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0:
                CardViewHolder3 cardViewHolder3 = (CardViewHolder3) holder;
                Avatar avatar = (Avatar) ((ArrayList) this.items).get(position);
                // setVisibility(0) is View.VISIBLE and 8 is View.GONE: the premium badge is shown
                // only for premium avatars and is removed from layout otherwise.
                if (avatar.isPremium()) {
                    cardViewHolder3.iconView.setVisibility(0);
                } else {
                    cardViewHolder3.iconView.setVisibility(8);
                }
                UiHelpers.sizeHalfWidthCard(cardViewHolder3.cardView);
                // This mode needs context to be a BaseActivity; the cast fails for any other
                // Context.
                GlideImageLoader.loadImage((BaseActivity) this.context, avatar.getImage(), cardViewHolder3.imageView, null);
                cardViewHolder3.itemView.setOnClickListener(new AvatarClickListener(this, avatar));
                return;
            case 1:
                CardViewHolder cardViewHolder = (CardViewHolder) holder;
                // Reads the public title and icon fields directly. This mode only needs context to
                // be a Context, and the click listener receives the item itself.
                ShareTarget lyricsLine = (ShareTarget) ((ArrayList) this.items).get(position);
                cardViewHolder.titleText.setText(lyricsLine.title);
                GlideImageLoader.loadImage((Context) this.context, lyricsLine.icon, cardViewHolder.iconImage, null);
                cardViewHolder.itemView.setOnClickListener(new BottomSheetItemClickListener(this, lyricsLine));
                UiHelpers.sizeRoundCard(cardViewHolder.cardView, 10.0f);
                return;
            case 2:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                Reel reel = (Reel) ((ArrayList) this.items).get(position);
                GlideImageLoader.loadImage((FragmentActivity) this.context, reel.getImage(), imageViewHolder.image, null);
                // The listener captures the position as bound, not the Reel, so the item is found
                // by index when the row is clicked.
                imageViewHolder.itemView.setOnClickListener(new PositionClickListener(this, position));
                UiHelpers.sizePortraitTileOfThree(imageViewHolder.container);
                return;
            case 3:
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                SocialProfile socialProfile = (SocialProfile) ((ArrayList) this.items).get(position);
                View view = emptyViewHolder.itemView;
                // A new SocialProfileViewHolder is built over the bare itemView on every bind,
                // with a TextStylerCallbacks carrying this adapter and the profile. The holder
                // from onCreateViewHolder keeps no child views of its own.
                SocialProfileViewHolder socialProfileHandler = new SocialProfileViewHolder((FragmentActivity) this.context, view, socialProfile, true, new TextStylerCallbacks(28, this, socialProfile));
                socialProfileHandler.bind(9.0f);
                // getDimension returns pixels, and unit 0 passed to setTextSize is
                // TypedValue.COMPLEX_UNIT_PX, so the size is applied without being scaled again.
                // Because this runs after bind, the size replaces any size bind gave userNameView.
                float dimension = ((FragmentActivity) this.context).getResources().getDimension(2131165371);
                socialProfileHandler.userNameView.setTextSize(0, dimension);
                emptyViewHolder.itemView.setOnClickListener(new SocialProfileClickListener3(this, socialProfile));
                return;
            case 4:
                ImageViewHolder2 imageViewHolder2 = (ImageViewHolder2) holder;
                Reel reel2 = (Reel) ((ArrayList) this.items).get(position);
                Track track = reel2.getTrack();
                // subtitleView gets the track title and titleView gets the artist names joined
                // into one string.
                imageViewHolder2.subtitleView.setText(track.getTitle());
                imageViewHolder2.titleView.setText(AppUtils.joinArtistNames(track.getArtists()));
                GlideImageLoader.loadImage((Context) this.context, reel2.getImageLarge(), imageViewHolder2.imageView, null);
                View view2 = imageViewHolder2.itemView;
                UiHelpers.sizePortraitTileOfTwo(view2);
                // Two click targets with different actions. The badge goes to
                // ReelRemoveClickListener, which also receives the holder, and the whole row goes
                // to ReelLikeClickListener with the bound position.
                imageViewHolder2.badgeView.setOnClickListener(new ReelRemoveClickListener(this, reel2, imageViewHolder2));
                view2.setOnClickListener(new ReelLikeClickListener(this, reel2, position));
                return;
            case 5:
                CardViewHolder4 cardViewHolder4 = (CardViewHolder4) holder;
                ArrayList collections = (ArrayList) this.items;
                Collection collection = (Collection) collections.get(position);
                // The factor depends on how many collections the list has, not on the position, so
                // all cards in one list get the same size. Example: three collections use 2.18f,
                // while one or two use 2.0f.
                if (collections.size() > 2) {
                    UiHelpers.sizeSquareLessMargin(cardViewHolder4.cardView, 56, 2.18f);
                } else {
                    UiHelpers.sizeSquareLessMargin(cardViewHolder4.cardView, 56, 2.0f);
                }
                GlideImageLoader.loadImage((Context) this.context, collection.getImage(), cardViewHolder4.imageView, null);
                cardViewHolder4.itemView.setOnClickListener(new CollectionOpenListener(this, collection));
                AppUtils.setTextIfNotNull(cardViewHolder4.titleView, collection.getTitle());
                return;
            case 6:
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
                Navbar navbar = (Navbar) ((ArrayList) this.items).get(position);
                ImageView imageView = thumbnailViewHolder.iconView;
                ImageView imageView2 = thumbnailViewHolder.badgeView;
                // setBackground takes a Drawable, so Navbar.getIcon supplies a ready drawable
                // rather than an image address.
                imageView.setBackground(navbar.getIcon());
                TextView textView = thumbnailViewHolder.titleView;
                AppUtils.setMarqueeText(textView, navbar.getTitle());
                thumbnailViewHolder.itemView.setOnClickListener(new NavbarClickListener(this, navbar));
                // The selected state is set on the icon view so that state-based drawables can
                // react, and the title color changes with it.
                if (navbar.isSelected()) {
                    imageView.setSelected(true);
                    textView.setTextColor(AppUtils.getColorRes(2131099726));
                } else {
                    imageView.setSelected(false);
                    textView.setTextColor(AppUtils.getColorRes(2131099710));
                }
                SharedPreferences preferences = MyApplication.appContext.getSharedPreferences("USER", 0);
                MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
                MyApplication.appContext.getSharedPreferences("QUALITY", 0);
                MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
                // With IS_FOREIGN true in the USER preferences, the badge is hidden and no image
                // is loaded. Otherwise the badge is shown and the navbar image is loaded into
                // arrowView.
                if (preferences.getBoolean("IS_FOREIGN", false)) {
                    imageView2.setVisibility(8);
                } else {
                    imageView2.setVisibility(0);
                    GlideImageLoader.loadImage((FragmentActivity) this.context, navbar.getImage(), thumbnailViewHolder.arrowView, null);
                }
                // This overrides the badge visibility set just above, so the badge's final state
                // depends only on isBadge. The preference check above ends up deciding only
                // whether arrowView gets an image.
                if (navbar.isBadge()) {
                    imageView2.setVisibility(0);
                } else {
                    imageView2.setVisibility(8);
                }
                return;
            case 7:
                PlanViewHolder planViewHolder = (PlanViewHolder) holder;
                Plan plan = (Plan) this.items.get(position);
                planViewHolder.planCard.setOnClickListener(new PlanClickListener(this, plan));
                // Mode 7 casts context to Context here but to FragmentActivity for the icon, so
                // context must be a FragmentActivity.
                Context context = (Context) this.context;
                TextView textView2 = planViewHolder.everyMonthTitle;
                LinearLayout linearLayout = planViewHolder.priceLayoutA;
                LinearLayout linearLayout2 = planViewHolder.priceLayoutB;
                LinearLayout linearLayout3 = planViewHolder.priceLayoutC;
                CardView cardView = planViewHolder.discountCard;
                ImageView imageView3 = planViewHolder.iconImage;
                d.d1(textView2, plan.getPlanEveryMonthTitle(), plan.getPlanTextColor());
                d.d1(planViewHolder.everyMonthTitleAlt, plan.getPlanEveryMonthTitle(), plan.getPlanTextColor());
                d.d1(planViewHolder.planTitle, plan.getPlanTitle(), plan.getPlanTiterColor());
                d.d1(planViewHolder.buyButtonTitle, plan.getPlanBuyButtonTitle(), plan.getPlanBuyButtonTitleColor());
                // The icon view is removed from layout when the plan has no icon image, so a
                // recycled holder does not keep showing the previous plan's icon.
                if (AppUtils.isNotBlank(plan.getPlanIconImage())) {
                    GlideImageLoader.loadImage((FragmentActivity) context, plan.getPlanIconImage(), imageView3, null);
                    imageView3.setVisibility(0);
                } else {
                    imageView3.setVisibility(8);
                }
                d.d1(planViewHolder.monthlyPrice, plan.getMonthlyPrice(), plan.getPlanTextColor());
                d.e1(planViewHolder.monthlyPriceAlt, plan.getMonthlyPrice(), plan.getPlanTextColor());
                d.e1(planViewHolder.unitTitle, plan.getPlanUnitTitle(), plan.getPlanTextColor());
                d.e1(planViewHolder.unitTitleAlt, plan.getPlanUnitTitle(), plan.getPlanTextColor());
                d.d1(planViewHolder.oldMonthlyPrice, plan.getOldMonthlyPrice(), plan.getPlanOldPriceColor());
                d.e1(planViewHolder.oldPriceUnit, plan.getPlanUnitTitle(), plan.getPlanOldPriceColor());
                d.d1(planViewHolder.monthlyPriceSecond, plan.getMonthlyPrice(), plan.getPlanTextColor());
                d.e1(planViewHolder.unitTitleSecond, plan.getPlanUnitTitle(), plan.getPlanTextColor());
                LinearLayout linearLayout4 = planViewHolder.strikethroughLayout;
                CardView cardView2 = planViewHolder.strikethroughCard;
                String planStrikethroughPriceColor = plan.getPlanStrikethroughPriceColor();
                // The strikethrough styling runs only when both views were found in the layout; if
                // either lookup returned null, the whole block is skipped.
                if (linearLayout4 != null && cardView2 != null) {
                    if (AppUtils.isNotBlank(planStrikethroughPriceColor)) {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse. Every color string checked with isNotBlank in this mode must
                        // therefore be in a form it accepts, such as "#RRGGBB" or "#AARRGGBB".
                        cardView2.setCardBackgroundColor(Color.parseColor(planStrikethroughPriceColor));
                    }
                    AppUtils.updateCardLayout(linearLayout4, cardView2, true);
                }
                // With a discount title, the discount card is shown and tinted when a color is
                // given. Without a title, the card is removed from layout.
                if (AppUtils.isNotBlank(plan.getPlanDiscountTitle())) {
                    cardView.setVisibility(0);
                    if (AppUtils.isNotBlank(plan.getPlanDiscountBackgroundColor())) {
                        cardView.setCardBackgroundColor(Color.parseColor(plan.getPlanDiscountBackgroundColor()));
                    }
                    if (AppUtils.isNotBlank(plan.getPlanDiscountTitle())) {
                        d.d1(planViewHolder.discountTitle, plan.getPlanDiscountTitle(), plan.getPlanDiscountTitleColor());
                    }
                } else {
                    cardView.setVisibility(8);
                }
                // Background colors are applied only when present; when one is absent, the card
                // keeps the color it already had.
                if (AppUtils.isNotBlank(plan.getPlanBackgroundColor())) {
                    planViewHolder.planCard.setCardBackgroundColor(Color.parseColor(plan.getPlanBackgroundColor()));
                }
                GlideImageLoader.loadImage(context, plan.getPlanImage(), planViewHolder.planImage, null);
                if (AppUtils.isNotBlank(plan.getPlanButtonBuyBackgroundColor())) {
                    planViewHolder.buyButtonCard.setCardBackgroundColor(Color.parseColor(plan.getPlanButtonBuyBackgroundColor()));
                }
                // Picks which of the three price layouts is visible; the other two get 4
                // (View.INVISIBLE), which hides them but keeps their space. Without an old price,
                // both price and monthly price must be non-blank: equal values show A, different
                // ones show B. Example: price "120" with monthly price "10" and no old price shows
                // B.
                if (!AppUtils.isNotBlank(plan.getOldPrice())) {
                    String price = plan.getPrice();
                    String monthlyPrice = plan.getMonthlyPrice();
                    if (AppUtils.isNotBlank(price) && AppUtils.isNotBlank(monthlyPrice)) {
                        if (price.equals(monthlyPrice)) {
                            linearLayout.setVisibility(0);
                            linearLayout3.setVisibility(4);
                            linearLayout2.setVisibility(4);
                            return;
                        }
                        linearLayout2.setVisibility(0);
                        linearLayout.setVisibility(4);
                        linearLayout3.setVisibility(4);
                        return;
                    }
                    // Either price is blank, so the three layouts keep the visibility they already
                    // had.
                    return;
                }
                // An old price is present, so layout C is shown whatever the other prices are.
                linearLayout3.setVisibility(0);
                linearLayout2.setVisibility(4);
                linearLayout.setVisibility(4);
                return;
            case 8:
                CardHolder cardHolder = (CardHolder) holder;
                // Needs context to be a FragmentActivity; the click listener receives the category
                // itself.
                CollectionCategory category = (CollectionCategory) ((ArrayList) this.items).get(position);
                GlideImageLoader.loadImage((FragmentActivity) this.context, category.getImage(), cardHolder.icon, null);
                cardHolder.label.setText(category.getTitle());
                cardHolder.itemView.setOnClickListener(new CategoryClickListener(this, category));
                UiHelpers.sizeWidth(cardHolder.card, 1.6f);
                return;
            case 9:
                SubtitleViewHolder subtitleViewHolder = (SubtitleViewHolder) holder;
                SocialProfile socialProfile2 = (SocialProfile) ((ArrayList) this.items).get(position);
                // Name and username are set here, and SocialProfileViewHolder then binds the rest
                // of the row.
                subtitleViewHolder.title.setText(socialProfile2.getName());
                subtitleViewHolder.subtitle.setText(socialProfile2.getUserName());
                // Built and bound on every bind and not kept; CollectionCallback carries this
                // adapter and the profile.
                new SocialProfileViewHolder((FragmentActivity) this.context, subtitleViewHolder.itemView, socialProfile2, false, new CollectionCallback(2, this, socialProfile2)).bind(5.6f);
                subtitleViewHolder.itemView.setOnClickListener(new SocialProfileClickListener2(this, socialProfile2));
                return;
            case 10:
                LinearViewHolder linearViewHolder = (LinearViewHolder) holder;
                SyncItem syncItem = (SyncItem) this.items.get(position);
                // The text is set before the typeface helper runs, and the helper receives the
                // same string.
                linearViewHolder.labelView.setText(syncItem.getText());
                TextView textView3 = linearViewHolder.labelView;
                AppUtils.setKalamehTypeface(textView3, syncItem.getText());
                Resources resources = ((BaseActivity) this.context).getResources();
                int i;
                // Lines already played get one color and all other lines another. Both branches
                // set the color, so a recycled row never keeps the color of the line it showed
                // before.
                if (syncItem.isPlayedLyrics()) {
                    syncItem.isPlayingLyrics();
                    i = 2131099725;
                } else {
                    i = 2131099699;
                }
                textView3.setTextColor(resources.getColor(i));
                // Clicks go to TrackSeekClickListener with the SyncItem. The listener is set on
                // the container rather than on itemView.
                linearViewHolder.container.setOnClickListener(new TrackSeekClickListener(this, syncItem));
                return;
            case 11:
                CardImageViewHolder cardImageViewHolder = (CardImageViewHolder) holder;
                UserActivity userActivity = (UserActivity) ((ArrayList) this.items).get(position);
                cardImageViewHolder.titleText.setText(userActivity.getTitle());
                GlideImageLoader.loadImage((FragmentActivity) this.context, userActivity.getIcon(), cardImageViewHolder.imageView, null);
                cardImageViewHolder.itemView.setOnClickListener(new UserActivityClickListener(this, userActivity));
                UiHelpers.sizeSquare(cardImageViewHolder.card, 11.25f);
                FrameLayout frameLayout = cardImageViewHolder.container;
                UiHelpers.sizeWidth(frameLayout, 3.33f);
                // Sets a floor on the container width of the screen width divided by 2.3,
                // truncated to int. Example: a 1080-pixel-wide screen gives 1080 / 2.3 = 469.56,
                // so the minimum width is 469 pixels.
                frameLayout.setMinimumWidth((int) (UiHelpers.screenMetrics().widthPixels / 2.3f));
                return;
            case 12:
                TitleViewHolder4 titleViewHolder4 = (TitleViewHolder4) holder;
                UserActivityOption userActivityOption = (UserActivityOption) ((ArrayList) this.items).get(position);
                // This mode only needs context to be a Context; the click listener receives the
                // option itself.
                GlideImageLoader.loadImage((Context) this.context, userActivityOption.getIcon(), titleViewHolder4.imageView, null);
                AppUtils.setTextIfNotNull(titleViewHolder4.titleView, userActivityOption.getTitle());
                titleViewHolder4.itemView.setOnClickListener(new UserActivityOptionClickListener(this, userActivityOption));
                return;
            case 13:
                TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
                View view3 = trackViewHolder.itemView;
                Hashtag hashtag = (Hashtag) ((ArrayList) this.items).get(position);
                // In this mode context is the display-mode string, not a Context; the same string
                // chose the layout in onCreateViewHolder.
                String string = (String) this.context;
                // Only the two background modes reflect selection: selected hashtags get the
                // highlight text color and one background resource, and others get the normal
                // color and the other resource. In withoutBackground mode the normal color is used
                // and the background is left as the layout set it.
                if (string.equals("byBackground") || string.equals("withBrilaVioCount")) {
                    if (hashtag.isSelected()) {
                        trackViewHolder.subtitleView.setTextColor(AppUtils.getColorRes(2131099726));
                        AppUtils.setBackgroundResIfSet(view3, 2131231737);
                    } else {
                        trackViewHolder.subtitleView.setTextColor(AppUtils.getColorRes(2131099710));
                        AppUtils.setBackgroundResIfSet(view3, 2131231736);
                    }
                } else {
                    trackViewHolder.subtitleView.setTextColor(AppUtils.getColorRes(2131099710));
                }
                // A different PositionClickListener class from the one in mode 2. It is written
                // with its package because the simple name in this file refers to that other
                // class, and it captures the bound position.
                view3.setOnClickListener(new app.ui.adapter.PositionClickListener(this, position));
                AppUtils.setTextOrHide(trackViewHolder.timeView, hashtag.getUsedCount());
                AppUtils.setTextOrHide(trackViewHolder.titleView, hashtag.getTitle());
                return;
            case 14:
                ProfileViewHolder profileViewHolder = (ProfileViewHolder) holder;
                SocialProfile socialProfile3 = (SocialProfile) ((ArrayList) this.items).get(position);
                String name = socialProfile3.getName();
                // The row text is the name followed by a space and a localized string, with the
                // name passed as the part to highlight. Example: name N becomes "N " plus that
                // string. A null name would make the StringBuilder constructor throw
                // NullPointerException.
                profileViewHolder.avatarLoader.setHighlightedText(new StringBuilder(name).append(" ").append(AppUtils.getLocalizedString(2131886900)).toString(), name, null);
                PlayerViewHolder playerViewHolder = profileViewHolder.avatarLoader;
                playerViewHolder.bindProfile(socialProfile3, null);
                // The callback is stored on the loader's downloadButton field and carries this
                // adapter and the profile.
                playerViewHolder.downloadButton = new CollectionCallback(6, this, socialProfile3);
                // Follow and unfollow actions sit on the two text views. Both listeners also
                // receive the holder, so they can act on this row.
                profileViewHolder.nameView.setOnClickListener(new ProfileFollowClickListener(this, socialProfile3, profileViewHolder));
                profileViewHolder.captionView.setOnClickListener(new ProfileUnfollowClickListener(this, socialProfile3, profileViewHolder));
                return;
            case 15:
                Notification notification = (Notification) ((ArrayList) this.items).get(position);
                // The kind is recomputed from the item at this position. The casts below assume it
                // equals the kind the holder was created for, which holds when items is unchanged
                // since RecyclerView called getItemViewType.
                switch (getItemViewType(position)) {
                    // Kind 0 rows, from blank or unknown types, are collapsed to zero height so
                    // they take no space in the list.
                    case 0:
                        ((HeaderViewHolder) holder).itemView.getLayoutParams().height = AppUtils.dpToPx(0);
                        return;
                    case 1:
                        NotificationBaseViewHolder notificationBaseViewHolder = (NotificationBaseViewHolder) holder;
                        notificationBaseViewHolder.imageLoader.setHighlightedText(notification.getMessage(), notification.getBold(), notification.getDate());
                        PlayerViewHolder playerViewHolder2 = notificationBaseViewHolder.imageLoader;
                        playerViewHolder2.bindProfile(notification.getSocialProfile(), notification.getImage());
                        // getType is non-null here because kind 1 comes only from a matching
                        // string. MEDAL rows hide the source image, and the other kind-1 types
                        // show it.
                        if (!notification.getType().equals("MEDAL")) {
                            ((ImageView) playerViewHolder2.source).setVisibility(0);
                        } else {
                            ((ImageView) playerViewHolder2.source).setVisibility(8);
                        }
                        notificationBaseViewHolder.itemView.setOnClickListener(new NotificationOpenClickListener(this, notification));
                        // MultiAdapterHelper carries this adapter and the notification on the
                        // loader's downloadButton field.
                        playerViewHolder2.downloadButton = new MultiAdapterHelper(3, this, notification);
                        return;
                    case 2:
                        TextItemViewHolder textItemViewHolder = (TextItemViewHolder) holder;
                        // A single follow request binds only the first profile in the list. With
                        // an empty profile list, nothing in this holder is bound and the accept
                        // and reject views get no new listeners.
                        if (AppUtils.isNotEmpty(notification.getSocialProfiles())) {
                            SocialProfile socialProfile4 = (SocialProfile) notification.getSocialProfiles().get(0);
                            PlayerViewHolder imageLoader = textItemViewHolder.imageLoader;
                            imageLoader.setHighlightedText(notification.getMessage(), notification.getBold(), notification.getDate());
                            imageLoader.bindProfile(socialProfile4, notification.getImage());
                            imageLoader.downloadButton = new PayloadHolder(6, this, socialProfile4);
                        }
                        if (AppUtils.isNotEmpty(notification.getSocialProfiles())) {
                            textItemViewHolder.titleView.setOnClickListener(new NotificationAcceptClickListener(this, notification));
                            textItemViewHolder.subtitleView.setOnClickListener(new NotificationRejectClickListener(this, notification));
                            return;
                        }
                        return;
                    case 3:
                        RecyclerItemViewHolder recyclerItemViewHolder = (RecyclerItemViewHolder) holder;
                        ArrayList<SocialProfile> socialProfiles = notification.getSocialProfiles();
                        FragmentActivity context2 = (FragmentActivity) this.context;
                        // A fresh nested MultiTypeAdapter2 in its mode 12 is built on every bind
                        // and given the notification's profile list and the activity. This mode
                        // therefore needs context to be a FragmentActivity.
                        MultiTypeAdapter2 multiTypeAdapter2 = new MultiTypeAdapter2(12);
                        multiTypeAdapter2.items = socialProfiles;
                        multiTypeAdapter2.host = context2;
                        RecyclerView recyclerView = recyclerItemViewHolder.recyclerView;
                        PlayerViewHolder playerViewHolder3 = recyclerItemViewHolder.imageLoader;
                        J_2.r(recyclerView, 0);
                        recyclerItemViewHolder.recyclerView.setAdapter(multiTypeAdapter2);
                        ImageView imageView4 = recyclerItemViewHolder.imageView;
                        ArrayList<SocialProfile> socialProfiles2 = notification.getSocialProfiles();
                        // The extra indicator appears only when the group has more than five
                        // profiles. Example: six profiles show it, and five hide it.
                        if (AppUtils.isNotEmpty(socialProfiles2) && socialProfiles2.size() > 5) {
                            imageView4.setVisibility(0);
                        } else {
                            imageView4.setVisibility(8);
                        }
                        playerViewHolder3.setHighlightedText(notification.getMessage(), notification.getBold(), notification.getDate());
                        playerViewHolder3.bindProfile(notification.getSocialProfile(), notification.getImage());
                        recyclerItemViewHolder.itemView.setOnClickListener(new NotificationReplyClickListener(this, notification));
                        return;
                    case 4:
                        FrameItemViewHolder frameItemViewHolder = (FrameItemViewHolder) holder;
                        frameItemViewHolder.imageLoader.setHighlightedText(notification.getMessage(), notification.getBold(), notification.getDate());
                        frameItemViewHolder.imageLoader.bindProfile(notification.getSocialProfile(), notification.getImage());
                        // Kind 4 (TICKETS) handles its click on the frame layout, passing the
                        // notification to NotificationDeleteClickListener.
                        frameItemViewHolder.frameLayout.setOnClickListener(new NotificationDeleteClickListener(this, notification));
                        return;
                    // Divider rows carry no per-notification data, so nothing is bound for them.
                    case 5:
                        return;
                    default:
                        return;
                }
            default:
                // Any mode without its own case shows FAQ rows; context must be a Context for the
                // background calls.
                FaqViewHolder faqViewHolder = (FaqViewHolder) holder;
                Faq faq = (Faq) ((ArrayList) this.items).get(position);
                TextView textView4 = faqViewHolder.questionView;
                ImageView imageView5 = faqViewHolder.iconView;
                View view4 = faqViewHolder.container;
                textView4.setText(faq.getQuestion());
                // Entries flagged isOther show the icon and use one background drawable. Regular
                // entries remove the icon from layout and use the other drawable.
                if (faq.isOther()) {
                    imageView5.setVisibility(0);
                    AppUtils.setBackgroundDrawable((Context) this.context, view4, 2131231725);
                } else {
                    imageView5.setVisibility(8);
                    AppUtils.setBackgroundDrawable((Context) this.context, view4, 2131231726);
                }
                view4.setOnClickListener(new FaqClickListener(this, faq));
                return;
        }
    }

    /**
     * Builds a holder for a new row. The switch is on the adapter's mode; the viewType argument,
     * which comes from getItemViewType, is used only in mode 15. Each case looks up the child
     * views once and stores them on the holder, so onBindViewHolder only reads fields.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        int i;
        View view;
        TitleViewHolder4 titleViewHolder4;
        switch (this.viewType) {
            case 0:
                View inflate = J_2.g(parent, 2131558497, parent, false);
                CardViewHolder3 cardViewHolder3 = new CardViewHolder3(inflate);
                cardViewHolder3.cardView = (CardView) inflate.findViewById(2131361958);
                cardViewHolder3.imageView = (ImageView) inflate.findViewById(2131362412);
                cardViewHolder3.iconView = (ImageView) inflate.findViewById(2131362477);
                return cardViewHolder3;
            case 1:
                View inflate2 = J_2.g(parent, 2131558899, parent, false);
                CardViewHolder cardViewHolder = new CardViewHolder(inflate2);
                cardViewHolder.iconImage = (ImageView) inflate2.findViewById(2131362404);
                cardViewHolder.titleText = (TextView) inflate2.findViewById(2131363370);
                cardViewHolder.cardView = (CardView) inflate2.findViewById(2131361955);
                return cardViewHolder;
            case 2:
                View inflate3 = J_2.g(parent, 2131558621, parent, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(inflate3);
                imageViewHolder.image = (ImageView) inflate3.findViewById(2131362513);
                imageViewHolder.container = (FrameLayout) inflate3.findViewById(2131362215);
                return imageViewHolder;
            case 3:
                // Holds only the root view; mode 3's binding builds its own helper over that root
                // on each bind.
                return new EmptyViewHolder(J_2.g(parent, 2131558653, parent, false));
            case 4:
                View inflate4 = J_2.g(parent, 2131558751, parent, false);
                ImageViewHolder2 imageViewHolder2 = new ImageViewHolder2(inflate4);
                imageViewHolder2.subtitleView = (TextView) inflate4.findViewById(2131363652);
                imageViewHolder2.titleView = (TextView) inflate4.findViewById(2131363376);
                imageViewHolder2.badgeView = (ImageView) inflate4.findViewById(2131362470);
                imageViewHolder2.imageView = (ImageView) inflate4.findViewById(2131362513);
                return imageViewHolder2;
            case 5:
                View inflate5 = J_2.g(parent, 2131558827, parent, false);
                CardViewHolder4 cardViewHolder4 = new CardViewHolder4(inflate5);
                cardViewHolder4.cardView = (CardView) inflate5.findViewById(2131361993);
                cardViewHolder4.imageView = (ImageView) inflate5.findViewById(2131362511);
                cardViewHolder4.titleView = (TextView) inflate5.findViewById(2131363641);
                return cardViewHolder4;
            case 6:
                View inflate6 = J_2.g(parent, 2131558503, parent, false);
                ThumbnailViewHolder thumbnailViewHolder = new ThumbnailViewHolder(inflate6);
                thumbnailViewHolder.iconView = (ImageView) inflate6.findViewById(2131362466);
                thumbnailViewHolder.badgeView = (ImageView) inflate6.findViewById(2131362417);
                thumbnailViewHolder.arrowView = (ImageView) inflate6.findViewById(2131362452);
                thumbnailViewHolder.titleView = (TextView) inflate6.findViewById(2131363641);
                return thumbnailViewHolder;
            case 7:
                // Of the views stored here, only the strikethrough pair is null-checked before use
                // when a row is bound; the rest are used directly.
                View inflate7 = J_2.g(parent, 2131558856, parent, false);
                PlanViewHolder planViewHolder = new PlanViewHolder(inflate7);
                planViewHolder.priceLayoutA = (LinearLayout) inflate7.findViewById(2131362589);
                planViewHolder.priceLayoutB = (LinearLayout) inflate7.findViewById(2131362583);
                planViewHolder.everyMonthTitleAlt = (TextView) inflate7.findViewById(2131363517);
                planViewHolder.monthlyPriceAlt = (TextView) inflate7.findViewById(2131363515);
                planViewHolder.unitTitleAlt = (TextView) inflate7.findViewById(2131363516);
                planViewHolder.unitTitle = (TextView) inflate7.findViewById(2131363562);
                planViewHolder.strikethroughLayout = (LinearLayout) inflate7.findViewById(2131362591);
                planViewHolder.oldPriceUnit = (TextView) inflate7.findViewById(2131363534);
                planViewHolder.unitTitleSecond = (TextView) inflate7.findViewById(2131363560);
                planViewHolder.buyButtonTitle = (TextView) inflate7.findViewById(2131363389);
                planViewHolder.strikethroughCard = (CardView) inflate7.findViewById(2131361997);
                planViewHolder.monthlyPrice = (TextView) inflate7.findViewById(2131363561);
                planViewHolder.priceLayoutC = (LinearLayout) inflate7.findViewById(2131362590);
                planViewHolder.planCard = (CardView) inflate7.findViewById(2131361987);
                planViewHolder.oldMonthlyPrice = (TextView) inflate7.findViewById(2131363533);
                planViewHolder.monthlyPriceSecond = (TextView) inflate7.findViewById(2131363559);
                planViewHolder.discountTitle = (TextView) inflate7.findViewById(2131363542);
                planViewHolder.planTitle = (TextView) inflate7.findViewById(2131363513);
                planViewHolder.buyButtonCard = (CardView) inflate7.findViewById(2131361962);
                planViewHolder.discountCard = (CardView) inflate7.findViewById(2131361988);
                planViewHolder.everyMonthTitle = (TextView) inflate7.findViewById(2131363369);
                planViewHolder.iconImage = (ImageView) inflate7.findViewById(2131362496);
                planViewHolder.planImage = (ImageView) inflate7.findViewById(2131362415);
                return planViewHolder;
            case 8:
                View inflate8 = J_2.g(parent, 2131558886, parent, false);
                CardHolder cardHolder = new CardHolder(inflate8);
                cardHolder.card = (CardView) inflate8.findViewById(2131361987);
                cardHolder.icon = (ImageView) inflate8.findViewById(2131362467);
                cardHolder.label = (TextView) inflate8.findViewById(2131363641);
                return cardHolder;
            case 9:
                SubtitleViewHolder subtitleViewHolder = new SubtitleViewHolder(J_2.g(parent, 2131558891, parent, false));
                subtitleViewHolder.title = (TextView) subtitleViewHolder.itemView.findViewById(2131363606);
                subtitleViewHolder.subtitle = (TextView) subtitleViewHolder.itemView.findViewById(2131363609);
                return subtitleViewHolder;
            case 10:
                View inflate9 = J_2.g(parent, 2131558914, parent, false);
                LinearViewHolder linearViewHolder = new LinearViewHolder(inflate9);
                linearViewHolder.labelView = (TextView) inflate9.findViewById(2131363498);
                linearViewHolder.container = (LinearLayout) inflate9.findViewById(2131362746);
                return linearViewHolder;
            case 11:
                View inflate10 = J_2.g(parent, 2131558962, parent, false);
                CardImageViewHolder cardImageViewHolder = new CardImageViewHolder(inflate10);
                cardImageViewHolder.titleText = (TextView) inflate10.findViewById(2131363641);
                cardImageViewHolder.imageView = (ImageView) inflate10.findViewById(2131362546);
                cardImageViewHolder.card = (CardView) inflate10.findViewById(2131361981);
                cardImageViewHolder.container = (FrameLayout) inflate10.findViewById(2131362215);
                return cardImageViewHolder;
            case 12:
                titleViewHolder4 = new TitleViewHolder4(J_2.g(parent, 2131558951, parent, false));
                titleViewHolder4.imageView = (ImageView) titleViewHolder4.itemView.findViewById(2131362466);
                titleViewHolder4.titleView = (TextView) titleViewHolder4.itemView.findViewById(2131363641);
                return titleViewHolder4;
            case 13:
                // The layout depends on the hashtag display mode.
                String str = (String) this.context;
                // A null mode string would make the switch throw NullPointerException. c starts at
                // a value none of the three branches test, so a string that matches no case leads
                // to the null choice in the layout selection below.
                char c = 65535;
                switch (str) {
                    case "withBrilaVioCount":
                        c = 0;
                        break;
                    case "withoutBackground":
                        c = 1;
                        break;
                    case "byBackground":
                        c = 2;
                        break;
                }
                // withBrilaVioCount, withoutBackground and byBackground each inflate their own
                // layout. All three layouts must contain the three view ids looked up below.
                view = c != 0 ? c != 1 ? c != 2 ? null : J_2.g(parent, 2131558724, parent, false) : J_2.g(parent, 2131558725, parent, false) : J_2.g(parent, 2131558890, parent, false);
                TrackViewHolder trackViewHolder = new TrackViewHolder(view);
                trackViewHolder.timeView = (TextView) view.findViewById(2131363409);
                trackViewHolder.titleView = (TextView) view.findViewById(2131363641);
                trackViewHolder.subtitleView = (TextView) view.findViewById(2131363470);
                return trackViewHolder;
            case 14:
                View inflate11 = J_2.g(parent, 2131558842, parent, false);
                ProfileViewHolder profileViewHolder = new ProfileViewHolder(inflate11);
                // The profile row builds a PlayerViewHolder over the whole row view, which needs
                // context to be a FragmentActivity.
                profileViewHolder.avatarLoader = new PlayerViewHolder((FragmentActivity) this.context, inflate11);
                profileViewHolder.nameView = (TextView) inflate11.findViewById(2131363352);
                profileViewHolder.captionView = (TextView) inflate11.findViewById(2131363579);
                return profileViewHolder;
            case 15:
                // The per-row kind picks the layout: kinds 1 to 5 each have their own, and kind 0
                // or any other value uses the default one. Kind 2 uses the same layout as mode
                // 14's profile row and looks up the same two text ids.
                switch (viewType) {
                    case 1:
                        i = 2131558835;
                        break;
                    case 2:
                        i = 2131558842;
                        break;
                    case 3:
                        i = 2131558841;
                        break;
                    case 4:
                        i = 2131558854;
                        break;
                    case 5:
                        i = 2131558836;
                        break;
                    default:
                        i = 2131558837;
                        break;
                }
                // The holder class is chosen from the layout id. Kind 2 gets a TextItemViewHolder,
                // 4 a FrameItemViewHolder, 3 a RecyclerItemViewHolder, 5 a DividerViewHolder, 1 a
                // NotificationBaseViewHolder and 0 a HeaderViewHolder. These are the classes the
                // kind cases in onBindViewHolder cast to.
                if (i == 2131558842) {
                    View inflate12 = J_2.g(parent, i, parent, false);
                    // These notification holders take the adapter as well as the row view.
                    TextItemViewHolder textItemViewHolder = new TextItemViewHolder(this, inflate12);
                    textItemViewHolder.titleView = (TextView) inflate12.findViewById(2131363352);
                    textItemViewHolder.subtitleView = (TextView) inflate12.findViewById(2131363579);
                    return textItemViewHolder;
                } else if (i == 2131558854) {
                    View inflate13 = J_2.g(parent, i, parent, false);
                    FrameItemViewHolder frameItemViewHolder = new FrameItemViewHolder(this, inflate13);
                    frameItemViewHolder.frameLayout = (FrameLayout) inflate13.findViewById(2131362240);
                    return frameItemViewHolder;
                } else if (i == 2131558841) {
                    View inflate14 = J_2.g(parent, i, parent, false);
                    RecyclerItemViewHolder recyclerItemViewHolder = new RecyclerItemViewHolder(this, inflate14);
                    recyclerItemViewHolder.recyclerView = (RecyclerView) inflate14.findViewById(2131363029);
                    recyclerItemViewHolder.imageView = (ImageView) inflate14.findViewById(2131362503);
                    return recyclerItemViewHolder;
                } else if (i == 2131558836) {
                    View dividerView = J_2.g(parent, i, parent, false);
                    DividerViewHolder dividerViewHolder = new DividerViewHolder(dividerView);
                    TextView dividerText = (TextView) dividerView.findViewById(2131363430);
                    return dividerViewHolder;
                } else if (i != 2131558835) {
                    // Reached by kind 0; the binding collapses these rows to zero height.
                    return new HeaderViewHolder(J_2.g(parent, i, parent, false));
                } else {
                    NotificationBaseViewHolder notificationBaseViewHolder = new NotificationBaseViewHolder(this, J_2.g(parent, i, parent, false));
                    return notificationBaseViewHolder;
                }
            default:
                // FAQ row, used by any mode without its own case.
                View inflate15 = J_2.g(parent, 2131558920, parent, false);
                FaqViewHolder faqViewHolder = new FaqViewHolder(inflate15);
                faqViewHolder.container = (FrameLayout) inflate15.findViewById(2131362215);
                faqViewHolder.questionView = (TextView) inflate15.findViewById(2131363641);
                faqViewHolder.iconView = (ImageView) inflate15.findViewById(2131362503);
                return faqViewHolder;
        }
    }
}
