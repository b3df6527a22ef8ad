package app.velnodor.handlers;

import android.view.View;

import com.github.florent37.runtimepermission.RuntimePermission;

import app.helper.AppUtils;
import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class StoragePermissionListener implements View.OnClickListener {
    public final ActivityDPImageShow activity;

    public StoragePermissionListener(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }

    @Override
    public final void onClick(View view) {
        AppUtils.clickCount++;
        // Asks for storage; ImageShowHolder saves the picture once it is granted, ActivityHolder
        // offers to ask again when it is refused.
        RuntimePermission.askPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                .onAccepted(new ImageShowHolder(this.activity))
                .onDenied(new ActivityHolder(this.activity))
                .ask();
    }
}
