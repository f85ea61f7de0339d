package app.di;

import app.assets.DetailViewModel;
import app.repository.AssetsRepository;
import app.staking.StakingData;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DetailViewModelDefinition extends Lambda<DetailViewModel> implements Function2<Scope, ParametersHolder, DetailViewModel> {
    public static final DetailViewModelDefinition INSTANCE = new DetailViewModelDefinition();

    public DetailViewModelDefinition() {
        super(2);
    }

    @Override
    public final DetailViewModel invoke(Scope scope, ParametersHolder it) {
        // Gets the AssetsRepository binding and the StakingData the staking detail screen passes.
        return new DetailViewModel((AssetsRepository) scope.get(Reflection.getOrCreateKotlinClass(AssetsRepository.class), null, null), (StakingData) it.getOrNull(Reflection.getOrCreateKotlinClass(StakingData.class)));
    }
}
