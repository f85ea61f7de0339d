package app.di;

import app.assets.UrlViewModel;
import app.repository.AssetsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HomeViewModelDefinition extends Lambda implements Function2<Scope, ParametersHolder, UrlViewModel> {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override
    public final UrlViewModel invoke(Scope scope, ParametersHolder it) {
        // Gets the AssetsRepository binding. The ParametersHolder argument is unused, so any
        // per-screen values passed in are dropped.
        return new UrlViewModel((AssetsRepository) scope.get(Reflection.getOrCreateKotlinClass(AssetsRepository.class), null, null));
    }
}
