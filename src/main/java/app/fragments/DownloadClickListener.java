package app.fragments;

import downloader.CancelListener;

/**
 * The cancel callback the older download loop sets on each task; the row was already taken off
 * by whoever cancelled it, so nothing is left to do.
 */
public final class DownloadClickListener implements CancelListener {
    @Override
    public void onCancel() {
    }
}
