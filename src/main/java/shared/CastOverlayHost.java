package shared;

import com.google.android.gms.cast.framework.IntroductoryOverlay;

// A screen that keeps the Cast introductory overlay it shows, so the overlay can be dropped once dismissed.
public interface CastOverlayHost {

    /**
     * Called with null once the user has dismissed the overlay.
     */
    void setCastOverlay(IntroductoryOverlay overlay);
}
