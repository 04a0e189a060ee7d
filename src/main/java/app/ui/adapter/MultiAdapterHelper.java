package app.ui.adapter;

import analytics.AnalyticsListener;
import analytics.ErrorDispatcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.util.Pair;

import bitmap.BufferListener;
import bitmap.BufferState;

import cache.CacheStrategy;
import cache.CachedProvider;
import cache.SourceCache;

import app.callbacks.AppUtils;

import collect.ImmutableList;
import collect.ImmutableListIterator;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import datasource.DataSourceFactory;
import datasource.DataSourceListener;
import datasource.DefaultDataSourceFactory;

import decode.AnimatedImageResult;
import decode.DecoderOptions;

import app.dialog.ActionDialog;

import app.dialog2.DialogActionListener;

import app.callbacks2.CallbackDispatcher;

import engine.DispatchEvent;
import engine.DispatchEventWithData;
import engine.DispatchEventWithPayload;
import engine.TransitionItem;
import engine.TransitionResult;

import errors.ErrorHolder;

import extension.ExtensionLoader;

import extractor.ExtractorsFactory;

import imaging.DecodeCallback;

import inject.Provider;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import lazy.Lazy;

import app.ui.lists.ElementAdapter;
import app.ui.lists.MultiTypeAdapter3;

import matrix.Matrix3;
import matrix.Matrix3Source;
import matrix.TextUtil;

import media.ReportProgressDialog;

import mediasource.LoadErrorEvent;
import mediasource.LoadEventInfo;
import mediasource.MediaLoadData;
import mediasource.MediaPeriodId;
import mediasource.MediaSourceEventListener;

import net.welretro.android.struct.Action;
import net.welretro.android.struct.Brilavio;
import net.welretro.android.struct.Notification;
import net.welretro.android.struct.entities.Report;

import notifications.NotificationListener;

import pool.BitmapCallback;

import provider.DataSourceProvider;

import recycler.TrackedIndex;

import app.dialogs2.ReportDialog3;


import settings.ConfigAdapter;

import ui.ErrorRunnable;
import app.ui.MoreClickListener;
import app.ui.SnackbarAnimator;
import app.ui.SplashDialogTask;

import app.util3.HandlerWrapper;

/**
 * One class for many roles. Each interface method casts data and extra to the types its own
 * constructor stored. type only switches behaviour in onMoreClicked and toString. Calling a method
 * on an instance built for another role throws ClassCastException.
 */
public final class MultiAdapterHelper implements MoreClickListener, Provider, BufferListener, MediaSourceEventListener, AnalyticsListener, NotificationListener, DataSourceListener, DialogActionListener, SupportSQLiteOpenHelper.Factory {
    public int type;
    public Object data;
    public Object extra;

    /**
     * Delegates to the context and provider constructor, which already sets type 9.
     */
    public MultiAdapterHelper(Context context) {
        this(context, new DataSourceProvider(1));
        this.type = 9;
    }

    /**
     * Only type 13 gets a fresh HashSet in data, which notifyFailure needs. Every other type
     * leaves data and extra null.
     */
    public MultiAdapterHelper(int type) {
        this.type = type;
        switch (type) {
            case 13:
                data = new HashSet<>();
                return;
            default:
                return;
        }
    }

    /**
     * Stores the application context rather than the passed one, so the helper never holds an
     * Activity.
     */
    public MultiAdapterHelper(Context context, DataSourceProvider dataSourceProvider) {
        this.type = 9;
        data = context.getApplicationContext();
        extra = dataSourceProvider;
    }

    /**
     * extra is set once the extension class is found missing, so createExtractor stops repeating
     * the lookup.
     */
    public MultiAdapterHelper(ExtensionLoader extensionLoader) {
        this.type = 14;
        data = extensionLoader;
        extra = new AtomicBoolean(false);
    }

    public MultiAdapterHelper(MediaCodec.CryptoInfo cryptoInfo) {
        this.type = 12;
        data = cryptoInfo;
        extra = io.sentry.android.core.internal.util.j_2.c();
    }

    public MultiAdapterHelper(Matrix3Source matrix3Source) {
        this.type = 7;
        extra = matrix3Source;
    }

    public MultiAdapterHelper(Object dataValue, Object extraValue, int type, boolean marker) {
        this.type = type;
        data = dataValue;
        extra = extraValue;
    }

    /**
     * Argument order is extra before data, the reverse of the four-argument constructor.
     */
    public MultiAdapterHelper(int type, Object extraValue, Object dataValue) {
        this.type = type;
        extra = extraValue;
        data = dataValue;
    }

    /**
     * Needs the context and provider constructor. Each call builds a new factory from a fresh
     * provider.create() result.
     */
    @Override
    public DataSourceFactory createFactory() {
        return new DefaultDataSourceFactory((Context) data, ((DataSourceProvider) extra).create());
    }

    /**
     * Needs an Action in data and an ActionDialog in extra. Passes the fixed tag
     * "NOTIFICATION_DIALOG" and null.
     */
    @Override
    public void onActionSelected() {
        AppUtils.openAction(((ActionDialog) extra).activity, (Action) data, "NOTIFICATION_DIALOG", null);
    }

    /**
     * Room's open-helper factory (type 11): wraps the configuration's callback and the migration in
     * extra in a ConfigAdapter and has data open a helper on a configuration holding it. A null
     * context throws IllegalArgumentException, but only after the adapter is built.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        Context context = (Context) configuration.context;
        String name = (String) configuration.name;
        ConfigAdapter configAdapter = new ConfigAdapter(configuration.callback, (Migration) extra);
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return ((com.google.android.material.datepicker.c_2) data).d(new SupportSQLiteOpenHelper.Configuration(context, name, configAdapter, false, false));
    }

    /**
     * Every media callback below resolves the period against data, a TransitionItem. If it
     * resolves, the event is reposted on extra's handler; if not, the event is dropped. The final
     * int tells the events apart: 0 here, 1 restored, 2 removed.
     */
    @Override
    public void onKeysLoaded(int windowIndex, MediaPeriodId mediaPeriodId) {
        Pair<Integer, MediaPeriodId> pair = resolvePair(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((HandlerWrapper) ((SnackbarAnimator) extra).handler).post(new DispatchEvent(this, pair, 0));
        }
    }

    /**
     * DispatchEventWithData codes: 0 started, 1 completed, 2 canceled.
     */
    @Override
    public void onLoadCanceled(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair<Integer, MediaPeriodId> pair = resolvePair(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((HandlerWrapper) ((SnackbarAnimator) extra).handler).post(new DispatchEventWithData(this, pair, loadEventInfo, mediaLoadData, 2));
        }
    }

    /**
     * Each call builds a new CachedProvider. data's Lazy is resolved now; extra's Lazy is passed
     * on unresolved.
     */
    @Override
    public Object get() {
        com.google.android.material.datepicker.c_2 firstComponent = new com.google.android.material.datepicker.c_2(17);
        com.bumptech.glide.manager.k_2 secondComponent = new com.bumptech.glide.manager.k_2(17);
        return new CachedProvider(firstComponent, secondComponent, CacheStrategy.DEFAULT, (SourceCache) ((Lazy) data).get(), (Lazy) extra);
    }

    @Override
    public void onDismissed() {
    }

    @Override
    public void onCancel() {
    }

    /**
     * Dismisses any progress dialog and shows the loader before handing the report call to
     * enqueueIfOnline, with SplashDialogTask code 24 as callback.
     */
    @Override
    public void onConfirm() {
        ReportDialog3 reportDialog = (ReportDialog3) extra;
        ReportProgressDialog reportProgressDialog = reportDialog.reportSender;
        if (reportProgressDialog != null) {
            reportProgressDialog.dismiss();
        }
        Report report = (Report) data;
        AppUtils.toggleLottieLoader(reportDialog.getView(), true);
        AppUtils.enqueueIfOnline(reportDialog.buildReportCall(report), new SplashDialogTask(reportDialog, 24), reportDialog.activity);
    }

    /**
     * Type 0 needs an ElementAdapter in extra and a Brilavio in data, and calls onPlay. Every
     * other type treats extra as MultiTypeAdapter3 and data as Notification.
     */
    @Override
    public void onMoreClicked() {
        switch (type) {
            case 0:
                ((BrilavioActionListener) ((ElementAdapter) extra).data).onPlay((Brilavio) data);
                return;
            default:
                ((CallbackDispatcher) ((MultiTypeAdapter3) extra).extra).openNotification((Notification) data);
                return;
        }
    }

    /**
     * DispatchEventWithPayload codes: 0 format changed, 1 data discarded.
     */
    @Override
    public void onFormatChanged(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair<Integer, MediaPeriodId> pair = resolvePair(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((HandlerWrapper) ((SnackbarAnimator) extra).handler).post(new DispatchEventWithPayload(this, pair, mediaLoadData, 0));
        }
    }

    /**
     * For type 7, lists all nine matrix values, each followed by a space, then closes with "] "
     * and the matrix. A null matrix skips the values.
     */
    @Override
    public String toString() {
        switch (type) {
            case 7:
                String str = "[ ";
                if (((Matrix3) data) != null) {
                    for (int index = 0; index < 9; index++) {
                        str = TextUtil.start(str).append(((Matrix3) data).values[index]).append(" ").toString();
                    }
                }
                return TextUtil.join(str, "] ").append((Matrix3) data).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onDataDiscarded(int windowIndex, MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Pair<Integer, MediaPeriodId> pair = resolvePair(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((HandlerWrapper) ((SnackbarAnimator) extra).handler).post(new DispatchEventWithPayload(this, pair, mediaLoadData, 1));
        }
    }

    /**
     * The IOException and wasCanceled are carried unchanged to the handler thread.
     */
    @Override
    public void onLoadError(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Pair<Integer, MediaPeriodId> pair = resolvePair(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((HandlerWrapper) ((SnackbarAnimator) extra).handler).post(new LoadErrorEvent(this, pair, loadEventInfo, mediaLoadData, error, wasCanceled, 1));
        }
    }

    @Override
    public void onKeysRemoved(int windowIndex, MediaPeriodId mediaPeriodId) {
        Pair<Integer, MediaPeriodId> pair = resolvePair(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((HandlerWrapper) ((SnackbarAnimator) extra).handler).post(new DispatchEvent(this, pair, 2));
        }
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair<Integer, MediaPeriodId> pair = resolvePair(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((HandlerWrapper) ((SnackbarAnimator) extra).handler).post(new DispatchEventWithData(this, pair, loadEventInfo, mediaLoadData, 1));
        }
    }

    @Override
    public void onKeysRestored(int windowIndex, MediaPeriodId mediaPeriodId) {
        Pair<Integer, MediaPeriodId> pair = resolvePair(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((HandlerWrapper) ((SnackbarAnimator) extra).handler).post(new DispatchEvent(this, pair, 1));
        }
    }

    @Override
    public void onSessionAcquired(int windowIndex, MediaPeriodId mediaPeriodId, int state) {
        Pair<Integer, MediaPeriodId> pair = resolvePair(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((HandlerWrapper) ((SnackbarAnimator) extra).handler).post(new androidx.activity.f_2(this, pair, state, 3));
        }
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Pair<Integer, MediaPeriodId> pair = resolvePair(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((HandlerWrapper) ((SnackbarAnimator) extra).handler).post(new DispatchEventWithData(this, pair, loadEventInfo, mediaLoadData, 0));
        }
    }

    @Override
    public void onSessionError(int windowIndex, MediaPeriodId mediaPeriodId, Exception exc) {
        Pair<Integer, MediaPeriodId> pair = resolvePair(windowIndex, mediaPeriodId);
        if (pair != null) {
            ((HandlerWrapper) ((SnackbarAnimator) extra).handler).post(new ErrorRunnable(this, pair, exc, 13));
        }
    }

    /**
     * Sets size to the full buffer length under the state's own lock, pairing with other code that
     * synchronizes on it.
     */
    @Override
    public void onBoundsObtained() {
        BufferState bufferState = (BufferState) data;
        synchronized (bufferState) {
            bufferState.size = bufferState.buffer.length;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged. The
        // return type only lets callers write "throw".
        throw (T) th;
    }

    /**
     * A null period id passes through as null. A non-null id is kept only if the item holds an id
     * with the same windowSequenceNumber; it is then re-keyed with (item uid, original period
     * uid). Otherwise the result is null. The index is shifted by indexOffset, e.g. window 2 with
     * offset 3 gives 5.
     */
    public Pair<Integer, MediaPeriodId> resolvePair(int windowIndex, MediaPeriodId mediaPeriodId) {
        TransitionItem transitionItem = (TransitionItem) data;
        MediaPeriodId resolvedId = null;
        if (mediaPeriodId != null) {
            int index = 0;
            while (index < transitionItem.mediaPeriodIds.size()) {
                MediaPeriodId candidate = (MediaPeriodId) transitionItem.mediaPeriodIds.get(index);
                if (candidate.windowSequenceNumber != mediaPeriodId.windowSequenceNumber) {
                    index++;
                } else {
                    Object periodUid = mediaPeriodId.periodUid;
                    Object uid = transitionItem.uid;
                    int defaultValue = TransitionResult.defaultValue;
                    resolvedId = mediaPeriodId.withUid(Pair.create(uid, periodUid));
                    break;
                }
            }
            if (resolvedId == null) {
                return null;
            }
        }
        return Pair.create(Integer.valueOf(windowIndex + transitionItem.indexOffset), resolvedId);
    }

    /**
     * data is an int[] where -1 marks an empty slot. The first call allocates max(position, 10) +
     * 1 slots, e.g. 11 for position 4. Later calls double the length until it exceeds position,
     * e.g. 11 to 44 for position 30. New slots get -1.
     */
    public void ensureCapacity(int position) {
        int[] positions = (int[]) data;
        if (positions == null) {
            int[] created = new int[(Math.max(position, 10) + 1)];
            data = created;
            Arrays.fill(created, -1);
        } else if (position >= positions.length) {
            int length = positions.length;
            while (length <= position) {
                length *= 2;
            }
            int[] grown = new int[length];
            System.arraycopy(positions, 0, grown, 0, positions.length);
            data = grown;
            Arrays.fill((int[]) data, positions.length, ((int[]) data).length, -1);
        }
    }

    /**
     * Closes a gap: entries from start + count onward move down by count, and the freed tail
     * becomes -1. Tracked indices inside the range are dropped and later ones move down, e.g.
     * start 2, count 3 turns 7 into 4. Does nothing when data is null or start is past the end.
     */
    public void insertRange(int start, int count) {
        int[] positions = (int[]) data;
        if (positions != null && start < positions.length) {
            int end = start + count;
            // Grows first so end is inside the array and the copy length is not negative.
            ensureCapacity(end);
            int[] current = (int[]) data;
            System.arraycopy(current, end, current, start, (current.length - start) - count);
            int[] updated = (int[]) data;
            Arrays.fill(updated, updated.length - count, updated.length, -1);
            ArrayList arrayList = (ArrayList) extra;
            if (arrayList != null) {
                // Iterates backwards so remove(size) does not skip the following entry.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    TrackedIndex trackedIndex = (TrackedIndex) ((ArrayList) extra).get(size);
                    int index = trackedIndex.index;
                    if (index >= start) {
                        if (index < end) {
                            ((ArrayList) extra).remove(size);
                        } else {
                            trackedIndex.index = index - count;
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens a gap: entries from start move up by count and [start, end) becomes -1. Entries pushed
     * past the array end are lost. Tracked indices at or after start move up, e.g. start 2, count
     * 3 turns 4 into 7.
     */
    public void removeRange(int start, int count) {
        int[] positions = (int[]) data;
        if (positions != null && start < positions.length) {
            int end = start + count;
            ensureCapacity(end);
            int[] current = (int[]) data;
            System.arraycopy(current, start, current, end, (current.length - start) - count);
            Arrays.fill((int[]) data, start, end, -1);
            ArrayList arrayList = (ArrayList) extra;
            if (arrayList != null) {
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    TrackedIndex trackedIndex = (TrackedIndex) ((ArrayList) extra).get(size);
                    int index = trackedIndex.index;
                    if (index >= start) {
                        trackedIndex.index = index + count;
                    }
                }
            }
        }
    }

    /**
     * Resets every slot to -1 while keeping the array length, and drops the tracked-index list.
     */
    public void clearPositions() {
        int[] positions = (int[]) data;
        if (positions != null) {
            Arrays.fill(positions, -1);
        }
        extra = null;
    }

    /**
     * The lookup runs under the flag's lock and instantiation runs outside it.
     * ClassNotFoundException sets the flag, so this and every later call return null. Any other
     * lookup failure is rethrown wrapped.
     */
    public ExtractorsFactory createExtractor(Object... args) {
        Constructor constructor = null;
        synchronized (extra) {
            if (!((AtomicBoolean) extra).get()) {
                try {
                    constructor = ((ExtensionLoader) data).getConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) extra).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (ExtractorsFactory) constructor.newInstance(args);
        } catch (Exception e2) {
            throw new IllegalStateException("Unexpected error creating extractor", e2);
        }
    }

    /**
     * Copies and empties the set before notifying, so dispatchers can change the set during the
     * callback without a ConcurrentModificationException. Code 1 is used when primary is true, 3
     * otherwise.
     */
    public void notifyFailure(Exception exc, boolean primary) {
        extra = null;
        HashSet hashSet = (HashSet) data;
        ImmutableList snapshot = ImmutableList.copyOf(hashSet);
        hashSet.clear();
        ImmutableListIterator iterator = snapshot.listIterator(0);
        while (iterator.hasNext()) {
            ErrorDispatcher errorDispatcher = (ErrorDispatcher) iterator.next();
            // Acts as a null check: a null entry throws NullPointerException here.
            errorDispatcher.getClass();
            errorDispatcher.dispatchError(exc, primary ? 1 : 3);
        }
    }

    /**
     * Throws IOException when the decoded drawable is not an AnimatedImageDrawable, e.g. for a
     * still image.
     */
    public static AnimatedImageResult decodeAnimated(ImageDecoder.Source source, int width, int height, DecodeCallback decodeCallback) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new DecoderOptions(width, height, decodeCallback));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedImageResult((AnimatedImageDrawable) drawable, 3);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
    }

    /**
     * When extra holds an error, the bitmap goes back through the callback before the rethrow so a
     * failed load does not keep it. With no error, nothing happens.
     */
    @Override
    public void onBitmapReady(Bitmap bitmap, BitmapCallback bitmapCallback) {
        try {
            IOException error = ((ErrorHolder) extra).error;
            if (error != null) {
                if (bitmap != null) {
                    bitmapCallback.release(bitmap);
                }
                throw error;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }
}
