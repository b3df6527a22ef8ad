/*
 * Volley error handler that discards the error and sends ActivityDPLoading to search1, so every
 * failure type and status code leads to the same step.
 */
package app.velnodor.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;

public final class LoadingFirstFailCallback implements Response.ErrorListener {
    public final ActivityDPLoading activity;

    public LoadingFirstFailCallback(ActivityDPLoading activityDPLoading) {
        this.activity = activityDPLoading;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.search1();
    }
}
