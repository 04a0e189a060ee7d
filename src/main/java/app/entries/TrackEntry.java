package app.entries;

import app.identity.IdHolder;

/**
 * One entry of a track list: where its track comes from and its id.
 */
public final class TrackEntry {
    /**
     * Whatever holds the entry's track (a net.welretro.android.struct.Track).
     */
    public interface Source {
        Object getTrack();
    }

    public final Source track;
    public final IdHolder id;

    public TrackEntry(Source track, IdHolder id) {
        this.track = track;
        this.id = id;
    }
}
