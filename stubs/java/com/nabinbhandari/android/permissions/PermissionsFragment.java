// Part of the stand-in for the nabinbhandari Android-Permissions library (not served): the
// headless fragment that asks for permissions and receives the answer.
package com.nabinbhandari.android.permissions;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Asks for the given permissions once and reports to the handler. */
public class PermissionsFragment extends Fragment {

    private static final int REQUEST_CODE = 6739;

    private PermissionHandler handler;
    private List<String> asked;

    static void ask(FragmentActivity activity, List<String> permissions, PermissionHandler handler) {
        PermissionsFragment fragment = new PermissionsFragment();
        fragment.handler = handler;
        fragment.asked = permissions;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || handler == null) {
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (permissions.length == 0) {
            // An interrupted request comes back empty: all it asked for counts as refused.
            denied.addAll(asked);
        }
        PermissionHandler permissionHandler = handler;
        handler = null;
        FragmentActivity activity = requireActivity();
        activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (denied.isEmpty()) {
            permissionHandler.onGranted();
        } else {
            permissionHandler.onDenied(activity, denied);
        }
    }
}
