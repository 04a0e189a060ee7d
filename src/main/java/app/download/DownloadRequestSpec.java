package app.download;

import app.listeners.DownloadListener;
import downloader.request.DownloadTask;

/**
 * One file download: the URL, the folder (dirPath) and file name it is written to, and its
 * timeouts. start hands it to the downloader, which tells the listener when the file is complete
 * or has failed.
 */
public final class DownloadRequestSpec {
    public String url;
    public String dirPath;
    public String fileName;
    public Object tag;
    public int readTimeout;
    public int connectTimeout;
    public String userAgent;

    /** Connect timeout in milliseconds used when a caller sets none. */
    public static int defaultConnectTimeout() {
        return 20000;
    }

    /** Starts the download on the downloader's threads; returns the task's id. */
    public int start(DownloadListener listener) {
        DownloadTask task = new DownloadTask();
        task.url = url;
        task.folder = dirPath;
        task.fileName = fileName;
        task.timeout = Math.max(readTimeout, connectTimeout);
        if (userAgent != null) {
            task.headers = new java.util.HashMap<>();
            task.headers.put("User-Agent", userAgent);
        }
        return task.enqueue(listener);
    }
}
