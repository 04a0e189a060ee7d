package app.entities;

/**
 * One row of the followed_collections table, as its DAO's insert adapter binds it; id is the collection id.
 */
public class FavoriteAlbumEntity {
    public int rowId;
    public int id;
}
