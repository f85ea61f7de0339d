/*
 * Koin factory function for StakingDetailViewModel. Each request builds a new view model from the
 * AssetsRepository binding and from a StakingData taken out of the request's parameters.
 */
package app.di;

import app.assets.StakingDetailViewModel;
import app.repository.AssetsRepository;
import app.staking.StakingData;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class StakingDetailViewModelDefinition extends Lambda<StakingDetailViewModel> implements Function2<Scope, ParametersHolder, StakingDetailViewModel> {
    public static final StakingDetailViewModelDefinition INSTANCE = new StakingDetailViewModelDefinition();

    public StakingDetailViewModelDefinition() {
        super(2);
    }

    /**
     * getOrNull finds the parameter by its type, not by its position. It yields null when the
     * caller passed no StakingData, and the view model then receives null.
     */
    @Override
    public final StakingDetailViewModel invoke(Scope scope, ParametersHolder it) {
        // Gets the AssetsRepository binding and the StakingData the staking detail screen passes.
        return new StakingDetailViewModel((AssetsRepository) scope.get(Reflection.getOrCreateKotlinClass(AssetsRepository.class), null, null), (StakingData) it.getOrNull(Reflection.getOrCreateKotlinClass(StakingData.class)));
    }
}
