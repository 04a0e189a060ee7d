package app.entities;

/**
 * One row of the followed_user_collections table, as its DAO's insert adapter binds it; id is the user collection id.
 */
public class FavoriteVideoEntity {
    public int rowId;
    public int id;
}
