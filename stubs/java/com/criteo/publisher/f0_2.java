// Stand-in for an internal class of the Criteo SDK: its shared instance h is handed to an ad view as a
// revenue listener that keeps nothing.
package com.criteo.publisher;

public final class f0_2 {
    public static final f0_2 h = new f0_2();

    private f0_2() {
    }
}
