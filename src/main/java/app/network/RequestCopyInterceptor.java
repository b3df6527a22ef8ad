package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/* Passes each request on as a rebuilt copy of itself. */
public final class RequestCopyInterceptor implements Interceptor {
    public static final RequestCopyInterceptor INSTANCE = new RequestCopyInterceptor();

    /**
     * Rebuilds the request from its URL, method, headers, body and tags.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().build());
    }
}
