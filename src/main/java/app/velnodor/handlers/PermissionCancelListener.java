/*
 * Dialog button handler that repeats the permission request behind the given result and then
 * closes the dialog.
 */
package app.velnodor.handlers;

import android.content.DialogInterface;

import com.github.florent37.runtimepermission.PermissionResult;

public final class PermissionCancelListener implements DialogInterface.OnClickListener {
    /**
     * The result whose request askAgain repeats.
     */
    public final PermissionResult permissions;

    public PermissionCancelListener(PermissionResult result) {
        this.permissions = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Asking again runs before the dialog is cancelled.
        this.permissions.askAgain();
        dialog.cancel();
    }
}
