/*
 * Runs the mini player bar at the bottom of the main activity through one static instance. attach
 * binds the activity and reads listen-report settings, setup binds views and listeners, and
 * updatePlayingTrack draws the queue's current track and restarts an update runnable. onProgress
 * moves the progress bar, writes each online non-brilavio track to the recent-tracks table on its
 * third playing callback, and enqueues a listen report once a configured count is reached.
 * showAdvertise swaps the bar for an advertisement. playCount, lastTrackId, adTrackId and
 * requestSent carry state between these calls, and reset(boolean) returns them to their starting
 * values.
 */
package app.playback;

import app.screens.AlbumFragment;
import app.screens.ArtistFragment;
import app.screens.ExclusiveTracksFragment;
import app.screens.ExclusiveTracksFragment2;
import app.fragments.TracksFragment;
import app.fragments.GeneralCollectionFragment;
import app.screens.LikedTracksFragment;
import app.screens.PlaylistFragment;
import app.screens.PublishedTracksFragment;
import app.screens.TabbedFragment;
import app.screens.WeeklyMonthlyFragment;

import app.collection.CollectionDetailFragment;
import app.collection.CollectionFragment;

import app.search.GenericCallback;
import app.search.SearchFragment;
import app.search.SearchTracksFragment;

import app.callback.ResponseHandler;

import app.callbacks.AppUtils;

import com.google.android.exoplayer2.util.Assertions;

import app.data.util.AppDataUtils;

import app.database.EntityInsertAdapter;
import app.database.CleanupStatement2;
import app.database.PlayerHolder;
import app.database.TrackLoader;

import app.entities.RecentTrack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.gson.Gson;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ExoPlayer;

import app.player.AboutUsLoader;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.tasks.UpdateRunnable;

import app.ui2.FragmentNav;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.datastore.preferences.protobuf.J_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zerobranch.layout.SwipeLayout;

import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.List;

import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.ApiResponse;
import net.welretro.android.struct.PlayerLimitationData;
import net.welretro.android.struct.Track;

import net.welretro.android.webservice.ApiClient;

import retrofit2.Call;

public final class BottomPlayer {

    /**
     * Created lazily by getInstance; every caller shares this object, its views and its counters.
     */
    public static BottomPlayer instance;

    /**
     * Set by attach; setup binds nothing and refreshFragmentAd does nothing while it is null.
     */
    public FragmentActivity activity;

    /**
     * Shared queue taken in attach; setup, setPlaying, showAdvertise and onProgress read it
     * without a null check, so attach with an activity must come first.
     */
    public PlaybackQueueManager playback;

    /**
     * The queue's ExoPlayer as of the last updatePlayingTrack, or null; while null, setPlaying
     * outside loading does nothing and onProgress neither counts nor reports.
     */
    public Player playerState;

    /**
     * Rebuilt from the current activity on every setup call; used to toggle playback and to start
     * a saved track list.
     */
    public AboutUsLoader controller;

    /**
     * Searched by setPlaying for the active tab; onProgress updates recently played lists through
     * it only when it is non-null.
     */
    public FragmentManager fragmentManager;

    /**
     * Created in attach; showTrack reads a local file's artwork, artist and title through it.
     */
    public TrackLoader imageHelper;

    /**
     * List that a tap on the track area replays while the queue is loading; its first element
     * chooses local or online playback. reset(boolean) sets it to null.
     */
    public ArrayList tracks;

    /**
     * Start position in tracks for that replay; reset(boolean) returns it to 0.
     */
    public int trackIndex;

    /**
     * Shown for a track and hidden during an advertisement by setTrackVisible.
     */
    public LinearLayout miniLayout;

    /**
     * Shown in place of miniLayout while an advertisement is on the bar.
     */
    public LinearLayout playerLayout;

    /**
     * Holds the advertisement button; visible only when the limitation has button text, which is
     * also when its click listener is set.
     */
    public LinearLayout adContainer;

    public TextView buttonText;

    /**
     * Visible only when the shown track has a background colour; hidden during an advertisement.
     */
    public TextView badgeView;

    public TextView bottomText;

    /**
     * Shows the played share of the track, from 0 to 100 when position stays within duration;
     * emptied by reset().
     */
    public ProgressBar progressBar;

    /** The progress state shown by the mini player; cleared to 0 with the user's local data. */
    public app.player.PlaybackProgress progressState;

    /**
     * Tap target handled by TrackClickListener; hidden together with swipeLayout by
     * setControlsVisible.
     */
    public FrameLayout trackContainer;

    public FrameLayout playContainer;

    public ImageView coverImage;

    /**
     * Gets the cover through Glide for online tracks and advertisements, or the file's artwork
     * bitmap for local tracks.
     */
    public ImageView artImage;

    public TextView titleView;

    public TextView artistView;

    /**
     * Takes the track's background colour, or the theme background when there is none or an
     * advertisement shows.
     */
    public FrameLayout backgroundFrame;

    public FrameLayout artContainer;

    /**
     * Swiping is turned off while an advertisement shows and back on when a track is drawn.
     */
    public SwipeLayout swipeLayout;

    /**
     * Counts onProgress calls while an online track plays; updatePlayingTrack sets it to 0 on a
     * new online track id. It is compared with 3 for history and with the configured counts for
     * listen reports.
     */
    public int playCount;

    /**
     * Each scheduleUpdate removes the pending runnable from the old handler, drops it and makes a
     * new one.
     */
    public Handler handler;

    /**
     * Last posted update runnable; both reset methods remove it from the handler.
     */
    public UpdateRunnable pendingRunnable;

    public long lastPlayTime;

    public long lastUpdateTime;

    /**
     * Id of the last online track drawn, -1 at start and after reset(boolean); a different id
     * restarts playCount.
     */
    public int lastTrackId;

    /**
     * A track with this id is never reported as listened; -1 at start and after reset(boolean).
     */
    public int adTrackId;

    /**
     * Set when a listen report is enqueued; while it stays true no further report is enqueued.
     * reset(boolean) clears it.
     */
    public boolean requestSent;

    /**
     * Copied from settings by attach along with the three fields below; a count of 0 or less is
     * never matched, since playCount is raised before the comparison and so starts the check at 1.
     */
    public int tracksRequestTime;

    public int brilavioRequestTime;

    public boolean tracksRequestStatus;

    public boolean brilavioRequestStatus;

    /**
     * Starts the shared instance with -1 track and ad ids, no request sent and zero times and
     * counts; later calls return it unchanged.
     */
    public static BottomPlayer getInstance() {
        if (instance == null) {
            instance = new BottomPlayer();
            instance.lastPlayTime = 0;
            instance.lastUpdateTime = 0;
            instance.adTrackId = -1;
            instance.requestSent = false;
            instance.tracksRequestTime = 0;
            instance.brilavioRequestTime = 0;
            instance.lastTrackId = -1;
        }
        return instance;
    }

    /**
     * Shows or hides the swipe layout and the track area together; the views must already be bound
     * by findViews.
     */
    public final void setControlsVisible(boolean visible) {
        if (visible) {
            swipeLayout.setVisibility(View.VISIBLE);
            trackContainer.setVisibility(View.VISIBLE);
        } else {
            swipeLayout.setVisibility(View.GONE);
            trackContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Needs attach first. Creates the loader, stops before touching views when there is no
     * activity, tints the progress bar, wires the tap and swipe listeners and, unless the queue is
     * loading, draws the current track.
     */
    public final void setup() {
        controller = new AboutUsLoader(activity);

        if (activity == null) {
            return;
        }
        findViews();
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
        progressBar.setProgressTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.text_secondary)));
        progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.divider)));

        trackContainer.setOnClickListener(new TrackClickListener(this));
        playContainer.setOnClickListener(new PlayClickListener(this));

        swipeLayout.setOnActionsListener(new GenericCallback(this, 18));

        if (!playback.isLoading) {
            updatePlayingTrack();
        }
    }

    public final void loadImage(String url) {
        if (url != null) {
            try {
                RequestOptions options = new RequestOptions();
                options.centerCrop();
                FragmentActivity activity = this.activity;
                // checkNotNull throws on a null activity and the catch below absorbs it, so no
                // load starts before attach; a null url skips the load entirely.
                Assertions.checkNotNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                Glide.with(activity).applyDefaultRequestOptions(options).load(url).into(artImage);
            } catch (Exception ex) {
                // a failed cover load leaves the previous image in place
            }
        }
    }

    /**
     * Binds each view field from the activity's layout and must precede any method that touches
     * views; an id missing from the layout leaves its field null.
     */
    public final void findViews() {
        badgeView = activity.findViewById(R.id.badgeLabel);
        backgroundFrame = activity.findViewById(R.id.backgroundFrame);
        buttonText = activity.findViewById(R.id.buttonText);
        miniLayout = activity.findViewById(R.id.miniLayout);
        playerLayout = activity.findViewById(R.id.playerLayout);

        adContainer = activity.findViewById(R.id.adContainer);
        bottomText = activity.findViewById(R.id.bottomText);
        progressBar = activity.findViewById(R.id.progressBar);

        swipeLayout = (SwipeLayout) activity.findViewById(R.id.swipeLayout);
        trackContainer = activity.findViewById(R.id.trackContainer);

        coverImage = activity.findViewById(R.id.coverImage);

        artImage = activity.findViewById(R.id.artImage);
        titleView = activity.findViewById(R.id.titleView);
        artistView = activity.findViewById(R.id.artistView);
        playContainer = activity.findViewById(R.id.playContainer);
        artContainer = activity.findViewById(R.id.artContainer);
    }

    /**
     * The argument matters only while the queue is loading, where it is saved as isMuted, the
     * queue is marked stopped and the loader toggles playback. Otherwise playback flips between
     * playing and paused and the visible collection screen refreshes its play control.
     */
    public final void setPlaying(boolean playing) {
        if (playback.isLoading) {
            playback.isMuted = playing;
            playback.isStopped = true;
            controller.togglePlayback();
        } else {
            if (playerState != null) {
                // A playing player gets play-when-ready false, a paused one true.
                playback.setPlayWhenReady(!((ExoPlayer) playerState).isPlaying());
                Fragment activeTab = FragmentNav.findActiveTab(fragmentManager);
                // Only the last child of the active tab is refreshed, and only for the two
                // collection screen types.
                Fragment lastFragment = FragmentNav.findLastChildFragment(activeTab);
                if (lastFragment != null) {
                    if (lastFragment instanceof CollectionFragment) {
                        ((CollectionFragment) lastFragment).updatePlayIcon();
                    } else if (lastFragment instanceof CollectionDetailFragment) {
                        ((CollectionDetailFragment) lastFragment).actionsController.refresh();
                    }
                }
            }
        }
    }

    /**
     * With a non-null activity it creates the metadata loader, takes the shared queue and copies
     * the listen-report switches and counts from settings; a null activity keeps the earlier
     * values.
     */
    public final void attach(FragmentActivity activity) {
        this.activity = activity;
        if (this.activity != null) {
            imageHelper = new TrackLoader((ContextWrapper) activity);
            playback = PlaybackQueueManager.getInstance();
            tracksRequestTime = AppDataUtils.getSetting().getTracksListenRequestTime();
            tracksRequestStatus = AppDataUtils.getSetting().isTracksListenRequestStatus();
            brilavioRequestTime = AppDataUtils.getSetting().getBrilavioPlayRequestTime();
            brilavioRequestStatus = AppDataUtils.getSetting().getBrilavioPlayRequestStatus();
        }
    }

    public final void showAdvertise() {
        // The queue's pendingIndex must be set and inside trackItems; otherwise the error goes to
        // Sentry and the screen stays as it was.
        if (playback.pendingIndex != -1 && playback.trackItems != null && playback.pendingIndex < playback.trackItems.size()) {

            // The slot at pendingIndex must hold a PlayerLimitationData or the cast throws.
            PlayerLimitationData limitation = (PlayerLimitationData) playback.trackItems.get(playback.pendingIndex);
            setTrackVisible(true);
            if (playback.fallbackPlayer != null) {
                // The update runnable restarts with no track, on the fallback player.
                scheduleUpdate(null, playback.fallbackPlayer);
            }
            AppUtils.setMarqueeText(bottomText, limitation.getBottomPlayerText());
            loadImage(limitation.getImage());
            if (limitation.getBtnText() != null) {
                adContainer.setVisibility(View.VISIBLE);
                buttonText.setText(limitation.getBtnText());
                adContainer.setOnClickListener(new AdvertiseClickListener(this, limitation));
            } else {
                // Hidden, the button keeps any earlier listener but cannot be tapped.
                adContainer.setVisibility(View.GONE);
            }
        } else {
            Sentry.captureException(new Exception("advertise_player_error_in_bottom_player"));
        }
    }

    /**
     * true shows playerLayout for an advertisement, hides miniLayout and the badge, turns swiping
     * off and resets the background; false shows miniLayout and turns swiping on, leaving badge
     * and background to the caller, as showTrack sets them first.
     */
    public final void setTrackVisible(boolean visible) {
        if (visible) {
            playerLayout.setVisibility(View.VISIBLE);
            miniLayout.setVisibility(View.GONE);
            swipeLayout.setEnabledSwipe(false);
            badgeView.setVisibility(View.GONE);
            backgroundFrame.setBackgroundColor(AppUtils.getColorRes(R.color.md_theme_background));
        } else {
            playerLayout.setVisibility(View.GONE);
            miniLayout.setVisibility(View.VISIBLE);
            swipeLayout.setEnabledSwipe(true);
        }
    }

    public final void onProgress(long position, long duration, Track track) {
        // duration must be non-zero. Example: position 45000 and duration 180000 give 4500000 /
        // 180000 = 25 percent; multiplying as long before the cast keeps the product from
        // overflowing int.
        int percent = (int) ((position * 100) / duration);
        progressBar.setProgress(percent);
        // A prepared queue has its saved state cleared; otherwise this percent and position are
        // posted to it.
        if (playback.isPrepared) {
            playback.clearPlaybackState();
        } else {
            playback.postPlaybackState(percent, true, position, false);
        }

        // Counting and reporting happen only while the player is playing, so paused callbacks
        // leave playCount unchanged.
        if (track != null && playerState != null && ((ExoPlayer) playerState).isPlaying()) {
            if (track.isOnline()) {
                playCount++;

                if (!track.isBrilavio()) {

                    // Exactly the third callback, so each non-brilavio track is written to history
                    // once per count cycle. The live track's selection, add-on and limit fields
                    // are cleared first, so the stored JSON leaves them out and the track keeps
                    // them cleared.
                    if (playCount == 3) {
                        track.setChangeCheckbox(false);
                        track.setSelected(false);
                        track.setAddOn(null);
                        track.setTrackLimit(null);
                        if (track.isOnline()) {

                            PlayerHolder dao = AppDataUtils.getRecentTrackDao();
                            int trackId = track.getId();
                            // EXISTS yields 1 or 0 in the first column; an empty cursor counts as
                            // absent too.
                            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT track_id FROM recently_tracks WHERE track_id = ?)", 1);
                            query.bindLong(1, trackId);
                            RoomDatabase database = (RoomDatabase) dao.database;
                            database.assertNotSuspendingTransaction();
                            Cursor cursor = database.query(query);
                            boolean exists;
                            try {
                                exists = cursor.moveToFirst() && cursor.getInt(0) != 0;
                            } finally {
                                cursor.close();
                                query.release();
                            }
                            // A track already stored is not inserted again: the DAO's third
                            // statement runs with the current time in seconds and the track id, in
                            // its own transaction.
                            if (exists) {
                                PlayerHolder updateDao = AppDataUtils.getRecentTrackDao();
                                long time = AppUtils.currentTimeSeconds();
                                int recentId = track.getId();
                                RoomDatabase updateDatabase = (RoomDatabase) updateDao.database;
                                updateDatabase.assertNotSuspendingTransaction();
                                SharedSQLiteStatement updateStatement = (CleanupStatement2) updateDao.thirdStatement;
                                SupportSQLiteStatement statement = updateStatement.acquire();
                                statement.bindLong(1, time);
                                statement.bindLong(2, recentId);
                                updateDatabase.beginTransaction();
                                try {
                                    statement.executeUpdateDelete();
                                    updateDatabase.setTransactionSuccessful();
                                } finally {
                                    // endTransaction rolls back unless setTransactionSuccessful
                                    // was reached, and release in finally returns the statement to
                                    // Room even when the update throws.
                                    updateDatabase.endTransaction();
                                    updateStatement.release(statement);
                                }
                            } else {
                                PlayerHolder listDao = AppDataUtils.getRecentTrackDao();
                                // Ids come newest first by updated_at; a null track_id is kept as
                                // a null entry.
                                RoomSQLiteQuery listQuery = RoomSQLiteQuery.acquire("SELECT track_id FROM recently_tracks ORDER BY updated_at DESC", 0);
                                RoomDatabase listDatabase = (RoomDatabase) listDao.database;
                                listDatabase.assertNotSuspendingTransaction();
                                Cursor idCursor = listDatabase.query(listQuery);
                                ArrayList list;
                                try {
                                    list = new ArrayList<>(idCursor.getCount());
                                    while (idCursor.moveToNext()) {
                                        list.add(idCursor.isNull(0) ? null : Integer.valueOf(idCursor.getInt(0)));
                                    }
                                } finally {
                                    idCursor.close();
                                    listQuery.release();
                                }
                                // the history is trimmed by one entry once it holds 100 tracks
                                if (list.size() >= 100) {
                                    int idToDelete = (Integer) J_2.i(1, list);
                                    PlayerHolder deleteDao = AppDataUtils.getRecentTrackDao();
                                    RoomDatabase deleteDatabase = (RoomDatabase) deleteDao.database;
                                    deleteDatabase.assertNotSuspendingTransaction();
                                    SharedSQLiteStatement deleteStatement = (CleanupStatement2) deleteDao.secondStatement;
                                    SupportSQLiteStatement statement = deleteStatement.acquire();
                                    statement.bindLong(1, idToDelete);
                                    deleteDatabase.beginTransaction();
                                    try {
                                        statement.executeUpdateDelete();
                                        deleteDatabase.setTransactionSuccessful();
                                    } finally {
                                        deleteDatabase.endTransaction();
                                        deleteStatement.release(statement);
                                    }
                                }
                                // The new row holds the track id, the whole track as Gson JSON and
                                // the current time in seconds.
                                RecentTrack recentItem = new RecentTrack();
                                String json = new Gson().toJson(track);
                                long timestamp = AppUtils.currentTimeSeconds();
                                recentItem.trackId = track.getId();
                                recentItem.trackJson = json;
                                recentItem.updatedAt = timestamp;
                                PlayerHolder insertDao = AppDataUtils.getRecentTrackDao();
                                RoomDatabase insertDatabase = (RoomDatabase) insertDao.database;
                                insertDatabase.assertNotSuspendingTransaction();
                                insertDatabase.beginTransaction();
                                try {
                                    ((EntityInsertAdapter) insertDao.insertAdapter).insert(recentItem);
                                    insertDatabase.setTransactionSuccessful();
                                } finally {
                                    insertDatabase.endTransaction();
                                }
                            }

                            // Open screens refresh their recently played list, and a found
                            // recently played fragment gets this same track object appended.
                            if (instance.fragmentManager != null) {
                                FragmentNav.refreshRecent(this.fragmentManager, "recentlyPlayedTracks");
                                FragmentManager fm = this.fragmentManager;
                                if (FragmentNav.findRecentlyPlayedFragment(fm) != null) {
                                    FragmentNav.findRecentlyPlayedFragment(fm).collectionTracks.add(track);
                                }
                            }
                        }
                    }
                }
                // Brilavio tracks and regular tracks each have their own switch and callback
                // count, read from settings in attach.
                boolean requestEnabled = track.isBrilavio() ? brilavioRequestStatus : tracksRequestStatus;
                int requiredCount = track.isBrilavio() ? brilavioRequestTime : tracksRequestTime;
                // The report fires on the callback whose playCount equals the count, for example
                // the fifth with a count of 5, and never for the track id in adTrackId.
                if (requestEnabled && (playCount == requiredCount) && activity != null && track.isOnline() && track.getId() != adTrackId) {
                    Call<ApiResponse> call;
                    if (track.isBrilavio()) {
                        call = ApiClient.getApiService().playBrilavio(track.getId());
                    } else {
                        // Demo tracks send "1", others "0", with the id as a string.
                        String demoFlag = track.isDemo() ? "1" : "0";
                        call = ApiClient.getApiService().recordListen(String.valueOf(track.getId()), demoFlag);
                    }
                    // The call is built first but enqueued only while requestSent is false;
                    // setting the flag before enqueueing blocks a second report from later
                    // callbacks.
                    if (!requestSent) {
                        requestSent = true;
                        AppUtils.enqueueIfOnline(call, new ResponseHandler(5, this, track), null);
                    }
                }
            }
        }
    }

    /**
     * Must run on a thread with a Looper, as new Handler() binds to the calling thread's; the
     * runnable is posted with no delay. track may be null, as from showAdvertise.
     */
    public final void scheduleUpdate(Track track, Player player) {
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
            handler = null;
        }
        if (handler == null) {
            handler = new Handler();
        }
        pendingRunnable = new UpdateRunnable(this, player, track, 10);
        handler.postDelayed(pendingRunnable, 0);
    }

    /**
     * Draws a track in the mini layout: controls shown, badge and background from the track's
     * colour or the theme, advertisement layout hidden, then cover, title and artist from file
     * metadata for local tracks or from track fields for online ones.
     */
    public final void showTrack(Track track) {
        setControlsVisible(true);

        if (track.getBackgroundColor() != null) {
            badgeView.setVisibility(View.VISIBLE);

            String bgColor = track.getBackgroundColor();
            // The colour string must be one Color.parseColor accepts, such as #RRGGBB; a malformed
            // one throws here uncaught.
            backgroundFrame.setBackgroundColor(Color.parseColor(bgColor));
        } else {
            badgeView.setVisibility(View.GONE);
            backgroundFrame.setBackgroundColor(AppUtils.getColorRes(R.color.md_theme_background));
        }

        setTrackVisible(false);
        io.sentry.config.UiHelpers.sizeSquare(artContainer, 8.1f);

        if (!track.isOnline()) {
            String filePath = track.getPath();
            // loadMetadata fills the loader's artwork, artist and dependencyGraph fields from the
            // file, read next as bitmap, artist and title.
            imageHelper.loadMetadata(filePath);
            artImage.setImageBitmap((Bitmap) imageHelper.artwork);
            AppUtils.setMarqueeText(artistView, (String) imageHelper.artist);
            AppUtils.setMarqueeText(titleView, (String) imageHelper.dependencyGraph);
            AppUtils.setDanaTypeface(titleView, (String) imageHelper.dependencyGraph);

            AppUtils.setDanaTypeface(artistView, (String) imageHelper.artist);

            String artist = (String) imageHelper.artist;
            // Persian or Arabic artist names sit slightly higher
            if (AppUtils.isNotBlank(artist)) {
                if (!AppUtils.containsPersian(artist) && !AppUtils.containsArabic(artist)) {
                    artistView.setPadding(0, 0, 0, 0);
                } else {
                    artistView.setPadding(0, -10, 0, 0);
                }
            }
        } else {
            String imageUrl = track.getImage();
            loadImage(imageUrl);
            // Artist names are joined into one string for the text, the typeface check and the
            // padding check.
            AppUtils.setMarqueeText(artistView, AppUtils.joinArtistNames(track.getArtists()));
            AppUtils.setMarqueeText(titleView, track.getTitle());
            AppUtils.setDanaTypeface(titleView, track.getTitle());

            String joinedText = AppUtils.joinArtistNames(track.getArtists());
            AppUtils.setDanaTypeface(artistView, joinedText);

            String artists = AppUtils.joinArtistNames(track.getArtists());
            if (AppUtils.isNotBlank(artists)) {
                if (!AppUtils.containsPersian(artists) && !AppUtils.containsArabic(artists)) {
                    artistView.setPadding(0, 0, 0, 0);
                } else {
                    artistView.setPadding(0, -10, 0, 0);
                }
            }
        }
    }

    /**
     * Does nothing without an activity or while the application's cachedFlag is set. For the last
     * child of the active tab, most list screens pass their adapter to
     * AboutUsLoader.refreshAdapters, tabbed screens pass their child fragments to
     * MainActivity.unbindFragments, search refreshes its track-search children and published
     * tracks reset their adapter if present.
     */
    public final void refreshFragmentAd() {
        if (activity != null) {
            // The activity must be a MainActivity; its own fragmentManager is searched, not this
            // class's field.
            MainActivity mainActivity = (MainActivity) activity;

            if (MyApplication.instance.cachedFlag) {
                return;
            }

            FragmentManager fragmentManager = mainActivity.fragmentManager;
            Fragment condition = FragmentNav.findActiveTab(fragmentManager);
            Fragment fragment2 = FragmentNav.findLastChildFragment(condition);

            if (fragment2 != null) {
                if (fragment2 instanceof TracksFragment) {
                    TracksFragment frag = (TracksFragment) fragment2;
                    AboutUsLoader.refreshAdapters(frag.tracksAdapter, null);
                } else if (fragment2 instanceof AlbumFragment) {
                    AlbumFragment frag = (AlbumFragment) fragment2;
                    AboutUsLoader.refreshAdapters(frag.trackAdapter, null);
                } else if (fragment2 instanceof CollectionFragment) {
                    CollectionFragment frag = (CollectionFragment) fragment2;
                    AboutUsLoader.refreshAdapters(frag.tracksAdapter, null);
                } else if (fragment2 instanceof ArtistFragment) {
                    ArtistFragment frag = (ArtistFragment) fragment2;
                    AboutUsLoader.refreshAdapters(frag.trackAdapter, null);
                } else if (fragment2 instanceof TabbedFragment) {
                    TabbedFragment frag = (TabbedFragment) fragment2;
                    MainActivity.unbindFragments((ArrayList) frag.getChildFragmentManager().getFragments());
                } else if (fragment2 instanceof WeeklyMonthlyFragment) {
                    WeeklyMonthlyFragment frag = (WeeklyMonthlyFragment) fragment2;
                    MainActivity.unbindFragments((ArrayList) frag.getChildFragmentManager().getFragments());
                } else if (fragment2 instanceof SearchFragment) {
                    SearchFragment frag = (SearchFragment) fragment2;
                    // Only SearchTracksFragment children are refreshed.
                    for (Fragment childFragment : (ArrayList<Fragment>) frag.getChildFragmentManager().getFragments()) {
                        if (childFragment instanceof SearchTracksFragment) {
                            AboutUsLoader.refreshAdapters(((SearchTracksFragment) childFragment).adapter, null);
                        }
                    }
                } else if (fragment2 instanceof PlaylistFragment) {
                    PlaylistFragment frag = (PlaylistFragment) fragment2;
                    // Playlists pass their adapter as the second argument; every other screen here
                    // passes it first.
                    AboutUsLoader.refreshAdapters(null, frag.adapter);
                } else if (fragment2 instanceof CollectionDetailFragment) {
                    CollectionDetailFragment frag = (CollectionDetailFragment) fragment2;
                    AboutUsLoader.refreshAdapters(frag.tracksAdapter, null);
                } else if (fragment2 instanceof ExclusiveTracksFragment2) {
                    ExclusiveTracksFragment2 frag = (ExclusiveTracksFragment2) fragment2;
                    AboutUsLoader.refreshAdapters(frag.adapter, null);
                } else if (fragment2 instanceof LikedTracksFragment) {
                    LikedTracksFragment frag = (LikedTracksFragment) fragment2;
                    AboutUsLoader.refreshAdapters(frag.adapter, null);
                } else if (fragment2 instanceof PublishedTracksFragment) {
                    PublishedTracksFragment frag = (PublishedTracksFragment) fragment2;
                    if (frag.adapter != null) {
                        frag.adapter.reset();
                    }
                } else if (fragment2 instanceof GeneralCollectionFragment) {
                    GeneralCollectionFragment frag = (GeneralCollectionFragment) fragment2;
                    AboutUsLoader.refreshAdapters(frag.adapter, null);
                } else if (fragment2 instanceof ExclusiveTracksFragment) {
                    ExclusiveTracksFragment frag = (ExclusiveTracksFragment) fragment2;
                    AboutUsLoader.refreshAdapters(frag.tracksAdapter, null);
                }
            }
        }
    }

    /**
     * Refreshes playerState from the queue, then for a non-null current track draws it, restarts
     * the update runnable, restarts playCount on a new online id and saves the resume point unless
     * the track is brilavio.
     */
    public final void updatePlayingTrack() {
        ExoPlayer playback = this.playback.player;
        if (playback == null) {
            playback = null;
        }
        playerState = playback;

        // Without a current track nothing is drawn, though playerState has been refreshed.
        Track track = this.playback.getTrackAtCurrentIndex();
        if (track != null) {
            showTrack(track);
            scheduleUpdate(track, playerState);

            // Local tracks leave lastTrackId and playCount as they were.
            if (track.isOnline()) {
                int newTrackId = track.getId();
                if (newTrackId != lastTrackId) {
                    lastTrackId = newTrackId;
                    playCount = 0;
                }
            }
            int index = this.playback.getCurrentWindowIndex();
            // Brilavio tracks are not stored as the resume point.
            if (!track.isBrilavio()) {
                int trackId = track.getId();
                // The id and window index go to the sharedPref file; apply writes in the
                // background.
                SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("sharedPlayingTrackId", trackId);
                editor.putInt("playingTrackPosition", index);
                editor.apply();

                String trackPath = track.getPath();
                // The path goes into the same file in a second apply; a null path removes the
                // fileTrackPath key.
                SharedPreferences.Editor pathEditor = MyApplication.appContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE).edit();
                pathEditor.putString("fileTrackPath", trackPath);
                pathEditor.apply();
            }
        }
    }

    /**
     * Forgets the list and track the mini player showed, as after a logout, and stops its pending
     * update. With hide the controls are hidden too, once the views are bound.
     */
    public final void reset(boolean hide) {
        if (handler != null && pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        // These return to the values getInstance starts with, so the next track can again be
        // written to history and reported.
        pendingRunnable = null;
        tracks = null;
        trackIndex = 0;
        playCount = 0;
        lastTrackId = -1;
        adTrackId = -1;
        requestSent = false;
        if (hide && swipeLayout != null && trackContainer != null) {
            setControlsVisible(false);
        }
    }

    /**
     * Before a new track is prepared: stops the update runnable of the previous track and empties
     * the progress bar. Views that were never bound are left alone.
     */
    public final void reset() {
        // The track list, ad id and requestSent are kept, unlike in reset(boolean).
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
    }

    /**
     * Once the new track is ready: draws it and starts its update runnable, as setup does when the
     * queue is not loading. Without a bound bar there is nothing to draw.
     */
    public final void start() {
        if (activity != null && trackContainer != null) {
            updatePlayingTrack();
        }
    }
}
