package app.entities;

/**
 * One row of the recently_tracks table, as its DAO's insert adapter binds it.
 */
public class RecentTrack {
    public int rowId;
    public int trackId;
    public String trackJson;
    public long updatedAt;
}
