// Relays the events of one Vungle ad playback to an action: when the ad ends or fails, when it ends completed or not, only when it ends completed, or never.
package app.ui.actions;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class VunglePlayRelay implements PlayAdCallback {

    /** The action never runs: every event is ignored. */
    public static final int NEVER = 0;
    /** The action runs on the short onAdEnd and on an error. */
    public static final int ON_END_OR_ERROR = 1;
    /** The action runs on the full onAdEnd, completed or not. */
    public static final int ON_AD_END = 2;
    /** The action runs on the full onAdEnd, only when the ad was completed. */
    public static final int ON_COMPLETED = 3;

    private final Runnable action;
    /**
     * One of the constants above; any other value matches no branch and behaves like NEVER.
     */
    private final int when;

    public VunglePlayRelay(Runnable action, int when) {
        this.action = action;
        this.when = when;
    }

    @Override
    public void creativeId(String creativeId) {
    }

    @Override
    public void onAdStart(String placementId) {
    }

    @Override
    public void onAdViewed(String placementId) {
    }

    @Override
    public void onAdClick(String placementId) {
    }

    @Override
    public void onAdRewarded(String placementId) {
    }

    @Override
    public void onAdLeftApplication(String placementId) {
    }

    @Override
    public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        // Only ON_AD_END and ON_COMPLETED react to the full onAdEnd; ON_END_OR_ERROR ignores it,
        // so each mode reacts to one onAdEnd form.
        if (when == ON_AD_END || (when == ON_COMPLETED && completed)) {
            action.run();
        }
    }

    @Override
    public void onAdEnd(String placementId) {
        if (when == ON_END_OR_ERROR) {
            action.run();
        }
    }

    @Override
    public void onError(String placementId, VungleException exception) {
        // Only ON_END_OR_ERROR runs on an error; in the other modes a failed playback leaves the
        // flow stopped.
        if (when == ON_END_OR_ERROR) {
            action.run();
        }
    }
}
