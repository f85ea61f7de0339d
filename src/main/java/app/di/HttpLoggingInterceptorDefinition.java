package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition for HttpLoggingInterceptor. Both arguments are ignored, so each call yields a
 * new instance with the same setting.
 */
public final class HttpLoggingInterceptorDefinition extends Lambda<HttpLoggingInterceptor> implements Function2<Scope, ParametersHolder, HttpLoggingInterceptor> {
    public static final HttpLoggingInterceptorDefinition INSTANCE = new HttpLoggingInterceptorDefinition();

    public HttpLoggingInterceptorDefinition() {
        // Arity 2 matches Function2: the resolving scope and the lookup parameters.
        super(2);
    }

    @Override
    public final HttpLoggingInterceptor invoke(Scope scope, ParametersHolder it) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
