/*
 * Opens the swipeable full-screen viewer for one item of the creations list. It passes the
 * adapter's whole path list together with the tapped position, so the viewer can start on that
 * item and page through the others.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.ImageCreation_Activity;
import video.downloader.storydownloader.activity.ViewImagePager_Activity;

public final class OpenPagerClickListener implements View.OnClickListener {
    public final ImageCreation_Activity.ImageAdapter adapter;
    public final int position;
    public OpenPagerClickListener(ImageCreation_Activity.ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ImageCreation_Activity.ImageAdapter imageAdapter = this.adapter;
        int itemPosition = this.position;
        Objects.requireNonNull(imageAdapter);
        // The shared click counter is increased before the viewer is started.
        AppUtils.clickCount++;
        Intent intent = new Intent(imageAdapter.activity, ViewImagePager_Activity.class);
        Activity hostActivity = imageAdapter.activity;
        // The whole list goes into the intent, not just the tapped path, so the viewer can page to
        // neighbouring items.
        intent.putExtra("arraylist", imageAdapter.paths);
        // The keys "arraylist" and "pos" must match what the viewer activity reads from its
        // intent.
        intent.putExtra("pos", itemPosition);
        hostActivity.startActivity(intent);
    }
}
