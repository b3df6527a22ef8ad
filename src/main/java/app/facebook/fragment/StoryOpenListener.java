package app.facebook.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.VideoPlayer_Activity;
import video.downloader.storydownloader.activity.ViewImage_Activity;

/**
 * Opens a story row. A local "story_" file is preferred over the remote url.
 */
public final class StoryOpenListener implements View.OnClickListener {
    public final StoryListAdapter adapter;
    public final int position;

    public StoryOpenListener(StoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        StoryListAdapter adapter = this.adapter;
        int position = this.position;

        Intent intent;
        // Substring test, so any fileName containing ".mp4" is treated as video.
        if (adapter.items.get(position).fileName.contains(".mp4")) {
            File file = new File(AppUtils.downloadFolderPath, "story_" + adapter.items.get(position).fileName);
            if (file.exists()) {
                intent = new Intent(adapter.context, VideoPlayer_Activity.class);
                intent.putExtra("path", AppUtils.downloadFolderPath + "/story_" + adapter.items.get(position).fileName);
                adapter.context.startActivity(intent);
            } else if (adapter.isInternetAvailable()) {
                intent = new Intent(adapter.context, VideoPlayer_Activity.class);
                intent.putExtra("path", adapter.items.get(position).url);
                adapter.context.startActivity(intent);
            } else {
                Toast.makeText(adapter.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Every non-".mp4" name opens in the image viewer with check "insta".
            File file2 = new File(AppUtils.downloadFolderPath, "story_" + adapter.items.get(position).fileName);
            if (file2.exists()) {
                intent = new Intent(adapter.context, ViewImage_Activity.class);
                intent.putExtra("path", AppUtils.downloadFolderPath + "story_" + adapter.items.get(position).fileName);
                intent.putExtra("check", "insta");
                adapter.context.startActivity(intent);
            } else if (adapter.isInternetAvailable()) {
                intent = new Intent(adapter.context, ViewImage_Activity.class);
                intent.putExtra("path", adapter.items.get(position).url);
                intent.putExtra("check", "insta");
                adapter.context.startActivity(intent);
            } else {
                Toast.makeText(adapter.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
