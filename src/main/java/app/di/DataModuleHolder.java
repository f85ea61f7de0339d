/*
 * Declares the Koin module for the data layer: five root-scope singletons, each made by one
 * definition lambda, three of them also reachable under an interface type. Every registration
 * follows the same steps. It wraps the lambda in a BeanDefinition, derives an index key from the
 * primary type and the root scope qualifier, stores a SingleInstanceFactory under that key, and
 * adds it to the eager list when the module asks for that. Nothing is created during declaration;
 * each factory runs its lambda on first request and caches the result. TransactionService needs
 * WalletApi, which networkModule supplies, so both modules must be loaded together.
 */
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
     * The first argument is createdAtStart, passed as false. getCreatedAtStart() is therefore
     * false below, and no factory is put on the eager list.
     */
    public static final Module dataModule = ModuleKt.module(false, DataModuleDefinition.INSTANCE);

    public static final class DataModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final DataModuleDefinition INSTANCE = new DataModuleDefinition();

        public DataModuleDefinition() {
            super(1);
        }

        @Override
        public final Unit invoke(Module module) {
            AssetsRepositoryDefinition assetsRepositoryDefinition = AssetsRepositoryDefinition.INSTANCE;
            Kind kind = Kind.Singleton;
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList emptyList = EmptyList.INSTANCE;
            // The null third argument means no bean qualifier, so the bean is found by type alone.
            // The empty list holds its secondary types until bind adds one.
            BeanDefinition assetsRepositoryBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AssetsRepositoryImpl.class), null, assetsRepositoryDefinition, kind, emptyList);
            String assetsRepositoryKey = BeanDefinitionKt.indexKey(assetsRepositoryBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory assetsRepositoryFactory = new SingleInstanceFactory(assetsRepositoryBean);
            // The false flag forbids overriding, so a second bean stored under the same key in
            // this module makes Koin fail rather than replace the first.
            module.saveMapping(assetsRepositoryKey, assetsRepositoryFactory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(assetsRepositoryFactory);
            }
            // Also expose the implementation under its interface type
            DefinitionBindingKt.bind(new Pair<Module, SingleInstanceFactory<?>>(module, assetsRepositoryFactory), Reflection.getOrCreateKotlinClass(AssetsRepository.class));
            // Once bind runs, TransactionService can be requested either by its own class or by
            // TokenRepository. Both keys point at the same factory and therefore the same
            // instance.
            TransactionServiceDefinition transactionServiceDefinition = TransactionServiceDefinition.INSTANCE;
            BeanDefinition transactionServiceBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TransactionService.class), null, transactionServiceDefinition, kind, emptyList);
            String transactionServiceKey = BeanDefinitionKt.indexKey(transactionServiceBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory transactionServiceFactory = new SingleInstanceFactory(transactionServiceBean);
            module.saveMapping(transactionServiceKey, transactionServiceFactory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(transactionServiceFactory);
            }
            // TransactionService is paired with TokenRepository, which nothing requests.
            DefinitionBindingKt.bind(new Pair<Module, SingleInstanceFactory<?>>(module, transactionServiceFactory), Reflection.getOrCreateKotlinClass(TokenRepository.class));
            AccountRepositoryDefinition accountRepositoryDefinition = AccountRepositoryDefinition.INSTANCE;
            BeanDefinition accountRepositoryBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AccountRepositoryImpl.class), null, accountRepositoryDefinition, kind, emptyList);
            String accountRepositoryKey = BeanDefinitionKt.indexKey(accountRepositoryBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory accountRepositoryFactory = new SingleInstanceFactory(accountRepositoryBean);
            module.saveMapping(accountRepositoryKey, accountRepositoryFactory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(accountRepositoryFactory);
            }
            // After this call, AccountRepositoryImpl and AccountRepository resolve to one shared
            // instance.
            DefinitionBindingKt.bind(new Pair<Module, SingleInstanceFactory<?>>(module, accountRepositoryFactory), Reflection.getOrCreateKotlinClass(AccountRepository.class));
            TokenDatabaseDaoDefinition tokenDatabaseDaoDefinition = TokenDatabaseDaoDefinition.INSTANCE;
            // The DAO types have no interface pairing, and AssetsRepositoryDefinition requests
            // them by exactly these types.
            BeanDefinition tokenDaoBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TokenDao.class), null, tokenDatabaseDaoDefinition, kind, emptyList);
            String tokenDaoKey = BeanDefinitionKt.indexKey(tokenDaoBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory tokenDaoFactory = new SingleInstanceFactory(tokenDaoBean);
            module.saveMapping(tokenDaoKey, tokenDaoFactory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(tokenDaoFactory);
            }
            CoinDatabaseDaoDefinition coinDatabaseDaoDefinition = CoinDatabaseDaoDefinition.INSTANCE;
            // Both DAO beans are singletons, so each Room database is opened once per Koin start.
            BeanDefinition coinDaoBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CoinDao.class), null, coinDatabaseDaoDefinition, kind, emptyList);
            String coinDaoKey = BeanDefinitionKt.indexKey(coinDaoBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory coinDaoFactory = new SingleInstanceFactory(coinDaoBean);
            module.saveMapping(coinDaoKey, coinDaoFactory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(coinDaoFactory);
            }
            return Unit.INSTANCE;
        }
    }
}
