/*
 * Configures the shared Retrofit.Builder with a base URL, the OkHttpClient singleton and a lenient
 * Moshi converter. It then builds the Retrofit instance that ApiServiceProxyDefinition uses for
 * WalletApi.
 */
package app.di;

import com.squareup.moshi.Moshi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class RetrofitDefinition extends Lambda<Retrofit> implements Function2<Scope, ParametersHolder, Retrofit> {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    public RetrofitDefinition() {
        super(2);
    }

    @Override
    public final Retrofit invoke(Scope scope, ParametersHolder it) {
        Retrofit.Builder builder = (Retrofit.Builder) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.Builder.class), null, null);
        // The wallet.api.url system property overrides the built-in default. Retrofit throws
        // IllegalArgumentException here if the URL's path does not end in a slash.
        builder.baseUrl(System.getProperty("wallet.api.url", "https://api.sample.example/api/"));
        builder.client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
        // Lenient mode lets Moshi accept JSON that strict parsing would reject.
        builder.addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()).asLenient());
        return builder.build();
    }
}
