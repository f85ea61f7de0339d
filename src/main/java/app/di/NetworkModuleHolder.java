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
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import retrofit2.Retrofit;

public final class NetworkModuleHolder {
    /**
     * SingleInstanceFactory creates its instance on first request, so the registration order below
     * need not follow the dependency order.
     */
    public static final Module networkModule = i7.e_2.l(false, NetworkModuleDefinition.INSTANCE, 1);

    public static final class NetworkModuleDefinition extends Lambda implements Function1<Module, Unit> {
        public static final NetworkModuleDefinition INSTANCE = new NetworkModuleDefinition();

        public NetworkModuleDefinition() {
            super(1);
        }

        @Override
        public final Unit invoke(Module module) {
            ConfigDefinition configDefinition = ConfigDefinition.INSTANCE;
            Kind kind = Kind.Singleton;
            e9.b_2 qualifier = f9.a_2.f;
            EmptyList emptyList = EmptyList.INSTANCE;
            // The key is computed from the primary type and the qualifier only. Another binding of
            // the same type here would pass identical inputs, so each type is bound once.
            BeanDefinition configBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(n8.a_2.class), null, configDefinition, kind, emptyList);
            String configKey = i7.e_2.f(configBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory configFactory = new SingleInstanceFactory(configBean);
            module.a(configKey, configFactory, false);
            if (module.a) {
                module.b.add(configFactory);
            }
            RetrofitBuilderDefinition retrofitBuilderDefinition = RetrofitBuilderDefinition.INSTANCE;
            // Retrofit.Builder is shared like the OkHttp builder. RetrofitDefinition changes it
            // and runs once only because Retrofit is a singleton.
            BeanDefinition retrofitBuilderBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Retrofit.Builder.class), null, retrofitBuilderDefinition, kind, emptyList);
            String retrofitBuilderKey = i7.e_2.f(retrofitBuilderBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory retrofitBuilderFactory = new SingleInstanceFactory(retrofitBuilderBean);
            module.a(retrofitBuilderKey, retrofitBuilderFactory, false);
            if (module.a) {
                module.b.add(retrofitBuilderFactory);
            }
            OkHttpClientBuilderDefinition okHttpClientBuilderDefinition = OkHttpClientBuilderDefinition.INSTANCE;
            // OkHttpClient.Builder must stay a singleton paired with a singleton client, or the
            // interceptors would pile up on the shared builder.
            BeanDefinition okHttpClientBuilderBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, okHttpClientBuilderDefinition, kind, emptyList);
            String okHttpClientBuilderKey = i7.e_2.f(okHttpClientBuilderBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory okHttpClientBuilderFactory = new SingleInstanceFactory(okHttpClientBuilderBean);
            module.a(okHttpClientBuilderKey, okHttpClientBuilderFactory, false);
            if (module.a) {
                module.b.add(okHttpClientBuilderFactory);
            }
            OkHttpClientDefinition okHttpClientDefinition = OkHttpClientDefinition.INSTANCE;
            // Depends on the builder and both interceptor bindings. Those are fetched when the
            // client is first built, so the interceptors may be registered after it.
            BeanDefinition okHttpClientBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, okHttpClientDefinition, kind, emptyList);
            String okHttpClientKey = i7.e_2.f(okHttpClientBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory okHttpClientFactory = new SingleInstanceFactory(okHttpClientBean);
            module.a(okHttpClientKey, okHttpClientFactory, false);
            if (module.a) {
                module.b.add(okHttpClientFactory);
            }
            RetrofitDefinition retrofitDefinition = RetrofitDefinition.INSTANCE;
            // Retrofit depends on Retrofit.Builder and OkHttpClient, and WalletApi in turn depends
            // on it.
            BeanDefinition retrofitBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(Retrofit.class), null, retrofitDefinition, kind, emptyList);
            String retrofitKey = i7.e_2.f(retrofitBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory retrofitFactory = new SingleInstanceFactory(retrofitBean);
            module.a(retrofitKey, retrofitFactory, false);
            if (module.a) {
                module.b.add(retrofitFactory);
            }
            ApiServiceProxyDefinition apiServiceProxyDefinition = ApiServiceProxyDefinition.INSTANCE;
            // WalletApi is bound by its interface type only, and the repositories in
            // DataModuleHolder look it up by that type.
            BeanDefinition apiServiceBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(WalletApi.class), null, apiServiceProxyDefinition, kind, emptyList);
            String apiServiceKey = i7.e_2.f(apiServiceBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory apiServiceFactory = new SingleInstanceFactory(apiServiceBean);
            module.a(apiServiceKey, apiServiceFactory, false);
            if (module.a) {
                module.b.add(apiServiceFactory);
            }
            HeaderInterceptorDefinition headerInterceptorDefinition = HeaderInterceptorDefinition.INSTANCE;
            BeanDefinition headerInterceptorBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(HeaderInterceptor.class), null, headerInterceptorDefinition, kind, emptyList);
            String headerInterceptorKey = i7.e_2.f(headerInterceptorBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory headerInterceptorFactory = new SingleInstanceFactory(headerInterceptorBean);
            module.a(headerInterceptorKey, headerInterceptorFactory, false);
            if (module.a) {
                module.b.add(headerInterceptorFactory);
            }
            LoggingInterceptorDefinition loggingInterceptorDefinition = LoggingInterceptorDefinition.INSTANCE;
            // This definition binds ContentLengthInterceptor, the exact type
            // OkHttpClientDefinition looks up.
            BeanDefinition loggingInterceptorBean = new BeanDefinition(qualifier, Reflection.getOrCreateKotlinClass(ContentLengthInterceptor.class), null, loggingInterceptorDefinition, kind, emptyList);
            String loggingInterceptorKey = i7.e_2.f(loggingInterceptorBean.getPrimaryType(), null, qualifier);
            SingleInstanceFactory loggingInterceptorFactory = new SingleInstanceFactory(loggingInterceptorBean);
            module.a(loggingInterceptorKey, loggingInterceptorFactory, false);
            if (module.a) {
                module.b.add(loggingInterceptorFactory);
            }
            return Unit.INSTANCE;
        }
    }
}
