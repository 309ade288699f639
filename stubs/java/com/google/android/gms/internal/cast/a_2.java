// Stand-in for a Cast SDK internal helper (a_2): a(context) returns the current Cast session of the shared CastContext, or null.
package com.google.android.gms.internal.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;

public final class a_2 {

    private a_2() {
    }

    public static Session a(Context context) {
        return CastContext.getSharedInstance(context).getSessionManager().getCurrentSession();
    }
}
