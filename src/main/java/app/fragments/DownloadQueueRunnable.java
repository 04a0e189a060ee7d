/*
 * Drives the download queue of a TrackSource on a one-second loop posted to the given Handler.
 * Each tick refreshes views, removes at most one finished row whose request id DownloadCallback
 * queued in idHolder.ids, then starts queued items until two are downloading. Starting either
 * resubmits a stored DownloadTask from ActionCommand or builds a new request with auth headers and
 * wires progress, error, finish and completion callbacks back to the fragment. The loop stops
 * posting itself once no item is in progress and the fragment reports no active download.
 */
package app.fragments;

import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import concurrent.DelegatingListener;
import downloader.request.DownloadTask;
import downloader.request.RequestBuilder;
import app.dialogs.DownloadItemPresenter;
import app.dialogs.IdListHolder;
import limits.DownloadLimits;
import downloader.DownloadRunnable;
import downloader.queue.ActionCommand;
import utils.AppUtils;
import app.ui.DownloadLimitBinder;
import model.DownloadItem;
import concurrent.TaskExecutor;

public final class DownloadQueueRunnable implements Runnable {
    public final TrackSource fragment;
    public final Handler handler;

    public DownloadQueueRunnable(TrackSource fragment, Handler h) {
        this.fragment = fragment;
        this.handler = h;
    }

    @Override
    public final void run() {
        TrackSource f = fragment;
        f.updateViews();
        boolean anyInProgress = false;
        for (DownloadItem item : f.downloadItems) {
            if (item.inProgress) {
                anyInProgress = true;
                break;
            }
        }
        IdListHolder holder = f.idHolder;
        // This branch posts nothing, so the loop ends here until something posts this runnable
        // again.
        if (!anyInProgress && !f.isDownloadActive()) {
            holder.loaded = false;
        } else {
            // Request ids of completed downloads are queued by DownloadCallback, and one is
            // handled per tick. If no item carries the id, no row is removed.
            if (holder.ids.size() > 0) {
                // loaded stays true while ids are being handled and goes false only when the loop
                // stops.
                holder.loaded = true;
                int requestId = holder.ids.get(0).intValue();
                int position = -1;
                try {
                    int index = 0;
                    for (DownloadItem item : f.downloadItems) {
                        if (item.requestId == requestId) {
                            position = index;
                            break;
                        }
                        index++;
                    }
                } catch (Exception e) {
                    FragmentManager fm = f.activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction txn = fm.beginTransaction();
                    txn.detach(f);
                    txn.attach(f);
                    txn.commit();
                }
                if (position >= 0) {
                    TrackSource.removeItem(f, position, true);
                }
                // The head id is dropped whether or not a row matched, so an id with no matching
                // item does not hold up the ones behind it.
                holder.ids.remove(0);
            }
            int activeCount = 0;
            for (DownloadItem item : f.downloadItems) {
                if (item.isDownloading()) {
                    ++activeCount;
                }
            }
            // At most two downloads run at the same time
            int remaining = 2 - activeCount;
            // For example, with one item downloading remaining is 1, so at most one queued item
            // starts this tick; with two downloading it is 0 and none start.
            if (remaining > 0) {
                int started = 0;
                for (DownloadItem item : f.downloadItems) {
                    if (!item.queued) continue;
                    int i = item.queueIndex;
                    long freeMb = DownloadItemPresenter.freeSpaceMb();
                    // Free space under 50 MB only raises a toast; the item is still started.
                    if (freeMb < 50L) {
                        String warning = MyApplication.appContext.getString(R.string.lowStorage);
                        AppUtils.showToast(f.activity, warning);
                    }
                    DownloadItem match = null;
                    // The item acted on is the first one with this queueIndex, found by a second
                    // pass over the list.
                    for (DownloadItem candidate : f.downloadItems) {
                        if (candidate.queueIndex != i) continue;
                        match = candidate;
                        break;
                    }
                    boolean alreadyLimited = false;
                    // A previously started item is resumed by resubmitting its existing task to
                    // the download executor. If the task is gone, the item is started as a new
                    // download.
                    if (match.started && ActionCommand.getInstance().tasks.get(match.requestId) != null) {
                        int rid = match.requestId;
                        DownloadTask downloader = (DownloadTask) ActionCommand.getInstance().tasks.get(rid);
                        if (downloader != null) {
                            // State 1 is set before the task goes back to the shared executor, and
                            // the Future returned replaces the one stored on the task.
                            downloader.state = 1;
                            downloader.future = ((TaskExecutor) DelegatingListener.getInstance().target).executor.submit(new DownloadRunnable(downloader));
                        }
                    } else {
                        // The daily limit is checked only for new downloads of URLs not already
                        // downloaded. Reaching it unqueues every item and flags it limitExceeded.
                        if (f.hasDownloadLimit() && !TrackSource.isDownloadedUrl(match.url)) {
                            int count = AppUtils.getDatabase().countDownloadsOn(AppUtils.getCurrentDate());
                            if (count >= DownloadLimitBinder.findDownloadLimit("download_per_day").getLimit()) {
                                for (DownloadItem other : f.downloadItems) {
                                    other.queued = false;
                                    other.autoStart = false;
                                    other.limitExceeded = true;
                                }
                                f.adapter.notifyDataSetChanged();
                                f.updateViews();
                                f.showLimit(match, DownloadLimits.dailyLimit());
                                alreadyLimited = true;
                            }
                        }
                        if (!alreadyLimited) {
                            // The saved file is named by the generated file number plus ".mp3", in
                            // the folder savePath picks for the track title.
                            match.fileNumber = TrackSource.buildFileNumber(f.presenter, match, 0);
                            String dlUrl = match.url;
                            String path = f.presenter.savePath(match.title);
                            StringBuilder fileName = new StringBuilder();
                            fileName.append(match.fileNumber);
                            fileName.append(".mp3");
                            RequestBuilder builder = new RequestBuilder(dlUrl, path, fileName.toString());
                            // The stored token and user id (0 when unset) are sent as headers on
                            // the download request.
                            String token = f.session.prefs.getString("TOKEN", null);
                            builder.addHeader("authorization", token);
                            String uid = String.valueOf(f.session.prefs.getInt("USER_ID", 0));
                            builder.addHeader("user-id", uid);
                            DownloadTask dl = new DownloadTask(builder);
                            ArtistItemBinding resumeCb = new ArtistItemBinding(i, f, match);
                            dl.onSuccessCallback = resumeCb;
                            DownloadErrorCallback errCb = new DownloadErrorCallback(i, f, match);
                            dl.onErrorCallback = errCb;
                            DownloadClickListener listener = new DownloadClickListener();
                            dl.onFinishCallback = listener;
                            DownloadProgressCallback progressCb = new DownloadProgressCallback(i, f, match);
                            dl.onProgressCallback = progressCb;
                            DownloadCallback done = new DownloadCallback(i, f, match);
                            // enqueue takes the completion listener and returns the request id;
                            // keeping it on the item lets later ticks resubmit the task or remove
                            // the finished row.
                            int newId = dl.enqueue(done);
                            match.requestId = newId;
                        }
                    }
                    // When the limit was hit, the item keeps its flags; the loop above has already
                    // unqueued every item.
                    if (!alreadyLimited) {
                        match.started = true;
                        match.paused = false;
                        match.queued = false;
                    }
                    // started also counts a limited item, so reaching the limit uses up a slot for
                    // this tick.
                    ++started;
                    if (started >= remaining) break;
                }
            }
            // Only this branch posts the next tick, one second later.
            handler.postDelayed(this, 1000L);
        }
    }
}
