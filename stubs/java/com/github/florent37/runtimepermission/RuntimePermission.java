// Stand-in for florent37 RuntimePermission's com.github.florent37.runtimepermission.RuntimePermission
// (not served): a small replacement that asks through a headless fragment and calls back.
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;
import com.github.florent37.runtimepermission.callbacks.DeniedCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A request for runtime permissions on one activity. */
public class RuntimePermission {

    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();
    private final List<AcceptedCallback> acceptedCallbacks = new ArrayList<>();
    private final List<DeniedCallback> deniedCallbacks = new ArrayList<>();

    public RuntimePermission(FragmentActivity activity) {
        this.activity = activity;
    }

    public static RuntimePermission askPermission(FragmentActivity activity, String... permissions) {
        return new RuntimePermission(activity).request(permissions);
    }

    /** Sets the permissions to ask for, in place of any set before. */
    public RuntimePermission request(String... permissions) {
        this.permissions.clear();
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public RuntimePermission onAccepted(AcceptedCallback callback) {
        acceptedCallbacks.add(callback);
        return this;
    }

    public RuntimePermission onDenied(DeniedCallback callback) {
        deniedCallbacks.add(callback);
        return this;
    }

    /**
     * Reports at once when every permission is held; otherwise asks for the missing ones and
     * reports when the answer arrives.
     */
    public void ask() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && !missing.contains(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            onResult(true);
        } else {
            PermissionFragment.ask(activity, missing, this);
        }
    }

    /** Hands the answer to the accepted callbacks when all is granted, else to the denied ones. */
    void onResult(boolean allGranted) {
        PermissionResult result = new PermissionResult(this);
        if (allGranted) {
            for (AcceptedCallback callback : new ArrayList<>(acceptedCallbacks)) {
                callback.onAccepted(result);
            }
        } else {
            for (DeniedCallback callback : new ArrayList<>(deniedCallbacks)) {
                callback.onDenied(result);
            }
        }
    }
}
