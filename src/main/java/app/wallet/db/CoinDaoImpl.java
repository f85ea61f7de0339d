/*
 * Reads and writes CoinEntity rows in a Room database through hand-written SQL. The constructor
 * builds one insertion adapter whose createQuery and bind turn an entity into an INSERT OR REPLACE
 * with eleven parameters, and insert runs that adapter inside a transaction. getAll runs SELECT *,
 * looks up each column by name once, then builds one CoinEntity per row. Both directions share the
 * two private converters, which store the token standard as its constant name, so bind and getAll
 * must agree on those names.
 */
package app.wallet.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valrerel.securewallet.CoinInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CoinDaoImpl implements CoinDao {
    public final RoomDatabase __db;
    // Created once per DAO on the same database. EntityInsertionAdapter compiles the SQL from
    // createQuery and calls bind for each entity it inserts.
    public final EntityInsertionAdapter<CoinEntity> __insertionAdapterOfCoinEntity;

    public CoinDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCoinEntity = new EntityInsertionAdapter<CoinEntity>(__db) {
            @Override
            public String createQuery() {
                // Column order here fixes the bind indexes used in bind(), coin at 1 through id at
                // 11, so a new column needs both a placeholder and shifted indexes. OR REPLACE
                // deletes a row clashing on a unique key and inserts this one.
                return "INSERT OR REPLACE INTO `CoinEntity` (`coin`,`wallet`,`balance`,`balanceInUSD`,`currentPrice`,`contract`,`name`,`network`,`decimal`,`walletId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final CoinEntity entity) {
                // A nullable text field goes through bindNull, so the column stores SQL NULL.
                if (entity.coin == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.coin);
                }
                if (entity.walletName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.walletName);
                }
                // The three doubles here and the two ints below are primitives and are bound with
                // no null check. bindLong widens decimal and walletId.
                statement.bindDouble(3, entity.balance);
                statement.bindDouble(4, entity.balanceInUSD);
                statement.bindDouble(5, entity.currentPrice);
                if (entity.contract == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.contract);
                }
                if (entity.tokenName == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.tokenName);
                }
                if (entity.network == null) {
                    statement.bindNull(8);
                } else {
                    final String _tmp;
                    // Stores the constant name, for example BEP20 as the text "BEP20", which
                    // stringToEnum reads back.
                    _tmp = CoinDaoImpl.this.__TokenStandard_enumToString(entity.network);
                    statement.bindString(8, _tmp);
                }
                statement.bindLong(9, entity.decimal);
                statement.bindLong(10, entity.walletId);
                // entityId maps to column id at index 11 and is bound as text, or as NULL when
                // absent.
                if (entity.entityId == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.entityId);
                }
            }
        };
    }

    @Override
    public void insert(final CoinEntity coinEntity) {
        // If the insert throws, the success mark is skipped and endTransaction() in finally still ends the
        // transaction.
        __db.assertNotSuspendingTransaction();
        // Room rejects this call on the main thread unless the database was built to allow
        // main-thread queries.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCoinEntity.insert(coinEntity);
            // marks the transaction as successful
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<CoinEntity> getAll() {
        // SQLite matches table names regardless of case, so coinEntity finds the CoinEntity table.
        final String _sql = "SELECT * FROM coinEntity";
        // Takes a query with zero bind arguments from Room's pool. The finally block hands it back
        // with release().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved by name once, before the loop, and a missing column
            // throws IllegalArgumentException before any row is read. Column names differ from
            // field names for wallet, name and id.
            final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
            final int _cursorIndexOfWalletName = CursorUtil.getColumnIndexOrThrow(_cursor, "wallet");
            final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
            final int _cursorIndexOfBalanceInUSD = CursorUtil.getColumnIndexOrThrow(_cursor, "balanceInUSD");
            final int _cursorIndexOfCurrentPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPrice");
            final int _cursorIndexOfContract = CursorUtil.getColumnIndexOrThrow(_cursor, "contract");
            final int _cursorIndexOfTokenName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "network");
            final int _cursorIndexOfDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "decimal");
            final int _cursorIndexOfWalletId = CursorUtil.getColumnIndexOrThrow(_cursor, "walletId");
            final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Presized to the row count, so an empty table returns an empty list, not null.
            final List<CoinEntity> _result = new ArrayList<CoinEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CoinEntity _item;
                final String _tmpCoin;
                // Each nullable text column is checked with isNull first, so SQL NULL becomes a
                // Java null.
                if (_cursor.isNull(_cursorIndexOfCoin)) {
                    _tmpCoin = null;
                } else {
                    _tmpCoin = _cursor.getString(_cursorIndexOfCoin);
                }
                final String _tmpWalletName;
                if (_cursor.isNull(_cursorIndexOfWalletName)) {
                    _tmpWalletName = null;
                } else {
                    _tmpWalletName = _cursor.getString(_cursorIndexOfWalletName);
                }
                final double _tmpBalance;
                _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                final double _tmpBalanceInUSD;
                _tmpBalanceInUSD = _cursor.getDouble(_cursorIndexOfBalanceInUSD);
                final double _tmpCurrentPrice;
                _tmpCurrentPrice = _cursor.getDouble(_cursorIndexOfCurrentPrice);
                final String _tmpContract;
                if (_cursor.isNull(_cursorIndexOfContract)) {
                    _tmpContract = null;
                } else {
                    _tmpContract = _cursor.getString(_cursorIndexOfContract);
                }
                final String _tmpTokenName;
                if (_cursor.isNull(_cursorIndexOfTokenName)) {
                    _tmpTokenName = null;
                } else {
                    _tmpTokenName = _cursor.getString(_cursorIndexOfTokenName);
                }
                final CoinInfo.TokenStandard _tmpNetwork;
                final String _tmp;
                // Network is tested through a null getString result instead of isNull. Non-null
                // text goes to stringToEnum, which throws on any name other than the three, and
                // that exception ends getAll.
                _tmp = _cursor.getString(_cursorIndexOfNetwork);
                if (_tmp == null) {
                    _tmpNetwork = null;
                } else {
                    _tmpNetwork = __TokenStandard_stringToEnum(_tmp);
                }
                final int _tmpDecimal;
                _tmpDecimal = _cursor.getInt(_cursorIndexOfDecimal);
                final int _tmpWalletId;
                _tmpWalletId = _cursor.getInt(_cursorIndexOfWalletId);
                final String _tmpEntityId;
                if (_cursor.isNull(_cursorIndexOfEntityId)) {
                    _tmpEntityId = null;
                } else {
                    _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
                }
                // Arguments follow the constructor's parameter order. The three doubles share a
                // type, so swapping two of them still compiles but mixes up balance, balanceInUSD
                // and currentPrice.
                _item = new CoinEntity(_tmpCoin,_tmpWalletName,_tmpBalance,_tmpBalanceInUSD,_tmpCurrentPrice,_tmpContract,_tmpTokenName,_tmpNetwork,_tmpDecimal,_tmpWalletId,_tmpEntityId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on any exception, so the cursor is closed and the query is
            // returned to the pool either way.
            _cursor.close();
            _statement.release();
        }
    }

    // Maps each of the three TokenStandard constants to its own name, and the default branch
    // throws only for a constant outside those three. bind checks for null first, because a switch
    // on a null enum throws NullPointerException.
    private String __TokenStandard_enumToString(
            final CoinInfo.TokenStandard _value) {
        switch (_value) {
            case ERC20:
                return "ERC20";
            case BEP20:
                return "BEP20";
            case TRC20:
                return "TRC20";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: "
                        + _value);
        }
    }

    // The inverse of enumToString. Matching is exact and case-sensitive, so text such as "erc20"
    // or "ERC-20" lands in the default branch and throws.
    private CoinInfo.TokenStandard __TokenStandard_stringToEnum(final String _value) {
        switch (_value) {
            case "ERC20":
                return CoinInfo.TokenStandard.ERC20;
            case "BEP20":
                return CoinInfo.TokenStandard.BEP20;
            case "TRC20":
                return CoinInfo.TokenStandard.TRC20;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }
}
