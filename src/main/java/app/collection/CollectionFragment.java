/*
 * Shows one collection's detail screen: a header with cover, follow, play and share controls above
 * a paged list of tracks. onViewCreated reads the Collection from the fragment arguments, copies
 * its fields, binds the views, shows any stored details response at once, then requests fresh
 * details and the first page of tracks. applyCollectionResponse takes a details response, sets the
 * follow state from FavoritesCache, records the collection in the recently seen table, and fills
 * in the counts and the reel card. Track rows report selection, play, more and download events
 * through the SocialActionListener methods, which feed selectedTracks and the selection footer.
 * Several fields alias one view or object and are assigned together in onViewCreated.
 */
package app.collection;

import app.callbacks.CollectionFollowCallback;
import app.callbacks.AppUtils;

import app.ui.FavoritesCache;
import app.ui.ReelThumbnailClickListener;
import app.ui.TrackDeleter;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.Collection;
import net.welretro.android.struct.CollectionResponse;
import net.welretro.android.struct.ReelData;
import net.welretro.android.struct.TextStyle;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

import app.adapter.ShimmerAdapter;
import app.animation.ViewEffects;
import app.data.util.AppDataUtils;
import app.database.CleanupStatement2;
import app.database.CollectionDao;
import app.database.EntityInsertAdapter;
import app.database.ReelCardController;
import app.dialog2.BaseDialog;
import app.dialog2.ChoiceDialog;
import app.dialog2.MessageDialog;
import app.dialog2.TrainingDialog;
import app.entities.RecentCollectionRow;
import app.files.StorageUtils;
import app.ui.GlideImageLoader;
import app.listeners.SocialActionListener;
import app.playback.PlaybackQueueManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;
import app.dialogs.UserPreferences;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.screens.CollectionsViewModelHolder;
import app.screens.PaginationScrollListener;
import app.screens.ResponseCallback;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.tracklist.TrackAdapter;
import app.tracklist.TrackListAdapter;
import app.ui.content.TrackListLoader;
import app.ui2.CurrentPlaylist;
import app.ui2.DownloadManager;
import app.ui2.FragmentNav;

/**
 * Is both the track rows' SocialActionListener and the click listener for the follow, play, share
 * and share-container views, so one onClick switch on view id serves all header buttons.
 */
public class CollectionFragment extends Fragment implements SocialActionListener, View.OnClickListener {
    /**
     * Tracks the user has checked in the list: onTrackAdded appends, onTrackRemoved removes, and
     * the footers and checkbox refresh all read this same list. It is a plain ArrayList, so adding
     * an equal track twice keeps two entries and one removal drops only the first.
     */
    public final ArrayList selectedTracks = new ArrayList<>();
    public Collection collection;
    public String title;
    public String imageLargeUrl;
    public CollapsingToolbarLayout collapsingToolbar;
    public FrameLayout headerGradient;
    public FrameLayout bottomGradient;
    public FrameLayout coverContainer;

    public DownloadManager downloadManager;
    public TextView updatedText, tracksCountText, headerText, viewsText,headerBg;
    public RecyclerView tracksRecycler;
    public FrameLayout shareContainer;
    public CollectionDao shareHelper;
    public LinearLayout followButton;
    public ImageView coverImage;
    public TextView titleView;
    public LinearLayout updatedContainer;
    /**
     * Filled by copyCollectionFields from the Collection; with no "collection" argument it and the
     * counts below stay 0.
     */
    public int collectionId;
    public int tracksCount;
    public int updatedDays;
    public int updatedTracks;
    /**
     * The shown follow state; onClick reads it to choose between sending a follow request and
     * asking to unfollow.
     */
    public boolean isFollowed;
    public LinearLayout shareButton;
    public FragmentManager activityFragmentManager;
    /**
     * Passed as the sort value of every tracks request made by fetchTracksCall, copied to the
     * loader's sortOrder, and used for the header's sort title.
     */
    public String sourceName = "welretro";
    /**
     * Created near the end of onViewCreated, so it is null until then.
     */
    public PageActionListener callback;
    /**
     * Set to "getCollectionTracks" whenever playback starts from this screen; the play button
     * compares it with CurrentPlaylist's requestName to tell whether this screen's list is what is
     * playing.
     */
    public String requestName;
    public ImageView playIcon;
    public PlaybackQueueManager playbackManager;
    public TextView followText;
    public ImageView followIcon;
    public AVLoadingIndicatorView loadingIndicator;
    public ShimmerFrameLayout headerShimmer;
    public SearchCallbacks actionCallback;
    public AppBarLayout appBar;
    public FragmentActivity activity;
    public FragmentManager childFragmentManager;
    /**
     * Copied from the collection; when true and the user check reports no premium, the play button
     * shows a choice dialog before playing.
     */
    public boolean isPremium;
    public View rootView;
    public UserPreferences premiumChecker;
    public int selectedIndex = 0;
    public String sourceTag = "welretro";
    public TrackListLoader trackListLoader;
    public TrackListAdapter tracksAdapter;
    /**
     * True only while no cached response has been applied. It is set
     * true before the cache check and cleared once a cached CollectionResponse is shown.
     */
    public boolean noCachedResponse = false;
    public String currentUrl = "";
    /**
     * When true the header shimmer is never shown, the follow and share-container views get no
     * click listener, and the updates row and the counts are left unfilled.
     */
    public boolean isFromAction = false;
    public ShimmerFrameLayout tracksShimmer;
    public TrackDeleter trackDeleter;
    /** The follow state as the follow/unfollow callbacks read and write it; kept equal to isFollowed. */
    public boolean isFollowing;
    /** The follow button's progress indicator (the same view as loadingIndicator). */
    public AVLoadingIndicatorView followProgress;
    /** The follow button (the same view as followButton). */
    public LinearLayout followLayout;
    /** The cache key of this collection's details response (the same as currentUrl). */
    public String cacheName = "";
    /** The cache key the details callback compares and rewrites (the same as currentUrl). */
    public String cachedJson = "";
    /** Position of the last fully visible track, written by the scroll listener. */
    public int loadCount;
    /** The tracks list (the same view as tracksRecycler). */
    public RecyclerView trackList;
    /** The tracks loader (the same object as trackListLoader). */
    public TrackListLoader trackLoader;

    /** Shows or hides the follow progress and records the follow state the caller passes. */
    public final void setFollowLoading(boolean loading, AVLoadingIndicatorView progress, boolean following) {
        // Both follow flags are written before the progress view is toggled, so a callback that
        // later reads either one sees the new state.
        isFollowing = following;
        isFollowed = following;
        // progress must be non-null; finishing the load (loading false) also re-enables
        // followButton.
        showLoadingState(progress, loading);
    }

    /** Records the follow state and shows it on the follow button. */
    public final void updateFollowButton(View layout, boolean following) {
        isFollowing = following;
        isFollowed = following;
        // Delegates to the one-argument overload, which swaps the follow icon, text and color.
        updateFollowButton(following);
    }

    /**
     * Same request as fetchTracksCall, exposed under this name for the callers that page the list.
     */
    public final Call fetchTracks(String offset) {
        return fetchTracksCall(offset);
    }

    /** Reloads the tracks from offset in the given sort order (the older premium collection dialog's demo play). */
    public final void loadTracks(int offset, String sort) {
        // Builds the tracks request like fetchTracksCall but with the caller's sort in place of
        // sourceName and the offset turned into a string; the two flags match the first load in
        // onViewCreated.
        trackListLoader.scheduleLoad(ApiClient.getApiService().getCollectionTracks(String.valueOf(offset), 0L, String.valueOf(collectionId), sort, 0), true, false);
    }

    public final void toggleShimmer(boolean loading) {
        // Does nothing when isFromAction is true, because setHeaderLoading returns early then.
        setHeaderLoading(loading);
    }

    public static void applyCollectionData(CollectionFragment fragment, CollectionResponse response) {
        // Static entry point so holder and callback objects can apply a details response to this
        // fragment.
        applyCollectionResponse(fragment, response);
    }

    public static void showPlaylistDialog(CollectionFragment fragment) {
        // Only rebuilds the selection footer; it opens no dialog by itself.
        refreshSelectionFooter(fragment);
    }


    public static void refreshSelectionFooter(CollectionFragment fragment) {
        FragmentActivity fragmentActivity = fragment.activity;
        TrackAdapter adapter = fragment.tracksAdapter;
        // Resets the selection against the loader's current tracks and the adapter's dialogType,
        // so it needs the adapter and loader from onViewCreated to exist.
        AppUtils.resetTrackSelection(fragmentActivity, adapter, fragment.rootView, fragment.trackListLoader.tracks, fragment.selectedTracks, adapter.dialogType);
    }

    public final void handleTrackAction() {
        // dialogType must be non-null, since a string switch on null throws NullPointerException;
        // values other than these two only refresh the checkboxes below.
        switch (tracksAdapter.dialogType) {
            case "addToPlaylist":
                AppUtils.bindAddToPlaylistFooter(activity, rootView, selectedTracks, actionCallback);
                break;
            case "downloadType":
                // The download footer gets a fresh SearchCallbacks for this fragment besides the
                // shared actionCallback.
                AppUtils.bindDownloadFooter(activity, rootView, selectedTracks, new SearchCallbacks(this), actionCallback);
                break;
        }
        // Runs after either footer so the row checkboxes match selectedTracks.
        AppUtils.updateCheckboxes(trackListLoader.tracks, selectedTracks, tracksAdapter);
    }

    @Override
    public void onTrackMoved(int i, Track track) {

    }

    @Override
    public void onPlayTracks(int i, ArrayList arrayList) {
        // Row taps start playback with the third flag false; the header play button passes true.
        this.playTracks(arrayList, i, false);
    }

    public final void playTracks(ArrayList arrayList, int i, boolean z) {
        // An index outside the list, or an empty list, leaves the icon and player untouched.
        if (AppUtils.isValidIndexInList(i, arrayList)) {
            // Recorded before playback starts so a later header play tap can recognise this list
            // as the current one.
            this.requestName = "getCollectionTracks";

            // The icon changes to pause right away, before the playback call returns.
            playIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.pause_play_pause_icon));
            // Passes the list, start index, collection id, sourceName, requestName, the loader's
            // isEnd flag and the caller's flag on in one call.
            com.bumptech.glide.d.P0(activity, arrayList, i, collectionId, sourceName, requestName, trackListLoader.isEnd, z);
        }
    }

    @Override
    public void onTrackAdded(Track track) {
        // Each selection change rebuilds the footer and the checkboxes through handleTrackAction.
        this.selectedTracks.add(track);
        handleTrackAction();
    }

    @Override
    public void onTracksChanged(ArrayList arrayList) {


    }

    @Override
    public void onTrackRemoved(Track of) {
        // ArrayList.remove uses equals, so the track must compare equal to the one that was added.
        this.selectedTracks.remove(of);
        handleTrackAction();
    }

    @Override
    public void onTrackMore(int i, Track track) {
        // Looks up the stored download files for this track id so the delete dialog can offer
        // them.
        List<String> storedDownloadPaths = StorageUtils.getStoredDownloadPaths(track.getId());

        trackDeleter.show(track, storedDownloadPaths, track.getTitle());

    }

    @Override
    public void onAddToQueue(Track of) {
        // downloadManager.addTracks takes a list, so the single track is wrapped in one.
        ArrayList arrayList = new ArrayList();
        // downloadManager.addTracks takes a list, so one element goes in; the true flag is passed
        // as given.
        arrayList.add(of);
        downloadManager.addTracks(arrayList, true);
    }

    public final Call fetchTracksCall(String str) {
        // The offset travels as a string next to the collection id and sourceName as sort; the 0L
        // and 0 arguments are fixed.
        return ApiClient.getApiService()
                .getCollectionTracks(str, 0L, String.valueOf(collectionId), sourceName, 0);
    }

    public final void setHeaderLoading(boolean loading) {
        // Screens opened from an action have no header shimmer to toggle.
        if (isFromAction) {
            return;
        }
        if (loading) {
            AppUtils.showShimmer(rootView, headerShimmer);
        } else {
            AppUtils.hideShimmer(rootView, headerShimmer);
        }
    }

    public final String trackCountSuffix() {
        // With updatedTracks 5 this yields " (5 " + the localized tracks word + ")", which
        // onViewCreated appends to the updates line and also highlights.
        return " (" + updatedTracks + " " + AppUtils.getLocalizedString(R.string.tracks) + ")";
    }

    public final void updateFollowButton(boolean z) {
       // Any exception is dropped; for example, getResources() throws when the fragment is
       // detached, and the button then keeps its old look.
       try {
           if (z) {
               followIcon.setImageResource(R.drawable.ic_following);
               followText.setText(AppUtils.getLocalizedString(R.string.collection_following));

               // Following is shown with the primary color and not following with gray, matching
               // the two icons.
               followText.setTextColor(getResources().getColor(R.color.mel_primary_220));
           } else {
               followIcon.setImageResource(R.drawable.ic_follow);
               followText.setText(
                       AppUtils.getLocalizedString(R.string.collection_follow));
               followText.setTextColor(getResources().getColor(R.color.gray_200));
           }
       }catch (Exception e){

       }
    }

    /**
     * Loading hides the follow text and icon and shows the progress view; finishing swaps them
     * back.
     */
    public final void showLoadingState(AVLoadingIndicatorView progressBar, boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            followText.setVisibility(View.GONE);
            followIcon.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            followText.setVisibility(View.VISIBLE);
            followIcon.setVisibility(View.VISIBLE);
            // Undoes the setEnabled(false) that onClick applies before sending a follow request,
            // so a second tap cannot send another while one is pending.
            followButton.setEnabled(true);
        }
    }

    /**
     * The icon is changed only when this collection is the pinned one. With no active player it
     * shows play. The active player must implement ExoPlayer for the cast to succeed.
     */
    public final void updatePlayIcon() {
        // Another collection's playback leaves this icon as it is.
        if (playbackManager.isPinnedIndex(collectionId)) {
            Player currentTrack = playbackManager.getActivePlayer();
            if (currentTrack == null || !((ExoPlayer) currentTrack).isPlaying()) {
                playIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_play__));
            } else {
                playIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.pause_play_pause_icon));
            }
        }
    }

    @Override
    public void onActionSelected(Action action) {
        // Opens the chosen action with the fixed "COLLECTION_ADS_TRACK_LIST" source and a null
        // extra argument.
        AppUtils.openAction(this.activity, action, "COLLECTION_ADS_TRACK_LIST", null);
    }

    @Override
    public void onRetry() {

    }


    @Override
    public void onTrackClicked(Track of) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.follow:
                // Not followed yet: the button is disabled and the progress shown until the follow
                // callback ends the load.
                if (!isFollowed) {
                    followButton.setEnabled(false);
                    showLoadingState(loadingIndicator, true);
                    // The callback gets the collection, the activity, a PageActionListener for
                    // this fragment and the constant 3.
                    CollectionFollowCallback collectionFollowCallback = new CollectionFollowCallback(
                            collection,
                            activity,
                            new PageActionListener(this), 3
                    );
                    Call collectionFollowCall = ApiClient.getApiService()
                            .followCollection(String.valueOf(collection.getId()));
                    // The request is sent only when the device is online.
                    AppUtils.enqueueIfOnline(collectionFollowCall, collectionFollowCallback, activity);
                } else {
                    // Already followed: a confirmation message is shown first, and SearchCallbacks
                    // receives the user's answer.
                    String confirmationMessage = AppUtils.getLocalizedString(R.string.msg_unfollow_playlist);

                    SearchCallbacks callback = new SearchCallbacks(this);
                    new MessageDialog(activity, confirmationMessage, callback).show();
                }
                break;
            case R.id.play:
                String currentRequest = requestName;
                String currentTracksType = CurrentPlaylist.getInstance().requestName;

                // requestName is null until this screen has started playback, and equals(null) is
                // false, so the first tap always takes the start-from-top branch below.
                boolean isSameScreen = currentTracksType != null &&
                        currentTracksType.equals(currentRequest);

                // Both checks must hold: CurrentPlaylist's requestName equals this one and the
                // player's pinned index is this collection id.
                boolean isCurrentPlaying = isSameScreen && playbackManager.isPinnedIndex(collectionId);

                if (isCurrentPlaying) {
                    Player currentTrack = playbackManager.getActivePlayer();
                    // With no active player nothing happens, even though this collection is
                    // pinned.
                    if (currentTrack != null) {
                        // Toggles the running player: playing becomes paused with the play icon,
                        // paused resumes with the pause icon.
                        if (((ExoPlayer) currentTrack).isPlaying()) {
                            playIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_play__));
                            ((ExoPlayer) currentTrack).setPlayWhenReady(false);
                        } else {
                            playIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.pause_play_pause_icon));
                            ((ExoPlayer) currentTrack).setPlayWhenReady(true);
                        }
                    }
                } else {
                    // Nothing plays until the loader holds at least one track.
                    if (AppUtils.isValidIndexInList(0, trackListLoader.tracks)) {
                        // A premium collection for a user whose check fails shows a choice dialog,
                        // and only its listener starts playback from the first track.
                        if (isPremium && !premiumChecker.isPremium()) {
                            ChoiceDialog dialog = new ChoiceDialog(activity, 0);
                            // The loader's list is read at click time, so the dialog's listener
                            // plays the same list object the loader keeps filling.
                            ArrayList tracks = trackListLoader.tracks;
                            dialog.activity = activity;
                            dialog.listener = () -> {
                                playTracks(tracks, 0, true);
                            };
                            dialog.show();
                        } else {
                            playTracks(trackListLoader.tracks, 0, true);
                        }
                    }
                }
                break;

            case R.id.share:
                // This id opens the sort dialog with updatedTracks and a SearchCallbacks, not the
                // share flow.
                io.sentry.config.UiHelpers.showPlaylistSortDialog(activity, "welretro", updatedTracks, new SearchCallbacks(this));
                break;
            case R.id.share_container:
                // The share helper is filled with the id, the "collection" kind and a handler
                // before share() runs, so every share uses the current collection id.
                shareHelper.itemId = String.valueOf(collectionId);
                shareHelper.extra = "collection";
                shareHelper.handler = new PageActionListener(this);
                shareHelper.share();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Not attached to the container; the view is kept in rootView, which every later
        // findViewById and helper call uses.
        this.rootView = layoutInflater.inflate(R.layout.fragment_collection, viewGroup, false);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // On becoming visible the play icon and the rows are refreshed, since playback may have
        // changed while hidden.
        if (!hidden) {
            updatePlayIcon();
            this.tracksAdapter.refresh();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        // Assumes onViewCreated already created tracksAdapter; the icon is re-checked on each
        // resume.
        this.tracksAdapter.refresh();
        updatePlayIcon();
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Every helper below uses this activity, so the fragment must be attached here.
        activity = getActivity();


        // The tracks adapter uses the host fragment's child manager, not this fragment's.
        childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
        premiumChecker = new UserPreferences();
        playbackManager = PlaybackQueueManager.getInstance();
        activityFragmentManager = activity.getSupportFragmentManager();
        shareHelper = new CollectionDao(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The collection comes only from the "collection" parcelable argument; eventPayload is
            // kept the same object.
            Parcelable collectionData = arguments.getParcelable("collection");
            if (collectionData != null) {
                this.collection = (Collection) collectionData;
                this.eventPayload = this.collection;
            }
        }
        // Must run before the toolbar choice below, since that choice reads isFromAction, which
        // this copies from the collection.
        copyCollectionFields();
        View toolbarView;
        collapsingToolbar = rootView.findViewById(R.id.collapsingToolbar);
        // An action-opened screen uses its own collapsing toolbar layout; either layout is added
        // into collapsingToolbar.
        if (isFromAction) {
            toolbarView = getLayoutInflater().inflate(R.layout.layout_collapsing_toolbar_from_action, null, false);

            collapsingToolbar.addView(toolbarView);
        } else {
            toolbarView = getLayoutInflater().inflate(R.layout.layout_collapsing_toolbar, null, false);

            collapsingToolbar.addView(toolbarView);
        }
        tracksRecycler = rootView.findViewById(R.id.recycler_view);
        // trackList, followProgress, followLayout and trackLoader are second names for the views
        // and loader bound here and must point at the same objects.
        trackList = tracksRecycler;
        ImageView headerImage = rootView.findViewById(R.id.header_image);
        titleView = rootView.findViewById(R.id.title);
        LinearLayout statsContainer = rootView.findViewById(R.id.collection_dates);
        TextView tracksLabel = rootView.findViewById(R.id.tracks_label);
        tracksCountText = rootView.findViewById(R.id.track_size);
        viewsText = rootView.findViewById(R.id.views);
        loadingIndicator = rootView.findViewById(R.id.loading_progress_bar);
        followProgress = loadingIndicator;
        headerShimmer = rootView.findViewById(R.id.shimmer_header_layout);
        followButton = rootView.findViewById(R.id.follow);
        followLayout = followButton;
        updatedText = rootView.findViewById(R.id.updated);
        coverImage = rootView.findViewById(R.id.cover);
        updatedContainer = rootView.findViewById(R.id.updates_container);
        TextView descriptionText = rootView.findViewById(R.id.description);
        headerText = rootView.findViewById(R.id.header_text);
        followIcon = rootView.findViewById(R.id.follow_icon);
        shareButton = rootView.findViewById(R.id.share);
        playIcon = rootView.findViewById(R.id.play);
        followText = rootView.findViewById(R.id.follow_text);
        appBar = rootView.findViewById(R.id.appbar);
        headerBg = rootView.findViewById(R.id.header_bg);
        tracksShimmer = rootView.findViewById(R.id.shimmer_view_container);

        headerGradient = rootView.findViewById(R.id.header_gradient);
        shareContainer = rootView.findViewById(R.id.share_container);
        bottomGradient = rootView.findViewById(R.id.bottom_gradient);
        coverContainer = rootView.findViewById(R.id.cover_container);
        // Action-opened screens leave the follow and share-container views without a click
        // listener, so taps on them do nothing.
        if (!isFromAction) {
            followButton.setOnClickListener(this);
            shareContainer.setOnClickListener(this);

        }
        // Share and play listen in both modes.
        shareButton.setOnClickListener(this);
        playIcon.setOnClickListener(this);

        // The delete dialog used by onTrackMore, with this fragment as its listener.
        trackDeleter = new TrackDeleter(activity, this, new PageActionListener(this));
        io.sentry.config.UiHelpers.sizeHeight(collapsingToolbar, 0.78f);
        io.sentry.config.UiHelpers.sizeHeight(coverContainer, 1f);


        RecyclerView shimmerRecycler = view.findViewById(R.id.track_shimmer);
        // A placeholder list using the default tracks shimmer layout, shown while the real tracks
        // load.
        ShimmerAdapter shimmerAdapter2 = new ShimmerAdapter(1);
        shimmerAdapter2.layoutType = "shimmerDefaultTracksType";
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        shimmerRecycler.setLayoutManager(new LinearLayoutManager(shimmerRecycler.getContext(), 1, false));
        shimmerRecycler.setAdapter(shimmerAdapter2);
        TrackListLoader trackListLoader2 = new TrackListLoader();
        // The loader is bound to the root view, the activity, a holder wrapping this fragment and
        // the tracks shimmer; trackListLoader must be set before the adapter below reads its list.
        trackListLoader2.bind(view, activity, new CollectionsViewModelHolder(this, 7), tracksShimmer, null);
        this.trackListLoader = trackListLoader2;
        this.trackLoader = trackListLoader2;
        // The loader's own page requests then use the same sort as fetchTracksCall.
        trackListLoader2.sortOrder = sourceName;

        // The adapter, the scroll listener and the loader all hold the same tracks list, so tracks
        // the loader appends appear in the adapter without copying.
        tracksAdapter = new TrackListAdapter(
                childFragmentManager,
                trackListLoader.tracks,
                activity,
                this,
                2
        );

        J_2.r(tracksRecycler, 1);
        tracksRecycler.setAdapter(tracksAdapter);
        tracksRecycler.addOnScrollListener(new PaginationScrollListener(this, trackListLoader.tracks, 2));
        // The header label shows the title for the current sort.
        headerText.setText(AppUtils.getSortTitle(sourceName));
        if (!isFromAction) {
            // The updates row is hidden when no tracks were updated.
            if (updatedTracks == 0) {
                updatedContainer.setVisibility(View.GONE);
            } else {
                updatedContainer.setVisibility(View.VISIBLE);
                String updateMessage = "";
                // With updatedDays 3 and updatedTracks 5 the text is "3 " + the localized days-ago
                // word + " (5 …)"; with 0 days the localized updated-today word replaces the count
                // of days.
                if (updatedDays == 0) {
                    updateMessage = AppUtils.getLocalizedString(R.string.updated_today) + trackCountSuffix();
                } else {
                    updateMessage = updatedDays + " " + AppUtils.getLocalizedString(R.string.days_ago) + trackCountSuffix();
                }
                io.sentry.internal.debugmeta.TextStylerCallbacks textFormatter = new io.sentry.internal.debugmeta.TextStylerCallbacks(updateMessage);
                TextStyle highlightStyle = new TextStyle();
                // Only the track-count suffix is drawn in the highlight color, the rest keeps the
                // default style.
                highlightStyle.setText(trackCountSuffix());
                highlightStyle.setColor("#F2C94C");
                textFormatter.showWithStyle(updatedText, highlightStyle);
                SharedPreferences preferences = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0);
                // The training dialog shows while the updatePlayListDialog flag in
                // generalSharedPref is false or absent.
                boolean dialogShown = preferences.getBoolean("updatePlayListDialog", false);
                if (!dialogShown) {
                    BaseDialog trainingDialog = new TrainingDialog(activity, 1);
                    trainingDialog.activity = activity;
                    trainingDialog.show();
                }
            }

        }

        // Show the cached response right away, if there is one, while the fresh one loads
        this.noCachedResponse = true;
        Call<ApiResponse<CollectionResponse>> apiCall = ApiClient.getApiService()
                .getCollectionData(String.valueOf(collectionId));
        // The request URL is the storage key; cacheName and cachedJson get the same string so the
        // details callback can compare against it.
        this.currentUrl = apiCall.request().url().toString();
        this.cacheName = currentUrl;
        this.cachedJson = currentUrl;
        // null means nothing is stored for this URL.
        String response = StorageUtils.readRequest(currentUrl);
        if (response != null) {
            // A null parse result leaves noCachedResponse true, so the header shimmer still shows.
            Object cachedResponse = J_2.k(CollectionResponse.class, response);
            if (cachedResponse != null) {
                CollectionResponse collectionResponse = (CollectionResponse) cachedResponse;
                this.noCachedResponse = false;
                applyCollectionResponse(this, collectionResponse);
            }
        }
        // The header shimmer shows only when no stored response was applied; the fresh request
        // below is sent in both cases.
        if (this.noCachedResponse) {
            setHeaderLoading(true);
        }
        ResponseCallback responseCallback = new ResponseCallback(this, 18);
        // Sent only when online; offline with no stored response the header stays in its loading
        // state.
        AppUtils.enqueueIfOnline(apiCall, responseCallback, activity);
        // The large cover from the arguments loads at once, without waiting for the details
        // response.
        GlideImageLoader.loadImage(activity, imageLargeUrl, coverImage, null);
        // Clearing first means the shared list the adapter holds starts empty, and the load from
        // offset 0 fills it.
        trackListLoader.tracks.clear();
        trackListLoader.scheduleLoad(fetchTracksCall(String.valueOf(0)), true, false);
        // callback and actionCallback stay null until these lines, after the first requests have
        // been sent.
        callback = new PageActionListener(this);
        actionCallback = new SearchCallbacks(this);
        // The title is set both in the header view and in the collapsing toolbar binding.
        AppUtils.setDanaTypeface(titleView, title);
        ViewEffects.bindToolbar(activity, rootView, title, 0, 150, null);
        if (!isFromAction) {
            // Whether the share frame shows follows the app setting for playlist sharing.
            AppUtils.setFrameVisible(rootView, AppDataUtils.getSetting().isEnablePlaylistShare());
        }
        // collection must be non-null here, so the screen relies on the "collection" argument
        // being present.
        String color = collection.getBackgroundColor();
        // Color.parseColor throws IllegalArgumentException on a malformed value; a blank value
        // falls back to the dark default below.
        if (AppUtils.isNotBlank(color)) {
            // The gradient runs from the color at the bottom to 0 (fully transparent) at the
            // middle and top, while the two gradient frames get the solid color.
            GradientDrawable gradientDrawable =
                    new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{
                            android.graphics.Color.parseColor(color),
                            0,
                            0
                    });
            headerBg.setBackgroundDrawable(gradientDrawable);
            headerGradient.setBackgroundColor(Color.parseColor(color));
            bottomGradient.setBackgroundColor(Color.parseColor(color));
        } else {
            // The fallback color takes the same gradient and solid fills as a supplied one.
            color = "#0E0E0E";
            GradientDrawable gradientDrawable;
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{
                    android.graphics.Color.parseColor(color),
                    0,
                    0
            });
            headerBg.setBackgroundDrawable(gradientDrawable);
            headerGradient.setBackgroundColor(Color.parseColor(color));
            bottomGradient.setBackgroundColor(Color.parseColor(color));
        }
        downloadManager = new DownloadManager(activity, this, callback);
        // playQueue is the same DownloadManager, kept under the name the footer reads.
        playQueue = downloadManager;
    }

    /**
     * Leaves every field unchanged when collection is null.
     */
    public final void copyCollectionFields() {
        if (collection != null) {
            collectionId = collection.getId();
            title = collection.getTitle();
            isFromAction = collection.isFromAction();
            isPremium = collection.isPremium();
            imageLargeUrl = collection.getImageLarge();
            tracksCount = collection.getTracksCount();
            updatedDays = collection.getUpdatedDays();
            updatedTracks = collection.getUpdatedTracks();
            collection.getUpdatedTimestamp();
        }

    }

    /**
     * Does nothing when the response has no collection; otherwise the response's collection
     * replaces the fragment's collection and eventPayload.
     */
    public static void applyCollectionResponse(CollectionFragment collectionFragment, CollectionResponse collectionResponse) {
        CollectionListFragment2 collectionListFragment;
        if (collectionResponse.getCollection() != null) {
            Collection responseCollection = collectionResponse.getCollection();
            collectionFragment.collection = responseCollection;
            collectionFragment.eventPayload = responseCollection;
            int followedId = responseCollection.getId();
            FavoritesCache followedCollections = FavoritesCache.getInstance();
            // The cached id list is cast to ArrayList, so FavoritesCache must keep an ArrayList
            // there.
            ArrayList followedIds = (ArrayList) followedCollections.followedCollectionIds;
            // The followed flag comes from FavoritesCache's followed collection ids, not from the response.
            // contains() boxes the int to an Integer and compares with equals, so the list must
            // hold Integer ids for a match.
            responseCollection.setFollowed(followedIds.contains(followedId));
            // The response's fromAction value is replaced with the fragment's, so the copy on the
            // next lines keeps isFromAction as it was.
            collectionFragment.collection.setFromAction(collectionFragment.isFromAction);
            collectionFragment.isFollowed = collectionFragment.collection.isFollowed();
            collectionFragment.isFollowing = collectionFragment.isFollowed;
            // Re-copying refreshes id, title, counts and image URL from the response before the
            // database and views use them.
            collectionFragment.copyCollectionFields();
            Collection updatedCollection = collectionFragment.collection;

                // Refresh the entry in the recently seen table, or add it and drop the oldest one past 100
                CollectionDao collectionDao = app.cursor.AppUtils.getCollectionDao();
                int id = updatedCollection.getId();
                // SELECT EXISTS yields one row holding 0 or 1, so moveToFirst plus a nonzero check
                // is enough.
                RoomSQLiteQuery existsQuery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT collection_id FROM recently_collections WHERE collection_id = ?)", 1);
                existsQuery.bindLong(1, id);
                ((RoomDatabase) collectionDao.database).assertNotMainThread();
                Cursor query = ((RoomDatabase) collectionDao.database).query(existsQuery);
                boolean alreadySeen = false;
                try {
                    if (query.moveToFirst()) {
                        if (query.getInt(0) != 0) {
                            alreadySeen = true;
                        }
                    }
                } finally {
                    query.close();
                    // The cursor is closed and the query released even when reading fails.
                    existsQuery.release();
                }

                // Already seen: the prepared update statement gets the current time in seconds and
                // the id, inside its own transaction.
                if (alreadySeen) {
                    CollectionDao collectionDao2 = app.cursor.AppUtils.getCollectionDao();
                    long updatedTimestamp = AppUtils.currentTimeSeconds();
                    int id2 = updatedCollection.getId();
                    ((RoomDatabase) collectionDao2.database).assertNotMainThread();
                    SupportSQLiteStatement statement = ((CleanupStatement2) collectionDao2.updateStatement).acquire();
                    statement.bindLong(1, updatedTimestamp);
                    statement.bindLong(2, id2);
                    ((RoomDatabase) collectionDao2.database).beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        ((RoomDatabase) collectionDao2.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) collectionDao2.database).endTransaction();
                        ((CleanupStatement2) collectionDao2.updateStatement).release(statement);
                    }
                } else {
                    CollectionDao collectionDao3 = app.cursor.AppUtils.getCollectionDao();
                    // Lists all stored ids, newest updated_at first.
                    RoomSQLiteQuery recentQuery = RoomSQLiteQuery.acquire("SELECT collection_id FROM recently_collections ORDER BY updated_at DESC", 0);
                    ((RoomDatabase) collectionDao3.database).assertNotMainThread();
                    Cursor query2 = ((RoomDatabase) collectionDao3.database).query(recentQuery);
                    ArrayList arrayList;
                    try {
                        arrayList = new ArrayList(query2.getCount());
                        while (query2.moveToNext()) {
                            // Null ids are kept as null entries so the list size matches the row
                            // count.
                            arrayList.add(query2.isNull(0) ? null : Integer.valueOf(query2.getInt(0)));
                        }
                    } finally {
                        query2.close();
                        recentQuery.release();
                    }
                    // With 100 or more rows one id taken from the list is deleted before the
                    // insert, so 100 stored rows become 99 and then 100 again.
                    if (arrayList.size() >= 100) {
                        int intValue = ((Integer) J_2.i(1, arrayList)).intValue();
                        CollectionDao collectionDao4 = app.cursor.AppUtils.getCollectionDao();
                        ((RoomDatabase) collectionDao4.database).assertNotMainThread();
                        SupportSQLiteStatement deleteStatement = ((CleanupStatement2) collectionDao4.deleteStatement).acquire();
                        deleteStatement.bindLong(1, intValue);
                        ((RoomDatabase) collectionDao4.database).beginTransaction();
                        try {
                            deleteStatement.executeUpdateDelete();
                            ((RoomDatabase) collectionDao4.database).setTransactionSuccessful();
                        } finally {
                            ((RoomDatabase) collectionDao4.database).endTransaction();
                            ((CleanupStatement2) collectionDao4.deleteStatement).release(deleteStatement);
                        }
                    }
                    // The new row copies the collection's display fields and stamps updatedAt with
                    // the current time in seconds.
                    RecentCollectionRow roomRecentSeenCollection = new RecentCollectionRow();
                    long currentTimeSeconds = AppUtils.currentTimeSeconds();
                    roomRecentSeenCollection.collectionId = updatedCollection.getId();
                    roomRecentSeenCollection.title = updatedCollection.getTitle();
                    roomRecentSeenCollection.image = updatedCollection.getImage();
                    roomRecentSeenCollection.largeImage = updatedCollection.getImageLarge();
                    roomRecentSeenCollection.premium = updatedCollection.isPremium();
                    roomRecentSeenCollection.updated = updatedCollection.isUpdated();
                    roomRecentSeenCollection.updatedDays = updatedCollection.getUpdatedDays();
                    roomRecentSeenCollection.updatedTracks = updatedCollection.getUpdatedTracks();
                    roomRecentSeenCollection.updatedAt = currentTimeSeconds;
                    CollectionDao collectionDao5 = app.cursor.AppUtils.getCollectionDao();
                    ((RoomDatabase) collectionDao5.database).assertNotMainThread();
                    ((RoomDatabase) collectionDao5.database).beginTransaction();
                    try {
                        ((EntityInsertAdapter) collectionDao5.insertAdapter).insert(roomRecentSeenCollection);
                        ((RoomDatabase) collectionDao5.database).setTransactionSuccessful();
                    } finally {
                        ((RoomDatabase) collectionDao5.database).endTransaction();
                    }
                }
                FragmentManager fragmentManager = collectionFragment.activityFragmentManager;
                // The recent list and the collection list are refreshed only once
                // activityFragmentManager has been set in onViewCreated.
                if (fragmentManager != null) {
                    // Asks the navigation helper to reload the "recentlySeenCollections" list.
                    FragmentNav.refreshRecent(fragmentManager, "recentlySeenCollections");
                    List children = FragmentNav.getMyWelretroChildren(collectionFragment.activityFragmentManager);

                    // First added collection list among the children, if any
                    collectionListFragment = null;
                    if (children != null && !children.isEmpty()) {
                        for (Fragment child : (List<Fragment>) children) {
                            // Only an added CollectionListFragment2 qualifies; detached ones are
                            // skipped.
                            if (child instanceof CollectionListFragment2 && child.isAdded()) {
                                collectionListFragment = (CollectionListFragment2) child;
                                break;
                            }
                        }
                    }
                    if (collectionListFragment != null) {
                        // The updated collection is added to that list's loader.
                        collectionListFragment.loader.add(updatedCollection);
                    }
                }
                // The button shows the state worked out from FavoritesCache above.
                collectionFragment.updateFollowButton(collectionFragment.isFollowed);
                if (!collectionFragment.isFromAction) {
                    TextView textView = collectionFragment.tracksCountText;
                    int i = collectionFragment.tracksCount;
                    // The pattern groups digits by thousands, so 12345 tracks print as "12,345" in
                    // the default locale followed by two spaces and the localized label.
                    textView.setText(new DecimalFormat("###,###,###,###").format(i) + "  " + AppUtils.getLocalizedString(R.string.tracks_count));
                    // Views come from the response's collection, which replaced the fragment's
                    // collection above.
                    collectionFragment.viewsText.setText(collectionFragment.collection.getViews() + " " + AppUtils.getLocalizedString(R.string.views));
                }
                // The reel data may be null; the controller is bound anyway and only the GIF load
                // below is skipped.
                ReelData reelData = collectionResponse.getCollection().getReelData();

                ReelCardController reelCardController = new ReelCardController(collectionFragment.activity, collectionFragment.rootView, reelData);
                reelCardController.bind();
                ImageView imageView = (ImageView) reelCardController.gifView;
                ReelData reelData2 = (ReelData) reelCardController.reelData;

                if (reelData2 != null) {
                    GlideImageLoader.loadImage((FragmentActivity) reelCardController.activity, reelData2.getGif(), imageView, null);
                }
                ((CardView) reelCardController.card).setOnClickListener(new ReelThumbnailClickListener(reelCardController));
            }
    }

    // SocialActionListener: the track rows' reports, answered by this screen's own methods.
    @Override
    public void onArtistsClick(java.util.ArrayList<net.welretro.android.struct.Artist> artists) {
        // The artists list is forwarded to onTracksChanged as a plain ArrayList.
        onTracksChanged((java.util.ArrayList) artists);
    }

    @Override
    public void onTrackSelected(net.welretro.android.struct.Track track) {
        // A checked row joins selectedTracks and refreshes the footer.
        onTrackAdded(track);
    }

    @Override
    public void onTrackDeselected(net.welretro.android.struct.Track track) {
        // An unchecked row leaves selectedTracks and refreshes the footer.
        onTrackRemoved(track);
    }

    @Override
    public void onDownloadClick(net.welretro.android.struct.Track track) {
        // The download button queues the single track through downloadManager.
        onAddToQueue(track);
    }

    @Override
    public void onActionClick(net.welretro.android.struct.Action action) {
        // Forwards to onActionSelected, which opens the action with this screen's source tag.
        onActionSelected(action);
    }

    // The collection the follow events carry: the shown one, kept with collection.
    public Collection eventPayload;
    // The selection footer's download (the same DownloadManager as downloadManager).
    public DownloadManager playQueue;
}
