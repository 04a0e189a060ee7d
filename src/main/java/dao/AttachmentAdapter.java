package dao;

import androidx.room.RoomDatabase;

/**
 * Room DAO that AppDatabase hands out; its callers query the database it holds.
 */
public final class AttachmentAdapter {
    public final RoomDatabase database;

    public AttachmentAdapter(RoomDatabase database) {
        this.database = database;
    }
}
