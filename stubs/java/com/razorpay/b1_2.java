// Stand-in for Razorpay checkout's config holder for the magic script.
package com.razorpay;

public final class b1_2 {
    private static final k_2 CONFIG = new k_2();

    private b1_2() {
    }

    public static k_2 g() {
        return CONFIG;
    }
}
