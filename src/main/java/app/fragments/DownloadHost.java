package app.fragments;

/**
 * The screen a download list reports to; it is also the list's DownloadAdapter.DownloadListener.
 */
public interface DownloadHost {
}
