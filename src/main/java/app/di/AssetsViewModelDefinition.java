/*
 * Constructs AssetsViewModel from the AssetsRepository and AccountRepository singletons that
 * dataModule binds to their implementation classes, so every view model shares those repository
 * instances.
 */
package app.di;

import app.assets.AssetsViewModel;
import app.repository.AccountRepository;
import app.repository.AssetsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AssetsViewModelDefinition extends Lambda<AssetsViewModel> implements Function2<Scope, ParametersHolder, AssetsViewModel> {
    public static final AssetsViewModelDefinition INSTANCE = new AssetsViewModelDefinition();

    public AssetsViewModelDefinition() {
        super(2);
    }

    @Override
    public final AssetsViewModel invoke(Scope scope, ParametersHolder it) {
        // Arguments resolve left to right. If either type has no binding, Koin throws rather than
        // passing null.
        return new AssetsViewModel((AssetsRepository) scope.get(Reflection.getOrCreateKotlinClass(AssetsRepository.class), null, null), (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
    }
}
