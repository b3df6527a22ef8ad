package app.network;

import android.content.Context;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Response;

import video.downloader.storydownloader.application_class.VideoApplication;

/* Passes each request on as a rebuilt copy of itself. */
public final class RequestCopyInterceptor implements Interceptor {
    public static final RequestCopyInterceptor INSTANCE = new RequestCopyInterceptor();

    /**
     * Rebuilds the request from its URL, method, headers, body and tags.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Context context = VideoApplication.appContext;
        return chain.proceed(chain.request().newBuilder().build());
    }
}
