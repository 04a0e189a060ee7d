package app.entities;

/**
 * One row of the liked_reels table, as its DAO's insert adapter binds it; id is the reel id.
 */
public class FavoriteArtistEntity {
    public int rowId;
    public int id;
}
