/*
 * Holds the views of one track row, looked up by id once in the constructor so binding code can
 * reach them as fields. The same class serves every track layout the adapters inflate, so a field
 * whose id is absent from the inflated layout is null, and code that touches it must run only for
 * layouts that have it. The limit banner views are gathered into a LimitBannerHolder built over
 * the same root view.
 */
package app.tracklist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import io.github.florent37.shapeofview.ShapeOfView;

import recycler.ItemViewHolder;

import ui.LimitBannerHolder;

public class TrackViewHolder extends ItemViewHolder {
    public final TextView artistView;
    public final TextView titleView;
    /**
     * Header title, filled by QueueAdapter for every row.
     */
    public final TextView headerTitleView;
    public final ImageView imageView;
    /**
     * Not final, unlike the others, and assigned twice from the same id; both lookups return the
     * same view.
     */
    public CardView cardView;
    /**
     * Background slot for a selected row; bindTrackDetails sets it to the selection drawable or to
     * transparent.
     */
    public final FrameLayout selectionBackground;
    public final CheckBox checkBox;
    public final ImageView infoButton;
    /**
     * Shown by QueueAdapter when the track asks for queue deletion; a tap clears the queued
     * tracks.
     */
    public final LinearLayout deleteButton;
    /**
     * demoLayout and trackLayout are the two alternatives that bindTrackDetails and the drag modes
     * switch between.
     */
    public final LinearLayout demoLayout;
    public final LinearLayout trackLayout;
    /**
     * Shown only while the track is in drag mode, when rootLayout is disabled.
     */
    public final ImageView dragHandle;
    public final TextView indexText;
    public final FrameLayout rootLayout;
    public final TextView subtitleView;
    public final RecyclerView optionsRecycler;
    public final ImageView removeIcon;
    public final FrameLayout leftLayout;
    public final FrameLayout addOnLayout;
    public final ImageView addOnImage;
    public final ImageView addOnPlaceholderImage;
    public final CardView addOnCard;
    public final LinearLayout contentLayout;
    public final LinearLayout headerLayout;
    public final FrameLayout playingContainer;
    /**
     * Played or cancelled by updatePlayingState.
     */
    public final LottieAnimationView playingAnimation;
    public final ImageView downloadIcon;
    public final ImageView addOnIconView;
    /**
     * infoContainer and checkboxContainer are swapped by bindTrackDetails when checkbox mode is
     * on.
     */
    public final FrameLayout infoContainer;
    public final FrameLayout checkboxContainer;
    public final TextView trackLimitText;
    /**
     * Banner for limited rows; bindTrackLimit fills it for type-51 rows.
     */
    public final LimitBannerHolder limitBanner;

    public TrackViewHolder(View view) {
        super(view);
        artistView = (TextView) view.findViewById(2131363379);
        titleView = (TextView) view.findViewById(2131363520);
        headerTitleView = (TextView) view.findViewById(2131363476);
        imageView = (ImageView) view.findViewById(2131362538);
        cardView = (CardView) view.findViewById(2131362003);
        selectionBackground = (FrameLayout) view.findViewById(2131362233);
        TextView textView = (TextView) view.findViewById(2131363425);
        cardView = (CardView) view.findViewById(2131362003);
        checkBox = (CheckBox) view.findViewById(2131361913);
        infoButton = (ImageView) view.findViewById(2131362539);
        deleteButton = (LinearLayout) view.findViewById(2131362606);
        demoLayout = (LinearLayout) view.findViewById(2131362661);
        trackLayout = (LinearLayout) view.findViewById(2131362742);
        dragHandle = (ImageView) view.findViewById(2131362450);
        indexText = (TextView) view.findViewById(2131363478);
        rootLayout = (FrameLayout) view.findViewById(2131362215);
        subtitleView = (TextView) view.findViewById(2131363548);
        optionsRecycler = (RecyclerView) view.findViewById(2131362998);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(2131362816);
        removeIcon = (ImageView) view.findViewById(2131362458);
        leftLayout = (FrameLayout) view.findViewById(2131362159);
        addOnLayout = (FrameLayout) view.findViewById(2131362155);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(2131362237);
        TextView secondTextView = (TextView) view.findViewById(2131363494);
        FrameLayout secondFrameLayout = (FrameLayout) view.findViewById(2131362188);
        TextView thirdTextView = (TextView) view.findViewById(2131363462);
        addOnImage = (ImageView) view.findViewById(2131362400);
        addOnPlaceholderImage = (ImageView) view.findViewById(2131362399);
        addOnCard = (CardView) view.findViewById(2131361953);
        contentLayout = (LinearLayout) view.findViewById(2131362815);
        headerLayout = (LinearLayout) view.findViewById(2131362620);
        playingContainer = (FrameLayout) view.findViewById(2131362183);
        playingAnimation = (LottieAnimationView) view.findViewById(2131362838);
        downloadIcon = (ImageView) view.findViewById(2131362448);
        addOnIconView = (ImageView) view.findViewById(2131362451);
        infoContainer = (FrameLayout) view.findViewById(2131362179);
        checkboxContainer = (FrameLayout) view.findViewById(2131362204);
        // Uses the same id as the banner's buttonText below, so both refer to one view.
        trackLimitText = (TextView) view.findViewById(2131363488);
        // The banner's views come from the row's own root, so each holder has its own banner.
        LimitBannerHolder banner = new LimitBannerHolder();
        banner.rootView = view;
        banner.shapeView = (ShapeOfView) view.findViewById(2131363120);
        banner.messageText = (TextView) view.findViewById(2131363487);
        banner.buttonText = (TextView) view.findViewById(2131363488);
        banner.messageLayout = (FrameLayout) view.findViewById(2131362196);
        banner.largeImage = (ImageView) view.findViewById(2131362474);
        banner.smallImage = (ImageView) view.findViewById(2131362475);
        limitBanner = banner;
    }
}
