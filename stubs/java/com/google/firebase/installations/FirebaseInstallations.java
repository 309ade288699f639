// Stand-in for Firebase's FirebaseInstallations: b(forceRefresh) creates (or on force, renews) this installation's id under the shared lock m.
package com.google.firebase.installations;

import android.util.Base64;

import java.security.SecureRandom;

public class FirebaseInstallations {

    /** Lock guarding creation of installation ids. */
    public static final Object m = new Object();

    private static final SecureRandom RANDOM = new SecureRandom();

    private String fid;

    public FirebaseInstallations() {
    }

    /** Makes sure this installation has an id; forceRefresh replaces an existing one. */
    public void b(boolean forceRefresh) {
        synchronized (m) {
            if (fid == null || forceRefresh) {
                fid = newFid();
            }
        }
    }

    /** A 22-character URL-safe id made from 128 random bits. */
    private static String newFid() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
