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
        // Asks for storage; StorageGrantedCallback saves the picture once it is granted,
        // StorageDeniedCallback offers to ask again when it is refused.
        RuntimePermission.askPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE")
                .onAccepted(new StorageGrantedCallback(this.activity))
                .onDenied(new StorageDeniedCallback(this.activity))
                .ask();
    }
}
