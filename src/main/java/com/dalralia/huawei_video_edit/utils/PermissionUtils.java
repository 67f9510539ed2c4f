package com.dalralia.huawei_video_edit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * PermissionUtils permission util class
 */
public class PermissionUtils {
    // Remembers which permissions were ever requested: before a first request no rationale is
    // reported either, and that must not read as "don't ask again".
    private static final String REQUESTED_PERMISSIONS = "requested_permissions";

    /**
     * Returns true only when the permission is currently granted; any other result from the check,
     * including denied, counts as not granted.
     */
    public static boolean checkPermission(@NonNull Context context, @NonNull String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check whether permissions are enabled
     * @param context Context
     * @param permissions String[] Array of permissions
     * @return List<String> Returns a list of disabled permissions
     */
    public static List<String> checkManyPermissions(@NonNull Context context, @NonNull String[] permissions) {
        // Keeps the input order, so callers get denied permissions in the same order they were
        // asked for; an empty input array yields an empty list.
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    public static void requestManyPermissions(@NonNull Context context, @NonNull String[] deniedPermissionArray, int requestCode) {
        // The context must be an Activity, otherwise the cast throws ClassCastException; results
        // arrive in that activity's permission result callback with this requestCode.
        SharedPreferences.Editor requested = context.getSharedPreferences(REQUESTED_PERMISSIONS, Context.MODE_PRIVATE).edit();
        for (String permission : deniedPermissionArray) {
            requested.putBoolean(permission, true);
        }
        requested.apply();
        ActivityCompat.requestPermissions((Activity) context, deniedPermissionArray, requestCode);
    }

    public static boolean judgePermission(@NonNull Context context, @NonNull String deniedPermission) {
        // True means the user denied before without choosing "don't ask again", so a rationale may
        // be shown; false also covers a permission never requested yet.
        return ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, deniedPermission);
    }

    /**
     * Processing permission class
     * @param context  Context
     * @param permissions Permission array
     * @param callBack permission check callback
     */
    public static void checkManyPermissions(@NonNull Context context, @NonNull String[] permissions, @NonNull PermissionCheckCallBack callBack) {
        List<String> deniedPermissions = checkManyPermissions(context, permissions);
        if (deniedPermissions.size() != 0) {
            // Starts as "no prompt" and flips as soon as any one denied permission still allows a
            // rationale or was never requested, so a single askable permission routes to
            // onUserHasReject.
            boolean isNoPrompt = true;
            SharedPreferences requested = context.getSharedPreferences(REQUESTED_PERMISSIONS, Context.MODE_PRIVATE);
            for (int i = 0; i < deniedPermissions.size(); i++) {
                if (judgePermission(context, deniedPermissions.get(i)) || !requested.getBoolean(deniedPermissions.get(i), false)) {
                    isNoPrompt = false;
                    break;
                }
            }
            // Only the denied subset is passed to the callback.
            String[] mDeniedPermissionArray =
                    deniedPermissions.toArray(new String[0]);
            if (isNoPrompt) {
                callBack.onUserRejectAndDontAsk(mDeniedPermissionArray);
            } else {
                callBack.onUserHasReject(mDeniedPermissionArray);
            }
        } else {
            callBack.onHasPermission();
        }
    }

    public static void onRequestMorePermissionsResult(@NonNull Context context,@NonNull String[] permissions, @NonNull PermissionCheckCallBack callBack) {
        // Rechecks the grant state after the system dialog instead of reading grant results, so
        // the outcome reflects the current state.
        List<String> deniedPermissionList = checkManyPermissions(context, permissions);
        if (deniedPermissionList.size() != 0) {
            // The opposite rule from checkManyPermissions: any single denied permission without a
            // rationale routes everything to onUserRejectAndDontAsk.
            boolean shouldShowRequestPermissionRationale = true;
            for (int i = 0; i < deniedPermissionList.size(); i++) {
                if (!judgePermission(context, deniedPermissionList.get(i))) {
                    shouldShowRequestPermissionRationale = false;
                    break;
                }
            }
            String[] deniedPermissionArray = deniedPermissionList.toArray(new String[0]);
            if (shouldShowRequestPermissionRationale) {
                callBack.onUserHasReject(deniedPermissionArray);
            } else {
                callBack.onUserRejectAndDontAsk(deniedPermissionArray);
            }
        } else {
            callBack.onHasPermission();
        }
    }

    /**
     * Verify permission callback interface
     */
    public interface PermissionCheckCallBack {
        /**
         * The user has rejected the prompt.
         * @param permissions Array of disabled permissions
         */
        void onUserHasReject(String... permissions);

        /**
         * The user has rejected the permission and has been remembered. After re-applying, the dynamic permission dialog will no longer pop up.
         * @param permissions Array of disabled permissions
         */
        void onUserRejectAndDontAsk(String... permissions);

        /**
         * The user has approved the permission.
         */
        void onHasPermission();
    }

    /**
     * Open the application's settings interface
     */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent();
        // Needed when the context is not an Activity, since starting an activity from another
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Below this API level the details screen is reached by explicit component and extra
        // instead of the settings action with a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The URI has the form package:<application id>, which tells the settings screen which
            // app to show.
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }
}
