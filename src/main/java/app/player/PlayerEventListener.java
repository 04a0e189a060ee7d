/*
 * Handles ExoPlayer load cancellations and load errors, with kind choosing how owner is read.
 * Kinds 0 and 1 cast owner to ExoPlayerRecyclerView: kind 0 acts on its player and host activity,
 * and kind 1 on its secondary player. Any other kind casts owner to PlaybackQueueManager and
 * drives the queue's ad and track state. Fields on the owner, such as needsPlayerRelease,
 * loadErrorCount, loopCount, isAutoPlayEnabled and statsCollector.sent, persist across events.
 * They turn repeated errors into one-time reactions or counted retries. Every other callback does
 * nothing.
 */
package app.player;

import android.widget.Toast;

import app.screens.ResponseCallback;
import app.dialog2.BaseDialog;
import app.dialog2.ReelLimitDialog;
import app.files.StorageUtils;
import app.playback.PlaybackQueueManager;
import app.analytics.AnalyticsEvent;

import io.sentry.Sentry;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.video.VideoSize;

import net.welretro.android.activities.BaseActivity;
import net.welretro.android.activities.ReelsActivity;
import net.welretro.android.main.MyApplication;
import net.welretro.android.player.ExoPlayerRecyclerView;
import net.welretro.android.struct.Track;
import net.welretro.android.webservice.ApiCallback;
import net.welretro.android.webservice.ApiClient;

public final class PlayerEventListener implements AnalyticsListener {
    /**
     * The kind passed to the constructor must match the owner's type. Otherwise the cast in
     * onLoadError throws ClassCastException on the first load error.
     */
    public final int kind;
    public final Object owner;

    public PlayerEventListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private void onVideoDisabledMain(DecoderCounters counters) {
    }

    private void onVideoDisabledSecondary(DecoderCounters counters) {
    }

    private void onVideoDisabledQueue(DecoderCounters counters) {
    }

    private void onVideoSizeChangedMain(VideoSize videoSize) {
    }

    private void onVideoSizeChangedSecondary(VideoSize videoSize) {
    }

    private void onVideoSizeChangedQueue(VideoSize videoSize) {
    }

    private void onDroppedVideoFramesMain(int droppedFrames, long elapsedMs, EventTime eventTime) {
    }

    private void onDroppedVideoFramesSecondary(int droppedFrames, long elapsedMs, EventTime eventTime) {
    }

    private void onDroppedVideoFramesQueue(int droppedFrames, long elapsedMs, EventTime eventTime) {
    }

    private void onDownstreamFormatChangedMain(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    private void onDownstreamFormatChangedSecondary(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    private void onDownstreamFormatChangedQueue(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    private void onEventsMain(Player player, AnalyticsListener.Events payload) {
    }

    private void onEventsSecondary(Player player, AnalyticsListener.Events payload) {
    }

    private void onEventsQueue(Player player, AnalyticsListener.Events payload) {
    }

    private void onCanceledSecondary(LoadEventInfo loadEvent) {
    }

    private void onCanceledQueue(LoadEventInfo loadEvent) {
    }

    private void onPlayerErrorMain(ExoPlaybackException error) {
    }

    private void onPlayerErrorSecondary(ExoPlaybackException error) {
    }

    private void onPlayerErrorQueue(ExoPlaybackException error) {
    }

    private void onPositionDiscontinuityMain(int reason) {
    }

    private void onPositionDiscontinuitySecondary(int reason) {
    }

    private void onPositionDiscontinuityQueue(int reason) {
    }

    @Override
    public void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    }

    @Override
    public void onPositionDiscontinuity(EventTime eventTime, int reason) {
    }

    @Override
    public void onPlayerError(EventTime eventTime, ExoPlaybackException error) {
    }

    @Override
    public void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) {
    }

    @Override
    public void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    @Override
    public void onVideoDisabled(EventTime eventTime, DecoderCounters counters) {
    }

    @Override
    public void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEvent, MediaLoadData mediaLoadData) {
        switch (kind) {
            case 0: {
                DataSpec dataSpec = loadEvent.dataSpec;
                // When dataSpec is null the message ends in "null". Only kind 0 reports
                // cancellations; other kinds ignore them.
                final Exception e = new Exception("[CANCELED] " + (dataSpec != null ? dataSpec.uri : null));
                Sentry.captureException(e);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onEvents(Player player, AnalyticsListener.Events payload) {
    }

    @Override
    public void onLoadError(EventTime eventTime, LoadEventInfo loadEvent, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        switch (kind) {
            case 0: {
                // A non-null code selects a reaction to the server's response. Codes other than
                // 490, 481 and 482 get only the logging after the branch.
                String code = ApiCallback.errorCodeOf(error);
                if (code != null) {
                    ExoPlayerRecyclerView view = (ExoPlayerRecyclerView) owner;

                    switch (code) {
                        case "490":
                            // statsCollector.sent makes the 490 report happen once per view. Later
                            // 490 errors send nothing while the flag stays true.
                            if (!view.statsCollector.sent) {
                                view.statsCollector.sent = true;
                                ApiClient.getApiService().reportEvent().enqueue(new ResponseCallback(view.statsCollector, 26));
                            }
                            break;
                        case "481":
                            // view.host must be a ReelsActivity. If advertises are already loaded,
                            // ad playback starts at once; otherwise they are loaded with true.
                            if (view.advertiseCounter.advertises != null) {
                                ((ReelsActivity) view.host).startAdPlayback();
                            } else {
                                ((ReelsActivity) view.host).loadAdvertise(true);
                            }
                            break;
                        case "482": {
                            ReelsActivity activity = (ReelsActivity) view.host;
                            // The reels player is stopped before the limit dialog appears, so the
                            // dialog does not show over running playback. A null player only skips
                            // the stop.
                            SimpleExoPlayer player = activity.reelsRecyclerView.player;
                            if (player != null) player.stop();

                            BaseActivity baseActivity = activity.activity;
                            BaseDialog dialog = new ReelLimitDialog(baseActivity);
                            dialog.activity = baseActivity;
                            dialog.show();
                            break;
                        }
                    }
                } else {
                    ExoPlayerRecyclerView view = (ExoPlayerRecyclerView) owner;
                    // isRetryableError is evaluated twice: once for the report text and once for
                    // the retry decision.
                    final Exception e = new Exception("onLoadError: " + error + "  /: " + ExoPlayerRecyclerView.isRetryableError(view, error) + "  / wasCanceled :  " + wasCanceled);
                    Sentry.captureException(e);
                    if (ExoPlayerRecyclerView.isRetryableError(view, error)) {
                        try {
                            // The retry needs a current media item that has playbackProperties and
                            // a customCacheKey. Missing any of these, nothing is retried, though
                            // the Sentry report is still sent.
                            MediaItem mediaItem = view.player.getCurrentMediaItem();
                            if (mediaItem != null) {
                                MediaItem.PlaybackProperties currentMedia = mediaItem.playbackProperties;
                                String cacheKey = currentMedia != null ? currentMedia.customCacheKey : null;
                                if (cacheKey != null) {
                                    // Drop every cached span of this item before retrying
                                    SimpleCache cache = MyApplication.instance.mediaCache;
                                    // Locks the cache so its spans cannot change during removal.
                                    // getCachedSpans throws on a released cache, and the catch
                                    // below swallows that, so the retry is silently skipped.
                                    synchronized (cache) {
                                        Iterator iterator = cache.getCachedSpans(cacheKey).iterator();
                                        while (iterator.hasNext()) {
                                            cache.removeSpan((CacheSpan) iterator.next());
                                        }
                                    }
                                    // needsPlayerRelease works as a guard. Only the first
                                    // retryable error re-prepares the player while the flag stays
                                    // true; later ones only clear the cached spans.
                                    if (!view.needsPlayerRelease) {
                                        view.needsPlayerRelease = true;
                                        view.player.prepare();
                                        view.player.setPlayWhenReady(true);
                                    }
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }

                // Logging runs for every kind 0 error, whether it had a code or not.
                ExoPlayerRecyclerView.logLoadError(error, loadEvent);
                break;
            }
            case 1: {
                final ExoPlayerRecyclerView pl_view = (ExoPlayerRecyclerView) owner;
                if (wasCanceled) {
                    // Only canceled loads are counted, and any non-canceled error resets the
                    // count. So three cancellations in a row rebuild the secondary player: cancel,
                    // cancel, cancel reaches 3, while cancel, error, cancel ends at 1.
                    pl_view.loadErrorCount++;
                    if (pl_view.loadErrorCount >= 3) {
                        // A failing release is swallowed so that initSecondaryPlayer still runs.
                        try {
                            if (pl_view.secondaryPlayer != null) {
                                pl_view.secondaryPlayer.release();
                            }
                        } catch (Throwable e) {
                        }
                        pl_view.initSecondaryPlayer();
                        // The counter restarts at 0, so another three cancellations are needed
                        // before the next rebuild.
                        pl_view.loadErrorCount = 0;
                    }
                } else {
                    pl_view.loadErrorCount = 0;

                    // Kind 1 logs only errors that were not canceled.
                    ExoPlayerRecyclerView.logLoadError(error, loadEvent);
                }
                break;
            }
            default: {
                // This is the window index of the failing item, which may differ from the queue's
                // current index.
                final int position = eventTime.windowIndex;
                final PlaybackQueueManager controller = (PlaybackQueueManager) owner;

                final Exception e = new Exception("onLoadError: " + error);
                Sentry.captureException(e);
                // Canceled loads, and a queue with no track at the current index, get only the
                // Sentry report.
                if (!wasCanceled && controller.getTrackAtCurrentIndex() != null) {
                    // A 404 on a brilavio track stops the service, but only when the failing item
                    // is the current one.
                    if (controller.getTrackAtCurrentIndex().isBrilavio() && ApiCallback.errorCodeOf(error) != null && ApiCallback.errorCodeOf(error).equals("404")) {
                        if (position == controller.currentIndex) {
                            controller.stopPlaybackService(true);
                        }
                    } else if (error instanceof FileNotFoundException) {
                        // isAutoPlayEnabled limits the toast to the first FileNotFoundException
                        // while the flag stays true.
                        if (!controller.isAutoPlayEnabled) {
                            controller.isAutoPlayEnabled = true;
                            Toast.makeText(MyApplication.appContext, MyApplication.appContext.getString(2131886329), Toast.LENGTH_SHORT).show();
                        }
                    } else if (controller.getTrackAtCurrentIndex().getId() != controller.loopCount) {
                        controller.loopCount = controller.getTrackAtCurrentIndex().getId();
                        String code = ApiCallback.errorCodeOf(error);
                        if (code != null) {
                            switch (code) {
                                case "489":
                                    // Code 489 clears the request cache through StorageUtils
                                    // before the further call.
                                    StorageUtils.clearRequestCache();
                                    com.bumptech.glide.d.n(54, null);
                                    break;
                                case "490":
                                    // Unlike kind 0, a new AnalyticsEvent is built each time, so
                                    // only loopCount keeps this report from repeating for one
                                    // track.
                                    AnalyticsEvent statsCollector = new AnalyticsEvent();
                                    statsCollector.sent = true;
                                    ApiClient.getApiService().reportEvent().enqueue(new ResponseCallback(statsCollector, 26));
                                    break;
                                default: {
                                    var b = false;
                                    AdsPlaybackController adController = controller.adConfig;
                                    PlaybackQueueManager player = adController.player;
                                    // errorCode starts as "481" and is kept only for a "-1" code
                                    // whose status line mentions 481. Any code that ends in
                                    // 480..499 sets b. Examples: "485" sets b; "404" does not;
                                    // "-1" without 481 parses to -1 and does not.
                                    String errorCode = "481";
                                    String responseCode = ApiCallback.errorCodeOf(error);
                                    if (responseCode != null) {
                                        // The cast relies on a non-null code meaning the error is
                                        // an InvalidResponseCodeException.
                                        HttpDataSource.InvalidResponseCodeException responseException = (HttpDataSource.InvalidResponseCodeException) error;
                                        if (responseCode.equals("-1")) {
                                            // A "-1" code counts as 481 when the status line mentions it
                                            Map headers = responseException.headerFields;
                                            List statusLine;
                                            boolean contains;
                                            // The null key holds the status line, as in
                                            // HttpURLConnection header maps. Missing headers or an
                                            // empty status list count as not containing 481.
                                            if (headers != null && (statusLine = (List) headers.get(null)) != null && !statusLine.isEmpty()) {
                                                contains = ((String) statusLine.get(0)).contains("481");
                                            } else {
                                                contains = false;
                                            }
                                            if (!contains) {
                                                errorCode = responseCode;
                                            }
                                        } else {
                                            errorCode = responseCode;
                                        }
                                        var code2 = Integer.parseInt(errorCode);
                                        if (code2 >= 480 && code2 <= 499) {
                                            b = true;
                                        }
                                    }
                                    if (b) {
                                        // pendingUrl gets the raw code from errorCodeOf, not
                                        // errorCode. A "-1" counted as 481 is stored as "-1".
                                        player.pendingUrl = ApiCallback.errorCodeOf(error);

                                        // lastTrack is recorded only when the failing position is
                                        // a valid playlist index.
                                        if (player.isPlaylistIndexValid(position)) {
                                            player.lastTrack = (Track) player.trackList.getTracks().get(position);
                                        }
                                        // Ads start only when the failing item is the current one.
                                        // Errors on other queue items just record pendingUrl and
                                        // lastTrack.
                                        if (position == player.currentIndex) {
                                            // When the stored code matches the advertise type from
                                            // StorageUtils, shouldFetchAds chooses between
                                            // requesting ads and starting loaded ones. Any other
                                            // code always requests ads.
                                            final boolean shouldFetchMore = player.pendingUrl != null && player.pendingUrl.equals(StorageUtils.getAdvertiseData() != null ? StorageUtils.getAdvertiseData().getAdvertiseType() : "");

                                            if (shouldFetchMore) {
                                                if (adController.shouldFetchAds()) {
                                                    adController.requestAds(true);
                                                } else {
                                                    adController.startAdsPlayback();
                                                }
                                            } else {
                                                adController.requestAds(true);
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
