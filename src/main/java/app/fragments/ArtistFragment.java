/*
 * Shows one artist's page: the header details, a follow button, a related collection card and a
 * paged, sortable track list with multi-selection for download or playlists. onViewCreated fixes
 * the order of setup. Views are bound, the PagedLoader is created, and the artist is read from the
 * arguments. Cached artist JSON is bound at once if present and a fresh request is sent, then the
 * recycler and its first page are set up. bindArtist fills the header from an Artist, records the
 * visit in the recentlyArtists table and sets the follow state from FavoritesCache. The nested
 * listeners and the callbacks in this package keep a reference to the fragment and write its
 * public fields directly.
 */
package app.fragments;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.adapters.TrackListAdapter2;
import androidx.core.content.ContextCompat;
import database.CacheHelper;
import dialogs.UnfollowDialog;
import app.dialogs.DownloadBatch;
import net.welretro.android.struct.Collection;
import app.dialogs.ScreenSizer;
import app.dialogs.UserPreferences;
import retrofit2.Call;
import app.model.CollectionItem;
import com.google.gson.Gson;
import app.loaders.FileCache;
import app.loaders.PagedLoader;
import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.Artist;
import net.welretro.android.struct.ArtistContainer;
import net.welretro.android.struct.CollectionSummary;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;
import network.ApiClient;
import network.ApiResponse;
import app.launcher.ActivityLauncher;
import app.player.PlayerController;
import sheets.AddToPlaylistBottomSheet;
import sheets.ArtistSortSheet;
import app.shimmer.TrackShimmerAdapter;
import app.ui.DialogLauncher;
import app.ui.FavoritesCache;
import app.ui.FragmentNavigator;
import app.ui.GlideImageLoader;
import app.ui.PermissionRequester;
import app.ui.ShareController;
import app.ui.StringCallbackAdapter;
import utils.AppUtils;
import app.follow.callback.ArtistTrackActions;
import app.follow.callback.ToolbarAnimationUtils;

public class ArtistFragment extends Fragment
        implements TrackListAdapter2.TrackActionListener,
        View.OnClickListener {

    public TextView followText;
    public AVLoadingIndicatorView followProgress;
    public TextView trendingCollectionCount;
    public TextView followersCount;
    public FrameLayout followButton;
    public TextView playCount;
    public LinearLayout instaPageLayout;

    public FrameLayout onlineShareFrame;

    /**
     * Taken from FavoritesCache in bindArtist and set true by FollowResultCallback. A follow tap
     * uses it to choose between sending a follow and showing the unfollow dialog, and it also
     * picks the progress colour.
     */
    public boolean isFollowed;
    public ShimmerFrameLayout trackCountShimmer, followCountShimmer, bestTrackShimmer, shimmerFrameLayout, followButtonShimmer, playCountShimmer;

    public RecyclerView tracksRecycler;
    public ImageView playAllButton;
    public LinearLayout sortButton;
    public FrameLayout trendingTracksFrame;
    public LinearLayout trendingTracksLayout;
    public CardView artistCard;
    public TextView sortTitle;
    public ImageView collectionImage;
    public ImageView artistImage;
    public TextView collectionTitle;
    public View root;
    public TextView tracksCount;
    public TextView artistNameView;
    public ImageView backgroundImage;
    public String artistName;
    public String artistImageUrl;
    public Artist artist;
    public int artistId;
    public boolean hasTrendingCollection;
    public String lastRequestTag;
    public FragmentManager manager, childManager;

    public FragmentActivity activity;
    public ShareController shareController;

    /**
     * The multi-selection. A play request adds to it and a long press removes from it. It is
     * handed to DownloadBatch when storage permission is granted, and to AppUtils.resetSelection
     * after a download, a playlist change or a new sort.
     */
    public final ArrayList<Track> selectedTracks = new ArrayList<>();
    public int offset = 0;
    /**
     * Raw map reused by loadTracks, which clears it and refills offset, artist_id and sort_by
     * before each play.
     */
    public final HashMap params = new HashMap();
    /**
     * sort_by is sent with every track request. appliedSort is compared with a newly picked sort
     * so that picking the current one again does nothing. Both start at "new", one of the three
     * values updateSortTitle handles.
     */
    public String sort_by = "new", appliedSort = "new";
    public Collection trendingCollection;
    /**
     * Set true before the artist request and cleared only when cached data binds. If it is still
     * true, the header shimmers are shown.
     */
    public boolean isLoading = false;
    /**
     * Holds the artist data request URL. fetchArtistData reads the cache under this key, and
     * FollowResultCallback deletes the entry under its md5 after a follow.
     */
    public String artistDataJson = "";
    public CacheHelper cacheHelper;

    /**
     * The toolbar options popup. ArtistOptionClickListener replaces it on every option tap.
     */
    public PopupWindow popupSort;
    public final ArrayList<CollectionItem> items = new ArrayList<>();
    public DownloadBatch.DownloadCompleteListener listener;
    public AppBarLayout appBar;
    public PermissionRequester permissionHelper;
    public AddToPlaylistBottomSheet.PlaylistChangeListener downloadCallback;
    public UserPreferences preferences;
    public TrackListAdapter2 adapter;
    public PagedLoader loader;
    /** The same loader under the name TracksScrollListener pages with. */
    public PagedLoader trackLoader;
    /** The inflated page (root) under the name TracksScrollListener reads. */
    public View rootView;
    /** Last completely visible row, written by TracksScrollListener on every scroll. */
    public int scrollOffset;
    public static final int INIT_MARKER = 0;

    @Override
    public final void onTracksChanged(ArrayList<Track> items) {

    }

    /**
     * Plays from the moved position. loadTracks ignores positions that AppUtils.isValidSelection
     * rejects.
     */
    @Override
    public final void onTrackMoved(int position, ArrayList list) {
        loadTracks(position, list);
    }

    @Override
    public final void onArtistsChanged(ArrayList items) {

    }


    @Override
    public final void onListEmpty() {

    }

    @Override
    public final void onTrackAdded(Track track) {
        ArtistTrackActions.dislikeTrack(activity, track);
    }

    @Override
    public final void onTrackRemoved(Track track) {

    }

    /**
     * Adds the track to the multi-selection. The selection bar is rebuilt with the storage
     * permission request as its download action, and the adapter is then told which loaded rows
     * are selected.
     */
    @Override
    public final void onTrackPlayRequested(Track item) {
        selectedTracks.add(item);
        AppUtils.setupSelectionBar(activity, root, selectedTracks, () -> {
            // On grant, the callback from buildPermissionRequester starts a DownloadBatch with
            // selectedTracks.
            permissionHelper.launchRequest(1, "storage");
        }, downloadCallback);
        AppUtils.updateSelection(loader.items, selectedTracks, adapter);
    }

    @Override
    public final void onTrackLongPressed(Track item) {
        // ArrayList.remove(Object) drops only the first equal entry; the bar and the adapter are
        // then updated the same way as for an add.
        selectedTracks.remove(item);
        AppUtils.setupSelectionBar(activity, root, selectedTracks, () -> {
            permissionHelper.launchRequest(1, "storage");
        }, downloadCallback);
        AppUtils.updateSelection(loader.items, selectedTracks, adapter);
    }

    @Override
    public final void onTrackLiked(Track track) {
        ArtistTrackActions.likeTrack(activity, track);
    }

    @Override
    public final void onRefresh() {

    }


    @Override
    public final void onLoadMore() {

    }

    @Override
    public final void onLyricSelected(AppAction action) {
        AppUtils.handlePlanAction(activity, action);
    }



    @Override
    public final void onHiddenChanged(boolean hidden) {
        // refreshSelection runs only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            adapter.refreshSelection();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public final void onResume() {
        adapter.refreshSelection();
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();

    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // One handler serves every view registered in bindViews and dispatches on the view id.
        switch (v.getId()) {
            case R.id.img_back:
                activity.onBackPressed();
                break;

            case R.id.frm_artistFollow:
                // When not followed, the button is disabled so repeated taps cannot send a second
                // request. FollowResultCallback enables it again through setFollowLoading(false).
                // When already followed, the user confirms in UnfollowDialog with
                // PlayClickListener.
                if (!isFollowed) {
                    followButton.setEnabled(false);
                    setFollowLoading(true, followProgress, followText, isFollowed);
                    ArtistTrackActions.followArtist2(activity, new FollowResultCallback(this), artist);
                } else {
                    String unfollow = AppUtils.getStringRes(R.string.youWillNotBeNotifiedOfTheUpdateArtist);
                    UnfollowDialog dialog = new UnfollowDialog(activity, unfollow, new PlayClickListener(this));
                    dialog.show();
                }
                break;

            case R.id.frm_onlineShare:
                // The artist id is sent as linkType together with the content type "artist".
                shareController.linkType = String.valueOf(artist.getId());
                shareController.contentType = "artist";
                shareController.listener = new ShareResultCallback(this);
                shareController.share();
                break;

            case R.id.li_sort_button: {
                DialogLauncher.SelectionListener sortListener = new DialogLauncher.SelectionListener() {
                    @Override
                    public final void onSelected(String sort) {
                        // Picking the sort already applied is ignored. Otherwise the selection is
                        // reset before items are cleared, and the list restarts from page 0 with
                        // offset "0". For example, with "new" applied and "popular" picked, the
                        // title shows the favorites string, items are emptied and fetchTracks("0")
                        // goes out with sort_by "popular".
                        if (!sort.equals(appliedSort)) {
                            AppUtils.resetSelection(activity, adapter, root, loader.items, selectedTracks);
                            appliedSort = sort;
                            sort_by = sort;
                            updateSortTitle(sort);
                            loader.items.clear();
                            loader.page = 0;
                            loader.loadPage(fetchTracks(String.valueOf(0)), true, false);
                        }
                    }
                };
                ArtistSortSheet sortSheet = new ArtistSortSheet();
                sortSheet.listener = new StringCallbackAdapter(sortListener);
                sortSheet.show(activity.getSupportFragmentManager(), null);
                break;
            }

            case R.id.img_playAllTracks:
                // Plays the whole loaded list from its first track.
                loadTracks(0, loader.items);
                break;

            case R.id.lin_artistTrendingTracks:
                // The plan screen opens only for a premium collection when the user is both
                // non-premium and foreign. For example, a premium collection with a non-premium
                // user who is not foreign still opens the collection in the outer parent's child
                // fragment manager.
                if (trendingCollection.isPremium() && !(preferences.isPremium()) && (preferences.isForeign())) {
                    ActivityLauncher.openPlan(activity, null);
                } else {
                    FragmentNavigator.openCollection(childManager, trendingCollection);
                }
                break;
            case R.id.ll_instaPage:
                String insta = artist.getInstagramPage();
                AppUtils.openUrl(activity, insta);
                break;
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_show_artist_tracks, parent, false);
        // rootView aliases root for TracksScrollListener.
        rootView = root;
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity must be set first, because every later step uses it.
        activity = getActivity();
        childManager = app.dialogs.FragmentNavigator.getOuterParentFragment(this).getChildFragmentManager();
        preferences = new UserPreferences();
        cacheHelper = new CacheHelper(activity);
        manager = activity.getSupportFragmentManager();
        shareController = new ShareController(activity);
        buildPermissionRequester();
        // Views are bound before the loader, which takes shimmerFrameLayout, and before
        // fetchArtistData, which writes into the header views.
        bindViews(view);
        PagedLoader loadViews = new PagedLoader();
        loadViews.bind(view, getActivity(), new ArtistTracksCallback(this), shimmerFrameLayout, null);
        loader = loadViews;
        trackLoader = loadViews;
        // fetchArtistData must run before bindRecycler. readArguments sets artistId there, and
        // without it the first page would be requested with artistId 0.
        fetchArtistData();
        bindRecycler();
        bindDataSource();
        bindData();
        ScreenSizer.sizeViewSquare(artistCard, 2f);
    }

    /**
     * listener is a field read at grant time, so the callback uses the one set by bindDataSource
     * and the selectedTracks as they are at that moment.
     */
    private void buildPermissionRequester() {
        permissionHelper = new PermissionRequester(activity, this, new PermissionRequester.PermissionCallback() {
            @Override
            public final void onGranted() {
                new DownloadBatch(selectedTracks, activity, listener, false);
            }

            @Override
            public final void onDenied() {
            }

            @Override
            public final void onSkipped() {
            }
        });
    }

    private void bindViews(View v) {
        artistCard = (CardView) v.findViewById(R.id.crd_artist);
        trendingTracksLayout = (LinearLayout) v.findViewById(R.id.lin_artistTrendingTracks);
        tracksRecycler = (RecyclerView) v.findViewById(R.id.rec_artistTracks);
        playAllButton = (ImageView) v.findViewById(R.id.img_playAllTracks);
        sortTitle = (TextView) v.findViewById(R.id.txt_sort_title);
        collectionImage = (ImageView) v.findViewById(R.id.img_artistCollection);
        collectionTitle = (TextView) v.findViewById(R.id.txt_artistCollectionTitle);
        trendingCollectionCount = (TextView) v.findViewById(R.id.txt_trendingCollectionCount);
        followText = (TextView) v.findViewById(R.id.txt_artistFollow);
        tracksCount = (TextView) v.findViewById(R.id.txt_artistTracksCount);
        artistNameView = (TextView) v.findViewById(R.id.txt_artistName);
        artistImage = (ImageView) v.findViewById(R.id.img_artist);
        appBar = (AppBarLayout) v.findViewById(R.id.appbar);
        LinearLayout lin_appBar = (LinearLayout) v.findViewById(R.id.ll_artist);
        followProgress = (AVLoadingIndicatorView) v.findViewById(R.id.prg_artistFollow);
        followButton = (FrameLayout) v.findViewById(R.id.frm_artistFollow);
        sortButton = (LinearLayout) v.findViewById(R.id.li_sort_button);
        trendingTracksFrame = (FrameLayout) v.findViewById(R.id.frm_artistTrendingTracks);
        followersCount = (TextView) v.findViewById(R.id.txt_artistFollowersCount);
        FrameLayout frameLayout = (FrameLayout) v.findViewById(R.id.frm_backGround);
        FrameLayout frm_root = (FrameLayout) v.findViewById(R.id.frm_root);
        playCount = (TextView) v.findViewById(R.id.txt_artistPlayCount);
        FrameLayout frm_blurLayout = (FrameLayout) v.findViewById(R.id.frm_backgroundImage);
        instaPageLayout = (LinearLayout)v.findViewById(R.id.ll_instaPage);
        ImageView img_followerCount = v.findViewById(R.id.img_followerCount);
        onlineShareFrame = (FrameLayout)v.findViewById(R.id.frm_onlineShare);
        backgroundImage = (ImageView)v.findViewById(R.id.img_background);

        trackCountShimmer = (ShimmerFrameLayout) v.findViewById(R.id.trackCountShimmer);
        followCountShimmer = (ShimmerFrameLayout) v.findViewById(R.id.followCountShimmer);
        bestTrackShimmer = (ShimmerFrameLayout) v.findViewById(R.id.bestTrackShimmer);
        shimmerFrameLayout = (ShimmerFrameLayout) v.findViewById(R.id.shimmerFrameLayout);
        followButtonShimmer = (ShimmerFrameLayout) v.findViewById(R.id.followButtonShimmer);
        playCountShimmer = (ShimmerFrameLayout) v.findViewById(R.id.playCountShimmer);
        RecyclerView shimmerRecycler = v.findViewById(R.id.rec_shimmer);

        // This local adapter only fills the placeholder list and shadows the field, so the field
        // stays unset until bindRecycler.
        TrackShimmerAdapter adapter = new TrackShimmerAdapter("defaultTracksType");
        shimmerRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        shimmerRecycler.setAdapter(adapter);

        followButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        playAllButton.setOnClickListener(this);
        trendingTracksLayout.setOnClickListener(this);
        instaPageLayout.setOnClickListener(this);
        onlineShareFrame.setOnClickListener(this);
    }

    /**
     * Reads the artist from the "artistObject" parcelable and fills the header. It binds any
     * cached artist response at once and always sends a fresh request.
     */
    private void fetchArtistData() {
        if (getArguments() != null) {
            if (getArguments().getParcelable("artistObject") != null) {
                artist = getArguments().getParcelable("artistObject");
            }
        }

        // Runs even when no artist was passed. It then changes nothing, so artistId keeps its
        // current value (0 on first creation) and hasTrendingCollection stays false.
        readArguments();

        if (artist != null) {

            // A missing or empty image URL hides the whole artist card.
            if (artistImageUrl == null || artistImageUrl.equals("")) {
                artistCard.setVisibility(View.GONE);
            } else {
                artistCard.setVisibility(View.VISIBLE);
                String url = artistImageUrl;
                GlideImageLoader.loadImage(activity, url, artistImage, null);
            }

            artistNameView.setText(artistName);
            ToolbarAnimationUtils.setupToolbar(activity, root, artistName, R.drawable.ic_more, 200, new ArtistOptionClickListener(this));

            if (AppUtils.isNotBlank(artist.getInstagramPage())) {
                instaPageLayout.setVisibility(View.VISIBLE);
            } else {
                instaPageLayout.setVisibility(View.GONE);
                // Without an Instagram link, that row is hidden and the name is centred.
                artistNameView.setGravity(Gravity.CENTER);
            }
        }

        if (hasTrendingCollection) {
            trendingTracksFrame.setVisibility(View.VISIBLE);
        } else {
            trendingTracksFrame.setVisibility(View.GONE);
        }

        updateSortTitle(sort_by);
        int artistID = this.artistId;
        isLoading = true;
        Call<ApiResponse<ArtistContainer>> call = ApiClient.getApi().getArtistData(String.valueOf(artistID));
        // The URL is read from the unexecuted Call and serves only as the cache key.
        artistDataJson = call.request().url().toString();
        // show the cached artist data first, if any
        String jsonDiff = FileCache.readCache(artistDataJson);

        if (jsonDiff != null) {
            ArtistContainer artistContainer = new Gson().fromJson(jsonDiff, ArtistContainer.class);
            // The null check covers a cache entry that parses to no object. In that case isLoading
            // stays true and the shimmers show.
            if (artistContainer != null) {
                isLoading = false;
                bindArtist(this, artistContainer.getArtist());
            }
        }

        if (isLoading) {
            setShimmerVisible(true);
        }

        ArtistLoadCallback callback = new ArtistLoadCallback(this);
        // The request is sent even after a cache hit.
        AppUtils.executeRequest(call, callback, activity);
    }

    private void bindRecycler() {
        // The adapter wraps loader.items itself, so a loaded page only needs a notify (see
        // ArtistTracksCallback).
        adapter = new TrackListAdapter2(loader.items, "artistTracksType", activity, this);
        androidx.datastore.preferences.protobuf.J_2.r(tracksRecycler, 1);
        tracksRecycler.setAdapter(adapter);
        ArrayList<Track> dataSource = loader.items;
        // The scroll listener receives the same list the adapter shows.
        tracksRecycler.addOnScrollListener(new TracksScrollListener(this, dataSource));
        loader.items.clear();
        // The first page is requested with offset "0" and the current sort_by.
        loader.loadPage(fetchTracks(String.valueOf(0)), true, false);
    }

    private void bindDataSource() {
        // Both callbacks reset the selection, one after a download batch completes and the other
        // after a playlist change.
        listener = new DownloadBatch.DownloadCompleteListener() {
            @Override
            public final void onComplete() {
                AppUtils.resetSelection(activity, adapter, root, loader.items, selectedTracks);
            }
        };

        downloadCallback = new AddToPlaylistBottomSheet.PlaylistChangeListener() {
            @Override
            public final void onChanged() {
                AppUtils.resetSelection(activity, adapter, root, loader.items, selectedTracks);
            }
        };
    }

    void bindData() {
        // This uses the artist from the arguments, because bindData runs before the fresh
        // response. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (artist != null && artist.getBackgroundColor() != null)
            backgroundImage.setBackgroundColor(Color.parseColor(artist.getBackgroundColor()));
        AppUtils.setOnlineShareVisible(root, AppUtils.getCurrentUser().isOnlineShareEnabled());
    }

    /**
     * Copies the id, name, large image URL and related collection flag from artist. A null artist
     * leaves the previous values.
     */
    public final void readArguments() {
        if (artist != null) {
            artistId = artist.getId();
            artistName = artist.getName();
            artist.getImage();
            artistImageUrl = artist.getImageLarge();
            hasTrendingCollection = artist.isHasRelatedCollection();
        }
    }

    public final void setFollowButtonState(TextView txtView, FrameLayout btnFollow, boolean follow) {
        // Any exception stops the update part way. For example, getResources() throws
        // IllegalStateException when the fragment is detached.
        try {
            if (follow) {
                txtView.setText(AppUtils.getStringRes(R.string.followed));
                txtView.setTextColor(AppUtils.getColorValue(R.color.colorGray6));
                btnFollow.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_unfollow_artist));
            } else {
                txtView.setText(AppUtils.getStringRes(R.string.follow));
                txtView.setTextColor(getResources().getColor(R.color.colorPrimary));
                btnFollow.setBackground(ContextCompat.getDrawable(activity, R.drawable.round_ripple_yellow_radius_buttons));
            }
        } catch (Exception ignore) {
        }
    }

    public final Call<ApiResponse<TracksResponse>> fetchTracks(String offset) {
        // sort_by is read at call time, so a new sort applies to every later page request.
        return ApiClient.getApi().getArtistTracks(offset, String.valueOf(artistId), sort_by);
    }

    public final void loadTracks(int position, ArrayList tracks) {
        // params carry the values for the next request. offset is the count already loaded, so 40
        // loaded rows give "40". hasNext comes from the loader.
        boolean requiredItems = AppUtils.isValidSelection(position, tracks);
        if (requiredItems) {
            params.clear();
            params.put("offset", String.valueOf(loader.items.size()));
            params.put("artist_id", String.valueOf(artistId));
            params.put("sort_by", sort_by);
            lastRequestTag = "getArtistTracks";
            PlayerController artistPlayer = new PlayerController(activity);
            artistPlayer.play(tracks, position, params, lastRequestTag, loader.hasNext, true, false);
        }
    }


    /**
     * Static, and called with the cached artist from fetchArtistData as well as with fetched data.
     */
    public static void bindArtist(ArtistFragment fragment, Artist artist) {
        if (artist != null) {
            fragment.artist = artist;
            // Refreshes artistId, artistName, artistImageUrl and hasTrendingCollection from the
            // new artist, but does not reapply the visibility fetchArtistData set.
            fragment.readArguments();
            int tracksCount = fragment.artist.getTracksCount();
            fragment.followersCount.setText(fragment.artist.getFollowersCount());
            fragment.playCount.setText(fragment.artist.getPlayCount());
            fragment.tracksCount.setText(AppUtils.formatNumber(tracksCount));
            Artist artist2 = fragment.artist;
            CacheHelper cacheHelper = fragment.cacheHelper;
            // A count above zero means this artist is already in recentlyArtists, so only its
            // updatedAt changes.
            boolean existArtistInTable = cacheHelper.queryCount("SELECT id FROM recentlyArtists WHERE artistId=" + artist2.getId()) > 0;
            SQLiteOpenHelper helper = cacheHelper.dbHelper;
            if (existArtistInTable) {
                int artistId = artist2.getId();
                // Seconds since the epoch. Integer.parseInt accepts the value only while it fits
                // in an int, up to 2147483647.
                long updateTime = System.currentTimeMillis() / 1000;
                SQLiteDatabase database = helper.getWritableDatabase();
                ContentValues cV = new ContentValues();
                cV.put("updatedAt", Integer.parseInt(String.valueOf(updateTime)));
                database.update("recentlyArtists", cV, "artistId=" + artistId, null);
            } else {
                long updateTime = System.currentTimeMillis() / 1000;
                int count = (int) cacheHelper.getRowCount("recentlyArtists");
                int artistsLimit = 99;
                // At 99 or more rows, one row is dropped before the insert. For example, 99 rows
                // become 98 and then 99 again.
                if (count >= artistsLimit) {
                    // drop the least recently seen artist to make room
                    List<Integer> topArtists = new ArrayList<>();
                    // Rows come newest first, so the last id collected has the smallest updatedAt.
                    String sql = " SELECT * FROM recentlyArtists ORDER BY updatedAt DESC ";
                    SQLiteDatabase database = helper.getReadableDatabase();
                    Cursor cursor = database.rawQuery(sql, null);
                    if (cursor.moveToFirst()) {
                        do {
                            int index = cursor.getColumnIndex("artistId");
                            String idFromTable = cursor.getString(index);
                            // artistId is read as a string and parsed. A non-numeric value throws
                            // NumberFormatException.
                            int parsedArtistId = Integer.parseInt(idFromTable);
                            topArtists.add(parsedArtistId);
                        } while (cursor.moveToNext());
                    }
                    cursor.close();

                    int lastIndex = topArtists.size() - 1;
                    // Guards against an empty result, which gives lastIndex -1.
                    if (lastIndex >= 0) {
                        int oldestArtist = topArtists.get(lastIndex);
                        cacheHelper.deleteRow(oldestArtist, "recentlyArtists", "artistId");
                    }
                }

                SQLiteDatabase database = helper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("artistId", artist2.getId());
                values.put("image", artist2.getImage());
                values.put("largeImage", artist2.getImageLarge());
                values.put("title", artist2.getName());
                values.put("updatedAt", Integer.parseInt(String.valueOf(updateTime)));
                database.insert("recentlyArtists", null, values);
            }

            FragmentManager fragmentManager = fragment.manager;
            // A null manager skips updating the recently seen list in other fragments.
            if (fragmentManager != null) {
                app.dialogs.FragmentNavigator.hideEmptyPlaceholder(fragmentManager, "recentlySeenArtists");
                ArtistsFragment frg = app.dialogs.FragmentNavigator.findArtistFragment(fragment.manager);
                if (frg != null) {
                    // Adds this artist to the recently seen artists list in the ArtistsFragment,
                    // if one is found.
                    frg.emptyState.addArtist(artist2);
                }
            }

            int artistId2 = artist.getId();
            // Follow state comes from the followed ids in FavoritesCache, not from the response.
            fragment.isFollowed = FavoritesCache.getInstance().followedArtistIds.contains(artistId2);
            Collection collection = fragment.artist.getRelatedCollection();
            if (collection != null) {
                fragment.trendingCollection = collection;
                String imgUrl = collection.getImageLarge();
                GlideImageLoader.loadImage(fragment.activity, imgUrl, fragment.collectionImage, null);
                String cTit = collection.getTitle();
                AppUtils.setTitleText(fragment.collectionTitle, "بهترین های  " + cTit);
                AppUtils.setTitleText(fragment.collectionTitle, cTit);
                fragment.trendingCollectionCount.setText(collection.getTracksCount() + " آهنگ ");
            }
            // Runs last, so the button reflects the isFollowed just computed.
            fragment.setFollowButtonState(fragment.followText, fragment.followButton, fragment.isFollowed);
        }
    }

    public final void updateSortTitle(String sort) {
        // Any other value leaves the title unchanged.
        switch (sort) {
            case "new":
                sortTitle.setText(AppUtils.getStringRes(R.string.theNewest));
                break;
            case "old":
                sortTitle.setText(AppUtils.getStringRes(R.string.theOldest));
                break;
            case "popular":
                sortTitle.setText(AppUtils.getStringRes(R.string.favorites));
                break;
        }
    }


    /**
     * While loading, the indicator is white for a followed artist and primary for one not
     * followed, and it replaces the text. Finishing shows the text again and re-enables the
     * followButton field, whichever views were passed.
     */
    public final void setFollowLoading(boolean isLoading, AVLoadingIndicatorView progress, TextView text, boolean followed) {
        if (isLoading) {
            if (followed) {
                progress.setIndicatorColor(ContextCompat.getColor(MyApplication.instance, R.color.colorWhite));
            } else {
                progress.setIndicatorColor(ContextCompat.getColor(MyApplication.instance, R.color.colorPrimary));
            }
            progress.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
        } else {
            progress.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            followButton.setEnabled(true);
        }
    }

    public final void setShimmerVisible(boolean visible) {
        if (visible) {
            // Covers the five header shimmers. The track list shimmer, shimmerFrameLayout, is
            // handed to the loader instead.
            AppUtils.showShimmer(root, followButtonShimmer);
            AppUtils.showShimmer(root, followCountShimmer);
            AppUtils.showShimmer(root, trackCountShimmer);
            AppUtils.showShimmer(root, bestTrackShimmer);
            AppUtils.showShimmer(root, playCountShimmer);

        } else {
            AppUtils.hideShimmer(root, followCountShimmer);
            AppUtils.hideShimmer(root, trackCountShimmer);
            AppUtils.hideShimmer(root, bestTrackShimmer);
            AppUtils.hideShimmer(root, followButtonShimmer);
            AppUtils.hideShimmer(root, playCountShimmer);
        }
    }


    /**
     * PlayClickListener's form: the button is passed along with the text, and the indicator colour
     * follows the current follow state.
     */
    public final void setFollowLoading(boolean isLoading, AVLoadingIndicatorView progress, FrameLayout button, TextView text) {
        setFollowLoading(isLoading, progress, text, isFollowed);
    }

    /**
     * The artist page's loader listener. The track adapter is built on the loader's own items list,
     * so a loaded page only has to redraw the rows.
     */
    public static final class ArtistTracksCallback implements PagedLoader.Listener {
        public final ArtistFragment fragment;

        public ArtistTracksCallback(ArtistFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onItemsLoaded(ArrayList<Track> items) {
            // The loader is bound before bindRecycler creates the adapter, so this covers a
            // callback arriving in that window.
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            }
        }

        /**
         * A response without a result brings no tracks: the list stays as it is.
         */
        @Override
        public void onPageCached(String message, Call<ApiResponse<TracksResponse>> apiCall) {
        }
    }

    /**
     * The artist page's toolbar option: a new popup with the report entry on every tap, anchored
     * below img_option. ArtistDialogClickListener opens the report sheet and dismisses it.
     */
    public static final class ArtistOptionClickListener implements ToolbarAnimationUtils.OptionClickListener {
        public final ArtistFragment fragment;

        public ArtistOptionClickListener(ArtistFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onOptionClick() {
            ArtistFragment frag = fragment;
            LayoutInflater inflater = (LayoutInflater) frag.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.error_report_layout, null);
            // A new popup replaces the field on each tap.
            frag.popupSort = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            frag.popupSort.setOutsideTouchable(true);
            frag.popupSort.setFocusable(true);
            frag.popupSort.setElevation(20.0f);
            // A background drawable lets a tap outside dismiss the popup.
            frag.popupSort.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LinearLayout errorReport = layout.findViewById(R.id.lin_errorReport);
            errorReport.setOnClickListener(new ArtistDialogClickListener(frag));
            // The anchor is looked up in root at tap time.
            frag.popupSort.showAsDropDown(frag.root.findViewById(R.id.img_option));
        }
    }

    /**
     * The artist share link request shows the page's loading state while it runs.
     */
    public static final class ShareResultCallback implements ShareController.ShareListener {
        public final ArtistFragment fragment;

        public ShareResultCallback(ArtistFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void setBusy(boolean busy) {
            AppUtils.setCenterLoading(fragment.root, busy);
        }

        @Override
        public void onShareReady() {
        }
    }
}
