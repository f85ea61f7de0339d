/*
 * A Koin definition lambda that creates AccountViewModel, passing it the AccountRepository
 * resolved from the scope.
 */
package app.di;

import app.assets.AccountViewModel;
import app.repository.AccountRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * INSTANCE is one stateless lambda, and every invoke call builds a separate view model.
 */
public final class AccountViewModelDefinition extends Lambda<AccountViewModel> implements Function2<Scope, ParametersHolder, AccountViewModel> {
    public static final AccountViewModelDefinition INSTANCE = new AccountViewModelDefinition();

    public AccountViewModelDefinition() {
        super(2);
    }

    /**
     * The lookup goes through the AccountRepository KClass, so it resolves only if a binding is
     * registered under that interface type.
     */
    @Override
    public final AccountViewModel invoke(Scope scope, ParametersHolder it) {
        // Uses the AccountRepository interface, backed by the AccountRepositoryImpl singleton, so
        // it shares that repository with AssetsRepositoryImpl.
        return new AccountViewModel((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
    }
}
