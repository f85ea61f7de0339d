package app.wallet.api;

import app.wallet2.SecureWalletStore;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Adds "Authorization: Bearer <token>" to every request while a session token is saved; requests
 * go out unchanged otherwise.
 */
public final class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        SecureWalletStore store = SecureWalletStore.instance;
        String token = store == null ? "" : store.loadCredentials().token;
        if (token.isEmpty()) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer " + token).build());
    }
}
