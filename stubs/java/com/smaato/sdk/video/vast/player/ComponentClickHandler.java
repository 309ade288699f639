// Stand-in for Smaato's ComponentClickHandler: resolves a clicked component's url and hands the launcher to
// its ClickCallback.
package com.smaato.sdk.video.vast.player;

import com.smaato.sdk.core.deeplink.UrlLauncher;

public class ComponentClickHandler {

    public interface ClickCallback {
        void onUrlResolved(UrlLauncher launcher);
    }
}
