package com.valtatec.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.valtatec.android.R;
import com.valtatec.android.event.Event;

import de.greenrobot.event.EventBus;

/**
 * Runtime permissions for tracking (location) and for picking images (storage). Missing location
 * permissions are asked for by the screen that takes the PermissionsNotGranted event.
 */
public final class PermissionUtil {

    /**
     * The permissions tracking needs.
     */
    public static final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Request code of the storage permission request.
     */
    public static final int STORAGE_REQUEST = 2;

    public static boolean hasLocationPermission(Context context) {
        return isGranted(context, permissions);
    }

    /**
     * True when location may be used; otherwise the permissions are asked for and false is
     * returned.
     */
    public static boolean checkLocationPermission(Context context) {
        if (hasLocationPermission(context)) {
            return true;
        }
        resetPermissions(context);
        return false;
    }

    /**
     * Asks again for the location permissions that are not granted.
     */
    public static void resetPermissions(Context context) {
        if (!hasLocationPermission(context)) {
            EventBus.getDefault().post(new Event.PermissionsNotGranted(permissions, R.string.permission_provide_location_deny));
        }
    }

    /**
     * True when images may be read; otherwise the activity asks for storage access and false is
     * returned.
     */
    public static boolean checkStoragePermission(Activity activity) {
        if (isGranted(activity, storagePermissions)) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, storagePermissions, STORAGE_REQUEST);
        return false;
    }

    private static boolean isGranted(Context context, String[] requested) {
        for (String permission : requested) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
