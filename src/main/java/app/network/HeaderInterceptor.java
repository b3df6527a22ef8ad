/*
 * OkHttp interceptor, shared through one INSTANCE, that adds fixed Authorization and JSON
 * content-type headers to each request it sees and then continues the chain. addHeader appends
 * rather than replaces, so a header of the same name already on the request stays alongside the
 * new one.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .addHeader("Authorization", "video.downloader.storydownloader")
                .addHeader("content-type", "application/json")
                .build());
    }
}
