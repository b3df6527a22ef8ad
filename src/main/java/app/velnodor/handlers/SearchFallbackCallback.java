/*
 * Volley error handler for the image screen that moves on to search2 after any failed request.
 * This is the same step HdProfilePicCallback takes when its response cannot be parsed.
 */
package app.velnodor.handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class SearchFallbackCallback implements Response.ErrorListener {
    public final ActivityDPImageShow activity;

    public SearchFallbackCallback(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.activity.search2();
    }
}
