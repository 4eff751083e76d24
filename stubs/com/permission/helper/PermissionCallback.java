/*
 * Stand-in for the callback of com.permission.helper.PermissionHelper (not published anywhere):
 * told whether all the requested permissions were granted.
 */
package com.permission.helper;

public abstract class PermissionCallback {
    public abstract void onGranted();

    public abstract void onDenied();
}
