package com.google.android.datatransport.cct;

/**
 * A transport backend factory, named in the manifest's backend metadata and built by reflection,
 * so it keeps a public no-argument constructor.
 */
public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
