package video.downloader.storydownloader.feedback;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import video.downloader.storydownloader.admodels.AdsAPIInterFace;

/**
 * Builds, once, the Retrofit client of the feedback server (AdsAPIInterFace.adsAPI). Its callbacks
 * run on the main thread, as Retrofit does on Android (FeedbackCallback toasts and touches views).
 */
public class FeedClientVideoStatus {

    public static Retrofit retrofit;

    public static Retrofit getClientfeedback() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AdsAPIInterFace.adsAPI)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
