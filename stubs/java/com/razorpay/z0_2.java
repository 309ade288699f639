// Stand-in for Razorpay checkout's dialog host, tied to the presenter whose bridge receives button results.
package com.razorpay;

public class z0_2 {
    public final x0_2 d;

    public z0_2(x0_2 presenter) {
        this.d = presenter;
    }
}
