package com.valrerel.securewallet.local.token;

import android.content.Context;

import app.wallet.support.i_2;
import app.wallet.support.o_2;
import app.wallet.support.t_2;
import app.wallet.support.u_2;

import d1.d_2;

import app.wallet.db.TokenDao;
import app.wallet.db.TokenDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room schema for the token store: one TokenEntity table keyed by the contract column.
 */
public final class TokenDatabase_Impl extends TokenDatabase {
  public volatile TokenDao _tokenDao;

  @Override
  public g1.c_2 d(i_2 config) {
    // 1 is the schema version. The first hash passed below must equal the one written into
    // room_master_table, or later opens fail Room's identity check.
    u_2 _openCallback = new u_2(config, new u_2.a_2(1) {
      @Override
      public void a(g1.a_2 _db) {
        // contract is the primary key, so each contract has at most one row whatever its wallet or
        // walletId; network is the only nullable column.
        _db.p("CREATE TABLE IF NOT EXISTS `TokenEntity` (`coin` TEXT NOT NULL, `wallet` TEXT NOT NULL, `balance` REAL NOT NULL, `balanceInUSD` REAL NOT NULL, `currentPrice` REAL NOT NULL, `contract` TEXT NOT NULL, `name` TEXT NOT NULL, `network` TEXT, `decimal` INTEGER NOT NULL, `walletId` INTEGER NOT NULL, PRIMARY KEY(`contract`))");
        _db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash that Room compares on every later open. It must stay
        // equal to the first hash passed to u_2 below.
        _db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'db9d3e376fd55d5f306671f2cdb95134')");
      }

      @Override
      public void b(g1.a_2 _db) {
        List<t_2.b_2> _callbacks = TokenDatabase_Impl.this.g;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(TokenDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(g1.a_2 _db) {
        // Stores the opened handle on the database before the registered callbacks are visited.
        TokenDatabase_Impl.this.a = _db;
        TokenDatabase_Impl.this.i(_db);
        List<t_2.b_2> _callbacks = TokenDatabase_Impl.this.g;
        if (_callbacks != null) {
          int _size = _callbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(TokenDatabase_Impl.this.g.get(_i));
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
        // Must describe the same 10 columns as the CREATE statement. The 1 on contract marks it as
        // the only primary-key column.
        HashMap<String, d_2.a_2> _columnsTokenEntity = new HashMap<>(10);
        _columnsTokenEntity.put("coin", new d_2.a_2("coin", "TEXT", true, 0, null, 1));
        _columnsTokenEntity.put("wallet", new d_2.a_2("wallet", "TEXT", true, 0, null, 1));
        _columnsTokenEntity.put("balance", new d_2.a_2("balance", "REAL", true, 0, null, 1));
        _columnsTokenEntity.put("balanceInUSD", new d_2.a_2("balanceInUSD", "REAL", true, 0, null, 1));
        _columnsTokenEntity.put("currentPrice", new d_2.a_2("currentPrice", "REAL", true, 0, null, 1));
        _columnsTokenEntity.put("contract", new d_2.a_2("contract", "TEXT", true, 1, null, 1));
        _columnsTokenEntity.put("name", new d_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsTokenEntity.put("network", new d_2.a_2("network", "TEXT", false, 0, null, 1));
        _columnsTokenEntity.put("decimal", new d_2.a_2("decimal", "INTEGER", true, 0, null, 1));
        _columnsTokenEntity.put("walletId", new d_2.a_2("walletId", "INTEGER", true, 0, null, 1));
        HashSet<d_2.b_2> _foreignKeysTokenEntity = new HashSet<>(0);
        HashSet<d_2.d_3> _indicesTokenEntity = new HashSet<>(0);
        d_2 _infoTokenEntity = new d_2("TokenEntity", _columnsTokenEntity,
            _foreignKeysTokenEntity, _indicesTokenEntity);
        d_2 _existingTokenEntity = d_2.a(_db, "TokenEntity");
        // Any schema difference returns a failed result with the expected and found table text,
        // and does not throw here.
        if (!_infoTokenEntity.equals(_existingTokenEntity)) {
          return new u_2.b_2(false,
              ("TokenEntity(com.valrerel.securewallet.local.token.TokenEntity).\n"
                  + " Expected:\n" + _infoTokenEntity + "\n"
                  + " Found:\n" + _existingTokenEntity));
        }
        return new u_2.b_2(true, null);
      }
    }, "db9d3e376fd55d5f306671f2cdb95134", "3ad998fccf360b86862e0d4254acc95a");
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
    return new o_2(this, _shadowTablesMap, _viewTables, "TokenEntity");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(TokenDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public TokenDao tokenDao() {
    // Double-checked lazy creation: the volatile field and the lock on this give one TokenDaoImpl
    // per database, even under concurrent first calls.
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
