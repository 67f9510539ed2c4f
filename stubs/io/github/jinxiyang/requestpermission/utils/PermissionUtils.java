package io.github.jinxiyang.requestpermission.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the requestpermission library (not served), on Android's own permission check. */
public class PermissionUtils {
    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
