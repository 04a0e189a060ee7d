package app.entities;

/**
 * One row of the user_collections table, as its DAO's insert adapter binds it.
 */
public class PlaylistEntity {
    public int rowId;
    public int userCollectionId;
}
