/*
 * A Koin definition lambda that returns a new ContentLengthInterceptor without resolving any
 * dependencies.
 */
package app.di;

import app.wallet.api.ContentLengthInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Its Function2 shape matches the other definitions, though neither input is used here.
 */
public final class ContentLengthInterceptorDefinition extends Lambda<ContentLengthInterceptor> implements Function2<Scope, ParametersHolder, ContentLengthInterceptor> {
    public static final ContentLengthInterceptorDefinition INSTANCE = new ContentLengthInterceptorDefinition();

    public ContentLengthInterceptorDefinition() {
        super(2);
    }

    /**
     * Neither scope nor it is read. Each call creates a fresh interceptor, so any sharing comes
     * only from how the definition is registered.
     */
    @Override
    public final ContentLengthInterceptor invoke(Scope scope, ParametersHolder it) {
        // Provides ContentLengthInterceptor. OkHttpClientDefinition adds it second, after
        // HeaderInterceptor, and reordering there changes which one runs first.
        return new ContentLengthInterceptor();
    }
}
