package app.downloads;

import net.welretro.android.struct.Track;

/**
 * One track in the download manager (FolderStore): what is fetched, where it goes, and the state
 * the queue loop, the downloader callbacks and the screens read.
 */
public final class DownloadEntity {
    /** The track's id; the queue, the stored rows and the track lists match on it. */
    public int id;
    /** The downloader's id for the running task, 0 before the first start. */
    public int taskId;
    public String url;
    /** The folder title the file is saved under. */
    public String folder;
    public String quality;
    public String title;
    public String coverUrl;
    /** The file name without ".mp3", fixed when the download first starts. */
    public String offset;
    public int progress;
    public int errorCode;
    public long downloadedBytes;
    public long totalBytes;

    public boolean queued;
    public boolean isStarted;
    public boolean isReady;
    public boolean preparing;
    public boolean downloading;
    public boolean completed;
    public boolean failed;
    public boolean paused;
    public boolean cancelled;
    public boolean cancelRequested;
    /** False once a finished file is found missing. */
    public boolean available = true;
    /** The track's file was saved in an earlier session (stored_downloads holds it). */
    public boolean isSaved;
    public boolean selected;

    public DownloadEntity(Track track, String url, String quality, String folder) {
        this.id = track.getId();
        this.title = track.getTitle();
        this.coverUrl = track.getImage();
        this.url = url;
        this.quality = quality;
        this.folder = folder;
        this.isReady = true;
    }

    /** Started and not yet ended, paused or cancelled: it holds one of the two download slots. */
    public boolean isActive() {
        return isStarted && !completed && !failed && !paused && !cancelled;
    }

    /** Waiting for a slot or running. */
    public boolean isPending() {
        return queued || isActive();
    }

    /** Running with its size known from the server. */
    public boolean hasSizeInfo() {
        return downloading && totalBytes > 0 && !completed;
    }
}
