/*
 * Holds the app's single Room database and hands out its data-access objects. getInstance builds
 * the database once from the application context, with the registered migrations and a custom
 * open-helper factory, and later calls return that same object. Most accessors are abstract and
 * are implemented by the object the builder returns. Six DAOs are instead created lazily by
 * synchronized methods that pass this database to their constructors. Three short-named methods
 * simply forward to abstract getters.
 */
package net.welretro.android.database;

import android.content.Context;

import com.google.android.material.datepicker.KindActionListener;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.ui.adapter.MultiAdapterHelper;

import migration.MigrationAdapter;
import migration.MigrationHolder;

import app.database.StreamImageReader;
import app.database.AdvertiseDataDao;
import app.database.AvatarDao;
import app.database.ConfigDao;
import dao.ContactUsDao;
import app.database.PremiumFeatureDataDao;
import app.database.SyncDownloadSettingsDao;
import app.database.DemoTrackBoxDao;
import app.database.PremiumFeatureDao;
import app.database.ReportDao;
import app.database.ArtistHeaderDao;
import dao.FavoriteTrackDao;
import app.database.ReelCardController;
import app.database.CollectionDao;
import app.database.PlayerHolder;
import app.database.DownloadDao;
import app.database.SearchHistoryDao;
import app.database.SearchHistoryTitleDao;
import app.database.SettingDao;
import app.database.SocialReportDao;
import app.database.ActionCallback;
import app.database.TicketFilesDao;
import app.database.TicketPageDao;
import app.database.CategoryDao;
import dao.TicketDao;
import dao.ThemeDao;
import app.database.UpkeepDao;
import app.database.PlaylistDao;
import app.database.DownloadedTracksDao;
import dao.ArtistDao;
import app.database.CleanupStatements;
import app.database.ContactUsCategoryDao;
import dao.AlbumDao;
import app.database.DemoSettingsDao;
import dao.NotificationDao;
import app.database.PendingMessenger;
import app.database.TrackLoader;
import app.database.NavbarManager;
import app.database.FavoriteAlbumDao;
import app.database.ActionModeHelper;
import app.database.MediaEventForwarder;
import app.database.CacheRepositoryFactory;
import app.database.LimitationDao;
import app.database.CodecAdapter;
import app.database.ContextRepositoryFactory;
import app.database.ArtistPresenter;
import app.database.TrackListListener;
import app.database.ClipDataHolder;
import app.database.TrackListHolder;
import app.database.SearchBarController;
import app.database.PlanDiscountDao;
import app.database.PlanSettingsDao;
import app.database.FollowedArtistDao;
import app.database.HistoryDao;
import app.database.LikedAlbumDao;
import app.database.LikedTrackDao;
import app.database.PlaylistTrackDao;
import app.database.QueueDao;

/**
 * Database holder. Callers reach it only through getInstance, which casts the object built by
 * Room.databaseBuilder.
 */
public abstract class AppDatabase extends RoomDatabase {

    // Singleton prevents multiple instances of the database being opened at the same time
    public static AppDatabase getInstance(final Context context) {
        // The unsynchronized null check lets every call after the first return without taking the
        // lock. The second check inside the block stops two threads that both saw null from each
        // building a database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // Using the application context means the database keeps no reference to
                    // whichever Activity or Service first asked for it.
                    Context applicationContext = context.getApplicationContext();
                    RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(applicationContext, AppDatabase.class, "welretro.db");
                    // Without this, Room throws when a query runs on the main thread. With it,
                    // callers may query from the UI thread.
                    builder.allowMainThreadQueries();
                    // Upgrades of an existing welretro.db go through the migrations listed in
                    // MigrationHolder.MIGRATIONS. If the stored and current schema versions have
                    // no migration path between them, Room fails when it opens the file.
                    builder.addMigrations(MigrationHolder.MIGRATIONS);
                    // Room opens the database through the helper this factory supplies instead of
                    // its default SQLite open helper, so every connection goes through
                    // MultiAdapterHelper.
                    builder.openHelperFactory(new MultiAdapterHelper(new KindActionListener(23), new MigrationAdapter(2, 3), 11, false));
                    // Room creates the database object here but opens the underlying file only on
                    // first access. An error in a migration or in the open helper therefore
                    // appears at the first query, not in getInstance.
                    instance = builder.build();
                }

            }
        }

        return instance;
    }

    /**
     * These getters have no body here. The object built in getInstance supplies them, so they are
     * usable only on that instance.
     */
    public abstract StreamImageReader getStreamImageReader();

    public abstract ContactUsDao getContactUsDao();

    public abstract FavoriteTrackDao getFavoriteTrackDao();

    public abstract ReelCardController getReelCardController();

    public abstract CollectionDao getCollectionDao();

    public abstract PlayerHolder getPlayerHolder();

    public abstract DownloadDao getDownloadDao();

    public abstract ThemeDao getThemeDao();

    public abstract SearchHistoryDao getSearchHistoryDao();

    public abstract SearchHistoryTitleDao getSearchHistoryTitleDao();

    public abstract SettingDao getSettingDao();

    public abstract SocialReportDao getSocialReportDao();

    public abstract ActionCallback getActionCallback();

    public abstract TicketDao getTicketDao();

    public abstract TicketFilesDao getTicketFilesDao();

    public abstract TicketPageDao getTicketPageDao();

    public abstract CategoryDao getCategoryDao();

    public abstract UpkeepDao getUpkeepDao();

    public abstract PlaylistDao getPlaylistDao();

    public abstract DownloadedTracksDao getDownloadedTracksDao();

    public abstract ArtistDao getArtistDao();

    public abstract CleanupStatements getCleanupStatements();

    public abstract ContactUsCategoryDao getContactUsCategoryDao();

    public abstract AlbumDao getAlbumDao();

    public abstract DemoSettingsDao getDemoSettingsDao();

    public abstract NotificationDao getNotificationDao();

    public abstract PendingMessenger getPendingMessenger();

    public abstract TrackLoader getTrackLoader();

    public abstract NavbarManager getNavbarManager();

    public abstract FavoriteAlbumDao getFavoriteAlbumDao();

    public abstract ActionModeHelper getActionModeHelper();

    public abstract MediaEventForwarder getMediaEventForwarder();

    public abstract CacheRepositoryFactory getCacheRepositoryFactory();

    public abstract LimitationDao getLimitationDao();

    public abstract CodecAdapter getCodecAdapter();

    public abstract ContextRepositoryFactory getContextRepositoryFactory();

    public abstract ArtistPresenter getArtistPresenter();

    public abstract TrackListListener getTrackListListener();

    public abstract ClipDataHolder getClipDataHolder();

    public abstract TrackListHolder getTrackListHolder();

    public abstract SearchBarController getSearchBarController();

    public abstract PlanDiscountDao getPlanDiscountDao();

    public abstract PlanSettingsDao getPlanSettingsDao();

    public abstract AdvertiseDataDao getAdvertiseDataDao();

    public abstract ReportDao getReportDao();

    public abstract ArtistHeaderDao getArtistHeaderDao();

    public abstract SyncDownloadSettingsDao getSyncDownloadSettingsDao();

    public abstract ConfigDao getConfigDao();

    public abstract DemoTrackBoxDao getDemoTrackBoxDao();

    public abstract PremiumFeatureDao getPremiumFeatureDao();

    public abstract PremiumFeatureDataDao getPremiumFeatureDataDao();

    public abstract AvatarDao getAvatarDao();

    /**
     * volatile makes the fully built database visible to other threads as soon as it is assigned,
     * which the lock-free first check in getInstance depends on. Because the field is public, code
     * can also read it directly and see null before getInstance has run.
     */
    public static volatile AppDatabase instance;

    // The DAOs the logout clears, under the names it calls them by. Each is built on first use
    // against this database.
    private HistoryDao historyDao;
    private LikedTrackDao likedTrackDao;
    private LikedAlbumDao likedAlbumDao;
    private PlaylistTrackDao playlistTrackDao;
    private FollowedArtistDao followedArtistDao;
    private QueueDao queueDao;

    /**
     * Synchronized on this database, so concurrent first calls create a single QueueDao, and later
     * calls return the cached one. The five methods below follow the same pattern for their own
     * DAO types.
     */
    public synchronized QueueDao queueDao() {
        if (queueDao == null) {
            queueDao = new QueueDao(this);
        }
        return queueDao;
    }

    /**
     * The cache lives in a field of this object, so each AppDatabase instance gets its own
     * HistoryDao, built with that instance.
     */
    public synchronized HistoryDao historyDao() {
        if (historyDao == null) {
            historyDao = new HistoryDao(this);
        }
        return historyDao;
    }

    public synchronized LikedTrackDao likedTrackDao() {
        if (likedTrackDao == null) {
            likedTrackDao = new LikedTrackDao(this);
        }
        return likedTrackDao;
    }

    public synchronized LikedAlbumDao likedAlbumDao() {
        if (likedAlbumDao == null) {
            likedAlbumDao = new LikedAlbumDao(this);
        }
        return likedAlbumDao;
    }

    public synchronized PlaylistTrackDao playlistTrackDao() {
        if (playlistTrackDao == null) {
            playlistTrackDao = new PlaylistTrackDao(this);
        }
        return playlistTrackDao;
    }

    /**
     * The last of the lazily built DAOs. Like the others, it is never reset here, so the same
     * FollowedArtistDao is returned for the life of this database object.
     */
    public synchronized FollowedArtistDao followedArtistDao() {
        if (followedArtistDao == null) {
            followedArtistDao = new FollowedArtistDao(this);
        }
        return followedArtistDao;
    }

    /**
     * Unlike the methods above, this keeps no field of its own and returns whatever the builder's
     * getPlaylistDao implementation returns.
     */
    public PlaylistDao playlistDao() {
        return getPlaylistDao();
    }

    /**
     * Same plain forwarding as playlistDao(), here to getDownloadDao.
     */
    public DownloadDao downloadDao() {
        return getDownloadDao();
    }

    /**
     * Same plain forwarding, here to getNotificationDao, so callers can use the short name without
     * any caching added.
     */
    public NotificationDao notificationDao() {
        return getNotificationDao();
    }

}
