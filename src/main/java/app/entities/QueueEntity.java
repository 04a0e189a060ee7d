package app.entities;

/**
 * One row of the liked_tracks table, as its DAO's insert adapter binds it; id is the track id.
 */
public class QueueEntity {
    public int rowId;
    public int id;
}
