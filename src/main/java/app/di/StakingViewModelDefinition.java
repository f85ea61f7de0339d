/*
 * Koin factory function for StakingViewModel, registered by ViewModelModule. Every request runs
 * invoke and returns a new view model built around the AssetsRepository binding.
 */
package app.di;

import app.assets.StakingViewModel;
import app.repository.AssetsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class StakingViewModelDefinition extends Lambda<StakingViewModel> implements Function2<Scope, ParametersHolder, StakingViewModel> {
    public static final StakingViewModelDefinition INSTANCE = new StakingViewModelDefinition();

    public StakingViewModelDefinition() {
        super(2);
    }

    /**
     * The request's parameters are never read, so anything a screen passes when it asks for this
     * view model has no effect.
     */
    @Override
    public final StakingViewModel invoke(Scope scope, ParametersHolder it) {
        // StakingViewModel shares the AssetsRepository singleton with every other view model that
        // asks for that interface.
        return new StakingViewModel((AssetsRepository) scope.get(Reflection.getOrCreateKotlinClass(AssetsRepository.class), null, null));
    }
}
