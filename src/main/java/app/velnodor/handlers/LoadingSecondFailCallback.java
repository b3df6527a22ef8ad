/*
 * Volley error handler for ActivityDPLoading that falls back to search2, the same step
 * LoadingUsersResponseCallback takes when its JSON cannot be read.
 */
package app.velnodor.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;

/**
 * Falls back to search2 when the request fails.
 */
public final class LoadingSecondFailCallback implements Response.ErrorListener {
    public final ActivityDPLoading activity;

    public LoadingSecondFailCallback(ActivityDPLoading activityDPLoading) {
        this.activity = activityDPLoading;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The error argument is unused, so timeouts and server errors are handled the same way.
        this.activity.search2();
    }
}
