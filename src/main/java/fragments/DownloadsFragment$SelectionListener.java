package fragments;

import app.fragments.DownloadHost;
import app.ui.adapters.DownloadAdapter;

/**
 * The downloads screen as its list's listener: row selections and storage taps reach this$0.
 */
public final class DownloadsFragment$SelectionListener implements DownloadHost, DownloadAdapter.DownloadListener {
    public final DownloadsFragment this$0;

    public DownloadsFragment$SelectionListener(DownloadsFragment fragment) {
        this.this$0 = fragment;
    }
}
