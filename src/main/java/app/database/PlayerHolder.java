package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the recently_tracks table. AppDatabase_Impl builds it with no arguments and sets
 * the database, the insert adapter and the statements before it publishes the instance;
 * callers run their queries on that database and bind through those objects.
 */
public final class PlayerHolder {
    public RoomDatabase database;
    public Object insertAdapter;
    public Object statement;
    public Object secondStatement;
    public Object thirdStatement;

    // The audio service's session form (AudioPlayerService.sessionConfig): what its media session
    // shows first (no title, artist or artwork yet), the service and the loader of its tracks.
    public String mediaTitle;
    public String mediaArtist;
    public android.graphics.Bitmap mediaArtwork;
    public android.app.Service service;
    public Object trackLoader;
}
