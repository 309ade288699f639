// Stand-in for Razorpay checkout's config holder for the OTPElf script.
package com.razorpay;

public final class p1_2 {
    private static final k_2 CONFIG = new k_2();

    private p1_2() {
    }

    public static k_2 g() {
        return CONFIG;
    }
}
