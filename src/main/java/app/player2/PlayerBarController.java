/*
 * Drives the bottom mini player bar. It shows the playing track or an advertisement, forwards taps
 * to PlayerController, and counts playback so it can record recently played tracks and report
 * listens. attach must run before setupViews, because setupViews, bindViews and the click handlers
 * read activity and playerState. restorePlayingTrack and refreshTrack post a ProgressTickRunnable
 * on handler, which calls onProgress about once a second. onProgress updates the progress bar and,
 * on the 3rd and 15th counted tick of a track, writes the recentlyTracks table and sends the
 * listen request.
 */
package app.player2;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zerobranch.layout.SwipeLayout;

import database.CacheHelper;
import app.collection.CollectionFragment;
import app.collection.UserCollectionFragment;
import app.dialogs.FragmentNavigator;
import app.dialogs.MediaInfoLoader;
import app.dialogs.ScreenSizer;
import app.dialogs.TrackQueue;
import app.screens.AlbumFragment;
import app.screens.ArtistFragment;
import app.fragments.ChartFragment;
import app.fragments.FeedFragment;
import app.fragments.GeneralCollectionFragment;
import app.fragments.NewestFragment;
import app.fragments.OfflineMusicFragment;
import app.fragments.TracksFragment;
import app.fragments.TrendingFragment;
import app.fragments.UserPublishedTracksFragment;
import utils.AppUtils;
import app.player.OfflineTrackSaver;
import app.player.PlayerController;
import hb.SearchResultFragment;
import hb.SearchTracksFragment;
import net.welretro.android.R;
import net.welretro.android.activities.MainActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Advertisement;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.Track;
import net.welretro.android.struct.TracksResponse;
import network.ApiClient;
import com.google.android.exoplayer2.ExoPlayer;
import player.prefs.TrackPrefs;

import java.util.ArrayList;
import java.util.List;

public final class PlayerBarController {

    /**
     * Single shared controller, created lazily by getInstance. onProgress also reads
     * recentFragment through it.
     */
    public static PlayerBarController instance;
    public FragmentActivity activity;
    public Handler handler;
    public FrameLayout bottomPlayer, playPauseButton, playerDataFrame, imageFrame;
    public ProgressBar progressBar;
    /**
     * Kept so removeCallbacks can cancel the posted tick before a replacement is posted.
     */
    public ProgressTickRunnable progressTicker;
    public TextView overlayText, premiumButton, unlimitedAccountView, titleView, artistView;
    public ImageView playerCover, playIcon;
    public LinearLayout premiumLayout, trackDataLayout, limitationLayout;
    public SwipeLayout swipeLayout;
    public ExoPlayer player;
    /**
     * Shared PlaybackManager, taken from PlaybackManager.getInstance in attach.
     */
    public PlaybackManager playerState;
    public CacheHelper recentTracksDb;
    public long startTime = 0;
    public long lastTime = 0;
    public MediaInfoLoader trackInfo;
    public FragmentManager recentFragment;
    /**
     * Counted progress ticks for the current track. Only ticks while playing a track with a valid
     * id count, and restorePlayingTrack resets the count when the track id changes.
     */
    public int playCount = 0;
    /**
     * Queue replayed when the bar is tapped while playerState.sleepPending is set. trackIndex is
     * its start position.
     */
    public ArrayList<Track> tracks;
    public int trackIndex;
    public PlayerController queueManager;
    /**
     * Id of the last track whose listen was reported successfully, set by PlayCountCallback. -1
     * means none yet.
     */
    public int lastListenedTrackId = -1;
    /**
     * True while a listen request is in flight, so repeated ticks send at most one.
     */
    public boolean listenPending = false;
    /**
     * Id of the track whose ticks playCount holds. It is -1 after reset.
     */
    public int lastTrackId = -1;

    public static PlayerBarController getInstance() {
        if (instance == null) {
            instance = new PlayerBarController();
        }

        return instance;
    }

    /**
     * Expects attach to have set activity and playerState. With a null activity, only queueManager
     * is created, and no views or listeners are set up.
     */
    public final void setupViews() {
        queueManager = new PlayerController(activity);
        if (activity != null) {
            bindViews();
            progressBar.setProgressTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.colorYellow)));
            progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(activity.getResources().getColor(R.color.colorBlack)));
            bottomPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With sleepPending set, a tap restarts the saved queue. If the first track
                    // has a valid id, the queue goes through queueManager.play with the shared
                    // track map and URL. Otherwise it is handed to OfflineTrackSaver after
                    // requestPermissions. tracks must hold at least one entry here.
                    if (playerState.sleepPending) {
                        if (tracks.get(0).hasValidId()) {
                            queueManager.play(tracks, trackIndex, TrackPrefs.getSharedTracksMap(), TrackPrefs.getSharedTrackUrl(), TrackQueue.getInstance().hasMore, false, true);
                        } else {
                            queueManager.requestPermissions(new OfflineTrackSaver(queueManager, tracks, trackIndex, TrackPrefs.getTrackDirectory(), TrackPrefs.getMusicSortBy(), false, true));
                        }
                    } else {
                        queueManager.openPlayer();
                    }
                }
            });
            playPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the sleepPending state, the tap marks playback paused and ended and opens
                    // the player instead of toggling.
                    if (playerState.sleepPending) {
                        playerState.paused = true;
                        playerState.ended = true;
                        queueManager.openPlayer();
                    } else if (player != null) {
                        // The new value is the inverse of this.player's flag, but it is written to
                        // playerState.exoPlayer.
                        boolean shouldPlay = !player.getPlayWhenReady();

                        if (playerState.exoPlayer != null) {

                            playerState.exoPlayer.setPlayWhenReady(shouldPlay);
                        }
                    }
                }
            });
            // Swipe actions are ignored
            swipeLayout.setOnActionsListener(new SwipeLayout.SwipeActionsListener() {});
            // Restoring is skipped while sleepPending is set, leaving the bar as it is.
            if (!playerState.sleepPending) {
                restorePlayingTrack();
            }

        }
    }

    /**
     * Loads coverUrl into playerCover with center crop through Glide. A null URL is skipped, and
     * any exception is swallowed, which leaves the previous image.
     */
    public final void loadCover(String coverUrl) {
        if (coverUrl != null) {
            try {
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
                options.centerCrop();
                com.bumptech.glide.AppHelpers.getRetriever(activity)
                        .get(activity)
                        .applyDefaultRequestOptions(options)
                        .load(coverUrl)
                        .into(playerCover);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Requires activity to be set and its layout inflated. findViewById returns null for an id
     * that is not in the layout, and using that view later would fail.
     */
    public final void bindViews() {
        overlayText = (TextView) activity.findViewById(R.id.txt_overlay);
        playerDataFrame = (FrameLayout) activity.findViewById(R.id.frm_playerData);
        premiumButton = (TextView) activity.findViewById(R.id.txt_btmGetPremium);
        trackDataLayout = (LinearLayout) activity.findViewById(R.id.lin_trackData);
        limitationLayout = (LinearLayout) activity.findViewById(R.id.lin_limitation);
        premiumLayout = (LinearLayout) activity.findViewById(R.id.lin_btmPremium);
        unlimitedAccountView = (TextView) activity.findViewById(R.id.txt_unlimited_account);
        progressBar = (ProgressBar) activity.findViewById(R.id.prg_playerWidget);
        swipeLayout = (SwipeLayout) activity.findViewById(R.id.swipe_bottomPlayer);
        bottomPlayer = (FrameLayout) activity.findViewById(R.id.frm_bottomPlayer);
        playIcon = (ImageView) activity.findViewById(R.id.img_widgetPlay);
        playerCover = (ImageView) activity.findViewById(R.id.img_widgetPlayer);
        titleView = (TextView) activity.findViewById(R.id.txt_WidgetPlayerTitle);
        artistView = (TextView) activity.findViewById(R.id.txt_WidgetPlayerArtist);
        playPauseButton = (FrameLayout) activity.findViewById(R.id.frm_playPause);
        imageFrame = (FrameLayout) activity.findViewById(R.id.frm_image);
    }

    /**
     * Must run before setupViews. It sets the activity the bar uses and opens the recent-tracks
     * cache with the application context.
     */
    public final void attach(FragmentActivity activity2) {
        activity = activity2;
        trackInfo = new MediaInfoLoader(activity2);
        playerState = PlaybackManager.getInstance();
        CacheHelper cacheHelper = new CacheHelper(MyApplication.appContext);
        recentTracksDb = cacheHelper;
    }

    /**
     * Shows the advertisement at playerState.pendingIndex in place of the track data. An index of
     * -1 or a null list leaves the bar unchanged.
     */
    public final void refreshTrack() {
        List<Advertisement> advertisementArrayList = playerState.trackList;
        int currentIndex = playerState.pendingIndex;
        ExoPlayer advancePlayer = playerState.secondaryPlayer;
        if (currentIndex != -1 && advertisementArrayList != null) {
            Advertisement advertisement = advertisementArrayList.get(currentIndex);
            setWidgetVisible(true);

            if (advancePlayer != null) {
                // The old tick is removed before the new Handler replaces this one, so its pending
                // post cannot fire alongside the new loop.
                if (handler != null) {
                    handler.removeCallbacks(progressTicker);
                }
                handler = new Handler();
                // A null track makes onProgress update only the progress bar, with no play
                // counting.
                progressTicker = new ProgressTickRunnable(this, advancePlayer, null);
                handler.postDelayed(progressTicker, 0);
            }
            AppUtils.setTitleText(unlimitedAccountView, advertisement.getBottomPlayerText());
            loadCover(advertisement.getImage());
            // The action button is shown only when the advertisement has button text. Its click
            // passes the AppAction to PlaylistAddClickListener.
            if (advertisement.getBtnText() != null) {
                premiumLayout.setVisibility(View.VISIBLE);
                premiumButton.setText(advertisement.getBtnText());
                AppAction action = advertisement.getBtnAction();
                premiumLayout.setOnClickListener(new PlaylistAddClickListener(this, action));
            } else {
                premiumLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * true shows the limitation layout, hides the track data and disables swiping. false reverses
     * the layouts and the swipe but leaves overlayText and the background alone, so showTrack sets
     * those itself.
     */
    public final void setWidgetVisible(boolean show) {
        if (show) {
            limitationLayout.setVisibility(View.VISIBLE);
            trackDataLayout.setVisibility(View.GONE);
            swipeLayout.setEnabledSwipe(false);
            overlayText.setVisibility(View.GONE);
            playerDataFrame.setBackgroundColor(AppUtils.getColorValue(R.color.transparent));
        } else {
            limitationLayout.setVisibility(View.GONE);
            trackDataLayout.setVisibility(View.VISIBLE);
            swipeLayout.setEnabledSwipe(true);
        }
    }

    public final void onProgress(long currentPosition, long totalDuration, Track track) {
        // The multiply happens in long before the divide. For 45000 ms of 180000 ms, the result is
        // 45000 * 100 / 180000 = 25. ProgressTickRunnable calls this only when the duration is
        // above 0.
        progressBar.setProgress((int) (currentPosition * 100 / totalDuration));
        if (track != null && player != null && player.getPlayWhenReady() && track.hasValidId()) {
            // Ticks count only while playback is set to play, roughly one per second of playing.
            // Each of the counts 3 and 15 is reached once until playCount is reset.
            playCount++;
            if (playCount == 3) {
                // These calls run before the track is turned into JSON below, so a newly stored
                // copy holds the cleared values.
                track.setSelected(false);
                track.setChangeCheckbox(false);
                track.clearAddOn();
                track.clearTrackLimit();
                if (track.hasValidId()) {
                    CacheHelper db = recentTracksDb;
                    String existingTrack = "SELECT id FROM recentlyTracks WHERE trackId=" + track.getId();
                    // A track that is already stored only gets its updatedAt refreshed, in seconds
                    // since the epoch. A new track is inserted as JSON.
                    boolean isExist = db.queryCount(existingTrack) > 0;
                    SQLiteOpenHelper dbHelper = db.dbHelper;
                    if (isExist) {
                        int trackId = track.getId();
                        long now = System.currentTimeMillis() / 1000L;
                        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("updatedAt", Integer.valueOf(Integer.parseInt(String.valueOf(now))));
                        writableDatabase.update("recentlyTracks", values, "trackId=" + trackId, null);
                    } else {
                        String trackJson = new Gson().toJson(track);
                        long now = System.currentTimeMillis() / 1000L;
                        // Keep the table at most 100 rows by removing the oldest entry
                        if (db.getRowCount("recentlyTracks") >= 100) {
                            ArrayList<Integer> trackIds = new ArrayList<>();
                            Cursor cursor = dbHelper.getReadableDatabase()
                                    .rawQuery(" SELECT * FROM recentlyTracks ORDER BY updatedAt DESC ", null);
                            if (cursor.moveToFirst()) {
                                do {
                                    trackIds.add(Integer.valueOf(Integer.parseInt(cursor.getString(cursor.getColumnIndex("trackId")))));
                                } while (cursor.moveToNext());
                            }
                            cursor.close();
                            if (trackIds.size() > 0) {
                                // Rows are read newest first, so the last collected id has the
                                // smallest updatedAt. That row is deleted before the insert, which
                                // keeps the count at 100.
                                db.deleteRow(trackIds.get(trackIds.size() - 1), "recentlyTracks", "trackId");
                            }
                        }
                        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("trackId", Integer.valueOf(track.getId()));
                        values.put("trackJson", trackJson);
                        values.put("updatedAt", Integer.valueOf(Integer.parseInt(String.valueOf(now))));
                        writableDatabase.insert("recentlyTracks", null, values);
                    }
                    // When a recent-tracks fragment manager is set, its empty placeholder is
                    // hidden and the track is added to the page's adapter.
                    if (instance.recentFragment != null) {
                        FragmentNavigator.hideEmptyPlaceholder(recentFragment, "recentlyPlayedTracks");
                        if (FragmentNavigator.findPageFragment(recentFragment) != null) {
                            FragmentNavigator.findPageFragment(recentFragment).tracksAdapter.addTrack(track);
                        }
                    }
                }
            }
            if (playCount == 15) {
                boolean canListen = false;
                // A listen is reported only when an activity is attached and the track has a valid
                // id that differs from the last one reported successfully.
                if (activity != null && track.hasValidId() && track.getId() != lastListenedTrackId) {
                    canListen = true;
                }
                if (canListen) {
                    String premiumFlag;
                    if (track.isPremiumTrack()) {
                        premiumFlag = "1";
                    } else {
                        premiumFlag = "0";
                    }
                    // listenPending stays true until PlayCountCallback answers, with either
                    // success or error.
                    if (!listenPending) {
                        listenPending = true;
                        PlayCountCallback callback = new PlayCountCallback(this, track);
                        AppUtils.executeRequest(ApiClient.getApi().listens(String.valueOf(track.getId()), premiumFlag), callback, null);
                    }
                }
            }

        }
    }

    /**
     * Shows the bar with the track's data. A track without a valid id is treated as a file, and
     * its cover, title and artist come from MediaInfoLoader reading sourceUrl.
     */
    public final void showTrack(Track track) {
        swipeLayout.setVisibility(View.VISIBLE);
        bottomPlayer.setVisibility(View.VISIBLE);
        // A background color string turns on the overlay. Color.parseColor throws for a value it
        // cannot parse.
        if (track.getBackgroundColor() != null) {
            overlayText.setVisibility(View.VISIBLE);
            playerDataFrame.setBackgroundColor(Color.parseColor(track.getBackgroundColor()));
        } else {
            overlayText.setVisibility(View.GONE);
            playerDataFrame.setBackgroundColor(AppUtils.getColorValue(R.color.transparent));
        }
        // Switches from any advertisement layout back to the track data.
        setWidgetVisible(false);
        ScreenSizer.sizeViewSquare(imageFrame, 8.1f);
        if (!track.hasValidId()) {
            trackInfo.loadMetadata(track.sourceUrl);
            playerCover.setImageBitmap(trackInfo.cover);
            AppUtils.setTitleText(artistView, trackInfo.artist);
            AppUtils.setTitleText(titleView, trackInfo.title);
            AppUtils.applyTypeface(titleView, trackInfo.title);
            AppUtils.applyTypeface(artistView, trackInfo.artist);
            AppUtils.applyTextPadding(artistView, trackInfo.artist);
            return;
        }
        loadCover(track.getImage());
        AppUtils.setTitleText(artistView, AppUtils.joinArtistNames(track.getArtists()));
        AppUtils.setTitleText(titleView, track.getTitle());
        AppUtils.applyTypeface(titleView, track.getTitle());
        AppUtils.applyTypeface(artistView, AppUtils.joinArtistNames(track.getArtists()));
        AppUtils.applyTextPadding(artistView, AppUtils.joinArtistNames(track.getArtists()));
    }

    /**
     * Acts only when activity is set and the app is in the foreground, and the activity must be a
     * MainActivity or the cast throws. It finds the visible child of the visible main fragment. By
     * that child's type, it passes its track adapter to PlayerController.dismissDialogs or
     * refreshes it. The first matching instanceof branch wins, and an unmatched type is ignored.
     */
    public final void refreshFragmentTooltips() {
        if (activity != null) {
            MainActivity mainActivity = (MainActivity) activity;
            if (MyApplication.instance.isInForeground) {
                Fragment fragment = FragmentNavigator.findVisibleChildFragment(FragmentNavigator.findVisibleMainFragment(mainActivity.fragmentManager));
                if (fragment != null) {
                    if (fragment instanceof TracksFragment) {
                        PlayerController.dismissDialogs(((TracksFragment) fragment).tracksAdapter, null);
                    } else if (fragment instanceof AlbumFragment) {
                        PlayerController.dismissDialogs(((AlbumFragment) fragment).trackAdapter);
                    } else if (fragment instanceof CollectionFragment) {
                        PlayerController.dismissDialogs(((CollectionFragment) fragment).tracksAdapter);
                    } else if (fragment instanceof ArtistFragment) {
                        PlayerController.dismissDialogs(((ArtistFragment) fragment).trackAdapter);
                    } else if (fragment instanceof NewestFragment) {
                        // These pages hold their lists in child fragments, so the child list is
                        // passed to MainActivity.refreshChildFragments.
                        MainActivity.refreshChildFragments((ArrayList) ((NewestFragment) fragment).getChildFragmentManager().getFragments());
                    } else if (fragment instanceof TrendingFragment) {
                        MainActivity.refreshChildFragments((ArrayList) ((TrendingFragment) fragment).getChildFragmentManager().getFragments());
                    } else if (fragment instanceof SearchResultFragment) {
                        // Only SearchTracksFragment children have an adapter passed on.
                        for (Fragment childFragment : (ArrayList<Fragment>) (ArrayList) ((SearchResultFragment) fragment)
                                .getChildFragmentManager().getFragments()) {
                            if (childFragment instanceof SearchTracksFragment) {
                                PlayerController.dismissDialogs(((SearchTracksFragment) childFragment).trackAdapter, null);
                            }
                        }
                    } else if (fragment instanceof OfflineMusicFragment) {
                        // The offline adapter goes in the second argument, while the other lists
                        // go in the first.
                        PlayerController.dismissDialogs(null, ((OfflineMusicFragment) fragment).trackAdapter);
                    } else if (fragment instanceof UserCollectionFragment) {
                        PlayerController.dismissDialogs(((UserCollectionFragment) fragment).collectionAdapter, null);
                    } else if (fragment instanceof FeedFragment) {
                        PlayerController.dismissDialogs(((FeedFragment) fragment).tracksAdapter, null);
                    } else if (fragment instanceof ChartFragment) {
                        PlayerController.dismissDialogs(((ChartFragment) fragment).tracksAdapter, null);
                    } else if (fragment instanceof UserPublishedTracksFragment) {
                        RecyclerView.Adapter tracksAdapter = ((UserPublishedTracksFragment) fragment).adapter;
                        if (tracksAdapter != null) {
                            tracksAdapter.notifyDataSetChanged();
                        }
                    } else if (fragment instanceof GeneralCollectionFragment) {
                        PlayerController.dismissDialogs(((GeneralCollectionFragment) fragment).adapter, null);
                    }
                }
            }
        }
    }

    /**
     * Shows the track at the index from playerState.getPlaybackState and restarts the tick loop
     * for it. An index of -1 or a null track list leaves the bar as it is. playerState.playlist
     * must not be null.
     */
    public final void restorePlayingTrack() {
        player = playerState.getPlayer();
        TracksResponse response = playerState.playlist;
        if (response.getTracks() != null) {
            int playingIndex = playerState.getPlaybackState();
            if (playingIndex != -1) {
                Track track = (Track) response.getTracks().get(playingIndex);
                showTrack(track);
                ExoPlayer audioPlayer = player;
                if (handler != null) {
                    handler.removeCallbacks(progressTicker);
                }
                handler = new Handler();
                progressTicker = new ProgressTickRunnable(this, audioPlayer, track);
                handler.postDelayed(progressTicker, 0);
                // Counts reset only for a new valid id, so restoring the same track again does not
                // repeat its recent-track write or its listen report.
                if (track.hasValidId() && track.getId() != lastTrackId) {
                    lastTrackId = track.getId();
                    playCount = 0;
                }
                int trackId = track.getId();
                // Mode 0 is MODE_PRIVATE. The playing id, its queue position and its source path
                // are saved in sharedPref.
                SharedPreferences.Editor editor = MyApplication.appContext.getSharedPreferences("sharedPref", 0).edit();
                editor.putInt("sharedPlayingTrackId", trackId);
                editor.putInt("playingTrackPosition", playingIndex);
                editor.apply();
                SharedPreferences.Editor editor2 = MyApplication.appContext.getSharedPreferences("sharedPref", 0).edit();
                editor2.putString("fileTrackPath", track.sourceUrl);
                editor2.apply();
            }
        }
    }

    /**
     * Forgets the counters of the track the bar showed, so a bar set up again starts counting
     * plays and listens afresh.
     */
    public final void reset() {
        playCount = 0;
        lastTrackId = -1;
        listenPending = false;
        startTime = 0;
        lastTime = 0;
    }
}
