package app.listeners;

import android.widget.TextView;

/**
 * Receives the button of a MessageDialog when it is pressed, before the dialog closes.
 */
public interface MessageCallback {
    void onActionClicked(TextView button);
}
