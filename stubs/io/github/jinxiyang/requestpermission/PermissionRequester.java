/*
 * Checks each added permission through PermissionUtils and, when none is missing, reports an empty
 * denied list at once; otherwise a RequestFragment without a view asks for the missing ones,
 * removes itself and reports those denied to the listener.
 */
package io.github.jinxiyang.requestpermission;

import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.github.jinxiyang.requestpermission.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the requestpermission library (not served), on Android's own permission request:
 * the permissions not yet granted are asked for through a fragment without a view, whose result
 * goes to the listener.
 */
public class PermissionRequester {
    private static final int REQUEST_CODE = 0x5051;
    private static final String FRAGMENT_TAG = "permission_requester";
    private final FragmentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequester addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(OnRequestPermissionResultListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionUtils.hasPermission(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onResult(new PermissionResult(missing));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = missing.toArray(new String[0]);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
    }

    public static class RequestFragment extends Fragment {
        OnRequestPermissionResultListener listener;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < requested.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(requested[i]);
                }
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            listener.onResult(new PermissionResult(denied));
        }
    }
}
