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
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

public final class DataModuleHolder {
    /**
     * Holds the repository and DAO singletons. WalletApi comes from networkModule, so both modules
     * must be loaded for these to resolve.
     */
    public static final Module dataModule = i7.e_2.l(false, DataModuleDefinition.INSTANCE, 1);

    public static final class DataModuleDefinition extends Lambda implements Function1<Module, Unit> {
        public static final DataModuleDefinition INSTANCE = new DataModuleDefinition();

        public DataModuleDefinition() {
            super(1);
        }

        @Override
        public final Unit invoke(Module module) {
            WalletRepositoryDefinition walletRepositoryDefinition = WalletRepositoryDefinition.INSTANCE;
            Kind definition = Kind.Singleton;
            e9.b_2 qualifier = f9.a_2.f;
            EmptyList emptyList = EmptyList.INSTANCE;
            // AssetsRepositoryImpl is built from the DAOs and AccountRepository registered below.
            // The order is free because singletons are created on first get.
            BeanDefinition beanDefinition = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AssetsRepositoryImpl.class), null, walletRepositoryDefinition, definition, emptyList);
            // All five use the same qualifier, so each type may appear only once in this module.
            String index = i7.e_2.f(beanDefinition.getPrimaryType(), null, qualifier);
            SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
            module.a(index, factory, false);
            if (module.a) {
                module.b.add(factory);
            }
            // Also expose the implementation under its interface type
            e5.d0_2.b(new Pair<>(module, factory), Reflection.getOrCreateKotlinClass(AssetsRepository.class));
            TransactionServiceDefinition transactionServiceDefinition = TransactionServiceDefinition.INSTANCE;
            BeanDefinition beanDefinition2 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TransactionService.class), null, transactionServiceDefinition, definition, emptyList);
            String index2 = i7.e_2.f(beanDefinition2.getPrimaryType(), null, qualifier);
            SingleInstanceFactory factory2 = new SingleInstanceFactory(beanDefinition2);
            module.a(index2, factory2, false);
            if (module.a) {
                module.b.add(factory2);
            }
            // TransactionService is paired with TokenRepository. TokenViewModel's lookup of
            // TokenRepository has no other binding in these modules.
            e5.d0_2.b(new Pair<>(module, factory2), Reflection.getOrCreateKotlinClass(TokenRepository.class));
            BalanceServiceDefinition balanceServiceDefinition = BalanceServiceDefinition.INSTANCE;
            BeanDefinition beanDefinition3 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(AccountRepositoryImpl.class), null, balanceServiceDefinition, definition, emptyList);
            String index3 = i7.e_2.f(beanDefinition3.getPrimaryType(), null, qualifier);
            SingleInstanceFactory factory3 = new SingleInstanceFactory(beanDefinition3);
            module.a(index3, factory3, false);
            if (module.a) {
                module.b.add(factory3);
            }
            // AssetsRepositoryImpl, AssetsViewModel and AccountViewModel all request
            // AccountRepository by this interface.
            e5.d0_2.b(new Pair<>(module, factory3), Reflection.getOrCreateKotlinClass(AccountRepository.class));
            TokenDatabaseDaoDefinition tokenDatabaseDaoDefinition = TokenDatabaseDaoDefinition.INSTANCE;
            // The DAO types have no interface pairing, and WalletRepositoryDefinition requests
            // them by exactly these types.
            BeanDefinition beanDefinition4 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(TokenDao.class), null, tokenDatabaseDaoDefinition, definition, emptyList);
            String index4 = i7.e_2.f(beanDefinition4.getPrimaryType(), null, qualifier);
            SingleInstanceFactory factory4 = new SingleInstanceFactory(beanDefinition4);
            module.a(index4, factory4, false);
            if (module.a) {
                module.b.add(factory4);
            }
            CoinDatabaseDaoDefinition coinDatabaseDaoDefinition = CoinDatabaseDaoDefinition.INSTANCE;
            BeanDefinition beanDefinition5 = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(CoinDao.class), null, coinDatabaseDaoDefinition, definition, emptyList);
            String index5 = i7.e_2.f(beanDefinition5.getPrimaryType(), null, qualifier);
            SingleInstanceFactory factory5 = new SingleInstanceFactory(beanDefinition5);
            module.a(index5, factory5, false);
            if (module.a) {
                module.b.add(factory5);
            }
            return Unit.INSTANCE;
        }
    }
}
