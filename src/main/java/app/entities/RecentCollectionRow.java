package app.entities;

/**
 * One row of the recently_collections table, as its DAO's insert adapter binds it.
 */
public class RecentCollectionRow {
    public int rowId;
    public String title;
    public int collectionId;
    public String image;
    public String largeImage;
    public boolean premium;
    public boolean updated;
    public int updatedTracks;
    public int updatedDays;
    public long updatedAt;
}
