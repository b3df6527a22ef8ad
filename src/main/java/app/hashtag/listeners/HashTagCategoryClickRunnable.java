/*
 * Runnable that, when run, adds one to AppUtils.clickCount and then opens
 * HashTagSubCategory_Activity from the home activity, passing the chosen category string as the
 * "category" extra.
 */
package app.hashtag.listeners;

import android.content.Intent;

import app.helper.AppUtils;
import video.downloader.storydownloader.hashtag.activity.HashTagHome_Activity;
import video.downloader.storydownloader.hashtag.activity.HashTagSubCategory_Activity;

public final class HashTagCategoryClickRunnable implements Runnable {
    public final HashTagHome_Activity activity;
    public final String category;

    public HashTagCategoryClickRunnable(HashTagHome_Activity hashTagHome_Activity, String str) {
        this.activity = hashTagHome_Activity;
        this.category = str;
    }

    @Override
    public final void run() {
        HashTagHome_Activity hashTagHome_Activity = this.activity;
        String str = this.category;
        // The counter is raised before the launch is attempted, so it still goes up even if
        // startActivity throws.
        AppUtils.clickCount++;
        Intent intent = new Intent(hashTagHome_Activity, HashTagSubCategory_Activity.class);
        intent.putExtra("category", str);
        hashTagHome_Activity.startActivity(intent);
    }
}
