// Relays a StartApp display listener to an action: run as soon as the ad is shown, or once it is hidden or was not displayed.
package app.ui.actions;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppDisplayRelay implements AdDisplayListener {

    private final Runnable action;
    private final boolean onDisplayed;

    /** With onDisplayed the action runs when the ad is shown; otherwise when it is hidden or was not displayed. */
    public StartAppDisplayRelay(Runnable action, boolean onDisplayed) {
        this.action = action;
        this.onDisplayed = onDisplayed;
    }

    @Override
    public void adDisplayed(Ad ad) {
        // Exactly one path is active: the shown event with onDisplayed, or the hidden and
        // not-displayed events without it.
        if (onDisplayed) {
            action.run();
        }
    }

    @Override
    public void adHidden(Ad ad) {
        if (!onDisplayed) {
            action.run();
        }
    }

    /**
     * A click never runs the action.
     */
    @Override
    public void adClicked(Ad ad) {
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // A failed display still runs the action, so the flow goes on without an ad.
        if (!onDisplayed) {
            action.run();
        }
    }
}
