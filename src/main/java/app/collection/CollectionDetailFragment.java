/*
 * Shows one user collection: a header with cover, title, owner, counts, reel card, private badge
 * and background fade, above a paged track list with selection, download, add-to-playlist and play
 * actions. onViewCreated finds the views, fills a PreferenceStore with the play state, binds a
 * TrackListLoader and schedules the first track page. The header data comes from a separate call;
 * a parsed immediate result goes straight to bindCollection. Selection events go through
 * handlePendingAction, which picks a footer from the adapter's dialogType.
 */
package app.collection;

import app.ui.ReelThumbnailClickListener;
import app.ui.SocialProfileViewHolder;
import app.ui.TrackDeleter;
import app.ui.content.TrackListLoader;
import app.tracklist.PlaylistAdapter;
import app.tracklist.TrackAdapter;
import app.adapter.ShimmerAdapter;
import app.database.ActionCallback;
import app.database.ReelCardController;
import app.ui2.DownloadManager;
import app.ui2.FragmentNav;
import app.ui2.NowPlayingSource;
import app.callbacks.AppUtils;
import app.screens.PagingScrollListener;
import app.screens.ResponseCallback;
import app.animation.ViewEffects;
import app.playback.PlaybackQueueManager;
import app.files.StorageUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import app.shared.PreferenceStore;
import app.ui.GlideImageLoader;
import app.listeners.SocialActionListener;
import app.transitions.FadeOutAction;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.ReelData;
import net.welretro.android.struct.SocialProfile;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.UserCollection;
import net.welretro.android.struct.UserCollectionResponse;
import net.welretro.android.webservice.ApiClient;
import net.welretro.android.webservice.WelretroApiService;

import retrofit2.Call;

public class CollectionDetailFragment extends Fragment
        implements View.OnClickListener, SocialActionListener {

    /**
     * After setupTracksList this is the same list object as trackLoader.tracks, so clearing either
     * one empties both; the list made in the constructor is replaced.
     */
    public ArrayList<Track> tracks;
    /**
     * Tracks ticked in the rows, in the order of the selection events; remove drops only the first
     * equal entry.
     */
    public final ArrayList selectedTracks;
    /**
     * Cleared and refilled with offset, collection id and sort each time buildTracksRequest runs;
     * for offset 40 it holds "offset" = "40".
     */
    public final HashMap requestParams;
    public int pageIndex;
    public FragmentManager childManager;
    public UserCollection collection;
    /**
     * Set by bindCollection to my_sort when the viewer owns the collection, else owner_sort. Track
     * requests and the sort label use whatever value it holds when they run.
     */
    public String sortKey;
    public PlaylistAdapter tracksAdapter;
    public RecyclerView tracksList;
    public ShimmerFrameLayout tracksShimmer;
    public TrackListLoader trackLoader;
    public ImageView backgroundImage;
    public BaseActivity activity;
    public CollectionsCallback trackActionHandler;
    public DownloadManager addToPlaylistHelper;
    public PreferenceStore actionsController;
    public View rootView;
    public FrameLayout moreLayout;
    public AppBarLayout appBar;
    public CardView coverCard;
    public CardView headerCard;
    public LinearLayout downloadAllLayout;
    public ImageView coverImage;
    public ImageView descriptionView;
    public LinearLayout privateBadge;
    public LinearLayout foreignLayout;
    public LinearLayout addLayout;
    public LinearLayout likeLayout;
    public ImageView shareButton;
    public TextView titleView;
    public TextView subtitleView;
    public TextView updatedDaysView;
    public ImageView downloadButton;
    public TextView tracksCountView;
    public TextView sortLabel;
    public LinearLayout trackCountLayout;
    public TextView viewsCountView;
    public LinearLayout loadingLayout;
    public LinearLayout loadingContainer;
    public ShimmerFrameLayout loadingShimmer;
    /**
     * Set to true before the header request, and cleared when an immediate parsed result is bound;
     * setLoading reads it right after.
     */
    public boolean loadPending;
    /**
     * Makes the background fade run at most once per fragment instance, even when bindCollection
     * runs again.
     */
    public boolean backgroundFaded;
    public TrackDeleter adsHelper;

    public CollectionDetailFragment() {
        this.tracks = new ArrayList();
        this.selectedTracks = new ArrayList();
        this.requestParams = new HashMap();
        this.pageIndex = 0;
        new ArrayList();
    }

    /**
     * The value returned here is what onViewCreated puts into subtitleView; this class returns
     * null.
     */
    public String getSubtitle() { return null; }

    /**
     * Public, non-final hooks reached from onClick; in this class they do nothing.
     */
    public void onBackClicked() {}

    public void onDownloadAllClicked() {}

    public void onMoreClicked() {}

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; any id not listed returns with no action.
        switch (v.getId()) {
            case R.id.more_layout:
            case 2131362214:
                onMoreClicked();
                return;
            case 2131362413:
                onBackClicked();
                return;
            case 2131362498:
                // Play toggle. When this collection is the one now playing, the active player is
                // paused or resumed and the play icon swapped. Otherwise, playback of the whole
                // list starts from index 0.
                PreferenceStore controller = this.actionsController;
                TrackListLoader trackLoader = this.trackLoader;
                ArrayList tracks = trackLoader.tracks;
                String sortKey = this.sortKey;
                boolean hasMore = trackLoader.isEnd;
                PlaybackQueueManager queueManager = (PlaybackQueueManager) controller.queueManager;
                int collectionId = controller.collectionId;
                String currentType = NowPlayingSource.getInstance().listType;
                // This collection is the one now playing only if the playing list type is
                // getUserCollectionTracks and the queue manager reports this collection id as
                // pinned.
                if (currentType != null && currentType.equals("getUserCollectionTracks")
                        && queueManager.isPinnedIndex(collectionId)) {
                    Player activePlayer = queueManager.getActivePlayer();
                    if (activePlayer != null) {
                        ExoPlayer playbackItem = (ExoPlayer) activePlayer;
                        if (playbackItem.isPlaying()) {
                            ((ImageView) controller.playIcon).setImageDrawable(((androidx.fragment.app.FragmentActivity) controller.activity).getResources().getDrawable(2131231040));
                            playbackItem.setPlayWhenReady(false);
                        } else {
                            ((ImageView) controller.playIcon).setImageDrawable(((androidx.fragment.app.FragmentActivity) controller.activity).getResources().getDrawable(2131231039));
                            playbackItem.setPlayWhenReady(true);
                        }
                    } else {
                        // With no active player the tap does nothing, and the icon is left alone.
                        return;
                    }
                } else if (AppUtils.isValidIndexInList(0, tracks)) {
                    ((ImageView) controller.playIcon).setImageDrawable(((androidx.fragment.app.FragmentActivity) controller.activity).getResources().getDrawable(2131231039));
                    com.bumptech.glide.d.P0((androidx.fragment.app.FragmentActivity) controller.activity, tracks, 0, controller.collectionId, sortKey, "getUserCollectionTracks", hasMore, true);
                }
                return;
            case R.id.download_all_layout:
            case 2131362796:
                onDownloadAllClicked();
                return;
        }
    }

    @Override
    public void onTrackDownloaded(Track track) {}

    @Override
    public final void onDeleteDownload(int position, Track track) {
        // Looks up the track's stored download paths by id and passes them, with the title, to
        // adsHelper. adsHelper is set at the end of onViewCreated.
        adsHelper.deleteTracks(track, StorageUtils.getStoredDownloadPaths(track.getId()), track.getTitle());
    }

    @Override
    public final void onTrackSelected(Track track) {
        // Each selection change rebuilds the footer and resyncs the checkboxes through
        // handlePendingAction.
        this.selectedTracks.add(track);
        handlePendingAction();
    }

    @Override
    public final void onTrackDeselected(Track track) {
        this.selectedTracks.remove(track);
        handlePendingAction();
    }

    @Override
    public void onTrackPlayed(int i, Track track) {}

    @Override
    public final void onTracksChanged(ArrayList arrayList) {}

    /** A row's tap plays the list from its position. */
    @Override
    public void onPlayTracks(int position, ArrayList<Track> tracks) {
        playTracks(position, tracks);
    }

    @Override
    public final void playTracks(int i, ArrayList arrayList) {
        // Sets the play icon, then starts playback of arrayList from index i with the collection
        // id, the current sort key and the loader's isEnd flag.
        PreferenceStore controller = this.actionsController;
        String str = this.sortKey;
        boolean hasMore = this.trackLoader.isEnd;
        ((ImageView) controller.playIcon).setImageDrawable(((androidx.fragment.app.FragmentActivity) controller.activity).getResources().getDrawable(2131231039));
        com.bumptech.glide.d.P0((androidx.fragment.app.FragmentActivity) controller.activity, arrayList, i, controller.collectionId, str, "getUserCollectionTracks", hasMore, false);
    }

    @Override
    public final void onAddTrack(Track track) {
        // addTracks takes a list, so the single track is wrapped in a new one.
        ArrayList newPlaylists = new ArrayList();
        newPlaylists.add(track);
        this.addToPlaylistHelper.addTracks(newPlaylists, true);
    }

    @Override
    public final void onActionClicked(Action action) {
        AppUtils.openAction(this.activity, action, "USER_COLLECTION_ADS_TRACK_LIST", null);
    }

    public final void handlePendingAction() {
        // dialogType must not be null, since a switch on a null String throws
        // NullPointerException.
        String str = this.tracksAdapter.dialogType;
        // downloadType binds the download footer with a new CollectionsCallback; addToPlaylist
        // binds the add-to-playlist footer; any other value skips the footer.
        switch (str) {
            case "downloadType":
                CollectionsCallback listener = new CollectionsCallback(this);
                AppUtils.bindDownloadFooter(this.activity, this.rootView, this.selectedTracks, listener, this.trackActionHandler);
                break;
            case "addToPlaylist":
                AppUtils.bindAddToPlaylistFooter(this.activity, this.rootView, this.selectedTracks, this.trackActionHandler);
                break;
        }
        // Runs for every dialogType, matching the loader's tracks against selectedTracks in the
        // adapter.
        AppUtils.updateCheckboxes(this.trackLoader.tracks, this.selectedTracks, this.tracksAdapter);
    }

    /**
     * Download-all is hidden for an empty list. The count row's visibility is decided by
     * setVisibilityByZero from the size.
     */
    public final void updateEmptyState() {
        if (this.tracks.isEmpty()) {
            this.downloadAllLayout.setVisibility(View.GONE);
        } else {
            this.downloadAllLayout.setVisibility(View.VISIBLE);
        }
        AppUtils.setVisibilityByZero(this.tracks.size(), this.trackCountLayout);
    }

    @Override
    public void onAdsLoaded() {}

    /**
     * Fills the header from a collection; a null collection changes nothing. Ownership, via
     * isSocialTokenMatch on the owner's token, decides three things: whether rows show options,
     * which sort key is used, and whether the private badge can show.
     */
    public void bindCollection(UserCollection collection) {
        if (collection != null) {
            this.collection = collection;
            this.tracksAdapter.showOptions = AppUtils.isSocialTokenMatch(collection.getSocialProfile().getToken());
            if (AppUtils.isSocialTokenMatch(this.collection.getSocialProfile().getToken())) {
                this.sortKey = "my_sort";
            } else {
                this.sortKey = "owner_sort";
            }
            this.sortLabel.setText(AppUtils.getSortTitle(this.sortKey));
            showTracksCount(collection);
            if (AppUtils.isNotBlank(collection.getUpdatedDaysText())) {
                this.updatedDaysView.setVisibility(View.VISIBLE);
                this.updatedDaysView.setText(collection.getUpdatedDaysText());
            } else {
                this.updatedDaysView.setVisibility(View.INVISIBLE);
            }
            TextView textView = this.viewsCountView;
            StringBuilder sb = new StringBuilder();
            sb.append(collection.getAudienceViewsCount());
            sb.append(" ");
            sb.append(AppUtils.getLocalizedString(2131887027));
            textView.setText(sb.toString());
            GlideImageLoader.loadImage(this.activity, collection.getImageLarge(), this.coverImage, null);
            AppUtils.setDanaTypeface(this.titleView, collection.getTitle());
            AppUtils.setMarqueeText(this.titleView, collection.getTitle());
            SocialProfile socialProfile = collection.getSocialProfile();
            new SocialProfileViewHolder(this.activity, this.rootView,
                    socialProfile, true,
                    new ActionCallback(3, this, socialProfile)).bind(20.0f);
            ReelData reelData = collection.getReelData();
            ReelCardController controller = new ReelCardController(this.activity, this.rootView, reelData);
            controller.bind();
            ReelData reelData2 = (ReelData) controller.reelData;
            if (reelData2 != null) {
                GlideImageLoader.loadImage((androidx.fragment.app.FragmentActivity) controller.activity, reelData2.getGif(), (ImageView) controller.thumbnail, null);
            }
            CardView cardView = (CardView) controller.card;
            cardView.setOnClickListener(new ReelThumbnailClickListener(controller));
            // The badge is visible only for a private collection viewed by someone other than its
            // owner.
            if (AppUtils.isSocialTokenMatch(this.collection.getSocialProfile().getToken()) || !collection.isPrivate()) {
                this.privateBadge.setVisibility(View.GONE);
            } else {
                this.privateBadge.setVisibility(View.VISIBLE);
            }
            // The flag is set even when the image is missing or the color is blank, so a later
            // call never retries the fade.
            if (!this.backgroundFaded) {
                this.backgroundFaded = true;
                View backgroundView = this.backgroundImage;
                String backgroundColor = this.collection.getBackgroundColor();
                if (backgroundView != null && AppUtils.isNotBlank(backgroundColor)) {
                    // Fades the image to transparent over 250 ms, then runs FadeOutAction with the
                    // view and the color.
                    backgroundView.animate()
                            .alpha(0.0f)
                            .setDuration(250L)
                            .withEndAction(new FadeOutAction(1, backgroundView, backgroundColor))
                            .start();
                }
            }
            String str = collection.getTitle();
            ViewEffects.bindToolbar(this.activity, this.rootView, str, 0, 100, null);
        }
    }

    public final void showTracksCount(UserCollection userCollection) {
        TextView countView = this.tracksCountView;
        StringBuilder sb = new StringBuilder();
        // DecimalFormat groups digits in threes with the default locale's separator; for example,
        // 1234567 becomes 1,234,567 where commas are used. Two spaces and a localized word follow.
        sb.append(new DecimalFormat("###,###,###,###").format(userCollection.getTracksCount()));
        sb.append("  ");
        sb.append(AppUtils.getLocalizedString(2131886927));
        countView.setText(sb.toString());
    }

    public void setupTracksList() {
        // Must run after trackLoader is set, because it adopts the loader's list as tracks.
        this.tracks = this.trackLoader.tracks;
        PlaylistAdapter adapter = new PlaylistAdapter(this.childManager, this.tracks, this.activity, this);
        this.tracksAdapter = adapter;
        J_2.r(this.tracksList, 1);
        this.tracksList.setAdapter(adapter);
        // The adapter gets this fragment as its listener, so row events reach the
        // SocialActionListener methods here.
        this.tracksList.addOnScrollListener(new PagingScrollListener(this, 18));
    }

    /**
     * Builds the tracks call for offset i; missing arguments give collection id 0. The call
     * carries the current sortKey.
     */
    public final Call buildTracksRequest(int i) {
        this.requestParams.clear();
        this.requestParams.put("offset", String.valueOf(i));
        HashMap map = this.requestParams;
        BaseBundle arguments = getArguments();
        int id = arguments != null ? arguments.getInt("userCollectionId") : 0;
        map.put("user_collection_id", String.valueOf(id));
        this.requestParams.put("sort", "my_sort");
        WelretroApiService api = ApiClient.getApiService();
        BaseBundle arguments2 = getArguments();
        return api.getUserCollectionTracks(arguments2 != null ? arguments2.getInt("userCollectionId") : 0, i, 0L, this.sortKey, 0);
    }

    public final void showTrackMenu() {
        BaseActivity activity = this.activity;
        TrackAdapter adapter = this.tracksAdapter;
        AppUtils.resetTrackSelection(activity, adapter, this.rootView, this.trackLoader.tracks, this.selectedTracks, adapter.dialogType);
    }

    /**
     * Does nothing until loadingShimmer has been found. While loading, the content becomes
     * INVISIBLE, keeping its space, and the shimmer shows in loadingContainer; otherwise the
     * reverse.
     */
    public final void setLoading(boolean isLoading) {
        ShimmerFrameLayout shimmerFrameLayout = this.loadingShimmer;
        if (shimmerFrameLayout != null) {
            if (isLoading) {
                this.loadingLayout.setVisibility(View.INVISIBLE);
                AppUtils.showShimmer(this.loadingContainer, shimmerFrameLayout);
                return;
            }
            this.loadingLayout.setVisibility(View.VISIBLE);
            AppUtils.hideShimmer(this.loadingContainer, this.loadingShimmer);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        this.rootView = inflater.inflate(2131558662, container, false);
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        this.activity = (BaseActivity) getActivity();
        this.childManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
        // Shared play-button state: queue manager, activity, root view and collection id. playIcon
        // is filled in once the views are found.
        PreferenceStore playController = new PreferenceStore(0);
        playController.queueManager = PlaybackQueueManager.getInstance();
        playController.activity = this.activity;
        playController.rootView = view;
        BaseBundle arguments = getArguments();
        playController.collectionId = arguments != null ? arguments.getInt("userCollectionId") : 0;
        this.actionsController = playController;
        this.addToPlaylistHelper = new DownloadManager(this.activity, this, new CollectionDetailListener(this));
        this.loadingLayout = (LinearLayout) this.rootView.findViewById(R.id.loading_layout);
        this.loadingContainer = (LinearLayout) this.rootView.findViewById(R.id.loading_container);
        this.loadingShimmer = (ShimmerFrameLayout) this.rootView.findViewById(R.id.shimmer_animation);
        this.subtitleView = (TextView) this.rootView.findViewById(R.id.subtitle_view);
        this.shareButton = (ImageView) this.rootView.findViewById(R.id.share_button);
        TextView headerTitle = (TextView) this.rootView.findViewById(R.id.header_title);
        this.moreLayout = (FrameLayout) this.rootView.findViewById(R.id.more_layout);
        this.tracksCountView = (TextView) this.rootView.findViewById(R.id.tracks_count_view);
        this.headerCard = (CardView) this.rootView.findViewById(R.id.header_card);
        this.coverCard = (CardView) this.rootView.findViewById(R.id.cover_card);
        this.downloadAllLayout = (LinearLayout) this.rootView.findViewById(R.id.download_all_layout);
        this.sortLabel = (TextView) this.rootView.findViewById(R.id.sort_label);
        this.tracksList = (RecyclerView) this.rootView.findViewById(R.id.tracks_list);
        this.tracksShimmer = (ShimmerFrameLayout) this.rootView.findViewById(R.id.tracks_shimmer);
        this.coverImage = (ImageView) this.rootView.findViewById(R.id.cover_image);
        this.updatedDaysView = (TextView) this.rootView.findViewById(R.id.updated_days_view);
        this.titleView = (TextView) this.rootView.findViewById(R.id.title_view);
        this.appBar = (AppBarLayout) this.rootView.findViewById(R.id.app_bar);
        this.downloadButton = (ImageView) this.rootView.findViewById(R.id.play_collection_tracks);
        this.trackCountLayout = (LinearLayout) this.rootView.findViewById(R.id.track_count_layout);
        CardView foreignCard = (CardView) this.rootView.findViewById(R.id.foreign_card);
        TextView defaultView = (TextView) this.rootView.findViewById(R.id.default_view);
        this.viewsCountView = (TextView) this.rootView.findViewById(R.id.views_count_view);
        this.descriptionView = (ImageView) this.rootView.findViewById(R.id.description_view);
        this.addLayout = (LinearLayout) this.rootView.findViewById(R.id.add_layout);
        this.trackCountLayout = (LinearLayout) this.rootView.findViewById(R.id.track_count_layout);
        this.likeLayout = (LinearLayout) this.rootView.findViewById(R.id.like_layout);
        CardView addListCard = (CardView) this.rootView.findViewById(R.id.add_list_card);
        this.privateBadge = (LinearLayout) this.rootView.findViewById(R.id.private_badge);
        this.backgroundImage = (ImageView) this.rootView.findViewById(R.id.background_image);
        this.foreignLayout = (LinearLayout) this.rootView.findViewById(R.id.foreign_layout);
        this.addLayout.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.downloadButton.setOnClickListener(this);
        this.downloadAllLayout.setOnClickListener(this);
        this.moreLayout.setOnClickListener(this);
        SharedPreferences userPrefs = MyApplication.appContext.getSharedPreferences("USER", 0);
        MyApplication.appContext.getSharedPreferences("DIALOG_DATE", 0);
        MyApplication.appContext.getSharedPreferences("QUALITY", 0);
        MyApplication.appContext.getSharedPreferences("INITIALTOKEN", 0);
        // With IS_FOREIGN set, the foreign and add layouts are hidden; 8 and 0 are View.GONE and
        // View.VISIBLE.
        if (userPrefs.getBoolean("IS_FOREIGN", false)) {
            this.foreignLayout.setVisibility(8);
            this.addLayout.setVisibility(8);
        } else {
            this.foreignLayout.setVisibility(0);
            this.addLayout.setVisibility(0);
        }
        PreferenceStore controller = this.actionsController;
        controller.playIcon = (ImageView) ((View) controller.rootView).findViewById(R.id.play_collection_tracks);
        RecyclerView shimmerList = (RecyclerView) view.findViewById(R.id.shimmer_list);
        ShimmerAdapter shimmerAdapter = new ShimmerAdapter(1);
        shimmerAdapter.layoutType = "shimmerDefaultTracksType";
        shimmerList.setLayoutManager(new LinearLayoutManager(shimmerList.getContext(), 1, false));
        shimmerList.setAdapter(shimmerAdapter);
        ViewEffects.bindToolbar(this.activity, this.rootView, "", 0, 100, null);
        io.sentry.config.UiHelpers.sizeSquare(this.coverCard, 3.0f);
        io.sentry.config.UiHelpers.sizeSquare(this.headerCard, 3.0f);
        // The loader is bound before setupTracksList, which reads the loader's list.
        TrackListLoader loader = new TrackListLoader();
        loader.bind(this.rootView, this.activity,
                new CollectionDetailListener(this), this.tracksShimmer, null);
        this.trackLoader = loader;
        this.setupTracksList();
        this.sortLabel.setText(AppUtils.getSortTitle(this.sortKey));
        // Both clears act on the same list, since setupTracksList shares it.
        this.tracks.clear();
        this.trackLoader.tracks.clear();
        // The first track page starts at offset 0 and is handed to the loader to schedule.
        Call request = this.buildTracksRequest(0);
        this.trackLoader.scheduleLoad(request, true, false);
        this.trackActionHandler = new CollectionsCallback(this);
        this.subtitleView.setText(this.getSubtitle());
        this.loadPending = true;
        Call<ApiResponse<UserCollectionResponse>> call = ApiClient.getApiService().getUserCollectionData(getArguments() != null ? getArguments().getInt("userCollectionId") : 0);
        String raw = J_2.p(call);
        if (raw != null) {
            Object cached = J_2.k(UserCollectionResponse.class, raw);
            if (cached != null) {
                this.loadPending = false;
                this.bindCollection(((UserCollectionResponse) cached).getUserCollection());
            }
        }
        // Shows the shimmer unless an immediate header result was already bound.
        this.setLoading(this.loadPending);
        // The header call is enqueued even after an immediate result.
        AppUtils.enqueueIfOnline(call, new ResponseCallback(this, 13), this.activity);
        // onDeleteDownload relies on this being set.
        this.adsHelper = new TrackDeleter(this.activity, this, new CollectionsCallback(this));
    }

    @Override
    public void onResume() {
        // Redraws the rows and refreshes the play controller each time the screen resumes.
        this.tracksAdapter.notifyDataSetChanged();
        this.actionsController.refresh();
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Same refresh when a hidden fragment is shown again, which fires no onResume.
        if (!hidden) {
            this.tracksAdapter.notifyDataSetChanged();
            this.actionsController.refresh();
        }
        super.onHiddenChanged(hidden);
    }

    // SocialActionListener: the track rows' reports, answered by this screen's own methods.
    @Override
    public void onArtistsClick(java.util.ArrayList<net.welretro.android.struct.Artist> artists) {
        onTracksChanged((java.util.ArrayList) artists);
    }

    @Override
    public void onDownloadClick(net.welretro.android.struct.Track track) {
        // A download tap is answered by onAddTrack, which passes the track to addToPlaylistHelper.
        onAddTrack(track);
    }

    @Override
    public void onActionClick(net.welretro.android.struct.Action action) {
        onActionClicked(action);
    }
}
