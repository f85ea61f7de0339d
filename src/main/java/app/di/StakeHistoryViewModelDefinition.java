/*
 * Koin factory function that builds a StakeHistoryViewModel. ViewModelModule registers INSTANCE as
 * a factory, so Koin calls invoke with the resolving scope on every request, and each call returns
 * a new view model.
 */
package app.di;

import app.assets.StakeHistoryViewModel;
import app.repository.AssetsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class StakeHistoryViewModelDefinition extends Lambda<StakeHistoryViewModel> implements Function2<Scope, ParametersHolder, StakeHistoryViewModel> {
    public static final StakeHistoryViewModelDefinition INSTANCE = new StakeHistoryViewModelDefinition();

    public StakeHistoryViewModelDefinition() {
        super(2);
    }

    /**
     * Koin's get throws when no AssetsRepository is bound, instead of returning null.
     */
    @Override
    public final StakeHistoryViewModel invoke(Scope scope, ParametersHolder it) {
        // Builds StakeHistoryViewModel from the AssetsRepository binding, the AssetsRepositoryImpl
        // singleton paired in DataModuleHolder. Call parameters are ignored.
        return new StakeHistoryViewModel((AssetsRepository) scope.get(Reflection.getOrCreateKotlinClass(AssetsRepository.class), null, null));
    }
}
