/*
 * Back-control listener for the sub-category screen. It finishes HashTagSubCategory_Activity
 * directly and, unlike the other back listeners here, leaves AppUtils.clickCount unchanged.
 */
package app.hashtag.listeners;

import android.view.View;

import video.downloader.storydownloader.hashtag.activity.HashTagSubCategory_Activity;

public final class HashTagSubCategoryBackListener implements View.OnClickListener {
    public final HashTagSubCategory_Activity activity;

    public HashTagSubCategoryBackListener(HashTagSubCategory_Activity hashTagSubCategory_Activity) {
        this.activity = hashTagSubCategory_Activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
