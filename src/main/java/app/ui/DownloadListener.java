package app.ui;

/**
 * The listener handed to BrilavioFeed and kept in its listener field.
 */
public interface DownloadListener {
    void onStart();

    void onFailure();

    void onError();

    /** The load shows its progress view; listeners without one leave it. */
    default void showProgress() {
    }

    /** The load ended with nothing to show; listeners without an empty view leave it. */
    default void onEmpty() {
    }
}
