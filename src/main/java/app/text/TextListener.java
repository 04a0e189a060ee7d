package app.text;

import app.model.TrackInfo;

/**
 * Told which name, or which track entry, the user picked from a list.
 */
public interface TextListener {
    void onNameSelected(String name);
    void onTrackInfoSelected(TrackInfo trackInfo);
}
