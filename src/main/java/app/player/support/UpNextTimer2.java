/*
 * Drives the up-next screen for one Media as a countdown. Each tick fills the up-next views with
 * the title's details and hides the player layout. When the countdown finishes, it starts the
 * media, opens a watch-to-unlock dialog, shows a premium dialog, or reports that no stream exists.
 * The choice depends on the media's premium flag, the watchAdsToUnlock setting and
 * AdPolicy.readCount. The player supplies the views, settings, auth manager and ad loader used
 * here.
 */
package app.player.support;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.genres.Genre;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.ads.dialog.AdDialogClickListener;
import app.ads.dialog.AdPolicy;
import app.ads.dialog.DialogPresenterTwo;
import app.ads.dialog.DialogWindowConfigurer;
import app.ads.dialog.LayoutParamsFactory;
import app.ads.dialog.PosterLoader;
import com.bumptech.glide.Glide;
import app.ui.ConnectionDialogs;
import app.listeners2.MultiActionClickListener;
import logging.Logger;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class UpNextTimer2 extends CountDownTimer {


    public final Media media;

    public final EasyPlexMainPlayer player;

    /**
     * l is the countdown length and l1 the tick interval, both in milliseconds, as CountDownTimer
     * expects.
     */
    public UpNextTimer2(EasyPlexMainPlayer player, long l, long l1, Media items) {
        super(l, l1);
        this.player = player;
        this.media = items;
    }

    @Override
    public void onFinish() {
        // Null or empty videos mean nothing can play, so only the no-stream dialog remains
        // possible.
        if (null != media.getVideos() && !media.getVideos().isEmpty()) {

            // Premium media plays at once, after the ad loader is released, whenever
            // AdPolicy.readCount returns 1.
            if (media.getPremium() == 1 && AdPolicy.readCount(player.authManager) == 1) {
                player.adLoader.release();
                EasyPlexMainPlayer.startNextMedia(player, media);
            } else {

                // The order of these branches decides the outcome. With premium 0 and
                // watchAdsToUnlock 1, the unlock dialog shows when readCount is 0, and playback
                // starts when it is 1. With premium 1 and readCount 0, every test fails and the
                // premium dialog shows.
                if (player.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && AdPolicy.readCount(player.authManager) == 0) {

                    final Dialog dialog = new Dialog(player);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.watch_to_unlock);
                    dialog.setCancelable(false);
                    // Layout params come from the dialog's window and receive a copy of its
                    // attributes. Width and height are then set to wrap content before the dialog
                    // is shown with them.
                    WindowManager.LayoutParams lp = LayoutParamsFactory.create(0, dialog.getWindow());
                    DialogWindowConfigurer.copyWindowAttributes(dialog, lp);
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    View btClose = dialog.findViewById(R.id.bt_close);
                    TextView proAds =  dialog.findViewById(R.id.text_view_go_pro);
                    TextView watchAdsToPlay =  dialog.findViewById(R.id.view_watch_ads_to_play);

                    // The go-pro text and the watch-ads text get separate listeners. The ads
                    // listener also receives the media along with the dialog.
                    proAds.setOnClickListener(new MultiActionClickListener(player, dialog));
                    watchAdsToPlay.setOnClickListener(new AdDialogClickListener(player,media, dialog));

                    // show dialog
                    DialogPresenterTwo.showWithClickListener(dialog, 25, btClose, lp);
                } else if (player.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
                    EasyPlexMainPlayer.startNextMedia(player, media);
                } else if (AdPolicy.readCount(player.authManager) == 1 && media.getPremium() == 0) {
                    EasyPlexMainPlayer.startNextMedia(player, media);
                } else if(!player.isFinishing()) {
                    ConnectionDialogs.showPremiumDialog(player);
                }
            }

        } else {
            if(!player.isFinishing()) {
                ConnectionDialogs.showNoStreamDialog(player);
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long l) {
        // Integer division truncates the seconds: 9500 ms left shows "Up Next in : 9 s".
        player.binding.textUpNextIn.setText("Up Next in : " + (l / 1000) + " s");
        // The vote average is halved for the rating bar; for example, 8.4 gives 4.2.
        player.binding.ratingBar.setRating(media.getVoteAverage() / 2.0F);
        TextView text = player.binding.textRating;
        PosterLoader.setRatingText(media, text);

        player.binding.textTitle.setText(media.getTitle());
        // The same poster is loaded into both the cover and the backdrop on every tick.
        Glide.with(player.getApplicationContext()).asBitmap().load(media.getPosterPath())
                .centerCrop()
                .placeholder(R.drawable.placehoder_episodes)
                .transition(BitmapTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(player.binding.imageCover);
        Glide.with(player.getApplicationContext()).asBitmap().load(media.getPosterPath())
                .centerCrop()
                .placeholder(R.drawable.placehoder_episodes)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(player.binding.imageBackdrop);

        // A yyyy-MM-dd release date is reduced to its four-digit year. A parse failure is logged
        // and leaves the year text as it was.
        if (media.getReleaseDate() != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formater = new SimpleDateFormat("yyyy");
            try {
                Date date = format.parse(media.getReleaseDate());
                player.binding.textReleaseYear.setText(formater.format(date));
            } catch (ParseException e) {
                Logger.log("%s", Arrays.toString(e.getStackTrace()));
            }
        } else {
            player.binding.textReleaseYear.setText("");
        }

        player.binding.textOverview.setText(media.getOverview());

        List<Genre> genre = media.getGenres();
        // Each setText overwrites the previous one, so only the last genre's name stays. An empty
        // list leaves the text unchanged.
        for (Genre item : genre) {
            player.binding.textGenre.setText(item.getName());
        }

        // The layout swap repeats on every tick, keeping the up-next views shown while the
        // countdown runs.
        player.binding.layoutPlayer.setVisibility(View.GONE);
        player.binding.upNextLayout.setVisibility(View.VISIBLE);
        player.binding.layoutNextDetails.setVisibility(View.VISIBLE);
    }
}
