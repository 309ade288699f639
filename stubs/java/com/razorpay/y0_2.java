// Stand-in for Razorpay checkout's SMS permission listener, told whether reading SMS is approved.
package com.razorpay;

public interface y0_2 {
    void a(boolean approved);
}
