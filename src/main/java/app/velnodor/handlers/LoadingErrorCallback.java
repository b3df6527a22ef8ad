/*
 * Volley error handler for the loading screen that answers any request error, whatever its kind,
 * by calling bringButton on the activity.
 */
package app.velnodor.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;

public final class LoadingErrorCallback implements Response.ErrorListener {
    public final ActivityDPLoading activity;

    public LoadingErrorCallback(ActivityDPLoading ActivityDPLoading) {
        this.activity = ActivityDPLoading;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.bringButton();
    }
}
