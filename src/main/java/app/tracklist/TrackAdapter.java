/*
 * Base adapter for track lists in a RecyclerView: it maps each Track to a view type from its
 * add-on and limit state, inflates a matching TrackViewHolder, and binds image, text, selection,
 * download and playing state into it. Full binds go through bindItem, which subclasses extend,
 * while download updates arrive as a Bundle payload that only refreshes the row through the shared
 * PlayerViewHolder. The download and add-on click listeners call back into this adapter's
 * SocialActionListener or showDialog. The tracks list is shared with the caller and the inherited
 * items, and the checkbox mode of one track is spread to all tracks during binding.
 */
package app.tracklist;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.github.florent37.shapeofview.ShapeOfView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui3.PlayerViewHolder;
import app.callbacks.AppUtils;
import app.callbacks.LimitationViewBinder;
import app.dialog2.ConfigurableDialog;
import app.model.ConfirmDialogConfig;
import app.dialogs.LimitCallback;
import app.downloads.DownloadEntity;
import app.ui.GlideImageLoader;
import app.listeners.SocialActionListener;
import app.playback.PlaybackQueueManager;
import recycler.ItemListener;
import recycler.ItemViewHolder;
import app.search.CallbackHolder;
import support.AdapterHelper;
import app.ui.ArtistLimitClickListener;
import ui.LimitBannerHolder;

import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.AddOn;
import net.welretro.android.struct.Track;

public abstract class TrackAdapter extends ItemListener {
    /**
     * Chooses the dialog that showDialog opens; it must be non-null by then, since it is compared
     * with equals.
     */
    public String dialogType;
    public AdapterHelper helper;
    public final int maxSelection = 200;
    public final FragmentManager fragmentManager;
    public final ArrayList tracks;
    public final FragmentActivity activity;
    public final SocialActionListener listener;
    /**
     * Fetched once in the constructor through getInstance; read for the current track and the
     * queue.
     */
    public final PlaybackQueueManager player;
    /**
     * One binder for the whole adapter: each use re-attaches it to a row's itemView before
     * binding, so attach must come first.
     */
    public final PlayerViewHolder trackBinder;
    /** Runs after a dragged row is released; when it finishes the listener is told and the list refreshed. */
    public android.os.CountDownTimer countdownTimer;
    /** How long, in ms, the countdownTimer waits after a drop. */
    public long countdownDuration = 1000;

    public TrackAdapter(FragmentManager fragmentManager, ArrayList arrayList, FragmentActivity activity, SocialActionListener socialActionListener) {
        new ArrayList<>();
        this.fragmentManager = fragmentManager;
        this.tracks = arrayList;
        // The same list object is kept as tracks and as the inherited items, so changes made
        // through either are seen by both and by the caller who passed it.
        this.items = arrayList;
        this.activity = activity;
        this.listener = socialActionListener;
        this.player = PlaybackQueueManager.getInstance();
        this.trackBinder = new PlayerViewHolder();
    }

    /**
     * Shows the 1-based position: index 0 is displayed as 1.
     */
    public static void bindPlayingNumber(TrackViewHolder trackViewHolder, int i) {
        trackViewHolder.indexText.setVisibility(0);
        trackViewHolder.indexText.setText("" + (i + 1));
    }

    /**
     * Default full bind; subclasses call it first and then add their own details.
     */
    public void bindItem(TrackViewHolder trackViewHolder, int i) {
        bindTrack(trackViewHolder, (Track) this.tracks.get(i), i);
    }

    public final void bindTrack(TrackViewHolder trackViewHolder, Track track, int i) {
        // When one bound track is in checkbox mode, all tracks are switched to it, so the rest of
        // the list follows as rows are bound.
        if (track.isChangeCheckbox()) {
            Iterator it = this.tracks.iterator();
            while (it.hasNext()) {
                ((Track) it.next()).setChangeCheckbox(true);
            }
        }
        String image = track.getImage();
        ImageView imageView = trackViewHolder.imageView;
        TextView titleView = trackViewHolder.titleView;
        TextView artistView = trackViewHolder.artistView;
        GlideImageLoader.loadImage(this.activity, image, imageView, null);
        String title = track.getTitle();
        String artists = AppUtils.joinArtistNames(track.getArtists());
        artistView.setText(artists);
        titleView.setText(title);
        AppUtils.setDanaTypeface(titleView, title);
        AppUtils.setDanaTypeface(artistView, artists);
        // A new TrackClickListener is made on every bind with this track and position, replacing
        // the previous row's listener.
        trackViewHolder.rootLayout.setOnClickListener(new TrackClickListener(this, track, i));
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.tracks;
        // A null list counts as empty.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    // 52: track with an add-on, 51: limited track, 50: plain track
    @Override
    public int getItemViewType(int i) {
        Track track = (Track) this.tracks.get(i);
        // A track with an add-on is type 52 even when it is also limited; a missing limit object
        // counts as not limited.
        boolean isLimit = track.getTrackLimit() != null ? track.getTrackLimit().isLimit() : false;
        if (track.getAddOn() != null) {
            return 52;
        }
        return isLimit ? 51 : 50;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        bindItem((TrackViewHolder) itemViewHolder, i);
    }

    @Override
    public final void onBindViewHolderWithPayloads(ItemViewHolder itemViewHolder, int i, List list) {
        TrackViewHolder trackViewHolder = (TrackViewHolder) itemViewHolder;
        // An empty payload list means a full rebind; otherwise only the first payload is read, in
        // updatePayload.
        if (list.isEmpty()) {
            bindItem(trackViewHolder, i);
        } else {
            updatePayload(trackViewHolder, list);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createTrackViewHolder(viewGroup, i);
    }

    public ArrayList getTrackOptions(Track track) {
        return com.bumptech.glide.AppHelpers.trackOptions(track);
    }

    /**
     * Each track with the same id as the download takes the entity, and its row is notified with a
     * Bundle holding the track, which reaches onBindViewHolderWithPayloads and refreshes only the
     * player binding.
     */
    public final void onDownloadUpdated(DownloadEntity downloadEntity) {
        Iterator it = this.tracks.iterator();
        while (it.hasNext()) {
            Track track = (Track) it.next();
            if (downloadEntity.id == track.getId()) {
                track.setDownloadEntity(downloadEntity);
                // The index is looked up again with indexOf, and the notification is skipped if it
                // is not found.
                int index = this.tracks.indexOf(track);
                if (index != -1) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("track", track);
                    observable.notifyItemRangeChanged(index, 1, bundle);
                }
            }
        }
    }

    /**
     * Outside checkbox mode a tap opens the track's artists; in checkbox mode it toggles
     * selection, and selecting goes through selectTrack's downloadable check.
     */
    public final void onTrackClick(Track track) {
        if (!track.isChangeCheckbox()) {
            this.listener.onArtistsClick(track.getArtists());
        } else if (track.isSelected()) {
            track.setSelected(false);
            this.listener.onTrackDeselected(track);
        } else {
            selectTrack(track);
        }
    }

    public final void selectTrack(Track track) {
        // Only downloadable tracks can be selected; others stay unselected and get the dialog
        // picked by dialogType.
        if (track.isDownloadable()) {
            track.setSelected(true);
            this.listener.onTrackSelected(track);
        } else {
            showDialog();
        }
    }

    public final void showDialog() {
        String str = this.dialogType;
        FragmentActivity activity = this.activity;
        // Any dialogType other than these two values shows nothing.
        if (!str.equals("downloadType")) {
            if (!str.equals("addToPlaylist")) {
                return;
            }
            new ConfigurableDialog(activity, new ConfirmDialogConfig(AppUtils.getLocalizedString(2131886142), AppUtils.getLocalizedString(2131886482), "", AppUtils.getLocalizedString(2131886199), 2131230959, true), new CallbackHolder(activity, 13)).show();
        } else {
            new ConfigurableDialog(activity, new ConfirmDialogConfig(AppUtils.getLocalizedString(2131886319), AppUtils.getLocalizedString(2131886483), "", AppUtils.getLocalizedString(2131886199), 2131231934, true), new LimitationViewBinder(activity)).show();
        }
    }

    public void updatePayload(TrackViewHolder trackViewHolder, List list) {
        Object obj = list.get(0);
        // Payloads that are not a Bundle, or a Bundle without a track, are ignored.
        if (obj instanceof Bundle) {
            Track track = (Track) ((Bundle) obj).getParcelable("track");
            if (track != null) {
                View itemView = trackViewHolder.itemView;
                PlayerViewHolder trackBinder = this.trackBinder;
                trackBinder.attach(itemView);
                trackBinder.bind(track);
            }
        }
    }

    public final void updatePlayingState(TrackViewHolder trackViewHolder, Track track, Drawable drawable) {
        PlaybackQueueManager playbackQueueManager = this.player;
        // The row counts as playing only when there is a current track with a nonzero id equal to
        // this track's id; with no current track the id is taken as 0, so nothing is marked, and a
        // track with id 0 is never marked.
        if ((playbackQueueManager.getCurrentTrack() != null ? playbackQueueManager.getCurrentTrack().getId() : 0) == 0 || track.getId() != (playbackQueueManager.getCurrentTrack() != null ? playbackQueueManager.getCurrentTrack().getId() : 0)) {
            trackViewHolder.rootLayout.setBackground(MyApplication.appContext.getDrawable(2131231891));
            trackViewHolder.playingAnimation.cancelAnimation();
            trackViewHolder.playingContainer.setVisibility(8);
        } else {
            // The playing background comes from the caller, so each binding can choose its own.
            trackViewHolder.rootLayout.setBackground(drawable);
            trackViewHolder.playingAnimation.playAnimation();
            trackViewHolder.playingContainer.setVisibility(0);
        }
    }

    public TrackViewHolder createTrackViewHolder(ViewGroup viewGroup, int i) {
        // Types 51 and 52 get their own layouts; 50 and any other type share the default one.
        if (i != 50) {
            return i != 51 ? i != 52 ? new TrackViewHolder(J_2.g(viewGroup, 2131558560, viewGroup, false)) : new TrackViewHolder(J_2.g(viewGroup, 2131558477, viewGroup, false)) : new TrackViewHolder(J_2.g(viewGroup, 2131558752, viewGroup, false));
        }
        return new TrackViewHolder(J_2.g(viewGroup, 2131558560, viewGroup, false));
    }

    /**
     * The int parameter is a drawable resource used as the background of a selected row. The
     * add-on block depends on the holder's view type, fixed when the holder was created, not on
     * the track alone.
     */
    public final void bindTrackDetails(TrackViewHolder trackViewHolder, Track track, int i) {
        int viewType = trackViewHolder.getItemViewType();
        View selectionBackground = trackViewHolder.selectionBackground;
        View trackLayout = trackViewHolder.trackLayout;
        View demoLayout = trackViewHolder.demoLayout;
        View addOnLayout = trackViewHolder.addOnLayout;
        ImageView addOnImage = trackViewHolder.addOnImage;
        View addOnCard = trackViewHolder.addOnCard;
        CheckBox checkBox = trackViewHolder.checkBox;
        ImageView infoButton = trackViewHolder.infoButton;
        ImageView downloadIcon = trackViewHolder.downloadIcon;
        if (viewType == 52) {
            AddOn addOn = track.getAddOn();
            // With a placeholder the image loads into the card's view and the plain add-on image
            // is hidden; otherwise the reverse.
            if (addOn.hasPlaceholder()) {
                addOnCard.setVisibility(0);
                addOnImage.setVisibility(8);
                GlideImageLoader.loadImage(this.activity, addOn.getImage(), trackViewHolder.addOnPlaceholderImage, null);
            } else {
                addOnCard.setVisibility(8);
                addOnImage.setVisibility(0);
                GlideImageLoader.loadImage(this.activity, addOn.getImage(), addOnImage, null);
            }
            io.sentry.config.UiHelpers.sizeHeightLessMargin(addOnLayout, 32, addOn.getHeightRelation());
            addOnLayout.setOnClickListener(new AddOnClickListener(this, addOn));
        }
        if (track.isDownloadable()) {
            downloadIcon.setImageResource(2131231934);
        } else {
            downloadIcon.setImageResource(2131231285);
        }
        if (track.isDemo()) {
            demoLayout.setVisibility(0);
            trackLayout.setVisibility(8);
        } else {
            demoLayout.setVisibility(8);
            trackLayout.setVisibility(0);
        }
        updatePlayingState(trackViewHolder, track, MyApplication.appContext.getDrawable(2131231903));
        if (track.isSelected()) {
            selectionBackground.setBackground(MyApplication.appContext.getDrawable(i));
        } else {
            // A ColorDrawable of 0 is fully transparent, so unselected rows show no selection
            // background.
            selectionBackground.setBackgroundDrawable(new ColorDrawable(0));
        }
        checkBox.setChecked(track.isSelected());
        infoButton.setOnClickListener(new TrackDialogClickListener(this, track, trackViewHolder));
        // Demo rows only hide the info button; in checkbox mode a downloadable track shows the
        // checkbox and a non-downloadable one shows the download icon; otherwise the info button
        // and download icon show.
        if (track.isDemo()) {
            infoButton.setVisibility(8);
        } else if (track.isChangeCheckbox()) {
            if (track.isDownloadable()) {
                trackViewHolder.checkboxContainer.setVisibility(0);
                trackViewHolder.infoContainer.setVisibility(8);
                infoButton.setVisibility(8);
                checkBox.setVisibility(0);
                downloadIcon.setVisibility(8);
            } else {
                infoButton.setVisibility(8);
                checkBox.setVisibility(8);
                downloadIcon.setVisibility(0);
            }
        } else {
            infoButton.setVisibility(0);
            checkBox.setVisibility(8);
            downloadIcon.setVisibility(0);
        }
        // The download icon's listener decides at tap time between a download request and
        // showDialog.
        downloadIcon.setOnClickListener(new TrackDownloadClickListener(this, track));
        // In checkbox mode the checkbox container replaces the info container for every row,
        // downloadable or not; outside it the shared binder refreshes the row.
        if (track.isChangeCheckbox()) {
            trackViewHolder.checkboxContainer.setVisibility(0);
            trackViewHolder.infoContainer.setVisibility(8);
        } else {
            View itemView = trackViewHolder.itemView;
            PlayerViewHolder trackBinder = this.trackBinder;
            trackBinder.attach(itemView);
            trackBinder.bind(track);
        }
    }

    public final void bindTrackLimit(TrackViewHolder trackViewHolder, Track track) {
        // Every row gets the full detail bind; the limit banner is only filled for type-51 rows.
        bindTrackDetails(trackViewHolder, track, 2131231936);
        if (trackViewHolder.getItemViewType() == 51) {
            // trackLimitText and the banner's buttonText are looked up by the same id, so they are
            // one view, and the non-foreign branch below replaces this text with btnText.
            trackViewHolder.trackLimitText.setText(AppUtils.getLocalizedString(2131886199));
            LimitBannerHolder limitBanner = trackViewHolder.limitBanner;
            String message = track.getTrackLimit().getMessage();
            String btnText = track.getTrackLimit().getBtnText();
            if (AppUtils.isNotBlank(message)) {
                ((FrameLayout) limitBanner.messageLayout).setVisibility(0);
            } else {
                ((FrameLayout) limitBanner.messageLayout).setVisibility(8);
            }
            SharedPreferences sharedPreferences = MyApplication.appContext.getSharedPreferences("USER", 0);
            MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
            MyApplication.appContext.getSharedPreferences("QUALITY", 0);
            MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
            // The IS_FOREIGN flag in the USER preferences, false when missing, hides the banner's
            // message and button text and leaves the button without a new listener.
            if (sharedPreferences.getBoolean("IS_FOREIGN", false)) {
                ((TextView) limitBanner.messageText).setVisibility(8);
                ((TextView) limitBanner.buttonText).setVisibility(8);
            } else {
                ((TextView) limitBanner.messageText).setVisibility(0);
                ((TextView) limitBanner.buttonText).setVisibility(0);
                ((TextView) limitBanner.messageText).setText(message);
                ((TextView) limitBanner.buttonText).setText(btnText);
                ((TextView) limitBanner.buttonText).setOnClickListener(new ArtistLimitClickListener(limitBanner));
            }
            io.sentry.config.UiHelpers.sizeSquare((ImageView) limitBanner.largeImage, 8.2F);
            io.sentry.config.UiHelpers.sizeHeight((ImageView) limitBanner.smallImage, 11.0F);
            AppUtils.setMarginsDp((ShapeOfView) limitBanner.shapeView, 0, io.sentry.config.UiHelpers.screenWidthDpOver(8.2F) + 6, 0, 0);
            limitBanner.actionListener = new LimitCallback(this);
            AppUtils.setBackgroundResIfSet(trackViewHolder.contentLayout, 2131231899);
        }
    }
}
