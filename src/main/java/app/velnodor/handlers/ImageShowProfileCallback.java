/*
 * Volley string-response handler that follows user, then hd_profile_pic_url_info, then url in the
 * JSON body and hands that URL to the activity's LoadImg.
 */
package app.velnodor.handlers;

import com.android.volley.Response;

import java.util.Objects;

import org.json.JSONObject;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class ImageShowProfileCallback implements Response.Listener {
    public final ActivityDPImageShow activity;

    public ImageShowProfileCallback(ActivityDPImageShow activityDPImageShow) {
        this.activity = activityDPImageShow;
    }

    @Override
    public final void onResponse(Object o) {
        ActivityDPImageShow imageShow = this.activity;
        String response = (String) o;
        Objects.requireNonNull(imageShow);
        try {
            imageShow.LoadImg(new JSONObject(response).getJSONObject("user").getJSONObject("hd_profile_pic_url_info").getString("url"));
        } catch (Exception unused) {
            imageShow.search1();
        }
    }
}
