/*
 * After storage permission is granted, makes sure the save folder exists and names the file from
 * the shown user and the current millisecond time. TaskVelnoDor then runs with the activity, the
 * folder path and the name, fetching the user's profile picture URL.
 */
package app.velnodor.handlers;

import android.os.Environment;

import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;

import java.io.File;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;
import video.downloader.storydownloader.dp_download.utils.TaskVelnoDor;

/**
 * Storage granted: saves the picture shown on the image screen into the Instagram download folder
 * as "<username>_<ms>.jpg" through TaskVelnoDor.
 */
public final class StorageGrantedCallback implements AcceptedCallback {
    public final ActivityDPImageShow activity;

    public StorageGrantedCallback(ActivityDPImageShow activityDPImageShow) {
        this.activity = activityDPImageShow;
    }

    @Override
    public final void onAccepted(PermissionResult result) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/All Video Downloader/Insta_Saver");
        // The result of mkdirs is not checked. An existing folder returns false, and that is fine
        // here.
        dir.mkdirs();
        // For example, "someone_1234.jpg": the millisecond stamp keeps repeated saves of one user
        // from sharing a name.
        String name = this.activity.user.username + "_" + System.currentTimeMillis() + ".jpg";
        new TaskVelnoDor(this.activity, dir.getAbsolutePath(), name).execute(this.activity.user.getProfile_pic_url());
    }
}
