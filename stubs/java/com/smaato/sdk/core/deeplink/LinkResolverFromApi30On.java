// Stand-in for Smaato's LinkResolverFromApi30On: b(resolver, url, ...) opens the url in a non-browser app when
// one handles it, else in any app, and reports whether one took it.
package com.smaato.sdk.core.deeplink;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkResolverFromApi30On {

    public static void b(LinkResolverFromApi30On resolver, String url, Context context, Runnable onSuccess, Runnable onError) {
        Intent nonBrowser = viewIntent(url, context);
        nonBrowser.addFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
        try {
            context.startActivity(nonBrowser);
            onSuccess.run();
            return;
        } catch (ActivityNotFoundException ignored) {
            // No dedicated app: fall back to any app that views the url.
        }
        try {
            context.startActivity(viewIntent(url, context));
        } catch (ActivityNotFoundException e) {
            onError.run();
            return;
        }
        onSuccess.run();
    }

    private static Intent viewIntent(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
