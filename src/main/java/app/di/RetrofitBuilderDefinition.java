/*
 * Supplies a new, empty Retrofit.Builder that networkModule holds as a singleton for
 * RetrofitDefinition to configure.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class RetrofitBuilderDefinition extends Lambda<Retrofit.Builder> implements Function2<Scope, ParametersHolder, Retrofit.Builder> {
    public static final RetrofitBuilderDefinition INSTANCE = new RetrofitBuilderDefinition();

    public RetrofitBuilderDefinition() {
        super(2);
    }

    @Override
    public final Retrofit.Builder invoke(Scope scope, ParametersHolder it) {
        // No base URL is set yet. Building before RetrofitDefinition adds one makes Retrofit throw
        // IllegalStateException.
        return new Retrofit.Builder();
    }
}
