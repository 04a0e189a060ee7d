package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import io.sentry.F1_2;
import io.sentry.ILogger;
import io.sentry.V1_2;
import io.sentry.g1_2;
import io.sentry.h1_2;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.callbacks.AppUtils;
import app.listeners.DismissListener;
import app.dialogs2.TicketAttachmentsDialog;
import app.dialogs2.TicketRepliesDialog;
import app.media.MediaPicker;
import app.player.ReelViewHolder;
import app.ui2.DownloadConfirmCallback;
import app.ui2.DownloadManager;

import app.ui3.r1_2;

import net.welretro.android.activities.LoginActivity;
import net.welretro.android.activities.ShareGiftActivity;
import net.welretro.android.activities.SyncLyricsActivity;
import net.welretro.android.activities.TicketRepliesActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Media;

/**
 * A single adapter for many listener interfaces. target is the object each callback acts on, and
 * kind picks the branch where one method serves several uses. Each method casts target to the type
 * it needs, so an adapter built with the wrong target throws ClassCastException only when that
 * callback runs.
 */
public final class MultiCallbackAdapter implements MediaListener, Z2.i_2, a5.j_2, a5.c_2, W2.b0_2, z2.n_2, t3.H, W2.Y, i2.b_2, PermissionListener, C1.a_2, DismissListener, PlaybackListener, LoadCallback, lyrics.LyricsControls, h1_2 {

    public Object target;

    public static MultiCallbackAdapter instance;

    public MultiCallbackAdapter(Object target, int index) {
        kind = index;
        this.target = target;
    }

    public MultiCallbackAdapter(EditText text) {
        kind = 12;
        target = new V1.b_2(text);
    }

    /**
     * Builds one exception entry. The package prefix is stripped from the class name; for example
     * java.io.IOException with package java.io gives IOException, with module java.io. Frames, and
     * the snapshot flag, are attached only when the frame list is non-empty.
     */
    public static io.sentry.protocol.r_2 createSentryException(Throwable throwable, io.sentry.protocol.j_2 mechanism, Long threadId, List frames, boolean snapshot) {
        Package pkg = throwable.getClass().getPackage();
        String className = throwable.getClass().getName();
        io.sentry.protocol.r_2 exception = new io.sentry.protocol.r_2();
        String message = throwable.getMessage();
        if (pkg != null) {
            className = className.replace(pkg.getName() + ".", "");
        }
        String moduleName = pkg != null ? pkg.getName() : null;
        if (frames != null && !frames.isEmpty()) {
            io.sentry.protocol.x_2 stackTrace = new io.sentry.protocol.x_2(frames);
            if (snapshot) {
                stackTrace.j = Boolean.TRUE;
            }
            exception.l = stackTrace;
        }
        exception.k = threadId;
        exception.h = className;
        exception.m = mechanism;
        exception.j = moduleName;
        exception.i = message;
        return exception;
    }

    @Override
    public long F(long value) {
        return 1L;
    }

    @Override
    public z2.w_2 D(int id, int type) {
        // getClass() here only forces a NullPointerException when there is no entry for id.
        d3.r_2 sampleQueue = (d3.r_2) ((d3.s_2) target).l.get(id);
        sampleQueue.getClass();
        return sampleQueue.c;
    }

    @Override
    public void onDismiss() {
        LoginActivity loginActivity = (LoginActivity) target;
        LinearLayout linearLayout = loginActivity.buttonContainer;
        AVLoadingIndicatorView aVLoadingIndicatorView = loginActivity.loadingIndicator;

        loginActivity.buttonContainer = linearLayout;
        loginActivity.loadingIndicator = aVLoadingIndicatorView;
        loginActivity.setLoading(true);
        // The result comes back under signInRequestCode.
        loginActivity.startActivityForResult(loginActivity.signInClient.getSignInIntent(), loginActivity.signInRequestCode);
    }

    private final void unused() {
    }

    public final int kind;

    /**
     * kind 16 takes its target from g4.u_2.a() and kind 13 leaves target null. Every other kind
     * gets a fresh Bundle, which is what putBitmap, putLong and putString write into.
     */
    public MultiCallbackAdapter(int index) {
        kind = index;
        switch (kind) {
            case 16:
                target = g4.u_2.a();
                break;
            case 13:
                break;
            default:
                target = new Bundle();
                break;
        }
    }

    @Override
    public void onPermissionGranted() {
        // kind 18 expects a DownloadManager. Every other kind treats target as a
        // TicketRepliesActivity and does nothing when no reply dialog is open.
        switch (kind) {
            case 18:
                DownloadManager downloadManager = (DownloadManager) target;
                boolean alreadySaved = downloadManager.alreadySaved;
                // The flag defaults to true, so with no stored value the confirmation path runs.
                SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0);
                // The first download asks for confirmation before it starts
                if (prefs.getBoolean("firstDownloadMood", true)) {
                    io.sentry.config.a_2.N(downloadManager.activity, 66, new DownloadConfirmCallback(downloadManager, alreadySaved));
                } else {
                    downloadManager.startDownload(alreadySaved);
                }
                return;
            default:
                TicketRepliesActivity activity = (TicketRepliesActivity) target;
                TicketRepliesDialog dialog = activity.replyDialog;
                if (dialog != null) {
                    TicketAttachmentController controller = dialog.replyManager;
                    FragmentActivity context = dialog.hostActivity;
                    controller.getClass();
                    TaggedDispatcher callback = new TaggedDispatcher(controller, 4);
                    TicketAttachmentsDialog fragment = new TicketAttachmentsDialog();
                    fragment.uploadFlow = new MultiCallbackAdapter(callback, 3);
                    fragment.show(context.getSupportFragmentManager(), null);
                }
                return;
        }
    }

    private final void unused2() {
    }

    @Override
    public Object get() {
        // For kind 17, target is another adapter whose own target is the Context. A new h2.d is
        // built on each call.
        switch (kind) {
            case 17:
                Context context = (Context) ((MultiCallbackAdapter) target).target;
                com.google.android.material.datepicker.c_2 mainThreadExecutor = new com.google.android.material.datepicker.c_2(17);
                com.bumptech.glide.manager.k_2 requestBuilderFactory = new com.bumptech.glide.manager.k_2(17);
                return new h2.d(context, mainThreadExecutor, requestBuilderFactory);
            default:
                return target;
        }
    }

    @Override
    public void onImageFailed() {
        ShareGiftActivity shareGiftActivity = (ShareGiftActivity) target;
        int i = ShareGiftActivity.defaultValue;
        shareGiftActivity.imageContainer.setVisibility(View.GONE);
        AppUtils.hideShimmer(null, shareGiftActivity.imageShimmer);
    }

    @Override
    public void onMediaListPicked(ArrayList arrayList) {
        // The picker's flags value acts as the cap on attachments. A batch that would exceed it is
        // rejected whole. For example, with a cap of 5 and 3 already attached, picking 3 adds
        // none, while picking 2 is accepted.
        TicketAttachmentController mediaGallery = (TicketAttachmentController) target;
        RecyclerView mediaRecycler = mediaGallery.recyclerView;
        MediaPicker mediaPicker = mediaGallery.picker;

        if (arrayList.size() + mediaGallery.mediaList.size() > mediaPicker.flags) {
            mediaGallery.setContainerVisible(true);
        } else {
            if (arrayList.size() != 0) {
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    Media media = (Media) iterator.next();
                    RecyclerView.Adapter adapter = mediaRecycler.getAdapter();
                    mediaGallery.mediaList.add(media);
                    adapter.notifyItemRangeInserted(mediaGallery.mediaList.size(), 1);
                }
            }
            mediaGallery.setContainerVisible(false);
        }

        // The refreshes are posted, so they run after the current pass. The second one runs only
        // when there is at least one attachment.
        mediaGallery.contentView.post(new RefreshRunnable(mediaGallery, 0));

        if (mediaGallery.mediaList.size() != 0) {
            mediaRecycler.post(new RefreshRunnable(mediaGallery, 1));
        }
        // The change listener fires even when the batch was rejected.
        mediaGallery.changeListener.onMediaChanged();
    }

    @Override
    public void M(String str) {
    }

    @Override
    public void A() {
        d3.s_2 period = (d3.s_2) target;
        period.i.post(new d3.p_2(period, 1));
    }

    @Override
    public void B() {
    }

    @Override
    public boolean C() {
        return true;
    }

    @Override
    public long E() {
        return 0L;
    }

    @Override
    public void I(z2.t_2 seekMap) {
    }

    @Override
    public void onLoadFailed() {
        ShareGiftActivity shareGiftActivity = (ShareGiftActivity) target;
        int i = ShareGiftActivity.defaultValue;
        shareGiftActivity.imageContainer.setVisibility(View.GONE);
        AppUtils.hideShimmer(null, shareGiftActivity.imageShimmer);
    }

    @Override
    public long a(long value) {
        return 0L;
    }

    @Override
    public void c(W2.c0_2 loader) {
        b3.l_2 mediaPeriod = (b3.l_2) target;
        mediaPeriod.x.c(mediaPeriod);
    }

    @Override
    public boolean G(String path, ILogger logger) {
        return androidx.datastore.preferences.protobuf.J_2.a(path, logger);
    }

    @Override
    public void onImageLoaded() {
        ShareGiftActivity shareGiftActivity = (ShareGiftActivity) target;
        AppUtils.hideShimmer(null, shareGiftActivity.imageShimmer);
    }

    @Override
    public Object j() {
        r1_2 holder = (r1_2) target;
        return new i1.p_2((l1.d) holder.h, (l1.d) holder.i, (l1.d) holder.j, (l1.d) holder.k, (i1.l_2) holder.l,
                (i1.l_2) holder.m, (w5.a_2) holder.n);
    }

    @Override
    public void setBottomGradientVisible(Boolean bool) {
        // A null Boolean throws NullPointerException on unboxing. INVISIBLE keeps the view's
        // layout space.
        int visibility = bool ? View.VISIBLE : View.INVISIBLE;
        SyncLyricsActivity lyricsActivity = (SyncLyricsActivity) target;
        lyricsActivity.bottomGradientView.setVisibility(visibility);
    }

    @Override
    public void t(t3.J_2 loadable, long elapsedMs, long durationMs) {
        // When period.y() is 0, no wrapper is touched: e() is called only if period.C is false.
        // Otherwise only the first wrapper whose chunk is this loadable gets a().
        d3.f_2 completed = (d3.f_2) loadable;
        d3.s_2 period = (d3.s_2) target;
        long y = period.y();
        ArrayList arrayList = period.l;
        if (y == 0) {
            if (!period.C) {
                d3.s_2.e(period);
            }
            return;
        }
        for (int i = 0; i < arrayList.size(); i++) {
            d3.r_2 sampleQueueWrapper = (d3.r_2) arrayList.get(i);
            if (sampleQueueWrapper.a.b == completed) {
                sampleQueueWrapper.a();
                break;
            }
        }
        period.k.u = 1;
    }

    @Override
    public void w(t3.J_2 loadable, long elapsedMs, long durationMs, boolean released) {
    }

    @Override
    public D1.r_2 m(t3.J_2 loadable, long elapsedMs, long durationMs, IOException error, int errorCount) {
        d3.f_2 failed = (d3.f_2) loadable;
        d3.s_2 period = (d3.s_2) target;
        // Before period.z is set, the error is only stored and the load stops.
        if (!period.z) {
            period.r = error;
        } else if (error.getCause() instanceof BindException) {
            // A port clash is retried up to three times
            if (period.B++ < 3) {
                return t3.M_2.k;
            }
        } else {
            // Any other error is stored together with the load's URI text.
            period.s = new W2.K_2(failed.i.b.toString(), error);
        }
        return t3.M_2.l;
    }

    @Override
    public void onFinished() {
        int index = kind;
    }

    public void putBitmap(String key, Bitmap bitmap) {
        r.k_2 metadataKeys = MediaMetadataCompat.j;
        Integer requiredType = (Integer) metadataKeys.getOrDefault(key, null);
        // Keys known to MediaMetadataCompat must have the matching type: 0 for long, 1 for text, 2
        // for bitmap. Unknown keys are accepted. requiredType is unboxed only after containsKey is
        // true, so it is never null there.
        if (metadataKeys.containsKey(key) && requiredType != 2) {
            throw new IllegalArgumentException(A2.a_2.h("The ", key, " key cannot be used to put a Bitmap"));
        }
        ((Bundle) target).putParcelable(key, bitmap);
    }

    public void putLong(String key, long value) {
        r.k_2 metadataKeys = MediaMetadataCompat.j;
        Integer requiredType = (Integer) metadataKeys.getOrDefault(key, null);
        if (metadataKeys.containsKey(key) && requiredType != 0) {
            throw new IllegalArgumentException(A2.a_2.h("The ", key, " key cannot be used to put a long"));
        }
        ((Bundle) target).putLong(key, value);
    }

    public void putString(String key, String value) {
        r.k_2 metadataKeys = MediaMetadataCompat.j;
        Integer requiredType = (Integer) metadataKeys.getOrDefault(key, null);
        if (metadataKeys.containsKey(key) && requiredType != 1) {
            throw new IllegalArgumentException(A2.a_2.h("The ", key, " key cannot be used to put a String"));
        }
        ((Bundle) target).putCharSequence(key, value);
    }

    @Override
    public void onLoaded() {
        ShareGiftActivity shareGiftActivity = (ShareGiftActivity) target;
        AppUtils.hideShimmer(null, shareGiftActivity.imageShimmer);
    }

    private final void unused3() {
    }

    @Override
    public a3.j_2 l(long value) {
        return (a3.j_2) target;
    }

    @Override
    public long H(long first, long second) {
        return 1L;
    }

    private final void unused4() {
    }

    @Override
    public long i(long first, long second) {
        return 0L;
    }

    @Override
    public long k(long first, long second) {
        // This equals Long.MIN_VALUE + 1, the same unset marker that handleStreamUpdate uses for
        // positions.
        return -9223372036854775807L;
    }

    @Override
    public long s(long first, long second) {
        return 0L;
    }

    @Override
    public void onStarted() {
        int index = kind;
    }

    @Override
    public void u() {
        d3.s_2 period = (d3.s_2) target;
        period.i.post(new d3.p_2(period, 0));
    }

    /**
     * A d3.t_2 error is stored only when period.C is set; otherwise e() runs instead and the error
     * is dropped. Every other error is always stored.
     */
    public void reportError(W2.K_2 error) {
        d3.s_2 period = (d3.s_2) target;
        if (error instanceof d3.t_2) {
            if (period.C) {
                period.s = error;
                return;
            } else {
                d3.s_2.e(period);
                return;
            }
        }
        period.s = error;
    }

    @Override
    public long d(long first, long second) {
        return second;
    }

    /**
     * First pass compares URI paths; the second matches whole URIs and skips wrappers whose d flag
     * is set. Timestamp and sequence number are written only while the reader's h flag is false.
     */
    public void handleStreamUpdate(long position, com.google.common.collect.ImmutableList trackTimings) {
        ArrayList arrayList = new ArrayList(trackTimings.size());
        int i = 0;
        while (true) {
            if (i >= trackTimings.size()) {
                break;
            }
            String string = ((d3.D_2) trackTimings.get(i)).c.getPath();
            // Forces a NullPointerException when a timing has no path.
            string.getClass();
            arrayList.add(string);
            i++;
        }
        int i2 = 0;
        while (true) {
            if (i2 >= ((d3.s_2) target).m.size()) {
                break;
            }
            d3.q_2 periodHolder = (d3.q_2) ((d3.s_2) target).m.get(i2);
            Uri uri = periodHolder.b.i.b;
            // A track missing from the new timing list restarts the session
            if (!arrayList.contains(uri.getPath())) {
                d3.u_2 client = (d3.u_2) ((d3.s_2) target).n.i;
                client.u = false;
                client.u();
                if (((d3.s_2) target).f()) {
                    d3.s_2 period = (d3.s_2) target;
                    period.x = true;
                    period.u = -9223372036854775807L;
                    period.t = -9223372036854775807L;
                    period.v = -9223372036854775807L;
                }
            }
            i2++;
        }

        for (int i4 = 0; i4 < trackTimings.size(); i4++) {
            d3.D_2 downstreamFormatHolder = (d3.D_2) trackTimings.get(i4);
            d3.s_2 period = (d3.s_2) target;
            Uri uri2 = downstreamFormatHolder.c;
            d3.f_2 chunk = null;

            int m = 0;
            while (true) {
                if (m >= period.l.size()) {
                    break;
                }
                if (!((d3.r_2) period.l.get(m)).d && ((d3.r_2) period.l.get(m)).a.b.i.b.equals(uri2)) {
                    chunk = ((d3.r_2) period.l.get(m)).a.b;
                    break;
                }
                m++;
            }

            if (chunk != null) {
                long timestamp = downstreamFormatHolder.a;
                if (timestamp != -9223372036854775807L) {
                    d3.g reader = chunk.o;
                    reader.getClass();
                    if (!reader.h) {
                        chunk.o.i = timestamp;
                    }
                }

                int sequenceNumber = downstreamFormatHolder.b;
                d3.g sequenceReader = chunk.o;
                sequenceReader.getClass();

                if (!sequenceReader.h) {
                    chunk.o.j = sequenceNumber;
                }

                long nextPosition = downstreamFormatHolder.a;
                d3.s_2 ss = (d3.s_2) target;

                // This means f() is true. Positions are written only when u equals t.
                if (!(!ss.f()) && ss.u == ss.t) {
                    chunk.r = position;
                    chunk.s = nextPosition;
                }
            }
        }

        // When f() is false, a stored v is applied only if C is set, and it is then cleared. When
        // f() is true and u equals t, both are cleared; otherwise the seek goes to t.
        if (!((d3.s_2) target).f()) {
            d3.s_2 ss2 = (d3.s_2) target;
            if (ss2.v != -9223372036854775807L && ss2.C) {
                ss2.k(ss2.v);
                ((d3.s_2) target).v = -9223372036854775807L;
                return;
            }
            return;
        }

        d3.s_2 ss3 = (d3.s_2) target;
        long pendingSeek = ss3.u;

        if (pendingSeek == ss3.t) {
            ss3.u = -9223372036854775807L;
            ss3.t = -9223372036854775807L;
        } else {
            ss3.u = -9223372036854775807L;
            ss3.k(ss3.t);
        }
    }

    @Override
    public Object v(a5.d value, D4.d continuation) {
        ((a5.l_2) (a5.i_2) target).v(value, continuation);
        return E4.a_2.COROUTINE_SUSPENDED;
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        // Views change only when loading ends. A true value leaves them as they are.
        if (!loading) {
            ReelViewHolder holder = (ReelViewHolder) target;
            holder.shareCard.setEnabled(true);
            holder.loadingView.hide();
            holder.loadingView.setVisibility(View.INVISIBLE);
            holder.menuIconView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts down the pending preparations. When the count reaches 0 or below, the groups of all
     * streams are flattened, stream by stream, into one array. For example, streams with 2 and 3
     * groups give 5 tracks, and the period's x is then notified.
     */
    public void finishPreparing() {
        b3.l_2 mediaPeriod = (b3.l_2) target;
        int i = mediaPeriod.y - 1;
        mediaPeriod.y = i;

        if (i <= 0) {
            b3.r_2[] sampleStreams = mediaPeriod.A;
            int totalTrackCount = 0;

            for (b3.r_2 stream : sampleStreams) {
                stream.a();
                totalTrackCount += stream.P.h;
            }

            W2.j0_2[] tracks = new W2.j0_2[totalTrackCount];
            int trackIndex = 0;

            for (b3.r_2 stream : mediaPeriod.A) {
                stream.a();
                int trackGroupCount = stream.P.h;
                int groupIndex = 0;
                while (groupIndex < trackGroupCount) {
                    stream.a();
                    tracks[trackIndex++] = stream.P.a(groupIndex++);
                }
            }

            mediaPeriod.z = new W2.k0_2(tracks);
            mediaPeriod.x.p(mediaPeriod);
        }
    }

    @Override
    public void setTopGradientVisible(Boolean bool) {
        int visibility = bool ? View.VISIBLE : View.INVISIBLE;
        SyncLyricsActivity lyricsActivity = (SyncLyricsActivity) target;
        lyricsActivity.topGradientView.setVisibility(visibility);
    }

    @Override
    public void onMediaPicked(Media media) {
        TicketAttachmentController mediaGallery = (TicketAttachmentController) target;
        RecyclerView mediaRecycler = mediaGallery.recyclerView;
        MediaPicker mediaPicker = mediaGallery.picker;

        // Same cap as for lists: one more than flags is rejected.
        if (mediaGallery.mediaList.size() + 1 > mediaPicker.flags) {
            mediaGallery.setContainerVisible(true);
        } else {
            RecyclerView.Adapter adapter = mediaRecycler.getAdapter();
            mediaGallery.mediaList.add(media);
            adapter.notifyItemRangeInserted(mediaGallery.mediaList.size(), 1);
            mediaGallery.setContainerVisible(false);
        }

        mediaGallery.contentView.post(new RefreshRunnable(mediaGallery, 0));

        if (mediaGallery.mediaList.size() != 0) {
            mediaRecycler.post(new RefreshRunnable(mediaGallery, 1));
        }
        mediaGallery.changeListener.onMediaChanged();
    }

    /**
     * The message always wraps the error, and the original error is kept as the cause when one is
     * given.
     */
    public void setLoadError(String message, IOException error) {
        if (error == null) {
            error = new IOException(message);
        } else {
            error = new IOException(message, error);
        }

        d3.s_2 player = (d3.s_2) target;
        player.r = error;
    }

    /**
     * Returns null, after an ERROR log, when no cache path is set or the path check rejects it.
     * Callers must handle null.
     */
    @Override
    public g1_2 q(io.sentry.T_2 scopes, V1_2 options) {
        z0.a_2.a0(scopes, "Scopes are required");
        z0.a_2.a0(options, "SentryOptions is required");
        io.sentry.android.core.k_2 androidOptions = (io.sentry.android.core.k_2) target;
        String cacheDirPath = androidOptions.h.getCacheDirPath();

        if (cacheDirPath != null && androidx.datastore.preferences.protobuf.J_2.a(cacheDirPath, options.getLogger())) {
            io.sentry.x_2 envelopeSender = new io.sentry.x_2(scopes, options.getSerializer(), options.getLogger(), options.getFlushTimeoutMillis(), options.getMaxQueueSize());
            ILogger logger = options.getLogger();
            File cacheDirFile = new File(cacheDirPath);
            return new g1_2(logger, cacheDirPath, envelopeSender, cacheDirFile);
        }

        options.getLogger().m(F1_2.ERROR, "No cache dir path is defined in options.");
        return null;
    }

    /**
     * Walks the cause chain. capturedSet is shared with the recursive calls for suppressed
     * throwables, so a cycle or an already seen throwable ends the walk. addFirst leaves later
     * entries at the head of the deque.
     */
    public void captureExceptionChain(Throwable startThrowable, AtomicInteger exceptionId, HashSet capturedSet, ArrayDeque exceptionDeque, String defaultMechanismType) {
        Throwable currentThrowable = startThrowable;
        String mechanismType = defaultMechanismType;
        int finalId = exceptionId.get();

        while (currentThrowable != null && capturedSet.add(currentThrowable)) {
            Thread thread;
            io.sentry.protocol.j_2 mechanism;
            boolean isSnapshot;

            // Only the first entry gets defaultMechanismType; causes become chained and suppressed
            // entries suppressed. An existing mechanism type is never overwritten.
            if (mechanismType == null) {
                mechanismType = "chained";
            }

            // A wrapped exception carries its own mechanism and thread
            if (currentThrowable instanceof io.sentry.exception.a_2) {
                io.sentry.exception.a_2 exception = (io.sentry.exception.a_2) currentThrowable;
                mechanism = exception.h;
                currentThrowable = exception.i;
                isSnapshot = exception.k;
                thread = exception.j;
            } else {
                mechanism = new io.sentry.protocol.j_2();
                thread = Thread.currentThread();
                isSnapshot = false;
            }

            boolean inAppFrames = Boolean.FALSE.equals(mechanism.k);
            ArrayList frames = ((app.dialogs.C_2) target).D(currentThrowable.getStackTrace(), inAppFrames);
            exceptionDeque.addFirst(createSentryException(currentThrowable, mechanism, thread.getId(), frames, isSnapshot));

            if (mechanism.h == null) {
                mechanism.h = mechanismType;
            }

            // Each entry takes the next id, and p links to the id of its parent. For example, with
            // a counter starting at 0 the start entry gets o 1 and p 0, and its cause gets o 2 and
            // p 1. A suppressed entry reads the counter after its parent incremented it, so it
            // links to that parent.
            int currentId = exceptionId.get();
            if (currentId >= 0) {
                mechanism.p = finalId;
            }

            finalId = exceptionId.incrementAndGet();
            mechanism.o = finalId;

            Throwable[] suppressedExceptions = currentThrowable.getSuppressed();
            if (suppressedExceptions != null && suppressedExceptions.length > 0) {
                for (Throwable suppressed : suppressedExceptions) {
                    captureExceptionChain(suppressed, exceptionId, capturedSet, exceptionDeque, "suppressed");
                }
            }

            currentThrowable = currentThrowable.getCause();
            mechanismType = null;
        }
    }
}
