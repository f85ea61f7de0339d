/*
 * Builds the Koin module of view models from Java. The static field runs StorageModuleDefinition
 * once through ModuleKt.module, and that body calls viewModel for each view-model type. viewModel
 * builds a factory BeanDefinition in the root scope and saves it in the module under the type's
 * index key. The module is not marked created-at-start, so nothing is built until a screen asks
 * for it.
 */
package app.di;

import app.assets.AccountViewModel;
import app.assets.StakingViewModel;
import app.assets.AllTransactionsViewModel;
import app.assets.AssetsViewModel;
import app.assets.AddTokenViewModel;
import app.assets.StakingDetailViewModel;
import app.assets.SendViewModel;
import app.assets.StakeHistoryViewModel;
import app.assets.WalletDetailViewModel;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.ModuleKt;

public final class ViewModelModule {
    /**
     * The view models. Each is registered once, under the type screens look it up by; a second
     * registration of the same type makes Koin refuse the module at start.
     */
    public static final Module viewModelModule = ModuleKt.module(false, StorageModuleDefinition.INSTANCE);

    /**
     * This is the module body: ModuleKt.module creates an empty Module and passes it here to be
     * filled.
     */
    public static final class StorageModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final StorageModuleDefinition INSTANCE = new StorageModuleDefinition();

        public StorageModuleDefinition() {
            super(1);
        }

        /**
         * The order of the lines does not matter, since each entry is indexed by its own type.
         * What matters is that no type appears twice.
         */
        @Override
        public final Unit invoke(Module module) {
            // One line per view model: viewModel(module, <type looked up>.class, <definition>.INSTANCE);
            viewModel(module, AssetsViewModel.class, AssetsViewModelDefinition.INSTANCE);
            viewModel(module, AllTransactionsViewModel.class, AllTransactionsViewModelDefinition.INSTANCE);
            viewModel(module, WalletDetailViewModel.class, WalletDetailViewModelDefinition.INSTANCE);
            viewModel(module, StakeHistoryViewModel.class, StakeHistoryViewModelDefinition.INSTANCE);
            viewModel(module, AccountViewModel.class, AccountViewModelDefinition.INSTANCE);
            viewModel(module, StakingViewModel.class, StakingViewModelDefinition.INSTANCE);
            // Its definition reads a StakingData from the request's parameters and gets null when
            // none is passed.
            viewModel(module, StakingDetailViewModel.class, StakingDetailViewModelDefinition.INSTANCE);
            viewModel(module, AddTokenViewModel.class, AddTokenViewModelDefinition.INSTANCE);
            viewModel(module, SendViewModel.class, SendViewModelDefinition.INSTANCE);
            return Unit.INSTANCE;
        }
    }

    /**
     * What Koin's viewModel { } does (it is reified and cannot be called from Java): a factory,
     * so each ViewModelStore gets its own instance.
     */
    public static void viewModel(Module module, Class<?> type, Function2<Scope, ParametersHolder, ?> definition) {
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // There is no named qualifier and the list of secondary types is empty, so the view model
        // can be looked up only by its exact class, not through a supertype or an interface.
        BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(type), null, definition, Kind.Factory, EmptyList.INSTANCE);
        // The key joins the type, the absent name and the root-scope qualifier, which matches a
        // plain by-type lookup. FactoryInstanceFactory makes a new instance on each resolution.
        module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory(beanDefinition), false);
    }
}
