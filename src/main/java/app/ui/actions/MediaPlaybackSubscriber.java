/*
 * Decides, for each media item emitted, how a series is started. With no first-episode link it
 * reports that no stream exists. Otherwise settings, the item's premium flag and
 * AdPolicy.readCount pick between direct play, a timed webview dialog, an ad-gated path and the
 * premium dialog. The webview path stores its countdown timer on the shared controller, where
 * PlayerCountdownTimer later plays the series and clears it.
 */
package app.ui.actions;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.WindowManager;

import app.ads.dialog.AdPolicy;
import app.ads.dialog.DialogFactory;
import app.ads.dialog.DialogShower;
import app.ads.dialog.DialogWindowConfigurer;
import app.ads.dialog.LayoutParamsFactory;
import app.ui.ConnectionDialogs;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

public class MediaPlaybackSubscriber implements io.reactivex.Observer {

     public final MediaDetailsController.MediaDetailsCallbacks owner;

    public MediaPlaybackSubscriber(MediaDetailsController.MediaDetailsCallbacks host) {
        this.owner = host;
    }


    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable dispose) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        Media movie = (Media) o;
         // Only the first episode of the first season is checked, so the item needs at least one
         // of each; a null or empty link counts as no stream.
         if (movie.getSeasons().get(0).getEpisodes().get(0).getLink()==null||movie.getSeasons().get(0).getEpisodes().get(0).getLink().isEmpty()){
            ConnectionDialogs.showNoStreamDialog(owner.controller.context);

        }else {
            if (movie.getPremium() == 1 && AdPolicy.readCount(owner.controller.authManager) == 1) {
                owner.controller.tokenManager.getToken();
                owner.playSerie(movie);

            } else if (owner.controller.settings.getSettings().getEnableWebview() == 1) {
                // Branches are tried in order, so the webview check comes before the later premium
                // checks: with premium 1, readCount 0 and webview enabled, the dialog runs and
                // playback follows when it finishes.
                final Dialog dialog = new Dialog(owner.controller.context);
                WindowManager.LayoutParams layoutParams;
                layoutParams = LayoutParamsFactory.create(0, DialogFactory.prepare(dialog, 1, R.layout.episode_webview, false));
                DialogWindowConfigurer.copyWindowAttributes(dialog, layoutParams);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                // Runs for ten seconds in one-second ticks; the timer is kept on the controller so
                // onFinish can cancel and clear it.
                CountDownTimer countDownTimer = new PlayerCountdownTimer(this, 10000, 1000, dialog, movie);
                countDownTimer.start();
                owner.controller.countDownTimer = countDownTimer;

                DialogShower.showDialogWithParams(dialog, layoutParams);
            } else if (owner.controller.settings.getSettings().getWatchAdsToUnlock() == 1 && movie.getPremium() != 1 && AdPolicy.readCount(owner.controller.authManager) == 0) {
                MediaDetailsController.MediaDetailsCallbacks.openByType(owner, movie, "serie");
            } else if (owner.controller.settings.getSettings().getSubscriptionRequired() == 0 && movie.getPremium() == 0) {
                owner.playSerie(movie);
            } else if (AdPolicy.readCount(owner.controller.authManager )== 1 && movie.getPremium() == 0) {

                owner.playSerie(movie);
            } else {
                ConnectionDialogs.showPremiumDialog(owner.controller.context);
            }
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // An upstream error shows the generic error dialog.
        ConnectionDialogs.showError(owner.controller.context);

    }

    @Override
    public void onComplete() {

    }
}
