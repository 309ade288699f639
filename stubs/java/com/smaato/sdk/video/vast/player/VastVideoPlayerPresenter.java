// Stand-in for Smaato's VastVideoPlayerPresenter: holds its player view weakly and opens resolved click urls
// with that view's context; access$500 also counts the click-through.
package com.smaato.sdk.video.vast.player;

import android.view.View;

import com.smaato.sdk.core.deeplink.UrlLauncher;

import java.lang.ref.WeakReference;

public class VastVideoPlayerPresenter {
    public final WeakReference<View> vastVideoPlayerViewReference;
    private int clickThroughs;

    public VastVideoPlayerPresenter(View playerView) {
        this.vastVideoPlayerViewReference = new WeakReference<>(playerView);
    }

    public void handleLauncher(UrlLauncher launcher) {
        View view = vastVideoPlayerViewReference.get();
        if (view != null) {
            launcher.launchUrl(view.getContext(), () -> { }, () -> { });
        }
    }

    public static void access$500(VastVideoPlayerPresenter presenter, UrlLauncher launcher) {
        presenter.clickThroughs++;
        presenter.handleLauncher(launcher);
    }
}
