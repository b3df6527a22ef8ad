// Stand-in for Twitter Kit's com.twitter.sdk.android.core.TwitterApiClient (twitter-core, not
// served): the REST API v1.1 services through Retrofit, OkHttp and Gson.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.services.StatusesService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Makes the services that call https://api.twitter.com/; callbacks run on the main thread. */
public class TwitterApiClient {

    static final String BASE_URL = "https://api.twitter.com/";

    final TwitterConfig config;
    private final StatusesService statusesService;

    TwitterApiClient(TwitterConfig config) {
        this.config = config;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // In this stub no interceptor signs requests, unlike Twitter Kit, which adds guest or user
        // OAuth headers; the only interceptor here logs the method and URL when debug is set.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(new OkHttpClient.Builder()
                        .addInterceptor(chain -> {
                            if (config.debug) {
                                config.logger.d("Twitter", chain.request().method() + " " + chain.request().url());
                            }
                            return chain.proceed(chain.request());
                        })
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
        this.statusesService = retrofit.create(StatusesService.class);
    }

    public StatusesService getStatusesService() {
        return statusesService;
    }
}
