/*
 * A Koin definition lambda that creates AddTokenViewModel with the AssetsRepository taken from the
 * calling scope.
 */
package app.di;

import app.assets.AddTokenViewModel;
import app.repository.AssetsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The class holds no fields, so the shared INSTANCE can be reused for every resolution.
 */
public final class AddTokenViewModelDefinition extends Lambda<AddTokenViewModel> implements Function2<Scope, ParametersHolder, AddTokenViewModel> {
    public static final AddTokenViewModelDefinition INSTANCE = new AddTokenViewModelDefinition();

    public AddTokenViewModelDefinition() {
        super(2);
    }

    /**
     * No call parameters are read. The repository is resolved by its interface type with no
     * qualifier.
     */
    @Override
    public final AddTokenViewModel invoke(Scope scope, ParametersHolder it) {
        // AddTokenViewModel looks tokens up and stores them through AssetsRepository.
        return new AddTokenViewModel((AssetsRepository) scope.get(Reflection.getOrCreateKotlinClass(AssetsRepository.class), null, null));
    }
}
