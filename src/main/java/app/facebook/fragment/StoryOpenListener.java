/*
 * Opens one story from the list. A story already saved in the download folder as "story_" plus its
 * file name is opened from disk. Otherwise it is loaded from its url when the network is up, and
 * otherwise a connection toast is shown. Names containing ".mp4" go to the video player, and all
 * others go to the image viewer with the check extra "insta".
 */
package app.facebook.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.VideoPlayer_Activity;
import video.downloader.storydownloader.activity.ViewImage_Activity;

public final class StoryOpenListener implements View.OnClickListener {
    public final StoryListAdapter adapter;
    public final int position;

    public StoryOpenListener(StoryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // This is a substring test, so any name containing ".mp4" is treated as video.
        if (adapter.items.get(position).fileName.contains(".mp4")) {
            File file = new File(AppUtils.downloadFolderPath, "story_" + adapter.items.get(position).fileName);
            // The saved copy is checked before the network, so a downloaded story opens offline.
            if (file.exists()) {
                intent = new Intent(adapter.activity, VideoPlayer_Activity.class);
                intent.putExtra("path", AppUtils.downloadFolderPath + "/story_" + adapter.items.get(position).fileName);
                adapter.activity.startActivity(intent);
            } else if (adapter.isNetworkAvailable()) {
                // The player saves a remote Facebook story under this name, into Facebook_Saver.
                AppUtils.currentFileName = "story_" + adapter.items.get(position).fileName;
                // mediaSource and currentFileName are static shared state. Both are set before
                // startActivity, so the player sees them when it starts.
                AppUtils.mediaSource = "fb";
                intent = new Intent(adapter.activity, VideoPlayer_Activity.class);
                intent.putExtra("path", adapter.items.get(position).url);
                adapter.activity.startActivity(intent);
            } else {
                Toast.makeText(adapter.activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } else {
            File file2 = new File(AppUtils.downloadFolderPath, "story_" + adapter.items.get(position).fileName);
            if (file2.exists()) {
                intent = new Intent(adapter.activity, ViewImage_Activity.class);
                intent.putExtra("path", AppUtils.downloadFolderPath + "story_" + adapter.items.get(position).fileName);
                intent.putExtra("check", "insta");
                adapter.activity.startActivity(intent);
            } else if (adapter.isNetworkAvailable()) {
                intent = new Intent(adapter.activity, ViewImage_Activity.class);
                intent.putExtra("path", adapter.items.get(position).url);
                intent.putExtra("check", "insta");
                adapter.activity.startActivity(intent);
            } else {
                Toast.makeText(adapter.activity, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
