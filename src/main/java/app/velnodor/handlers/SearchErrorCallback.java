/*
 * Volley error handler for the image screen that moves on to search1 after any failed request,
 * whatever kind of error it is.
 */
package app.velnodor.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class SearchErrorCallback implements Response.ErrorListener {
    public final ActivityDPImageShow activity;

    public SearchErrorCallback(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.search1();
    }
}
