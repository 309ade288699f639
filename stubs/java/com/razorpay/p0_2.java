// Stand-in for a Razorpay checkout data source; callers only hold a reference to it.
package com.razorpay;

public class p0_2 {
}
