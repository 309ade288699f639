// Stand-in for an anonymous callback class of Smaato's VastVideoPlayerPresenter: this$0 is the presenter it
// belongs to.
package com.smaato.sdk.video.vast.player;

public class VastVideoPlayerPresenter$c {
    public final VastVideoPlayerPresenter this$0;

    public VastVideoPlayerPresenter$c(VastVideoPlayerPresenter presenter) {
        this.this$0 = presenter;
    }
}
