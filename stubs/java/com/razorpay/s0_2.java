// Stand-in for Razorpay checkout's network response: status code and body text (null when none).
package com.razorpay;

public class s0_2 {
    public final int a;
    public final String b;

    public s0_2(int code, String body) {
        this.a = code;
        this.b = body;
    }
}
