package app.entities;

/**
 * One row of the stored_downloads table, as its DAO's insert adapter binds it.
 */
public class StoredDownloadRow {
    public int rowId;
    public int trackId;
    public String path;
    public String quality;
}
