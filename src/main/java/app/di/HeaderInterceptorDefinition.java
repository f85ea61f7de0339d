package app.di;

import app.wallet.api.HeaderInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HeaderInterceptorDefinition extends Lambda<HeaderInterceptor> implements Function2<Scope, ParametersHolder, HeaderInterceptor> {
    public static final HeaderInterceptorDefinition INSTANCE = new HeaderInterceptorDefinition();

    public HeaderInterceptorDefinition() {
        super(2);
    }

    @Override
    public final HeaderInterceptor invoke(Scope scope, ParametersHolder it) {
        // This is a singleton that OkHttpClientDefinition fetches, so any state it holds is shared
        // by every request.
        return new HeaderInterceptor();
    }
}
