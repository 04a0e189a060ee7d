package app.player;

import android.os.AsyncTask;

import java.util.ArrayList;

import app.model.CollectionItem;

import net.welretro.android.struct.Track;

/**
 * Scans for local tracks on a background thread and hands the result to the owner. The scanner's
 * list, plus one Track per saved item built from its path and date, becomes owner.tracks, and
 * loading is cleared. It returns null.
 */
public final class TrackLoadTask extends AsyncTask {


    public final LocalTracksLoader owner;

    public TrackLoadTask(LocalTracksLoader owner) {

        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object[] voids) {

        ArrayList trackList;

        LocalTrackScanner scanner = this.owner.scanner;
        scanner.scan(com.bumptech.glide.d.B());
        trackList = scanner.trackList;
        // Saved items are appended to the scanner's own list, not to a copy.
        for (CollectionItem info : scanner.savedTracks)
            trackList.add(new Track(0, info.path, null, info.date, false));

        this.owner.tracks = trackList;
        this.owner.loading = false;

        return null;
    }
}
