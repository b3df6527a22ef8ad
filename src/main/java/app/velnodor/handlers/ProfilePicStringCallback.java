/*
 * Volley success handler that parses a string response as JSON and loads
 * user.hd_profile_pic_url_info.url in the image screen.
 */
package app.velnodor.handlers;

import com.android.volley.Response;

import org.json.JSONObject;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class ProfilePicStringCallback implements Response.Listener {
    public final ActivityDPImageShow activity;

    public ProfilePicStringCallback(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {
            this.activity.LoadImg(new JSONObject(response).getJSONObject("user").getJSONObject("hd_profile_pic_url_info").getString("url"));
        } catch (Exception e) {
            this.activity.LoadImg("");
        }
    }
}
