// Stand-in for Razorpay checkout's OTPElf (OTP reader script) holder: the context used for storage.
package com.razorpay;

import android.content.Context;

public class m0_2 {
    public final Context a;

    public m0_2(Context context) {
        this.a = context;
    }
}
