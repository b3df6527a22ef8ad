/*
 * Volley success handler that reads user.hd_profile_pic_url_info.url from a JSON object response
 * and loads that image in the image screen.
 */
package app.velnodor.handlers;

import com.android.volley.Response;

import org.json.JSONObject;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class HdProfilePicCallback implements Response.Listener {
    public final ActivityDPImageShow activity;

    public HdProfilePicCallback(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            this.activity.LoadImg(response.getJSONObject("user").getJSONObject("hd_profile_pic_url_info").getString("url"));
        } catch (Exception e) {
            this.activity.search2();
        }
    }
}
