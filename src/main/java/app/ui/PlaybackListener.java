/*
 * Callbacks for a dismiss, a text message and an on/off toggle.
 */
package app.ui;

public interface PlaybackListener {

    void onDismiss2();

    void onMessage(String message);

    void onToggle(boolean enabled);
}
