// Stand-in for Razorpay checkout's analytics event names used around SMS permission checks.
package com.razorpay;

public enum b_2 {
    SMS_PERMISSION_ALREADY_GRANTED,
    SMS_PERMISSION_ALREADY_NOT_GRANTED
}
