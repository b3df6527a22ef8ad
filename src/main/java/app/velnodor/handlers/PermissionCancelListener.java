package app.velnodor.handlers;

import android.content.DialogInterface;

import video.downloader.storydownloader.dp_download.activities.ActivityDPImageShow;

public final class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final i.g.b.a.b permissions;

    public PermissionCancelListener(i.g.b.a.b msBuilder) {
        this.permissions = msBuilder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        int noFlags = ActivityDPImageShow.NO_FLAGS;
        // The call on permissions.a runs before the dialog is cancelled.
        this.permissions.a.a();
        dialog.cancel();
    }
}
