/*
 * The screen takes the channel Media passed under "movie", shows it, sets up the Cast button, and
 * loads the favourite icon from the account or the device. Play runs through onPlayClicked, which
 * checks links, premium flags and the watch-ads setting, then through startStreaming(media), which
 * asks for a server when there are several. Next comes streamLink, which sends the link to Cast,
 * offers external players or opens the app's player through the four-argument startStreaming. The
 * rewarded-ad methods for several ad networks all end in startStreaming(media), through
 * RewardCallbacks or UnityShowRelay.
 */
package com.najlepsieonlinefilmy.ui.streaming;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.core.callbacks.OnAdClosed;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.local.entity.Stream;
import com.najlepsieonlinefilmy.databinding.ActivityStreamingDetailsBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.viewmodels.StreamingDetailViewModel;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads.dialog.AdDialogClickListener;
import app.ads.dialog.ClickActionListener;
import app.ads.dialog.DialogUtils;
import app.listeners.ActionClickListener;
import app.settings.UserSettings;
import app.tasks.TaskRunnable;
import app.ui.AnimeUtils;
import app.ui.AppActivity;
import app.ui.ConnectionDialogs;
import app.ui.DialogDismissListener;
import app.ui.actions.AdErrorToastDispatcher;
import app.ui.actions.RewardedAdRelay;
import app.ui.actions.UnityShowRelay;
import config.ConfigSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

import repository.MediaRepository;
import responses.MediaResponse;
import shared.CastOverlayHost;
import shared.CastOverlayListener;
import stream.MediaSourceBuilder;
import util.CastHelper;

// The streaming channel details screen: shows the channel passed under "movie" and streams it behind the play gate.
public class StreamingetailsActivity extends AppActivity implements CastOverlayHost {

    // Read by the ad callbacks only to load this class.
    public static int CLASS_INIT;

    /**
     * Set first in onCreate; all views are reached through it.
     */
    public ActivityStreamingDetailsBinding binding;
    /**
     * Read lazily by the Cast listener, whose initializer runs before onCreate sets this.
     */
    public MenuItem castAnchor;
    /**
     * Only set through setCastOverlay.
     */
    public IntroductoryOverlay castOverlay;
    // The Cast queue menu of the stream sent to the connected session.
    public PopupMenu castMenu;

    public StreamingDetailViewModel streamingDetailViewModel;
    public UserSettings settingsManager;
    public ConfigSource authManager;
    public MediaRepository mediaRepository;
    /**
     * The same object as mediaRepository, not a second repository.
     */
    public MediaRepository favoritesRepository;
    /**
     * Only its id is filled, from the media.
     */
    public Stream stream;
    public boolean isFavorite;

    /**
     * Fetched by the AppLovin reward unit id from settings.
     */
    public MaxRewardedAd maxRewardedAd;
    public StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStreamingDetailsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        castAnchor = binding.toolbar.getMenu().add(Menu.NONE, R.id.media_route_menu_item, Menu.NONE, R.string.screens_cast);
        CastButtonFactory.setUpMediaRouteButton(this, binding.toolbar.getMenu(), R.id.media_route_menu_item);

        streamingDetailViewModel = new ViewModelProvider(this).get(StreamingDetailViewModel.class);
        settingsManager = new UserSettings(this);
        authManager = new ConfigSource(this);
        mediaRepository = new MediaRepository(this);
        favoritesRepository = mediaRepository;
        startAppAd = new StartAppAd(this);
        // The load starts as soon as the screen is created.
        maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), this);
        maxRewardedAd.loadAd();

        // Precondition: a Media is present under "movie"; the play listener captures it.
        final Media media = (Media) getIntent().getSerializableExtra("movie");
        stream = new Stream();
        stream.id = media.getId();
        binding.toolbar.setTitle(media.getName());
        binding.titleText.setText(media.getName());
        binding.overviewText.setText(media.getOverview());
        AnimeUtils.loadImage(this, binding.posterImage, media.getPosterPath());
        // The state comes from where the toggle (ActionClickListener 10) keeps it: the account's list when favourites are
        // online and the user has an id, else the device's list.
        if (settingsManager.getSettings().getFavoriteOnline() == 1 && authManager.getUserInfo().getId() != null) {
            // A failed request is ignored, so isFavorite stays false and the icon stays as the
            // layout sets it.
            mediaRepository.requestInterface.isFavoriteOnline(media.getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        isFavorite = result.getFavorite() == 1;
                        binding.favoriteIcon.setImageResource(isFavorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
                    }, e -> { });
        } else {
            // Integer.parseInt throws NumberFormatException for an id that is not a plain integer.
            binding.favoriteIcon.setImageResource(favoritesRepository.isInWatchlist(Integer.parseInt(media.getId()))
                    ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
        }
        binding.favoriteIcon.setOnClickListener(new ActionClickListener(this, media));
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayClicked(media);
            }
        });
    }

    // Cast: once a device is found, the introductory overlay is shown over the Cast menu item.
    public final CastStateListener castStateListener = new CastOverlayListener(this, () -> castAnchor, new TaskRunnable(this));

    @Override
    public void setCastOverlay(IntroductoryOverlay overlay) {
        castOverlay = overlay;
    }

    // The play gate: no stream, premium title, watch-ads-to-unlock for free users, free title.
    private void onPlayClicked(Media media) {
        // The premium value is unboxed, so a null premium throws here before any branch is tried.
        int userPremium = authManager.getUserInfo().getPremium().intValue();
        // Order matters: a missing link is checked first, so a premium user still gets the
        // no-stream dialog.
        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            ConnectionDialogs.showNoStreamDialog(this);
        } else if (media.getPremium() == 1 && userPremium == 1) {
            startStreaming(media);
        } else if (settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && userPremium == 0) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_subscribe);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Starts from the window's current attributes, so only gravity and size change.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.gravity = Gravity.BOTTOM;
            // -1 is MATCH_PARENT for both width and height.
            params.width = -1;
            params.height = -1;
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(this, dialog));
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(this, media, dialog));
            DialogUtils.showDialogWithClick(dialog, 0, dialog.findViewById(R.id.bt_close), params);
        } else if (media.getPremium() == 0 && (settingsManager.getSettings().getWatchAdsToUnlock() == 0 || userPremium == 1)) {
            startStreaming(media);
        } else {
            // Reached when a premium title meets a non-premium user, since the ad branch only
            // covers non-premium titles.
            ConnectionDialogs.showPremiumDialog(this);
        }
    }

    // Streams the channel: its links to pick from when it has several, then the chosen one.
    public void startStreaming(Media media) {
        // With exactly one link no dialog appears.
        List<MediaResponse> videos = media.getVideos();
        if (videos.size() == 1) {
            streamLink(media, videos.get(0));
            return;
        }
        // Server names are listed in the same order as videos, so the index picked maps straight
        // back to its link.
        CharSequence[] servers = new CharSequence[videos.size()];
        for (int i = 0; i < servers.length; i++) {
            servers[i] = videos.get(i).getServer();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_server);
        builder.setItems(servers, (dialog, which) -> streamLink(media, videos.get(which)));
        builder.show();
    }

    // With a connected Cast session, the queue menu; with the player picker on, VLC, MX Player, Web Video Cast or the app's own player; else the app's player.
    private void streamLink(Media media, MediaResponse video) {
        // Cast is checked first, so a connected device wins over the player picker setting.
        CastSession castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        if (castSession != null && castSession.isConnected()) {
            // Only the first genre's name is passed; no genres gives null.
            String genre = media.getGenres() != null && !media.getGenres().isEmpty() ? media.getGenres().get(0).getName() : null;
            castMenu = CastHelper.startCasting(this, media, genre, video.getLink(), binding.toolbar);
            return;
        }
        // Any value but 1 skips the picker and opens the app's player.
        if (settingsManager.getSettings().isPickerEnabled() != 1) {
            // The same response fills both response arguments.
            startStreaming(media, video.getLink(), video, video);
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_bottom_stream);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.findViewById(R.id.vlc).setOnClickListener(v -> {
            AnimeUtils.startVlcPlayer(this, video.getLink(), media, settingsManager);
            // Each choice hands the link off and then hides the dialog.
            dialog.hide();
        });
        dialog.findViewById(R.id.mxPlayer).setOnClickListener(v -> {
            AnimeUtils.startExternalPlayer(this, video.getLink(), media, settingsManager);
            dialog.hide();
        });
        dialog.findViewById(R.id.webCast).setOnClickListener(v -> {
            AnimeUtils.openMediaFromDialog(this, video.getLink(), media, settingsManager);
            dialog.hide();
        });
        // The app's own player option goes through ClickActionListener with the same link and
        // response.
        dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new ClickActionListener(this, media, video.getLink(), video, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.show();
    }

    // Opens the player on the chosen link of the channel.
    public void startStreaming(Media media, String link, MediaResponse response, MediaResponse checkResponse) {
        // Type "streaming" and the response's server name go into the model; the episode and serie
        // slots stay null.
        MediaSourceBuilder model = MediaSourceBuilder.build(media.getId(), null, response.getServer(), "streaming", media.getName(), link,
                media.getPosterPath(), null, null, null, null, null, null, null, null, null,
                media.getPremium(), null, null, media.getBackdropPath(), media.getPosterPath(), null, null,
                null, media.getName(), media.getVoteAverage());
        Intent intent = new Intent(this, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", model);
        intent.putExtra("movie", media);
        startActivity(intent);
    }

    // Opens the details of a related channel once the interstitial shown before it has closed.
    public void loadStream(Media media) {
        // Opens a new copy of this screen for the other channel.
        Intent intent = new Intent(this, StreamingetailsActivity.class);
        intent.putExtra("movie", media);
        startActivity(intent);
    }

    public void showVungle(Media media) {
        // The same placement and callbacks object serve both the load and the play call.
        String placement = settingsManager.getSettings().getVunglePlacementId();
        RewardCallbacks callbacks = new RewardCallbacks(media);
        Vungle.loadAd(placement, callbacks);
        Vungle.playAd(placement, new AdConfig(), callbacks);
    }

    public void showAppNext(Media media) {
        // A close streams the channel; an error only shows a toast through AdErrorToastDispatcher.
        RewardedVideo video = new RewardedVideo(this, settingsManager.getSettings().getAppNextPlacementId());
        video.setOnAdClosedCallback(new RewardCallbacks(media));
        video.setOnAdErrorCallback(new AdErrorToastDispatcher(this));
        video.loadAd();
        video.showAd();
    }

    public void showUnityAds(Media media) {
        // Shows the "rewardedVideo" placement; UnityShowRelay runs startStreaming(media) when it
        // calls back.
        UnityAds.show(this, "rewardedVideo", new UnityShowRelay(() -> startStreaming(media)));
    }

    public void showAdmob(final Media media) {
        // Only a successful load is handled, so a failed load shows nothing and nothing plays.
        RewardedAd.load(this, settingsManager.getSettings().getAdMobId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                rewardedAd.show(StreamingetailsActivity.this, new RewardCallbacks(media));
            }
        });
    }

    public void showFacebook(Media media) {
        InterstitialAd ad = new InterstitialAd(this, settingsManager.getSettings().getFacebookInterstitialId());
        // Builds the load config with RewardCallbacks as the listener, so the interstitial's
        // events reach the streaming runnable.
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new RewardCallbacks(media)).build());
    }

    // Streams the channel once an ad of any other network has been watched to its end (Unity's goes through UnityShowRelay).
    private final class RewardCallbacks extends RewardedAdRelay implements OnAdClosed {

        /**
         * Kept for onAdClosed; the runnable given to super captures the same media.
         */
        private final Media media;

        RewardCallbacks(Media media) {
            super(() -> startStreaming(media));
            this.media = media;
        }

        @Override
        public void onAdClosed() {
            // The AppNext close callback lands here and streams the same channel.
            startStreaming(media);
        }
    }
}
