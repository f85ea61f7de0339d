/*
 * Koin factory function for WalletDetailViewModel. ViewModelModule registers it as a factory, so
 * Koin calls invoke and builds a new view model on each request.
 */
package app.di;

import app.assets.WalletDetailViewModel;
import app.repository.AssetsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class WalletDetailViewModelDefinition extends Lambda<WalletDetailViewModel> implements Function2<Scope, ParametersHolder, WalletDetailViewModel> {
    /**
     * It holds no state, so this single object is what ViewModelModule registers and what every
     * resolution reuses.
     */
    public static final WalletDetailViewModelDefinition INSTANCE = new WalletDetailViewModelDefinition();

    public WalletDetailViewModelDefinition() {
        super(2);
    }

    @Override
    public final WalletDetailViewModel invoke(Scope scope, ParametersHolder it) {
        // Receives the shared AssetsRepository singleton. No call parameters are read, so every
        // instance gets the same repository.
        return new WalletDetailViewModel((AssetsRepository) scope.get(Reflection.getOrCreateKotlinClass(AssetsRepository.class), null, null));
    }
}
