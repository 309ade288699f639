// Stand-in for Razorpay checkout's dialog button listener: positive (h) and negative (q) clicks.
package com.razorpay;

public interface u_2 {
    void h();

    void q();
}
