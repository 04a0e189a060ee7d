package app.ui;

/**
 * Callbacks fired around an image load.
 */
public interface LoadCallback
{
    /**
     * Which event calls which method is decided by SvgLoadListener, not by these names.
     */
    void onStart();
    void onStop();
    void onReady();
    void onFinish();
}
