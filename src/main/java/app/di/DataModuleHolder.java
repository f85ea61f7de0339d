package app.di;

import app.repository.AccountRepository;
import app.repository.AccountRepositoryImpl;
import app.repository.AssetsRepository;
import app.repository.AssetsRepositoryImpl;
import app.repository.TokenRepository;
import app.repository.TransactionService;
import app.wallet.db.CoinDao;
import app.wallet.db.TokenDao;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.dsl.ModuleKt;

public final class DataModuleHolder {
    /**
     * Holds the repository and DAO singletons. WalletApi comes from networkModule, so both modules
     * must be loaded for these to resolve.
     */
    public static final Module dataModule = ModuleKt.module(false, DataModuleDefinition.INSTANCE);

    public static final class DataModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final DataModuleDefinition INSTANCE = new DataModuleDefinition();

        public DataModuleDefinition() {
            super(1);
        }

        @Override
        public final Unit invoke(Module module) {
            WalletRepositoryDefinition walletRepositoryDefinition = WalletRepositoryDefinition.INSTANCE;
            Kind definition = Kind.Singleton;
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList emptyList = EmptyList.INSTANCE;
            // AssetsRepositoryImpl is built from the DAOs and AccountRepository registered below.
            // The order is free because singletons are created on first get.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AssetsRepositoryImpl.class), null, walletRepositoryDefinition, definition, emptyList);
            // All five use the same qualifier, so each type may appear only once in this module.
            String index = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier);
            SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
            module.saveMapping(index, factory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(factory);
            }
            // Also expose the implementation under its interface type
            DefinitionBindingKt.bind(new Pair<Module, SingleInstanceFactory<?>>(module, factory), Reflection.getOrCreateKotlinClass(AssetsRepository.class));
            TransactionServiceDefinition transactionServiceDefinition = TransactionServiceDefinition.INSTANCE;
            BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TransactionService.class), null, transactionServiceDefinition, definition, emptyList);
            String index2 = BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, qualifier);
            SingleInstanceFactory factory2 = new SingleInstanceFactory(beanDefinition2);
            module.saveMapping(index2, factory2, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(factory2);
            }
            // TransactionService is paired with TokenRepository. TokenViewModel's lookup of
            // TokenRepository has no other binding in these modules.
            DefinitionBindingKt.bind(new Pair<Module, SingleInstanceFactory<?>>(module, factory2), Reflection.getOrCreateKotlinClass(TokenRepository.class));
            BalanceServiceDefinition balanceServiceDefinition = BalanceServiceDefinition.INSTANCE;
            BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AccountRepositoryImpl.class), null, balanceServiceDefinition, definition, emptyList);
            String index3 = BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, qualifier);
            SingleInstanceFactory factory3 = new SingleInstanceFactory(beanDefinition3);
            module.saveMapping(index3, factory3, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(factory3);
            }
            // AssetsRepositoryImpl, AssetsViewModel and AccountViewModel all request
            // AccountRepository by this interface.
            DefinitionBindingKt.bind(new Pair<Module, SingleInstanceFactory<?>>(module, factory3), Reflection.getOrCreateKotlinClass(AccountRepository.class));
            TokenDatabaseDaoDefinition tokenDatabaseDaoDefinition = TokenDatabaseDaoDefinition.INSTANCE;
            // The DAO types have no interface pairing, and WalletRepositoryDefinition requests
            // them by exactly these types.
            BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TokenDao.class), null, tokenDatabaseDaoDefinition, definition, emptyList);
            String index4 = BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, qualifier);
            SingleInstanceFactory factory4 = new SingleInstanceFactory(beanDefinition4);
            module.saveMapping(index4, factory4, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(factory4);
            }
            CoinDatabaseDaoDefinition coinDatabaseDaoDefinition = CoinDatabaseDaoDefinition.INSTANCE;
            BeanDefinition beanDefinition5 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CoinDao.class), null, coinDatabaseDaoDefinition, definition, emptyList);
            String index5 = BeanDefinitionKt.indexKey(beanDefinition5.getPrimaryType(), null, qualifier);
            SingleInstanceFactory factory5 = new SingleInstanceFactory(beanDefinition5);
            module.saveMapping(index5, factory5, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(factory5);
            }
            return Unit.INSTANCE;
        }
    }
}
