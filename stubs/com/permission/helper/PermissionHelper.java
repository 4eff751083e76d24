/*
 * Stand-in for com.permission.helper.PermissionHelper (not published anywhere): asks for runtime
 * permissions and tells the callback the outcome. Permissions already held are granted at once;
 * otherwise a fragment without a view is added to the activity to make the request and receive
 * its result, so the activity needs no onRequestPermissionsResult of its own.
 */
package com.permission.helper;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

public final class PermissionHelper {
    private static final String TAG = "com.permission.helper.PermissionHelper";
    private static PermissionHelper instance;

    private PermissionHelper() {
    }

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public void request(Activity activity, String[] permissions, PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    public void request(android.support.v4.app.Fragment fragment, String[] permissions, PermissionCallback callback) {
        request(fragment.getActivity(), permissions, callback);
    }

    /**
     * Makes the request once it is attached and removes itself when the answer has come.
     */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 0x70;
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] requested, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }
    }
}
