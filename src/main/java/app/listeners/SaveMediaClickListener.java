/*
 * Saves the video shown in VideoPlayer_Activity by passing its URL, a destination folder and
 * AppUtils.currentFileName to the activity's downloadVideo. It stops early with a toast when no
 * name is set or a file with that name already exists, and the folder depends on
 * AppUtils.mediaSource.
 */
package app.listeners;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.VideoPlayer_Activity;

/**
 * Saves the video at videoUrl under the file name held in AppUtils.currentFileName, so currentFileName must
 * be set before the click.
 */
public final class SaveMediaClickListener implements View.OnClickListener {

    public final VideoPlayer_Activity activity;
    public final String videoUrl;

    public SaveMediaClickListener(VideoPlayer_Activity activity, String videoUrl) {
        this.activity = activity;
        this.videoUrl = videoUrl;
    }

    @Override
    public final void onClick(View view) {
        VideoPlayer_Activity activity = this.activity;
        String videoUrl = this.videoUrl;
        AppUtils.clickCount++;
        // Checked first, so a null name never reaches the path building below.
        if (AppUtils.currentFileName == null) {
            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        // Existence is checked in the Insta_Saver folder whatever the media source is.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/Download/All Video Downloader/Insta_Saver/" + AppUtils.currentFileName);
        if (file.exists()) {
            Toast.makeText(activity, "Already Downloaded", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Facebook media goes to its own folder, everything else to the Instagram folder
            String destPath = AppUtils.mediaSource.equals("fb")
                    ? Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/Download/All Video Downloader/Facebook_Saver"
                    : Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/Download/All Video Downloader/Insta_Saver";
            activity.downloadVideo(videoUrl, destPath, AppUtils.currentFileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
