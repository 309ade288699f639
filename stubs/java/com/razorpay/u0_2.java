// Stand-in for Razorpay checkout's device-details callback.
package com.razorpay;

import org.json.JSONObject;

public interface u0_2 {
    void m(JSONObject deviceDetails);
}
