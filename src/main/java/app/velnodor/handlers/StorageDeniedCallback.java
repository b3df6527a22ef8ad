package app.velnodor.handlers;

import android.app.AlertDialog;

import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.callbacks.DeniedCallback;

import video.downloader.storydownloader.R;
import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

/**
 * Wraps one ActivityDPImageShow. It is added to the permission request alongside
 * StorageGrantedCallback: when storage is refused it offers to ask again.
 */
public final class StorageDeniedCallback implements DeniedCallback {
    public final ActivityDPImageShow activity;

    public StorageDeniedCallback(ActivityDPImageShow ActivityDPImageShow) {
        this.activity = ActivityDPImageShow;
    }

    @Override
    public final void onDenied(PermissionResult result) {
        new AlertDialog.Builder(this.activity)
                .setMessage(R.string.strStoragePermission)
                .setPositiveButton(android.R.string.ok, new PermissionCancelListener(result))
                .setNegativeButton(R.string.strCancel, CancelDialogListener.INSTANCE)
                .show();
    }
}
