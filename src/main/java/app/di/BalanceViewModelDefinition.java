package app.di;

import app.assets.BalanceViewModel;
import app.repository.AssetsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BalanceViewModelDefinition extends Lambda<BalanceViewModel> implements Function2<Scope, ParametersHolder, BalanceViewModel> {
    public static final BalanceViewModelDefinition INSTANCE = new BalanceViewModelDefinition();

    public BalanceViewModelDefinition() {
        super(2);
    }

    @Override
    public final BalanceViewModel invoke(Scope scope, ParametersHolder it) {
        // BalanceViewModel looks tokens up and stores them through AssetsRepository.
        return new BalanceViewModel((AssetsRepository) scope.get(Reflection.getOrCreateKotlinClass(AssetsRepository.class), null, null));
    }
}
