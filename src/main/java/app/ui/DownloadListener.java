package app.ui;

/**
 * The listener handed to BrilavioFeed and kept in its listener field.
 */
public interface DownloadListener {
    void onStart();

    void onFailure();

    void onError();
}
