/*
 * Volley error handler that moves ActivityDPLoading on to search3 whatever the error, the same
 * step LoadingDecryptCallback ends in.
 */
package app.velnodor.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;

public final class LoadingFailCallback implements Response.ErrorListener {
    public final ActivityDPLoading activity;

    public LoadingFailCallback(ActivityDPLoading activityDPLoading) {
        this.activity = activityDPLoading;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.search3();
    }
}
