package app.overlay;

/** An overlay whose view fades in and out. */
public class FadingOverlayHolder extends OverlayHolder {
}
