/*
 * Constructs SendViewModel from the AssetsRepository binding in dataModule, so it shares the
 * repository instance that AssetsViewModel uses.
 */
package app.di;

import app.assets.SendViewModel;
import app.repository.AssetsRepository;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SendViewModelDefinition extends Lambda<SendViewModel> implements Function2<Scope, ParametersHolder, SendViewModel> {
    public static final SendViewModelDefinition INSTANCE = new SendViewModelDefinition();

    public SendViewModelDefinition() {
        super(2);
    }

    @Override
    public final SendViewModel invoke(Scope scope, ParametersHolder it) {
        // getKotlinClass yields the same KClass as Reflection.getOrCreateKotlinClass, so the
        // lookup key matches the AssetsRepository bind in dataModule.
        return new SendViewModel(scope.get(JvmClassMappingKt.getKotlinClass(AssetsRepository.class), null, null));
    }
}
