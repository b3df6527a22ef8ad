package s.a.a.network;

import java.util.concurrent.TimeUnit;

import o.OkHttpClient;
import o.n1.Util;
import o.o1.HttpLoggingInterceptor;

import i.h.e.Gson;

import n.n.b.Intrinsics;

import r.Retrofit;
import r.u1.a.j_2;
import r.v1.a.GsonConverterFactory;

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
        o.o1.a level = o.o1.a.BASIC;
        Intrinsics.e(level, "level");
        httpLoggingInterceptor.b = level;
        OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.MINUTES;
        // All three timeout settings here use 2 minutes.
        builder2.d(2L, unit);
        builder2.c(2L, unit);
        Intrinsics.e(unit, "unit");
        builder2.A = Util.b("timeout", 2L, unit);
        // Added ahead of the logging interceptor. Swapping the two changes which one sees the
        // rebuilt response.
        builder2.a(new JsonInterceptor(this));
        builder2.a(httpLoggingInterceptor);
        OkHttpClient okHttpClient = new OkHttpClient(builder2);
        // The eager static instance runs this first, so retrofit holds its client.
        if (retrofit == null) {
            Retrofit.Builder builder3 = new Retrofit.Builder();
            builder3.a("https://www.instagram.com/");
            Gson gson = new Gson();
            builder3.d_2.add(new GsonConverterFactory(gson));
            builder3.e.add(new j_2(null, false));
            builder3.c(okHttpClient);
            retrofit = builder3.b();
        }
    }

    public APIServices_Interface getApiService() {
        return retrofit.b(APIServices_Interface.class);
    }
}
