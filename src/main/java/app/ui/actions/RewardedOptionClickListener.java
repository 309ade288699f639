/*
 * Handles the buttons of a media dialog: option 0 shows a rewarded ad from the network named in
 * settings, and the other options launch a player helper. Ad results come back through listener
 * objects such as RewardedAdListener2 or through show methods on the callbacks object, which start
 * playback by type. This class only starts the ad or player and closes the dialog.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.ui.actions.MediaDetailsController.MediaDetailsCallbacks;
import app.ui.AnimeUtils;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;

import java.util.Random;

public final class RewardedOptionClickListener implements View.OnClickListener {

    public final int option;
    public final MediaDetailsCallbacks holder;
    public final String type;
    public final Media media;
    public final Dialog dialog;

    public RewardedOptionClickListener(MediaDetailsCallbacks activity, String type, Media media, Dialog dialog, int option) {
        this.option = option;
        this.holder = activity;
        this.type = type;
        this.media = media;
        this.dialog = dialog;
    }

    /**
     * Always builds option 0; Media comes before type here, the reverse of the other constructor.
     */
    public RewardedOptionClickListener(MediaDetailsCallbacks holder, Media m, String type, Dialog newDialog) {
        option = 0;
        this.holder = holder;
        media = m;
        this.type = type;
        dialog = newDialog;
    }

    @Override
    public void onClick(View v) {
        switch (option) {
            case 0:
                // The toast appears for every network setting, including names that match no
                // branch.
                Toast.makeText(holder.controller.context, R.string.loading_rewards, Toast.LENGTH_SHORT).show();
                // The AppLovin name is matched against a string resource and the others against
                // fixed literals, all case-sensitively. A name that matches nothing shows no ad,
                // but the dialog is still dismissed.
                String rewardedName = holder.controller.settings.getSettings().
                        getRewardedAdNetwork();
                if (holder.controller.context.getString(R.string.applovin).equals(rewardedName)) {

                    // This call and the Appodeal calls cast the controller's context to
                    // BaseActivity, so it must be one or a ClassCastException is thrown. The ad
                    // object is kept on the controller.
                    holder.controller.rewardedAd = MaxRewardedAd.getInstance(holder.controller.settings.getSettings().getApplovinRewardUnitId(), (BaseActivity) holder.controller.context);
                    holder.controller.rewardedAd.loadAd();

                    if (holder.controller.rewardedAd.isReady()) {
                        holder.controller.rewardedAd.showAd();
                    }
                    holder.controller.rewardedAd.setListener(new RewardedAdListener2(holder, type, media));
                } else if ("Vungle".equals(rewardedName)) {
                    holder.showVungleAd(media, type);
                } else if ("Ironsource".equals(rewardedName)) {
                    holder.showIronSourceAd(media, type);
                } else if ("AppNext".equals(rewardedName)) {
                    holder.showAppNextAd(media, type);
                } else if ("StartApp".equals(rewardedName)) {
                    holder.showStartAppAd(media, type);
                } else if ("UnityAds".equals(rewardedName)) {
                    holder.showUnityAd(media, type);
                } else if ("Admob".equals(rewardedName)) {
                    holder.showAdmobAd(media, type);
                } else if ("Facebook".equals(rewardedName)) {
                    holder.showFacebookAd(media, type);
                } else if ("Appodeal".equals(rewardedName)) {
                    Appodeal.show((BaseActivity) holder.controller.context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallbacks(holder, type, media));
                } else if ("Auto".equals(rewardedName)) {
                    // Auto picks one of seven networks at random; nextInt(7) returns 0 to 6 with
                    // equal chance, e.g. 2 shows an Appodeal video with AppodealRewardCallbacks.
                    switch (new Random().nextInt(7)) {
                        case 0:
                            holder.showStartAppAd(media, type);
                            break;
                        case 1:
                            holder.showUnityAd(media, type);
                            break;
                        case 2:
                            Appodeal.show((BaseActivity) holder.controller.context, Appodeal.REWARDED_VIDEO);
                            Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallbacks(holder,
                                    type, media));
                            break;
                        case 3:
                            holder.showFacebookAd(media, type);
                            break;
                        case 4:
                            holder.showVungleAd(media, type);
                            break;
                        case 5:
                            holder.showAppNextAd(media, type);
                            break;
                        case 6:
                            holder.showIronSourceAd(media, type);
                            break;
                        default:
                            holder.showAdmobAd(media, type);
                            break;
                    }
                }
                // Option 0 dismisses the dialog, while the player options only hide it.
                dialog.dismiss();
                break;
            // Option 1 calls startVlcPlayer and any other nonzero value calls startExternalPlayer,
            // each with the type string, media and settings.
            case 1:
                AnimeUtils.startVlcPlayer(holder.controller.context,
                        type, media, holder.controller.settings);
                dialog.hide();
                break;
            default:
                AnimeUtils.startExternalPlayer(holder.controller.context,
                        type, media, holder.controller.settings);
                dialog.hide();

                break;
        }


    }
}
