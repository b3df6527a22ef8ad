// Stand-in for the nabinbhandari Android-Permissions library's
// com.nabinbhandari.android.permissions.PermissionHandler (not served).
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

/** Hears the outcome of {@link Permissions#check}. */
public abstract class PermissionHandler {

    /** Every permission asked for is granted. */
    public abstract void onGranted();

    /** Some permission was refused; by default a toast says so. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
    }
}
