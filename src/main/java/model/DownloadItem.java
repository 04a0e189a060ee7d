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

    /** The older download loop's state (app.fragments.DownloadQueueRunnable, DownloadCallback). */
    public int id;
    public String url;
    /** The quality the track is downloaded in, as the downloads report sends it. */
    public String type;
    /** Finds the row again when a callback fires, since rows shift as others are removed. */
    public int queueIndex;
    /** The downloader's task id. */
    public int requestId;
    /** The file is saved as "<fileNumber>.mp3". */
    public int fileNumber;
    /** A task was made for the row; a queued row that has one is resumed instead. */
    public boolean started;
    public boolean autoStart;

    public boolean isDownloading() {
        return downloading;
    }
}
