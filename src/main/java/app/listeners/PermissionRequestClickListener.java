/*
 * Handles a click on the permission screen by counting it and requesting external-storage read and
 * write permissions together in one system prompt.
 */
package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;

import java.util.Objects;

import app.helper.AppUtils;
import video.downloader.storydownloader.activity.PermissionAccess_Activity;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final PermissionAccess_Activity permissionActivity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionAccess_Activity permissionAccess_Activity = this.permissionActivity;
        Objects.requireNonNull(permissionAccess_Activity);
        AppUtils.clickCount++;
        // The outcome arrives in the activity's onRequestPermissionsResult with request code 120,
        // so that handler must check for the same code.
        ActivityCompat.requestPermissions(permissionAccess_Activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 120);
    }

    public PermissionRequestClickListener(PermissionAccess_Activity permissionActivity) {
        this.permissionActivity = permissionActivity;
    }
}
