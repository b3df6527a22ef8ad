/*
 * Runnable that opens HashTagDetails_Activity for one entry of the sub-category screen's tagList,
 * sending that entry's title and subtitle as the "tag_name" and "tag_name_detail" extras.
 */
package app.hashtag.listeners;

import android.content.Intent;

import video.downloader.storydownloader.hashtag.activity.HashTagDetails_Activity;
import video.downloader.storydownloader.hashtag.activity.HashTagSubCategory_Activity;

public final class HashTagDetailsOpenRunnable implements Runnable {
    public final HashTagSubCategory_Activity activity;
    public final int position;

    public HashTagDetailsOpenRunnable(HashTagSubCategory_Activity hashTagSubCategory_Activity, int i) {
        this.activity = hashTagSubCategory_Activity;
        this.position = i;
    }

    @Override
    public final void run() {
        HashTagSubCategory_Activity hashTagSubCategory_Activity = this.activity;
        int i = this.position;
        Intent intent = new Intent(hashTagSubCategory_Activity, HashTagDetails_Activity.class);
        // The entry is looked up when the runnable runs, not when it is built, so tagList must
        // still hold that index at that moment. An index outside the list throws
        // IndexOutOfBoundsException.
        intent.putExtra("tag_name", hashTagSubCategory_Activity.tagList.get(i).title);
        intent.putExtra("tag_name_detail", hashTagSubCategory_Activity.tagList.get(i).subtitle);
        hashTagSubCategory_Activity.startActivity(intent);
    }
}
