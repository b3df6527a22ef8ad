package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import video.downloader.storydownloader.interfaces.APIServices_Interface;

/**
 * Every construction builds a fresh OkHttpClient, but only the first one stores a Retrofit in the
 * static field. Later clients are never used.
 */
public class ApiClient {
    public static final ApiClient instance = new ApiClient();
    public static Retrofit retrofit;

    public ApiClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MINUTES;
        // All three timeout settings here use 2 minutes.
        builder2.readTimeout(2L, unit);
        builder2.connectTimeout(2L, unit);
        builder2.writeTimeout(2L, unit);
        // Added ahead of the logging interceptor. Swapping the two changes which one sees the
        // rebuilt response.
        builder2.addInterceptor(new JsonInterceptor(this));
        builder2.addInterceptor(httpLoggingInterceptor);
        OkHttpClient okHttpClient = builder2.build();
        // The eager static instance runs this first, so retrofit holds its client.
        if (retrofit == null) {
            Retrofit.Builder builder3 = new Retrofit.Builder();
            builder3.baseUrl("https://www.instagram.com/");
            Gson gson = new Gson();
            builder3.addConverterFactory(GsonConverterFactory.create(gson));
            builder3.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder3.client(okHttpClient);
            retrofit = builder3.build();
        }
    }

    public APIServices_Interface getApiService() {
        return retrofit.create(APIServices_Interface.class);
    }
}
