/*
 * Implements the DatabaseManager schema at version 1, with three tables. It creates, drops and
 * checks those tables, sets up change tracking over them, and hands out one lazily built DAO of
 * each type. Room calls createOpenHelper when the database is built. The helper it returns drives
 * the delegate below: on a new file the delegate creates the tables, before use it compares the
 * tables on disk with the expected columns, and on every open it stores the connection and starts
 * the invalidation tracker. clearAllTables empties all three tables together.
 */
package com.telrovik.artifact.dao;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseManager_Impl extends DatabaseManager {
  // Volatile, so a DAO published inside the synchronized block of getRecordDao is seen fully built
  // by threads that read this field without the lock.
  private volatile RecordDao _recordDao;

  private volatile MusicDownDao _musicDownDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries schema version 1. Room checks the two strings passed at the end of this
    // constructor against the value stored in room_master_table, so the value that createAllTables
    // inserts must stay equal to the first of them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a brand-new file. The _id of RecordEntity is NOT NULL while the _id of the
        // other two tables may be NULL. onValidateSchema below must list each column with the same
        // type and nullability, or opening fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `name` TEXT, `text` TEXT, `type` TEXT, `html5_url` TEXT, `content` TEXT, `title` TEXT, `createTime` INTEGER NOT NULL, `duration` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicDownEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `downUrl` TEXT, `savePath` TEXT, `name` TEXT, `time` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicDbEntity` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER NOT NULL, `title` TEXT, `play_times` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `chaper` TEXT, `large_img` TEXT, `small_img` TEXT, `audio_url` TEXT, `mp3_url` TEXT, `intro` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 leaves exactly one row in room_master_table,
        // however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd67a73a63e0a08f17f52212e14926d12')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room rebuilds the database instead of migrating it. Every stored row in the
        // three tables is lost before the callbacks registered on the builder are told.
        _db.execSQL("DROP TABLE IF EXISTS `RecordEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicDownEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `MusicDbEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Fires only right after the tables were first created, and lets each registered callback
        // act on the new database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker started before the callbacks run, so any query
        // a callback makes uses an open database whose table changes are already observed.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers Room keeps for full-text-search tables before a migration runs.
        // None of the three tables here is such a table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table, reads the actual shape from the file and stops at
      // the first table that differs. A failed result makes Room refuse to open, and the message
      // built here shows both shapes side by side.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsRecordEntity = new HashMap<String, TableInfo.Column>(10);
        // The Column arguments are name, SQL type, not-null, position in the primary key (0 means
        // not part of it) and default value. Here _id is INTEGER, not null and the first key
        // column, which matches the NOT NULL in its CREATE statement.
        _columnsRecordEntity.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("html5_url", new TableInfo.Column("html5_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordEntity.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordEntity = new TableInfo("RecordEntity", _columnsRecordEntity, _foreignKeysRecordEntity, _indicesRecordEntity);
        final TableInfo _existingRecordEntity = TableInfo.read(_db, "RecordEntity");
        if (! _infoRecordEntity.equals(_existingRecordEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordEntity(com.telrovik.artifact.entitys.RecordEntity).\n"
                  + " Expected:\n" + _infoRecordEntity + "\n"
                  + " Found:\n" + _existingRecordEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMusicDownEntity = new HashMap<String, TableInfo.Column>(5);
        // Unlike in RecordEntity, _id here is expected to be nullable (false), which matches its
        // CREATE statement having no NOT NULL. Changing only one of the two makes validation fail.
        _columnsMusicDownEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDownEntity.put("downUrl", new TableInfo.Column("downUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDownEntity.put("savePath", new TableInfo.Column("savePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDownEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDownEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicDownEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicDownEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicDownEntity = new TableInfo("MusicDownEntity", _columnsMusicDownEntity, _foreignKeysMusicDownEntity, _indicesMusicDownEntity);
        final TableInfo _existingMusicDownEntity = TableInfo.read(_db, "MusicDownEntity");
        if (! _infoMusicDownEntity.equals(_existingMusicDownEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicDownEntity(com.telrovik.artifact.entitys.MusicDownEntity).\n"
                  + " Expected:\n" + _infoMusicDownEntity + "\n"
                  + " Found:\n" + _existingMusicDownEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsMusicDbEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsMusicDbEntity.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // id and _id are separate columns. _id is the key, while id is a plain not-null INTEGER
        // with no unique constraint or index.
        _columnsMusicDbEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDbEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDbEntity.put("play_times", new TableInfo.Column("play_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDbEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDbEntity.put("chaper", new TableInfo.Column("chaper", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDbEntity.put("large_img", new TableInfo.Column("large_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDbEntity.put("small_img", new TableInfo.Column("small_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDbEntity.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDbEntity.put("mp3_url", new TableInfo.Column("mp3_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMusicDbEntity.put("intro", new TableInfo.Column("intro", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusicDbEntity = new TableInfo("MusicDbEntity", _columnsMusicDbEntity, _foreignKeysMusicDbEntity, _indicesMusicDbEntity);
        final TableInfo _existingMusicDbEntity = TableInfo.read(_db, "MusicDbEntity");
        if (! _infoMusicDbEntity.equals(_existingMusicDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MusicDbEntity(com.telrovik.artifact.entitys.MusicDbEntity).\n"
                  + " Expected:\n" + _infoMusicDbEntity + "\n"
                  + " Found:\n" + _existingMusicDbEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d67a73a63e0a08f17f52212e14926d12", "6c1a9a0b2d58f7e0b3c6f1c0e9d4a7b2");
    // The configuration takes the context and file name from Room's builder configuration and
    // wires in the callback above. Opening through the helper then runs the create, validate and
    // open steps defined in the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty. The tracker watches only the
    // three named tables, and a write to one of them notifies observers of queries on that table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecordEntity","MusicDownEntity","MusicDbEntity");
  }

  @Override
  public void clearAllTables() {
    // The three deletes run inside one transaction, so either all three tables are emptied or, if
    // one delete throws, none are.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RecordEntity`");
      _db.execSQL("DELETE FROM `MusicDownEntity`");
      _db.execSQL("DELETE FROM `MusicDbEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in the finally block, so it follows even a failed delete. The checkpoint moves
      // write-ahead-log pages into the main file, and VACUUM then shrinks that file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the type converter classes it needs, and Room checks these against the
    // converters given to the builder. RecordDao_Impl reports none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MusicDownDao.class, MusicDownDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto-migrations exist for version 1, so this set and the list
    // below are both empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public RecordDao getRecordDao() {
    // Double-checked locking. After the first call, the unlocked read is the fast path. The second
    // null test inside the lock stops two threads that both saw null from each building a DAO.
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }

  @Override
  public MusicDownDao getMusicDownDao() {
    // Uses the same pattern as getRecordDao and locks on this database, so both DAOs share one
    // lock while each is still built at most once.
    if (_musicDownDao != null) {
      return _musicDownDao;
    } else {
      synchronized(this) {
        if(_musicDownDao == null) {
          _musicDownDao = new MusicDownDao_Impl(this);
        }
        return _musicDownDao;
      }
    }
  }
}
