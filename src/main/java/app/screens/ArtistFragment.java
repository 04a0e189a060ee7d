/*
 * Shows one artist's screen: a header with name, counts, follow and share controls, a reel card,
 * and a sortable, paged list of the artist's tracks. onViewCreated sets things up in order. It
 * reads the Artist argument and binds views and listeners. It shows any stored artist response at
 * once through bindArtist, then requests fresh data. Finally it starts the first track page
 * through TrackListLoader, whose tracks list is the same object the adapter, scroll listener and
 * playback calls read. bindArtist also records the artist in the recently seen artists table and
 * sets the follow state from FavoritesCache, while row callbacks arrive through
 * SocialActionListener and are routed to selection, queueing, menu and playback methods.
 */
package app.screens;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import net.welretro.android.R;
import net.welretro.android.activities.BaseActivity;
import net.welretro.android.struct.Action;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistContainer;
import net.welretro.android.struct.ReelData;
import net.welretro.android.struct.TextStyle;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

import app.callbacks.AppUtils;
import app.query.AppQueries;
import app.database.CollectionDao;
import app.database.ReelCardController;
import app.database.EntityInsertAdapter;
import app.database.CleanupStatement2;
import app.ui2.FragmentNav;
import app.ui2.DownloadManager;
import app.ui.FavoritesCache;
import app.ui.TrackDeleter;
import app.ui.ReelThumbnailClickListener;
import app.ui.content.TrackListLoader;
import app.tracklist.TrackListAdapter;
import app.player.AboutUsLoader;
import app.dialogs2.ArtistSortDialog;
import app.dialog2.MessageDialog;
import app.animation.ViewEffects;
import app.data.util.AppDataUtils;
import app.adapter.HomeSectionAdapter;
import app.adapter.ShimmerAdapter;
import app.files.StorageUtils;
import app.ui.GlideImageLoader;
import app.ui.ShareController;
import app.listeners.SocialActionListener;
import app.entities.RecentArtistRow;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public class ArtistFragment extends Fragment implements View.OnClickListener, SocialActionListener {

    public RecyclerView tracksRecycler;
    public View rootView;
    public Artist artist;
    public BaseActivity activity;
    public TrackListAdapter trackAdapter;
    public ImageView headerImage;
    public LinearLayout followButton;
    public TextView followText, headerBackground, nameText, tracksCountText, playCountText, followersText;
    public LinearLayout moreOptionsLayout;
    public FrameLayout shareButton;
    public ImageView followIcon, playButton;
    public AppBarLayout appBar;
    public ShareController shareHelper;
    public AVLoadingIndicatorView loadingIndicator;
    public boolean isFollowed;
    public FrameLayout headerFrame;
    public TextView sortLabel;
    public FrameLayout backgroundFrame;
    public int currentOffset = 0;
    public ShimmerFrameLayout headerShimmer, tracksShimmer;
    public FragmentManager childFragmentManager;
    public PopupWindow popup;
    public DownloadManager queueHelper;
    public SearchQueryListener trackListener;
    public FragmentManager supportFragmentManager;
    /**
     * Set in onViewCreated; when still true after the stored-response check, setSavedState(true)
     * shows the header shimmer.
     */
    public boolean fromCache = false;
    /**
     * URL of the artist request, used as the key for the stored response read through
     * StorageUtils.
     */
    public String requestUrl = "";

    /**
     * Tracks checked in the list's selection mode, handed to the footers and the checkbox update.
     * ArrayList keeps duplicates, and remove drops only the first equal entry.
     */
    public final ArrayList selectedTracks = new ArrayList();
    /**
     * Sort key sent with each track request built here and shown by sortLabel; "new" is the
     * starting order.
     */
    public String sortOrder = "new";
    /**
     * Reused by every loadTracks call: cleared, then filled with offset, artist_id and sort_by
     * before being passed to the player pager.
     */
    public final HashMap requestParams = new HashMap();
    public AboutUsLoader trackPager;
    public TrackDeleter trackMenuHelper;
    public TrackListLoader trackLoader;

    /**
     * true shows the header shimmer over the root view and false hides it; onViewCreated calls it
     * with true only when no stored artist could be bound.
     */
    public final void setSavedState(boolean saved) {
        if (saved) {
            AppUtils.showShimmer(rootView, headerShimmer);
        } else {
            AppUtils.hideShimmer(rootView, headerShimmer);
        }
    }

    /**
     * Swaps the follow button's text and icon for the spinner while a follow request runs. Only
     * the false branch re-enables followButton, undoing the setEnabled(false) that onClick applies
     * before following.
     */
    public final void setLoadingState(AVLoadingIndicatorView loadingIndicator, boolean loading) {
        if (loading) {
            loadingIndicator.setVisibility(View.VISIBLE);
            followText.setVisibility(View.GONE);
            followIcon.setVisibility(View.GONE);
        } else {
            loadingIndicator.setVisibility(View.GONE);
            followText.setVisibility(View.VISIBLE);
            followIcon.setVisibility(View.VISIBLE);
            followButton.setEnabled(true);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view itself.
        rootView = inflater.inflate(R.layout.artist_fragment, container, false);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hide/show transactions do not call onResume, so the adapter is also refreshed here
        // whenever the fragment becomes visible again.
        if (!hidden) {
            trackAdapter.refresh();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackAdapter.refresh();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity must be a BaseActivity or the cast throws; its support fragment
        // manager is later used by bindArtist to refresh the recent-artists section.
        activity = (BaseActivity) getActivity();
        // The host fragment's child manager, not this fragment's own, is the one passed to
        // TrackListAdapter.
        childFragmentManager = FragmentNav.getHostFragment(this).getChildFragmentManager();
        supportFragmentManager = activity.getSupportFragmentManager();
        trackPager = new AboutUsLoader(activity);
        shareHelper = new ShareController(activity);

        Bundle args = getArguments();
        // The artist comes from the "artistObject" parcelable; with no arguments it is null and
        // the header name and image are left unset.
        artist = args != null ? (Artist) args.getParcelable("artistObject") : null;

        playButton = view.findViewById(R.id.play_artist_button);
        tracksCountText = view.findViewById(R.id.tracks_count_text);
        nameText = view.findViewById(R.id.name_text);
        headerImage = view.findViewById(R.id.header_image);
        loadingIndicator = view.findViewById(R.id.loadingProgress);
        followButton = view.findViewById(R.id.follow_button);
        followText = view.findViewById(R.id.follow_text);
        followIcon = view.findViewById(R.id.follow_icon);
        followersText = view.findViewById(R.id.followers_text);
        playCountText = view.findViewById(R.id.plays_text);
        shareButton = view.findViewById(R.id.share_button);
        headerShimmer = view.findViewById(R.id.header_shimmer);
        headerFrame = view.findViewById(R.id.header_background);
        headerBackground = view.findViewById(R.id.overlay);
        backgroundFrame = view.findViewById(R.id.header_background_normal);
        CollapsingToolbarLayout appbarLayout = view.findViewById(R.id.appbar_artist);
        moreOptionsLayout = view.findViewById(R.id.more_options_layout);
        sortLabel = view.findViewById(R.id.sort_text);
        tracksShimmer = view.findViewById(R.id.loadingTracks);
        tracksRecycler = view.findViewById(R.id.artist_tracks);
        appBar = view.findViewById(R.id.appbar);

        setClickListeners();
        RecyclerView sectionsRecycler = view.findViewById(R.id.sections_recycler);
        HomeSectionAdapter adapter = new HomeSectionAdapter(activity, 3, 3);
        sectionsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        sectionsRecycler.setAdapter(adapter);
        setClickListeners();
        io.sentry.config.UiHelpers.sizeHeight(headerFrame, 1.0F);
        if (artist != null) {
            // The large image is loaded only when non-blank; otherwise headerImage keeps what the
            // layout gives it.
            if (AppUtils.isNotBlank(artist.getImageLarge())) {
                GlideImageLoader.loadImage(activity, artist.getImageLarge(), headerImage, null);
            }
            nameText.setText(artist.getName());
            ViewEffects.bindToolbar(activity, rootView, artist.getName(),
                    R.drawable.rounded_dark_button_bg, 200, new OptionsPopupPresenter(this)
            );
        }

        int artistId = artist.getId();
        // Stays true until the artist could be shown from the cached response
        fromCache = true;
        // The Call is built before any network use so its request URL can serve as the storage
        // key; the same Call is enqueued below.
        Call<ApiResponse<ArtistContainer>> call = ApiClient.getApiService().getArtistData(
                String.valueOf(artistId)
        );
        requestUrl = call.request().url().toString();
        // A stored body for this URL lets the header be bound from the last response before the
        // network answers.
        String cached = StorageUtils.readRequest(requestUrl);
        if (cached != null) {
            Object cachedResp =
                    androidx.datastore.preferences.protobuf.J_2.k(ArtistContainer.class, cached);
            if (cachedResp != null) {
                fromCache = false;
                bindArtist(this, ((ArtistContainer) cachedResp).getArtist());
            }
        }

        if (fromCache) {
            setSavedState(true);
        }

        // Sent whether or not the stored response was used, so a hit on the stored copy does not
        // stop the request.
        AppUtils.enqueueIfOnline(
                call, new ResponseCallback(this, 7), activity
        );


        // The share frame's visibility follows the artist-share flag in the app settings.
        AppUtils.setFrameVisible(rootView, AppDataUtils.getSetting().isEnableArtistShare());
        // A blank background colour falls back to "#0E0E0E"; a non-blank value must be a form
        // Color.parseColor accepts, which throws IllegalArgumentException otherwise.
        String backgroundColor = artist.getBackgroundColor();
        if (!AppUtils.isNotBlank(artist.getBackgroundColor())) {
            backgroundColor = "#0E0E0E";
        }
        View viewGradient = headerBackground;
        int startColor = Color.parseColor(backgroundColor);
        int middleColor = Color.TRANSPARENT;
        int endColor = Color.TRANSPARENT;
        // BOTTOM_TOP puts the first colour at the bottom, so the artist colour fades to
        // transparent by the middle and stays transparent to the top, while backgroundFrame gets
        // the same colour solid.
        viewGradient.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{startColor, middleColor, endColor}));
        backgroundFrame.setBackgroundColor(Color.parseColor(backgroundColor));
        trackLoader = new TrackListLoader();
        trackLoader.bind( rootView, getActivity(),
                new OptionsPopupPresenter( this),
                tracksShimmer, null
        );
        // Cleared before the first request so the page for offset 0 starts from an empty list.
        trackLoader.tracks.clear();
        // First page: offset "0" with the current sortOrder.
        Call artistCall = fetchArtistTracks(String.valueOf(0));
        trackLoader.scheduleLoad(artistCall, true, false);

        // items is the loader's own list object, so the adapter, the scroll listener and
        // loadTracks all share this one list with the loader.
        ArrayList items = trackLoader.tracks;
        trackAdapter = new TrackListAdapter(childFragmentManager, items,
                activity, this, 1
        );
        androidx.datastore.preferences.protobuf.J_2.r(tracksRecycler, 1);
        tracksRecycler.setAdapter(trackAdapter);
        tracksRecycler.addOnScrollListener( new PaginationScrollListener( this, items, 1));

        setClickListeners();
        RecyclerView groupRecyclerView = view.findViewById(R.id.sections_recycler);

        ShimmerAdapter groupShimmerAdapter = new ShimmerAdapter(1);
        groupShimmerAdapter.layoutType = "shimmerDefaultTracksType";
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        groupRecyclerView.setAdapter(groupShimmerAdapter);
        // The label starts with the title for the default "new" order.
        sortLabel.setText(AppUtils.getSortTitle(sortOrder));
        ListActionsHandler layoutListener = new ListActionsHandler(this);
         // This listener instance is the one handed to the download and playlist footers in
         // updateTrackActions.
         trackListener = new SearchQueryListener(this);
        queueHelper = new DownloadManager(activity, this, layoutListener);
        trackMenuHelper = new TrackDeleter(activity, this, new SearchQueryListener(this));
    }

    /**
     * A null artist is ignored and the header stays as it was. Otherwise it replaces
     * fragment.artist and fills the counts. Then, in order, it updates the recent-artists table,
     * the recent sections in other screens, the follow state and the reel card.
     */
    public static void bindArtist(ArtistFragment fragment, Artist data) {
        if (data == null) return;
        fragment.artist = data;
        // Example: a play count of "120" gives "120 ", the localized play word and a spaced dot,
        // with "120" styled by setStyledText.
        setStyledText(fragment.playCountText, fragment.artist.getPlayCount() + " " + AppUtils.getLocalizedString(R.string.play) + "   .   ", fragment.artist.getPlayCount());
        setStyledText(fragment.followersText, fragment.artist.getFollowersCount() + " " + AppUtils.getLocalizedString(R.string.follower), fragment.artist.getFollowersCount());
        fragment.tracksCountText.setText(fragment.artist.getTracksCount() + " " + AppUtils.getLocalizedString(R.string.track));
        Artist artist = fragment.artist;
        boolean exists = false;

        // Record the artist in the recently seen artists table
        ReelCardController recentlyArtistsCrud = AppQueries.getRecentlyArtistsDao();
        int artistId = artist.getId();
        // SELECT EXISTS yields one row holding 1 or 0, so moveToFirst plus a non-zero check gives
        // the answer; a missing row leaves exists false.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT artist_id FROM recently_artists WHERE artist_id = ?)", 1);
        roomQuery.bindLong(1, (long) artistId);
        // The controller's generic fields hold different types depending on how it was built; for
        // the DAO from AppQueries this one is cast to the RoomDatabase.
        RoomDatabase roomDatabase = (RoomDatabase) recentlyArtistsCrud.databaseOrActivity;
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(roomQuery);

        try {
            if (query.moveToFirst()) {
                int i = query.getInt(0);
                exists = (i != 0);
            }
        } finally {
            // The cursor is closed and the pooled RoomSQLiteQuery released even if reading throws.
            query.close();
            roomQuery.release();
        }

        // A known artist gets no new row. Instead, the statement held in updateStatementOrImage
        // runs, bound with the current time in seconds and then the artist id.
        if (exists) {
            ReelCardController recentlyArtistsCrud2 = AppQueries.getRecentlyArtistsDao();
            long updatedAt = AppUtils.currentTimeSeconds();
            int artistId2 = artist.getId();
            RoomDatabase roomDatabase2 = (RoomDatabase) recentlyArtistsCrud2.databaseOrActivity;
            roomDatabase2.assertNotSuspendingTransaction();
            CleanupStatement2 deleteByArtistIdQuery = (CleanupStatement2) recentlyArtistsCrud2.updateStatementOrImage;
            SupportSQLiteStatement acquire = deleteByArtistIdQuery.acquire();
            acquire.bindLong(1, updatedAt);
            acquire.bindLong(2, artistId2);
            // The transaction commits only when executeUpdateDelete returns normally; the finally
            // also releases the acquired statement.
            roomDatabase2.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                roomDatabase2.setTransactionSuccessful();
            } finally {
                roomDatabase2.endTransaction();
                deleteByArtistIdQuery.release(acquire);
            }
        } else {
            ReelCardController recentlyArtistsCrud3 = AppQueries.getRecentlyArtistsDao();
            // Ids arrive newest first by updated_at. A NULL id is kept as a null entry, so the
            // list size equals the row count used in the limit check below.
            RoomSQLiteQuery roomQuery2 = RoomSQLiteQuery.acquire("SELECT artist_id FROM recently_artists ORDER BY updated_at DESC", 0);
            RoomDatabase roomDatabase3 = (RoomDatabase) recentlyArtistsCrud3.databaseOrActivity;
            roomDatabase3.assertNotSuspendingTransaction();
            Cursor query2 = roomDatabase3.query(roomQuery2);
            ArrayList existingArtistIds;
            try {
                existingArtistIds = new ArrayList(query2.getCount());
                while (query2.moveToNext()) {
                    existingArtistIds.add(query2.isNull(0) ? null : query2.getInt(0));
                }
            } finally {
                query2.close();
                roomQuery2.release();
            }
            // At 99 or more stored ids, one row is deleted before the insert; 98 stored ids skip
            // the delete, and the insert makes 99.
            if (existingArtistIds.size() >= 99) {
                // The list is full: delete one entry before inserting
                int oldestId = (Integer) androidx.datastore.preferences.protobuf.J_2.i(1, existingArtistIds);

                ReelCardController recentlyArtistsCrud4 = AppQueries.getRecentlyArtistsDao();
                RoomDatabase roomDatabase4 = (RoomDatabase) recentlyArtistsCrud4.databaseOrActivity;
                roomDatabase4.assertNotSuspendingTransaction();
                CleanupStatement2 deleteByArtistIdInternalQuery = (CleanupStatement2) recentlyArtistsCrud4.deleteStatementOrReel;
                SupportSQLiteStatement acquire2 = deleteByArtistIdInternalQuery.acquire();
                acquire2.bindLong(1, oldestId);
                roomDatabase4.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    roomDatabase4.setTransactionSuccessful();
                } finally {
                    roomDatabase4.endTransaction();
                    deleteByArtistIdInternalQuery.release(acquire2);
                }
            }

            // Insert the artist with the current time
            RecentArtistRow recentArtist = new RecentArtistRow();
            long updatedAt2 = AppUtils.currentTimeSeconds();
            recentArtist.artistId = artist.getId();
            recentArtist.image = artist.getImage();
            recentArtist.largeImage = artist.getImageLarge();
            recentArtist.title = artist.getName();
            recentArtist.updatedAt = updatedAt2;

            ReelCardController recentlyArtistsCrud5 = AppQueries.getRecentlyArtistsDao();
            RoomDatabase roomDatabase5 = (RoomDatabase) recentlyArtistsCrud5.databaseOrActivity;
            roomDatabase5.assertNotSuspendingTransaction();
            roomDatabase5.beginTransaction();
            try {
                ((EntityInsertAdapter) recentlyArtistsCrud5.insertAdapter).f(recentArtist);
                roomDatabase5.setTransactionSuccessful();
            } finally {
                roomDatabase5.endTransaction();
            }
        }

        // Skipped while supportFragmentManager is unset. Otherwise the "recentlySeenArtists"
        // section is refreshed, and an ArtistsFragment found in that manager gets the artist added
        // to its placeholder.
        if (fragment.supportFragmentManager != null) {
            FragmentNav.refreshRecent(fragment.supportFragmentManager, "recentlySeenArtists");
            ArtistsFragment recentFragment = FragmentNav.findArtistsFragment(fragment.supportFragmentManager);
            if (recentFragment != null) {
                recentFragment.placeholder.addItem(artist);
            }
        }

        int followArtistId = fragment.artist.getId();
        // isFollowed is set before updateFollowState so onClick's follow-or-unfollow choice
        // matches the icon and text shown.
        ArrayList<Integer> list = FavoritesCache.getInstance().followedArtistIds;
        boolean isFound = list.contains(followArtistId);
        fragment.isFollowed = isFound;
        fragment.updateFollowState(isFound);

        // Bind the artist-specific reel card
        ReelData reelData = data.getReelData();
        // Here the controller is built in its card form. Its generic fields are read back as the
        // activity, the image view and the reel, hence the casts below.
        ReelCardController recordCard = new ReelCardController( fragment.activity, fragment.rootView, reelData);
        recordCard.bind();
        ReelData cardReel = (ReelData) recordCard.deleteStatementOrReel;
        // A null reel leaves the card image unloaded, but the card still gets its click listener.
        if (cardReel != null) {
            GlideImageLoader.loadImage((FragmentActivity) recordCard.databaseOrActivity, cardReel.getGif(), (ImageView) recordCard.updateStatementOrImage, null);
        }
        ((CardView) recordCard.cardView).setOnClickListener(new ReelThumbnailClickListener(recordCard));
    }

    /**
     * Shows text in textView with the value part styled white, bold and at font size 1.3 through
     * showWithStyle.
     */
    public static void setStyledText(TextView textView, String text, String value) {
        io.sentry.internal.debugmeta.TextStylerCallbacks compound = new io.sentry.internal.debugmeta.TextStylerCallbacks(text);

        TextStyle textStyle = new TextStyle();
        textStyle.setText(value);
        textStyle.setColor("#FFFFFF");
        textStyle.setBold(true);
        textStyle.setFontSize(1.3E0f);

        compound.showWithStyle(textView, textStyle);
    }

    /**
     * Builds one track page request from the offset string, the artist id and sortOrder, with the
     * 0L and 0 arguments fixed; onViewCreated uses it for the first page.
     */
    public final Call fetchArtistTracks(String offset) {
        return ApiClient.getApiService().getArtistTracks(offset, 0L, String.valueOf(artist.getId()), sortOrder, 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.back_button) {
            activity.goBack();

        } else if (id == R.id.follow_button) {
            // Following starts at once, with the button disabled and the spinner shown, and a
            // ListActionsHandler passed along. Unfollowing first asks for confirmation in a
            // MessageDialog that gets its own ListActionsHandler.
            if (!isFollowed) {
                followButton.setEnabled(false);
                setLoadingState(loadingIndicator, true);
                io.sentry.config.UiHelpers.followArtist(activity, artist, new ListActionsHandler(this));
            } else {
                String msg = AppUtils.getLocalizedString(R.string.doyouwantUnfollow);
                MessageDialog dialog = new MessageDialog(activity, msg, new ListActionsHandler(this));
                dialog.show();
            }

        } else if (id == R.id.share_button) {
            // The artist id goes in as linkType and "artist" as contentType before share() is
            // called.
            shareHelper.linkType = String.valueOf(artist.getId());
            shareHelper.contentType = "artist";
            shareHelper.listener = new SearchQueryListener( this);
            shareHelper.share();

        } else if (id == R.id.play_artist_button) {
            // Plays from position 0 with the tracks loaded so far.
            loadTracks(0, trackLoader.tracks);

        } else if (id == R.id.more_options_layout) {
            SearchQueryListener sortListener = new SearchQueryListener( this);
            ArtistSortDialog sheet = new ArtistSortDialog();
            sheet.sortListener = sortListener;
            sheet.show(activity.getSupportFragmentManager(), null);
        }
    }

    /**
     * The catch absorbs failures such as getResources() throwing when the fragment is no longer
     * attached, leaving the button as it was.
     */
    public final void updateFollowState(boolean isFollow) {
        try {
            if (isFollow) {
                followIcon.setImageResource(R.drawable.baseline_check_12);
                followText.setText(AppUtils.getLocalizedString(R.string.following));
                followText.setTextColor(getResources().getColor(R.color.dark_gray));
            } else {
                followIcon.setImageResource(R.drawable.baseline_add_24);
                followText.setText(AppUtils.getLocalizedString(R.string.follow1));
                followText.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } catch (Exception ignored) {
        }
    }

    /** A row's tap plays the list from its position. */
    @Override
    public void onPlayTracks(int position, ArrayList<Track> tracks) {
        loadTracks(position, tracks);
    }

    /**
     * offset is the number of tracks already loaded, not scrollPosition. With 20 tracks loaded and
     * a tap on row 5, playback starts at 5 while requestParams carry offset "20".
     * trackLoader.hasMore is passed along with the "getArtistTracks" name.
     */
    public final void loadTracks(int scrollPosition, ArrayList items) {
        requestParams.clear();
        requestParams.put("offset", String.valueOf(trackLoader.tracks.size()));
        requestParams.put("artist_id", String.valueOf(artist.getId()));
        requestParams.put("sort_by", sortOrder);
        trackPager.playTracks(items, scrollPosition, requestParams, "getArtistTracks", trackLoader.hasMore, true, false, false);
    }

    /**
     * Called more than once in onViewCreated; setting the same listener again just replaces it.
     */
    public final void setClickListeners() {
        followButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreOptionsLayout.setOnClickListener(this);
    }

    @Override
    public void addTrackToQueue(Track track) {
        ArrayList<Track> list = new ArrayList<>();
        list.add(track);
        queueHelper.addTracks( list, true);
    }

    @Override
    public void onTrackAdded(Track object) {
        selectedTracks.add(object);
        updateTrackActions();
    }

    @Override
    public void onTrackRemoved(Track object) {
        selectedTracks.remove(object);
        updateTrackActions();
    }

    /**
     * The adapter's dialogType picks the footer: "downloadType" binds the download footer,
     * "addToPlaylist" the playlist footer, and other values bind none. Checkboxes are then
     * resynced with selectedTracks.
     */
    public final void updateTrackActions() {
        String actionType = trackAdapter.dialogType;
        switch (actionType) {
            case "downloadType":
                AppUtils.bindDownloadFooter( activity, rootView, selectedTracks,
                        new ListActionsHandler( this), trackListener
                );
                break;
            case "addToPlaylist":
                AppUtils.bindAddToPlaylistFooter( activity, rootView, selectedTracks, trackListener);
                break;
        }
        AppUtils.updateCheckboxes( trackLoader.tracks, selectedTracks, trackAdapter);
    }

    @Override
    public void onTracksChanged(ArrayList objects) {
    }

    @Override
    public void onTrackCleared(Track object) {
    }

    @Override
    public void showTrackOptions(int position, Track track) {
        // The track's title and its stored download paths are passed to the menu helper together
        // with the track.
        String artistName = track.getTitle();
        ArrayList isFav = StorageUtils.getStoredDownloadPaths(track.getId());
        trackMenuHelper.showMenu(track, isFav, artistName);
    }

    @Override
    public void loadMoreTracks(int nextOffset, ArrayList topTracks) {
        // Paging requests go through loadTracks, so nextOffset becomes the start position while
        // the request offset comes from the loaded count.
        loadTracks(nextOffset, topTracks);
    }

    @Override
    public void onTracksRefreshed() {
    }

    /**
     * Resets selection across the loaded tracks and selectedTracks for the adapter's current
     * dialogType.
     */
    public static void showTrackMenu(ArtistFragment fragment) {
        BaseActivity activity = fragment.activity;
        TrackListAdapter adapter = fragment.trackAdapter;
        AppUtils.resetTrackSelection(activity, adapter, fragment.rootView, fragment.trackLoader.tracks, fragment.selectedTracks, adapter.dialogType);
    }

    @Override
    public void onTrackPlayed(int position, Track selectedTrack) {
    }

    @Override
    public void onActionSelected(Action action) {
        // The action is opened with the "SHOW_ARTIST_ADS_TRACK_LIST" key and no extra argument.
        AppUtils.openAction(activity, action, "SHOW_ARTIST_ADS_TRACK_LIST", null);
    }

    // SocialActionListener: the track rows' reports, answered by this screen's own methods.
    @Override
    public void onArtistsClick(java.util.ArrayList<net.welretro.android.struct.Artist> artists) {
        onTracksChanged((java.util.ArrayList) artists);
    }

    @Override
    public void onTrackSelected(net.welretro.android.struct.Track track) {
        onTrackAdded(track);
    }

    @Override
    public void onTrackDeselected(net.welretro.android.struct.Track track) {
        onTrackRemoved(track);
    }

    @Override
    public void onDownloadClick(net.welretro.android.struct.Track track) {
        addTrackToQueue(track);
    }

    @Override
    public void onActionClick(net.welretro.android.struct.Action action) {
        onActionSelected(action);
    }
}
