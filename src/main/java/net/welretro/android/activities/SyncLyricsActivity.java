/*
 * Shows the synced-lyrics screen for the track at the queue's current index. It displays the
 * title, artists, cover art, accent colors, the lyric type title and an optional limitation card.
 * onCreate wires the views and the shared objects: the PlaybackQueueManager singleton, the shared
 * SyncLyricsSession and a PlayerViewHolder whose refresh callback reruns bindTrack. bindTrack also
 * points the shared LyricsSyncController at this screen. Each click goes through onClick, which
 * first aims the PlayerViewHolder at the current track. onDestroy stops the controller's pending
 * updates and player listener, then clears the shared references this screen set.
 */
package net.welretro.android.activities;

import app.ui.GlideImageLoader;

import app.search.GenericCallback;

import app.callbacks.AppUtils;

import androidx.core.content.ContextCompat;

import app.playback.PlaybackQueueManager;

import app.screens.EventDispatcher;

import app.ui.FolderStore;

import app.ui.MultiCallbackAdapter;

import app.ui3.PlayerViewHolder;

import app.database.SyncLyricsSession;

import app.database.FavoriteAlbumDao;

import app.database.queries.DatabaseQueries;


import app.dialogs.SyncLyricsLauncher;

import app.dialogs2.LyricReportDialog;

import app.dialogs2.SleepTimerDialog;

import lyrics.LyricsSyncController;

import com.google.android.exoplayer2.Player;

import com.bumptech.glide.d;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;

import io.sentry.config.UiHelpers;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.entities.LyricLimitationData;

/**
 * Handles its own clicks; onCreate registers this activity as the listener of every clickable
 * view.
 */
public class SyncLyricsActivity extends BaseActivity implements View.OnClickListener {

    public TextView limitationBody, typeTitleText, emptyLyricsText, headerBackground, titleText, artistText, limitationHeaderText, limitationFooterText;
    public ImageView previewButton, lyricsButton, accentIcon, thumbnailView, likeButton, backButton, shuffleButton;
    public LinearLayout mainLayout;
    public FrameLayout colorFrame, shareContainer, backContainer, addToPlaylistContainer;
    public TextView limitationTitle, topGradientView, bottomGradientView;
    public ImageView backgroundImage, albumImage;
    public ShimmerFrameLayout shimmerLayout;
    public ImageButton previousButton, nextButton;
    public PlayerControlView playerControlView;
    public PlaybackQueueManager queueManager;
    public ImageView queueButton;
    public PlayerViewHolder actionHandler;
    public SyncLyricsSession playerSession;
    public FavoriteAlbumDao trackBinder;
    /**
     * Set by bindTrack to LyricsSyncController.instance; onDestroy reads it to release that shared
     * controller.
     */
    public LyricsSyncController syncController;

    /**
     * Taken from the FolderStore singleton; onCreate observes its liveData through an
     * EventDispatcher of kind 7.
     */
    public final FolderStore sessionManager = FolderStore.getInstance();
    public CardView lyricsCard, limitationCard;
    /** The gradient edges over the lyric lines, shown and hidden by LyricsVisibilityListener. */
    public View topOverlay, bottomOverlay;
    /** The queue manager under the name the permission callback reads (same object as queueManager). */
    public PlaybackQueueManager playerManager;
    /** The queue manager under the name the download observer reads (same object as queueManager). */
    public PlaybackQueueManager appState;
    /** The shared navigation state whose tracks and listener a skipped permission download uses. */
    public app.ui.NavigationHolder playbackHolder;

    /**
     * This screen's callbacks for its PlayerViewHolder, by kind (the counterpart of the player
     * screen's PlayerCallbacks). Kind 1: a refresh binds the current track again.
     */
    public static final class AttachmentAdapter implements app.ui.Refreshable {
        public final SyncLyricsActivity activity;
        public final int kind;

        public AttachmentAdapter(SyncLyricsActivity activity, int kind) {
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public void refresh() {
            // Any kind other than 1 makes refresh do nothing.
            if (kind == 1) {
                activity.bindTrack();
            }
        }
    }

    /** Marks a screen that NavigationHolder keeps as the lyrics listener. */
    public interface LyricsMarker {
    }

    @Override
    public final int getLayoutId() {
        return 2131558466;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The queue manager is a singleton, so this screen registers itself as its baseActivity
        // here and onDestroy sets that back to null.
        queueManager = PlaybackQueueManager.getInstance();
        queueManager.baseActivity = activity;
        // bindTrack hands each current track to this binder through update.
        trackBinder = new FavoriteAlbumDao(activity);
        // The session is shared. It is created here only if no other screen has made it
        // yet.
        if (SyncLyricsSession.instance == null) {
            SyncLyricsSession.instance = new SyncLyricsSession(14, false);
        }
        // From here on this screen uses whichever session instance exists, its own or one another
        // screen made.
        playerSession = SyncLyricsSession.instance;
        // This must come after playerSession is assigned, because the handler uses that session's
        // fragment manager.
        actionHandler = new PlayerViewHolder(activity, playerSession.fragmentManager, new AttachmentAdapter(this, 1));
        // Every view below must exist in the layout, because the click listeners and bindTrack use
        // them without null checks (except accentIcon).
        shimmerLayout = findViewById(R.id.shimmerLayout);
        typeTitleText = findViewById(R.id.typeTitleText);
        emptyLyricsText = findViewById(R.id.emptyLyricsText);
        lyricsButton = findViewById(R.id.lyricsButton);
        nextButton = findViewById(R.id.nextButton);
        previousButton = findViewById(R.id.previousButton);
        playerControlView = findViewById(R.id.playerControlView);
        RecyclerView lyricsList = findViewById(2131363031);
        colorFrame = findViewById(R.id.colorFrame);
        shuffleButton = findViewById(R.id.shuffleButton);
        likeButton = findViewById(R.id.likeButton);
        previewButton = findViewById(R.id.previewButton);
        albumImage = findViewById(R.id.albumImage);
        shareContainer = findViewById(R.id.shareContainer);
        artistText = findViewById(R.id.artistText);
        titleText = findViewById(R.id.titleText);
        headerBackground = findViewById(R.id.headerBackground);
        backContainer = findViewById(R.id.backContainer);
        backButton = findViewById(R.id.backButton);
        backgroundImage = findViewById(R.id.backgroundImage);
        bottomGradientView = findViewById(R.id.bottomGradientView);
        topGradientView = findViewById(R.id.topGradientView);
        accentIcon = findViewById(R.id.accentIcon);
        limitationBody = findViewById(R.id.limitationBody);
        limitationTitle = findViewById(R.id.limitationTitle);
        thumbnailView = findViewById(R.id.thumbnailView);
        limitationHeaderText = findViewById(R.id.limitationHeaderText);
        limitationFooterText = findViewById(R.id.limitationFooterText);
        ImageView unusedImage = findViewById(2131362519);
        addToPlaylistContainer = findViewById(R.id.addToPlaylistContainer);
        mainLayout = findViewById(R.id.mainLayout);
        lyricsCard = findViewById(R.id.cardSyncLyrics);
        limitationCard = findViewById(R.id.limitationCard);

        queueButton = findViewById(R.id.queueListBtn);
        // The aliases hold the same objects as topGradientView, bottomGradientView and
        // queueManager, so code reading either name sees the same state.
        topOverlay = topGradientView;
        bottomOverlay = bottomGradientView;
        playerManager = queueManager;
        appState = queueManager;
        // Read once here; a later change to NavigationHolder.instance is not seen through this
        // field.
        playbackHolder = app.ui.NavigationHolder.instance;

        colorFrame.setOnClickListener(this);
        shuffleButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        shareContainer.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        limitationTitle.setOnClickListener(this);
        lyricsButton.setOnClickListener(this);
        backContainer.setOnClickListener(this);
        addToPlaylistContainer.setOnClickListener(this);
        queueButton.setOnClickListener(this);

        mainLayout.setVisibility(View.VISIBLE);
        emptyLyricsText.setVisibility(View.GONE);
        AppUtils.hideShimmer(getWindow().getDecorView(), shimmerLayout);

        backgroundImage.setImageResource(2131231391);
        // Both skip buttons get the same color filter and are drawn at 80% of their size on each
        // axis.
        previousButton.setColorFilter(ContextCompat.getColor(MyApplication.appContext, 2131099725));
        nextButton.setColorFilter(ContextCompat.getColor(MyApplication.appContext, 2131099725));
        previousButton.setScaleX(0.8F);
        previousButton.setScaleY(0.8F);
        nextButton.setScaleX(0.8F);
        nextButton.setScaleY(0.8F);
        // If a player screen is registered on the queue manager, its sleep-timer UI is refreshed
        // as well.
        if (queueManager.playerActivity != null)
            queueManager.playerActivity.updateSleepTimerUi();
        // First bind of the current track; AttachmentAdapter refreshes of kind 1 repeat it later.
        bindTrack();

        // The padding is converted from dp, giving both tap areas 14 dp on the left and right and
        // 18 dp on the top and bottom at any screen density.
        addToPlaylistContainer.setPadding(AppUtils.dpToPx(14), AppUtils.dpToPx(18), AppUtils.dpToPx(14), AppUtils.dpToPx(18));
        backContainer.setPadding(AppUtils.dpToPx(14), AppUtils.dpToPx(18), AppUtils.dpToPx(14), AppUtils.dpToPx(18));
        // LiveData delivers to this observer only while the given lifecycle owner is active, and
        // drops it when that owner is destroyed.
        sessionManager.liveData.observe(activity, new EventDispatcher(this, 7));
        UiHelpers.sizeSquare(lyricsCard, 6.5f);
        AppUtils.loadLogo(getWindow().getDecorView().getRootView());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending update callbacks are removed first so none of them run after this screen is
        // gone.
        if (this.syncController != null) {
            LyricsSyncController lyricsSyncController = this.syncController;
            if (lyricsSyncController.updateHandler != null) {
                lyricsSyncController.updateHandler.removeCallbacksAndMessages(null);
            }

            // The listener is removed only when both the player and the listener exist. The cast
            // requires the player to be a Player.
            if (lyricsSyncController.getPlayer() != null && lyricsSyncController.playerListener != null) {
                lyricsSyncController.getPlayer().removeListener(lyricsSyncController.playerListener);
            }
        }
        // Detach the shared lyrics controller from this screen
        if (this.syncController != null) {
            // Both the controller's activity and the static instance are cleared, so the next
            // bindTrack creates a new controller instead of reusing this one.
            this.syncController.activity = null;
            LyricsSyncController.instance = null;
        }
        // Detaches the shared player from the control view; the player itself stays on
        // queueManager.
        this.playerControlView.setPlayer(null);
        this.queueManager.baseActivity = null;
    }

    @Override
    public final void goBack() {
        // The slide-down exit animation is applied only if the activity is still alive after the
        // base goBack.
        super.goBack();
        BaseActivity current = activity;
        if (AppUtils.isActivityAlive(current))
            current.overridePendingTransition(R.anim.no_animation, R.anim.slide_down);

    }

    /**
     * The views are wired in onCreate, so this hook is left empty.
     */
    @Override
    public final void initViews() {
    }

    @Override
    public void onClick(View view) {

        // The subject is set on every click, before the dispatch below, so each handler action
        // works on the track that is current at tap time; it is null when the queue has no current
        // track.
        actionHandler.subject = queueManager.getTrackAtCurrentIndex();

        if (view.getId() == R.id.backContainer || view.getId() == R.id.backButton) {
            goBack();
        } else if (view.getId() == R.id.addToPlaylistContainer) {
            FragmentActivity host = activity;
            Track track = queueManager.getTrackAtCurrentIndex();
            if (track != null) {
                LyricReportDialog reportDialog = new LyricReportDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("track", track);
                reportDialog.setArguments(bundle);
                reportDialog.show(host.getSupportFragmentManager(), null);
            }
        } else if (view.getId() == R.id.shareContainer) {
            PlayerViewHolder handler = actionHandler;
            // The cast requires the handler's host to be a FragmentActivity.
            FragmentActivity host = (FragmentActivity) handler.host;
            // The sleep timer dialog reports back through MultiCallbackAdapter kind 4 on the
            // handler, wrapped in GenericCallback kind 27.
            MultiCallbackAdapter timerCallback = new MultiCallbackAdapter(handler, 4);
            SleepTimerDialog sleepTimerDialog = new SleepTimerDialog();
            sleepTimerDialog.listHelper = new GenericCallback(timerCallback, 27);
            sleepTimerDialog.show(host.getSupportFragmentManager(), null);
        } else if (view.getId() == R.id.shuffleButton) {
            actionHandler.showTrackOptions();
        } else if (view.getId() == R.id.previewButton) {
            actionHandler.onDownloadClick();
        } else if (view.getId() == R.id.likeButton) {
            // The like state is read after toggleLike, so the player screen reached through the
            // session's launcher also shows the new state. The cast requires launcher to be a
            // SyncLyricsLauncher or null.
            actionHandler.toggleLike(likeButton);
            SyncLyricsLauncher launcher = (SyncLyricsLauncher) playerSession.launcher;
            Track track = queueManager.getTrackAtCurrentIndex();
            PlayerActivity playerActivity = launcher != null ? launcher.activity : null;
            if (track != null && playerActivity != null)
                AppUtils.updateLikeIcon(playerActivity.activity, playerActivity.repeatButton, track.isLiked());
        } else if (view.getId() == R.id.queueListBtn) {
            activity.startActivity(new Intent(activity, QueueListActivity.class));
        } else if (view.getId() == R.id.lyricsButton) {
            // Nothing is shared when there is no current track or the track has no lyrics.
            if (queueManager.getTrackAtCurrentIndex() != null && queueManager.getTrackAtCurrentIndex().getLyrics() != null)
                actionHandler.shareLyrics(queueManager.getTrackAtCurrentIndex().getLyrics());
        } else if (view.getId() == R.id.limitationTitle) {
            d.O0(activity, null, "SYNC_LYRIC_MAIN_PAGE_AD", null);
        }
    }

    /**
     * Binds the current track's colors, like state, lyrics controller, player, texts, art and
     * limitation card. Each part is skipped when the track or the data it needs is null, so on an
     * empty queue those views keep their previous state. It can run again and again: each run
     * reuses the shared controller and gives it this screen and a fresh callback adapter.
     */
    public final void bindTrack() {

        Track track = queueManager.getTrackAtCurrentIndex();
        if (track != null) {
            String backgroundColor = track.getBackgroundColor();
            if (backgroundColor != null) {
                // Color.parseColor takes forms like "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for a string it cannot parse.
                headerBackground.setBackgroundColor(Color.parseColor(backgroundColor));
                if (accentIcon != null) {
                    // SRC_ATOP paints the color only over the icon's opaque pixels, keeping its
                    // shape.
                    accentIcon.setColorFilter(Color.parseColor(backgroundColor), PorterDuff.Mode.SRC_ATOP);
                }
                AppUtils.applyBackgroundColor(colorFrame, backgroundColor);
                // The two gradients start at opposite edges (bottom and top) and run toward the
                // middle.
                AppUtils.applyGradient(bottomGradientView, backgroundColor, GradientDrawable.Orientation.BOTTOM_TOP);
                AppUtils.applyGradient(topGradientView, backgroundColor, GradientDrawable.Orientation.TOP_BOTTOM);
                AppUtils.applyBackgroundColor(colorFrame, backgroundColor);
            }
        }

        if (this.queueManager.getTrackAtCurrentIndex() != null)
            AppUtils.updateLikeIcon(this.activity, this.likeButton, queueManager.getTrackAtCurrentIndex().isLiked());

        // The first bind creates the controller; later binds reuse it and repoint it at this
        // screen, with a MultiCallbackAdapter of kind 26, before setupLyricsView.
        if (LyricsSyncController.instance == null) {
            LyricsSyncController.instance = new LyricsSyncController();
        }
        LyricsSyncController lyricsSyncController = LyricsSyncController.instance;
        lyricsSyncController.activity = activity;
        lyricsSyncController.controls = new MultiCallbackAdapter(this, 26);
        this.syncController = lyricsSyncController;
        lyricsSyncController.setupLyricsView();

        // Without a player on the queue manager, the control view keeps whatever player it had.
        if (this.queueManager.player != null)
            this.playerControlView.setPlayer(this.queueManager.player);


        // When the track or its lyrics are null, the type title keeps its previous visibility and
        // text.
        if (queueManager.getTrackAtCurrentIndex() != null && queueManager.getTrackAtCurrentIndex().getTrackLyrics() != null) {
            if (queueManager.getTrackAtCurrentIndex().getTrackLyrics().getTypeTitle() != null) {
                typeTitleText.setVisibility(View.VISIBLE);
                typeTitleText.setText(queueManager.getTrackAtCurrentIndex().getTrackLyrics().getTypeTitle());
            } else {
                typeTitleText.setVisibility(View.GONE);
            }
        }

        Track currentTrack = queueManager.getTrackAtCurrentIndex();
        if (currentTrack != null) {
            AppUtils.setTextIfNotNull(titleText, currentTrack.getTitle());
            AppUtils.setTextIfNotNull(artistText, AppUtils.joinArtistNames(currentTrack.getArtists()));

            GlideImageLoader.loadImage(activity, currentTrack.getImage(), albumImage, null);

            AppUtils.setTextIfNotNull(artistText, AppUtils.joinArtistNames(currentTrack.getArtists()));
            trackBinder.update(currentTrack);
        }

        // The card and its header and footer are shown only when the lyrics ask for the limitation
        // box. The title and body texts change only when stored LyricLimitationData with a
        // full-screen text exists.
        if (queueManager.getTrackAtCurrentIndex() != null && queueManager.getTrackAtCurrentIndex().getTrackLyrics() != null) {
            if (queueManager.getTrackAtCurrentIndex().getTrackLyrics().isShowLimitationBox()) {
                limitationCard.setVisibility(View.VISIBLE);
                limitationHeaderText.setVisibility(View.VISIBLE);
                limitationFooterText.setVisibility(View.VISIBLE);
                LyricLimitationData limitationData = DatabaseQueries.getLyricLimitationData();
                if (limitationData != null && limitationData.getFullScreenText() != null) {
                    limitationTitle.setText(AppUtils.getLocalizedString(2131886199));
                    limitationBody.setText(limitationData.getFullScreenText());
                }
            } else {
                limitationCard.setVisibility(View.GONE);
                limitationHeaderText.setVisibility(View.GONE);
                limitationFooterText.setVisibility(View.GONE);
            }
        }
        UiHelpers.sizeSquare(thumbnailView, 7f);
    }
}
