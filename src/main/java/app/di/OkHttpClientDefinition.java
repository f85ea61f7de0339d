/*
 * Builds the single HTTP client from the shared OkHttpClient.Builder. It sets SystemDnsResolver
 * for host lookups, adds the header and content-length interceptors, sets the timeouts and builds
 * the client. The shared builder is changed in place, so anything that resolves
 * OkHttpClient.Builder afterwards sees these settings.
 */
package app.di;

import app.wallet.api.ContentLengthInterceptor;
import app.wallet.api.HeaderInterceptor;
import app.wallet2.SystemDnsResolver;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class OkHttpClientDefinition extends Lambda<OkHttpClient> implements Function2<Scope, ParametersHolder, OkHttpClient> {
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    public OkHttpClientDefinition() {
        super(2);
    }

    @Override
    public final OkHttpClient invoke(Scope scope, ParametersHolder it) {
        // The builder comes from the scope rather than being created here. Each interceptor is
        // added only once because OkHttpClient is a singleton and this method runs once.
        OkHttpClient.Builder builder = (OkHttpClient.Builder) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.Builder.class), null, null);
        builder.dns(new SystemDnsResolver());
        // Application interceptors run in the order they are added, so HeaderInterceptor sees each
        // request before ContentLengthInterceptor.
        builder.addInterceptor((Interceptor) scope.get(Reflection.getOrCreateKotlinClass(HeaderInterceptor.class), null, null));
        builder.addInterceptor((Interceptor) scope.get(Reflection.getOrCreateKotlinClass(ContentLengthInterceptor.class), null, null));
        // Three 30-second timeouts
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        // Same as calling builder.build().
        return new OkHttpClient(builder);
    }
}
