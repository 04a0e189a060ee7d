/*
 * Keeps the app's local SQLite store: one helper, reached through getInstance, owns 33 tables.
 * They hold settings, plans, banners and checksums sent by the server, plus user lists such as
 * downloads, likes, follows and recent items. createTables holds every schema and routes each
 * through execTable; onCreate uses it to build a new file, and onUpgrade uses it to drop and
 * rebuild everything after flagging a forced re-initialisation. Most readers run SELECT * on one
 * table and map its columns onto a struct: single-object readers return null for an empty table,
 * and list readers return an empty list. Writers insert rows, bulk insert, update the single
 * checksum row or delete rows, and the members at the end forward to these under other names.
 */
package database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import A2.StringUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import utils.AppUtils;

import app.files.StorageUtils;
import app.loaders.FileCache;


import net.welretro.android.main.MyApplication;
import net.welretro.android.struct.AppAction;
import net.welretro.android.struct.BannerStyle2;
import net.welretro.android.struct.LimitationData;
import net.welretro.android.struct.TrackAdsConfig;
import net.welretro.android.struct.ModelTypeInfo;
import net.welretro.android.struct.PlayerTextConfig;
import net.welretro.android.struct.IdTitle;
import net.welretro.android.struct.SyncableItem;
import net.welretro.android.struct.AdsLimit;
import net.welretro.android.struct.AppSettings;
import net.welretro.android.struct.Heading;
import net.welretro.android.struct.ArtistSectionLabels;
import net.welretro.android.struct.UploadLimits;
import net.welretro.android.struct.entities.TicketPage;
import net.welretro.android.struct.SubscriptionPlan;
import net.welretro.android.struct.PromoBanner;
import net.welretro.android.struct.FeatureFlag;
import net.welretro.android.struct.RemoteConfig;
import net.welretro.android.struct.Limitation;
import net.welretro.android.struct.ReportItem;
import net.welretro.android.struct.entities.Report;

import models.DownloadItem;

/**
 * Extends SQLiteOpenHelper, so the framework calls onCreate the first time the file is opened and
 * onUpgrade when the stored version is below the one passed to super. The file itself opens
 * lazily, on the first getReadableDatabase or getWritableDatabase call, not in the constructor.
 */
public final class MusicSearchDatabase extends SQLiteOpenHelper {
    /**
     * The shared helper that getInstance fills on first use. deleteIfExists also reads through
     * this field, so getInstance must have run before that method is called, otherwise the field
     * is still null.
     */
    public static MusicSearchDatabase instance = null;

    public MusicSearchDatabase(Context context) {
        // 14 is the schema version; raising it makes onUpgrade drop and recreate every table on
        // the next open, wiping downloads, likes and follows along with the cached settings. A
        // null cursor factory gives the default SQLite cursors.
        super(context, "musicSearch.db", (SQLiteDatabase.CursorFactory) null, 14);
    }

    /**
     * Maps an API type code to a resolved source: the codes "1" through "5" all return
     * MyApplication.resolveSource(str, "", ""), and any other code returns null. A null apiType
     * throws NullPointerException, as any Java switch on a null String does.
     */
    public static String resolveApiSource(String str, String apiType) {
        // 65535 marks that no code matched; it hits none of the second switch's cases, so control
        // falls to the final return null.
        char c = 65535;
        String dependentTrackAttrs = null;
        switch (apiType) {
            case "1":
                dependentTrackAttrs = MyApplication.resolveSource(str, "", "");
                c = 0;
                break;
            case "2":
                dependentTrackAttrs = MyApplication.resolveSource(str, "", "");
                c = 1;
                break;
            case "3":
                dependentTrackAttrs = MyApplication.resolveSource(str, "", "");
                c = 2;
                break;
            case "4":
                // Code "4" returns at once and never reaches the second switch.
                return MyApplication.resolveSource(str, "", "");
            case "5":
                // Code "5" writes the resolved value back into str and sets c to 4, whose case
                // returns str unchanged.
                str = MyApplication.resolveSource(str, "", "");
                c = 4;
                break;
            default:
                break;
        }
        // Cases 0 to 3 copy the resolved value into str and fall through into case 4, so codes "1"
        // to "3" end at the same return as "5". For apiType "2": c becomes 1, str takes the
        // resolved value, and case 4 returns it.
        switch (c) {
            case 0:
            case 1:
            case 2:
            case 3:
                str = dependentTrackAttrs;
            case 4:
                return str;

        }
        // Reached only from the default branch, when apiType was none of "1" to "5".
        return null;
    }

    /**
     * Hands the same three flags and exclusion list to execTable for each of the 33 tables, in the
     * order listed; onCreate calls it in create-only mode and onUpgrade in drop-then-create mode.
     * No statement says IF NOT EXISTS, so create-only mode must run against a database that does
     * not yet hold these tables. Booleans written through ContentValues are stored as 1 or 0,
     * which is why the readers below compare getString with "1".
     */
    public static void createTables(SQLiteDatabase db, Boolean b, Boolean b2, Boolean b3, ArrayList arrayList) {
        // getDownloads parses trackId and id with Integer.parseInt on their text, so rows written
        // here need non-null values in both columns.
        execTable(db, "CREATE TABLE downloads ( id  INTEGER PRIMARY KEY AUTOINCREMENT,done BOOLEAN,downloadId INTEGER,downloadedBytes LONG,totalBytes LONG,imageUrl TEXT,trackId INTEGER,folderTitle VARCHAR(50),musicTitle VARCHAR(200),downloadTitle VARCHAR(200),path TEXT,quality VARCHAR(10),time INTEGER)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE contactUsCategory ( id  INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE setting ( id  INTEGER PRIMARY KEY AUTOINCREMENT,apiSource VARCHAR(500))", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE plans ( id  INTEGER PRIMARY KEY AUTOINCREMENT,title TEXT,price INTEGER,oldPrice INTEGER,month INTEGER,discountPercent INTEGER)", b, b2, b3, arrayList);
        // getInitSetting maps this single settings row into AppSettings. It parses
        // remainingUntil320 from text and compares every BOOLEAN column with "1", so NULLs in
        // those columns make it throw.
        execTable(db, "CREATE TABLE initSetting ( id  INTEGER PRIMARY KEY AUTOINCREMENT,slogan TEXT,survey BOOLEAN,googlePlay BOOLEAN,enableArtistShare BOOLEAN,enablePlaylistShare BOOLEAN,enableTrackShare BOOLEAN,enableVisitRequest BOOLEAN,playerNotificationPermission BOOLEAN,showUsingVpn BOOLEAN,directLink TEXT,instagramPage TEXT,instagramLink TEXT,remainingUntil320 INTEGER,titleUsingVpn TEXT,supportEmail TEXT,offlineShareTrackText TEXT,planDiscountText TEXT)", b, b2, b3, arrayList);
        // Has one column per synced data section, each holding that section's checksum string,
        // which updateChecksum writes one column at a time. Several column names differ from the
        // table they describe: artistHeader for artistsHeader, lyricLimitationData for
        // lyricLimitationsData, advertiseDataChecksum for advertiseData. Callers must therefore
        // pass the column name, not the table name.
        execTable(db, "CREATE TABLE checksum ( id  INTEGER PRIMARY KEY AUTOINCREMENT,ticketPage TEXT,ticketFiles TEXT,contactUsCategory TEXT,settings TEXT,features TEXT,planDiscountPromotion TEXT,plansBanner TEXT,searchBanner TEXT,planSettings TEXT,limitations TEXT,demoTrackBox TEXT,artistHeader TEXT,searchSettings TEXT,lyricLimitationData TEXT,advertiseDataChecksum TEXT,reports TEXT,lyricReportTypes TEXT,searchHistoryTitles TEXT,plans TEXT)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE recentlyTracks ( id  INTEGER PRIMARY KEY AUTOINCREMENT,trackId INTEGER,trackJson TEXT,updatedAt  INTEGER)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE recentlyArtists ( id  INTEGER PRIMARY KEY AUTOINCREMENT,artistId INTEGER,title  VARCHAR(200),image  VARCHAR(300),largeImage  VARCHAR(300),updatedAt  INTEGER)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE recentlyCollections ( id  INTEGER PRIMARY KEY AUTOINCREMENT,collectionId INTEGER,title  VARCHAR(200),image  VARCHAR(300),largeImage  VARCHAR(300),premium  BOOLEAN,isUpdated  BOOLEAN,updatedTracks  INTEGER,updatedDays  INTEGER,updatedAt  INTEGER)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE searchHistory ( id  INTEGER PRIMARY KEY AUTOINCREMENT,type VARCHAR(500),objectJson TEXT,objectId INTEGER,updatedAt LONG)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE searchHistoryTitles ( id  INTEGER PRIMARY KEY AUTOINCREMENT,modelType VARCHAR(1000),modelTypeTitle VARCHAR(1000))", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE premiumFeatureTitles ( id  INTEGER PRIMARY KEY AUTOINCREMENT,title  TEXT,shown  BOOLEAN,subtitle  TEXT)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE premiumFeatures ( id  INTEGER PRIMARY KEY AUTOINCREMENT,showOnTop  BOOLEAN,feature TEXT)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE ticketPage ( id  INTEGER PRIMARY KEY AUTOINCREMENT,ticketPageTopImage  VARCHAR(1000),ticketPageTopIcon  VARCHAR(1000),ticketPageFirstText  VARCHAR(1500),ticketPageSecondText  VARCHAR(4000),myWelretroTicketImage  VARCHAR(1500),myWelretroTicketTitle  VARCHAR(1500),myWelretroTicketSubtitle  VARCHAR(1500),myWelretroTicketTitleColor  VARCHAR(1500),ticketPageSecondColor  VARCHAR(1500),ticketPageFirstColor  VARCHAR(1500),myWelretroTicketSubtitleColor VARCHAR(2500))", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE ticketFiles ( id  INTEGER PRIMARY KEY AUTOINCREMENT,allowedFormats  VARCHAR(500),allowedMaxSize  INTEGER,allowedCount  INTEGER)", b, b2, b3, arrayList);
        // Prices are stored as VARCHAR text, not numbers, and planAction holds an AppAction as
        // JSON that getNewPlans deserializes. planId is the plan's own id, separate from the row's
        // autoincrement id.
        execTable(db, "CREATE TABLE newPlans ( id  INTEGER PRIMARY KEY AUTOINCREMENT,planId  INTEGER,planTitle  VARCHAR(1000),price  VARCHAR(50),oldPrice  VARCHAR(50),oldMonthlyPrice  VARCHAR(50),monthlyPrice  VARCHAR(50),month  INTEGER,discountPercent  INTEGER,showSuggestion  BOOLEAN,planBackgroundColor  VARCHAR(1000),planTiterColor  VARCHAR(500),planTextColor  VARCHAR(500),planDiscountBackgroundColor  VARCHAR(500),planStrikethroughPriceColor  VARCHAR(500),planDiscountTitleColor  VARCHAR(500),planOldPriceColor  VARCHAR(500),planButtonBuyBackgroundColor  VARCHAR(500),planBuyButtonTitleColor  VARCHAR(500),invoiceBackgroundColor  VARCHAR(500),invoiceLogoColor  VARCHAR(500),planBuyButtonTitle  VARCHAR(500),planDiscountTitle  VARCHAR(500),planEveryMonthTitle  VARCHAR(500),planUnitTitle  VARCHAR(500),invoiceTitle  VARCHAR(500),invoiceSubtitle  VARCHAR(500),invoiceUnitTitle  VARCHAR(500),invoiceMonthTitle  VARCHAR(500),invoicePayButtonTitle  VARCHAR(500),invoicePriceFinalTitle  VARCHAR(500),invoiceDiscountTitle  VARCHAR(500),invoiceDiscountButtonTitle  VARCHAR(500),suggestionTitle  VARCHAR(500),suggestionDescription  VARCHAR(500),suggestionViewDescription  VARCHAR(500),discountImage  VARCHAR(500),suggestionImage  VARCHAR(500),invoiceImage  VARCHAR(500),planIconImage  VARCHAR(500),planAction  Text,planImage  VARCHAR(1000))", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE planDiscountPromotion ( id  INTEGER PRIMARY KEY AUTOINCREMENT,text  VARCHAR(2500),icon  VARCHAR(2500),buyButtonTitle  VARCHAR(2500),appAction  TEXT,coupon  VARCHAR(2500))", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE upkeep ( id  INTEGER PRIMARY KEY AUTOINCREMENT,upkeepUrl  VARCHAR(1000))", b, b2, b3, arrayList);
        // plansBanner and searchBanner share one column layout, so insertBanner and getBanners
        // serve both through a table-name argument.
        execTable(db, "CREATE TABLE plansBanner ( id  INTEGER PRIMARY KEY AUTOINCREMENT,bannerId  INTEGER,type  VARCHAR(4500),shouldSendRequest  BOOLEAN,image  VARCHAR(4500),appAction  TEXT)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE searchBanner ( id  INTEGER PRIMARY KEY AUTOINCREMENT,bannerId  INTEGER,type  VARCHAR(4500),shouldSendRequest  BOOLEAN,image  VARCHAR(4500),appAction  TEXT)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE planSettings ( id  INTEGER PRIMARY KEY AUTOINCREMENT,bannerHeightRelation  REAL,hasBannerPlaceholder  BOOLEAN,backgroundImage  VARCHAR(4500))", b, b2, b3, arrayList);
        // Each row pairs a key with a LimitationData stored as JSON text, which getLimitations
        // deserializes row by row.
        execTable(db, "CREATE TABLE limitation ( id  INTEGER PRIMARY KEY AUTOINCREMENT,limitationKey  VARCHAR(500),limitationData  TEXT)", b, b2, b3, arrayList);
        // The liked and followed tables hold one id per row; insertInt and bulkInsert fill them,
        // and getIdSet reads them back as a set.
        execTable(db, "CREATE TABLE likedTracks ( id  INTEGER PRIMARY KEY AUTOINCREMENT,trackId  INTEGER)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE followedArtists ( id  INTEGER PRIMARY KEY AUTOINCREMENT,artistId  INTEGER)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE followedCollections ( id  INTEGER PRIMARY KEY AUTOINCREMENT,collectionId  INTEGER)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE demoTrackBox ( id  INTEGER PRIMARY KEY AUTOINCREMENT,title  VARCHAR(2500),subtitle   VARCHAR(2500))", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE artistsHeader ( id  INTEGER PRIMARY KEY AUTOINCREMENT,persianArtistsTitle  VARCHAR(2500),persianArtistsImage  TEXT,foreignArtistsImage  TEXT,foreignArtistsTitle  VARCHAR(2500),followedArtistsTitle  VARCHAR(2500),recentlyArtistsTitle  VARCHAR(2500),recentlyArtistsImage  VARCHAR(2500),followedArtistsImage   TEXT)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE searchSettings ( id  INTEGER PRIMARY KEY AUTOINCREMENT,hasBannerPlaceholder  BOOLEAN,bannerHeightRelation  REAL)", b, b2, b3, arrayList);
        // The limitations column holds a TrackAdsConfig as JSON, read back by getAdvertiseData.
        execTable(db, "CREATE TABLE advertiseData ( id  INTEGER PRIMARY KEY AUTOINCREMENT,advertiseType  VARCHAR(500),adsLimitCounts  INTEGER,adsLimitCountsToCallRequest  INTEGER,limitations   TEXT)", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE lyricLimitationsData ( id  INTEGER PRIMARY KEY AUTOINCREMENT,fullScreenText  VARCHAR(1500),playerText   VARCHAR(1500))", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE lyricReportTypes ( id  INTEGER PRIMARY KEY AUTOINCREMENT,typeId  INTEGER,onlyForSync  BOOLEAN,title   VARCHAR(2500))", b, b2, b3, arrayList);
        execTable(db, "CREATE TABLE reports ( id  INTEGER PRIMARY KEY AUTOINCREMENT,reportId INTEGER,reportCategoryName VARCHAR(3000),message  VARCHAR(3000))", b, b2, b3, arrayList);
        // countDownloadedOnDate matches the date column as exact text, so writers and readers must
        // use one date format.
        execTable(db, "CREATE TABLE userTracksDownloaded ( id  INTEGER PRIMARY KEY AUTOINCREMENT,trackId  INTEGER,date  VARCHAR(50),url  VARCHAR(2500))", b, b2, b3, arrayList);
    }

    // b creates the table, b2 drops it first, b3 clears it unless its name is in arrayList
    public static void execTable(SQLiteDatabase db, String str, Boolean b, Boolean b2, Boolean b3, ArrayList arrayList) {
        // The name is cut from a lowercased copy, so "CREATE TABLE contactUsCategory ( ..." yields
        // "contactuscategory". SQLite matches table names without regard to case, so DROP and
        // delete still reach the table, but any names in arrayList must be lowercase to match. The
        // original str keeps its case for the CREATE.
        String str3 = str.toLowerCase();
        try {
            // Takes the text between "table " and the next space. In "create table downloads ( id
            // ..." the start is just past "table " and the end is the space before "(", which
            // gives "downloads". If either search fails, str3 stays the whole lowercased
            // statement.
            int indexOf = str3.indexOf("table ");
            if (indexOf != -1) {
                indexOf += "table ".length();
                int indexOf2 = str3.indexOf(" ", indexOf);
                if (indexOf2 != -1) {
                    str3 = str3.substring(indexOf, indexOf2);
                }
            }
        } catch (Exception e) {
            // A failure is only printed; str3 then keeps whatever value it had before the
            // substring call.
            e.printStackTrace();
        }
        // The steps run in the order drop, clear, create, so with both b and b2 set the table is
        // rebuilt empty with the current schema. This is how onUpgrade picks up column changes.
        if (b2.booleanValue()) {
            // IF EXISTS lets the drop pass silently when the table is absent.
            db.execSQL("DROP TABLE IF exists " + str3);
        }
        // Clearing keeps the schema and removes every row through a null where clause; tables
        // named in arrayList keep their rows.
        if (b3.booleanValue() && !arrayList.contains(str3)) {
            db.delete(str3, (String) null, (String[]) null);
        }
        if (b.booleanValue()) {
            // Runs the caller's statement with its original casing.
            db.execSQL(str);
        }
    }

    /**
     * Builds one helper lazily and returns that same object on every later call. Only the context
     * given on the first call is kept; contexts passed later are ignored.
     */
    public static MusicSearchDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new MusicSearchDatabase(context);
        }
        return instance;
    }

    @SuppressLint({"Range"})
    public final boolean isPremiumFeatureShown() {
        // Looks only at the first row's shown value, and an empty table gives false. A NULL shown
        // column makes getString return null and the equals call throw.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM premiumFeatureTitles", (String[]) null);
        boolean shown = false;
        if (rawQuery.moveToFirst()) {
            shown = rawQuery.getString(rawQuery.getColumnIndex("shown")).equals("1");
        }
        rawQuery.close();
        return shown;
    }

    @SuppressLint({"Range"})
    public final String getPremiumFeatureSubtitle() {
        // Walks every row and keeps the last subtitle it sees; an empty table gives null.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM premiumFeatureTitles", (String[]) null);
        String str = null;
        if (rawQuery.moveToFirst()) {
            do {
                str = rawQuery.getString(rawQuery.getColumnIndex("subtitle"));
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return str;
    }

    @SuppressLint({"Range"})
    public final String getPremiumFeatureTitle() {
        // The same last-row scan as the subtitle reader, applied to the title column.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM premiumFeatureTitles", (String[]) null);
        String str = null;
        if (rawQuery.moveToFirst()) {
            do {
                str = rawQuery.getString(rawQuery.getColumnIndex("title"));
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return str;
    }

    @SuppressLint({"Range"})
    public final BannerStyle2 getPlanSettings() {
        // One BannerStyle2 is refilled for each row, so the values of the last row are returned;
        // null when planSettings is empty.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM planSettings", (String[]) null);
        BannerStyle2 bannerStyle2 = null;
        if (rawQuery.moveToFirst()) {
            BannerStyle2 bannerStyle22 = new BannerStyle2();
            do {
                bannerStyle22.setBackgroundImage(rawQuery.getString(rawQuery.getColumnIndex("backgroundImage")));
                bannerStyle22.setBannerHeightRelation(rawQuery.getFloat(rawQuery.getColumnIndex("bannerHeightRelation")));
                // hasBannerPlaceholder is stored as 1 or 0, so "1" means true; a NULL value throws
                // at equals.
                bannerStyle22.setBannerPlaceholder(rawQuery.getString(rawQuery.getColumnIndex("hasBannerPlaceholder")).equals("1"));
            } while (rawQuery.moveToNext());
            bannerStyle2 = bannerStyle22;
        }
        rawQuery.close();
        return bannerStyle2;
    }

    @SuppressLint({"Range"})
    public final ArrayList<SubscriptionPlan> getNewPlans() {
        // Builds one SubscriptionPlan per newPlans row, in the cursor's row order since there is
        // no ORDER BY; an empty table gives an empty list.
        ArrayList<SubscriptionPlan> arrayList = new ArrayList<>();
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM newPlans", (String[]) null);
        if (rawQuery.moveToFirst()) {
            do {
                SubscriptionPlan subscriptionPlan = new SubscriptionPlan();
                // The plan id comes from planId, not from the row's autoincrement id.
                subscriptionPlan.setId(rawQuery.getInt(rawQuery.getColumnIndex("planId")));
                subscriptionPlan.setPlanTitle(rawQuery.getString(rawQuery.getColumnIndex("planTitle")));
                subscriptionPlan.setPrice(rawQuery.getString(rawQuery.getColumnIndex("price")));
                subscriptionPlan.setOldPrice(rawQuery.getString(rawQuery.getColumnIndex("oldPrice")));
                subscriptionPlan.setOldMonthlyPrice(rawQuery.getString(rawQuery.getColumnIndex("oldMonthlyPrice")));
                subscriptionPlan.setMonthlyPrice(rawQuery.getString(rawQuery.getColumnIndex("monthlyPrice")));
                subscriptionPlan.setMonth(rawQuery.getInt(rawQuery.getColumnIndex("month")));
                subscriptionPlan.setDiscountPercent(rawQuery.getInt(rawQuery.getColumnIndex("discountPercent")));
                subscriptionPlan.setPlanBackgroundColor(rawQuery.getString(rawQuery.getColumnIndex("planBackgroundColor")));
                subscriptionPlan.setPlanTiterColor(rawQuery.getString(rawQuery.getColumnIndex("planTiterColor")));
                subscriptionPlan.setPlanTextColor(rawQuery.getString(rawQuery.getColumnIndex("planTextColor")));
                subscriptionPlan.setPlanDiscountBackgroundColor(rawQuery.getString(rawQuery.getColumnIndex("planDiscountBackgroundColor")));
                subscriptionPlan.setPlanStrikethroughPriceColor(rawQuery.getString(rawQuery.getColumnIndex("planStrikethroughPriceColor")));
                subscriptionPlan.setPlanDiscountTitleColor(rawQuery.getString(rawQuery.getColumnIndex("planDiscountTitleColor")));
                subscriptionPlan.setPlanOldPriceColor(rawQuery.getString(rawQuery.getColumnIndex("planOldPriceColor")));
                subscriptionPlan.setPlanButtonBuyBackgroundColor(rawQuery.getString(rawQuery.getColumnIndex("planButtonBuyBackgroundColor")));
                subscriptionPlan.setPlanBuyButtonTitleColor(rawQuery.getString(rawQuery.getColumnIndex("planBuyButtonTitleColor")));
                subscriptionPlan.setInvoiceBackgroundColor(rawQuery.getString(rawQuery.getColumnIndex("invoiceBackgroundColor")));
                subscriptionPlan.setInvoiceDiscountTitle(rawQuery.getString(rawQuery.getColumnIndex("invoiceDiscountTitle")));
                subscriptionPlan.setInvoiceLogoColor(rawQuery.getString(rawQuery.getColumnIndex("invoiceLogoColor")));
                subscriptionPlan.setPlanBuyButtonTitle(rawQuery.getString(rawQuery.getColumnIndex("planBuyButtonTitle")));
                subscriptionPlan.setPlanDiscountTitle(rawQuery.getString(rawQuery.getColumnIndex("planDiscountTitle")));
                subscriptionPlan.setPlanEveryMonthTitle(rawQuery.getString(rawQuery.getColumnIndex("planEveryMonthTitle")));
                subscriptionPlan.setPlanUnitTitle(rawQuery.getString(rawQuery.getColumnIndex("planUnitTitle")));
                subscriptionPlan.setInvoiceTitle(rawQuery.getString(rawQuery.getColumnIndex("invoiceTitle")));
                subscriptionPlan.setInvoiceSubtitle(rawQuery.getString(rawQuery.getColumnIndex("invoiceSubtitle")));
                subscriptionPlan.setInvoiceUnitTitle(rawQuery.getString(rawQuery.getColumnIndex("invoiceUnitTitle")));
                subscriptionPlan.setInvoiceMonthTitle(rawQuery.getString(rawQuery.getColumnIndex("invoiceMonthTitle")));
                subscriptionPlan.setInvoicePayButtonTitle(rawQuery.getString(rawQuery.getColumnIndex("invoicePayButtonTitle")));
                subscriptionPlan.setInvoicePriceFinalTitle(rawQuery.getString(rawQuery.getColumnIndex("invoicePriceFinalTitle")));
                subscriptionPlan.setInvoiceDiscountButtonTitle(rawQuery.getString(rawQuery.getColumnIndex("invoiceDiscountButtonTitle")));
                subscriptionPlan.setSuggestionTitle(rawQuery.getString(rawQuery.getColumnIndex("suggestionTitle")));
                subscriptionPlan.setSuggestionDescription(rawQuery.getString(rawQuery.getColumnIndex("suggestionDescription")));
                subscriptionPlan.setSuggestionViewDescription(rawQuery.getString(rawQuery.getColumnIndex("suggestionViewDescription")));
                subscriptionPlan.setDiscountImage(rawQuery.getString(rawQuery.getColumnIndex("discountImage")));
                subscriptionPlan.setSuggestionImage(rawQuery.getString(rawQuery.getColumnIndex("suggestionImage")));
                subscriptionPlan.setInvoiceImage(rawQuery.getString(rawQuery.getColumnIndex("invoiceImage")));
                subscriptionPlan.setPlanIconImage(rawQuery.getString(rawQuery.getColumnIndex("planIconImage")));
                subscriptionPlan.setPlanImage(rawQuery.getString(rawQuery.getColumnIndex("planImage")));
                // showSuggestion must be non-null: "1" becomes true and any other text false.
                subscriptionPlan.setShowSuggestion(rawQuery.getString(rawQuery.getColumnIndex("showSuggestion")).equals("1"));
                String string = rawQuery.getString(rawQuery.getColumnIndex("planAction"));
                // A NULL planAction gives a null action without calling deserialize; otherwise the
                // JSON is turned back into an AppAction.
                subscriptionPlan.setAction(string != null ? (AppAction) AppUtils.deserialize(AppAction.class, string) : null);
                arrayList.add(subscriptionPlan);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    @SuppressLint({"Range"})
    public final ArrayList<ReportItem> getReports(String str) {
        ArrayList<ReportItem> arrayList = new ArrayList<>();
        // A non-blank category filters through a bound parameter, so its text is never spliced
        // into the SQL; otherwise every report row is returned, whatever its category.
        Cursor rawQuery = AppUtils.isNotBlank(str)
                ? getReadableDatabase().rawQuery(" SELECT * FROM reports WHERE reportCategoryName = ?", new String[]{String.valueOf(str)})
                : getReadableDatabase().rawQuery(" SELECT * FROM reports", (String[]) null);
        if (rawQuery.moveToFirst()) {
            do {
                String string = rawQuery.getString(rawQuery.getColumnIndex("reportCategoryName"));
                ReportItem reportItem = new ReportItem();
                reportItem.setReportCategoryName(string);
                reportItem.setReportId(rawQuery.getInt(rawQuery.getColumnIndex("reportId")));
                reportItem.setMessage(rawQuery.getString(rawQuery.getColumnIndex("message")));
                arrayList.add(reportItem);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    @SuppressLint({"Range"})
    public final ArrayList<ModelTypeInfo> getSearchHistoryTitles() {
        ArrayList<ModelTypeInfo> arrayList = new ArrayList<>();
        // One ModelTypeInfo per row, pairing a model type with its display title, in row order.
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM searchHistoryTitles", (String[]) null);
        if (rawQuery.moveToFirst()) {
            do {
                ModelTypeInfo modelTypeInfo = new ModelTypeInfo();
                modelTypeInfo.setModelType(rawQuery.getString(rawQuery.getColumnIndex("modelType")));
                modelTypeInfo.setModelTypeTitle(rawQuery.getString(rawQuery.getColumnIndex("modelTypeTitle")));
                arrayList.add(modelTypeInfo);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    @SuppressLint({"Range"})
    public final String getApiSource() {
        // Returns the last row's apiSource, or null when the setting table has no row.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM setting", (String[]) null);
        String str = null;
        if (rawQuery.moveToFirst()) {
            do {
                str = rawQuery.getString(rawQuery.getColumnIndex("apiSource"));
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return str;
    }

    /** The ticket file settings, under the name the older ticket upload chain reads them. */
    public final UploadLimits getSettings() {
        // Returns exactly what getTicketFiles builds, including its division of allowedMaxSize.
        return getTicketFiles();
    }

    @SuppressLint({"Range"})
    public final UploadLimits getTicketFiles() {
        // The last row wins, and the result is null when ticketFiles is empty.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM ticketFiles", (String[]) null);
        UploadLimits uploadLimits = null;
        if (rawQuery.moveToFirst()) {
            UploadLimits uploadLimits2 = new UploadLimits();
            do {
                uploadLimits2.setAllowedFormats(rawQuery.getString(rawQuery.getColumnIndex("allowedFormats")));
                uploadLimits2.setAllowedCount(rawQuery.getInt(rawQuery.getColumnIndex("allowedCount")));
                uploadLimits2.setAllowedMaxSize(rawQuery.getInt(rawQuery.getColumnIndex("allowedMaxSize")));
                // The stored size is divided by 1000 before it is returned, so a stored 20000
                // comes back as 20; callers always get the divided figure.
                uploadLimits2.setAllowedMaxSize(uploadLimits2.getAllowedMaxSize() / 1000);
            } while (rawQuery.moveToNext());
            uploadLimits = uploadLimits2;
        }
        rawQuery.close();
        return uploadLimits;
    }

    @SuppressLint({"Range"})
    public final TicketPage getTicketPage() {
        // Fills one TicketPage from the last row; null when ticketPage is empty.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM ticketPage", (String[]) null);
        TicketPage welretroTicketStyle = null;
        if (rawQuery.moveToFirst()) {
            TicketPage welretroTicketStyle2 = new TicketPage();
            do {
                welretroTicketStyle2.setTicketPageTopImage(rawQuery.getString(rawQuery.getColumnIndex("ticketPageTopImage")));
                welretroTicketStyle2.setTicketPageTopIcon(rawQuery.getString(rawQuery.getColumnIndex("ticketPageTopIcon")));
                welretroTicketStyle2.setTicketPageFirstText(rawQuery.getString(rawQuery.getColumnIndex("ticketPageFirstText")));
                welretroTicketStyle2.setTicketPageSecondText(rawQuery.getString(rawQuery.getColumnIndex("ticketPageSecondText")));
                welretroTicketStyle2.setTicketPageSecondColor(rawQuery.getString(rawQuery.getColumnIndex("ticketPageSecondColor")));
                welretroTicketStyle2.setTicketPageFirstColor(rawQuery.getString(rawQuery.getColumnIndex("ticketPageFirstColor")));
                welretroTicketStyle2.setMyWelretroTicketImage(rawQuery.getString(rawQuery.getColumnIndex("myWelretroTicketImage")));
                welretroTicketStyle2.setMyWelretroTicketTitle(rawQuery.getString(rawQuery.getColumnIndex("myWelretroTicketTitle")));
                welretroTicketStyle2.setMyWelretroTicketSubtitle(rawQuery.getString(rawQuery.getColumnIndex("myWelretroTicketSubtitle")));
                welretroTicketStyle2.setMyWelretroTicketTitleColor(rawQuery.getString(rawQuery.getColumnIndex("myWelretroTicketTitleColor")));
                welretroTicketStyle2.setMyWelretroTicketSubtitleColor(rawQuery.getString(rawQuery.getColumnIndex("myWelretroTicketSubtitleColor")));
            } while (rawQuery.moveToNext());
            welretroTicketStyle = welretroTicketStyle2;
        }
        rawQuery.close();
        return welretroTicketStyle;
    }

    @SuppressLint({"Range"})
    public final String getUpkeepUrl() {
        // The last upkeepUrl wins; null with no rows.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM upkeep", (String[]) null);
        String str = null;
        if (rawQuery.moveToFirst()) {
            do {
                str = rawQuery.getString(rawQuery.getColumnIndex("upkeepUrl"));
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return str;
    }

    @SuppressLint({"Range"})
    public final HashSet<Integer> getIdSet(String str, String str2) {
        // Collects the int values of column str2 across every row of table str. The set drops
        // duplicates, so two likedTracks rows that both hold trackId 7 give a single 7.
        HashSet<Integer> hashSet = new HashSet<>();
        // The table name is joined into the SQL text because SQLite cannot bind identifiers, so
        // str must be a plain table name.
        String e = StringUtils.concat(" SELECT * FROM ", str, " ");
        Cursor rawQuery = getReadableDatabase().rawQuery(e, (String[]) null);
        if (rawQuery.moveToFirst()) {
            do {
                hashSet.add(rawQuery.getInt(rawQuery.getColumnIndex(str2)));
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return hashSet;
    }

    public final void insertBanner(PromoBanner promoBanner, String str) {
        // Writes one banner row into table str. Gson turns a null action into the text "null",
        // which getBanners reads back as null, so a missing action survives the round trip.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("bannerId", Integer.valueOf(promoBanner.getId()));
        contentValues.put("type", promoBanner.getType());
        contentValues.put("image", promoBanner.getImage());
        // The Boolean is stored as 1 or 0, which getBanners compares with "1".
        contentValues.put("shouldSendRequest", Boolean.valueOf(promoBanner.getShouldSendRequest()));
        AppAction action = promoBanner.getAction();
        contentValues.put("appAction", new Gson().toJson((Object) action));
        writableDatabase.insert(str, (String) null, contentValues);
    }

    // Builds multi-row INSERT statements in batches of up to 100 rows
    public final void bulkInsert(String str, String column, ArrayList arrayList) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ArrayList arrayList2 = new ArrayList();
        String str2 = "";
        // Each element's toString goes between parentheses with no quoting or escaping, so
        // elements must already be SQL literals such as integers; text values would need their own
        // quotes.
        for (int i = 0; i < arrayList.size(); i++) {
            StringBuilder c = com.google.android.gms.measurement.internal.StringBuilders.of(str2, "(");
            c.append(arrayList.get(i));
            c.append("),");
            str2 = c.toString();
            // A batch closes at i = 0, at each later multiple of 100, and at the last index. With
            // 250 items that makes four statements: row 0 alone, rows 1–100, rows 101–200 and rows
            // 201–249.
            if (i % 100 == 0 || i == arrayList.size() - 1) {
                if (str2 != "") {
                    StringBuilder sb = new StringBuilder();
                    sb.append("INSERT INTO ");
                    sb.append(str);
                    sb.append(" (");
                    sb.append(column);
                    sb.append(") VALUES ");
                    // Drops the trailing comma after the last "(...)", so "(3),(4)," becomes
                    // "(3),(4)" and the statement reads INSERT INTO likedTracks (trackId) VALUES
                    // (3),(4).
                    if (str2.charAt(str2.length() - 1) == ',') {
                        str2 = str2.substring(0, str2.length() - 1);
                    }
                    sb.append(str2);
                    String sb2 = sb.toString();
                    if (sb2 != null) {
                        arrayList2.add(sb2);
                    }
                }
                // Resets the row text so the next batch starts empty.
                str2 = "";
            }
        }
        // All statements are built first and then run in order, each through its own execSQL with
        // no enclosing transaction, so a failure partway leaves the earlier batches inserted. An
        // empty list builds and runs nothing.
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            String str3 = (String) it.next();
            if (str3 != null) {
                writableDatabase.execSQL(str3);
            }
        }
    }

    public final void insertInt(int i, String str, String str2) {
        // Inserts one row into table str with only column str2 set to i. Other columns take their
        // defaults, and id takes the next autoincrement value.
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(str2, Integer.valueOf(i));
        writableDatabase.insert(str, (String) null, contentValues);
    }

    public final boolean hasRows(String str) {
        // True when the table holds at least one row; updateChecksum uses this to choose between
        // update and insert.
        Cursor rawQuery = getReadableDatabase().rawQuery("SELECT * FROM ".concat(str), (String[]) null);
        rawQuery.moveToFirst();
        int count = rawQuery.getCount();
        rawQuery.close();
        return count > 0;
    }

    public final void deleteById(int i, String str) {
        // Deletes by the autoincrement id column; an int joined into the where clause needs no
        // quoting.
        getWritableDatabase().delete(str, "id=" + i, (String[]) null);
    }

    public final void deleteIfExists(int i, String str, String str2) {
        int i2;
        // Looks for rows whose column str2 equals i, reading through the static instance rather
        // than this.
        Cursor rawQuery = instance.getReadableDatabase().rawQuery("SELECT id FROM " + str + " WHERE " + str2 + "=" + i, (String[]) null);
        rawQuery.moveToFirst();
        // A freshly opened cursor is not closed, so the count is taken here and the cursor then
        // closed; the else branch treats a closed cursor as holding no rows.
        if (!rawQuery.isClosed()) {
            i2 = rawQuery.getCount();
            rawQuery.close();
        } else {
            i2 = 0;
        }
        if (i2 > 0) {
            // The delete removes every matching row, not just one, so repeated rows for the same
            // id all go.
            getWritableDatabase().delete(str, str2 + "=" + i, (String[]) null);
        }
    }

    public final void clearTable(String str) {
        // Removes every row but keeps the table and its schema.
        getWritableDatabase().delete(str, (String) null, (String[]) null);
    }

    @SuppressLint({"Range"})
    public final ArrayList<DownloadItem> getDownloads() {
        ArrayList<DownloadItem> downloadItems = new ArrayList<>();
        // ORDER BY id ASC returns downloads in insertion order.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM downloads ORDER BY id ASC", (String[]) null);
        if (rawQuery.moveToFirst()) {
            do {
                DownloadItem downloadItem = new DownloadItem();

                Boolean.parseBoolean(rawQuery.getString(rawQuery.getColumnIndex("done")));
                // trackId and id are parsed with Integer.parseInt from their text, so a NULL in
                // either column throws NumberFormatException.
                downloadItem.trackId = Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndex("trackId")));
                downloadItem.id = Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndex("id")));
                Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndex("downloadId")));
                downloadItem.folderTitle = rawQuery.getString(rawQuery.getColumnIndex("folderTitle"));
                downloadItem.path = rawQuery.getString(rawQuery.getColumnIndex("path"));
                downloadItem.quality = rawQuery.getString(rawQuery.getColumnIndex("quality"));
                // Byte counts are read as longs, matching the LONG columns in the schema.
                downloadItem.totalBytes = rawQuery.getLong(rawQuery.getColumnIndex("totalBytes"));
                downloadItem.downloadedBytes = rawQuery.getLong(rawQuery.getColumnIndex("downloadedBytes"));
                rawQuery.getString(rawQuery.getColumnIndex("time"));
                downloadItem.musicTitle = rawQuery.getString(rawQuery.getColumnIndex("musicTitle"));
                downloadItem.imageUrl = rawQuery.getString(rawQuery.getColumnIndex("imageUrl"));
                downloadItem.downloadTitle = rawQuery.getString(rawQuery.getColumnIndex("downloadTitle"));
                downloadItems.add(downloadItem);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return downloadItems;
    }

    @SuppressLint({"Range"})
    public final AdsLimit getAdvertiseData() {
        // The last row wins; null when advertiseData is empty.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM advertiseData", (String[]) null);
        AdsLimit adsLimit = null;
        if (rawQuery.moveToFirst()) {
            AdsLimit adsLimit2 = new AdsLimit();
            do {
                adsLimit2.setAdvertiseType(rawQuery.getString(rawQuery.getColumnIndex("advertiseType")));
                adsLimit2.setAdsLimitCounts(rawQuery.getInt(rawQuery.getColumnIndex("adsLimitCounts")));
                adsLimit2.setAdsLimitCountsToCallRequest(rawQuery.getInt(rawQuery.getColumnIndex("adsLimitCountsToCallRequest")));
                // The limitations column holds a TrackAdsConfig as JSON. When the column is NULL
                // or deserialize returns null, setLimitations is skipped and the object keeps
                // whatever it held before.
                String string = rawQuery.getString(rawQuery.getColumnIndex("limitations"));
                if (string != null) {
                    TrackAdsConfig trackAdsConfig = (TrackAdsConfig) AppUtils.deserialize(TrackAdsConfig.class, string);
                    if (trackAdsConfig != null) {
                        adsLimit2.setLimitations(trackAdsConfig);
                    }
                }
            } while (rawQuery.moveToNext());
            adsLimit = adsLimit2;
        }
        rawQuery.close();
        return adsLimit;
    }

    @SuppressLint({"Range"})
    public final AppSettings getInitSetting() {
        // The last row wins; null when initSetting is empty.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM initSetting", (String[]) null);
        AppSettings appSettings = null;
        if (rawQuery.moveToFirst()) {
            AppSettings appSettings2 = new AppSettings();
            do {
                appSettings2.setOfflineShareTrackText(rawQuery.getString(rawQuery.getColumnIndex("offlineShareTrackText")));
                appSettings2.setSlogan(rawQuery.getString(rawQuery.getColumnIndex("slogan")));
                appSettings2.setSurvey(rawQuery.getString(rawQuery.getColumnIndex("survey")).equals("1"));
                appSettings2.setGooglePlay(rawQuery.getString(rawQuery.getColumnIndex("googlePlay")).equals("1"));
                appSettings2.setDirectLink(rawQuery.getString(rawQuery.getColumnIndex("directLink")));
                appSettings2.setInstagramPage(rawQuery.getString(rawQuery.getColumnIndex("instagramPage")));
                appSettings2.setInstagramLink(rawQuery.getString(rawQuery.getColumnIndex("instagramLink")));
                // remainingUntil320 is read as text and parsed, so non-numeric or NULL text throws
                // NumberFormatException.
                appSettings2.setRemainingUntil320(Integer.parseInt(rawQuery.getString(rawQuery.getColumnIndex("remainingUntil320"))));
                appSettings2.setSupportEmail(rawQuery.getString(rawQuery.getColumnIndex("supportEmail")));
                appSettings2.setPlanDiscountText(rawQuery.getString(rawQuery.getColumnIndex("planDiscountText")));
                appSettings2.setTitleUsingVpn(rawQuery.getString(rawQuery.getColumnIndex("titleUsingVpn")));
                appSettings2.setEnableArtistShare(rawQuery.getString(rawQuery.getColumnIndex("enableArtistShare")).equals("1"));
                appSettings2.setEnablePlaylistShare(rawQuery.getString(rawQuery.getColumnIndex("enablePlaylistShare")).equals("1"));
                appSettings2.setEnableTrackShare(rawQuery.getString(rawQuery.getColumnIndex("enableTrackShare")).equals("1"));
                appSettings2.setEnableVisitRequest(rawQuery.getString(rawQuery.getColumnIndex("enableVisitRequest")).equals("1"));
                appSettings2.setPlayerNotificationPermission(rawQuery.getString(rawQuery.getColumnIndex("playerNotificationPermission")).equals("1"));
                appSettings2.setShowUsingVpn(rawQuery.getString(rawQuery.getColumnIndex("showUsingVpn")).equals("1"));
            } while (rawQuery.moveToNext());
            appSettings = appSettings2;
        }
        rawQuery.close();
        return appSettings;
    }

    @SuppressLint({"Range"})
    public final ArtistSectionLabels getArtistsHeader() {
        // The last row wins; null when artistsHeader is empty. The recentlyArtistsTitle and
        // recentlyArtistsImage columns feed the RecentlyVisited setters.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM artistsHeader", (String[]) null);
        ArtistSectionLabels artistSectionLabels = null;
        if (rawQuery.moveToFirst()) {
            ArtistSectionLabels artistSectionLabels2 = new ArtistSectionLabels();
            do {
                artistSectionLabels2.setForeignArtistsTitle(rawQuery.getString(rawQuery.getColumnIndex("foreignArtistsTitle")));
                artistSectionLabels2.setPersianArtistsTitle(rawQuery.getString(rawQuery.getColumnIndex("persianArtistsTitle")));
                artistSectionLabels2.setFollowedArtistsTitle(rawQuery.getString(rawQuery.getColumnIndex("followedArtistsTitle")));
                artistSectionLabels2.setRecentlyVisitedArtistsTitle(rawQuery.getString(rawQuery.getColumnIndex("recentlyArtistsTitle")));
                artistSectionLabels2.setFollowedArtistsImage(rawQuery.getString(rawQuery.getColumnIndex("followedArtistsImage")));
                artistSectionLabels2.setForeignArtistsImage(rawQuery.getString(rawQuery.getColumnIndex("foreignArtistsImage")));
                artistSectionLabels2.setPersianArtistsImage(rawQuery.getString(rawQuery.getColumnIndex("persianArtistsImage")));
                artistSectionLabels2.setRecentlyVisitedArtistsImage(rawQuery.getString(rawQuery.getColumnIndex("recentlyArtistsImage")));
            } while (rawQuery.moveToNext());
            artistSectionLabels = artistSectionLabels2;
        }
        rawQuery.close();
        return artistSectionLabels;
    }

    @SuppressLint({"Range"})
    public final ArrayList<PromoBanner> getBanners(String str) {
        ArrayList<PromoBanner> arrayList = new ArrayList<>();
        // Reads every row of table str, which must have the banner layout that insertBanner
        // writes.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM ".concat(str), (String[]) null);
        if (rawQuery.moveToFirst()) {
            do {
                PromoBanner promoBanner = new PromoBanner();
                promoBanner.setId(rawQuery.getInt(rawQuery.getColumnIndex("bannerId")));
                promoBanner.setType(rawQuery.getString(rawQuery.getColumnIndex("type")));
                promoBanner.setShouldSendRequest(rawQuery.getString(rawQuery.getColumnIndex("shouldSendRequest")).equals("1"));
                promoBanner.setImage(rawQuery.getString(rawQuery.getColumnIndex("image")));
                // A NULL column and the text "null" both parse to a null AppAction, since Gson's
                // fromJson returns null for either.
                promoBanner.setAction(new Gson().fromJson(rawQuery.getString(rawQuery.getColumnIndex("appAction")), AppAction.class));
                arrayList.add(promoBanner);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    @SuppressLint({"Range"})
    public final RemoteConfig getChecksum() {
        // Loads all checksums into one RemoteConfig. The last row wins, and the result is null
        // when the table is empty; in practice updateChecksum keeps a single row.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM checksum", (String[]) null);
        RemoteConfig remoteConfig = null;
        if (rawQuery.moveToFirst()) {
            RemoteConfig remoteConfig2 = new RemoteConfig();
            do {
                remoteConfig2.setContactUsCategory(rawQuery.getString(rawQuery.getColumnIndex("contactUsCategory")));
                remoteConfig2.setSettings(rawQuery.getString(rawQuery.getColumnIndex("settings")));
                remoteConfig2.setPlans(rawQuery.getString(rawQuery.getColumnIndex("plans")));
                remoteConfig2.setFeatures(rawQuery.getString(rawQuery.getColumnIndex("features")));
                // The ticketFiles column feeds setTicketsFiles; the column and setter names
                // differ.
                remoteConfig2.setTicketsFiles(rawQuery.getString(rawQuery.getColumnIndex("ticketFiles")));
                remoteConfig2.setTicketPage(rawQuery.getString(rawQuery.getColumnIndex("ticketPage")));
                remoteConfig2.setPlanDiscountPromotion(rawQuery.getString(rawQuery.getColumnIndex("planDiscountPromotion")));
                remoteConfig2.setSearchBanner(rawQuery.getString(rawQuery.getColumnIndex("searchBanner")));
                remoteConfig2.setPlansBanner(rawQuery.getString(rawQuery.getColumnIndex("plansBanner")));
                remoteConfig2.setPlanSettings(rawQuery.getString(rawQuery.getColumnIndex("planSettings")));
                remoteConfig2.setSearchSettings(rawQuery.getString(rawQuery.getColumnIndex("searchSettings")));
                remoteConfig2.setLimitations(rawQuery.getString(rawQuery.getColumnIndex("limitations")));
                remoteConfig2.setDemoTrackBox(rawQuery.getString(rawQuery.getColumnIndex("demoTrackBox")));
                remoteConfig2.setArtistsHeader(rawQuery.getString(rawQuery.getColumnIndex("artistHeader")));
                remoteConfig2.setLyricLimitationsData(rawQuery.getString(rawQuery.getColumnIndex("lyricLimitationData")));
                remoteConfig2.setAdvertiseData(rawQuery.getString(rawQuery.getColumnIndex("advertiseDataChecksum")));
                remoteConfig2.setReports(rawQuery.getString(rawQuery.getColumnIndex("reports")));
                remoteConfig2.setSearchHistoryTitles(rawQuery.getString(rawQuery.getColumnIndex("searchHistoryTitles")));
                remoteConfig2.setLyricReportTypes(rawQuery.getString(rawQuery.getColumnIndex("lyricReportTypes")));
            } while (rawQuery.moveToNext());
            remoteConfig = remoteConfig2;
        }
        rawQuery.close();
        return remoteConfig;
    }

    public final void updateChecksum(String str, String str2) {
        // A blank checksum is ignored and the old value stays. The first call inserts a row
        // holding only that column; later calls update that column in every row, since the update
        // has no where clause, and leave the other columns alone. Example: updateChecksum("abc",
        // "plans") on an empty table inserts a row with plans = "abc", and a later
        // updateChecksum("def", "reports") sets reports on that same row.
        if (AppUtils.isNotBlank(str)) {
            if (hasRows("checksum")) {
                SQLiteDatabase writableDatabase = getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put(str2, str);
                writableDatabase.update("checksum", contentValues, (String) null, (String[]) null);
                return;
            }
            SQLiteDatabase writableDatabase2 = getWritableDatabase();
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put(str2, str);
            writableDatabase2.insert("checksum", (String) null, contentValues2);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        Boolean b = Boolean.TRUE;
        Boolean b2 = Boolean.FALSE;
        createTables(sQLiteDatabase, b, b2, b2, new ArrayList());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        Context applicationContext = MyApplication.appContext;
        SharedPreferences.Editor edit = applicationContext.getSharedPreferences("generalSharedPref", 0).edit();
        edit.putBoolean("isForceInitial", true);
        edit.apply();
        FileCache.clearRequestCache();
        Boolean b = Boolean.TRUE;
        Boolean b2 = Boolean.FALSE;
        createTables(sQLiteDatabase, b, b, b2, new ArrayList());
    }

    @SuppressLint({"Range"})
    public final ArrayList<IdTitle> getContactUsCategories() {
        ArrayList<IdTitle> arrayList = new ArrayList<>();
        // Returns rows in insertion order; each item's id is the local autoincrement id, since
        // this table stores only id and title.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM contactUsCategory ORDER BY id ASC", (String[]) null);
        if (rawQuery.moveToFirst()) {
            do {
                IdTitle idTitle = new IdTitle();
                idTitle.setItemTitle(rawQuery.getString(rawQuery.getColumnIndex("title")));
                idTitle.setItemId(rawQuery.getInt(rawQuery.getColumnIndex("id")));
                arrayList.add(idTitle);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    @SuppressLint({"Range"})
    public final Heading getDemoTrackBox() {
        // The last row wins; null when demoTrackBox is empty.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM demoTrackBox", (String[]) null);
        Heading heading = null;
        if (rawQuery.moveToFirst()) {
            Heading heading2 = new Heading();
            do {
                heading2.setTitle(rawQuery.getString(rawQuery.getColumnIndex("title")));
                heading2.setSubtitle(rawQuery.getString(rawQuery.getColumnIndex("subtitle")));
            } while (rawQuery.moveToNext());
            heading = heading2;
        }
        rawQuery.close();
        return heading;
    }

    @SuppressLint({"Range"})
    public final int countDownloadedOnDate(String str) {
        // Counts the rows whose date text equals str exactly by stepping through the cursor; no
        // match gives 0. A bound parameter carries the date, so any text is safe to pass.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM userTracksDownloaded WHERE date = ?", new String[]{String.valueOf(str)});
        boolean moveToFirst = rawQuery.moveToFirst();
        int i = 0;
        if (moveToFirst) {
            do {
                i++;
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return i;
    }

    /** The older download loop's name for countDownloadedOnDate. */
    public final int countDownloadsOn(String date) {
        return countDownloadedOnDate(date);
    }

    @SuppressLint({"Range"})
    public final ArrayList<Limitation> getLimitations() {
        ArrayList<Limitation> arrayList = new ArrayList<>();
        // One Limitation per row, in row order, with each limitationData value turned back into a
        // LimitationData.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM limitation", (String[]) null);
        if (rawQuery.moveToFirst()) {
            do {
                Limitation limitation = new Limitation();
                limitation.setLimitationKey(rawQuery.getString(rawQuery.getColumnIndex("limitationKey")));
                limitation.setLimitationData((LimitationData) AppUtils.deserialize(LimitationData.class, rawQuery.getString(rawQuery.getColumnIndex("limitationData"))));
                arrayList.add(limitation);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    @SuppressLint({"Range"})
    public final PlayerTextConfig getLyricLimitations() {
        // The last row wins; null when lyricLimitationsData is empty.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM lyricLimitationsData", (String[]) null);
        PlayerTextConfig playerTextConfig = null;
        if (rawQuery.moveToFirst()) {
            PlayerTextConfig playerTextConfig2 = new PlayerTextConfig();
            do {
                playerTextConfig2.setFullScreenText(rawQuery.getString(rawQuery.getColumnIndex("fullScreenText")));
                playerTextConfig2.setPlayerText(rawQuery.getString(rawQuery.getColumnIndex("playerText")));
            } while (rawQuery.moveToNext());
            playerTextConfig = playerTextConfig2;
        }
        rawQuery.close();
        return playerTextConfig;
    }

    @SuppressLint({"Range"})
    public final ArrayList<SyncableItem> getLyricReportTypes(Integer num) {
        ArrayList<SyncableItem> arrayList = new ArrayList<>();
        // A null num returns every type. Otherwise the number is written into the SQL to filter on
        // onlyForSync, whose stored values are 1 or 0.
        Cursor rawQuery = getReadableDatabase().rawQuery(num == null ? " SELECT * FROM lyricReportTypes" : " SELECT * FROM lyricReportTypes WHERE onlyForSync = " + num, (String[]) null);
        if (rawQuery.moveToFirst()) {
            do {
                SyncableItem syncableItem = new SyncableItem();
                syncableItem.setSyncId(rawQuery.getInt(rawQuery.getColumnIndex("typeId")));
                syncableItem.setOnlyForSync(rawQuery.getString(rawQuery.getColumnIndex("onlyForSync")).equals("1"));
                syncableItem.setSyncTitle(rawQuery.getString(rawQuery.getColumnIndex("title")));
                arrayList.add(syncableItem);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    @SuppressLint({"Range"})
    public final ArrayList<FeatureFlag> getPremiumFeatures() {
        ArrayList<FeatureFlag> arrayList = new ArrayList<>();
        // One FeatureFlag per row; showOnTop must be non-null, since a NULL makes equals throw.
        Cursor rawQuery = getReadableDatabase().rawQuery(" SELECT * FROM premiumFeatures ", (String[]) null);
        if (rawQuery.moveToFirst()) {
            do {
                FeatureFlag featureFlag = new FeatureFlag();
                featureFlag.setShowOnTop(rawQuery.getString(rawQuery.getColumnIndex("showOnTop")).equals("1"));
                featureFlag.setFeature(rawQuery.getString(rawQuery.getColumnIndex("feature")));
                arrayList.add(featureFlag);
            } while (rawQuery.moveToNext());
        }
        rawQuery.close();
        return arrayList;
    }

    /** Adds one row per id of ids to table, in column (bulkInsert under the sync's name). */
    public final void insertAll(String table, String column, java.util.List ids) {
        // An empty list skips bulkInsert, and the list is copied into an ArrayList because
        // bulkInsert takes one.
        if (!ids.isEmpty()) {
            bulkInsert(table, column, new ArrayList(ids));
        }
    }

    /** Adds the row column=id to table. */
    public final void insert(int id, String table, String column) {
        // Forwards to insertInt with the arguments in the same order.
        insertInt(id, table, column);
    }

    /** Drops the rows of table whose column holds id. */
    public final void deleteById(int id, String table, String column) {
        // The argument count picks the meaning: this three-argument form deletes by the value in
        // column, while the two-argument deleteById deletes by the autoincrement id.
        deleteIfExists(id, table, column);
    }

    /** deleteById under the name the collection unfollow callback calls. */
    public final void delete(int id, String table, String column) {
        // Forwards unchanged to the three-argument deleteById, and through it to deleteIfExists.
        deleteById(id, table, column);
    }

    /**
     * The report reasons of one category ("track", "artist"), as the report sheets read them: the
     * ones the start keeps (Room's report table; this database's reports table only the older
     * splash filled).
     */
    public final ArrayList<ReportItem> getReportItems(String category) {
        // Reads from StorageUtils.getReportsByCategory, not from this database's reports table.
        // Each element is cast to Report, so an element of any other type throws
        // ClassCastException. Items keep the order returned there, and each id comes from
        // report.getId().
        ArrayList<ReportItem> items = new ArrayList<>();
        for (Object stored : StorageUtils.getReportsByCategory(category)) {
            Report report = (Report) stored;
            ReportItem item = new ReportItem();
            item.setId(report.getId());
            item.setReportCategoryName(report.getReportCategoryName());
            item.setMessage(report.getMessage());
            items.add(item);
        }
        return items;
    }

    /**
     * The artist list's section labels, kept in the artistsHeader table.
     */
    public final ArtistSectionLabels getArtistSectionLabels() {
        // Returns the same object getArtistsHeader builds; null when artistsHeader is empty.
        return getArtistsHeader();
    }

    /** The lyric report types under the name the report sheet calls: onlyForSync 1 or 0. */
    public final ArrayList<SyncableItem> getSyncables(int onlyForSync) {
        // The int is boxed into a non-null Integer, so this always takes getLyricReportTypes'
        // filtered query and never the unfiltered one.
        return getLyricReportTypes(onlyForSync);
    }

    /** Stores id in the column of table (the like and follow id tables); the same as insertInt. */
    public final void save(int id, String table, String column) {
        // The same insert as insertInt and insert; each call adds a row even when that id is
        // already stored.
        insertInt(id, table, column);
    }

    // The members under the names the older splash sync (SplashSyncCallback) calls.
    public final void saveChecksum(String checksum, String column) {
        // Keeps updateChecksum's argument order, checksum first and column second, so blank
        // checksums are still dropped.
        updateChecksum(checksum, column);
    }

    public final PlayerTextConfig getLyricLimitationsData() {
        // Forwards to getLyricLimitations, so it returns the last row's texts or null when that
        // table is empty.
        return getLyricLimitations();
    }

    /** The stored upkeep URL; null while the upkeep table has no row. */
    public final String getUpkeep() {
        return getUpkeepUrl();
    }
}
