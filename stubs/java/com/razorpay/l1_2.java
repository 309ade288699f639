// Stand-in for Razorpay checkout's preference writer: stores string values in the app's SharedPreferences.
package com.razorpay;

import android.content.Context;

public final class l1_2 {
    static final String PREFS = "com.razorpay.checkout";

    private l1_2() {
    }

    public static void d(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
