/*
 * Wraps an ActivityDPLoading reference; SearchResultClickListener uses it, through the adapter, to
 * reach the activity and its result list.
 */
package app.velnodor.handlers;

import video.downloader.storydownloader.dp_download.activities.ActivityDPLoading;

public final class LoadingHolder {

    public final ActivityDPLoading activity;

    public LoadingHolder(ActivityDPLoading activityDPLoading) {
        this.activity = activityDPLoading;
    }
}
