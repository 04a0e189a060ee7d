package app.ui2;

import java.util.ArrayList;

/**
 * What a TrackListLoader reports: the page of tracks it loaded, or that the request failed.
 */
public interface TrackLoaderListener {
    void onTracksLoaded(ArrayList tracks);

    void onError();
}
