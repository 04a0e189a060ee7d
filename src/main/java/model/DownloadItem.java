package model;

/**
 * A training track in the download list. imageUrl holds the cover drawable id, which the image
 * loader takes like a URL. While downloading is set, the list runs its progress.
 */
public final class DownloadItem {
    public final String title;
    public final Integer imageUrl;
    public boolean downloading;

    public DownloadItem(String title, int imageResId) {
        this.title = title;
        this.imageUrl = imageResId;
    }

    /** The download list's row state: percent done, bytes so far and in all. */
    public int progress;
    public long downloadedSize;
    public long totalSize;
    public boolean queued;
    /** Set once the download was started; a row never started shows as ready. */
    public boolean inProgress;
    public boolean paused;
    public boolean completed;
    public boolean hasError;
    /** The server refused the download for the account's limit. */
    public boolean limitExceeded;
    public boolean selected;

    public boolean isDownloading() {
        return downloading;
    }
}
