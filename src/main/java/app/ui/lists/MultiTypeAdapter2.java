/*
 * One RecyclerView adapter serves many unrelated lists, and the final type field decides in every
 * method which element class is read from items, which holder class is built and how a row is
 * filled. onCreateViewHolder looks up the views for the chosen type and stores them in a holder.
 * onBindViewHolder casts that same holder back, fills it from the item at the position and
 * attaches click listeners that receive this adapter. The untyped host and listener fields are
 * cast by particular branches, so they must match the type the adapter was built with. For type 16
 * the adapter itself splits rows into two view types by whether a ticket reply has an admin, and
 * each such row nests a second adapter for its attachments.
 */
package app.ui.lists;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.AppUtils;
import app.model.SleepTimerItem;
import app.filter.FilterOption;
import app.ui.GlideImageLoader;
import app.player.ReelGestureListener;
import app.player.ReelLikeClickListener;
import app.player.ReelOtherItemsClickListener;
import app.player.ReelReportClickListener;
import app.player.ReelShareClickListener;
import app.player.ReelTouchListener;
import app.player.ReelTrackClickListener;
import app.player.ReelViewHolder;
import recycler.ItemAdapter;
import recycler.ItemViewHolder;
import app.report.ReportClickListener;
import app.report.ReportViewHolder;
import app.report.SocialReportClickListener;
import app.report.SocialReportViewHolder;
import app.support.TicketClickListener;
import app.support.TicketReplyViewHolder;
import app.support.TicketViewHolder;
import app.ui.TicketAttachmentController;
import app.ui.adapter.HashtagClickListener;
import app.ui.adapter.ImageViewHolder;
import app.ui.adapter.SimpleViewHolder;
import app.ui.adapter.TabClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.wang.avi.AVLoadingIndicatorView;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Gift;
import net.welretro.android.struct.GiftStatus;
import net.welretro.android.struct.Hashtag;
import net.welretro.android.struct.Media;
import net.welretro.android.struct.MySession;
import net.welretro.android.struct.Reel;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.Statistic;
import net.welretro.android.struct.TextStyle;
import net.welretro.android.struct.Ticket;
import net.welretro.android.struct.TicketReply;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TrackOption;
import net.welretro.android.struct.entities.ContactUsCategory;
import net.welretro.android.struct.entities.LyricReportType;
import net.welretro.android.struct.entities.BrilavioTab;
import net.welretro.android.struct.entities.Report;
import net.welretro.android.struct.entities.SocialReport;

/**
 * Every overridden method branches on type. Adding a list kind therefore means adding a case to
 * getItemCount, onCreateViewHolder and onBindViewHolder, and the holder class created in one must
 * match the cast in the other.
 */
public final class MultiTypeAdapter2 extends ItemAdapter {

    // Selects which kind of list this adapter shows.
    public final int type;

    /**
     * Holds the rows. It starts as null with the one-argument constructor and must be assigned
     * before the list is drawn, because getItemCount calls size() on it. All types except 0, 9 and
     * 13 cast it to ArrayList, so for them it must be an ArrayList instance; those three only need
     * a List. The element class must match the type, for example Media for type 0 or Ticket for
     * type 15, or the cast in onBindViewHolder throws ClassCastException.
     */
    public List items = null;

    /**
     * Only some types read this. Type 5 casts it to ReelsActivity when creating holders. Type 12
     * passes it to the image loader as an androidx.fragment.app.FragmentActivity. The default branch (ticket
     * replies) casts it to BaseActivity on every bind. Other types ignore it.
     */
    public Object host = null;

    /**
     * Told of row actions; each type's click listeners cast it to what that list's screen passes
     * (the ticket list's refresh callback, the report dialog's selection callback, the tab
     * listener).
     */
    public Object listener = null;

    /**
     * Leaves items, host and listener null. The caller must set items, and host where the type
     * reads it, before the adapter is attached to a list.
     */
    public MultiTypeAdapter2(int type) {
        this.type = type;
    }

    /**
     * Sets the fields the binding code reads most. listener stays null and has to be assigned
     * separately for lists whose row actions report through it.
     */
    public MultiTypeAdapter2(ArrayList items, Object host, int type) {
        this.type = type;
        this.items = items;
        this.host = host;
    }

    /**
     * Builds the ids of the rows whose SocialReport item has its selected flag set, in list order
     * and boxed as Integer. The selection is read from the items, not from any checkbox, so it
     * reflects whatever last set each item's flag. It casts every element to SocialReport, so it
     * only works while items holds the type 14 list. An empty list gives an empty result.
     */
    public ArrayList getSelectedReportIds() {
        ArrayList selectedIds = new ArrayList();
        Iterator it = ((ArrayList) this.items).iterator();
        while (it.hasNext()) {
            SocialReport socialReport = (SocialReport) it.next();
            if (socialReport.isSelected()) {
                selectedIds.add(Integer.valueOf(socialReport.getId()));
            }
        }
        return selectedIds;
    }

    /**
     * Each branch returns the size of items. The branches differ only in whether items is first
     * cast to ArrayList, and that cast throws ClassCastException if another List class was
     * assigned for those types. A null items throws NullPointerException in every branch.
     */
    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                return this.items.size();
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
                return ((ArrayList) this.items).size();
            case 8:
                return ((ArrayList) this.items).size();
            case 9:
                return this.items.size();
            case 10:
                return ((ArrayList) this.items).size();
            case 11:
                return ((ArrayList) this.items).size();
            case 12:
                return ((ArrayList) this.items).size();
            case 13:
                return this.items.size();
            case 14:
                return ((ArrayList) this.items).size();
            case 15:
                return ((ArrayList) this.items).size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    /**
     * For type 16 the view type is decided per row from the reply item. onCreateViewHolder's
     * default branch reads it to choose between two layouts. Every other type defers to
     * ItemAdapter.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.type) {
            case 16:
                // 50: reply written by the user, 51: reply written by an admin
                return ((TicketReply) ((ArrayList) this.items).get(position)).getAdmin() == null ? 50 : 51;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        // Set only by the type 3 branch: it holds the gift status title, or an empty string when
        // the gift has no status.
        String statusTitle;
        // Each branch casts holder to the class that onCreateViewHolder built for the same type,
        // and casts the item at position to that list's element class. If the two methods
        // disagree, the mismatch shows up here as ClassCastException.
        switch (this.type) {
            case 0:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                Media media = (Media) this.items.get(position);
                TextView fileNameText = loadingViewHolder.titleText;
                View infoContainer = loadingViewHolder.infoContainer;
                View progressView = loadingViewHolder.progress;
                View actionsView = loadingViewHolder.actions;
                TextView errorText = loadingViewHolder.countText;
                AppUtils.setMarqueeText(fileNameText, media.getFileName());
                TextView fileInfoText = loadingViewHolder.subtitleText;
                fileInfoText.setText(TicketAttachmentController.getFileSizeLabel(media));
                // Shows a one-based row number: position 0 shows "1" and position 4 shows "5".
                loadingViewHolder.typeText.setText("" + (position + 1));
                // The whole card is the tap target. Its listener receives this adapter, the media
                // and this holder.
                loadingViewHolder.card.setOnClickListener(new UploadClickListener(this, media, loadingViewHolder));
                // Both branches set the visibility of the same five views, where 0 is View.VISIBLE
                // and 8 is View.GONE. That way a recycled holder never keeps the layout of the row
                // it showed before. An invalid file shows the action row and its error text in
                // place of the progress bar and the size info.
                if (media.isFileFormatOrSizeInvalid()) {
                    actionsView.setVisibility(0);
                    progressView.setVisibility(8);
                    infoContainer.setVisibility(8);
                    errorText.setVisibility(0);
                    fileInfoText.setVisibility(8);
                    errorText.setText(media.getErrorText());
                    return;
                }
                // A valid file does the reverse: it shows the progress bar, the info container and
                // the size label, and hides the action row and the error text.
                actionsView.setVisibility(8);
                progressView.setVisibility(0);
                infoContainer.setVisibility(0);
                fileInfoText.setVisibility(0);
                errorText.setVisibility(8);
                return;
            case 1:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // The whole row container triggers the category listener, not just the label.
                ContactUsCategory contactUsCategory = (ContactUsCategory) ((ArrayList) this.items).get(position);
                titleViewHolder.labelText.setText(contactUsCategory.getTitle());
                titleViewHolder.container.setOnClickListener(new ContactUsCategoryClickListener(this, contactUsCategory));
                return;
            case 2:
                TitleViewHolder3 titleViewHolder3 = (TitleViewHolder3) holder;
                LyricReportType lyricReportType = (LyricReportType) ((ArrayList) this.items).get(position);
                titleViewHolder3.titleView.setText(lyricReportType.getTitle());
                // In this row only the title view is clickable.
                titleViewHolder3.titleView.setOnClickListener(new LyricReportClickListener(this, lyricReportType));
                return;
            case 3:
                UserActivityViewHolder userActivityViewHolder = (UserActivityViewHolder) holder;
                Gift gift = (Gift) ((ArrayList) this.items).get(position);
                // The local names follow what each view shows. The holder's subtitleText carries
                // the gift code, valueText the status, contentLayout the share action and
                // rowLayout the manage action.
                TextView codeText = userActivityViewHolder.subtitleText;
                TextView statusText = userActivityViewHolder.valueText;
                View shareView = userActivityViewHolder.contentLayout;
                View manageView = userActivityViewHolder.rowLayout;
                codeText.setText(gift.getCode());
                ((UserActivityViewHolder) holder).subtitleText.setTypeface(MyApplication.getRobotoMediumTypeface());
                ((UserActivityViewHolder) holder).countText.setText(gift.getName());
                ((UserActivityViewHolder) holder).dateText.setText(gift.getPaidAt());
                ((UserActivityViewHolder) holder).titleText.setText(gift.getPlanTitle());
                // A status supplies both the title and the color. Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse, so the color must be in a
                // form such as "#RRGGBB". With no status, the title is set to an empty string.
                GiftStatus status = gift.getStatus();
                if (status != null) {
                    statusText.setTextColor(Color.parseColor(status.getColor()));
                    statusTitle = status.getTitle();
                } else {
                    statusTitle = "";
                }
                statusText.setText(statusTitle);
                // A used gift removes the manage action, since GONE frees its space, but only
                // hides the share action, since INVISIBLE keeps its space. Both listeners are
                // attached either way.
                if (gift.isUsed()) {
                    manageView.setVisibility(8);
                    shareView.setVisibility(4);
                } else {
                    manageView.setVisibility(0);
                    shareView.setVisibility(0);
                }
                shareView.setOnClickListener(new ShareGiftClickListener(this, gift));
                manageView.setOnClickListener(new GiftManageClickListener(this, gift));
                return;
            case 4:
                CheckableViewHolder checkableViewHolder = (CheckableViewHolder) holder;
                MySession mySession = (MySession) ((ArrayList) this.items).get(position);
                // The badge is the holder's sizeText view. The checkbox and the badge mirror
                // whether this session is active, and the last-activity text switches between two
                // color resources to match.
                ImageView sessionIcon = checkableViewHolder.icon;
                View activeBadge = checkableViewHolder.sizeText;
                CompoundButton checkBox = checkableViewHolder.checkBox;
                sessionIcon.setVisibility(0);
                checkableViewHolder.detailText.setText(mySession.getName());
                TextView lastActivityText = checkableViewHolder.titleText;
                lastActivityText.setText(mySession.getLastActivity());
                // The icon's listener receives this holder along with the session.
                checkableViewHolder.icon.setOnClickListener(new ActiveDevicesClickListener(this, mySession, (CheckableViewHolder) holder));
                // Both branches set the checkbox, the badge visibility and the text color, because
                // the holder may have been bound to the other state before.
                if (mySession.isActive()) {
                    checkBox.setChecked(true);
                    activeBadge.setVisibility(0);
                    lastActivityText.setTextColor(AppUtils.getColorRes(2131099717));
                    return;
                } else {
                    checkBox.setChecked(false);
                    activeBadge.setVisibility(8);
                    lastActivityText.setTextColor(AppUtils.getColorRes(2131099710));
                    return;
                }
            case 5:
                // The item is cast to Reel before the holder check, so a non-Reel element fails
                // even when the holder is not a ReelViewHolder. Any other holder class is then
                // left untouched.
                Reel reel = (Reel) ((ArrayList) this.items).get(position);
                if (holder instanceof ReelViewHolder) {
                    ReelViewHolder reelViewHolder = (ReelViewHolder) holder;
                    // Stores the holder as the root view's tag, so code that only has the view can
                    // get back to its holder.
                    reelViewHolder.rootView.setTag(reelViewHolder);
                    io.sentry.config.UiHelpers.sizeSquare(reelViewHolder.likeCard, 7.2f);
                    Track track = reel.getTrack();
                    // With no track, the avatar and the two title texts are cleared.
                    if (track != null) {
                        // Track art is loaded with the application context, while the reel image
                        // further down uses the item view's context.
                        Context context = MyApplication.appContext;
                        GlideImageLoader.loadImage(context, track.getImage(), reelViewHolder.avatarView, null);
                        // Holder fields are reused for other content here. durationView carries
                        // the track title and titleView the artist names joined into one string.
                        // Each text is then passed again, with the same value, to setDanaTypeface.
                        reelViewHolder.durationView.setText(track.getTitle());
                        reelViewHolder.titleView.setText(AppUtils.joinArtistNames(track.getArtists()));
                        TextView trackTitleText = reelViewHolder.durationView;
                        AppUtils.setDanaTypeface(trackTitleText, track.getTitle());
                        TextView artistsText = reelViewHolder.titleView;
                        AppUtils.setDanaTypeface(artistsText, AppUtils.joinArtistNames(track.getArtists()));
                    } else {
                        reelViewHolder.avatarView.setImageDrawable(null);
                        reelViewHolder.durationView.setText("");
                        reelViewHolder.titleView.setText("");
                    }
                    // More fields are reused for other content. sharesCountView shows the
                    // formatted reel duration, likesCountView the likes count and commentCountView
                    // the views count, while pauseIcon receives the large reel image.
                    TextView durationText = reelViewHolder.sharesCountView;
                    durationText.setText(AppUtils.formatDuration(reel.getDuration()));
                    // The like icon is refreshed from the reel on every bind, so it follows the
                    // item rather than the recycled holder.
                    reelViewHolder.updateLikeIcon(reel);
                    TextView likesText = reelViewHolder.likesCountView;
                    likesText.setText(reel.getLikesCount());
                    GlideImageLoader.loadImage(reelViewHolder.itemView.getContext(), reel.getImageLarge(), reelViewHolder.pauseIcon, null);
                    TextView viewsText = reelViewHolder.commentCountView;
                    viewsText.setText(reel.getViewsCount());
                    // The listener classes do not line up with the view names. infoLayout gets the
                    // like listener, commentCard the track listener, shareCard the share listener,
                    // reportCard the other-items listener and followCard the report listener. Each
                    // one receives the holder and the reel.
                    reelViewHolder.infoLayout.setOnClickListener(new ReelLikeClickListener(reelViewHolder, reel));
                    reelViewHolder.commentCard.setOnClickListener(new ReelTrackClickListener(reelViewHolder, reel));
                    reelViewHolder.shareCard.setOnClickListener(new ReelShareClickListener(reelViewHolder, reel));
                    reelViewHolder.reportCard.setOnClickListener(new ReelOtherItemsClickListener(reelViewHolder, reel));
                    reelViewHolder.followCard.setOnClickListener(new ReelReportClickListener(reelViewHolder, reel));
                    // The cover image is one of two drawables, chosen by the reel's muted flag.
                    // Both branches set it, so recycling never carries over the other state.
                    if (reel.isMuted()) {
                        reelViewHolder.coverView.setImageDrawable(MyApplication.appContext.getDrawable(2131231404));
                        return;
                    } else {
                        reelViewHolder.coverView.setImageDrawable(MyApplication.appContext.getDrawable(2131231577));
                        return;
                    }
                }
                return;
            case 6:
                TitleImageViewHolder titleImageViewHolder = (TitleImageViewHolder) holder;
                FilterOption filterOption = (FilterOption) ((ArrayList) this.items).get(position);
                TextView optionTitleText = titleImageViewHolder.titleView;
                View optionView = titleImageViewHolder.itemView;
                ImageView optionIcon = titleImageViewHolder.imageView;
                optionTitleText.setText(filterOption.title);
                // An icon resource of 0 means the option has no icon. In that case the image view
                // is hidden with GONE instead of being handed resource 0.
                int iconRes = filterOption.iconRes;
                if (iconRes != 0) {
                    optionIcon.setVisibility(0);
                    optionIcon.setImageDrawable(MyApplication.appContext.getDrawable(iconRes));
                } else {
                    optionIcon.setVisibility(8);
                }
                // Selection changes the background, the text color and the icon tint together. The
                // tint is applied even when the icon is hidden.
                if (filterOption.selected) {
                    optionView.setBackground(ContextCompat.getDrawable(MyApplication.appContext, 2131231782));
                    optionTitleText.setTextColor(AppUtils.getColorRes(2131099720));
                    optionIcon.setColorFilter(AppUtils.getColorRes(2131099720));
                } else {
                    optionView.setBackground(ContextCompat.getDrawable(MyApplication.appContext, 2131231749));
                    optionTitleText.setTextColor(AppUtils.getColorRes(2131099711));
                    optionIcon.setColorFilter(AppUtils.getColorRes(2131099711));
                }
                // The highlight comes only from filterOption.selected at bind time, so a change to
                // that flag shows only after the row is bound again.
                optionView.setOnClickListener(new OptionSelectClickListener(this, filterOption));
                return;
            case 7:
                FrameTextViewHolder frameTextViewHolder = (FrameTextViewHolder) holder;
                // Each sleep-timer row shows only its title, and the whole frame is the tap
                // target.
                SleepTimerItem filterItem = (SleepTimerItem) ((ArrayList) this.items).get(position);
                frameTextViewHolder.textView.setText(filterItem.title);
                frameTextViewHolder.frameLayout.setOnClickListener(new SleepTimerClickListener(this, filterItem));
                return;
            case 8:
                DetailViewHolder detailViewHolder = (DetailViewHolder) holder;
                Statistic statistic = (Statistic) ((ArrayList) this.items).get(position);
                // Here durationView holds a fixed localized label, set the same on every row, and
                // container is the locked overlay.
                TextView planTitleText = detailViewHolder.durationView;
                View lockedLayout = detailViewHolder.container;
                String unlockTitle = AppUtils.getLocalizedString(2131886199);
                planTitleText.setText(unlockTitle);
                detailViewHolder.titleView.setText(statistic.getTitle());
                TextView valueText = detailViewHolder.subtitleView;
                valueText.setText(statistic.getValue());
                // The value text is always set first. A locked statistic then shows the overlay
                // and hides the value with INVISIBLE (4), which keeps its space; an unlocked
                // statistic does the reverse.
                if (statistic.isLocked()) {
                    lockedLayout.setVisibility(0);
                    valueText.setVisibility(4);
                } else {
                    lockedLayout.setVisibility(4);
                    valueText.setVisibility(0);
                }
                // Only locked rows get a click listener, and that listener receives just the
                // adapter, not the statistic.
                if (statistic.isLocked()) {
                    lockedLayout.setOnClickListener(new UserStatisticsClickListener(this));
                    return;
                }
                return;
            case 9:
                ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) holder;
                // Types 0, 9 and 13 read items through List in both getItemCount and here, so they
                // also accept a list that is not an ArrayList.
                TrackOption trackOption = (TrackOption) this.items.get(position);
                imageTextViewHolder.titleView.setText(trackOption.getTitle());
                // getIcon is passed to setImageResource as a drawable resource id.
                imageTextViewHolder.imageView.setImageResource(trackOption.getIcon());
                imageTextViewHolder.itemView.setOnClickListener(new TrackOptionClickListener(this, trackOption));
                return;
            case 10:
                SimpleViewHolder simpleViewHolder = (SimpleViewHolder) holder;
                BrilavioTab brilavioTab = (BrilavioTab) ((ArrayList) this.items).get(position);
                // Selected tabs show the indicator and get white, bold text. Unselected tabs hide
                // the indicator with GONE and get grey, regular text. Each branch first sets a
                // color resource on the title. It then hands the title view, the title string and
                // a TextStyle with a fixed hex color and bold flag to the styler.
                if (brilavioTab.isSelected()) {
                    simpleViewHolder.indicator.setVisibility(0);
                    simpleViewHolder.titleText.setTextColor(AppUtils.getColorRes(2131099725));
                    String selectedTitle = brilavioTab.getTitle();
                    io.sentry.internal.debugmeta.TextStylerCallbacks selectedStyler = new io.sentry.internal.debugmeta.TextStylerCallbacks(selectedTitle);
                    TextStyle selectedStyle = new TextStyle();
                    selectedStyle.setText(selectedTitle);
                    selectedStyle.setColor("#FFFFFF");
                    selectedStyle.setBold(Boolean.TRUE);
                    selectedStyler.showWithStyle(simpleViewHolder.titleText, selectedStyle);
                } else {
                    simpleViewHolder.indicator.setVisibility(8);
                    simpleViewHolder.titleText.setTextColor(AppUtils.getColorRes(2131099711));
                    String unselectedTitle = brilavioTab.getTitle();
                    io.sentry.internal.debugmeta.TextStylerCallbacks unselectedStyler = new io.sentry.internal.debugmeta.TextStylerCallbacks(unselectedTitle);
                    TextStyle unselectedStyle = new TextStyle();
                    unselectedStyle.setText(unselectedTitle);
                    unselectedStyle.setColor("#BDBDBD");
                    unselectedStyle.setBold(Boolean.FALSE);
                    unselectedStyler.showWithStyle(simpleViewHolder.titleText, unselectedStyle);
                }
                ((SimpleViewHolder) holder).itemView.setOnClickListener(new TabClickListener(this, brilavioTab));
                return;
            case 11:
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                Hashtag hashtag = (Hashtag) ((ArrayList) this.items).get(position);
                AppUtils.setTextOrHide(imageViewHolder.titleText, hashtag.getTitle());
                AppUtils.setTextOrHide(imageViewHolder.usedCountText, hashtag.getUsedCount());
                // The listener looks the hashtag up in the list when tapped, so a stale position
                // does not matter.
                imageViewHolder.imageView.setOnClickListener(new HashtagClickListener(this, hashtag, position));
                return;
            case 12:
                app.social.ui.ImageViewHolder profileViewHolder = (app.social.ui.ImageViewHolder) holder;
                SocialProfile socialProfile = (SocialProfile) ((ArrayList) this.items).get(position);
                // Only the avatar is bound for a profile row.
                GlideImageLoader.loadImage((androidx.fragment.app.FragmentActivity) this.host, socialProfile.getAvatar(), profileViewHolder.imageView, null);
                return;
            case 13:
                ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
                Report report = (Report) this.items.get(position);
                reportViewHolder.messageText.setText(report.getMessage());
                // The whole row is the tap target, and the listener receives the report.
                reportViewHolder.itemView.setOnClickListener(new ReportClickListener(this, report));
                return;
            case 14:
                SocialReportViewHolder socialReportViewHolder = (SocialReportViewHolder) holder;
                SocialReport socialReport = (SocialReport) ((ArrayList) this.items).get(position);
                socialReportViewHolder.titleText.setText(socialReport.getTitle());
                // The listener receives this holder as well as the item, and getSelectedReportIds
                // reads that item's selected flag.
                socialReportViewHolder.itemView.setOnClickListener(new SocialReportClickListener(this, socialReport, socialReportViewHolder));
                return;
            case 15:
                TicketViewHolder ticketViewHolder = (TicketViewHolder) holder;
                Ticket ticket = (Ticket) ((ArrayList) this.items).get(position);
                ticketViewHolder.subjectText.setText(ticket.getSubject());
                // The ticket code is formatted into one localized pattern as an Integer, and the
                // date into a second pattern exactly as getDate returns it.
                String codeFormat = AppUtils.getLocalizedString(2131886969);
                String codeLabel = String.format(codeFormat, Integer.valueOf(ticket.getTicketCode()));
                ticketViewHolder.codeText.setText(codeLabel);
                String dateLabel = String.format(AppUtils.getLocalizedString(2131886970), ticket.getDate());
                ticketViewHolder.dateText.setText(dateLabel);
                TextView statusLabel = ticketViewHolder.statusText;
                // getTicketStatus must be non-null, and its color must be a string
                // Color.parseColor accepts, or binding throws.
                statusLabel.setText(ticket.getTicketStatus().getTitle());
                statusLabel.setTextColor(Color.parseColor(ticket.getTicketStatus().getColor()));
                TextView unreadLabel = ticketViewHolder.unreadText;
                // Zero unread replies hides the label with INVISIBLE. Otherwise the label reads
                // the count, a space and a localized word; for example, 3 gives "3 " followed by
                // that word.
                if (ticket.getUnreadCount() == 0) {
                    unreadLabel.setVisibility(4);
                } else {
                    unreadLabel.setText(ticket.getUnreadCount() + " " + AppUtils.getLocalizedString(2131886973));
                    unreadLabel.setVisibility(0);
                }
                ticketViewHolder.frameLayout.setOnClickListener(new TicketClickListener(this, ticket));
                return;
            default:
                // This branch is reached for type 16 and for any type value without its own case.
                // It requires every item to be a TicketReply.
                TicketReplyViewHolder ticketReplyViewHolder = (TicketReplyViewHolder) holder;
                TicketReply ticketReply = (TicketReply) ((ArrayList) this.items).get(position);
                BaseActivity baseActivity = (BaseActivity) this.host;
                TextView messageText = ticketReplyViewHolder.messageText;
                ImageView userIcon = ticketReplyViewHolder.userIcon;
                AppUtils.setHtmlText(messageText, ticketReply.getDescription());
                ticketReplyViewHolder.dateText.setText(ticketReply.getDate());
                // An admin reply loads the admin's avatar with the image loader, using the
                // activity as context, and shows the admin's full name. A user reply instead picks
                // one of two icons by the user's premium flag and shows a localized label. Both
                // name colors are resolved through ContextCompat from the host activity.
                if (ticketReply.getAdmin() != null) {
                    Context activityContext = baseActivity;
                    GlideImageLoader.loadImage(activityContext, ticketReply.getAdmin().getUrl(), ticketReplyViewHolder.adminAvatar, null);
                    String fullName = ticketReply.getAdmin().getFullName();
                    ticketReplyViewHolder.nameText.setText(fullName);
                    ticketReplyViewHolder.nameText.setTextColor(ContextCompat.getColor((BaseActivity) this.host, 2131099725));
                } else {
                    // getUser must be non-null for a reply without an admin.
                    if (ticketReply.getUser().isPremium()) {
                        userIcon.setImageResource(2131231460);
                    } else {
                        userIcon.setImageResource(2131231162);
                    }
                    String selfLabel = AppUtils.getLocalizedString(2131886616);
                    ticketReplyViewHolder.nameText.setText(selfLabel);
                    ticketReplyViewHolder.nameText.setTextColor(ContextCompat.getColor((BaseActivity) this.host, 2131099726));
                }
                // A reply with files gets a fresh nested adapter on every bind. The files are
                // converted to Media, and the adapter is built with type 3. Its mode is set to
                // this row's view type, which is 50 or 51 under type 16, and it receives the
                // activity and a callback holder built from this adapter.
                if (AppUtils.sizeOf(ticketReply.getFiles()) != 0) {
                    // The view type is looked up again from the holder's adapter position rather
                    // than from the position argument.
                    int adapterPosition = ticketReplyViewHolder.getAdapterPosition();
                    RecyclerView attachmentsList = ticketReplyViewHolder.attachmentsList;
                    int attachmentViewType = getItemViewType(adapterPosition);
                    List<Media> files = Media.fromFiles(ticketReply.getFiles());
                    io.sentry.android.replay.util.TargetCallbackHolder attachmentListener = new io.sentry.android.replay.util.TargetCallbackHolder(this, 19);
                    MultiTypeAdapter attachmentsAdapter = new MultiTypeAdapter(3);
                    attachmentsAdapter.items = files;
                    attachmentsAdapter.mode = attachmentViewType;
                    attachmentsAdapter.context = baseActivity;
                    attachmentsAdapter.listener = attachmentListener;
                    androidx.datastore.preferences.protobuf.J_2.r(attachmentsList, 1);
                    attachmentsList.setAdapter(attachmentsAdapter);
                } else {
                    ticketReplyViewHolder.attachmentsList.setAdapter(null);
                }
                io.sentry.config.UiHelpers.sizeRoundCard(((TicketReplyViewHolder) holder).card, 8.2f);
                return;
        }
    }

    /**
     * Builds a holder for the current type by looking up each needed view by id in the view
     * returned from J_2.g and storing it in the holder's fields. onBindViewHolder depends on those
     * fields being filled. viewType is read only in the default branch.
     */
    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.type) {
            case 0:
                View loadingLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558474, viewGroup, false);
                LoadingViewHolder loadingViewHolder = new LoadingViewHolder(loadingLayout);
                loadingViewHolder.actions = (LinearLayout) loadingLayout.findViewById(2131362592);
                loadingViewHolder.card = (CardView) loadingLayout.findViewById(2131361968);
                loadingViewHolder.titleText = (TextView) loadingLayout.findViewById(2131363448);
                loadingViewHolder.subtitleText = (TextView) loadingLayout.findViewById(2131363645);
                TextView infoText = (TextView) loadingLayout.findViewById(2131363649);
                loadingViewHolder.durationText = (TextView) loadingLayout.findViewById(2131363648);
                loadingViewHolder.countText = (TextView) loadingLayout.findViewById(2131363440);
                TextView extraText = (TextView) loadingLayout.findViewById(2131363666);
                loadingViewHolder.moreText = (TextView) loadingLayout.findViewById(2131363665);
                loadingViewHolder.progress = (ProgressBar) loadingLayout.findViewById(2131362972);
                loadingViewHolder.image = (ImageView) loadingLayout.findViewById(2131362455);
                loadingViewHolder.placeholder = (ImageView) loadingLayout.findViewById(2131362543);
                loadingViewHolder.infoContainer = (LinearLayout) loadingLayout.findViewById(2131362599);
                // typeText later receives the one-based row number in onBindViewHolder.
                loadingViewHolder.typeText = (TextView) loadingLayout.findViewById(2131363446);
                return loadingViewHolder;
            case 1:
                View categoryLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558552, viewGroup, false);
                TitleViewHolder titleViewHolder = new TitleViewHolder(categoryLayout);
                titleViewHolder.container = (LinearLayout) categoryLayout.findViewById(2131362746);
                titleViewHolder.labelText = (TextView) categoryLayout.findViewById(2131363612);
                return titleViewHolder;
            case 2:
                View lyricReportLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558559, viewGroup, false);
                TitleViewHolder3 titleViewHolder3 = new TitleViewHolder3(lyricReportLayout);
                titleViewHolder3.titleView = (TextView) lyricReportLayout.findViewById(2131363641);
                return titleViewHolder3;
            case 3:
                View giftLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558764, viewGroup, false);
                UserActivityViewHolder userActivityViewHolder = new UserActivityViewHolder(giftLayout);
                userActivityViewHolder.contentLayout = (LinearLayout) giftLayout.findViewById(2131362597);
                userActivityViewHolder.rowLayout = (LinearLayout) giftLayout.findViewById(2131362573);
                userActivityViewHolder.subtitleText = (TextView) giftLayout.findViewById(2131363397);
                userActivityViewHolder.valueText = (TextView) giftLayout.findViewById(2131363614);
                userActivityViewHolder.dateText = (TextView) giftLayout.findViewById(2131363412);
                userActivityViewHolder.countText = (TextView) giftLayout.findViewById(2131363465);
                userActivityViewHolder.titleText = (TextView) giftLayout.findViewById(2131363641);
                return userActivityViewHolder;
            case 4:
                View sessionLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558429, viewGroup, false);
                CheckableViewHolder checkableViewHolder = new CheckableViewHolder(sessionLayout);
                checkableViewHolder.icon = (ImageView) sessionLayout.findViewById(2131362516);
                checkableViewHolder.titleText = (TextView) sessionLayout.findViewById(2131363483);
                checkableViewHolder.detailText = (TextView) sessionLayout.findViewById(2131363424);
                checkableViewHolder.checkBox = (CheckBox) sessionLayout.findViewById(2131361923);
                checkableViewHolder.sizeText = (TextView) sessionLayout.findViewById(2131363355);
                return checkableViewHolder;
            case 5:
                View reelLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558882, viewGroup, false);
                ReelsActivity reelsActivity = (ReelsActivity) this.host;
                ReelViewHolder reelViewHolder = new ReelViewHolder(reelLayout);
                // rootView is the layout itself, which onBindViewHolder tags with the holder.
                reelViewHolder.rootView = reelLayout;
                reelViewHolder.activity = reelsActivity;
                reelViewHolder.doubleTapHeart = (ImageView) reelLayout.findViewById(2131362471);
                reelViewHolder.sharesCountView = (TextView) reelLayout.findViewById(2131362091);
                reelViewHolder.viewsCountView = (TextView) reelLayout.findViewById(2131362110);
                reelViewHolder.progressBar = (DefaultTimeBar) reelLayout.findViewById(2131362112);
                reelViewHolder.playerContainer = (FrameLayout) reelLayout.findViewById(2131362207);
                reelViewHolder.pauseIcon = (ImageView) reelLayout.findViewById(2131362515);
                reelViewHolder.durationView = (TextView) reelLayout.findViewById(2131363575);
                reelViewHolder.titleView = (TextView) reelLayout.findViewById(2131363574);
                reelViewHolder.likeCard = (CardView) reelLayout.findViewById(2131362004);
                reelViewHolder.avatarView = (ImageView) reelLayout.findViewById(2131362538);
                reelViewHolder.likeIconView = (ImageView) reelLayout.findViewById(2131362470);
                reelViewHolder.commentCard = (CardView) reelLayout.findViewById(2131361990);
                reelViewHolder.shareCard = (CardView) reelLayout.findViewById(2131361996);
                reelViewHolder.reportCard = (CardView) reelLayout.findViewById(2131361986);
                reelViewHolder.followCard = (CardView) reelLayout.findViewById(2131361995);
                reelViewHolder.infoLayout = (LinearLayout) reelLayout.findViewById(2131362722);
                LinearLayout linearLayout = (LinearLayout) reelLayout.findViewById(2131362830);
                reelViewHolder.likesCountView = (TextView) reelLayout.findViewById(2131363486);
                reelViewHolder.commentCountView = (TextView) reelLayout.findViewById(2131363679);
                reelViewHolder.loadingView = (AVLoadingIndicatorView) reelLayout.findViewById(2131362969);
                reelViewHolder.menuIconView = (ImageView) reelLayout.findViewById(2131362522);
                reelViewHolder.coverView = (ImageView) reelLayout.findViewById(2131362486);
                // Each reel holder gets its own GestureDetector, built once here with the
                // application context. The layout's touch listener is built from the holder and
                // that detector, and it is set only here, never in onBindViewHolder.
                Context context = MyApplication.appContext;
                ReelGestureListener reelGestureListener = new ReelGestureListener(reelViewHolder, 0);
                GestureDetector gestureDetector = new GestureDetector(context, reelGestureListener);
                reelLayout.setOnTouchListener(new ReelTouchListener(reelViewHolder, gestureDetector));
                return reelViewHolder;
            case 6:
                View optionLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558892, viewGroup, false);
                TitleImageViewHolder titleImageViewHolder = new TitleImageViewHolder(optionLayout);
                titleImageViewHolder.imageView = (ImageView) optionLayout.findViewById(2131362466);
                titleImageViewHolder.titleView = (TextView) optionLayout.findViewById(2131363628);
                return titleImageViewHolder;
            case 7:
                View timerLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558904, viewGroup, false);
                FrameTextViewHolder frameTextViewHolder = new FrameTextViewHolder(timerLayout);
                frameTextViewHolder.frameLayout = (FrameLayout) timerLayout.findViewById(2131362215);
                frameTextViewHolder.textView = (TextView) timerLayout.findViewById(2131363641);
                return frameTextViewHolder;
            case 8:
                View statisticLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558911, viewGroup, false);
                DetailViewHolder detailViewHolder = new DetailViewHolder(statisticLayout);
                detailViewHolder.titleView = (TextView) statisticLayout.findViewById(2131363641);
                detailViewHolder.subtitleView = (TextView) statisticLayout.findViewById(2131363676);
                // container is the locked overlay, and durationView is the label that
                // onBindViewHolder fills with a fixed localized string.
                detailViewHolder.container = (LinearLayout) statisticLayout.findViewById(2131362663);
                detailViewHolder.durationView = (TextView) statisticLayout.findViewById(2131363460);
                return detailViewHolder;
            case 9:
                View trackOptionLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558944, viewGroup, false);
                ImageTextViewHolder imageTextViewHolder = new ImageTextViewHolder(trackOptionLayout);
                imageTextViewHolder.titleView = (TextView) trackOptionLayout.findViewById(2131363641);
                imageTextViewHolder.imageView = (ImageView) trackOptionLayout.findViewById(2131362466);
                return imageTextViewHolder;
            case 10:
                View tabLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558791, viewGroup, false);
                SimpleViewHolder simpleViewHolder = new SimpleViewHolder(tabLayout);
                // indicator is a TextView whose visibility marks the selected tab.
                simpleViewHolder.indicator = (TextView) tabLayout.findViewById(2131363479);
                simpleViewHolder.titleText = (TextView) tabLayout.findViewById(2131363641);
                return simpleViewHolder;
            case 11:
                View hashtagLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558896, viewGroup, false);
                ImageViewHolder imageViewHolder = new ImageViewHolder(hashtagLayout);
                imageViewHolder.titleText = (TextView) hashtagLayout.findViewById(2131363641);
                imageViewHolder.usedCountText = (TextView) hashtagLayout.findViewById(2131363471);
                imageViewHolder.imageView = (ImageView) hashtagLayout.findViewById(2131362516);
                return imageViewHolder;
            case 12:
                View profileLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558959, viewGroup, false);
                app.social.ui.ImageViewHolder profileViewHolder = new app.social.ui.ImageViewHolder(profileLayout);
                profileViewHolder.imageView = (ImageView) profileLayout.findViewById(2131362467);
                return profileViewHolder;
            case 13:
                // Uses the same layout id as type 2, with the title view serving as the report
                // message.
                View reportLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558559, viewGroup, false);
                ReportViewHolder reportViewHolder = new ReportViewHolder(reportLayout);
                reportViewHolder.messageText = (TextView) reportLayout.findViewById(2131363641);
                return reportViewHolder;
            case 14:
                View socialReportLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558884, viewGroup, false);
                SocialReportViewHolder socialReportViewHolder = new SocialReportViewHolder(socialReportLayout);
                // The checkbox is stored on the holder, and onBindViewHolder passes the holder on
                // to the row listener.
                socialReportViewHolder.checkBox = (CheckBox) socialReportLayout.findViewById(2131361913);
                socialReportViewHolder.titleText = (TextView) socialReportLayout.findViewById(2131363641);
                return socialReportViewHolder;
            case 15:
                View ticketLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, 2131558927, viewGroup, false);
                TicketViewHolder ticketViewHolder = new TicketViewHolder(ticketLayout);
                ticketViewHolder.statusText = (TextView) ticketLayout.findViewById(2131363614);
                ticketViewHolder.unreadText = (TextView) ticketLayout.findViewById(2131363524);
                ticketViewHolder.dateText = (TextView) ticketLayout.findViewById(2131363412);
                ticketViewHolder.subjectText = (TextView) ticketLayout.findViewById(2131363641);
                ticketViewHolder.codeText = (TextView) ticketLayout.findViewById(2131363397);
                // frameLayout is the row's tap target in onBindViewHolder.
                ticketViewHolder.frameLayout = (FrameLayout) ticketLayout.findViewById(2131362215);
                return ticketViewHolder;
            default:
                // For type 16, viewType 50 (a user reply) picks one layout, and any other value,
                // including 51, picks the other. Both layouts must provide the message, date,
                // name, attachments list and card views, because every reply binds them. userIcon
                // is used only for user replies and adminAvatar only for admin ones.
                View replyLayout = androidx.datastore.preferences.protobuf.J_2.g(viewGroup, viewType == 50 ? 2131558925 : 2131558923, viewGroup, false);
                TicketReplyViewHolder ticketReplyViewHolder = new TicketReplyViewHolder(replyLayout);
                ticketReplyViewHolder.userIcon = (ImageView) replyLayout.findViewById(2131362535);
                ticketReplyViewHolder.dateText = (TextView) replyLayout.findViewById(2131363412);
                ticketReplyViewHolder.messageText = (TextView) replyLayout.findViewById(2131363396);
                ticketReplyViewHolder.nameText = (TextView) replyLayout.findViewById(2131363359);
                ticketReplyViewHolder.attachmentsList = (RecyclerView) replyLayout.findViewById(2131363004);
                ticketReplyViewHolder.adminAvatar = (ImageView) replyLayout.findViewById(2131362534);
                ticketReplyViewHolder.card = (CardView) replyLayout.findViewById(2131362008);
                return ticketReplyViewHolder;
        }
    }

    /** Reports list insertions and removals made from outside straight to this adapter. */
    public final androidx.recyclerview.widget.ListUpdateCallback updateCallback =
            new androidx.recyclerview.widget.AdapterListUpdateCallback(this);
}
