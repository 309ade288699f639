// Stand-in for Smaato's LinkResolver: a(intent, ...) starts the resolved intent and reports whether an app
// took it.
package com.smaato.sdk.core.deeplink;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public class LinkResolver {

    public static void a(Intent intent, Context context, Runnable onSuccess, Runnable onError) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            onError.run();
            return;
        }
        onSuccess.run();
    }
}
