/*
 * On a tap, waits 100 ms and then runs a HashTagDetailsOpenRunnable with the sub-category activity
 * and the row position stored at construction; unlike the category listener, it passes the index
 * rather than an item's text.
 */
package app.hashtag.list;

import android.os.Handler;
import android.view.View;

import java.util.Objects;

import app.hashtag.listeners.HashTagDetailsOpenRunnable;
import video.downloader.storydownloader.hashtag.activity.HashTagSubCategory_Activity;

public final class SubCategoryClickListener implements View.OnClickListener {
    public final SubCategoryAdapter adapter;
    public final int position;

    public SubCategoryClickListener(final SubCategoryAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        final int p = this.position;
        // The cast throws ClassCastException if the callback is any other type.
        final HashTagSubCategory_Activity activity = (HashTagSubCategory_Activity) this.adapter.callback;
        Objects.requireNonNull(activity);
        new Handler()
            .postDelayed(
                new HashTagDetailsOpenRunnable(activity, p), 
                100L
            );
    }
}
