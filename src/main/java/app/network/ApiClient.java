/*
 * Builds one Retrofit instance for the web base URL, with Gson conversion, RxJava2 call adapters
 * and an OkHttp client that carries JSON and logging interceptors; callers go through the eager
 * static instance and getApiService().
 */
package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import video.downloader.storydownloader.interfaces.APIServices_Interface;

public class ApiClient {
    public static final ApiClient instance = new ApiClient();
    public static Retrofit retrofit;

    /**
     * Each construction builds a new OkHttpClient, but retrofit is static and set only once, so
     * later instances reuse the first client.
     */
    public ApiClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MINUTES;
        clientBuilder.readTimeout(2L, unit);
        clientBuilder.connectTimeout(2L, unit);
        clientBuilder.writeTimeout(2L, unit);
        // Because it is added first, JsonInterceptor is the outer interceptor: it receives the
        // response after the logger has already seen the original.
        clientBuilder.addInterceptor(new JsonInterceptor(this));
        clientBuilder.addInterceptor(httpLoggingInterceptor);
        OkHttpClient okHttpClient = clientBuilder.build();
        if (retrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("https://www.instagram.com/");
            Gson gson = new Gson();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofitBuilder.client(okHttpClient);
            retrofit = retrofitBuilder.build();
        }
    }

    /**
     * Makes a fresh proxy of the service interface from the shared retrofit on each call.
     */
    public APIServices_Interface getApiService() {
        return retrofit.create(APIServices_Interface.class);
    }
}
