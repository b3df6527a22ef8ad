// Part of the stand-in for florent37 RuntimePermission (not served): the headless fragment that
// asks for permissions and receives the answer.
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/** Asks for the given permissions once and reports to the request. */
public class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 6740;

    private RuntimePermission request;

    static void ask(FragmentActivity activity, List<String> permissions, RuntimePermission request) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.request = request;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || request == null) {
            return;
        }
        // An interrupted request comes back empty: it counts as refused.
        boolean allGranted = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        RuntimePermission runtimePermission = request;
        request = null;
        requireActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        runtimePermission.onResult(allGranted);
    }
}
