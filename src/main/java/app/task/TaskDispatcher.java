/*
 * Bundles several small, unrelated jobs into one Runnable; the mode given at construction picks
 * the job, and target is the object that job acts on. Most modes do their work once and return.
 * Modes 2 and 10 post themselves again through a handler to make a repeating UI update. Mode 18
 * blocks in a loop until its thread is interrupted. Mode 11 fills seven id lists on a cache object
 * from Room tables and must run off the main thread, while mode 17 decides from stored preferences
 * and today's date whether to show a subscription renewal dialog.
 */
package app.task;

import app.ui.CacheManager;
import app.ui.SnackbarAnimator;
import app.dialogs.TicketRepliesCallbacks;
import app.dialog2.LoadingDialog;
import app.popups.LoadingLayout;
import app.dialog2.RenewalDialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.welretro.android.activities.MainActivity;
import net.welretro.android.database.AppDatabase;
import net.welretro.android.main.MyApplication;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.util3.ConnectivityMonitor;

import app.database.CategoryDao;
import app.database.PlaylistDao;
import app.database.ActionModeHelper;
import app.database.CacheRepositoryFactory;
import app.database.NavbarManager;
import app.database.FavoriteAlbumDao;
import app.database.MediaEventForwarder;
import app.database.PendingMessenger;

import app.brilavio.fragments.BaseBrilavioFragment;
import app.utils.FormatUtils;
import app.player.AdsPlaybackController;
import app.playback.BottomPlayer;
import app.commands.ActionCommand;
import app.dialogs.UserPreferences;
import i1.HeldImageReference;

/** Runnable that performs one of several posted actions, selected by its mode. */
public final class TaskDispatcher implements Runnable {
    /**
     * Picks the branch in run(). Values without a case of their own do nothing.
     */
    public final int mode;
    /**
     * Cast inside run() to the type its mode expects, so a target of the wrong type for the chosen
     * mode fails with a ClassCastException when the task runs, not when it is built.
     */
    public final Object target;

    /**
     * The target comes first and the mode second, the reverse of the field order.
     */
    public TaskDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Each case casts target itself, so adding a mode only needs a new case and a matching
        // target type at the call site.
        switch ((mode)) {
            case 2:
                BaseBrilavioFragment brilavioFragment = (BaseBrilavioFragment) target;
                // The player is checked for null first because the other two calls go through it;
                // once any condition fails the task stops reposting, so progress updates end when
                // playback pauses or stops.
                if (brilavioFragment.requestDisposable != null
                        && brilavioFragment.requestDisposable.isPlaying()
                        && brilavioFragment.requestDisposable.getPlaybackState() != 1) {
                    // Multiplying by 100L before dividing keeps the maths in long and gives a
                    // whole percent, e.g. position 45000 and duration 180000 give 4500000 / 180000
                    // = 25.
                    int percent = (int) (brilavioFragment.requestDisposable.getCurrentPosition() * 100L
                            / brilavioFragment.requestDisposable.getDuration());
                    int position = (int) brilavioFragment.requestDisposable.getCurrentPosition();

                    brilavioFragment.counterText.setText(FormatUtils.formatSeconds(position));
                    brilavioFragment.waveform.setProgress(percent);

                    // Reposting this same instance every 1000 ms makes the counter and waveform
                    // tick once a second for as long as the condition above holds.
                    brilavioFragment.handler.postDelayed(this, 1000);
                }
                return;
            case 4:
                AdsPlaybackController controller = (AdsPlaybackController) target;
                BottomPlayer trackContainer = controller.player.adProvider;
                // Both the bottom player and its activity must exist before its views are looked
                // up; otherwise the ad controls are left untouched.
                if (trackContainer != null && trackContainer.activity != null) {
                    trackContainer.findViews();
                    controller.player.adProvider
                            .setControlsVisible(true);
                    // Reads adProvider from the player again rather than using the local, so it
                    // acts on whatever the field holds at this moment.
                    controller.player.adProvider
                            .showAdvertise();
                }
                return;
            case 7:
                View view1 = (View) target;
                ((InputMethodManager) view1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(view1, 1);
                return;
            case 9:
                SnackbarAnimator enableReset = (SnackbarAnimator) target;
                // Only switches the animator's enabled flag off; nothing is reset or animated
                // here.
                enableReset.enabled = false;
                return;
            case 10:
                // update the loading dots text
                ConnectivityMonitor monitor = (ConnectivityMonitor) target;
                // The counter cycles through 0, 1, 2, 3: from 3 the step gives (3 + 1) % 4 = 0, so
                // the text runs "", ".", "..", "..." and then starts over.
                monitor.state = (monitor.state + 1) % 4;
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < monitor.state; i++) {
                    text.append(".");
                }
                LoadingDialog dialog = (LoadingDialog) monitor.lock;
                // With no dialog the text update is skipped, but the counter still advances and
                // the task still reposts.
                if (dialog != null) {
                    ((LoadingLayout) dialog.layout).dotsText.setText(text.toString());
                }
                Handler mainHandler = (Handler) monitor.mainHandler;
                // Reposts every 500 ms no matter whether a dialog was found, so the cycle goes on
                // for as long as this runnable stays queued on the handler.
                mainHandler.postDelayed(this, 500);
                return;
            case 11:
                RoomSQLiteQuery query;
                RoomDatabase database;
                Cursor cursor;

                // Runs seven read queries one after another, each on the database held by a
                // different DAO, and appends the distinct ids of one table to the matching list on
                // the loader. The lists are only appended to and never cleared, so running this
                // mode twice on the same loader adds every id a second time.
                var loader = ((CacheManager) target);
                List<Integer> loadedTrackIds = ((ArrayList) loader.likedTracks);

                CacheRepositoryFactory trackDao = AppDatabase
                        .getInstance(MyApplication.appContext).getCacheRepositoryFactory();

                // The query binds no arguments, hence the 0; release() in the finally block
                // returns it to Room's pool.
                query = RoomSQLiteQuery.acquire("SELECT DISTINCT track_id FROM liked_tracks", 0);
                database = (RoomDatabase) trackDao.executorProvider;
                // Room throws here when called on the main thread unless the database allows
                // main-thread queries, so this mode has to run on a background thread.
                database.assertNotMainThread();
                cursor = database.query(query);
                try {
                    // Sized to the row count; a NULL column becomes a null element rather than
                    // being skipped, so the lists can hold nulls.
                    List<Integer> trackIds = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer trackId;
                        if (cursor.isNull(0)) {
                            trackId = null;
                        } else {
                            trackId = cursor.getInt(0);
                        }
                        trackIds.add(trackId);
                    }
                    // The rows are gathered in a local list first and added in a single call, so
                    // the loader's list only changes after the cursor has been read to the end.
                    loadedTrackIds.addAll(trackIds);
                } finally {
                    // Closing the cursor and releasing the query run even when reading a row
                    // throws; the exception still propagates and the remaining queries are not
                    // run.
                    cursor.close();
                    query.release();
                }

                List<Integer> loadedArtistIds = ((ArrayList) loader.followingArtists);
                NavbarManager artistDao = AppDatabase
                        .getInstance(MyApplication.appContext).getNavbarManager();

                query = RoomSQLiteQuery.acquire("SELECT DISTINCT artist_id FROM followed_artists", 0);
                // Same pattern for followed artists; the database is taken from this DAO's own
                // field, which must hold the RoomDatabase for the cast to work.
                database = (RoomDatabase) artistDao.navbars;
                database.assertNotMainThread();
                cursor = database.query(query);
                try {
                    List<Integer> artistIds = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer artistId;
                        if (cursor.isNull(0)) {
                            artistId = null;
                        } else {
                            artistId = cursor.getInt(0);
                        }
                        artistIds.add(artistId);
                    }
                    loadedArtistIds.addAll(artistIds);
                } finally {
                    cursor.close();
                    query.release();
                }

                List<Integer> loadedCollectionIds = ((ArrayList) loader.followingCollections);
                FavoriteAlbumDao albumDao = AppDatabase
                        .getInstance(MyApplication.appContext).getFavoriteAlbumDao();

                query = RoomSQLiteQuery.acquire("SELECT DISTINCT collection_id FROM followed_collections", 0);
                // Collection ids come from the favourite-album DAO's database and go into
                // followingCollections.
                database = (RoomDatabase) albumDao.database;
                database.assertNotMainThread();
                cursor = database.query(query);
                try {
                    List<Integer> collectionIds = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer collectionId;
                        if (cursor.isNull(0)) {
                            collectionId = null;
                        } else {
                            collectionId = cursor.getInt(0);
                        }
                        collectionIds.add(collectionId);
                    }
                    loadedCollectionIds.addAll(collectionIds);
                } finally {
                    cursor.close();
                    query.release();
                }

                List<Integer> likedReelIds = ((ArrayList) loader.likedReels);
                MediaEventForwarder reelDao = AppDatabase
                        .getInstance(MyApplication.appContext).getMediaEventForwarder();

                query = RoomSQLiteQuery.acquire("SELECT DISTINCT reel_id FROM liked_reels", 0);
                // Liked reel ids come from the timeline field of the media DAO.
                database = (RoomDatabase) reelDao.timeline;
                database.assertNotMainThread();
                cursor = database.query(query);
                try {
                    List<Integer> reelIds = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer reelId;
                        if (cursor.isNull(0)) {
                            reelId = null;
                        } else {
                            reelId = cursor.getInt(0);
                        }
                        reelIds.add(reelId);
                    }
                    likedReelIds.addAll(reelIds);
                } finally {
                    cursor.close();
                    query.release();
                }

                List<Integer> followedUserCollectionIds = ((ArrayList) loader.followingUserCollections);
                ActionModeHelper followedUserCollectionDao = AppDatabase
                        .getInstance(MyApplication.appContext).getActionModeHelper();

                // This table and the one read next both supply user_collection_id, but into two
                // separate lists: followed collections here and the user's own collections next.
                query = RoomSQLiteQuery.acquire("SELECT DISTINCT user_collection_id FROM followed_user_collections", 0);
                database = (RoomDatabase) followedUserCollectionDao.callback;
                database.assertNotMainThread();
                cursor = database.query(query);
                try {
                    List<Integer> followedUserCollectionIds_ = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer followedUserCollectionId;
                        if (cursor.isNull(0)) {
                            followedUserCollectionId = null;
                        } else {
                            followedUserCollectionId = cursor.getInt(0);
                        }
                        followedUserCollectionIds_.add(followedUserCollectionId);
                    }
                    followedUserCollectionIds.addAll(followedUserCollectionIds_);
                } finally {
                    cursor.close();
                    query.release();
                }

                List<Integer> userCollectionIds = ((ArrayList) loader.userCollections);
                PlaylistDao userCollectionDao = AppDatabase
                        .getInstance(MyApplication.appContext).getPlaylistDao();

                // Because of DISTINCT, an id appears at most once per query, though it can also
                // appear in the followed list filled above.
                query = RoomSQLiteQuery.acquire("SELECT DISTINCT user_collection_id FROM user_collections", 0);
                database = (RoomDatabase) userCollectionDao.database;
                database.assertNotMainThread();
                cursor = database.query(query);
                try {
                    List<Integer> userCollectionIds_ = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer userCollectionId;
                        if (cursor.isNull(0)) {
                            userCollectionId = null;
                        } else {
                            userCollectionId = cursor.getInt(0);
                        }
                        userCollectionIds_.add(userCollectionId);
                    }
                    userCollectionIds.addAll(userCollectionIds_);
                } finally {
                    cursor.close();
                    query.release();
                }

                List<Integer> upvoteBrilavioIds = ((ArrayList) loader.upVotes);
                CategoryDao upvoteBrilavioDao = AppDatabase
                        .getInstance(MyApplication.appContext).getCategoryDao();

                // Upvotes and downvotes both read brilavio_id, from separate tables and into
                // separate lists, so one id could appear in both lists if both tables hold it.
                query = RoomSQLiteQuery.acquire("SELECT DISTINCT brilavio_id FROM upvote_meloposts", 0);
                database = (RoomDatabase) upvoteBrilavioDao.database;
                database.assertNotMainThread();
                cursor = database.query(query);
                try {
                    List<Integer> upvoteBrilavioIds_ = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer upvoteBrilavioId;
                        if (cursor.isNull(0)) {
                            upvoteBrilavioId = null;
                        } else {
                            upvoteBrilavioId = cursor.getInt(0);
                        }
                        upvoteBrilavioIds_.add(upvoteBrilavioId);
                    }
                    upvoteBrilavioIds.addAll(upvoteBrilavioIds_);
                } finally {
                    cursor.close();
                    query.release();
                }

                List<Integer> downvoteBrilavioIds = ((ArrayList) loader.downVotes);
                PendingMessenger downvoteBrilavioDao = AppDatabase
                        .getInstance(MyApplication.appContext).getPendingMessenger();

                query = RoomSQLiteQuery.acquire("SELECT DISTINCT brilavio_id FROM downvote_meloposts", 0);
                // This DAO keeps its database in a field named lock; it is cast like the others.
                database = (RoomDatabase) downvoteBrilavioDao.lock;
                database.assertNotMainThread();
                cursor = database.query(query);
                try {
                    List<Integer> downvoteBrilavioIds_ = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer downvoteBrilavioId;
                        if (cursor.isNull(0)) {
                            downvoteBrilavioId = null;
                        } else {
                            downvoteBrilavioId = cursor.getInt(0);
                        }
                        downvoteBrilavioIds_.add(downvoteBrilavioId);
                    }
                    downvoteBrilavioIds.addAll(downvoteBrilavioIds_);
                } finally {
                    cursor.close();
                    query.release();
                }
                return;
            case 17:
                final ActionCommand activityRef = (ActionCommand) target;
                final UserPreferences subscriptionRepository =
                        ((UserPreferences) activityRef.preferences);
                final MainActivity mainActivity = (MainActivity) activityRef.activity;

                // Once the activity is destroyed nothing is checked or shown, so no dialog is
                // built on a finished activity.
                if (!mainActivity.isDestroyed()) {
                    // Shows the dialog only when the days left are within the stored EXPIRE_DAY
                    // threshold, are not zero, and RENEWAL_DIALOG is unset (0) or differs from
                    // today's day of month. For example, 3 days left, EXPIRE_DAY 5 and a stored 12
                    // on the 14th passes; on the 12th it does not; and with 0 days left it never
                    // does.
                    if (subscriptionRepository.getRemainingDays()
                            <= ((SharedPreferences) subscriptionRepository.dialogPrefs)
                            .getInt("EXPIRE_DAY", 0)
                            && subscriptionRepository.getRemainingDays() != 0
                            && (((SharedPreferences) subscriptionRepository.dialogPrefs)
                            .getInt("RENEWAL_DIALOG", 0) == 0 || ((SharedPreferences)
                            subscriptionRepository.dialogPrefs)
                            .getInt("RENEWAL_DIALOG", 0) != Calendar.getInstance().get(Calendar.DATE))) {
                        // getRemainingDays() is called again here rather than reusing the value
                        // from the check above.
                        int daysLeft = subscriptionRepository.getRemainingDays();
                        // canShow() is a last gate; when it returns false the dialog is skipped
                        // without any retry.
                        if (activityRef.canShow())
                            new RenewalDialog(mainActivity, daysLeft).show();
                    }
                }
                return;
            case 18:
                // clean up weak references
                NavbarManager cacheManager = (NavbarManager) target;

                // This loop runs until the thread is interrupted and blocks in remove() until a
                // reference is enqueued, so this mode needs a thread of its own.
                while (true) {
                    try {
                        while (true) {
                            HeldImageReference reference =
                                    (HeldImageReference) ((ReferenceQueue) cacheManager.referenceQueue).remove();
                            // Every reference put on this queue must be a HeldImageReference, or
                            // this cast throws; each dequeued one is handed to the cache to drop
                            // its entry.
                            cacheManager.onEntryReleased(reference);
                        }
                    } catch (InterruptedException e) {
                        // Setting the interrupt flag again lets the code that owns the thread see
                        // why the loop ended, and the return means the outer loop never starts a
                        // second pass.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 19:
                ((TicketRepliesCallbacks) target)
                        .activity.scrollView.fullScroll(33);
                return;
            default:
                // Modes with no case of their own fall here and return without doing anything.
                return;
        }
    }
}
