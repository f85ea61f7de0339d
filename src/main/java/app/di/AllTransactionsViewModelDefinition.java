/*
 * A Koin definition lambda that builds AllTransactionsViewModel from the AssetsRepository found in
 * the scope. The view model's transaction list starts empty until something fills it.
 */
package app.di;

import app.assets.AllTransactionsViewModel;
import app.repository.AssetsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Function2 takes Scope and ParametersHolder, and the Lambda superclass carries the matching
 * arity.
 */
public final class AllTransactionsViewModelDefinition extends Lambda<AllTransactionsViewModel> implements Function2<Scope, ParametersHolder, AllTransactionsViewModel> {
    public static final AllTransactionsViewModelDefinition INSTANCE = new AllTransactionsViewModelDefinition();

    public AllTransactionsViewModelDefinition() {
        super(2);
    }

    /**
     * The ParametersHolder argument is not used, so any parameters passed at injection are
     * dropped.
     */
    @Override
    public final AllTransactionsViewModel invoke(Scope scope, ParametersHolder it) {
        // A new AllTransactionsViewModel is built on each invoke, while the AssetsRepository it receives
        // stays one shared singleton.
        return new AllTransactionsViewModel((AssetsRepository) scope.get(Reflection.getOrCreateKotlinClass(AssetsRepository.class), null, null));
    }
}
