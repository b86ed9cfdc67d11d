package com.dexterous.flutterlocalnotifications;

/** Receives the outcome of a permission request. */
public interface PermissionResultListener {
    /** The request finished; granted tells whether the permission was given. */
    void onPermissionResult(boolean granted);

    /** The request could not start because another one is still running. */
    void onRequestInProgress();
}
