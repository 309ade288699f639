// Stand-in for Appnext's SDK entry point: init keeps the application context for the ad classes.
package com.appnext.base;

import android.content.Context;

public final class Appnext {
    private static Context appContext;

    private Appnext() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
