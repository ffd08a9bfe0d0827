package com.norbelor.translate.sindhi;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app store's version look-up: it lists no version unless a test lists one.
 */
public final class AppStore {
    private static final Map<String, String> offeredVersions = new HashMap<String, String>();

    private AppStore() {
    }

    /** Only a test lists a version; null takes it off the list. */
    public static void list(String packageName, String version) {
        offeredVersions.put(packageName, version);
    }

    /** The version offered of the package; fails for one the store does not list. */
    public static Task<String> offeredVersion(String packageName) {
        TaskCompletionSource<String> source = new TaskCompletionSource<String>();
        String version = offeredVersions.get(packageName);
        if (version != null) {
            source.setResult(version);
        } else {
            source.setException(new IllegalArgumentException("Not listed in the store: " + packageName));
        }
        return source.getTask();
    }
}
