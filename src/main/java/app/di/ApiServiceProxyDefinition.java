/*
 * Builds the WalletApi service for Koin. It takes the Retrofit singleton from the scope, checks
 * that WalletApi and every interface above it is a non-generic interface, and then asks Retrofit
 * for the proxy. It runs only when Koin first resolves WalletApi, so a bad declaration surfaces as
 * an IllegalArgumentException at first injection rather than when the module is declared.
 */
package app.di;

import app.wallet.api.WalletApi;
import java.util.ArrayDeque;
import java.util.Collections;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class ApiServiceProxyDefinition extends Lambda<WalletApi> implements Function2<Scope, ParametersHolder, WalletApi> {
    public static final ApiServiceProxyDefinition INSTANCE = new ApiServiceProxyDefinition();

    public ApiServiceProxyDefinition() {
        super(2);
    }

    @Override
    public final WalletApi invoke(Scope scope, ParametersHolder it) {
        // Resolving Retrofit first also builds the OkHttpClient and its interceptors if they do
        // not exist yet.
        Retrofit retrofit = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
        Class service = WalletApi.class;
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Reject the service interface, or any interface it extends, if it declares type parameters
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(WalletApi.class);
        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            // Example: if WalletApi extended a parent P<T>, the first pass finds no type
            // parameters on WalletApi and queues P. The second pass then throws with a message
            // naming P, followed by 'which is an interface of' and WalletApi's name.
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder();
                builder.append("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != WalletApi.class) {
                    builder.append(" which is an interface of ");
                    builder.append(WalletApi.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            // getInterfaces gives only direct parents, so queuing them walks the whole hierarchy
            // breadth-first. A parent reached by two paths is simply checked twice.
            Collections.addAll(check, candidate.getInterfaces());
        }
        // Retrofit.create checks the interface again, validates eagerly when set, and builds the
        // proxy.
        return retrofit.create(WalletApi.class);
    }
}
