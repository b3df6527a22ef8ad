/*
 * Retrofit callback that copies the promo settings from a Playdata response into static fields on
 * VideoApplication. Only a body with status true and non-null data is used.
 */
package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.game.Playdata;

public class PlaydataCallback implements Callback<Playdata> {

    public PlaydataCallback(VideoApplication application) {
    }

    @Override
    public void onResponse(Call<Playdata> call, Response<Playdata> response) {
        try {
            Playdata body = response.body();
            if (body != null && body.isStatus() && response.body().getData() != null) {
                VideoApplication.promoEnabled = response.body().getData().isFlage();
                // promoImage and promoUrl are written only when the flag is true, so a false flag
                // leaves their old values in place.
                if (response.body().getData().isFlage()) {
                    VideoApplication.promoImage = response.body().getData().getImage();
                    VideoApplication.promoUrl = response.body().getData().getUrl();
                }
            }
        } catch (Exception e) {
            // Any exception while reading the body is only logged, so the fields keep their old
            // values.
            e.printStackTrace();
        }
    }

    /**
     * Network failures are ignored, so the previous promo values stay in place.
     */
    @Override
    public void onFailure(Call<Playdata> call, Throwable t) {
    }
}
