package com.dexterous.flutterlocalnotifications;

/** Receives the outcome of a permission request. */
public interface g_2 {
    /** The request finished; granted tells whether the permission was given. */
    void C(boolean granted);

    /** The request could not start because another one is still running. */
    void H();
}
