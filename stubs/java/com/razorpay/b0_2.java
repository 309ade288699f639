// Stand-in for Razorpay checkout's "magic" script holder: the context used for storage and the loaded script.
package com.razorpay;

import android.content.Context;

public class b0_2 {
    public final Context a;
    public String b;

    public b0_2(Context context) {
        this.a = context;
    }
}
