package ui;

import training.DownloadAdapter;

/**
 * What the training download list reports to: the fragment that shows it.
 */
public final class AppAction implements DownloadAdapter.DownloadCallback {
    public final TrainingDownloadFragment fragment;

    public AppAction(TrainingDownloadFragment fragment) {
        this.fragment = fragment;
    }
}
