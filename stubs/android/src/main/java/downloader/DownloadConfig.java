/*
 * Stand-in, written for this app, for the downloader library, which no registry here serves.
 * Shared settings of the downloader: the connect/read timeout in milliseconds that new tasks take
 * (0 until the app sets it).
 */
package downloader;

public final class DownloadConfig {
    public static final DownloadConfig instance = new DownloadConfig();

    public int timeout;
}
