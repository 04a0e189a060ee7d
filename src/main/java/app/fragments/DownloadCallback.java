/*
 * Reacts to the end of one queued download in a TrackSource list. On failure it clears the item's
 * started flag and, by HTTP response code, shows the all-time limit dialog, the daily limit dialog
 * or an error on the row. On success it marks the item at 100 percent, reports the download to the
 * server, reloads any open offline list whose title equals the track's, and puts the request id
 * into idHolder.ids so DownloadQueueRunnable removes the row on a later tick.
 */
package app.fragments;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import net.welretro.android.R;
import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.Limitation;
import net.welretro.android.struct.LimitationData;
import app.download.ErrorInfo;
import app.listeners.DownloadListener;
import limits.DownloadLimits;
import utils.AppUtils;
import network.ApiClient;
import model.DownloadItem;
import limit.LimitInfo;

public final class DownloadCallback implements DownloadListener {
    public final int queueIndex;
    public final TrackSource fragment;
    public final DownloadItem track;

    public DownloadCallback(int queueIndex, TrackSource fragment, DownloadItem track) {
        this.queueIndex = queueIndex;
        this.fragment = fragment;
        this.track = track;
    }

    @Override
    public final void onDownloadError(ErrorInfo e) {
        TrackSource f = fragment;
        int pos = TrackSource.findPosition(f, queueIndex);
        DownloadItem t = track;
        // With started cleared, DownloadQueueRunnable builds a fresh request for this item next
        // time instead of resubmitting its old task.
        t.started = false;
        int code = e.responseCode;
        if (code == 485) {
            String title = AppUtils.getStringRes(R.string.downloadLimitationError);
            LimitationData data = null;
            for (Limitation lim : AppUtils.getDatabase().getLimitations()) {
                String key = lim.getLimitationKey();
                String target = "download_all_time";
                if (key.equals(target)) {
                    data = lim.getLimitationData();
                    break;
                }
            }
            // If no "download_all_time" limitation is stored, the dialog still opens, with an
            // empty message.
            String message = data != null ? data.getDialogMessage() : "";
            int icon = R.drawable.ic_download_limit;
            f.showLimit(t, new LimitInfo(icon, title, message));
        } else if (code == 486) {
            f.showLimit(t, DownloadLimits.dailyLimit());
        } else {
            t.hasError = true;
            // Only codes other than 485 and 486 mark the item as failed; a limit response leaves
            // hasError untouched.
            f.presenter.showError(f.findViewHolder(pos), t);
        }
        f.updateViews();
    }

    @Override
    public final void onDownloadComplete() {
        TrackSource f = fragment;
        f.updateViews();
        int pos = TrackSource.findPosition(f, queueIndex);
        DownloadItem t = track;
        // inProgress is set here so that DownloadQueueRunnable, which keeps ticking while any item
        // has it, stays alive until it removes this row.
        t.inProgress = true;
        int full = 100;
        t.progress = full;
        AppUtils.executeRequest(ApiClient.getApi().downloads(
            String.valueOf(t.id),
            t.type,
            t.title,
            String.valueOf(t.totalSize)
        ), new RefreshCallback(), f.activity);
        FragmentActivity act = f.activity;
        if (act != null) {
            FragmentManager fm = act.getSupportFragmentManager();
            if (fm != null) {
                Fragment mgr = fm.findFragmentByTag("downloadManager");
                if (mgr != null && mgr.isAdded()) {
                    for (Fragment child : mgr.getChildFragmentManager().getFragments()) {
                        if (child instanceof OfflineMusicFragment) {
                            OfflineMusicFragment offline = (OfflineMusicFragment) child;
                            // Only an offline list whose toolbar title equals the track title is
                            // reloaded; other children of the download manager are left as they
                            // are.
                            if (t.title.equals(offline.toolbarTitle)) {
                                offline.loadTracks(offline.toolbarTitle);
                            }
                        }
                    }
                }
            }
        }
        f.presenter.showCompleted(f.findViewHolder(pos));
        int id = t.requestId;
        // DownloadQueueRunnable takes these ids one per tick and removes the row whose requestId
        // matches.
        f.idHolder.ids.add(id);
        SharedPreferences prefs = MyApplication.appContext.getSharedPreferences("generalSharedPref", 0);
        prefs.edit().putBoolean("isFirstDownloadCompleted", true).apply();
    }
}
