package app.listener;

import android.widget.TextView;

import app.listeners.MessageCallback;

/**
 * What an artist's message dialog reports: shown, hidden, and its action button, which opens the
 * artist's menu from that button (the dialog calls it as MessageCallback.onActionClicked).
 */
public interface ArtistListener extends MessageCallback {
    void onShown();

    void onHidden();

    void showArtistMenu(TextView button);

    @Override
    default void onActionClicked(TextView button) {
        showArtistMenu(button);
    }
}
