/*
 * Provides ad-click callbacks as one class keyed by an int kind, with six shared instances for
 * kinds 0 to 5. adClicked switches on the kind; each branch reads one static field of another
 * class into a local and returns, so the callback has no further effect in the code here.
 */
package app.ads.dialog;

import com.appnext.core.callbacks.OnAdClicked;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

import app.ads.dialog.AdsManager.AdsManagerHandler;
import app.ui.actions.EpisodeDialogs;

/**
 * Appnext click callback; each kind only reads a static field of its owning
 * class and does nothing else.
 */
public final class AdClickHandler implements OnAdClicked {
    /**
     * These shared instances save an allocation per ad; ACTION_STREAMING's kind 5 has no case of
     * its own and reaches the default branch.
     */
    public static final AdClickHandler ACTION_DETAILS = new AdClickHandler(0);
    public static final AdClickHandler ACTION_SERIE = new AdClickHandler(1);
    public static final AdClickHandler ACTION_NOTIFICATION = new AdClickHandler(2);
    public static final AdClickHandler ACTION_PLAYER = new AdClickHandler(3);
    public static final AdClickHandler ACTION_SERIE_DETAILS = new AdClickHandler(4);
    public static final AdClickHandler ACTION_STREAMING = new AdClickHandler(5);

    public final int kind;

    /**
     * Any int is accepted, with no range check.
     */
    public AdClickHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adClicked() {
        // Values outside 0 to 4, such as 5, 9 or -1, all take the default branch.
        switch (kind) {
            case 0: {
                int code = AdsManagerHandler.CODE;
                return;
            }
            case 1: {
                int code = EpisodeDialogs.EpisodeHandler.CODE;
                return;
            }
            case 2: {
                int code = MovieNotificationLaunchActivity.CODE;
                return;
            }
            case 3: {
                int code = EasyPlexMainPlayer.PLAYER_STATE;
                return;
            }
            case 4: {
                int code = SerieDetailsActivity.CLASS_INIT;
                return;
            }
            default: {
                int code = StreamingetailsActivity.CLASS_INIT;
                return;
            }
        }
    }
}
