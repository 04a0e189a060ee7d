package ui;

import training.TrainingSelectAdapter;

/**
 * What the training select list reports to: the download click listener that collects the
 * checked tracks.
 */
public final class TrainingSelectHost implements TrainingSelectAdapter.TrainingSelectCallback {
    public final DownloadClickListener clickListener;

    public TrainingSelectHost(DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
