/*
 * Draws a download row's state onto its view holder. Each show method sets the action label, the
 * status label, their colors and the progress bar. Two helpers report free internal storage and
 * build a save path. Every show method ignores a null holder. The action label is yellow in every
 * state. The status label and bar are green when completed and yellow while downloading. They are
 * red for both errors and white for queued and paused.
 */
package app.dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import net.welretro.android.R;
import utils.AppUtils;
import app.ui.adapters.DownloadAdapter;
import model.DownloadItem;

public final class DownloadItemPresenter {
    public final Context context;

    public DownloadItemPresenter(Context context) {
        this.context = context;
    }

    /**
     * Free space on the data partition in whole megabytes: available blocks times block size,
     * divided by 1048576 and truncated. Example: 2000 blocks of 4096 bytes is 8192000 bytes, which
     * gives 7 MB.
     */
    public static long freeSpaceMb() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        // The product is a long because blockSize is a long, so large partitions do not overflow
        // int.
        return (stat.getAvailableBlocks() * blockSize) / (1024L * 1024L);
    }

    /**
     * Builds a path under the public Downloads directory, in a subfolder named by the
     * directorySaveMusic string, from the URL's last path segment. Example: a URL whose path ends
     * in /a/song.mp3 yields ".../Download/<subfolder>/song.mp3/", with a trailing slash.
     */
    public final String savePath(String url) {
        String fileName = Uri.parse(url).getLastPathSegment();
        String subDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/"
                + this.context.getString(R.string.directorySaveMusic);

        return subDir + "/" + fileName + "/";
    }

    /**
     * Completed: the action label is empty and the bar is full; the size text is left as it was.
     */
    public final void showCompleted(DownloadAdapter.DownloadViewHolder holder) {
        if (holder != null) {
            holder.statusText.setText("");
            holder.statusText.setTextColor(this.context.getResources().getColor(R.color.colorYellow));
            holder.statusButtonText.setText(this.context.getString(R.string.completed));
            holder.statusButtonText.setTextColor(this.context.getResources().getColor(R.color.colorGreen));
            holder.progressBar.setProgress(100);
            holder.progressBar.setProgressTintList(ColorStateList.valueOf(this.context.getResources().getColor(R.color.colorGreen)));
        }
    }

    /**
     * Downloading: offers pause and shows item.progress and the downloaded and total sizes. The
     * same formatted string is set first, then passed to applyTypeface.
     */
    public final void showDownloading(DownloadAdapter.DownloadViewHolder holder, DownloadItem item) {
        if (holder != null) {
            holder.statusText.setText(this.context.getString(R.string.pause));
            holder.statusText.setTextColor(this.context.getResources().getColor(R.color.colorYellow));
            holder.statusButtonText.setText(this.context.getString(R.string.downloading));
            holder.statusButtonText.setTextColor(this.context.getResources().getColor(R.color.colorYellow));
            holder.progressBar.setProgress(item.progress);
            holder.valueText.setText(AppUtils.formatSizes(item.downloadedSize, item.totalSize));
            AppUtils.applyTypeface(holder.valueText, AppUtils.formatSizes(item.downloadedSize, item.totalSize));
            holder.progressBar.setProgressTintList(ColorStateList.valueOf(this.context.getResources().getColor(R.color.colorYellow)));
        }
    }

    /**
     * Differs from showError only in the status label; both offer retry and keep the last
     * progress.
     */
    public final void showLimitError(DownloadAdapter.DownloadViewHolder holder, DownloadItem item) {
        if (holder != null) {
            holder.statusText.setText(this.context.getString(R.string.retry));
            holder.statusText.setTextColor(this.context.getResources().getColor(R.color.colorYellow));
            holder.statusButtonText.setText(this.context.getString(R.string.downloadLimitError));
            holder.progressBar.setProgress(item.progress);
            holder.statusButtonText.setTextColor(this.context.getResources().getColor(R.color.colorRed));
            holder.progressBar.setProgressTintList(ColorStateList.valueOf(this.context.getResources().getColor(R.color.colorRed)));
        }
    }

    public final void showError(DownloadAdapter.DownloadViewHolder holder, DownloadItem item) {
        if (holder != null) {
            holder.statusText.setText(this.context.getString(R.string.retry));
            holder.statusText.setTextColor(this.context.getResources().getColor(R.color.colorYellow));
            holder.statusButtonText.setText(this.context.getString(R.string.error));
            holder.progressBar.setProgress(item.progress);
            holder.statusButtonText.setTextColor(this.context.getResources().getColor(R.color.colorRed));
            holder.progressBar.setProgressTintList(ColorStateList.valueOf(this.context.getResources().getColor(R.color.colorRed)));
        }
    }

    /**
     * Queued and paused look alike except for their labels: queued offers pause, paused offers
     * resume.
     */
    public final void showQueued(DownloadAdapter.DownloadViewHolder holder, DownloadItem item) {
        if (holder != null) {
            holder.statusText.setText(this.context.getString(R.string.pause));
            holder.statusText.setTextColor(this.context.getResources().getColor(R.color.colorYellow));
            holder.statusButtonText.setText(this.context.getString(R.string.queued));
            holder.statusButtonText.setTextColor(this.context.getResources().getColor(R.color.colorWhite));
            holder.progressBar.setProgress(item.progress);
            holder.progressBar.setProgressTintList(ColorStateList.valueOf(this.context.getResources().getColor(R.color.colorWhite)));
        }
    }

    public final void showPaused(DownloadAdapter.DownloadViewHolder holder, DownloadItem item) {
        if (holder != null) {
            holder.statusText.setText(this.context.getString(R.string.resume));
            holder.statusText.setTextColor(this.context.getResources().getColor(R.color.colorYellow));
            holder.statusButtonText.setText(this.context.getString(R.string.paused));
            holder.statusButtonText.setTextColor(this.context.getResources().getColor(R.color.colorWhite));
            holder.progressBar.setProgress(item.progress);
            holder.progressBar.setProgressTintList(ColorStateList.valueOf(this.context.getResources().getColor(R.color.colorWhite)));
        }
    }

    /**
     * Ready: offers download, clears the status label and shows the ready text. The bar tint is
     * not set here, so it keeps whatever tint was last applied to this holder.
     */
    public final void showReady(DownloadAdapter.DownloadViewHolder holder, DownloadItem item) {
        if (holder != null) {
            holder.statusText.setText(this.context.getString(R.string.download));
            holder.statusText.setTextColor(this.context.getResources().getColor(R.color.colorYellow));
            holder.statusButtonText.setText("");
            holder.valueText.setText(AppUtils.getStringRes(R.string.readyForDownload));
            AppUtils.applyTypeface(holder.valueText, AppUtils.getStringRes(R.string.readyForDownload));
            holder.progressBar.setProgress(item.progress);
        }
    }
}
