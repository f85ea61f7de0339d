package app.di;

import app.assets.ActionViewModel;
import app.repository.AssetsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ActionViewModelDefinition extends Lambda<ActionViewModel> implements Function2<Scope, ParametersHolder, ActionViewModel> {
    public static final ActionViewModelDefinition INSTANCE = new ActionViewModelDefinition();

    public ActionViewModelDefinition() {
        super(2);
    }

    @Override
    public final ActionViewModel invoke(Scope scope, ParametersHolder it) {
        // ActionViewModel shares the AssetsRepository singleton with every other view model that
        // asks for that interface.
        return new ActionViewModel((AssetsRepository) scope.get(Reflection.getOrCreateKotlinClass(AssetsRepository.class), null, null));
    }
}
