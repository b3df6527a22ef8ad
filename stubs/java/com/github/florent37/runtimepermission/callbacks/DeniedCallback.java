// Stand-in for florent37 RuntimePermission's
// com.github.florent37.runtimepermission.callbacks.DeniedCallback (not served).
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

/** Hears that some permission asked for was refused. */
public interface DeniedCallback {

    void onDenied(PermissionResult result);
}
