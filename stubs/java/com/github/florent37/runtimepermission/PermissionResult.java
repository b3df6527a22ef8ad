// Stand-in for florent37 RuntimePermission's com.github.florent37.runtimepermission.PermissionResult
// (not served).
package com.github.florent37.runtimepermission;

/** The answer to one request, handed to its callbacks. */
public class PermissionResult {

    private final RuntimePermission runtimePermission;

    PermissionResult(RuntimePermission runtimePermission) {
        this.runtimePermission = runtimePermission;
    }

    /** Asks again for the same permissions, with the same callbacks. */
    public void askAgain() {
        runtimePermission.ask();
    }
}
