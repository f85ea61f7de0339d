/*
 * Declares the Koin module for HTTP access: seven root-scope singletons that chain into the
 * WalletApi proxy. Resolving WalletApi pulls in Retrofit, which pulls in Retrofit.Builder and
 * OkHttpClient. OkHttpClient in turn pulls in OkHttpClient.Builder, HeaderInterceptor and
 * ContentLengthInterceptor. Registration order here does not matter, because every factory runs
 * lazily on first request and then caches its instance.
 */
package app.di;

import app.wallet.api.ContentLengthInterceptor;
import app.wallet.api.HeaderInterceptor;
import app.wallet.api.WalletApi;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.ModuleKt;
import retrofit2.Retrofit;

public final class NetworkModuleHolder {
    /**
     * createdAtStart is false, so the eager branches below never run. The network stack is built
     * only when something asks for one of these types.
     */
    public static final Module networkModule = ModuleKt.module(false, NetworkModuleDefinition.INSTANCE);

    public static final class NetworkModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
        public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

        public NetworkModuleDefinition() {
            super(1);
        }

        @Override
        public final Unit invoke(Module module) {
            HttpLoggingInterceptorDefinition httpLoggingInterceptorDefinition = HttpLoggingInterceptorDefinition.INSTANCE;
            Kind kind = Kind.Singleton;
            // All seven beans share the root scope qualifier and have no bean qualifier, so each
            // index key differs only by its primary type. A second bean of the same type here
            // would clash in saveMapping.
            Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
            EmptyList emptyList = EmptyList.INSTANCE;
            // Registered as a singleton, so its lambda runs at most once and the interceptor is
            // shared by everything that resolves it.
            BeanDefinition httpLoggingInterceptorBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, httpLoggingInterceptorDefinition, kind, emptyList);
            String httpLoggingInterceptorKey = BeanDefinitionKt.indexKey(httpLoggingInterceptorBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory httpLoggingInterceptorFactory = new SingleInstanceFactory(httpLoggingInterceptorBean);
            module.saveMapping(httpLoggingInterceptorKey, httpLoggingInterceptorFactory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(httpLoggingInterceptorFactory);
            }
            RetrofitBuilderDefinition retrofitBuilderDefinition = RetrofitBuilderDefinition.INSTANCE;
            // Retrofit.Builder is a singleton, so RetrofitDefinition configures the one shared
            // builder. Retrofit is also a singleton, so that configuration happens only once.
            BeanDefinition retrofitBuilderBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Retrofit.Builder.class), null, retrofitBuilderDefinition, kind, emptyList);
            String retrofitBuilderKey = BeanDefinitionKt.indexKey(retrofitBuilderBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory retrofitBuilderFactory = new SingleInstanceFactory(retrofitBuilderBean);
            module.saveMapping(retrofitBuilderKey, retrofitBuilderFactory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(retrofitBuilderFactory);
            }
            OkHttpClientBuilderDefinition okHttpClientBuilderDefinition = OkHttpClientBuilderDefinition.INSTANCE;
            // OkHttpClientDefinition adds interceptors to this shared builder. Because
            // OkHttpClient is a singleton, that happens only when the client is first created.
            BeanDefinition okHttpClientBuilderBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, okHttpClientBuilderDefinition, kind, emptyList);
            String okHttpClientBuilderKey = BeanDefinitionKt.indexKey(okHttpClientBuilderBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory okHttpClientBuilderFactory = new SingleInstanceFactory(okHttpClientBuilderBean);
            module.saveMapping(okHttpClientBuilderKey, okHttpClientBuilderFactory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(okHttpClientBuilderFactory);
            }
            OkHttpClientDefinition okHttpClientDefinition = OkHttpClientDefinition.INSTANCE;
            // The client bean depends on the two interceptor beans registered further down. This
            // works because dependencies are looked up at get time, after the whole module is
            // loaded.
            BeanDefinition okHttpClientBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClientDefinition, kind, emptyList);
            String okHttpClientKey = BeanDefinitionKt.indexKey(okHttpClientBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory okHttpClientFactory = new SingleInstanceFactory(okHttpClientBean);
            module.saveMapping(okHttpClientKey, okHttpClientFactory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(okHttpClientFactory);
            }
            RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
            // Retrofit depends on the builder and client beans registered above.
            BeanDefinition retrofitBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitDefinition, kind, emptyList);
            String retrofitKey = BeanDefinitionKt.indexKey(retrofitBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory retrofitFactory = new SingleInstanceFactory(retrofitBean);
            module.saveMapping(retrofitKey, retrofitFactory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(retrofitFactory);
            }
            ApiServiceProxyDefinition apiServiceProxyDefinition = ApiServiceProxyDefinition.INSTANCE;
            // Keyed by the WalletApi interface, which TransactionServiceDefinition requests. The
            // proxy is created once and shared.
            BeanDefinition apiServiceBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(WalletApi.class), null, apiServiceProxyDefinition, kind, emptyList);
            String apiServiceKey = BeanDefinitionKt.indexKey(apiServiceBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory apiServiceFactory = new SingleInstanceFactory(apiServiceBean);
            module.saveMapping(apiServiceKey, apiServiceFactory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(apiServiceFactory);
            }
            HeaderInterceptorDefinition headerInterceptorDefinition = HeaderInterceptorDefinition.INSTANCE;
            // Keyed by the concrete class, matching how OkHttpClientDefinition requests it before
            // casting to Interceptor.
            BeanDefinition headerInterceptorBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HeaderInterceptor.class), null, headerInterceptorDefinition, kind, emptyList);
            String headerInterceptorKey = BeanDefinitionKt.indexKey(headerInterceptorBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory headerInterceptorFactory = new SingleInstanceFactory(headerInterceptorBean);
            module.saveMapping(headerInterceptorKey, headerInterceptorFactory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(headerInterceptorFactory);
            }
            ContentLengthInterceptorDefinition contentLengthInterceptorDefinition = ContentLengthInterceptorDefinition.INSTANCE;
            // Also keyed by its concrete class, which is the type OkHttpClientDefinition asks the
            // scope for.
            BeanDefinition contentLengthInterceptorBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ContentLengthInterceptor.class), null, contentLengthInterceptorDefinition, kind, emptyList);
            String contentLengthInterceptorKey = BeanDefinitionKt.indexKey(contentLengthInterceptorBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory contentLengthInterceptorFactory = new SingleInstanceFactory(contentLengthInterceptorBean);
            module.saveMapping(contentLengthInterceptorKey, contentLengthInterceptorFactory, false);
            if (module.getCreatedAtStart()) {
                module.getEagerInstances().add(contentLengthInterceptorFactory);
            }
            return Unit.INSTANCE;
        }
    }
}
