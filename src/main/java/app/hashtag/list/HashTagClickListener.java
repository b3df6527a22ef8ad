/*
 * Handles a tap on a hashtag category tile by looking up the category name at the stored position
 * and, after a 100 ms delay, running a HashTagCategoryClickRunnable with the home activity and
 * that name.
 */
package app.hashtag.list;

import android.os.Handler;
import android.view.View;

import java.util.Objects;

import app.hashtag.listeners.HashTagCategoryClickRunnable;
import video.downloader.storydownloader.hashtag.activity.HashTagHome_Activity;
import video.downloader.storydownloader.model.Hashtag_Model;

public final class HashTagClickListener
implements View.OnClickListener {
    public final HashTagAdapter adapter;
    public final int position;

    public HashTagClickListener(final HashTagAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        final int position = this.position;
        final Hashtag_Model.Data item = this.adapter.items.get(position);
        final String name = item.getName();
        final HashTagAdapter.HashTagCallback callback = this.adapter.callback;
        // A null callback passes this cast but stops at requireNonNull; a callback of any other
        // type throws ClassCastException here.
        final HashTagHome_Activity activity = (HashTagHome_Activity) callback;
        Objects.requireNonNull(activity);
        new Handler()
            .postDelayed(
                new HashTagCategoryClickRunnable(activity, name), 
                100L
            );
    }
}
