/*
 * Turns an ad-error callback into a short toast of the error text, shown on a Context taken from
 * whichever object the dispatcher was built with. The constructor overload fixes both kind and
 * target, and the switch casts target back to that same type. Any new target type needs a
 * constructor and a case that agree on the same kind.
 */
package app.ui.actions;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.EpisodeDetailsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

import medialist.MediaListHost;

/**
 * Shows the ad-error message as a {@link android.widget.Toast} on the context of
 * the target selected by {@code kind}.
 */
public final class AdErrorToastDispatcher implements OnAdError {

    @Override
    public final void adError(String error) {
        // Kinds 0, 1, 2 and 5 wrap a helper and take the context from its owning object; kinds 3,
        // 4, 6, 7 and 8 are activities used directly as the Context.
        switch (kind) {
            // Concatenating with an empty string turns a null error into the text "null" instead
            // of passing null to makeText.
            case 0: { Toast.makeText(((EpisodeDialogs.EpisodeHandler) target).owner.context, "" + error, Toast.LENGTH_SHORT).show(); break; }
            case 1: { Toast.makeText(((MediaDetailsController.MediaDetailsCallbacks) target).controller.context, "" + error, Toast.LENGTH_SHORT).show(); break; }
            case 2: { Toast.makeText(((SettingsNavigationDialogs.SettingsNavigationHandler) target).outer.context, "" + error, Toast.LENGTH_SHORT).show(); break; }
            // the static reads below only trigger class initialisation
            case 3: { int classInit = MovieDetailsActivity.CLASS_INIT; Toast.makeText((MovieDetailsActivity) target, "" + error, Toast.LENGTH_SHORT).show(); break; }
            case 4: { int classInit = MovieNotificationLaunchActivity.CODE; Toast.makeText((MovieNotificationLaunchActivity) target, "" + error, Toast.LENGTH_SHORT).show(); break; }
            case 5: { Toast.makeText(((MediaListHost.DetailsNavigator) target).host.context, "" + error, Toast.LENGTH_SHORT).show(); break; }
            case 6: { int classInit = EpisodeDetailsActivity.CLASS_INIT; Toast.makeText((EpisodeDetailsActivity) target, "" + error, Toast.LENGTH_SHORT).show(); break; }
            case 7: { int classInit = SerieDetailsActivity.CLASS_INIT; Toast.makeText((SerieDetailsActivity) target, "" + error, Toast.LENGTH_SHORT).show(); break; }
            // Only the StreamingetailsActivity constructor sets kind 8, which is the one value
            // that reaches this default branch.
            default: { int classInit = StreamingetailsActivity.CLASS_INIT; Toast.makeText((StreamingetailsActivity) target, "" + error, Toast.LENGTH_SHORT).show(); break; }
        }
    }
    /**
     * Never changed after construction, which keeps the cast in each case valid.
     */
    public final int kind;
    public final Object target;

    /**
     * Overloads are chosen at compile time by the static type of the argument.
     */
    public AdErrorToastDispatcher(MediaListHost.DetailsNavigator target) { kind = 5; this.target = target; }

    public AdErrorToastDispatcher(MovieDetailsActivity target) { kind = 3; this.target = target; }

    public AdErrorToastDispatcher(MovieNotificationLaunchActivity target) { kind = 4; this.target = target; }

    public AdErrorToastDispatcher(EpisodeDetailsActivity target) { kind = 6; this.target = target; }

    public AdErrorToastDispatcher(SerieDetailsActivity target) { kind = 7; this.target = target; }

    public AdErrorToastDispatcher(StreamingetailsActivity target) { kind = 8; this.target = target; }

    public AdErrorToastDispatcher(SettingsNavigationDialogs.SettingsNavigationHandler target) { kind = 2; this.target = target; }

    public AdErrorToastDispatcher(EpisodeDialogs.EpisodeHandler target) { kind = 0; this.target = target; }

    public AdErrorToastDispatcher(MediaDetailsController.MediaDetailsCallbacks target) { kind = 1; this.target = target; }

}
