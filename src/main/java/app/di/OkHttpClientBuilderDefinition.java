/*
 * Supplies a fresh, unconfigured OkHttpClient.Builder. networkModule keeps it as a singleton, and
 * OkHttpClientDefinition fills it in.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class OkHttpClientBuilderDefinition extends Lambda<OkHttpClient.Builder> implements Function2<Scope, ParametersHolder, OkHttpClient.Builder> {
    public static final OkHttpClientBuilderDefinition INSTANCE = new OkHttpClientBuilderDefinition();

    public OkHttpClientBuilderDefinition() {
        super(2);
    }

    @Override
    public final OkHttpClient.Builder invoke(Scope scope, ParametersHolder it) {
        // Only OkHttp's defaults apply here; DNS, interceptors and timeouts are set later by
        // OkHttpClientDefinition.
        return new OkHttpClient.Builder();
    }
}
