/*
 * Runs the up-next countdown for the episode at index 1 of the given season data. Each tick
 * refreshes the up-next panel with that episode's details and the remaining seconds. On finish it
 * plays that episode directly, plays it after an ad, or shows a premium or no-stream dialog, based
 * on the controller's premium flag, the ads setting and AdPolicy.readCount. onFinish then cancels
 * and clears whatever timer the activity holds in upNextTimer.
 */
package app.player.support;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.view.View;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import java.util.Objects;

import app.ui.ConnectionDialogs;
import resources.ResourceState;
import player.controller.PlayerController;
import app.ads.dialog.AdPolicy;

/**
 * Counts down to the next episode, showing its details on every tick and starting it when finished.
 */
@SuppressLint({"SetTextI18n"})
public class UpNextTimer extends CountDownTimer
{
    // Index 1 of its episode list is read on every tick and at finish, so the list needs at least
    // two entries.
    public final ResourceState seasonInfo;
    public final EasyPlexMainPlayer player;

    // Both durations are in milliseconds; 10000 and 1000 give about ten ticks, one per second,
    // before onFinish.
    public UpNextTimer(final EasyPlexMainPlayer player, final long millisInFuture, final long countDownInterval, final ResourceState seasonInfo, final int mode) {
        super(millisInFuture, countDownInterval);
        this.player = player;
        this.seasonInfo = seasonInfo;
    }

    @Override
    public void onFinish() {
        final EasyPlexMainPlayer player = this.player;
        final ResourceState seasonInfo = this.seasonInfo;
        final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
        Objects.requireNonNull(player);
        // Without a non-empty video list on episode 1, nothing plays and the no-stream dialog is
        // shown.
        if (seasonInfo.getEpisodes().get(1).getVideos() != null && !seasonInfo.getEpisodes().get(1).getVideos().isEmpty()) {
            // Branches are tried in order: premium 1 with count 1 releases the ad loader and
            // plays; ads on, not premium and count 0 plays after an ad; ads off with premium 0
            // plays. Example: premium 0, ads on, count 1 fails the first three and plays in the
            // fourth.
            if (((PlayerController)player.getPlayerController()).getPremium() == 1 && AdPolicy.readCount(player.authManager) == 1) {
                player.adLoader.release();
                player.playNextEpisode(seasonInfo, 1);
            }
            else if (player.settingsManager.getSettings().getAdsEnabled() == 1 && ((PlayerController)player.getPlayerController()).getPremium() != 1 && AdPolicy.readCount(player.authManager) == 0) {
                player.playNextEpisodeAfterAd(seasonInfo, 1);
            }
            else if (player.settingsManager.getSettings().getAdsEnabled() == 0 && ((PlayerController)player.getPlayerController()).getPremium() == 0) {
                player.playNextEpisode(seasonInfo, 1);
            }
            else if (AdPolicy.readCount(player.authManager) == 1 && ((PlayerController)player.getPlayerController()).getPremium() == 0) {
                player.playNextEpisode(seasonInfo, 1);
            }else if(!player.isFinishing())
            {
                ConnectionDialogs.showPremiumDialog(player);
            }
        }else if(!player.isFinishing())
        {
            ConnectionDialogs.showNoStreamDialog(player);
        }

        // Runs after every branch, so a finished countdown never stays in upNextTimer.
        final CountDownTimer timer = this.player.upNextTimer;
        if (timer != null) {
            timer.cancel();
            this.player.upNextTimer = null;
        }
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Integer division truncates, so 9500 ms remaining shows as "9 s".
        this.player.binding.upNextCountdown.setText("Up Next in : " + millisUntilFinished / 1000L + " s");
        this.player.binding.upNextSeasons.setText("Seasons: " + ((PlayerController)this.player.getPlayerController()).getSeasonNumber());
        // parseFloat needs a numeric vote average; the value is halved, so "8.4" shows as 4.2.
        this.player.binding.upNextRating.setRating(Float.parseFloat(this.seasonInfo.getEpisodes().get(1).getVoteAverage()) / 2.0f);
        this.player.binding.upNextRatingValue.setText(String.valueOf(this.seasonInfo.getEpisodes().get(1).getVoteAverage()));
        this.player.binding.upNextOverview.setText(this.seasonInfo.getEpisodes().get(1).getOverview());
        // Both requests load the same still image, the backdrop with a cross-fade and the
        // thumbnail without one; DiskCacheStrategy.ALL lets the second request reuse the disk
        // cache.
        final RequestBuilder<Bitmap> backdropRequest = Glide.with(this.player.getApplicationContext()).asBitmap().load(this.seasonInfo.getEpisodes().get(1).getStillPath()).centerCrop().placeholder(R.drawable.placehoder_episodes);
        final DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
        backdropRequest.diskCacheStrategy(cacheStrategy).transition(BitmapTransitionOptions.withCrossFade()).into(this.player.binding.upNextBackdrop);
        Glide.with(this.player.getApplicationContext()).asBitmap().load(this.seasonInfo.getEpisodes().get(1).getStillPath()).centerCrop().placeholder(R.drawable.placehoder_episodes).diskCacheStrategy(cacheStrategy).into(this.player.binding.upNextThumbnail);
        this.player.binding.upNextEpisodeTitle.setText("EP" + this.seasonInfo.getEpisodes().get(1).getEpisodeNumber() + " : " + this.seasonInfo.getEpisodes().get(1).getName());
        // Swaps the placeholder and loader for the filled layouts; this repeats on every tick
        // without harm.
        this.player.binding.upNextPlaceholder.setVisibility(View.GONE);
        this.player.binding.upNextLoading.setVisibility(View.GONE);
        this.player.binding.upNextBackdropLayout.setVisibility(View.VISIBLE);
        this.player.binding.upNextThumbnailLayout.setVisibility(View.VISIBLE);
    }
}
