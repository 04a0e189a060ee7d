package app.loading;

/**
 * What a share-link / dialog load tells its listener: it started, finished, failed, produced its
 * text, or asks that its dialog be closed.
 */
public interface LoadListener {
    void onStarted();

    void onCompleted();

    void onFailure();

    void onSuccess(String text);

    void onCloseRequested();
}
