package com.valrerel.securewallet.local.token;

import android.content.Context;

import app.wallet.support.i_2;
import app.wallet.support.o_2;
import app.wallet.support.t_2;
import app.wallet.support.u_2;

import d1.d_2;

import app.wallet.db.CoinDao;
import app.wallet.db.CoinDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room schema for the coin store: one CoinEntity table keyed by the text column id.
 */
public final class CoinDatabase_Impl extends CoinDatabase {
  public volatile CoinDao _coinDao;

  @Override
  public g1.c_2 d(i_2 config) {
    // 2 is the schema version. The first hash passed below must equal the one written into
    // room_master_table, or later opens fail Room's identity check.
    u_2 _openCallback = new u_2(config, new u_2.a_2(2) {
      @Override
      public void a(g1.a_2 _db) {
        // The column list and the NOT NULL flags must match the expected table built in f. network
        // is the only nullable column, and a second row with the same id conflicts on the primary
        // key.
        _db.p("CREATE TABLE IF NOT EXISTS `CoinEntity` (`coin` TEXT NOT NULL, `wallet` TEXT NOT NULL, `balance` REAL NOT NULL, `balanceInUSD` REAL NOT NULL, `currentPrice` REAL NOT NULL, `contract` TEXT NOT NULL, `name` TEXT NOT NULL, `network` TEXT, `decimal` INTEGER NOT NULL, `walletId` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that Room compares on every later open. It must stay
        // equal to the first hash passed to u_2 below.
        _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c53f13a5f0fd8127ce7be8b40b2f95')");
      }

      @Override
      public void b(g1.a_2 _db) {
        List<t_2.b_2> _callbacks = CoinDatabase_Impl.this.g;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(CoinDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(g1.a_2 _db) {
        // Stores the opened handle on the database before the registered callbacks are visited.
        CoinDatabase_Impl.this.a = _db;
        CoinDatabase_Impl.this.i(_db);
        List<t_2.b_2> _callbacks = CoinDatabase_Impl.this.g;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(CoinDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(g1.a_2 _db) {
      }

      @Override
      public void e(g1.a_2 _db) {
        d1.c_2.a(_db);
      }

      @Override
      public u_2.b_2 f(g1.a_2 _db) {
        // Must describe the same 11 columns, types and nullability as the CREATE statement. In
        // each entry, 1 marks id's place in the primary key and 0 means a column is not part of
        // the key.
        HashMap<String, d_2.a_2> _columnsCoinEntity = new HashMap<>(11);
        _columnsCoinEntity.put("coin", new d_2.a_2("coin", "TEXT", true, 0, null, 1));
        _columnsCoinEntity.put("wallet", new d_2.a_2("wallet", "TEXT", true, 0, null, 1));
        _columnsCoinEntity.put("balance", new d_2.a_2("balance", "REAL", true, 0, null, 1));
        _columnsCoinEntity.put("balanceInUSD", new d_2.a_2("balanceInUSD", "REAL", true, 0, null, 1));
        _columnsCoinEntity.put("currentPrice", new d_2.a_2("currentPrice", "REAL", true, 0, null, 1));
        _columnsCoinEntity.put("contract", new d_2.a_2("contract", "TEXT", true, 0, null, 1));
        _columnsCoinEntity.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCoinEntity.put("network", new d_2.a_2("network", "TEXT", false, 0, null, 1));
        _columnsCoinEntity.put("decimal", new d_2.a_2("decimal", "INTEGER", true, 0, null, 1));
        _columnsCoinEntity.put("walletId", new d_2.a_2("walletId", "INTEGER", true, 0, null, 1));
        _columnsCoinEntity.put("id", new d_2.a_2("id", "TEXT", true, 1, null, 1));
        HashSet<d_2.b_2> _foreignKeysCoinEntity = new HashSet<>(0);
        HashSet<d_2.d_3> _indicesCoinEntity = new HashSet<>(0);
        d_2 _infoCoinEntity = new d_2("CoinEntity", _columnsCoinEntity,
            _foreignKeysCoinEntity, _indicesCoinEntity);
        d_2 _existingCoinEntity = d_2.a(_db, "CoinEntity");
        // Any difference in columns, foreign keys or indices returns a failed result that holds
        // the expected and found table text; nothing is thrown here.
        if (!_infoCoinEntity.equals(_existingCoinEntity)) {
          return new u_2.b_2(false,
              ("CoinEntity(com.valrerel.securewallet.local.token.CoinEntity).\n"
                  + " Expected:\n" + _infoCoinEntity + "\n"
                  + " Found:\n" + _existingCoinEntity));
        }
        return new u_2.b_2(true, null);
      }
    }, "a3c53f13a5f0fd8127ce7be8b40b2f95", "b532ac07b8372c8e0e8be6b166457934");
    Context context = config.b;
    String name = config.c;
    // The database needs a context to be opened; a config without one is rejected before any
    // helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    h1.c_2 factory = (h1.c_2) config.a;
    return new h1.b_2(context, name, _openCallback, false);
  }

  @Override
  public o_2 c() {
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new o_2(this, _shadowTablesMap, _viewTables, "CoinEntity");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(CoinDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public CoinDao coinDao() {
    // Double-checked lazy creation: the volatile field and the lock on this give one CoinDaoImpl
    // per database, even when several threads call this for the first time.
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
