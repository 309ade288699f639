package shared;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

// Drops a screen's Cast introductory overlay once the user has dismissed it.
public final class BaseCastListener implements IntroductoryOverlay.OnOverlayDismissedListener {

    public final CastOverlayHost host;
    public final int kind;

    public BaseCastListener(CastOverlayHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onOverlayDismissed() {
        // Clears the host's reference, so the dismissed overlay is no longer held.
        host.setCastOverlay(null);
    }
}
