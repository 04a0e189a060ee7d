package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the upvote_meloposts table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class CategoryDao {
    public final RoomDatabase database;
    public final Object insertAdapter;
    public final Object insertionAdapter;
    public final Object deleteStatement;
    public final Object deleteAllStatement;

    public CategoryDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 16);
        this.insertionAdapter = this.insertAdapter;
        this.deleteStatement = new CleanupStatement2(database, 28);
        this.deleteAllStatement = new CleanupStatement2(database, 29);
    }

    // The caption-expand role: BrilavioSpan's click writes the full text through the styler into
    // the holder's view and marks the brilavio expanded.
    public Object styler;
    public Object holder;
    public Object text;
    public Object brilavio;

    public CategoryDao(Object styler, Object holder, Object text, Object brilavio) {
        this.database = null;
        this.insertAdapter = null;
        this.insertionAdapter = null;
        this.deleteStatement = null;
        this.deleteAllStatement = null;
        this.styler = styler;
        this.holder = holder;
        this.text = text;
        this.brilavio = brilavio;
    }
}
