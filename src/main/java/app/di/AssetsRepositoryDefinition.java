/*
 * A Koin definition lambda that builds AssetsRepositoryImpl from four resolved dependencies: the
 * API client, the account repository and two DAOs.
 */
package app.di;

import app.repository.AccountRepository;
import app.repository.AssetsRepositoryImpl;
import app.wallet.api.WalletApi;
import app.wallet.db.CoinDao;
import app.wallet.db.TokenDao;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * INSTANCE is stateless, and each invoke resolves its dependencies again from the scope it is
 * given.
 */
public final class AssetsRepositoryDefinition extends Lambda<AssetsRepositoryImpl> implements Function2<Scope, ParametersHolder, AssetsRepositoryImpl> {
    public static final AssetsRepositoryDefinition INSTANCE = new AssetsRepositoryDefinition();

    public AssetsRepositoryDefinition() {
        super(2);
    }

    /**
     * The constructor order is WalletApi, AccountRepository, TokenDao, CoinDao, which differs from
     * the import order. Arguments are resolved left to right, so the first lookup that fails
     * throws and no repository is built.
     */
    @Override
    public final AssetsRepositoryImpl invoke(Scope scope, ParametersHolder it) {
        // Needs four bindings: WalletApi from the network module, both DAOs, and
        // AccountRepository. Only the pairing with AccountRepositoryImpl in DataModuleHolder
        // provides AccountRepository.
        return new AssetsRepositoryImpl((WalletApi) scope.get(Reflection.getOrCreateKotlinClass(WalletApi.class), null, null), (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (TokenDao) scope.get(Reflection.getOrCreateKotlinClass(TokenDao.class), null, null), (CoinDao) scope.get(Reflection.getOrCreateKotlinClass(CoinDao.class), null, null));
    }
}
