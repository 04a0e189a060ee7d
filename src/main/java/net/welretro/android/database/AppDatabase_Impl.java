/*
 * Backs the app's Room database: it builds the SQLite open helper, names every table for change
 * tracking and clearing, and hands out one cached helper object per getter. Each getter creates
 * its object on first use with double-checked locking on the database instance, then stores it in
 * a volatile field so later calls skip the lock. Some helpers take the database in their
 * constructor; others are made empty, wired field by field on a local variable, and only then
 * published. RoomDatabase calls createOpenHelper and createInvalidationTracker while it is set up.
 * The table list in createInvalidationTracker and clearAllTables must stay identical, and the last
 * overrides report that no auto-migrations, migration specs or type-converter instances are
 * needed.
 */
package net.welretro.android.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.database.ActionCallback;
import app.database.ActionModeHelper;
import app.database.ArtistPresenter;
import app.database.AdvertiseDataDao;
import app.database.AvatarDao;
import app.database.CacheRepositoryFactory;
import app.database.CategoryDao;
import app.database.CleanupStatements;
import app.database.ClipDataHolder;
import app.database.CodecAdapter;
import app.database.CollectionDao;
import app.database.ConfigDao;
import app.database.ContactUsCategoryDao;
import app.database.ContextRepositoryFactory;
import app.database.CleanupStatement;
import app.database.CleanupStatement2;
import dao.AlbumDao;
import dao.ArtistDao;
import dao.ContactUsDao;
import dao.DatabaseStatement;
import dao.FavoriteTrackDao;
import dao.NotificationDao;
import dao.ThemeDao;
import dao.TicketDao;
import app.database.TrackDao;
import app.database.DemoSettingsDao;
import app.database.DownloadDao;
import app.database.DownloadedTracksDao;
import app.database.EntityInsertAdapter;
import app.database.PremiumFeatureDataDao;
import app.database.FavoriteAlbumDao;
import app.database.SyncDownloadSettingsDao;
import app.database.LimitationDao;
import app.database.DemoTrackBoxDao;
import app.database.MediaEventForwarder;
import app.database.PremiumFeatureDao;
import app.database.NavbarManager;
import app.database.PendingMessenger;
import app.database.PlanDiscountDao;
import app.database.PlanSettingsDao;
import app.database.PlayerHolder;
import app.database.PlaylistDao;
import app.database.ReelCardController;
import app.database.ReportDao;
import app.database.ArtistHeaderDao;
import app.database.SearchBarController;
import app.database.SearchHistoryDao;
import app.database.SearchHistoryTitleDao;
import app.database.SettingDao;
import app.database.SocialReportDao;
import app.database.StreamImageReader;
import app.database.TicketFilesDao;
import app.database.TicketPageDao;
import app.database.TrackListHolder;
import app.database.TrackListListener;
import app.database.TrackLoader;
import app.database.UpkeepDao;
import schema.OpenHelperDelegate;

/**
 * Final subclass that answers every getter of AppDatabase from a lazily filled field. All getters
 * lock on this same instance, so first-time creation of any two helpers is serialised, even when
 * different getters are called from different threads.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cache for getCollectionDao; each field below caches one getter in the same way. A field stays
   * null until its getter first runs, and this class never replaces it afterwards. volatile lets
   * the unlocked first read in a getter see a fully built object, which double-checked locking
   * needs in order to be correct.
   */
  public volatile CollectionDao _collectionDao;

  public volatile TrackListHolder _trackListHolder;

  public volatile CategoryDao _categoryDao;

  public volatile DemoSettingsDao _demoSettingsDao;

  public volatile AdvertiseDataDao _advertiseDataDao;

  public volatile SettingDao _settingDao;

  public volatile DownloadDao _downloadDao;

  public volatile ReportDao _reportDao;

  public volatile ActionCallback _actionCallback;

  public volatile MediaEventForwarder _mediaEventForwarder;

  public volatile TicketPageDao _ticketPageDao;

  public volatile ArtistHeaderDao _artistHeaderDao;

  public volatile PlaylistDao _playlistDao;

  public volatile NavbarManager _navbarManager;

  public volatile FavoriteAlbumDao _favoriteAlbumDao;

  public volatile UpkeepDao _upkeepDao;

  public volatile SyncDownloadSettingsDao _syncDownloadSettingsDao;

  public volatile ReelCardController _reelCardController;

  public volatile CodecAdapter _codecAdapter;

  public volatile CleanupStatements _cleanupStatements;

  public volatile TicketFilesDao _ticketFilesDao;

  public volatile ConfigDao _configDao;

  public volatile PlanSettingsDao _planSettingsDao;

  public volatile PlanDiscountDao _planDiscountDao;

  public volatile SocialReportDao _socialReportDao;

  public volatile SearchHistoryDao _searchHistoryDao;

  public volatile DemoTrackBoxDao _demoTrackBoxDao;

  public volatile PremiumFeatureDao _premiumFeatureDao;

  public volatile SearchHistoryTitleDao _searchHistoryTitleDao;

  public volatile PlayerHolder _playerHolder;

  public volatile ContextRepositoryFactory _contextRepositoryFactory;

  public volatile PendingMessenger _pendingMessenger;

  public volatile ContactUsCategoryDao _contactUsCategoryDao;

  public volatile ClipDataHolder _clipDataHolder;

  /**
   * Backs getStreamImageReader even though the field name differs from the type it holds, so trace
   * its uses through that getter.
   */
  public volatile StreamImageReader _bookmarkDaoCache;

  public volatile CacheRepositoryFactory _cacheRepositoryFactory;

  public volatile ActionModeHelper _actionModeHelper;

  public volatile SearchBarController _searchBarController;

  public volatile ArtistPresenter _artistPresenter;

  public volatile TrackLoader _trackLoader;

  public volatile LimitationDao _limitationDao;

  public volatile TrackListListener _trackListListener;

  public volatile PremiumFeatureDataDao _premiumFeatureDataDao;

  public volatile DownloadedTracksDao _downloadedTracksDao;

  public volatile ContactUsDao _contactUsDao;

  public volatile FavoriteTrackDao _favoriteTrackDao;

  public volatile ThemeDao _themeDao;

  public volatile TicketDao _ticketDao;

  public volatile ArtistDao _artistDao;

  public volatile AlbumDao _albumDao;

  public volatile NotificationDao _notificationDao;

  public volatile AvatarDao _avatarDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate receives this database, so its create, open and validation callbacks act on the
    // same instance every getter hands to its helper. On open, RoomOpenHelper compares the
    // identity hash with the one stored in the file, and opening fails on a mismatch that no
    // migration covers, so both hashes must change whenever the schema changes.
    final OpenHelperDelegate _openHelperDelegate = new OpenHelperDelegate(this);
    // Identity hash and legacy hash of the schema
    final RoomOpenHelper _helper = new RoomOpenHelper(configuration, _openHelperDelegate, "a1436ded08ceded84c279c9f9bf33cc4", "79f543c01748cdb7b909b894b5cae7f3");
    // Context and name are read only after RoomOpenHelper has been built from the same
    // configuration.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Without a context the SQLite helper cannot locate or create the database file, so setup
    // stops here before the factory is asked for a helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // A null name gives an in-memory database. The first false keeps the file in the normal
    // database directory rather than the no-backup one; the second allows no data loss on recovery.
    final SupportSQLiteOpenHelper.Configuration _sqLiteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _helper, false, false);
    // The factory from the configuration picks the SQLite implementation; this method only
    // supplies the configuration, with RoomOpenHelper as the callback that gets onCreate,
    // onUpgrade and onOpen, and returns whatever helper the factory builds.
    final SupportSQLiteOpenHelper _openHelper = configuration.sqliteOpenHelperFactory.create(_sqLiteConfig);
    return _openHelper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has shadow tables, as full-text tables would, and no view has
    // to be mapped to base tables, so observers bind straight to the tables listed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can watch only the names in this list; asking InvalidationTracker for an unlisted
    // table throws an IllegalArgumentException. Keep the list equal to the one in clearAllTables,
    // so that any table that can be cleared can also be observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contact_us_category","checksum","setting","premium_feature_data","premium_features","plan_discount_promotion","ticket_page","ticket_files","lyric_report_type","report","lyric_limitation_data","advertise_data","artist_header","demo_track_box","plans_banner","plan_settings","limitation","search_history_title","plans","upkeep","search_history","download","user_downloaded_tracks_per_day","recently_tracks","recently_artists","recently_collections","followed_collections","followed_artists","liked_tracks","my_config","liked_reels","followed_user_collections","brilavio_settings","user_collections","stored_downloads","upvote_meloposts","downvote_meloposts","social_report","sync_download_settings","reel_settings","demo_player_settings","default_avatars","navbar_items","brilavio_tabs");
  }

  /**
   * Double-checked locking: in the common case the unlocked read returns the cached object, and
   * the lock is taken only while the field is still null, so after the first call this costs a
   * single volatile read.
   */
  @Override
  public CollectionDao getCollectionDao() {
    if (_collectionDao != null) {
      return _collectionDao;
    } else {
      synchronized(this) {
        // Re-check under the lock. Example: threads A and B both read null above; A enters first,
        // creates and stores the DAO; B then enters, sees a non-null field and returns A's object,
        // so only one CollectionDao ever exists.
        if(_collectionDao == null) {
          // The constructor receives this database and sets up its own insert adapters and
          // statements.
          _collectionDao = new CollectionDao(this);
        }
        return _collectionDao;
      }
    }
  }

  @Override
  public TrackListHolder getTrackListHolder() {
    if (_trackListHolder != null) {
      return _trackListHolder;
    } else {
      synchronized(this) {
        if(_trackListHolder == null) {
          _trackListHolder = new TrackListHolder(this);
        }
        return _trackListHolder;
      }
    }
  }

  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public DemoSettingsDao getDemoSettingsDao() {
    if (_demoSettingsDao != null) {
      return _demoSettingsDao;
    } else {
      synchronized(this) {
        if(_demoSettingsDao == null) {
          _demoSettingsDao = new DemoSettingsDao(this);
        }
        return _demoSettingsDao;
      }
    }
  }

  /**
   * Built with a no-argument constructor and wired through public fields rather than through a
   * constructor.
   */
  @Override
  public AdvertiseDataDao getAdvertiseDataDao() {
    if (_advertiseDataDao != null) {
      return _advertiseDataDao;
    } else {
      synchronized(this) {
        if(_advertiseDataDao == null) {
          // Every field is set on the local _dao first, so a thread on the unlocked path never
          // sees the DAO with insertionAdapter or clearStatement still null.
          final AdvertiseDataDao _dao = new AdvertiseDataDao();
          // database and db both receive this same instance, so either field reaches the one
          // database.
          _dao.database = this;
          _dao.db = this;
          // A TrackDao serves as the insertion adapter here, built from this database and an int
          // argument; the DAO keeps it for as long as the DAO stays cached.
          _dao.insertionAdapter = new TrackDao(this, 0);
          _dao.clearStatement = new DatabaseStatement(this, 2);
          // Publishing the finished object is the last step; moving this assignment above the
          // field writes would expose a half-wired DAO to the unlocked read.
          _advertiseDataDao = _dao;
        }
        return _advertiseDataDao;
      }
    }
  }

  @Override
  public SettingDao getSettingDao() {
    if (_settingDao != null) {
      return _settingDao;
    } else {
      synchronized(this) {
        if(_settingDao == null) {
          _settingDao = new SettingDao(this);
        }
        return _settingDao;
      }
    }
  }

  /**
   * If the constructor throws, nothing is stored, the field stays null and the next call tries
   * again from the start.
   */
  @Override
  public DownloadDao getDownloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public ReportDao getReportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao(this);
        }
        return _reportDao;
      }
    }
  }

  @Override
  public ActionCallback getActionCallback() {
    if (_actionCallback != null) {
      return _actionCallback;
    } else {
      synchronized(this) {
        if(_actionCallback == null) {
          _actionCallback = new ActionCallback(this);
        }
        return _actionCallback;
      }
    }
  }

  @Override
  public MediaEventForwarder getMediaEventForwarder() {
    if (_mediaEventForwarder != null) {
      return _mediaEventForwarder;
    } else {
      synchronized(this) {
        if(_mediaEventForwarder == null) {
          final MediaEventForwarder _dao = new MediaEventForwarder();
          _dao.database = this;
          // The insert adapter and the two cleanup statements are separate objects; the two
          // statements come from one class with different int arguments.
          _dao.insertAdapter = new TrackDao(this, 18);
          _dao.statement = new CleanupStatement(this, 21);
          _dao.secondStatement = new CleanupStatement(this, 22);
          // The same objects under the names the liked-reel callers read.
          _dao.timeline = this;
          // These alias lines read fields assigned above, so they must stay after those
          // assignments; placed earlier they would copy null. secondStatement gets no second name.
          _dao.mediaSourceListener = _dao.insertAdapter;
          _dao.drmListener = _dao.statement;
          _mediaEventForwarder = _dao;
        }
        return _mediaEventForwarder;
      }
    }
  }

  @Override
  public TicketPageDao getTicketPageDao() {
    if (_ticketPageDao != null) {
      return _ticketPageDao;
    } else {
      synchronized(this) {
        if(_ticketPageDao == null) {
          _ticketPageDao = new TicketPageDao(this);
        }
        return _ticketPageDao;
      }
    }
  }

  @Override
  public ArtistHeaderDao getArtistHeaderDao() {
    if (_artistHeaderDao != null) {
      return _artistHeaderDao;
    } else {
      synchronized(this) {
        if(_artistHeaderDao == null) {
          final ArtistHeaderDao _dao = new ArtistHeaderDao();
          _dao.database = this;
          _dao.insertionAdapter = new TrackDao(this, 1);
          _dao.statementCache = new DatabaseStatement(this, 3);
          _artistHeaderDao = _dao;
        }
        return _artistHeaderDao;
      }
    }
  }

  /**
   * The constructor runs inside the database-wide lock, so a slow constructor here would hold up
   * the first call of every other getter in this class.
   */
  @Override
  public PlaylistDao getPlaylistDao() {
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDao(this);
        }
        return _playlistDao;
      }
    }
  }

  @Override
  public NavbarManager getNavbarManager() {
    if (_navbarManager != null) {
      return _navbarManager;
    } else {
      synchronized(this) {
        if(_navbarManager == null) {
          final NavbarManager _dao = new NavbarManager();
          _dao.database = this;
          _dao.insertAdapter = new TrackDao(this, 15);
          _dao.statement = new CleanupStatement(this, 15);
          _dao.secondStatement = new CleanupStatement(this, 16);
          // navbars receives this database too, the same object as database.
          _dao.navbars = this;
          _navbarManager = _dao;
        }
        return _navbarManager;
      }
    }
  }

  @Override
  public FavoriteAlbumDao getFavoriteAlbumDao() {
    if (_favoriteAlbumDao != null) {
      return _favoriteAlbumDao;
    } else {
      synchronized(this) {
        if(_favoriteAlbumDao == null) {
          _favoriteAlbumDao = new FavoriteAlbumDao(this);
        }
        return _favoriteAlbumDao;
      }
    }
  }

  @Override
  public UpkeepDao getUpkeepDao() {
    if (_upkeepDao != null) {
      return _upkeepDao;
    } else {
      synchronized(this) {
        if(_upkeepDao == null) {
          final UpkeepDao _dao = new UpkeepDao();
          _dao.database = this;
          // UpkeepDao pairs an EntityInsertAdapter with two DatabaseStatement objects, built with
          // int arguments 0 and 1.
          _dao.insertAdapter = new EntityInsertAdapter(this, 17);
          _dao.statement = new DatabaseStatement(this, 0);
          _dao.secondStatement = new DatabaseStatement(this, 1);
          _dao.db = this;
          // updateUrlStatement and statement become one object. Because this line copies whatever
          // statement holds at this point, it must stay after that assignment, or the two names
          // would split.
          _dao.updateUrlStatement = _dao.statement;
          _upkeepDao = _dao;
        }
        return _upkeepDao;
      }
    }
  }

  @Override
  public SyncDownloadSettingsDao getSyncDownloadSettingsDao() {
    if (_syncDownloadSettingsDao != null) {
      return _syncDownloadSettingsDao;
    } else {
      synchronized(this) {
        if(_syncDownloadSettingsDao == null) {
          final SyncDownloadSettingsDao _dao = new SyncDownloadSettingsDao();
          _dao.database = this;
          _dao.insertAdapter = new EntityInsertAdapter(this, 13);
          _dao.statement = new CleanupStatement2(this, 25);
          // The aliases give the single adapter and the single statement two names each; no extra
          // objects are created.
          _dao.insertionAdapter = _dao.insertAdapter;
          _dao.statementCache = _dao.statement;
          _syncDownloadSettingsDao = _dao;
        }
        return _syncDownloadSettingsDao;
      }
    }
  }

  /**
   * Same lazy pattern: the helper is built once with this database and shared by every caller of
   * the getter.
   */
  @Override
  public ReelCardController getReelCardController() {
    if (_reelCardController != null) {
      return _reelCardController;
    } else {
      synchronized(this) {
        if(_reelCardController == null) {
          _reelCardController = new ReelCardController(this);
        }
        return _reelCardController;
      }
    }
  }

  @Override
  public CodecAdapter getCodecAdapter() {
    if (_codecAdapter != null) {
      return _codecAdapter;
    } else {
      synchronized(this) {
        if(_codecAdapter == null) {
          _codecAdapter = new CodecAdapter(this);
        }
        return _codecAdapter;
      }
    }
  }

  @Override
  public CleanupStatements getCleanupStatements() {
    if (_cleanupStatements != null) {
      return _cleanupStatements;
    } else {
      synchronized(this) {
        if(_cleanupStatements == null) {
          _cleanupStatements = new CleanupStatements(this);
        }
        return _cleanupStatements;
      }
    }
  }

  @Override
  public TicketFilesDao getTicketFilesDao() {
    if (_ticketFilesDao != null) {
      return _ticketFilesDao;
    } else {
      synchronized(this) {
        if(_ticketFilesDao == null) {
          _ticketFilesDao = new TicketFilesDao(this);
        }
        return _ticketFilesDao;
      }
    }
  }

  @Override
  public ConfigDao getConfigDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          // Only an insert adapter and one statement are wired here, with no second statement and
          // no extra reference to the database.
          final ConfigDao _dao = new ConfigDao();
          _dao.database = this;
          _dao.insertAdapter = new TrackDao(this, 25);
          _dao.statement = new CleanupStatement2(this, 0);
          _configDao = _dao;
        }
        return _configDao;
      }
    }
  }

  @Override
  public PlanSettingsDao getPlanSettingsDao() {
    if (_planSettingsDao != null) {
      return _planSettingsDao;
    } else {
      synchronized(this) {
        if(_planSettingsDao == null) {
          _planSettingsDao = new PlanSettingsDao(this);
        }
        return _planSettingsDao;
      }
    }
  }

  @Override
  public PlanDiscountDao getPlanDiscountDao() {
    if (_planDiscountDao != null) {
      return _planDiscountDao;
    } else {
      synchronized(this) {
        if(_planDiscountDao == null) {
          _planDiscountDao = new PlanDiscountDao(this);
        }
        return _planDiscountDao;
      }
    }
  }

  @Override
  public SocialReportDao getSocialReportDao() {
    if (_socialReportDao != null) {
      return _socialReportDao;
    } else {
      synchronized(this) {
        if(_socialReportDao == null) {
          _socialReportDao = new SocialReportDao(this);
        }
        return _socialReportDao;
      }
    }
  }

  @Override
  public SearchHistoryDao getSearchHistoryDao() {
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDao(this);
        }
        return _searchHistoryDao;
      }
    }
  }

  @Override
  public DemoTrackBoxDao getDemoTrackBoxDao() {
    if (_demoTrackBoxDao != null) {
      return _demoTrackBoxDao;
    } else {
      synchronized(this) {
        if(_demoTrackBoxDao == null) {
          final DemoTrackBoxDao _dao = new DemoTrackBoxDao();
          _dao.database = this;
          _dao.insertionAdapter = new TrackDao(this, 12);
          _dao.statementCache = new CleanupStatement(this, 10);
          _demoTrackBoxDao = _dao;
        }
        return _demoTrackBoxDao;
      }
    }
  }

  @Override
  public PremiumFeatureDao getPremiumFeatureDao() {
    if (_premiumFeatureDao != null) {
      return _premiumFeatureDao;
    } else {
      synchronized(this) {
        if(_premiumFeatureDao == null) {
          final PremiumFeatureDao _dao = new PremiumFeatureDao();
          _dao.database = this;
          // As in getAdvertiseDataDao, database and db both receive this instance.
          _dao.db = this;
          _dao.insertionAdapter = new EntityInsertAdapter(this, 1);
          _dao.clearStatement = new CleanupStatement2(this, 6);
          _premiumFeatureDao = _dao;
        }
        return _premiumFeatureDao;
      }
    }
  }

  @Override
  public SearchHistoryTitleDao getSearchHistoryTitleDao() {
    if (_searchHistoryTitleDao != null) {
      return _searchHistoryTitleDao;
    } else {
      synchronized(this) {
        if(_searchHistoryTitleDao == null) {
          final SearchHistoryTitleDao _dao = new SearchHistoryTitleDao();
          _dao.database = this;
          _dao.insertAdapter = new EntityInsertAdapter(this, 9);
          _dao.statement = new CleanupStatement2(this, 22);
          // Aliases of the objects made just above; after this, insertionAdapter equals
          // insertAdapter and cache equals statement.
          _dao.insertionAdapter = _dao.insertAdapter;
          _dao.cache = _dao.statement;
          _searchHistoryTitleDao = _dao;
        }
        return _searchHistoryTitleDao;
      }
    }
  }

  @Override
  public PlayerHolder getPlayerHolder() {
    if (_playerHolder != null) {
      return _playerHolder;
    } else {
      synchronized(this) {
        if(_playerHolder == null) {
          final PlayerHolder _dao = new PlayerHolder();
          _dao.database = this;
          _dao.insertAdapter = new EntityInsertAdapter(this, 5);
          // Three statements of one class, built with the ints 14, 15 and 16, so each field holds
          // a separate object; none of them is aliased.
          _dao.statement = new CleanupStatement2(this, 14);
          _dao.secondStatement = new CleanupStatement2(this, 15);
          _dao.thirdStatement = new CleanupStatement2(this, 16);
          _playerHolder = _dao;
        }
        return _playerHolder;
      }
    }
  }

  @Override
  public ContextRepositoryFactory getContextRepositoryFactory() {
    if (_contextRepositoryFactory != null) {
      return _contextRepositoryFactory;
    } else {
      synchronized(this) {
        if(_contextRepositoryFactory == null) {
          final ContextRepositoryFactory _dao = new ContextRepositoryFactory();
          _dao.database = this;
          _dao.insertAdapter = new TrackDao(this, 22);
          _dao.statement = new CleanupStatement(this, 27);
          // db receives this database as well, and the next two lines give the adapter and the
          // statement second names, in the same way as in getSyncDownloadSettingsDao.
          _dao.db = this;
          _dao.insertionAdapter = _dao.insertAdapter;
          _dao.clearStatement = _dao.statement;
          _contextRepositoryFactory = _dao;
        }
        return _contextRepositoryFactory;
      }
    }
  }

  @Override
  public PendingMessenger getPendingMessenger() {
    if (_pendingMessenger != null) {
      return _pendingMessenger;
    } else {
      synchronized(this) {
        if(_pendingMessenger == null) {
          final PendingMessenger _dao = new PendingMessenger();
          _dao.database = this;
          _dao.insertAdapter = new TrackDao(this, 13);
          _dao.statement = new CleanupStatement(this, 11);
          _dao.secondStatement = new CleanupStatement(this, 12);
          // lock receives this database, the same monitor every getter here synchronises on.
          // current names the first statement, not secondStatement.
          _dao.lock = this;
          _dao.current = _dao.statement;
          _pendingMessenger = _dao;
        }
        return _pendingMessenger;
      }
    }
  }

  @Override
  public ContactUsCategoryDao getContactUsCategoryDao() {
    if (_contactUsCategoryDao != null) {
      return _contactUsCategoryDao;
    } else {
      synchronized(this) {
        if(_contactUsCategoryDao == null) {
          final ContactUsCategoryDao _dao = new ContactUsCategoryDao();
          _dao.database = this;
          _dao.insertAdapter = new TrackDao(this, 9);
          _dao.statement = new CleanupStatement(this, 7);
          // Only the adapter is aliased; statement keeps a single name.
          _dao.insertionAdapter = _dao.insertAdapter;
          _contactUsCategoryDao = _dao;
        }
        return _contactUsCategoryDao;
      }
    }
  }

  /**
   * Calls from any thread get the same ClipDataHolder once it exists; until then callers may wait
   * briefly on the database lock.
   */
  @Override
  public ClipDataHolder getClipDataHolder() {
    if (_clipDataHolder != null) {
      return _clipDataHolder;
    } else {
      synchronized(this) {
        if(_clipDataHolder == null) {
          _clipDataHolder = new ClipDataHolder(this);
        }
        return _clipDataHolder;
      }
    }
  }

  @Override
  public StreamImageReader getStreamImageReader() {
    // Reads and writes go through the oddly named field; the getter and the field must change
    // together.
    if (_bookmarkDaoCache != null) {
      return _bookmarkDaoCache;
    } else {
      synchronized(this) {
        if(_bookmarkDaoCache == null) {
          _bookmarkDaoCache = new StreamImageReader(this);
        }
        return _bookmarkDaoCache;
      }
    }
  }

  @Override
  public CacheRepositoryFactory getCacheRepositoryFactory() {
    if (_cacheRepositoryFactory != null) {
      return _cacheRepositoryFactory;
    } else {
      synchronized(this) {
        if(_cacheRepositoryFactory == null) {
          _cacheRepositoryFactory = new CacheRepositoryFactory(this);
        }
        return _cacheRepositoryFactory;
      }
    }
  }

  @Override
  public ActionModeHelper getActionModeHelper() {
    if (_actionModeHelper != null) {
      return _actionModeHelper;
    } else {
      synchronized(this) {
        if(_actionModeHelper == null) {
          _actionModeHelper = new ActionModeHelper(this);
        }
        return _actionModeHelper;
      }
    }
  }

  @Override
  public SearchBarController getSearchBarController() {
    if (_searchBarController != null) {
      return _searchBarController;
    } else {
      synchronized(this) {
        if(_searchBarController == null) {
          _searchBarController = new SearchBarController(this);
        }
        return _searchBarController;
      }
    }
  }

  @Override
  public ArtistPresenter getArtistPresenter() {
    if (_artistPresenter != null) {
      return _artistPresenter;
    } else {
      synchronized(this) {
        if(_artistPresenter == null) {
          _artistPresenter = new ArtistPresenter(this);
        }
        return _artistPresenter;
      }
    }
  }

  @Override
  public TrackLoader getTrackLoader() {
    if (_trackLoader != null) {
      return _trackLoader;
    } else {
      synchronized(this) {
        if(_trackLoader == null) {
          final TrackLoader _dao = new TrackLoader();
          _dao.database = this;
          _dao.insertAdapter = new TrackDao(this, 14);
          // Two statements built with the neighbouring ints 13 and 14, alongside an insert adapter
          // built with 14; all three are distinct objects.
          _dao.statement = new CleanupStatement(this, 13);
          _dao.secondStatement = new CleanupStatement(this, 14);
          _trackLoader = _dao;
        }
        return _trackLoader;
      }
    }
  }

  @Override
  public LimitationDao getLimitationDao() {
    if (_limitationDao != null) {
      return _limitationDao;
    } else {
      synchronized(this) {
        if(_limitationDao == null) {
          final LimitationDao _dao = new LimitationDao();
          _dao.database = this;
          _dao.insertAdapter = new TrackDao(this, 20);
          _dao.statement = new CleanupStatement(this, 25);
          // insertionAdapter aliases the adapter, so this DAO reaches one insert adapter under two
          // names.
          _dao.insertionAdapter = _dao.insertAdapter;
          _limitationDao = _dao;
        }
        return _limitationDao;
      }
    }
  }

  /**
   * Lazy constructor pattern again; no field wiring happens outside the helper's own constructor.
   */
  @Override
  public TrackListListener getTrackListListener() {
    if (_trackListListener != null) {
      return _trackListListener;
    } else {
      synchronized(this) {
        if(_trackListListener == null) {
          _trackListListener = new TrackListListener(this);
        }
        return _trackListListener;
      }
    }
  }

  @Override
  public PremiumFeatureDataDao getPremiumFeatureDataDao() {
    if (_premiumFeatureDataDao != null) {
      return _premiumFeatureDataDao;
    } else {
      synchronized(this) {
        if(_premiumFeatureDataDao == null) {
          final PremiumFeatureDataDao _dao = new PremiumFeatureDataDao();
          _dao.database = this;
          // Mirrors getPremiumFeatureDao's adapter and statement classes, with different int
          // arguments and without the db field.
          _dao.insertionAdapter = new EntityInsertAdapter(this, 2);
          _dao.clearStatement = new CleanupStatement2(this, 7);
          _premiumFeatureDataDao = _dao;
        }
        return _premiumFeatureDataDao;
      }
    }
  }

  @Override
  public DownloadedTracksDao getDownloadedTracksDao() {
    if (_downloadedTracksDao != null) {
      return _downloadedTracksDao;
    } else {
      synchronized(this) {
        if(_downloadedTracksDao == null) {
          _downloadedTracksDao = new DownloadedTracksDao(this);
        }
        return _downloadedTracksDao;
      }
    }
  }

  @Override
  public ContactUsDao getContactUsDao() {
    if (_contactUsDao != null) {
      return _contactUsDao;
    } else {
      synchronized(this) {
        if(_contactUsDao == null) {
          _contactUsDao = new ContactUsDao(this);
        }
        return _contactUsDao;
      }
    }
  }

  @Override
  public FavoriteTrackDao getFavoriteTrackDao() {
    if (_favoriteTrackDao != null) {
      return _favoriteTrackDao;
    } else {
      synchronized(this) {
        if(_favoriteTrackDao == null) {
          _favoriteTrackDao = new FavoriteTrackDao(this);
        }
        return _favoriteTrackDao;
      }
    }
  }

  @Override
  public ThemeDao getThemeDao() {
    if (_themeDao != null) {
      return _themeDao;
    } else {
      synchronized(this) {
        if(_themeDao == null) {
          _themeDao = new ThemeDao(this);
        }
        return _themeDao;
      }
    }
  }

  /**
   * Helpers imported from the dao package are created and cached exactly like those from
   * app.database.
   */
  @Override
  public TicketDao getTicketDao() {
    if (_ticketDao != null) {
      return _ticketDao;
    } else {
      synchronized(this) {
        if(_ticketDao == null) {
          _ticketDao = new TicketDao(this);
        }
        return _ticketDao;
      }
    }
  }

  @Override
  public ArtistDao getArtistDao() {
    if (_artistDao != null) {
      return _artistDao;
    } else {
      synchronized(this) {
        if(_artistDao == null) {
          _artistDao = new ArtistDao(this);
        }
        return _artistDao;
      }
    }
  }

  @Override
  public AlbumDao getAlbumDao() {
    if (_albumDao != null) {
      return _albumDao;
    } else {
      synchronized(this) {
        if(_albumDao == null) {
          _albumDao = new AlbumDao(this);
        }
        return _albumDao;
      }
    }
  }

  /**
   * The first call builds NotificationDao under the lock, and every later call returns that same
   * object without locking.
   */
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public AvatarDao getAvatarDao() {
    if (_avatarDao != null) {
      return _avatarDao;
    } else {
      synchronized(this) {
        if(_avatarDao == null) {
          final AvatarDao _dao = new AvatarDao();
          _dao.database = this;
          // The cleanup statement is stored as clearStatement, the same field name used in
          // getAdvertiseDataDao and getPremiumFeatureDao.
          _dao.insertionAdapter = new TrackDao(this, 10);
          _dao.clearStatement = new CleanupStatement(this, 8);
          _avatarDao = _dao;
        }
        return _avatarDao;
      }
    }
  }

  /**
   * Empties every table in one transaction, as RoomDatabase.clearAllTables promises.
   */
  @Override
  public void clearAllTables() {
    // The false flag tells performClear that it has no foreign keys to defer, so the tables are
    // emptied in list order without deferred constraint checks. Room rejects this call on the main
    // thread, so callers must run it on a background thread.
    performClear(false, "contact_us_category","checksum","setting","premium_feature_data","premium_features","plan_discount_promotion","ticket_page","ticket_files","lyric_report_type","report","lyric_limitation_data","advertise_data","artist_header","demo_track_box","plans_banner","plan_settings","limitation","search_history_title","plans","upkeep","search_history","download","user_downloaded_tracks_per_day","recently_tracks","recently_artists","recently_collections","followed_collections","followed_artists","liked_tracks","my_config","liked_reels","followed_user_collections","brilavio_settings","user_collections","stored_downloads","upvote_meloposts","downvote_meloposts","social_report","sync_download_settings","reel_settings","demo_player_settings","default_avatars","navbar_items","brilavio_tabs");
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the spec map passed in is never read and an empty list
    // is returned.
    return Arrays.<Migration>asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set on each call: Room needs no AutoMigrationSpec instances from the builder for
    // this database.
    final HashSet<Class<? extends AutoMigrationSpec>> _specsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _specsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each listed helper class maps to an empty list, meaning it requires no type-converter
    // instance supplied through the builder; Room compares this map with the converters it was
    // given when the database is set up.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactUsCategoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CleanupStatements.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SettingDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PremiumFeatureDataDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AdvertiseDataDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AvatarDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlanDiscountDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TicketPageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TicketFilesDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ContextRepositoryFactory.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ConfigDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArtistPresenter.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CodecAdapter.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DemoTrackBoxDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PremiumFeatureDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReportDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StreamImageReader.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlanSettingsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LimitationDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchHistoryTitleDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchBarController.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(UpkeepDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TrackLoader.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DownloadedTracksDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlayerHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ReelCardController.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CollectionDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FavoriteAlbumDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NavbarManager.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CacheRepositoryFactory.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ClipDataHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ActionModeHelper.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MediaEventForwarder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CategoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PendingMessenger.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlaylistDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ActionCallback.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DownloadDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ArtistHeaderDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SocialReportDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SyncDownloadSettingsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DemoSettingsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TrackListHolder.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TrackListListener.class, Collections.<Class<?>>emptyList());
    // A fresh map is built on every call, so a caller that changes the result does not affect
    // later calls.
    return _typeConvertersMap;
  }
}
