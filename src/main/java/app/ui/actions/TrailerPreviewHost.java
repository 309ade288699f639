/*
 * Decides how a loaded anime Media is opened once RxJava emits it. A missing or empty season list
 * ends at the no-stream dialog. Otherwise a chain of checks on the title's premium flag, the
 * user's premium flag and two settings switches picks the first route that matches. The webview
 * route shows a full-screen dialog and stores its started countdown on the controller, so the
 * controller holds the running timer. Errors also end at the no-stream dialog.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import app.ads.dialog.DialogFactory;
import app.ads.dialog.DialogShower;
import app.ads.dialog.DialogWindowConfigurer;
import app.ads.dialog.LayoutParamsFactory;
import app.ui.ConnectionDialogs;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Receives a featured anime's details and puts it through the play gate, with the web-view countdown ad when that is on (the anime twin of MediaSubscriber).
public class TrailerPreviewHost implements Observer<Media> {
    public final MediaDetailsController.MediaDetailsCallbacks callbacks;

    public TrailerPreviewHost(MediaDetailsController.MediaDetailsCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media media) {
        // With no season there is nothing to play, so this returns before any premium or ad check
        // runs.
        if (media.getSeasons() == null || media.getSeasons().isEmpty()) {
            ConnectionDialogs.showNoStreamDialog(callbacks.controller.context);
            return;
        }
        int userPremium = callbacks.controller.authManager.getUserInfo().getPremium();
        // Order matters: a premium title for a premium user plays directly, before any ad setting
        // is read. For example, title premium 1 and user premium 1 plays even with the webview
        // switch on.
        if (media.getPremium() == 1 && userPremium == 1) {
            callbacks.playAnime(media);
        } else if (callbacks.controller.settings.getSettings().getEnableWebview() == 1) {
            Dialog dialog = new Dialog(callbacks.controller.context);
            WindowManager.LayoutParams window = LayoutParamsFactory.create(
                    0, DialogFactory.prepare(dialog, 1, R.layout.episode_webview, false));
            DialogWindowConfigurer.copyWindowAttributes(dialog, window);
            window.gravity = Gravity.BOTTOM;
            window.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Ten one-second ticks, then AdsCountdownTimer opens the anime.
            callbacks.controller.countDownTimer = new AdsCountdownTimer(this, 10000L, 1000L, dialog, media).start();
            DialogShower.showDialogWithParams(dialog, window);
        } else if (callbacks.controller.settings.getSettings().getEnableRewardedAds() == 1 && media.getPremium() != 1 && userPremium == 0) {
            MediaDetailsController.MediaDetailsCallbacks.openByType(callbacks, media, "anime");
        } else if (media.getPremium() == 0) {
            callbacks.playAnime(media);
        } else {
            ConnectionDialogs.showPremiumDialog(callbacks.controller.context);
        }
    }

    @Override
    public void onError(Throwable e) {
        ConnectionDialogs.showNoStreamDialog(callbacks.controller.context);
    }

    @Override
    public void onComplete() {
    }
}
