/*
 * Volley error handler for the image screen that answers any request error by calling LoadImg with
 * an empty string.
 */
package app.velnodor.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class ImageLoadFailCallback implements Response.ErrorListener {
    public final ActivityDPImageShow activity;

    public ImageLoadFailCallback(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.LoadImg("");
    }
}
