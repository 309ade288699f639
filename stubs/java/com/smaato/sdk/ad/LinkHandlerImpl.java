// Stand-in for Smaato's LinkHandlerImpl: k(...) launches an intent, a(...) picks the intent a deep link opens;
// b_2 is a deep link resolved to an app's intent, or to none.
package com.smaato.sdk.ad;

import android.content.Intent;
import android.net.Uri;

import com.smaato.sdk.deeplink.SmaDeepLink;
import com.smaato.sdk.res.IntentLauncher;

public class LinkHandlerImpl {

    public static final class b_2 {
        public final Intent intent;

        public b_2(Intent intent) {
            this.intent = intent;
        }
    }

    public static Boolean k(LinkHandlerImpl handler, IntentLauncher launcher, Intent intent) {
        return launcher.launch(intent);
    }

    public static Intent a(LinkHandlerImpl handler, SmaDeepLink link, b_2 resolved) {
        if (resolved != null && resolved.intent != null) {
            return resolved.intent;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link.fallbackUrl));
    }
}
