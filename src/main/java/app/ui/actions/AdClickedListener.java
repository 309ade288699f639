/*
 * Implements the ad-click callback as a no-op; two shared instances differ only in the kind value
 * they carry, which adClicked never reads.
 */
package app.ui.actions;

import com.appnext.core.callbacks.OnAdClicked;

public final class AdClickedListener implements OnAdClicked {
    public final static AdClickedListener FIRST = new AdClickedListener(0);
    public final static AdClickedListener SECOND = new AdClickedListener(1);
    public final int kind;

    @Override
    public final void adClicked() {
        // Neither placement reacts to an ad click.
    }

    public AdClickedListener(int kind) {
        this.kind = kind;
    }
}
