/*
 * A Koin definition lambda that builds AccountRepositoryImpl from the WalletApi resolved out of
 * the calling scope.
 */
package app.di;

import app.repository.AccountRepositoryImpl;
import app.wallet.api.WalletApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AccountRepositoryDefinition extends Lambda<AccountRepositoryImpl> implements Function2<Scope, ParametersHolder, AccountRepositoryImpl> {
    public static final AccountRepositoryDefinition INSTANCE = new AccountRepositoryDefinition();

    public AccountRepositoryDefinition() {
        // The Lambda arity of 2 matches the two Function2 inputs, Scope and ParametersHolder.
        super(2);
    }

    /**
     * The ParametersHolder is ignored. The null qualifier and null parameters look up the plain
     * WalletApi binding, and Koin throws if no such binding exists.
     */
    @Override
    public final AccountRepositoryImpl invoke(Scope scope, ParametersHolder it) {
        // Only WalletApi is needed. The result is also paired with AccountRepository, which
        // AssetsRepositoryImpl and two view models request.
        return new AccountRepositoryImpl((WalletApi) scope.get(Reflection.getOrCreateKotlinClass(WalletApi.class), null, null));
    }
}
