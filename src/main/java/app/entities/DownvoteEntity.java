package app.entities;

/**
 * One row of the downvote_meloposts table, as its DAO's insert adapter binds it.
 */
public class DownvoteEntity {
    public int id;
    public int brilavioId;
}
