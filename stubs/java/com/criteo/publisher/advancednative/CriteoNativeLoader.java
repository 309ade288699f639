// Stand-in for Criteo's CriteoNativeLoader: b(loader) is the deferred step of a native ad load, which
// marks the loader's ad as loaded.
package com.criteo.publisher.advancednative;

public class CriteoNativeLoader {
    private final String adUnitId;
    private boolean loaded;

    public CriteoNativeLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void b(CriteoNativeLoader loader) {
        loader.loaded = loader.adUnitId != null && !loader.adUnitId.isEmpty();
    }
}
