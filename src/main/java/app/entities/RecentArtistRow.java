package app.entities;

/**
 * One row of the recently_artists table, as its DAO's insert adapter binds it.
 */
public class RecentArtistRow {
    public int rowId;
    public String title;
    public int artistId;
    public String image;
    public String largeImage;
    public long updatedAt;
}
