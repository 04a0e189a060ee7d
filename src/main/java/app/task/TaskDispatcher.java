package app.task;

import app.work.DelegateFactory;
import app.work.WorkFailure;
import app.work.WorkLogger;
import app.work.WorkResult;
import app.work.WorkRetry;

import app.workimpl.WorkManagerImpl;
import app.workmodel.WorkSpec;
import app.workconstraints.WorkConstraintsTracker;
import app.workfutures.WorkFuture;
import app.callbacks.FutureCallbackRunnable;

import app.view.ViewStyleApplier;

import app.async.AsyncResult;
import app.async.ResultListener;
import app.async.ResultWrapper;

import app.ui.LibraryIdsLoader;
import app.ui.SnackbarAnimator;
import app.ui.TaggedDispatcher;
import app.ui3.StyledView;
import app.dialogs.TicketRepliesCallbacks;
import app.dialog2.LoadingDialog;
import app.popups.LoadingLayout;
import app.dialog2.RenewalDialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import app.recycler.AutoScroller;
import app.recycler.EdgeAnimator;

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
import app.sheet.MediaSheet;
import app.widget.SheetDragHelper;
import app.player.AdsPlaybackController;
import app.playback.BottomPlayer;
import app.scroll.FlingRunnable;
import app.scroll.FlingState;
import app.core.ActionCommand;
import app.core.FileCacheManager;
import app.dialogs.UserPreferences;
import app.handler.HandlerHolder;
import app.drawable.AnimatedDrawable;
import app.refs.ReferenceHolder;

/** Runnable that performs one of several posted actions, selected by its mode. */
public final class TaskDispatcher implements Runnable {
    /**
     * Picks the branch in run(). Values without a case of their own, 29 and above or negative,
     * fall into the auto-scroll default.
     */
    public final int mode;
    /**
     * Cast in run() to the type the mode expects, so a mismatched mode and target throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * The int argument is not used. This constructor always builds mode 13, so the string is taken
     * as a cache file path that is deleted when the task runs.
     */
    public TaskDispatcher(int i, String str) {
        this.mode = 13;
        this.target = str;
    }

    public TaskDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    private void deliverResult() {
        final AsyncResult outer = (AsyncResult) target;

        // With no result yet, nothing is delivered. A non-null value goes to every listener;
        // otherwise the error is passed to deliverError.
        if (outer.result == null) {
            return;
        }

        final ResultWrapper result = outer.result;
        Object value = result.value;

        if (value != null) {
            synchronized (outer) {
                // Listeners are iterated over a copy taken while holding the outer lock. A
                // listener that changes the list during onResult cannot disturb this iteration.
                // Callbacks still run with the lock held.
                ArrayList<ResultListener> listenersCopy =
                        new ArrayList<>(outer.listeners);

                for (ResultListener listener : listenersCopy) {
                    listener.onResult(value);
                }
            }
        } else {
            AsyncResult.deliverError(outer, result.error);
        }
    }

    @Override
    public final void run() {
        switch ((mode)) {
            case 0:
                ViewPager viewPager = ((ViewPager) target);
                viewPager.setScrollState(ViewPager.SCROLL_STATE_IDLE);
                viewPager.p();
                return;
            case 1:
                Worker worker = (Worker) target;
                // Catching Throwable keeps any failure from g() out of the thread running this
                // task; it is recorded through setException instead.
                try {
                    final WorkResult workResult = worker.g();
                    worker.m.set(workResult);
                } catch (Throwable throwable) {
                    worker.m.setException(throwable);
                }
                return;
            case 2:
                BaseBrilavioFragment brilavioFragment = (BaseBrilavioFragment) target;
                if (brilavioFragment.requestDisposable != null
                        && brilavioFragment.requestDisposable.isPlaying()
                        && brilavioFragment.requestDisposable.getPlaybackState() != 1) {
                    // The position is multiplied by 100L before the division so the percentage
                    // keeps its precision. For example, 30,000 of 120,000 gives 25.
                    int percent = (int) (brilavioFragment.requestDisposable.getCurrentPosition() * 100L
                            / brilavioFragment.requestDisposable.getDuration());
                    int position = (int) brilavioFragment.requestDisposable.getCurrentPosition();

                    brilavioFragment.counterText.setText(FormatUtils.formatSeconds(position));
                    brilavioFragment.waveform.setProgress(percent);

                    // The task reposts itself each second for as long as the guards hold, so the
                    // updates stop on their own once playback stops or reaches state 1.
                    brilavioFragment.handler.postDelayed(this, 1000);
                }
                return;
            case 3:
                MediaSheet sheet = (MediaSheet) target;
                // The lock is cleared before any state is applied. While the drag helper is still
                // settling, the pending state is applied again through the sheet; otherwise D is
                // called only when L is 2.
                sheet.stateLocked = false;
                BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) sheet.sheet;
                SheetDragHelper dragHelper = behavior.M_3;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    sheet.setSheetState(sheet.pendingState);
                } else if (behavior.L == 2) {
                    behavior.D(sheet.pendingState);
                }
                return;
            case 4:
                AdsPlaybackController controller = (AdsPlaybackController) target;
                BottomPlayer trackContainer = controller.player.trackContainer;
                // The branch is skipped when the container or its activity is gone. findViews runs
                // before the controls are touched.
                if (trackContainer != null && trackContainer.activity != null) {
                    trackContainer.findViews();
                    controller.player.trackContainer
                            .setControlsVisible(true);
                    controller.player.trackContainer
                            .showAdvertise();
                }
                return;
            case 5:
                ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) target;
                String workerClassName = null;
                // Each early exit below sets p to a WorkFailure: the class name is missing, it is
                // not a String, it is empty, the factory returns null, or no WorkSpec exists for
                // the id.
                Object className = trackingWorker.i.b.a
                        .get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (className instanceof String) {
                    workerClassName = (String) className;
                }

                if (TextUtils.isEmpty(workerClassName)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.r,
                            "No worker to delegate to.");
                    trackingWorker.p.set(new WorkFailure());
                    return;
                }

                DelegateFactory factory = trackingWorker.i.d;
                Context appContext = trackingWorker.h;
                WorkerParameters workerParameters = trackingWorker.m;

                trackingWorker.q = factory.createWorker(appContext, workerClassName, workerParameters);

                if (trackingWorker.q == null) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.r,
                            "No worker to delegate to.");
                    trackingWorker.p.set(new WorkFailure());
                    return;
                }

                WorkSpec workSpec = WorkManagerImpl.getInstance(trackingWorker.h)
                        .workDatabase.workSpecDao().getWorkSpec(trackingWorker.i.a.toString());
                if (workSpec == null) {
                    trackingWorker.p.set(new WorkFailure());
                    return;
                }

                WorkConstraintsTracker workConstraintsTracker =
                        new WorkConstraintsTracker(trackingWorker.h,
                                WorkManagerImpl.getInstance(
                                        trackingWorker.h).taskExecutor, trackingWorker);
                // The tracker is given only this one WorkSpec, so the check below covers just this
                // id.
                workConstraintsTracker.replace(Collections.singletonList(workSpec));
                boolean constraintsMet = workConstraintsTracker
                        .areAllConstraintsMet(trackingWorker.i.a.toString());
                if (constraintsMet) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.r,
                            "Constraints met for delegate " + workerClassName);
                    try {
                        final WorkFuture future =
                                trackingWorker.q.d();
                        future.addListener(
                                new FutureCallbackRunnable(trackingWorker, future, 10, false),
                                trackingWorker.i.c
                        );
                    } catch (Throwable exception) {
                        WorkLogger logger = WorkLogger.get();
                        String tag = ConstraintTrackingWorker.r;
                        logger.debug(tag, "Delegated worker "
                                + workerClassName + " threw exception in startWork.", exception);

                        // Under the n lock, the o flag decides whether a delegate that threw in
                        // startWork gets a retry or a failure.
                        synchronized (trackingWorker.n) {
                            if (trackingWorker.o) {
                                WorkLogger.get()
                                        .debug(tag, "Constraints were unmet, Retrying.");
                                trackingWorker.p.set(new WorkRetry());
                            } else {
                                trackingWorker.p.set(new WorkFailure());
                            }
                        }
                    }
                } else {
                    // Unmet constraints always ask for a retry rather than a failure.
                    WorkLogger.get().debug(ConstraintTrackingWorker.r,
                            "Constraints not met for delegate " + workerClassName + ". "
                                    + "Requesting retry.");
                    trackingWorker.p.set(new WorkRetry());
                }

                return;
            case 6:
                deliverResult();
                return;
            case 7:
                View view1 = (View) target;
                ((InputMethodManager) view1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(view1, 1);
                return;
            case 8:
                FlingRunnable flingRunnable = (FlingRunnable) target;
                StyledView listView = flingRunnable.targetView;
                FlingState flingState = flingRunnable.flingState;
                if (!flingRunnable.active) {
                    return;
                }
                // On the first frame the timing state is seeded. An endTime of -1 keeps the
                // time-based stop test below from firing until an end is set.
                if (flingRunnable.firstFrame) {
                    flingRunnable.firstFrame = false;
                    flingState.startTime = AnimationUtils.currentAnimationTimeMillis();
                    flingState.endTime = -1;
                    flingState.lastTime = flingState.startTime;
                    flingState.scale = 0.5f;
                }
                // Scrolling stops once an end time is set and its duration has also passed, or
                // when canContinue reports false.
                if ((flingState.endTime > 0 && AnimationUtils.currentAnimationTimeMillis() > flingState.endTime + flingState.duration)
                        || !flingRunnable.canContinue()) {
                    flingRunnable.active = false;
                    return;
                }
                // A synthetic ACTION_CANCEL makes the list drop any touch in progress before it is
                // scrolled from code.
                if (flingRunnable.touchCancelPending) {
                    flingRunnable.touchCancelPending = false;
                    long now = SystemClock.uptimeMillis();
                    MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    listView.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (flingState.lastTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                float velocity = flingState.interpolate(currentTime);
                long timePassed = currentTime - flingState.lastTime;
                flingState.lastTime = currentTime;
                // The factor 4v - 4v² equals 4v(1 - v): it is 0 at v = 0 and v = 1 and peaks at 1
                // when v = 0.5. For example, v = 0.5 over 16 ms with a multiplier of 10 scrolls
                // 160 px, and v = 0.25 gives 120 px. The cast truncates toward zero.
                int scrollAmount = (int) (timePassed * (velocity * 4.0F + -4.0F * velocity * velocity)
                        * flingState.scrollMultiplier);
                flingRunnable.listView.scrollListBy(scrollAmount);
                WeakHashMap styleInfoMap = ViewStyleApplier.viewInfoMap;
                // The task reposts once per animation frame until the stop test above clears
                // active.
                listView.postOnAnimation(this);
                return;
            case 9:
                SnackbarAnimator enableReset = (SnackbarAnimator) target;
                enableReset.enabled = false;
                return;
            case 10:
                // update the loading dots text
                ConnectivityMonitor monitor = (ConnectivityMonitor) target;
                // The state cycles 0, 1, 2, 3, so the text runs "", ".", "..", "..." and repeats
                // every 500 ms. The task always reposts, even when no dialog is attached.
                monitor.state = (monitor.state + 1) % 4;
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < monitor.state; i++) {
                    text.append(".");
                }
                LoadingDialog dialog = (LoadingDialog) monitor.lock;
                if (dialog != null) {
                    ((LoadingLayout) dialog.layout).dotsText.setText(text.toString());
                }
                Handler mainHandler = (Handler) monitor.mainHandler;
                mainHandler.postDelayed(this, 500);
                return;
            case 11:
                RoomSQLiteQuery query;
                RoomDatabase database;
                Cursor cursor;

                var loader = ((LibraryIdsLoader) target);
                // Each of the seven blocks below uses the same pattern. First the table is read
                // into a temporary list, then that list is appended to the loader's list. A
                // failure part way through a table leaves that loader list unchanged and skips
                // every later table.
                List<Integer> loadedTrackIds = ((ArrayList) loader.likedTrackIds);

                CacheRepositoryFactory trackDao = AppDatabase
                        .getInstance(MyApplication.appContext).getCacheRepositoryFactory();

                query = RoomSQLiteQuery.acquire(0, "SELECT DISTINCT track_id FROM liked_tracks");
                database = (RoomDatabase) trackDao.executorProvider;
                // Each read throws if it runs on the main thread, so mode 11 must be posted to a
                // background executor.
                database.assertNotMainThread();
                cursor = database.query(query);
                try {
                    List<Integer> trackIds = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Integer trackId;
                        // NULL ids are kept as null elements, not skipped.
                        if (cursor.isNull(0)) {
                            trackId = null;
                        } else {
                            trackId = cursor.getInt(0);
                        }
                        trackIds.add(trackId);
                    }
                    // addAll appends to the list, so running this mode again without clearing the
                    // lists adds the ids a second time.
                    loadedTrackIds.addAll(trackIds);
                } finally {
                    cursor.close();
                    query.release();
                }

                List<Integer> loadedArtistIds = ((ArrayList) loader.followedArtistIds);
                NavbarManager artistDao = AppDatabase
                        .getInstance(MyApplication.appContext).getNavbarManager();

                query = RoomSQLiteQuery.acquire(0,
                        "SELECT DISTINCT artist_id FROM followed_artists");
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

                List<Integer> loadedCollectionIds = ((ArrayList) loader.followedCollectionIds);
                FavoriteAlbumDao albumDao = AppDatabase
                        .getInstance(MyApplication.appContext).getFavoriteAlbumDao();

                query = RoomSQLiteQuery.acquire(0,
                        "SELECT DISTINCT collection_id FROM followed_collections");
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

                List<Integer> likedReelIds = ((ArrayList) loader.likedReelIds);
                MediaEventForwarder reelDao = AppDatabase
                        .getInstance(MyApplication.appContext).getMediaEventForwarder();

                query = RoomSQLiteQuery.acquire(0,
                        "SELECT DISTINCT reel_id FROM liked_reels");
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

                List<Integer> followedUserCollectionIds = ((ArrayList) loader.followedUserCollectionIds);
                ActionModeHelper followedUserCollectionDao = AppDatabase
                        .getInstance(MyApplication.appContext).getActionModeHelper();

                query = RoomSQLiteQuery.acquire(0,
                        "SELECT DISTINCT user_collection_id FROM followed_user_collections");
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

                List<Integer> userCollectionIds = ((ArrayList) loader.userCollectionIds);
                PlaylistDao userCollectionDao = AppDatabase
                        .getInstance(MyApplication.appContext).getPlaylistDao();

                query = RoomSQLiteQuery.acquire(0,
                        "SELECT DISTINCT user_collection_id FROM user_collections");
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

                List<Integer> upvoteBrilavioIds = ((ArrayList) loader.upvotedBrilavioIds);
                CategoryDao upvoteBrilavioDao = AppDatabase
                        .getInstance(MyApplication.appContext).getCategoryDao();

                query = RoomSQLiteQuery.acquire(0,
                        "SELECT DISTINCT brilavio_id FROM upvote_meloposts");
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

                List<Integer> downvoteBrilavioIds = ((ArrayList) loader.downvotedBrilavioIds);
                PendingMessenger downvoteBrilavioDao = AppDatabase
                        .getInstance(MyApplication.appContext).getPendingMessenger();

                query = RoomSQLiteQuery.acquire(0,
                        "SELECT DISTINCT brilavio_id FROM downvote_meloposts");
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
            case 12:
                ((SheetDragHelper) target).setDragState(0);
                return;
            case 13:
                String path = (String) target;
                FileCacheManager.instance.get();
                File diskCacheFile = new File(path);
                // The deletion result is ignored, and a missing file is left alone.
                if (diskCacheFile.exists()) {
                    diskCacheFile.delete();
                }
                return;
            case 14:
                com.bumptech.glide.m_2 requestManager = ((com.bumptech.glide.m_2) target);
                requestManager.j.a(requestManager);
                return;
            case 15:
                HandlerHolder handlerHolder = (HandlerHolder) ((TaggedDispatcher) target).target;
                Handler sharedHandler = HandlerHolder.mainHandler;
                handlerHolder.flush();
                return;
            case 16:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) target;
                // The drawable is marked running before invalidating, so the next draw sees that
                // state.
                animatedDrawable.setRunning(true);
                animatedDrawable.invalidateSelf();
                return;
            case 17:
                final ActionCommand activityRef = (ActionCommand) target;
                final UserPreferences subscriptionRepository =
                        ((UserPreferences) activityRef.preferences);
                final MainActivity mainActivity = (MainActivity) activityRef.activity;

                if (!mainActivity.isDestroyed()) {
                    // The dialog needs three things: daysLeft is at or below EXPIRE_DAY, daysLeft
                    // is not 0, and RENEWAL_DIALOG is either unset or differs from today's day of
                    // month. For example, EXPIRE_DAY 7, daysLeft 3, stored 12 and today the 14th
                    // shows it. With EXPIRE_DAY unset (0), only a negative daysLeft passes.
                    if (subscriptionRepository.getRemainingDays()
                            <= ((SharedPreferences) subscriptionRepository.dialogPrefs)
                            .getInt("EXPIRE_DAY", 0)
                            && subscriptionRepository.getRemainingDays() != 0
                            && (((SharedPreferences) subscriptionRepository.dialogPrefs)
                            .getInt("RENEWAL_DIALOG", 0) == 0 || ((SharedPreferences)
                            subscriptionRepository.dialogPrefs)
                            .getInt("RENEWAL_DIALOG", 0) != Calendar.getInstance().get(Calendar.DATE))) {
                        int daysLeft = subscriptionRepository.getRemainingDays();
                        if (activityRef.canShow())
                            new RenewalDialog(mainActivity, daysLeft).show();
                    }
                }
                return;
            case 18:
                // clean up weak references
                NavbarManager cacheManager = (NavbarManager) target;

                // This loop has no exit and blocks in remove() until a reference is enqueued, so
                // this mode needs a thread of its own.
                while (true) {
                    try {
                        while (true) {
                            ReferenceHolder reference =
                                    (ReferenceHolder) ((ReferenceQueue) cacheManager.referenceQueue).remove();
                            cacheManager.onEntryReleased(reference);
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 19:
                ((TicketRepliesCallbacks) target)
                        .activity.scrollView.fullScroll(33);
                return;
            case 20:
                io.sentry.android.replay.capture.b_2 action = (io.sentry.android.replay.capture.b_2) target;
                action.invoke();
                return;
            case 21:
                action = (io.sentry.android.replay.capture.b_2) target;
                action.invoke();
                return;
            case 22:
                io.sentry.android.replay.capture.c_2 task = (io.sentry.android.replay.capture.c_2) target;
                task.invoke();
                return;
            case 23:
                task = (io.sentry.android.replay.capture.c_2) target;
                task.invoke();
                return;
            case 24:
                action = (io.sentry.android.replay.capture.b_2) target;
                action.invoke();
                return;
            case 25:
                action = (io.sentry.android.replay.capture.b_2) target;
                action.invoke();
                return;
            case 26:
                StyledView styledView = (StyledView) target;
                // The overlay is cleared before the drawable state is refreshed, so the refresh no
                // longer sees it.
                styledView.overlay = null;
                styledView.drawableStateChanged();
                return;
            case 27:
                ActionMenuView actionMenuView = ((Toolbar) target).h;
                if (actionMenuView != null) {
                    app.ui3.MenuPresenter presenter = actionMenuView.A;
                    if (presenter != null) {
                        presenter.dismissPopups();
                    }
                }
                return;
            case 28:
                // start scaling down animation
                EdgeAnimator edgeAnimator = (EdgeAnimator) target;
                ValueAnimator animator = edgeAnimator.animator;
                int state = edgeAnimator.state;
                // Only state 2 goes straight to the scale-down, and state 1 first cancels the
                // running animation. Every other state leaves the animator untouched.
                if (state != 2) {
                    if (state == 1) {
                        animator.cancel();
                    } else {
                        return;
                    }
                }
                edgeAnimator.state = 3;
                // The animation starts from the current animated value, so the animator must
                // produce floats or this cast fails.
                animator.setFloatValues((float) animator.getAnimatedValue(), 0.0F);
                animator.setDuration(500);
                animator.start();
                return;
            default:
                //perform auto scroll
                AutoScroller scroller = (AutoScroller) target;
                if (scroller.holder == null) {
                    return;
                }

                long now = System.currentTimeMillis();
                // The elapsed time counts from the first scroll of the current run. It is 0 when
                // no run is in progress.
                long duration = scroller.lastScrollTime != Long.MIN_VALUE ? now - scroller.lastScrollTime : 0;

                RecyclerView.LayoutManager lm = scroller.recyclerView.getLayoutManager();

                // The rect is allocated once and reused on each frame.
                if (scroller.tempRect == null) {
                    scroller.tempRect = new Rect();
                }
                int panHorizontalHot = 0;
                int panVerticalHot = 0;
                lm.calculateItemDecorationsForChild(scroller.holder.itemView, scroller.tempRect);

                if (lm.canScrollHorizontally()) {
                    int currentX = (int) (scroller.x + scroller.dx);
                    int leftDiff = currentX
                            - scroller.tempRect.left
                            - scroller.recyclerView.getPaddingLeft();
                    // Moving left while the pointer is left of the padded start gives a negative
                    // pan equal to that overshoot.
                    if (scroller.dx < 0 && leftDiff < 0) {
                        panHorizontalHot = leftDiff;
                    } else if (scroller.dx > 0) {
                        // Moving right, the overshoot past the padded end becomes the pan. For
                        // example, x 900, item width 200, rect right 0 and a 1080-wide list with
                        // no padding gives 20.
                        int pixelsPastView = currentX
                                + scroller.holder.itemView.getWidth()
                                + scroller.tempRect.right
                                - (scroller.recyclerView.getWidth()
                                - scroller.recyclerView.getPaddingRight());

                        if (pixelsPastView > 0) {
                            panHorizontalHot = pixelsPastView;
                        }
                    }
                }

                if (lm.canScrollVertically()) {
                    int currentY = (int) (scroller.y + scroller.dy);
                    int topDiff = currentY
                            - scroller.tempRect.top
                            - scroller.recyclerView.getPaddingTop();
                    if (scroller.dy < 0 && topDiff < 0) {
                        panVerticalHot = topDiff;
                    } else if (scroller.dy > 0) {
                        int pixelsPastView = currentY
                                + scroller.holder.itemView.getHeight()
                                + scroller.tempRect.bottom
                                - (scroller.recyclerView.getHeight()
                                - scroller.recyclerView.getPaddingBottom());

                        if (pixelsPastView > 0) {
                            panVerticalHot = pixelsPastView;
                        }
                    }
                }

                if (panHorizontalHot != 0) {
                    int itemWidth = scroller.holder.itemView.getWidth();
                    scroller.recyclerView.getWidth();
                    panHorizontalHot = scroller.distanceCalculator.computeScrollDistance(
                            scroller.recyclerView,
                            itemWidth,
                            panHorizontalHot,
                            duration);
                }
                if (panVerticalHot != 0) {
                    int itemHeight = scroller.holder.itemView.getHeight();
                    scroller.recyclerView.getHeight();
                    panVerticalHot = scroller.distanceCalculator.computeScrollDistance(
                            scroller.recyclerView,
                            itemHeight,
                            panVerticalHot,
                            duration);
                }
                if (panHorizontalHot != 0 || panVerticalHot != 0) {
                    // The start time is recorded only at the first scrolling frame, so the elapsed
                    // time keeps growing while the scroll continues.
                    if (scroller.lastScrollTime == Long.MIN_VALUE) {
                        scroller.lastScrollTime = now;
                    }
                    scroller.recyclerView.scrollBy(panHorizontalHot, panVerticalHot);
                    if (scroller.holder != null) {
                        scroller.refreshHolder(scroller.holder);
                    }
                    // Any pending scrollRunnable is cleared before this task posts itself for the
                    // next frame.
                    scroller.recyclerView.removeCallbacks(scroller.scrollRunnable);
                    View rv = scroller.recyclerView;
                    WeakHashMap styleInfos = ViewStyleApplier.viewInfoMap;
                    rv.postOnAnimation(this);
                } else {
                    // When no pan is needed, the timer is reset so that the next run starts from a
                    // duration of 0.
                    scroller.lastScrollTime = Long.MIN_VALUE;
                }
        }
    }
}
