/*
 * Runs as an OkHttp interceptor: it lets the rest of the chain execute the request, then returns a
 * rebuilt copy of the response with every Content-Length header removed.
 */
package app.wallet.api;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/** Strips the Content-Length header from every response. */
public final class ContentLengthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .removeHeader("Content-Length")
                .build();
    }
}
