package app.entities;

/**
 * One row of the upvote_meloposts table, as its DAO's insert adapter binds it.
 */
public class CategoryEntity {
    public int id;
    public int brilavioId;
}
