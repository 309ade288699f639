// Stand-in for Smaato's UrlLauncher: opens a resolved link, then runs onSuccess or onError.
package com.smaato.sdk.core.deeplink;

import android.content.Context;

public interface UrlLauncher {
    void launchUrl(Context context, Runnable onSuccess, Runnable onError);
}
