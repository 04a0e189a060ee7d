package app.database;

import dao.DatabaseStatement;
import dao.TrackDao;
import net.welretro.android.database.AppDatabase;
import androidx.room.RoomDatabase;

/**
 * Builds every statement wrapper once, all against the same database.
 */
public final class CleanupStatements {
    public final RoomDatabase database;
    public final TrackDao trackDao;
    public final DatabaseStatement query29;
    public final CleanupStatement updatePlans;
    public final CleanupStatement updateFeatures;
    public final CleanupStatement updateSettings;
    public final CleanupStatement updateTicketsFiles;
    public final CleanupStatement updateTicketPage;
    public final CleanupStatement updatePlanDiscountPromotion;
    public final CleanupStatement updatePlansBanner;
    public final DatabaseStatement query12;
    public final DatabaseStatement query13;
    public final DatabaseStatement query14;
    public final DatabaseStatement query15;
    public final DatabaseStatement query16;
    public final DatabaseStatement query17;
    public final DatabaseStatement query18;
    public final DatabaseStatement query19;
    public final DatabaseStatement query20;
    public final DatabaseStatement query21;
    public final DatabaseStatement query22;
    public final DatabaseStatement query23;
    public final DatabaseStatement query24;
    public final DatabaseStatement query25;
    public final DatabaseStatement query26;
    public final DatabaseStatement query27;
    public final DatabaseStatement query28;

    public CleanupStatements(AppDatabase database) {
        this.database = database;
        // The literal 8 is read by TrackDao, not by the switch in CleanupStatement.
        this.trackDao = new TrackDao(database, 8);
        this.query29 = new DatabaseStatement(database, 29);
        // These numbers must match the switch in CleanupStatement.createQuery(): 0 plans, 1 features, 2
        // settings, 3 tickets_files, 4 ticket_page, 5 plan_discount_promotion, 6 plans_banner.
        // Shifting either side makes a field update the wrong checksum column.
        this.updatePlans = new CleanupStatement(database, 0);
        this.updateFeatures = new CleanupStatement(database, 1);
        this.updateSettings = new CleanupStatement(database, 2);
        this.updateTicketsFiles = new CleanupStatement(database, 3);
        this.updateTicketPage = new CleanupStatement(database, 4);
        this.updatePlanDiscountPromotion = new CleanupStatement(database, 5);
        this.updatePlansBanner = new CleanupStatement(database, 6);
        // DatabaseStatement reads these numbers, so they need not line up with the
        // CleanupStatement cases of the same value.
        this.query12 = new DatabaseStatement(database, 12);
        this.query13 = new DatabaseStatement(database, 13);
        this.query14 = new DatabaseStatement(database, 14);
        this.query15 = new DatabaseStatement(database, 15);
        this.query16 = new DatabaseStatement(database, 16);
        this.query17 = new DatabaseStatement(database, 17);
        this.query18 = new DatabaseStatement(database, 18);
        this.query19 = new DatabaseStatement(database, 19);
        this.query20 = new DatabaseStatement(database, 20);
        this.query21 = new DatabaseStatement(database, 21);
        this.query22 = new DatabaseStatement(database, 22);
        this.query23 = new DatabaseStatement(database, 23);
        this.query24 = new DatabaseStatement(database, 24);
        this.query25 = new DatabaseStatement(database, 25);
        this.query26 = new DatabaseStatement(database, 26);
        this.query27 = new DatabaseStatement(database, 27);
        this.query28 = new DatabaseStatement(database, 28);
    }
}
