package dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO that AppDatabase hands out; its callers query the database it holds.
 */
public final class MediaViewHolder {
    public final RoomDatabase database;

    public MediaViewHolder(RoomDatabase database) {
        this.database = database;
    }
}
