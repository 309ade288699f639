// Stand-in for Razorpay checkout's JavaScript bridge type; callers cast it to the implementation e1_2.
package com.razorpay;

public interface t_2 {
}
