package app.network;

import android.content.Context;

import r.j_2;
import r.l1;
import r.l_2;

import video.downloader.storydownloader.application_class.VideoApplication;
import video.downloader.storydownloader.game.Playdata;

/**
 * Applies the server's flag response to static fields of VideoApplication.
 */
public class PlaydataCallback implements l_2<Playdata> {

    public PlaydataCallback(VideoApplication application) {
    }

    @Override
    public void onResponse(j_2<Playdata> call, l1<Playdata> response) {
        try {
            Object body = response.b;
            // Fields change only when the body is present, its status is true and data is
            // non-null. Otherwise the previous values stay.
            if (body != null && ((Playdata) body).isStatus() && response.b.getData() != null) {
                VideoApplication.adsEnabled = response.b.getData().isFlage();
                // pendingId and pendingKey are written only when the flag is true, so a false flag
                // leaves their old values in place.
                if (response.b.getData().isFlage()) {
                    VideoApplication.pendingId = response.b.getData().getImage();
                    response.b.getData().getTitle();
                    Context context = VideoApplication.appContext;
                    VideoApplication.pendingKey = response.b.getData().getUrl();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A network failure leaves all fields untouched.
     */
    @Override
    public void onFailure(j_2<Playdata> call, Throwable t) {
    }
}
