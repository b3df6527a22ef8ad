/*
 * Dialog button handler that cancels the dialog and opens the system app-details settings screen
 * for the package video.downloader.storydownloader. The settings screen's result comes back to the
 * stored activity with request code 101.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

import video.downloader.storydownloader.activity.PermissionAccess_Activity;

public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    public final PermissionAccess_Activity permissionActivity;
    public final Activity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        PermissionAccess_Activity permissionAccess_Activity = this.permissionActivity;
        Activity activity = this.activity;
        // Only the permission activity is null-checked; the stored Activity is the one that starts
        // settings, and a null one throws at startActivityForResult.
        Objects.requireNonNull(permissionAccess_Activity);
        dialogInterface.cancel();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package name is written in the code rather than read from the context, so it must
        // match the installed package for the right settings page to open.
        intent.setData(Uri.fromParts("package", "video.downloader.storydownloader", null));
        activity.startActivityForResult(intent, 101);
    }

    public OpenAppSettingsClickListener(PermissionAccess_Activity permissionActivity, Activity activity) {
        this.permissionActivity = permissionActivity;
        this.activity = activity;
    }
}
