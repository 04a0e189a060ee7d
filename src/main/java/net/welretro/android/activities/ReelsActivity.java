/*
 * Plays a vertical feed of reels that snaps page by page in a custom player RecyclerView. When
 * that view reports advertising active, advertise videos play in a separate player overlay. Reels
 * come from the intent's "reels" extra or are fetched by page, and the "reelIdKey" extra picks the
 * reel to start at. On entry the screen records whether the app's main player was playing and
 * stops it; on destroy it sets that player to play if it was playing before or is set to play now.
 * Advertise data lives in a shared AdCache singleton, so the cached list and the rendered flag
 * outlive a single screen. MyApplication.instance.reelsActivity points here from onCreate until
 * onDestroy.
 */
package net.welretro.android.activities;

import app.brilavio.fragments.PlayerEventListener;
import app.brilavio.fragments.TouchGuard;

import app.search.CallbackHolder;
import app.search.PagingScrollListener;

import ticket.ResponseCallback;

import app.callbacks.AppUtils;

import app.listeners.ReelPageCallback;

import app.ads.AdCache;

import app.playback.PlaybackQueueManager;

import app.ui.TaggedDispatcher;

import app.ui.SplashDialogTask;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;

import io.sentry.config.UiHelpers;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import app.database.queries.DatabaseQueries;

import app.dialogs.ReelAdVideoClickListener;

import app.ui.lists.MultiTypeAdapter2;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.player.ExoPlayerRecyclerView;
import net.welretro.android.struct.Reel;
import net.welretro.android.struct.ReelAdvertiseData;
import net.welretro.android.struct.ReelAdvertiseFinalPage;
import net.welretro.android.webservice.ApiClient;

public class ReelsActivity extends BaseActivity implements ReelPageCallback, View.OnClickListener {

    public static final int FLAG_NONE = 0;

    public ExoPlayerRecyclerView reelsRecyclerView;
    public MultiTypeAdapter2 reelsAdapter;
    /**
     * The same list instance is given to the adapter and the recycler, so filling it here is what
     * both display.
     */
    public final ArrayList<Reel> reels = new ArrayList<>();
    public int reelIndex = 0;
    /**
     * Set by loadReels; while it is true, further loadReels calls do nothing.
     */
    public boolean isLoading = false;
    public boolean wasPlaying;
    public CardView closeCard;

    // Advertise Player
    public PlayerView playerView;
    public FrameLayout placeholderOverlay, contentContainer;
    public LinearLayout adPage, topBar, finalPageLayout;
    public TextView titleText, descriptionText, buttonText;
    public TextView reelTitle;

    public DefaultTimeBar timeBar;
    public SimpleExoPlayer player;
    public ReelAdvertiseFinalPage finalPage;
    /**
     * Set by loadAdvertise; while it is true, no second advertise request is sent from this
     * screen.
     */
    public boolean isFetching = false;
    public final AdCache adCache;
    public boolean adsLoaded = false;
    public boolean isPlaybackEnabled;
    public TextView reelCaption, reelCounter;
    public ImageView thumbnail;
    public ActivityResultLauncher permissionLauncher;
    public CallbackHolder pageListener;

    /**
     * The first screen to be built creates the shared AdCache with count 0 and rendered false;
     * later screens reuse that same instance.
     */
    public ReelsActivity() {
        // Shared advertise cache, created on first use
        if (AdCache.instance == null) {
            AdCache cache = new AdCache();
            cache.count = 0;
            cache.rendered = false;
            AdCache.instance = cache;
        }
        adCache = AdCache.instance;
    }

    @Override public final int getLayoutId() { return R.layout.activity_reels; }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.reelsActivity = this;
        PlaybackQueueManager queueManager = PlaybackQueueManager.getInstance();
        // This is read before playback is stopped, so it records the state from before this screen
        // opened.
        wasPlaying = queueManager.getActivePlayer() != null ? ((SimpleExoPlayer) queueManager.getActivePlayer()).getPlayWhenReady() : false;
        PlaybackQueueManager.getInstance().stopCurrentPlayback();
        playerView = findViewById(R.id.exoPlayer);
        timeBar = findViewById(R.id.exo_progress);
        reelsRecyclerView = findViewById(R.id.rvSubReels);
        closeCard = findViewById(R.id.cardClose);
        placeholderOverlay = findViewById(R.id.placeholderOverlay);
        titleText = findViewById(R.id.tvTitle);
        descriptionText = findViewById(R.id.tvDescription);
        buttonText = findViewById(R.id.tvButton);
        adPage = findViewById(R.id.layAdvertise);
        topBar = findViewById(R.id.topBar);
        reelTitle = findViewById(R.id.tvReelTitle);
        reelCaption = findViewById(R.id.tvReelCaption);
        reelCounter = findViewById(R.id.tvReelCounter);
        finalPageLayout = findViewById(R.id.finalPageLayout);
        thumbnail = findViewById(R.id.imgReelPipCover);
        contentContainer = findViewById(R.id.frameContent);
        closeCard.setOnClickListener(this);
        // Without a "reels" extra, page 0 is requested with the loader shown. With the extra, the
        // list is filled from it and nothing is fetched here.
        if ((getIntent() != null ? (ArrayList<Reel>) getIntent().getSerializableExtra("reels") : null) == null) loadReels(0, false, true);
        else {
            reels.clear();
            reels.addAll(getIntent() != null ? (ArrayList<Reel>) getIntent().getSerializableExtra("reels") : null);
        }
        reelsAdapter = new MultiTypeAdapter2(5);
        reelsAdapter.items = reels;
        reelsAdapter.host = this;
        reelsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        reelsRecyclerView.setAdapter(reelsAdapter);
        reelsRecyclerView.setReels(reels);
        reelsRecyclerView.addOnScrollListener(new PagingScrollListener(this, 10));
        // The scroll to the requested reel happens only when a reel with the requested id is
        // found.
        if (findReelIndex() != -1) reelsRecyclerView.scrollToPosition(findReelIndex());

        // PagerSnapHelper makes each fling settle on exactly one reel.
        new PagerSnapHelper().attachToRecyclerView(reelsRecyclerView);

        // The ad player, final-page settings and controller behaviour are set up only when
        // advertising is active. Otherwise player stays null, and the ad steps that check it are
        // skipped.
        if (reelsRecyclerView.advertiseActive) {
            finalPage = DatabaseQueries.getReelSettings().getReelAdvertiseFinalPage();
            player = PlaybackQueueManager.getInstance().buildPlayer();
            playerView.setPlayer(player);
            playerView.setControllerHideOnTouch(false);
            // In ExoPlayer a non-positive timeout stops the controller from hiding on its own;
            // together with hide-on-touch turned off, the ad controls stay visible.
            playerView.setControllerShowTimeoutMs(-1);
        }

        UiHelpers.sizeSquare(thumbnail, 15.0F);
        AppUtils.setMarginsDp(contentContainer, 0, UiHelpers.screenWidthDpOver(15.0F), 0, 0);
        AppUtils.loadLogo(getWindow().getDecorView().getRootView());
        // The result launcher is registered in onCreate because launchers must be registered
        // before the activity reaches STARTED.
        permissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                (androidx.activity.result.ActivityResultCallback) new TaggedDispatcher(this, 27));
    }

    /**
     * Returns -1 when the "reelIdKey" extra is missing or 0, or when the list is empty. Otherwise
     * it returns the position of the reel whose id matches; for example, ids 7, 9, 12 and a key of
     * 9 give 1.
     */
    public final int findReelIndex() {
        if (getIntent().getIntExtra("reelIdKey", FLAG_NONE) != FLAG_NONE && !reels.isEmpty())
            for (Reel reel : reels)
            if (reel.getId() == getIntent().getIntExtra("reelIdKey", FLAG_NONE)) return reels.indexOf(reel);
        return -1;
    }

    /**
     * showLoader toggles the second Lottie loader and isFirst toggles the progress view, both on
     * the activity's root view. The request is sent through enqueueIfOnline with a
     * SplashDialogTask as its callback.
     */
    public final void loadReels(int index, boolean isFirst, boolean showLoader) {
        if (!isLoading) {
            isLoading = true;
            AppUtils.toggleSecondLottieLoader(AppUtils.getRootView2(activity), showLoader);
            AppUtils.setProgressVisible(AppUtils.getRootView2(activity), isFirst);
            SplashDialogTask responseCallback = new SplashDialogTask(this, 13);
            // A shared reel's token is sent with the same page index in place of the reels request,
            // and only when present.
            AppUtils.enqueueIfOnline(getIntent().getStringExtra("reelToken") != null
                    ? ApiClient.getApiService().getReelByShareToken(getIntent().getStringExtra("reelToken"), String.valueOf(index))
                    : ApiClient.getApiService().getReels(index, getIntent().getStringExtra("model_type"),
                    getIntent().getIntExtra("model_id", FLAG_NONE)), responseCallback, activity);
        }
    }

    /**
     * The advertise list is requested only when the cache holds none and no request from this
     * screen is pending; play is forwarded to the response callback.
     */
    public final void loadAdvertise(boolean play) {
        if ((List) adCache.advertises == null)
            if (!isFetching) {
                isFetching = true;
                ApiClient.getApiService().getReelAdvertises().enqueue(new ResponseCallback(this,
                        play, 5));
            }
    }

    /**
     * Fills the title, description and button text from the ad at index, which must lie within the
     * cached list or get throws. A clickPosition of "page" makes the whole final page clickable,
     * "btn" only the button text, and any other value adds no click target.
     */
    public final void bindAdvertise(int index) {
        List<ReelAdvertiseData> ads = (List<ReelAdvertiseData>) adCache.advertises;
        if (ads != null) {
            ReelAdvertiseData ad = ads.get(index);
            if (ad != null) {
                AppUtils.setTextOrHide(titleText, ad.getTitle());
                AppUtils.setTextOrHide(descriptionText, ad.getDescription());
                AppUtils.setTextOrHide(buttonText, ad.getBtnText());
                View clickTarget = ad.getClickPosition().equals("page") ? finalPageLayout :
                        ad.getClickPosition().equals("btn") ? buttonText : null;
                if (clickTarget != null)
                    clickTarget.setOnClickListener(new ReelAdVideoClickListener(this, ad));
            }
        }
    }

    /**
     * true shows the player and final page, hides the overlay and ad page, and guards the time bar
     * against touches. false only hides the player and shows the overlay, leaving the ad page and
     * final page as they were.
     */
    public final void setFinalPageVisible(boolean visible) {
        if (visible) {
            playerView.setVisibility(View.VISIBLE);
            placeholderOverlay.setVisibility(View.GONE);
            adPage.setVisibility(View.GONE);
            finalPageLayout.setVisibility(View.VISIBLE);
            timeBar.setOnTouchListener(new TouchGuard(4));
        } else {
            playerView.setVisibility(View.GONE);
            placeholderOverlay.setVisibility(View.VISIBLE);
        }
    }

    public final void startAdPlayback() {
        // rendered is set before anything else, so repeat calls are ignored until onDestroy resets
        // it.
        if (!adCache.rendered && (List) adCache.advertises != null) {
            adCache.rendered = true;
            setFinalPageVisible(true);
            bindAdvertise(0);
            if (player != null) {
                // The current reel's player is stopped so that two videos do not play together.
                if (reelsRecyclerView.player != null) reelsRecyclerView.player.stop();
                ArrayList items = new ArrayList<>();
                for (ReelAdvertiseData ad : (List<ReelAdvertiseData>) adCache.advertises) {
                    // Each ad's sent-view flag is cleared before this round of playback.
                    ad.setSentViewReelAdvertise(false);
                    // Each URL gets "?" plus the current Unix time in seconds, so every round of
                    // ads uses new request URLs.
                    items.add(MediaItem.fromUri(ad.getVideoUrl() + "?"
                            + Long.valueOf(System.currentTimeMillis() / 1000L).toString()));
                }
                // true resets playback to the start of the new items.
                player.setMediaItems(items, true);
                player.prepare();
                player.setPlayWhenReady(true);
                player.addListener(new PlayerEventListener(this, 3));
            }
        }
    }

    @Override public void onClick(View view) {
        // The close card is the only view registered with this listener here.
        if (view.getId() == R.id.cardClose)
            goBack();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PlaybackQueueManager queueManager = PlaybackQueueManager.getInstance();
        // Both values are read from the same singleton player. The player is set to play if it was
        // playing when this screen opened or is set to play now, and paused otherwise.
        boolean playWhenReady = queueManager.getActivePlayer() != null ? ((SimpleExoPlayer) queueManager.getActivePlayer()).getPlayWhenReady() : false;
        PlaybackQueueManager resumeManager = PlaybackQueueManager.getInstance();
        boolean shouldResume = wasPlaying || playWhenReady;
        if (resumeManager.getActivePlayer() != null) ((SimpleExoPlayer) resumeManager.getActivePlayer()).setPlayWhenReady(shouldResume);
        MyApplication.instance.reelsActivity = null;
        // The reel players are always released. The ad player is stopped, cleared, released and
        // unbound only if it was created, and resetting rendered then lets a later screen start
        // ads again.
        reelsRecyclerView.releasePlayers();
        if (player != null) {
            player.stop();
            player.removeMediaItems(FLAG_NONE, Integer.MAX_VALUE);
            player.release();
            playerView.setPlayer(null);
            adCache.rendered = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume stops the main queue playback again before the current reel resumes. The ad
        // player resumes only when ads are cached and the player exists.
        PlaybackQueueManager.getInstance().stopCurrentPlayback();
        reelsRecyclerView.resumePlayer();
        if ((List) adCache.advertises != null && player != null) player.play();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reel playback resumes on start only when the queue manager has no player activity open.
        if (PlaybackQueueManager.getInstance().playerActivity == null) reelsRecyclerView.resumePlayer();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Reel playback pauses whenever the screen is no longer visible.
        reelsRecyclerView.pausePlayer();
    }
}
