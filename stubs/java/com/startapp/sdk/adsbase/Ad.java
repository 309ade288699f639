// Stand-in for StartApp's Ad: the base of StartApp ads, handed to StartApp listeners.
package com.startapp.sdk.adsbase;

import android.content.Context;

public abstract class Ad {
    protected final Context context;

    protected Ad(Context context) {
        this.context = context;
    }
}
