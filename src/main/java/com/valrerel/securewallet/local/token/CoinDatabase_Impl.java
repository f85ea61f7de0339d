/*
 * The Room implementation of CoinDatabase, holding one table, CoinEntity, keyed by its text column
 * id. createOpenHelper wraps a delegate in a RoomOpenHelper at schema version 2, and the helper
 * calls that delegate to create, drop, validate and prepare migration of the schema and to record
 * the open database. createInvalidationTracker watches CoinEntity so that Room can tell observers
 * of that table about writes. clearAllTables empties the table off the main thread, and coinDao
 * lazily builds one CoinDaoImpl that all callers of this database object share.
 */
package com.valrerel.securewallet.local.token;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.wallet.db.CoinDao;
import app.wallet.db.CoinDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CoinDatabase_Impl extends CoinDatabase {
  /**
   * Declared volatile so that the unlocked read in coinDao sees either null or a fully constructed
   * CoinDaoImpl.
   */
  public volatile CoinDao _coinDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version; a stored database at another version goes through Room's
    // migration handling, which can end in dropAllTables. The two strings after the delegate are
    // the identity hash written in createAllTables and a legacy hash, and both are compared
    // against the stored database when it is opened.
    RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column list and the NOT NULL flags must match the expected table built in onValidateSchema. network
        // is the only nullable column, and a second row with the same id conflicts on the primary
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CoinEntity` (`coin` TEXT NOT NULL, `wallet` TEXT NOT NULL, `balance` REAL NOT NULL, `balanceInUSD` REAL NOT NULL, `currentPrice` REAL NOT NULL, `contract` TEXT NOT NULL, `name` TEXT NOT NULL, `network` TEXT, `decimal` INTEGER NOT NULL, `walletId` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that Room compares on every later open. It must stay
        // equal to the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c53f13a5f0fd8127ce7be8b40b2f95')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only CoinEntity is dropped and room_master_table stays. Each registered callback then
        // hears onDestructiveMigration, in list order, after the table is already gone.
        _db.execSQL("DROP TABLE IF EXISTS `CoinEntity`");
        List<RoomDatabase.Callback> _callbacks = CoinDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0; _i < _callbacks.size(); _i++) {
            _callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Each registered callback is only checked for null here and no callback method is called;
        // a null entry throws NullPointerException.
        List<RoomDatabase.Callback> _callbacks = CoinDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(CoinDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before internalInitInvalidationTracker runs, so the tracker and
        // later queries use this same open handle.
        CoinDatabase_Impl.this.mDatabase = _db;
        CoinDatabase_Impl.this.internalInitInvalidationTracker(_db);
        List<RoomDatabase.Callback> _callbacks = CoinDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // As in onCreate, this loop only rejects null entries in the callback list.
            Objects.requireNonNull(CoinDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected shape of CoinEntity. Each Column gives the name, type affinity, not-null
        // flag and position in the primary key, where 0 means the column is not in the key and id
        // alone has position 1. The map is sized 11, one slot per column.
        HashMap<String, TableInfo.Column> _columnsCoinEntity = new HashMap<>(11);
        _columnsCoinEntity.put("coin", new TableInfo.Column("coin", "TEXT", true, 0, null, 1));
        _columnsCoinEntity.put("wallet", new TableInfo.Column("wallet", "TEXT", true, 0, null, 1));
        _columnsCoinEntity.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, 1));
        _columnsCoinEntity.put("balanceInUSD", new TableInfo.Column("balanceInUSD", "REAL", true, 0, null, 1));
        _columnsCoinEntity.put("currentPrice", new TableInfo.Column("currentPrice", "REAL", true, 0, null, 1));
        _columnsCoinEntity.put("contract", new TableInfo.Column("contract", "TEXT", true, 0, null, 1));
        _columnsCoinEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCoinEntity.put("network", new TableInfo.Column("network", "TEXT", false, 0, null, 1));
        _columnsCoinEntity.put("decimal", new TableInfo.Column("decimal", "INTEGER", true, 0, null, 1));
        _columnsCoinEntity.put("walletId", new TableInfo.Column("walletId", "INTEGER", true, 0, null, 1));
        _columnsCoinEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        // No foreign keys or indices are expected, so a table that gained either would also fail
        // the check below.
        HashSet<TableInfo.ForeignKey> _foreignKeysCoinEntity = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesCoinEntity = new HashSet<>(0);
        TableInfo _infoCoinEntity = new TableInfo("CoinEntity", _columnsCoinEntity,
            _foreignKeysCoinEntity, _indicesCoinEntity);
        // Reads the live table's description and compares it with the expected one. Any
        // difference, such as network becoming NOT NULL or a column going missing, returns a
        // failing result with both descriptions in the message, and RoomOpenHelper reports that
        // instead of opening the database.
        TableInfo _existingCoinEntity = TableInfo.read(_db, "CoinEntity");
        if (!_infoCoinEntity.equals(_existingCoinEntity)) {
          return new RoomOpenHelper.ValidationResult(false,
              ("CoinEntity(com.valrerel.securewallet.local.token.CoinEntity).\n"
                  + " Expected:\n" + _infoCoinEntity + "\n"
                  + " Found:\n" + _existingCoinEntity));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3c53f13a5f0fd8127ce7be8b40b2f95", "b532ac07b8372c8e0e8be6b166457934");
    Context context = config.context;
    String name = config.name;
    // The context is required. A null name is passed through unchanged, and
    // SupportSQLiteOpenHelper then opens an in-memory database.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    SupportSQLiteOpenHelper.Factory factory = config.sqliteOpenHelperFactory;
    // The factory taken from the configuration chooses the SQLite implementation; this method only
    // supplies the name and the open callback.
    return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // There are no shadow tables and no views, so CoinEntity is the only table whose changes are
    // tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CoinEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, the checkpoint and VACUUM all
    // block on disk.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CoinEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction in the finally block rolls the delete back if it failed before
      // setTransactionSuccessful. The FULL checkpoint then copies the write-ahead log into the
      // main file. VACUUM runs only outside an enclosing transaction, because SQLite refuses
      // VACUUM inside one; when nested in a caller's transaction, the file keeps its freed pages.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // CoinDao is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(CoinDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public CoinDao coinDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the second check under
    // the lock makes sure that only one CoinDaoImpl is ever built for this database object.
    if (_coinDao != null) {
      return _coinDao;
    } else {
      synchronized (this) {
        if (_coinDao == null) {
          _coinDao = new CoinDaoImpl(this);
        }
        return _coinDao;
      }
    }
  }
}
