package app.models;

/**
 * A folder found by app.callbacks.AppUtils.getFolders: its name, its modification date as text
 * and the same date in milliseconds.
 */
public class FolderItem extends models.TrackInfo {
    public long lastModified;

    public FolderItem() {
    }
}
