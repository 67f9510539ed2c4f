package io.github.jinxiyang.requestpermission;

/** Stand-in for the requestpermission library (not served): told how a request ended. */
public interface OnRequestPermissionResultListener {
    void onResult(PermissionResult result);
}
