/*
 * Runs the full-screen player for the track the shared PlaybackQueueManager singleton holds at its
 * current index, or shows a limitation card with the fallback player when the queue's isPrepared
 * flag is set. onCreate finds the views, registers this screen on the queue manager, starts
 * AudioPlayerService and then takes one of those two paths. onStart and onStop bind and unbind the
 * service around the visible period. Lyrics are fetched lazily through requestLyrics, and the
 * results are mirrored into the queue's baseActivity (a SyncLyricsActivity) while it is alive.
 * onClick serves the controls registered in onCreate, and onDestroy clears the handlers and static
 * LyricsSyncController instances that updateTrackUi also touches.
 */
package net.welretro.android.activities;

import app.screens.EventDispatcher;

import app.collection.DialogActionHandler;

import app.brilavio.fragments.TouchGuard;

import app.callbacks.AppUtils;

import app.playback.BottomPlayer;
import app.playback.PlaybackQueueManager;

import holders.SyncHolder;

import lyrics.LyricsClickListener;
import lyrics.LyricsSyncController;
import lyrics.PrimaryControlClickListener;
import lyrics.SecondaryControlClickListener;
import lyrics.SyncLyricsClickListener;
import lyrics.TrackInfoClickListener;
import lyrics.NoOpClickListener;
import lyrics.LyricsTouchListener;

import app.ui.FolderStore;
import app.ui.MultiCallbackAdapter;
import app.ui.ScrollTopListener;

import app.animation.ViewEffects;

import app.ui.GlideImageLoader;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;

import app.dialogs.PlayerCallbacks;
import app.dialogs.PlayerDelayedTask;
import app.dialogs.PlayerAdClickListener;
import app.dialogs.SyncLyricsLauncher;
import app.dialogs.PlayerServiceConnection;

import java.util.ArrayList;

import app.ui3.PlayerViewHolder;

import app.database.queries.DatabaseQueries;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.player.service.AudioPlayerService;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.Lyrics;
import net.welretro.android.struct.PlayerLimitationData;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.entities.DemoTrackBox;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.dialogs2.SleepTimerDialog;

import app.database.CollectionDao;
import app.database.SyncLyricsSession;
import app.database.TrackLoader;
import app.database.FavoriteAlbumDao;

import androidx.core.content.ContextCompat;
import app.compat.ReceiverCompat;
import app.data.util.AppDataUtils;
import app.search.GenericCallback;
import app.commands.ActionCommand;
import app.query.AppQueries;
import app.player.ReelGestureListener;
import app.ui2.FragmentNav;
import androidx.appcompat.app.AppCompatActivity;
import app.dialogs.UserPreferences;

public class PlayerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound with BIND_AUTO_CREATE in onStart and unbound in onStop, but only while serviceBound is
     * true.
     */
    public final PlayerServiceConnection serviceConnection = new PlayerServiceConnection(this);
    /**
     * Reads tags of offline files: updateTrackUi calls loadMetadata with the track's path, then
     * reads artist, dependencyGraph (used as the title) and artwork from it.
     */
    public TrackLoader localTrackData;
    /**
     * Carries the delayed lyrics task; requestLyrics replaces it on each new request, and
     * onDestroy drops its pending callbacks.
     */
    public Handler lyricsHandler;
    /**
     * attachPlayers starts playback through it, but skips that step while it is null.
     */
    public AudioPlayerService playerService;
    public Intent serviceIntent;
    /**
     * Blocks duplicate requestLyrics calls. updateTrackUi resets it, and so does the branch that
     * finds lyrics already cached on the track.
     */
    public boolean lyricsRequestPending = false;
    /** Set when a download started from the player closes this screen (DownloadDoneTask). */
    public boolean closeRequested;
    /**
     * onStop unbinds the connection only while this is true, then clears it so a second stop does
     * not unbind twice.
     */
    public boolean serviceBound = false;
    /**
     * When set, onDestroy detaches its launcher and fragment manager and clears the static
     * SyncLyricsSession.instance.
     */
    public SyncLyricsSession lyricsSyncHelper;
    /**
     * A singleton whose liveData is observed in onCreate through an EventDispatcher bound to this
     * screen.
     */
    public final FolderStore playerViewModel = FolderStore.getInstance();
    /**
     * Given every track that updateTrackUi draws, as that method's last step.
     */
    public FavoriteAlbumDao trackUiUpdater;
    /** Restores the download button once the limitation card is filled (PlayerDelayedTask). */
    public app.dialogs.PlayerCallbacks playerCallbacks;
    /**
     * What PlayerDelayedTask shows for a limitation or ad (its frame with the ad player's controls)
     * and hides (the track's controls); updateTrackUi turns both back.
     */
    public View contentView, loadingView;
    /**
     * Handles like, track options, sleep timer and download. onClick points its subject at the
     * current track before dispatching, so each action works on that track.
     */
    public PlayerViewHolder actionHandler;
    public ImageButton backButton, modeButton;
    public LinearLayout controlsLayout;
    public ImageView closeButton, lyricsIcon, queueButton, moreButton, premiumButton, albumArt, repeatButton, backgroundImage,
            limitationImage, limitationBackground, resetPlayer, sleepTimerIcon;
    public CardView adCard, bannerCard;
    public FrameLayout placeholderLayout, demoContainer, contentContainer, shareButton;
    public PlayerControlView playerControlView, miniPlayerControlView;
    public DefaultTimeBar trackTimeBar, fullTimeBar;
    public TextView artistsText, titleText, limitationButton, limitationTitle, limitationDescription,
            limitationBottomText;
    public TextView demoButtonText, lyricsText, demoTitle, demoSubtitle, sleepTimerText, lyricsTypeText;
    public FrameLayout sleepTimerButton;
    /**
     * The colour that the last background animation ended on, so the next animateBackgroundColor
     * call can start from it. It begins as fully transparent white, and showLimitation and
     * updateTrackUi both chain through it.
     */
    public String backgroundColor = "#00FFFFFF";
    /**
     * isPremium decides whether the demo box and demo texts show, and what the premium button
     * does.
     */
    public UserPreferences subscriptionManager;
    /**
     * The shared queue manager singleton: the current track, both players, the isPrepared and
     * isStopped flags, the sync lyrics screen in baseActivity and the pending limitation index.
     */
    public PlaybackQueueManager limitationState;
    public LinearLayout lyricsSectionLayout;
    /**
     * Singleton whose fragmentManager getPlayerFragmentManager searches for the active tab.
     */
    public BottomPlayer appSettings;

    public NestedScrollView playerScrollView;

    /**
     * Built in onCreate from views found through activity; updateTrackUi fills it and shows or
     * hides it for each track.
     */
    public SyncHolder syncPanel;
    /** The lyrics panel under the name the lyrics response handler reads. */
    public SyncHolder limitationViews;
    /**
     * Set by applyLyrics and cleared by updateTrackUi; while it is set, requestLyrics does
     * nothing.
     */
    public boolean lyricsLoaded = false;

    // Read by the older player helpers (PlayerScrollListener, PlayerPreDrawListener): a paged
    // track list with its scroll positions, and the artwork's size divisor.
    public RecyclerView recyclerView;
    public int firstVisibleItem, lastVisibleItem;
    public app.player2.PlaybackManager playbackManager, loadState;
    public FragmentActivity contentHost;
    public com.google.android.material.appbar.AppBarLayout appBarLayout;
    public float artworkSizeRatio;

    /** The views whose measured size decides the artwork's size, with the screen showing them. */
    public static final class ArtworkSizeCallback implements callbacks.LayoutMeasureCallback {
        public final PlayerActivity activity;
        public final View measuredView;
        public final View artworkView;

        public ArtworkSizeCallback(PlayerActivity activity, View measuredView, View artworkView) {
            this.activity = activity;
            this.measuredView = measuredView;
            this.artworkView = artworkView;
        }
    }

    public PlayerActivity() {
        new ArrayList<>();
    }

    /**
     * Marks the queue as seeking, copies whether the player is playing and resets the queue, but only
     * when the queue manager holds a player. Playback is started only if the service is already
     * bound.
     */
    public static void attachPlayers(PlayerActivity activity) {
        // Mute state is taken from isPlaying before the reset, so the queue remembers whether
        // sound was running.
        PlaybackQueueManager queueManager = activity.limitationState;
        SimpleExoPlayer player = queueManager.player;
        if ((player != null ? player : null) != null) {
            queueManager.isSeeking = true;
            queueManager.isMuted = (player == null ? null : player).isPlaying();
            activity.limitationState.resetPlayerQueue();
            if (activity.playerService != null) {
                activity.playerService.startPlayback();
            }
        }
        // Re-reads the field after the reset, so the control view is attached to whatever player
        // the queue holds now.
        player = activity.limitationState.player;
        if ((player != null ? player : null) != null) {
            activity.playerControlView.setPlayer(player != null ? player : null);
        }
    }

    /**
     * Offline tracks never count as having lyrics, even if they carry a lyrics object. The track
     * must be non-null, online, and have a lyrics object whose hasLyric flag is set.
     */
    public static boolean hasLyrics(Track track) {
        return track != null && track.isOnline() && track.getTrackLyrics() != null
                && track.getTrackLyrics().isHasLyric();
    }

    /**
     * Redraws the whole player for one track: texts, artwork and colours, the lyrics panel, the
     * visibility of each control, and the demo box. Remote tracks take data from the track object,
     * while offline ones take it from the file via localTrackData. The two LyricsSyncController
     * handlers are cleared so updates left from the previous track stop. The lyrics flags are
     * reset first, so the new track can request lyrics again.
     */
    public final void updateTrackUi(Track track) {
        // A null track leaves the previous track's UI and flags untouched.
        if (track == null) {
            return;
        }
        lyricsRequestPending = false;
        lyricsLoaded = false;
        // Both per-track lyrics flags are cleared as well, so a track drawn again gets a fresh
        // lyrics request.
        track.setGetLyricsRequestAlreadySent(false);
        track.setInitLyrics(false);
        // The buffered part of the time bar gets one colour for streamed tracks and another for
        // local files.
        if (track.isOnline()) {
            trackTimeBar.setBufferedColor(getResources().getColor(2131099709));
        } else {
            trackTimeBar.setBufferedColor(getResources().getColor(2131099708));
        }
        if (track.isOnline()) {
            artistsText.setEnabled(true);
            AppUtils.updateLikeIcon(activity, repeatButton, track.isLiked());
        } else {
            artistsText.setEnabled(false);
        }
        boolean remote = track.isOnline();
        // loadMetadata must run before the reads below, which take artist, title and artwork from
        // localTrackData for offline tracks.
        if (!remote) {
            localTrackData.loadMetadata(track.getPath());
        }
        String artist = remote ? AppUtils.joinArtistNames(track.getArtists()) : (String) localTrackData.artist;
        String title = remote ? track.getTitle() : (String) localTrackData.dependencyGraph;
        Bitmap artwork = remote ? null : (Bitmap) localTrackData.artwork;
        // With no artist available, the artist view keeps its previous text instead of being
        // cleared.
        if (artist != null) {
            AppUtils.setMarqueeText(artistsText, artist);
            AppUtils.setKalamehTypeface(artistsText, artist);
        }
        AppUtils.setMarqueeText(titleText, title);
        AppUtils.setKalamehTypeface(titleText, title);
        // Remote artwork comes from the large image URL. Without a track colour, the background is
        // set at once to a fixed colour instead of animating.
        if (remote) {
            GlideImageLoader.loadImage(MyApplication.appContext, track.getImageLarge(), albumArt, null);
            if (track.getBackgroundColor() != null) {
                backgroundColor = ViewEffects.animateBackgroundColor(this, backgroundImage, backgroundColor,
                        track.getBackgroundColor());
            } else {
                backgroundImage.setBackgroundColor(AppUtils.getColorRes(2131100451));
            }
        } else {
            // Offline artwork is the bitmap read from the file; it may be null when the file has
            // none.
            GlideImageLoader.loadImage(MyApplication.appContext, artwork, albumArt, null);
        }
        SyncHolder panel = syncPanel;
        // The panel is used only outside the limitation state, for tracks that have lyrics and no
        // limitation of their own; in every other case it is hidden.
        if (!((PlaybackQueueManager) panel.queueManager).isPrepared && track.getTrackLyrics() != null
                && track.getTrackLyrics().isHasLyric() && !track.isHasLimitation()) {
            AppCompatActivity panelActivity = (BaseActivity) panel.activity;
            if (track.getTrackLyrics() != null) {
                // The limitation box takes half of the screen, the plain lyrics panel a third
                if (track.getTrackLyrics().isShowLimitationBox()) {
                    View container = (FrameLayout) panel.lyricsContainer;
                    float height = (int) (panelActivity.getResources().getDisplayMetrics().heightPixels / 2.0F);
                    container.getLayoutParams().height = (int) height;
                    ((TextView) panel.limitationLabel).setText(AppUtils.getLocalizedString(2131886199));
                    ((CardView) panel.limitationCard).setVisibility(View.VISIBLE);
                    if (DatabaseQueries.getPlayerConfig() != null) {
                        String playerText = DatabaseQueries.getPlayerConfig().getPlayerText();
                        ((TextView) panel.limitationText).setText(playerText);
                    }
                    ((CardView) panel.limitationCard).setOnClickListener(new SyncLyricsClickListener(panel));
                } else {
                    View container = (FrameLayout) panel.lyricsContainer;
                    float height = (int) (panelActivity.getResources().getDisplayMetrics().heightPixels / 3.0F);
                    container.getLayoutParams().height = (int) height;
                    ((CardView) panel.limitationCard).setVisibility(View.GONE);
                }
            }
            AppUtils.applyBackgroundColor((FrameLayout) panel.lyricsContainer, track.getBackgroundColor());
            AppUtils.applyGradient((TextView) panel.topFade, track.getBackgroundColor(),
                    GradientDrawable.Orientation.BOTTOM_TOP);
            AppUtils.applyGradient((TextView) panel.bottomFade, track.getBackgroundColor(),
                    GradientDrawable.Orientation.TOP_BOTTOM);
            ((ImageView) panel.openIcon).setOnClickListener(new LyricsClickListener(panel, track));
            ((FrameLayout) panel.openFrame).setOnClickListener(new TrackInfoClickListener(panel, track));
            ((TextView) panel.titleView).setOnClickListener(new PrimaryControlClickListener(panel));
            ((FrameLayout) panel.headerFrame).setOnClickListener(new SecondaryControlClickListener(panel));
            ((FrameLayout) panel.lyricsContainer).setOnClickListener(new NoOpClickListener());
            // The click listeners above must be set before the panel shows, so no tap reaches it
            // unwired.
            panel.setPanelVisible(true);
        } else {
            panel.setPanelVisible(false);
        }
        // Each controller is created if absent just so its handler can be cleared; otherwise timed
        // lyrics updates for the old track would keep running.
        if (LyricsSyncController.secondaryInstance == null) {
            LyricsSyncController.secondaryInstance = new LyricsSyncController();
        }
        if (LyricsSyncController.secondaryInstance.updateHandler != null) {
            LyricsSyncController.secondaryInstance.updateHandler.removeCallbacksAndMessages(null);
        }
        if (LyricsSyncController.instance == null) {
            LyricsSyncController.instance = new LyricsSyncController();
        }
        if (LyricsSyncController.instance.updateHandler != null) {
            LyricsSyncController.instance.updateHandler.removeCallbacksAndMessages(null);
        }
        // The lyrics type label appears both here and, through view lookup, on the sync lyrics
        // screen when that screen is still alive.
        if (hasLyrics(track) && track.getTrackLyrics() != null) {
            String lyricsType = track.getTrackLyrics().getTypeTitle() != null
                    ? track.getTrackLyrics().getTypeTitle() : null;
            if (track.getTrackLyrics().getTypeTitle() != null) {
                lyricsTypeText.setVisibility(View.VISIBLE);
                lyricsTypeText.setText(lyricsType);
            } else {
                lyricsTypeText.setVisibility(View.GONE);
            }
            if (AppUtils.isActivityAlive(limitationState.baseActivity)) {
                TextView typeView = (TextView) limitationState.baseActivity.findViewById(2131363497);
                if (typeView != null) {
                    if (lyricsType != null) {
                        typeView.setVisibility(View.VISIBLE);
                        typeView.setText(lyricsType);
                    } else {
                        typeView.setVisibility(View.GONE);
                    }
                }
            }
        }
        // If the page is already scrolled down, lyrics are requested now. Later scrolls go to the
        // listener installed next, which receives this track.
        if (playerScrollView.getScrollY() > 0) {
            requestLyrics(track);
        }
        playerScrollView.setOnScrollChangeListener(new ActionCommand(24, this, track));
        // The lyrics icon is tinted with the track colour, which must be a string Color.parseColor
        // accepts.
        if (track.getBackgroundColor() != null) {
            lyricsIcon.setColorFilter(Color.parseColor(track.getBackgroundColor()));
        }
        if (hasLyrics(track)) {
            lyricsText.setTextColor(ContextCompat.getColor(this, 2131099725));
            lyricsIcon.setVisibility(View.VISIBLE);
        } else {
            // For a track without lyrics, an open sync lyrics screen is finished, since there is
            // nothing left for it to show.
            if (AppUtils.isActivityAlive(limitationState.baseActivity)) {
                limitationState.baseActivity.finish();
            }
            lyricsIcon.setVisibility(View.GONE);
            lyricsTypeText.setVisibility(View.GONE);
            lyricsText.setTextColor(ContextCompat.getColor(this, 2131099708));
        }
        // Online tracks get the full set of controls, while offline tracks keep only the reset and
        // back buttons. Shuffle and share visibility come from the queue state and the app
        // setting.
        if (track.isOnline()) {
            resetPlayer.setVisibility(View.GONE);
            moreButton.setVisibility(View.VISIBLE);
            repeatButton.setVisibility(View.VISIBLE);
            lyricsSectionLayout.setVisibility(View.VISIBLE);
            premiumButton.setVisibility(View.VISIBLE);
            queueButton.setVisibility(View.VISIBLE);
            modeButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.GONE);
            AppUtils.setPlayPauseButton(activity, modeButton, limitationState.isShuffleEnabled);
            AppUtils.setFrameVisible(AppUtils.getRootView2(activity), AppDataUtils.getSetting()
                    .isEnableTrackShare());
        } else {
            resetPlayer.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.GONE);
            repeatButton.setVisibility(View.GONE);
            lyricsIcon.setVisibility(View.GONE);
            lyricsSectionLayout.setVisibility(View.GONE);
            premiumButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            queueButton.setVisibility(View.GONE);
            modeButton.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
        }
        // The demo box appears only for non-premium users on online demo tracks.
        if (!subscriptionManager.isPremium() && track.isDemo() && track.isOnline()) {
            demoContainer.setVisibility(View.VISIBLE);
        } else {
            demoContainer.setVisibility(View.GONE);
        }
        // Swaps the placeholder frame back to the track controls, undoing what PlayerDelayedTask
        // shows for a limitation.
        placeholderLayout.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.VISIBLE);
        trackUiUpdater.bind(track);
    }



    /** Redraws the player for the queue manager's current track. */
    public final void updateTrackInfo() {
        updateTrackUi(limitationState.getTrackAtCurrentIndex());
    }

    /**
     * Nothing happens for a null track or one without lyrics. It also returns early when the
     * request was already sent, lyrics were already loaded, or a request is still pending. Lyrics
     * already stored on the track are applied at once. Otherwise the loading shimmer shows and
     * PlayerDelayedTask runs one second later.
     */
    public final void requestLyrics(Track track) {
        if (track == null || track.isGetLyricsRequestAlreadySent() || lyricsLoaded
                || !hasLyrics(track) || lyricsRequestPending) {
            return;
        }
        lyricsRequestPending = true;
        // In the cached branch the pending flag is cleared right away. In the delayed branch it
        // stays set, and in this file only updateTrackUi clears it again.
        if (track.getLyrics() != null) {
            applyLyrics(track.getLyrics());
            syncPanel.bindTrack(track);
            setLoadingVisible(false);
            setLyricsVisible(true);
            lyricsRequestPending = false;
        } else {
            setLoadingVisible(true);
            setLyricsVisible(false);
            // Pending callbacks are dropped before the handler is replaced, so at most one delayed
            // lyrics task is queued from here.
            if (lyricsHandler != null) {
                lyricsHandler.removeCallbacksAndMessages(null);
            }
            // The no-argument Handler is tied to the looper of the calling thread.
            lyricsHandler = new Handler();
            lyricsHandler.postDelayed(
                    new PlayerDelayedTask(this, 1),
                    1000
            );
        }
    }


    /**
     * Stores the lyrics on the queue's current track, not on a track passed in, and marks them
     * loaded. An open sync lyrics screen then rebinds to show them. With no current track or null
     * lyrics, nothing changes and lyricsLoaded keeps its value.
     */
    public final void applyLyrics(Lyrics lyrics) {
        if (limitationState.getTrackAtCurrentIndex() == null || lyrics == null) {
            return;
        }
        limitationState.getTrackAtCurrentIndex().setLyrics(lyrics);
        lyricsLoaded = true;
        if (AppUtils.isActivityAlive(limitationState.baseActivity)) {
            ((SyncLyricsActivity) limitationState.baseActivity).bindTrack();
        }
    }

    /**
     * Toggles the lyrics layout on the sync lyrics screen when that screen is alive, or on this
     * screen otherwise. If the view is missing or is not a LinearLayout, nothing changes.
     */
    public final void setLyricsVisible(boolean visible) {
        LinearLayout lyricsLayout = null;
        AppCompatActivity activity = AppUtils.isActivityAlive(limitationState.baseActivity)
                ? limitationState.baseActivity : this;
        // The lookup is repeated after the type check; both calls resolve the same screen unless
        // baseActivity changes in between.
        if ((activity != null ? activity.findViewById(2131362725) : null) instanceof LinearLayout) {
            activity = AppUtils.isActivityAlive(limitationState.baseActivity) ? limitationState.baseActivity : this;
            lyricsLayout = activity != null ? (LinearLayout) activity.findViewById(2131362725) : null;
        }
        if (lyricsLayout != null) {
            lyricsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows or hides the loading shimmer on the same screen that setLyricsVisible picks. If the
     * view there is not a ShimmerFrameLayout, a null shimmer is passed to the helpers along with
     * that screen's root view.
     */
    public final void setLoadingVisible(boolean visible) {
        ShimmerFrameLayout shimmer = null;
        AppCompatActivity activity = AppUtils.isActivityAlive(limitationState.baseActivity)
                ? limitationState.baseActivity : this;
        if ((activity != null ? activity.findViewById(2131363124) : null) instanceof ShimmerFrameLayout) {
            activity = AppUtils.isActivityAlive(limitationState.baseActivity) ? limitationState.baseActivity : this;
            shimmer = activity != null ? (ShimmerFrameLayout) activity.findViewById(2131363124) : null;
        }
        View root = AppUtils.getRootView2(AppUtils.isActivityAlive(limitationState.baseActivity)
                ? limitationState.baseActivity : this);
        if (visible) {
            AppUtils.showShimmer(root, shimmer);
        } else {
            AppUtils.hideShimmer(root, shimmer);
        }
    }

    /**
     * Fills the limitation card from the queue's item at pendingIndex, which must be a
     * PlayerLimitationData or the cast fails. Null title, description and image fields leave the
     * old values in place, while a missing button text hides the button. With pendingIndex at -1
     * or no item list, only the lyrics layout is hidden.
     */
    public final void showLimitation() {
        setLyricsVisible(false);
        if (limitationState.pendingIndex != -1 && limitationState.trackItems != null) {
            PlayerLimitationData data = (PlayerLimitationData) limitationState.trackItems.get(limitationState.pendingIndex);
            if (data != null) {
                String title = data.getTitle();
                String description = data.getDescription();
                String action = data.getBtnText();
                if (title != null) {
                    limitationTitle.setText(title);
                }
                if (description != null) {
                    limitationDescription.setText(description);
                }
                if (action != null) {
                    limitationButton.setVisibility(View.VISIBLE);
                    limitationButton.setText(data.getBtnText());
                    // The action button is bound to this item's data, so each limitation shown
                    // gets its own listener.
                    limitationButton.setOnClickListener(new PlayerAdClickListener(this, data));
                } else {
                    limitationButton.setVisibility(View.GONE);
                }
                GlideImageLoader.loadImage(MyApplication.appContext, data.getImage(), limitationImage, null);
                backgroundColor = ViewEffects.animateBackgroundColor(this, limitationBackground, backgroundColor,
                        data.getBackgroundColor());
                AppUtils.setMarqueeText(limitationBottomText, data.getBottomText());
            }
            // The task is posted rather than run directly, so it runs on a later pass of this
            // thread's message loop, after this method returns.
            new Handler().post(new PlayerDelayedTask(this, 0));
            io.sentry.config.UiHelpers.sizeBanner(adCard);
        }
    }

    /**
     * Returns the child fragment manager of the host fragment of the bottom player's active tab,
     * or null when no tab is active. Callers such as the artists dialog receive that null as is.
     */
    public final FragmentManager getPlayerFragmentManager() {
        Fragment fragment = FragmentNav.findActiveTab(appSettings.fragmentManager);
        if (fragment != null) {
            return FragmentNav.getHostFragment(fragment).getChildFragmentManager();
        }
        return null;
    }

    /**
     * Reads the sleepTimerActivation flag from generalSharedPref. When it is set, the timer text
     * and icon are shown on this screen and on the sync lyrics screen, and a live timer gets
     * onTick with the stored count. A flag with no timer object is treated as stale: it is cleared
     * and the player views are hidden. When the flag is not set, the views are hidden.
     */
    public final void updateSleepTimerUi() {
        if (MyApplication.appContext.getSharedPreferences("generalSharedPref", 0)
                .getBoolean("sleepTimerActivation", false)) {
            // onCreate sets this back-reference to the current screen before calling here, and
            // onDestroy clears it.
            PlayerActivity activity = limitationState.playerActivity;
            if (activity != null) {
                TextView activityTextView = activity.sleepTimerText;
                AppCompatActivity appCompatActivity = limitationState.baseActivity;
                TextView baseActivityTextView = null;
                if (appCompatActivity != null) {
                    baseActivityTextView = (TextView) appCompatActivity.findViewById(2131363605);
                }
                if (baseActivityTextView != null) {
                    baseActivityTextView.setVisibility(View.VISIBLE);
                }
                if (activityTextView != null) {
                    activityTextView.setVisibility(View.VISIBLE);
                }
                ImageView activitySleepTimerIcon = activity.sleepTimerIcon;
                appCompatActivity = limitationState.baseActivity;
                ImageView baseActivitySleepTimerIcon = null;
                if (appCompatActivity != null) {
                    baseActivitySleepTimerIcon = (ImageView) appCompatActivity.findViewById(2131362526);
                }
                if (activitySleepTimerIcon != null) {
                    activitySleepTimerIcon.setImageResource(2131231523);
                }
                if (baseActivitySleepTimerIcon != null) {
                    baseActivitySleepTimerIcon.setImageResource(2131231523);
                }
            }
            PlaybackQueueManager controller = limitationState;
            if (controller.timer != null) {
                // Calls onTick directly with the stored retryCount instead of waiting for the
                // timer's next tick.
                controller.timer.onTick(controller.retryCount);
            } else {
                SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0).edit();
                editor.putBoolean("sleepTimerActivation", false);
                editor.apply();
                controller.hidePlayerViews();
                if (controller.timer != null) {
                    controller.timer.cancel();
                }
            }
        } else {
            limitationState.hidePlayerViews();
        }
    }

    /**
     * The ids match views found in onCreate, for example the lyrics section, close, mode, like,
     * more, sleep timer, reset, premium, share, queue, demo and artist views. The current track is
     * fetched once and used as the subject, so every branch works on the same track.
     */
    @Override
    public void onClick(View view) {
        Track track = limitationState.getTrackAtCurrentIndex();
        actionHandler.subject = track;
        int viewId = view.getId();
        if (viewId == 2131362809) {
            if (hasLyrics(track)) {
                // 130 is View.FOCUS_DOWN, so fullScroll moves the page to its end. Tracks without
                // lyrics get a toast instead.
                playerScrollView.fullScroll(130);
            } else {
                AppUtils.showToast(this, AppUtils.getLocalizedString(2131886755));
            }
        } else if (viewId == 2131362413) {
            goBack();
        } else if (viewId == 2131361902) {
            limitationState.toggleShuffle(modeButton, false);
        } else if (viewId == 2131362470) {
            actionHandler.toggleLike(repeatButton);
        } else if (viewId == 2131362484) {
            actionHandler.showTrackOptions();
        } else if (viewId == 2131362241) {
            // The sleep timer dialog is shown on the support fragment manager of the holder's host
            // activity. Its callback wraps the holder, so choices made in the dialog return to
            // that holder.
            PlayerViewHolder holder = actionHandler;
            FragmentActivity hostActivity = (FragmentActivity) holder.host;
            MultiCallbackAdapter adapter = new MultiCallbackAdapter(holder, 4);
            SleepTimerDialog dialog2 = new SleepTimerDialog();
            dialog2.listHelper = new GenericCallback(adapter, 27);
            dialog2.show(hostActivity.getSupportFragmentManager(), null);
        } else if (viewId == 2131362524) {
            io.sentry.config.UiHelpers.showShareAppsDialog(activity, new PlayerCallbacks(this));
        } else if (viewId == 2131362537) {
            // Premium users go through a separate helper; everyone else goes to the download flow
            // of actionHandler.
            if (subscriptionManager.isPremium()) {
                com.bumptech.glide.d.S0(this);
            } else {
                actionHandler.onDownloadClick();
            }
        } else if (viewId == 2131362214) {
            // The collection dialog opens only for online tracks, with the track's id as a string
            // and the item type "track".
            if (track != null && track.isOnline()) {
                CollectionDao dialog = new CollectionDao(activity);
                dialog.track = track;
                dialog.itemId = String.valueOf(track.getId());
                dialog.itemType = "track";
                dialog.callback = new PlayerCallbacks(this);
                dialog.show();
            }
        } else if (viewId == 2131362510) {
            activity.startActivity(new Intent(activity, QueueListActivity.class));
        } else if (viewId == 2131363553) {
            com.bumptech.glide.d.O0(this, null, "PLAYER_TRACK_DEMO", null);
        } else if (viewId == 2131363372) {
            if (track != null) {
                ArrayList<Artist> selectedArtists = track.getArtists();
                // The fragment manager may be null here if no bottom tab is active.
                FragmentManager fragmentManager = getPlayerFragmentManager();
                app.ui.DialogLauncher.showArtistsDialog(fragmentManager, this, true, selectedArtists);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The views below are looked up right after the base onCreate. They must all exist before
        // updateTrackUi or showLimitation runs near the end of this method.
        super.onCreate(savedInstanceState);
        localTrackData = new TrackLoader((ContextWrapper) this);
        subscriptionManager = new UserPreferences();
        limitationState = PlaybackQueueManager.getInstance();
        // Ad settings are loaded and this screen is registered on the queue manager before
        // anything reads playerActivity, such as updateSleepTimerUi further down.
        limitationState.initAdConfig();
        limitationState.playerActivity = this;
        appSettings = BottomPlayer.getInstance();
        AppCompatActivity host = activity;
        // The lyrics panel is assembled field by field from views found through activity, and then
        // shared as syncPanel and limitationViews.
        SyncHolder panel = new SyncHolder();
        panel.activity = host;
        panel.queueManager = PlaybackQueueManager.getInstance();
        TextView panelCaption = (TextView) host.findViewById(2131363379);
        TextView panelHeading = (TextView) host.findViewById(2131363520);
        ImageView panelCover = (ImageView) host.findViewById(2131362538);
        CardView panelCard = (CardView) host.findViewById(2131362003);
        panel.titleView = (TextView) host.findViewById(2131363425);
        CardView panelCardCopy = (CardView) host.findViewById(2131362003);
        panel.lyricsContainer = (FrameLayout) host.findViewById(2131362202);
        RecyclerView panelLines = (RecyclerView) host.findViewById(2131363031);
        ImageView panelThumb = (ImageView) host.findViewById(2131362519);
        panel.openFrame = (FrameLayout) host.findViewById(2131362237);
        panel.openIcon = (ImageView) host.findViewById(2131362523);
        panel.bottomFade = (TextView) host.findViewById(2131363500);
        panel.topFade = (TextView) host.findViewById(2131363494);
        panel.headerFrame = (FrameLayout) host.findViewById(2131362188);
        panel.footerFrame = (FrameLayout) host.findViewById(2131362203);
        panel.limitationCard = (CardView) host.findViewById(2131361977);
        panel.limitationText = (TextView) host.findViewById(2131363462);
        LinearLayout panelLyricsLayout = (LinearLayout) host.findViewById(2131362725);
        panel.limitationLabel = (TextView) host.findViewById(2131363459);
        syncPanel = panel;
        // The response handler reaches the same lyrics panel as limitationViews.
        limitationViews = panel;
        modeButton = (ImageButton) findViewById(2131361902);
        backButton = (ImageButton) findViewById(2131362119);
        lyricsIcon = (ImageView) findViewById(2131362478);
        adCard = (CardView) findViewById(2131361983);
        controlsLayout = (LinearLayout) findViewById(2131362613);
        limitationImage = (ImageView) findViewById(2131362476);
        limitationBackground = (ImageView) findViewById(2131362473);
        placeholderLayout = (FrameLayout) findViewById(2131362222);
        playerControlView = (PlayerControlView) findViewById(2131362949);
        miniPlayerControlView = (PlayerControlView) findViewById(2131362950);
        moreButton = (ImageView) findViewById(2131362484);
        resetPlayer = (ImageView) findViewById(2131362524);
        backgroundImage = (ImageView) findViewById(2131362527);
        demoButtonText = (TextView) findViewById(2131363553);
        // Both time bars share one id but are found inside different parents: the main control
        // view and the placeholder frame.
        trackTimeBar = (DefaultTimeBar) playerControlView.findViewById(2131362112);
        fullTimeBar = (DefaultTimeBar) placeholderLayout.findViewById(2131362112);
        titleText = (TextView) findViewById(2131363520);
        artistsText = (TextView) findViewById(2131363372);
        albumArt = (ImageView) findViewById(2131362536);
        closeButton = (ImageView) findViewById(2131362413);
        demoContainer = (FrameLayout) findViewById(2131362174);
        premiumButton = (ImageView) findViewById(2131362537);
        lyricsText = (TextView) findViewById(2131363499);
        lyricsTypeText = (TextView) findViewById(2131363497);
        repeatButton = (ImageView) findViewById(2131362470);
        bannerCard = (CardView) findViewById(2131361952);
        limitationButton = (TextView) findViewById(2131363458);
        limitationDescription = (TextView) findViewById(2131363487);
        limitationTitle = (TextView) findViewById(2131363490);
        limitationBottomText = (TextView) findViewById(2131363489);
        demoTitle = (TextView) findViewById(2131363417);
        demoSubtitle = (TextView) findViewById(2131363416);
        sleepTimerIcon = (ImageView) findViewById(2131362526);
        sleepTimerButton = (FrameLayout) findViewById(2131362241);
        sleepTimerText = (TextView) findViewById(2131363605);
        lyricsSectionLayout = (LinearLayout) findViewById(2131362809);
        shareButton = (FrameLayout) findViewById(2131362214);
        queueButton = (ImageView) findViewById(2131362510);
        playerScrollView = (NestedScrollView) findViewById(2131362911);
        contentContainer = (FrameLayout) findViewById(2131362220);
        fullTimeBar.setOnTouchListener(new TouchGuard(3));
        trackUiUpdater = new FavoriteAlbumDao(activity);
        playerCallbacks = new app.dialogs.PlayerCallbacks(this);
        contentView = placeholderLayout;
        loadingView = controlsLayout;
        // The content fills the screen; from Android 15 the navigation bar and a margin are left out
        View container = contentContainer;
        Resources resources = MyApplication.appContext.getResources();
        int sdk = Build.VERSION.SDK_INT;
        // On Android 15 and later, a 2400 px screen with a 126 px navigation bar and 30 dp at 3.0
        // density (90 px) gets 2400 - (90 + 126) = 2184 px. Older versions use the full 2400 px.
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            int rid = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            int vh = io.sentry.config.UiHelpers.screenMetrics().heightPixels;
            int bh = resources.getDimensionPixelSize(rid);
            layoutParams.height = vh - (AppUtils.dpToPx(30.0f) + bh);
        } else {
            container.getLayoutParams().height = io.sentry.config.UiHelpers.screenMetrics().heightPixels;
        }
        // actionHandler is built after the bottom player singleton is set, since
        // getPlayerFragmentManager reads appSettings.
        actionHandler = new PlayerViewHolder(activity, getPlayerFragmentManager(), new PlayerCallbacks(this));
        closeButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        premiumButton.setOnClickListener(this);
        artistsText.setOnClickListener(this);
        demoButtonText.setOnClickListener(this);
        resetPlayer.setOnClickListener(this);
        sleepTimerButton.setOnClickListener(this);
        lyricsSectionLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        queueButton.setOnClickListener(this);
        modeButton.setOnClickListener(this);
        serviceIntent = new Intent(this, AudioPlayerService.class);
        // From Android Q the intent carries a foreground service type extra. From Android O the
        // service is started as a foreground service, and before that as a plain service.
        if (sdk >= Build.VERSION_CODES.Q) {
            serviceIntent.putExtra("android.foregroundServiceType", 2);
        }
        if (sdk >= Build.VERSION_CODES.O) {
            ReceiverCompat.startForegroundServiceCompat(this, serviceIntent);
        } else {
            startService(serviceIntent);
        }
        // When the queue is prepared, the limitation card is drawn and the fallback player starts
        // at once on the mini control view. Otherwise the current track is drawn and the main
        // player is attached to the main controls.
        if (limitationState.isPrepared) {
            showLimitation();
            SimpleExoPlayer player = limitationState.fallbackPlayer;
            if (player != null) {
                player.setPlayWhenReady(true);
                miniPlayerControlView.setPlayer(player);
            }
        } else {
            updateTrackUi(limitationState.getTrackAtCurrentIndex());
            SimpleExoPlayer player = limitationState.player;
            if ((player != null ? player : null) != null) {
                playerControlView.setPlayer(player != null ? player : null);
            }
        }
        // The demo box texts come from a stored DemoTrackBox. Premium users see the title but not
        // the button or subtitle, and the box is left as laid out when no record exists.
        DemoTrackBox demo = AppQueries.getDemoTrackBox();
        if (demo != null) {
            AppUtils.setTextOrHide(demoTitle, demo.getTitle());
            AppUtils.setTextOrHide(demoSubtitle, demo.getSubtitle());
            demoButtonText.setText(AppUtils.getLocalizedString(2131886199));
            if (subscriptionManager.isPremium()) {
                demoButtonText.setVisibility(View.GONE);
                demoSubtitle.setVisibility(View.GONE);
            } else {
                demoButtonText.setVisibility(View.VISIBLE);
                demoSubtitle.setVisibility(View.VISIBLE);
            }
        }
        updateSleepTimerUi();
        io.sentry.config.UiHelpers.sizeBanner(bannerCard);
        syncPanel.launcher = new SyncLyricsLauncher(this);
        // Observed with activity as the lifecycle owner, so events reach this screen while that
        // owner is active.
        playerViewModel.liveData.observe(activity, new EventDispatcher(this, 5));
        // One flagged DialogActionHandler targeting this screen feeds both the gesture listener
        // and the scroll listener below.
        DialogActionHandler dialogActionHandler = new DialogActionHandler();
        dialogActionHandler.flag = true;
        dialogActionHandler.target = this;
        View scrollView = (NestedScrollView) findViewById(2131362911);
        GestureDetector gestureDetector = new GestureDetector(
                this, new ReelGestureListener(dialogActionHandler, 1)
        );
        scrollView.setOnTouchListener(new LyricsTouchListener(gestureDetector, 1));
        // NestedScrollView keeps a single scroll listener, so this replaces the one updateTrackUi
        // set during the first redraw above. The next updateTrackUi call installs its own listener
        // again.
        scrollView.setOnScrollChangeListener(new ScrollTopListener(dialogActionHandler));
        AppUtils.loadLogo(getWindow().getDecorView().getRootView());
    }

    /**
     * Undoes what onCreate and the lyrics code attached: it detaches the player from the controls,
     * removes the queue manager's back-reference, drops the delayed lyrics task, and clears both
     * LyricsSyncController handlers and static instances.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        playerControlView.setPlayer(null);
        // Without this, the shared queue manager would keep pointing at a destroyed screen, and
        // updateSleepTimerUi would read its views.
        limitationState.playerActivity = null;
        if (lyricsHandler != null) {
            lyricsHandler.removeCallbacksAndMessages(null);
        }
        if (LyricsSyncController.secondaryInstance == null) {
            LyricsSyncController.secondaryInstance = new LyricsSyncController();
        }
        if (LyricsSyncController.secondaryInstance.updateHandler != null) {
            LyricsSyncController.secondaryInstance.updateHandler.removeCallbacksAndMessages(null);
        }
        if (LyricsSyncController.instance == null) {
            LyricsSyncController.instance = new LyricsSyncController();
        }
        if (LyricsSyncController.instance.updateHandler != null) {
            LyricsSyncController.instance.updateHandler.removeCallbacksAndMessages(null);
        }
        // The lyrics session is unhooked, and the shared session is cleared with it.
        if (lyricsSyncHelper != null) {
            lyricsSyncHelper.launcher = null;
            lyricsSyncHelper.fragmentManager = null;
            SyncLyricsSession.instance = null;
        }
        // Each controller is created if absent only to have its activity cleared, and then the
        // static slot is set to null, so the next use builds a new one.
        if (LyricsSyncController.instance == null) {
            LyricsSyncController.instance = new LyricsSyncController();
        }
        LyricsSyncController.instance.activity = null;
        LyricsSyncController.instance = null;
        if (LyricsSyncController.secondaryInstance == null) {
            LyricsSyncController.secondaryInstance = new LyricsSyncController();
        }
        LyricsSyncController.secondaryInstance.activity = null;
        LyricsSyncController.secondaryInstance = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A queue that stopped while this screen was in the background closes the player on
        // return.
        if (limitationState.isStopped) {
            goBack();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Binding runs on every start and is matched by the unbind in onStop.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    @Override
    public final int getLayoutId() {
        return 2131558453;
    }

    /**
     * Left empty: onCreate finds and wires all the views itself.
     */
    @Override
    public final void initViews() {
    }

    @Override
    public final void goBack() {
        // finish comes first, and then the slide-down transition is applied to activity, but only
        // while that activity is still alive.
        finish();
        BaseActivity current = activity;
        if (AppUtils.isActivityAlive(current)) {
            current.overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
        }
    }
}
