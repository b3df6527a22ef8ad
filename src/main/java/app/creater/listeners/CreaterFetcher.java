package app.creater.listeners;

import java.util.Objects;

import r.Retrofit;
import r.v1.a.GsonConverterFactory;

import video.downloader.storydownloader.admodels.AdsAPIInterFace;
import video.downloader.storydownloader.zenvolio.activity.DPTabsActivity;

/**
 * Runnable that requests the creater categories for the given tabs activity.
 */
public final class CreaterFetcher implements Runnable {
    public final DPTabsActivity activity;

    public CreaterFetcher(DPTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        DPTabsActivity tabsActivity = activity;
        Objects.requireNonNull(tabsActivity);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://templates.example/api/");
        retrofitBuilder.d_2.add(GsonConverterFactory.create());
        // enqueue returns at once; the reply is handled later by CreaterResponseCallback.
        retrofitBuilder.b().create(AdsAPIInterFace.class).GetCreater("abcdefgh").enqueue(new CreaterResponseCallback(tabsActivity));
    }
}
