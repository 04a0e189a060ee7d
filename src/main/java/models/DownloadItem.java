package models;

/**
 * One row of the legacy downloads table, as MusicSearchDatabase.getDownloads reads it.
 */
public final class DownloadItem {
    public int id;
    public int trackId;
    public String folderTitle;
    public String path;
    public String quality;
    public long totalBytes;
    public long downloadedBytes;
    public String musicTitle;
    public String imageUrl;
    public String downloadTitle;
    /** Ticked in the download list's selection mode (SelectionDeleteCallback deletes these). */
    public boolean selected;
}
