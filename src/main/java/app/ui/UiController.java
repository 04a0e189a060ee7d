package app.ui;

/**
 * The screen AppConfig hands its UI work to: ResponseCallback hides its progress once a config request ends.
 */
public interface UiController {
    void hideProgress();
}
