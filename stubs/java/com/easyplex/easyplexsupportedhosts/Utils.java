// Stands in for the supported-hosts link library: its Utils holder, whose Uti value the app only receives and casts.
package com.easyplex.easyplexsupportedhosts;

public final class Utils {

    private Utils() {
    }

    public static class Uti {
    }
}
