package app.fragments;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.util.ArrayList;

import app.dialogs.DownloadItemPresenter;
import app.dialogs.IdListHolder;
import app.dialogs.UserPreferences;
import app.ui.DownloadLimitBinder;
import app.ui.FolderStore;
import app.ui.adapters.DownloadAdapter;
import dialogs.LimitDialog;
import downloader.queue.ActionCommand;
import downloader.request.DownloadTask;
import fragments.DownloadsFragment;
import limit.LimitInfo;
import model.DownloadItem;
import model.SelectionEntry;
import net.welretro.android.struct.LimitationData;

/**
 * The older downloads screen that the older download loop (DownloadQueueRunnable, DownloadCallback)
 * drives: the downloads list state of DownloadsFragment (ArtistItemBinding names the same screen so),
 * with the loop's row, queue and limit helpers.
 */
public class TrackSource extends DownloadsFragment {
    /** The rows the loop drives: the list the adapter shows. */
    public final ArrayList<DownloadItem> downloadItems = items;
    /** ids: task ids of finished downloads, whose rows the loop removes one a tick. */
    public final IdListHolder idHolder = new IdListHolder();
    public final UserPreferences session = new UserPreferences();
    public FragmentActivity activity;
    public DownloadItemPresenter presenter;
    /** The views SelectionDeleteCallback resets once the selected rows are deleted. */
    public View selectionBar;
    public View normalLayout;
    public View menuLayout;
    /** The root view and app bar RemoteScrollListener keeps the scroll-to-top button in step with. */
    public View rootView;
    public AppBarLayout appBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = requireActivity();
        presenter = new DownloadItemPresenter(context);
    }

    /** The header gives way to the selection bar while rows are selected; rows gone leave the selection. */
    public void updateViews() {
        selectedItems.retainAll(downloadItems);
        int size = selectedItems.size();
        if (headerView != null && actionLayout != null) {
            headerView.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
            actionLayout.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        }
        if (selectedCountText != null) {
            selectedCountText.setText(size + " ");
        }
    }

    /** A row is queued or downloading. */
    public boolean isDownloadActive() {
        for (DownloadItem item : downloadItems) {
            if (item.queued || item.isDownloading()) {
                return true;
            }
        }
        return false;
    }

    /** The daily download limit applies: it is enabled and the user is not premium. */
    public boolean hasDownloadLimit() {
        LimitationData limit = DownloadLimitBinder.findDownloadLimit("download_per_day");
        return limit != null && limit.isLocalEnable() && !session.isPremium();
    }

    /** Marks the row stopped by a limit and shows the limit. */
    public void showLimit(DownloadItem item, LimitInfo info) {
        item.limitExceeded = true;
        presenter.showLimitError(findViewHolder(findPosition(this, item.queueIndex)), item);
        if (activity != null) {
            new LimitDialog(activity, info).show();
        }
    }

    /** The holder the adapter bound for position, or null. */
    public DownloadAdapter.DownloadViewHolder findViewHolder(int position) {
        if (adapter != null) {
            for (SelectionEntry entry : adapter.selectedKeys) {
                if (entry.position == position) {
                    return (DownloadAdapter.DownloadViewHolder) entry.holder;
                }
            }
        }
        return null;
    }

    /** Takes the row at position off the list; the task of an unfinished one is cancelled. */
    public static void removeItem(TrackSource source, int position, boolean finished) {
        if (position < 0 || position >= source.downloadItems.size()) {
            return;
        }
        DownloadItem item = source.downloadItems.remove(position);
        source.selectedItems.remove(item);
        if (!finished) {
            DownloadTask task = ActionCommand.getInstance().tasks.get(item.requestId);
            if (task != null) {
                task.state = DownloadTask.CANCELLED;
            }
        }
        if (source.adapter != null) {
            source.adapter.notifyDataSetChanged();
        }
        source.updateViews();
    }

    /** The url was already downloaded today, so it does not count again toward the daily limit. */
    public static boolean isDownloadedUrl(String url) {
        return FolderStore.isDuplicate(url);
    }

    /** The first number from n on that no "<number>.mp3" in the item's folder has. */
    public static int buildFileNumber(DownloadItemPresenter presenter, DownloadItem item, int n) {
        if (new File(presenter.savePath(item.title) + n + ".mp3").exists()) {
            return buildFileNumber(presenter, item, n + 1);
        }
        return n;
    }

    /** The position of the row with queueIndex, or -1. */
    public static int findPosition(TrackSource source, int queueIndex) {
        for (int i = 0; i < source.downloadItems.size(); i++) {
            if (source.downloadItems.get(i).queueIndex == queueIndex) {
                return i;
            }
        }
        return -1;
    }
}
