/*
 * Volley error handler for ActivityDPImageShow that ignores the error details and continues with
 * search3, the step the success handler also ends in.
 */
package app.velnodor.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class ImageShowFailCallback implements Response.ErrorListener {
    public final ActivityDPImageShow activity;

    public ImageShowFailCallback(ActivityDPImageShow activityDPImageShow) {
        this.activity = activityDPImageShow;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.search3();
    }
}
