package io.github.jinxiyang.requestpermission;

import java.util.List;

/** Stand-in for the requestpermission library (not served): which permissions were denied. */
public class PermissionResult {
    private final List<String> denied;

    PermissionResult(List<String> denied) {
        this.denied = denied;
    }

    /** Whether every permission asked for was granted. */
    public boolean granted() {
        return denied.isEmpty();
    }
}
