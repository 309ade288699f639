/*
 * Decides what happens once movie details arrive: play at once, show a webview dialog with a
 * countdown, hand off to the rewarded-ad flow, or explain why nothing plays. Each decision reads
 * the Media's premium flag, the AdPolicy count for the signed-in user and two switches in the
 * settings. A failed request and an empty video list both end in the no-stream dialog.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import app.ads.dialog.AdPolicy;
import app.ads.dialog.DialogFactory;
import app.ads.dialog.DialogShower;
import app.ads.dialog.DialogWindowConfigurer;
import app.ads.dialog.LayoutParamsFactory;
import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;
import app.ui.ConnectionDialogs;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

public class MediaSubscriber implements io.reactivex.Observer<Media> {
    public final MediaDetailsCallbacks holder;

    public MediaSubscriber(MediaDetailsCallbacks activity) {
        this.holder = activity;
    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
        // empty
    }

    @Override
    public void onNext(Media media) {
        if (media.getVideos() != null && !media.getVideos().isEmpty()) {
            // Premium media is played directly only when AdPolicy reports 1 for the user's premium
            // state.
            if (media.getPremium() == 1 && AdPolicy.readCount(holder.controller.authManager) == 1) {
                {
                    holder.controller.tokenManager.getToken();
                    holder.playMovie(media);
                }
            } else {
                // The webview switch is tested before any ad or premium rule, so when it is 1
                // every case that does not play at once gets the dialog. The timer is stored on
                // the controller and started before the dialog is shown.
                if (holder.controller.settings.getSettings().getEnableWebview() == 1) {
                    Dialog dialog = new Dialog(holder.controller.context);
                    WindowManager.LayoutParams window = LayoutParamsFactory.create(
                            0, DialogFactory.prepare(dialog, 1, R.layout.episode_webview, false));
                    DialogWindowConfigurer.copyWindowAttributes(dialog, window);
                    window.gravity = Gravity.BOTTOM;
                    window.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.height = WindowManager.LayoutParams.MATCH_PARENT;
                    holder.controller.countDownTimer = new MediaAdCountdownTimer(
                            this, 10000L, 1000L, dialog, media).start();
                    DialogShower.showDialogWithParams(dialog, window);
                } else if (holder.controller.settings.getSettings().getEnableRewardedAds() == 1 && media.getPremium() != 1 && AdPolicy.readCount(holder.controller.authManager) == 0) {
                    MediaDetailsCallbacks.openByType(holder, media, "movie");
                } else if (holder.controller.settings.getSettings().getEnableRewardedAds() == 0 && media.getPremium() == 0) {
                    holder.playMovie(media);
                } else if (AdPolicy.readCount(holder.controller.authManager) == 1 && media.getPremium() == 0) {
                    holder.playMovie(media);
                } else {
                    ConnectionDialogs.showPremiumDialog(holder.controller.context);
                }
            }
        } else {
            ConnectionDialogs.showNoStreamDialog(holder.controller.context);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed request shows the same dialog as a movie with no videos.
        ConnectionDialogs.showNoStreamDialog(holder.controller.context);
    }

    @Override
    public void onComplete() {
        // empty
    }
}
