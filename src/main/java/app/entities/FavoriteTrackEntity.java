package app.entities;

/**
 * One row of the followed_artists table, as its DAO's insert adapter binds it; id is the artist id.
 */
public class FavoriteTrackEntity {
    public int rowId;
    public int id;
}
