package app.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO of the plan_discount_promotion table: the database callers query, the insert adapter and the
 * shared statements they bind, all built against the same database.
 */
public final class PlanDiscountDao {
    public final RoomDatabase database;
    public final RoomDatabase db;
    public final Object insertionAdapter;
    public final Object clearStatement;
    // Read by SplashDialogTask kind 4 when the category request it targets returns: the custom
    // dialog that asked for the category, else the manager the category opens in.
    public Object dialogData;
    public Object fragmentManager;

    public PlanDiscountDao(RoomDatabase database) {
        this.database = database;
        this.db = database;
        this.insertionAdapter = new TrackDao(database, 28);
        this.clearStatement = new CleanupStatement2(database, 3);
    }

    /** The collection category id a category request (AppUtils.loadDialogData) asks for. */
    public Object key;

    /** A category request's holder, not bound to the table. */
    public PlanDiscountDao() {
        this.database = null;
        this.db = null;
        this.insertionAdapter = null;
        this.clearStatement = null;
    }
}
