/*
 * The Room implementation of TokenDatabase, with one table, TokenEntity, at schema version 1. Its
 * columns are those of the coin table minus id, and contract is the primary key, so two rows with
 * the same contract conflict. createOpenHelper hands a delegate to RoomOpenHelper, which uses it
 * to create, drop and check the schema and to store the open handle. createInvalidationTracker
 * follows TokenEntity alone, clearAllTables deletes every row, and tokenDao hands out a single
 * lazily built TokenDaoImpl.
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

import app.wallet.db.TokenDao;
import app.wallet.db.TokenDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TokenDatabase_Impl extends TokenDatabase {
  /**
   * Declared volatile so that a TokenDaoImpl published under the lock in tokenDao is fully visible
   * to the unlocked read.
   */
  public volatile TokenDao _tokenDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version. The first string after the delegate must equal the hash
    // inserted into room_master_table below, and the second is the legacy hash Room also accepts
    // for a stored database.
    RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The NOT NULL flags and the key column must match the expected table in onValidateSchema.
        // Here network is the only nullable column and contract is the key, so an insert that
        // repeats a contract conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TokenEntity` (`coin` TEXT NOT NULL, `wallet` TEXT NOT NULL, `balance` REAL NOT NULL, `balanceInUSD` REAL NOT NULL, `currentPrice` REAL NOT NULL, `contract` TEXT NOT NULL, `name` TEXT NOT NULL, `network` TEXT, `decimal` INTEGER NOT NULL, `walletId` INTEGER NOT NULL, PRIMARY KEY(`contract`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that Room compares on every later open. It must stay
        // equal to the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db9d3e376fd55d5f306671f2cdb95134')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only TokenEntity, leaving room_master_table in place, and then tells every
        // registered callback about the destructive migration, in list order.
        _db.execSQL("DROP TABLE IF EXISTS `TokenEntity`");
        List<RoomDatabase.Callback> _callbacks = TokenDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0; _i < _callbacks.size(); _i++) {
            _callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The loop calls no method on any callback; it only throws NullPointerException if an
        // entry is null.
        List<RoomDatabase.Callback> _callbacks = TokenDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(TokenDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first because internalInitInvalidationTracker and later queries go
        // through mDatabase.
        TokenDatabase_Impl.this.mDatabase = _db;
        TokenDatabase_Impl.this.internalInitInvalidationTracker(_db);
        List<RoomDatabase.Callback> _callbacks = TokenDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(TokenDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Full-text-search sync triggers are removed before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Ten columns are expected; contract alone has primary-key position 1, and every column
        // other than network is not-null.
        HashMap<String, TableInfo.Column> _columnsTokenEntity = new HashMap<>(10);
        _columnsTokenEntity.put("coin", new TableInfo.Column("coin", "TEXT", true, 0, null, 1));
        _columnsTokenEntity.put("wallet", new TableInfo.Column("wallet", "TEXT", true, 0, null, 1));
        _columnsTokenEntity.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, 1));
        _columnsTokenEntity.put("balanceInUSD", new TableInfo.Column("balanceInUSD", "REAL", true, 0, null, 1));
        _columnsTokenEntity.put("currentPrice", new TableInfo.Column("currentPrice", "REAL", true, 0, null, 1));
        _columnsTokenEntity.put("contract", new TableInfo.Column("contract", "TEXT", true, 1, null, 1));
        _columnsTokenEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTokenEntity.put("network", new TableInfo.Column("network", "TEXT", false, 0, null, 1));
        _columnsTokenEntity.put("decimal", new TableInfo.Column("decimal", "INTEGER", true, 0, null, 1));
        _columnsTokenEntity.put("walletId", new TableInfo.Column("walletId", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysTokenEntity = new HashSet<>(0);
        HashSet<TableInfo.Index> _indicesTokenEntity = new HashSet<>(0);
        TableInfo _infoTokenEntity = new TableInfo("TokenEntity", _columnsTokenEntity,
            _foreignKeysTokenEntity, _indicesTokenEntity);
        // A mismatch with the live table returns a failing result that shows the expected and the
        // found descriptions, and the database is not opened.
        TableInfo _existingTokenEntity = TableInfo.read(_db, "TokenEntity");
        if (!_infoTokenEntity.equals(_existingTokenEntity)) {
          return new RoomOpenHelper.ValidationResult(false,
              ("TokenEntity(com.valrerel.securewallet.local.token.TokenEntity).\n"
                  + " Expected:\n" + _infoTokenEntity + "\n"
                  + " Found:\n" + _existingTokenEntity));
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "db9d3e376fd55d5f306671f2cdb95134", "3ad998fccf360b86862e0d4254acc95a");
    Context context = config.context;
    String name = config.name;
    // A context is required; the name may be null, and SupportSQLiteOpenHelper then opens an
    // in-memory database.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    SupportSQLiteOpenHelper.Factory factory = config.sqliteOpenHelperFactory;
    return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // Only TokenEntity is tracked, since there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TokenEntity");
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread; the blocking delete, checkpoint and VACUUM are not
    // allowed there.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TokenEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally undoes the delete if it threw. The checkpoint flushes
      // the write-ahead log, and VACUUM is skipped whenever a caller's transaction is still open,
      // since SQLite cannot vacuum inside one.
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
    // TokenDao needs no type converters.
    _typeConvertersMap.put(TokenDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public TokenDao tokenDao() {
    // The unlocked check returns the existing DAO quickly, and the recheck under the lock stops
    // two threads from each building their own TokenDaoImpl.
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized (this) {
        if (_tokenDao == null) {
          _tokenDao = new TokenDaoImpl(this);
        }
        return _tokenDao;
      }
    }
  }
}
