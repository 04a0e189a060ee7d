package app.model;

import android.view.View;

/**
 * A local folder or an mp3 file on the device, as the file manager and the offline lists show it.
 * Artist and cover are read from the file's tags once its row comes into view.
 */
public class CollectionItem {
    public String name;
    public String path;
    /** "yyyy/MM/dd  HH:mm:ss", compared as text when sorting by date. */
    public String date;
    public long time;
    public String artist;
    public byte[] cover;
    /** The row view showing this item, dropped when the list's screen goes. */
    public View view;

    /** A row whose fields its builder sets one by one (a folder from AppUtils.getFolders). */
    public CollectionItem() {
    }

    /** A track file: its name without ".mp3", its path and its modification date. */
    public CollectionItem(String name, String path, String date) {
        this.name = name;
        this.path = path;
        this.date = date;
    }

    /** A folder: its name, its modification date and the same date in milliseconds. */
    public CollectionItem(String name, String date, long time) {
        this.name = name;
        this.date = date;
        this.time = time;
    }
}
