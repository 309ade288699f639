// Stand-in for Razorpay checkout's device token store: keeps the device token info list in preferences.
package com.razorpay;

import android.content.Context;

import org.json.JSONArray;

public final class a_2 {

    private a_2() {
    }

    public static void a(Context context, JSONArray deviceTokenInfo) {
        l1_2.d(context, "device_token_info_list", deviceTokenInfo.toString());
    }
}
