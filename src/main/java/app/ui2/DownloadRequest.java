package app.ui2;

/**
 * What the folder picker works for: the DownloadManager whose tracks are downloaded into the folder
 * picked or created there, and the quality they are downloaded at.
 */
public final class DownloadRequest {
    public final DownloadManager manager;
    public final String folder;

    public DownloadRequest(DownloadManager manager, String quality) {
        this.manager = manager;
        this.folder = quality;
    }
}
