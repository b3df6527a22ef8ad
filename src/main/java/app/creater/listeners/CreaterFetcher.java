/*
 * When run, builds a Retrofit client with a Gson converter and enqueues one GetCreater request.
 * The response goes to a CreaterResponseCallback bound to the same DPTabsActivity. Enqueue returns
 * at once, so run can be called from any thread, and the callback fires later through the executor
 * set below.
 */
package app.creater.listeners;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import video.downloader.storydownloader.admodels.AdsAPIInterFace;
import video.downloader.storydownloader.dpcreater.activity.DPTabsActivity;

public final class CreaterFetcher implements Runnable {
    public final DPTabsActivity activity;

    public CreaterFetcher(DPTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DPTabsActivity tabsActivity = activity;
        Objects.requireNonNull(tabsActivity);
        // A new client is built on each run; nothing is kept between calls.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://templates.example/api/");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        // the answer is handled on the main thread, as Retrofit does on Android
        retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        retrofitBuilder.build().create(AdsAPIInterFace.class).GetCreater("abcdefgh").enqueue(new CreaterResponseCallback(tabsActivity));
    }
}
