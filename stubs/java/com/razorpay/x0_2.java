// Stand-in for Razorpay checkout's presenter, which owns the JavaScript bridge to the checkout page.
package com.razorpay;

public class x0_2 {
    public final t_2 b;

    public x0_2(t_2 bridge) {
        this.b = bridge;
    }
}
