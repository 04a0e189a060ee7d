package app.database;

import dao.DatabaseStatement;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import net.welretro.android.database.AppDatabase;
import androidx.room.RoomDatabase;

/**
 * Builds every statement wrapper once, all against the same database.
 */
public final class CleanupStatements {
    public final RoomDatabase database;
    // The same database under the name some callers read.
    public final RoomDatabase __db;
    public final TrackDao insertionAdapter;
    public final DatabaseStatement clearChecksums;
    public final CleanupStatement updatePlans;
    public final CleanupStatement updateFeatures;
    public final CleanupStatement updateSettings;
    public final CleanupStatement updateTicketsFiles;
    public final CleanupStatement updateTicketPage;
    public final CleanupStatement updatePlanDiscountPromotion;
    public final CleanupStatement updatePlansBanner;
    public final DatabaseStatement updateContactUsCategoryChecksum;
    public final DatabaseStatement updatePlanSettingsChecksum;
    public final DatabaseStatement updateArtistsHeaderChecksum;
    public final DatabaseStatement updateDemoTrackBoxChecksum;
    public final DatabaseStatement updateLimitationsChecksum;
    public final DatabaseStatement updateLyricLimitationsChecksum;
    public final DatabaseStatement updateLyricReportTypesChecksum;
    public final DatabaseStatement updateAdvertiseDataChecksum;
    public final DatabaseStatement updateReportsChecksum;
    public final DatabaseStatement updateSearchHistoryTitlesChecksum;
    public final DatabaseStatement updateBrilavioSettingsChecksum;
    public final DatabaseStatement updateDefaultAvatarsChecksum;
    public final DatabaseStatement socialReportChecksumStatement;
    public final DatabaseStatement updateReelSettingsChecksum;
    public final DatabaseStatement demoPlayerSettingsChecksumStatement;
    public final DatabaseStatement updateNavbarItemsChecksum;
    public final DatabaseStatement trackBoxChecksumStatement;
    // The checksum clear and version updates under the names the logout and the plan, banner and
    // plan-settings saves read.
    public final SharedSQLiteStatement clearStatement;
    public final SharedSQLiteStatement plansVersionStatement;
    public final SharedSQLiteStatement bannersVersionStatement;
    public final SharedSQLiteStatement planSettingsVersionStatement;

    public CleanupStatements(AppDatabase database) {
        this.database = database;
        this.__db = database;
        // The literal 8 is read by TrackDao (the checksum table), not by the switch in CleanupStatement.
        this.insertionAdapter = new TrackDao(database, 8);
        this.clearChecksums = new DatabaseStatement(database, 29);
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
        // DatabaseStatement reads these numbers (12 to 28, one checksum column each, in the order
        // of its switch), so they need not line up with the CleanupStatement cases of the same value.
        this.updateContactUsCategoryChecksum = new DatabaseStatement(database, 12);
        this.updatePlanSettingsChecksum = new DatabaseStatement(database, 13);
        this.updateArtistsHeaderChecksum = new DatabaseStatement(database, 14);
        this.updateDemoTrackBoxChecksum = new DatabaseStatement(database, 15);
        this.updateLimitationsChecksum = new DatabaseStatement(database, 16);
        this.updateLyricLimitationsChecksum = new DatabaseStatement(database, 17);
        this.updateLyricReportTypesChecksum = new DatabaseStatement(database, 18);
        this.updateAdvertiseDataChecksum = new DatabaseStatement(database, 19);
        this.updateReportsChecksum = new DatabaseStatement(database, 20);
        this.updateSearchHistoryTitlesChecksum = new DatabaseStatement(database, 21);
        this.updateBrilavioSettingsChecksum = new DatabaseStatement(database, 22);
        this.updateDefaultAvatarsChecksum = new DatabaseStatement(database, 23);
        this.socialReportChecksumStatement = new DatabaseStatement(database, 24);
        this.updateReelSettingsChecksum = new DatabaseStatement(database, 25);
        this.demoPlayerSettingsChecksumStatement = new DatabaseStatement(database, 26);
        this.updateNavbarItemsChecksum = new DatabaseStatement(database, 27);
        this.trackBoxChecksumStatement = new DatabaseStatement(database, 28);
        this.clearStatement = this.clearChecksums;
        this.plansVersionStatement = this.updatePlans;
        this.bannersVersionStatement = this.updatePlansBanner;
        this.planSettingsVersionStatement = this.updatePlanSettingsChecksum;
    }
}
