// Stand-in for florent37 RuntimePermission's
// com.github.florent37.runtimepermission.callbacks.AcceptedCallback (not served).
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

/** Hears that every permission asked for is granted. */
public interface AcceptedCallback {

    void onAccepted(PermissionResult result);
}
