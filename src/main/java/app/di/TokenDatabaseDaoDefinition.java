/*
 * Opens the token Room database under the Koin Android context and returns its TokenDao. As a
 * dataModule singleton, the database is built once.
 */
package app.di;

import androidx.room.Room;
import app.wallet.db.TokenDao;
import com.valrerel.securewallet.local.token.TokenDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class TokenDatabaseDaoDefinition extends Lambda<TokenDao> implements Function2<Scope, ParametersHolder, TokenDao> {
    public static final TokenDatabaseDaoDefinition INSTANCE = new TokenDatabaseDaoDefinition();

    public TokenDatabaseDaoDefinition() {
        super(2);
    }

    @Override
    public final TokenDao invoke(Scope scope, ParametersHolder it) {
        // This file name differs from the coin database's, so the two Room databases never share
        // storage. androidContext fails if Koin was started without an Android context.
        return Room.databaseBuilder(ModuleExtKt.androidContext(scope), TokenDatabase.class, "freyawallet-database").build().tokenDao();
    }
}
