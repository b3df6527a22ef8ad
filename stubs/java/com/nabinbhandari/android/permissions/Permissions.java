// Stand-in for the nabinbhandari Android-Permissions library's
// com.nabinbhandari.android.permissions.Permissions (not served): a small replacement that asks
// through a headless fragment of the given activity and calls the handler back.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/** Checks runtime permissions and asks for the missing ones. */
public class Permissions {

    private Permissions() {
    }

    /**
     * Calls onGranted at once when every permission is held. Otherwise asks for the missing ones
     * (the context must be a FragmentActivity to receive the answer) and, once answered, calls
     * onGranted or onDenied with the refused ones. The rationale and options are not shown here.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            handler.onGranted();
        } else if (context instanceof FragmentActivity) {
            PermissionsFragment.ask((FragmentActivity) context, missing, handler);
        } else {
            handler.onDenied(context, missing);
        }
    }

    /** The texts of the rationale and settings dialogs. */
    public static class Options {
    }
}
