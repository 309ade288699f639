/*
 * Supplies five shared ad-loaded callbacks, numbered 0 to 4 through kind, whose adLoaded ignores
 * the placement id and creative type it receives.
 */
package app.ui.actions;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AdLoadedListener implements OnAdLoaded {
    public final static AdLoadedListener FIRST = new AdLoadedListener(0);
    public final static AdLoadedListener SECOND = new AdLoadedListener(1);
    public final static AdLoadedListener THIRD = new AdLoadedListener(2);
    public final static AdLoadedListener FOURTH = new AdLoadedListener(3);
    public final static AdLoadedListener FIFTH = new AdLoadedListener(4);

    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType adType) {
        // None of the placements reacts to a loaded ad.
    }

     /**
      * Set once by the constructor and never read inside this class; it only tells the shared
      * instances apart.
      */
     public final int kind;

    public AdLoadedListener(int kind) {
        this.kind = kind;
    }
}
