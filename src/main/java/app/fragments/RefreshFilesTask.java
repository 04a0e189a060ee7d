package app.fragments;

/**
 * Rebuilds the older FileManagerFragment's folder list after a folder was deleted.
 */
public final class RefreshFilesTask implements Runnable {
    public final FileManagerFragment fragment;

    public RefreshFilesTask(FileManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FileManagerFragment.updateList(fragment);
    }
}
