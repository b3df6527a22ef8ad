package video.downloader.storydownloader.feedback;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import video.downloader.storydownloader.admodels.AdsAPIInterFace;

/**
 * Builds, once, the Retrofit client of the feedback server (AdsAPIInterFace.adsAPI).
 */
public class FeedClientVideoStatus {

    public static Retrofit retrofit;

    public static Retrofit getClientfeedback() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AdsAPIInterFace.adsAPI)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
