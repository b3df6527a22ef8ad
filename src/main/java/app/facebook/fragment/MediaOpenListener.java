/*
 * Opens the fragment's current file in a viewer chosen from its path. Paths containing ".mp4" go
 * to the in-app video player, and ".mp3" goes to any app that handles a VIEW intent. Everything
 * else goes to the in-app image viewer with the check extra "wp".
 */
package app.facebook.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.VideoPlayer_Activity;
import video.downloader.storydownloader.activity.ViewImage_Activity;

public final class MediaOpenListener implements View.OnClickListener {
    public final FacebookFragment fragment;

    public MediaOpenListener(FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FacebookFragment fragment = this.fragment;
        // The counter rises on every click, including clicks that open nothing.
        AppUtils.clickCount++;
        // An empty path means no file is selected, and the click does nothing more.
        if (!fragment.currentFilePath.equals("")) {
            if (new File(fragment.currentFilePath).exists()) {

                Intent intent;
                // Matching is by substring anywhere in the path, checked in order. So
                // "clip.mp4.jpg" opens in the video player, and "song.mp3" takes the audio branch.
                if (fragment.currentFilePath.contains(".mp4")) {
                    intent = new Intent(fragment.context, VideoPlayer_Activity.class);
                    intent.putExtra("path", fragment.currentFilePath);
                } else if (fragment.currentFilePath.contains(".mp3")) {
                    intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The content URI comes from the FileProvider whose authority is the package
                    // name plus ".provider", so that authority must be declared for the app.
                    intent.setDataAndType(FileProvider.getUriForFile(fragment.context, fragment.requireActivity().getPackageName() + ".provider", new File(fragment.currentFilePath)), "audio/*");
                    // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the
                    // content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent = new Intent(fragment.context, ViewImage_Activity.class);
                    intent.putExtra("path", fragment.currentFilePath);
                    intent.putExtra("check", "wp");
                }

                fragment.startActivity(intent);
            } else {
                // The path is set but the file no longer exists.
                Toast.makeText(fragment.context, "Data Deleted.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
