/*
 * Opens the coin Room database under the Koin Android context and hands out its CoinDao.
 * dataModule registers this as a singleton, so the database is built once.
 */
package app.di;

import androidx.room.Room;
import app.wallet.db.CoinDao;
import com.valrerel.securewallet.local.token.CoinDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CoinDatabaseDaoDefinition extends Lambda<CoinDao> implements Function2<Scope, ParametersHolder, CoinDao> {
    public static final CoinDatabaseDaoDefinition INSTANCE = new CoinDatabaseDaoDefinition();

    public CoinDatabaseDaoDefinition() {
        super(2);
    }

    @Override
    public final CoinDao invoke(Scope scope, ParametersHolder it) {
        // This file name differs from the token database's, so coins are kept in a separate
        // database. androidContext fails if Koin was started without an Android context.
        return Room.databaseBuilder(ModuleExtKt.androidContext(scope), CoinDatabase.class, "freyawallet-database-coin").build().coinDao();
    }
}
