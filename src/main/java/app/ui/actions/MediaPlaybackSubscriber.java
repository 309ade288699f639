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

public class MediaPlaybackSubscriber implements wi.j_2 {

     public final SettingsDialogs.SettingsDialogHandler owner;

    public MediaPlaybackSubscriber(SettingsDialogs.SettingsDialogHandler host) {
        this.owner = host;
    }


    @Override
    public void a(@NotNull xi.b_2 dispose) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        Media movie = (Media) o;
         if (movie.getSeasons().get(0).getEpisodes().get(0).getLink()!=null&&movie.getSeasons().get(0).getEpisodes().get(0).getLink().isEmpty()){
            ConnectionDialogs.showNoStreamDialog(owner.host.context);

        }else {
            if (movie.getPremium() == 1 && AdPolicy.readCount(owner.host.preferences) == 1) {
                owner.host.playbackHelper.prepare();
                owner.playMedia(movie);

            } else if (owner.host.settingsManager.getSettings().getEnableWebview() == 1) {
                final Dialog dialog = new Dialog(owner.host.context);
                WindowManager.LayoutParams layoutParams;
                layoutParams = LayoutParamsFactory.create(0, DialogFactory.prepare(dialog, 1, R.layout.episode_webview, false));
                DialogWindowConfigurer.copyWindowAttributes(dialog, layoutParams);
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                CountDownTimer countDownTimer = new PlayerCountdownTimer(this, 10000, 1000, dialog, movie);
                countDownTimer.start();
                owner.host.countDownTimer = countDownTimer;

                DialogShower.showDialogWithParams(dialog, layoutParams);
            } else if (owner.host.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && movie.getPremium() != 1 && AdPolicy.readCount(owner.host.preferences) == 0) {
                SettingsDialogs.SettingsDialogHandler.loadRewardedAd(owner, movie, "serie");
            } else if (owner.host.settingsManager.getSettings().getSubscriptionRequired() == 0 && movie.getPremium() == 0) {
                owner.playMedia(movie);
            } else if (AdPolicy.readCount(owner.host.preferences )== 1 && movie.getPremium() == 0) {

                owner.playMedia(movie);
            } else {
                ConnectionDialogs.showPremiumDialog(owner.host.context);
            }
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
