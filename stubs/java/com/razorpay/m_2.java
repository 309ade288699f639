// Stand-in for Razorpay checkout's response callback, called with the result of a request.
package com.razorpay;

public interface m_2 {
    void c(s0_2 response);
}
