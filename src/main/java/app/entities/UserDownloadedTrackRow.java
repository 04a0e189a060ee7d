package app.entities;

/**
 * One row of the user_downloaded_tracks_per_day table, as its DAO's insert adapter binds it.
 */
public class UserDownloadedTrackRow {
    public int rowId;
    public int trackId;
    public String date;
    public String url;
}
