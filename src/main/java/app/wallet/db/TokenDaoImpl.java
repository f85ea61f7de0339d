/*
 * Stores and loads TokenEntity rows in a Room database with hand-written SQL. The flow matches the
 * coin DAO but with ten columns and no id column. The constructor builds an insertion adapter
 * whose bind fills ten placeholders, insert runs it in a transaction, and getAll maps each row of
 * SELECT * back by column name. The two private converters keep the token standard as its constant
 * name text in both directions.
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
public final class TokenDaoImpl implements TokenDao {
    public final RoomDatabase __db;
    // Built once in the constructor. It compiles the SQL from createQuery and calls bind for every
    // entity passed to insert.
    public final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity;

    public TokenDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTokenEntity = new EntityInsertionAdapter<TokenEntity>(__db) {
            @Override
            public String createQuery() {
                // Column order fixes bind indexes 1 to 10 in bind(), so a new column needs a
                // placeholder and a matching index. OR REPLACE swaps out any row clashing on a
                // unique key.
                return "INSERT OR REPLACE INTO `TokenEntity` (`coin`,`wallet`,`balance`,`balanceInUSD`,`currentPrice`,`contract`,`name`,`network`,`decimal`,`walletId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                          final TokenEntity entity) {
                // A null text field is bound as SQL NULL through bindNull, and wallet, contract
                // and name below work the same way.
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
                // balance, balanceInUSD and currentPrice are primitive doubles and are always
                // bound. decimal and walletId below are ints widened by bindLong.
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
                    // Writes the constant name, so TRC20 is stored as "TRC20" and stringToEnum
                    // reads it back.
                    _tmp = TokenDaoImpl.this.__TokenStandard_enumToString(entity.network);
                    statement.bindString(8, _tmp);
                }
                statement.bindLong(9, entity.decimal);
                // walletId fills the tenth and last placeholder, and no id column is written.
                statement.bindLong(10, entity.walletId);
            }
        };
    }

    @Override
    public void insert(final TokenEntity tokenEntity) {
        // If the insert throws, the success mark is skipped and endTransaction() in finally still ends the
        // transaction.
        __db.assertNotSuspendingTransaction();
        // Throws if called on the main thread, unless the database was built to allow main-thread
        // queries.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTokenEntity.insert(tokenEntity);
            // marks the transaction as successful
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TokenEntity> getAll() {
        // The lowercase tokenEntity still matches the TokenEntity table, because SQLite table
        // names ignore case.
        final String _sql = "SELECT * FROM tokenEntity";
        // A pooled query with no arguments. release() in the finally block returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each index is found by name once, and a column missing from the table throws
            // IllegalArgumentException before the loop starts. The columns wallet and name map to
            // walletName and tokenName.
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
            // Capacity is the row count, so zero rows give an empty list.
            final List<TokenEntity> _result = new ArrayList<TokenEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TokenEntity _item;
                final String _tmpCoin;
                // Text columns check isNull first and keep SQL NULL as a Java null.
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
                // Primitive columns are read directly, since the entity fields are primitives.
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
                // A null string gives a null network. Any other text must be exactly ERC20, BEP20
                // or TRC20, or stringToEnum throws and getAll fails once the finally block has
                // closed the cursor.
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
                // Ten arguments in constructor order, with no entity id in this table.
                _item = new TokenEntity(_tmpCoin,_tmpWalletName,_tmpBalance,_tmpBalanceInUSD,_tmpCurrentPrice,_tmpContract,_tmpTokenName,_tmpNetwork,_tmpDecimal,_tmpWalletId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and releases the pooled query on every exit, including a converter
            // exception.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the constant's own name for the three known constants. bind has already excluded
    // null, which would make the enum switch throw NullPointerException.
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

    // An exact, case-sensitive match, so text such as "bep20" falls to the default branch and
    // throws IllegalArgumentException.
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
