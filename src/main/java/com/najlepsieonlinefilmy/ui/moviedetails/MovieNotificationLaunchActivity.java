/*
 * Shows one movie taken from the intent's "movie" extra (toolbar, title, overview, poster) and
 * gives the play button a MultiActionClickListener built from this activity and that movie.
 * onCreate also adds the Cast menu item and starts loading an AppLovin rewarded ad. Each ad method
 * (StartApp, Unity, AdMob, Facebook) passes playMedia as its callback. playMedia takes the movie's
 * first video and goes through startStream, which opens EasyPlexMainPlayer with a player model
 * built from that video.
 */
package com.najlepsieonlinefilmy.ui.moviedetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.databinding.ActivityMovieNotificationBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.UnityAds;

import app.listeners2.MultiActionClickListener;
import app.settings.UserSettings;
import app.tasks.TaskRunnable;
import app.ui.AnimeUtils;
import app.ui.AppActivity;
import app.ui.actions.RewardedAdRelay;
import app.ui.actions.UnityShowRelay;
import config.ConfigSource;
import responses.MediaResponse;
import shared.CastOverlayHost;
import shared.CastOverlayListener;
import stream.MediaSourceBuilder;

// The movie screen a notification opens: shows the movie passed under "movie" and plays it behind the play gate.
public class MovieNotificationLaunchActivity extends AppActivity implements CastOverlayHost {

    // Read by the ad callbacks only to load this class.
    public static int CODE;

    /**
     * Inflated in onCreate with no parent; its root becomes the content view.
     */
    public ActivityMovieNotificationBinding binding;
    /**
     * The toolbar's Cast item. castStateListener is built before onCreate runs, so its supplier
     * reads this field only when called, by which time onCreate has set it.
     */
    public MenuItem castAnchor;
    /**
     * Set through setCastOverlay, the CastOverlayHost callback.
     */
    public IntroductoryOverlay castOverlay;
    /**
     * Refreshed on every resume from the shared CastContext; it is null while no Cast session is
     * running.
     */
    public Session castSession;

    public UserSettings settingsManager;
    public ConfigSource authManager;
    public TokenManager tokenManager;
    /**
     * Created from the AppLovin unit id in the server settings and loaded once in onCreate.
     */
    public MaxRewardedAd maxRewardedAd;
    // The player type of the titles this screen plays: movies.
    public final String mediaType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMovieNotificationBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        // The item must exist under media_route_menu_item before the next line, which wires the
        // route button into the item with that id.
        castAnchor = binding.toolbar.getMenu().add(Menu.NONE, R.id.media_route_menu_item, Menu.NONE, R.string.screens_cast);
        CastButtonFactory.setUpMediaRouteButton(this, binding.toolbar.getMenu(), R.id.media_route_menu_item);

        settingsManager = new UserSettings(this);
        authManager = new ConfigSource(this);
        tokenManager = new TokenManager(this);
        // settingsManager must already be built, since the unit id comes from its settings.
        maxRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), this);
        maxRewardedAd.loadAd();

        // The intent must carry a serializable Media under "movie"; without it this is null and
        // the next line fails.
        Media media = (Media) getIntent().getSerializableExtra("movie");
        binding.toolbar.setTitle(media.getTitle());
        binding.titleText.setText(media.getTitle());
        binding.overviewText.setText(media.getOverview());
        AnimeUtils.loadImage(this, binding.posterImage, media.getPosterPath());
        binding.playButton.setOnClickListener(new MultiActionClickListener(this, media));
    }

    // Cast: once a device is found, the introductory overlay is shown over the Cast menu item.
    public final CastStateListener castStateListener = new CastOverlayListener(this, () -> castAnchor, new TaskRunnable(this));

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so a session that started or ended while the screen was away
        // is picked up.
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentSession();
    }

    @Override
    public void setCastOverlay(IntroductoryOverlay overlay) {
        castOverlay = overlay;
    }

    // Plays the movie's first stream once the play gate has let it through.
    public void playMedia(Media media) {
        // Expects at least one video; get(0) throws on an empty list.
        MediaResponse video = media.getVideos().get(0);
        // Starts at position 0 with the movie type "0".
        startStream(media, 0, mediaType, video.getLink(), video);
    }

    // Hands the chosen stream to the player picker.
    public void showPlayerOptions(Media media, int position, String url, MediaResponse response) {
        // Passes the URL, movie and response to AnimeUtils.playStream.
        AnimeUtils.playStream(this, url, media, response);
    }

    // Opens the in-app player on the chosen stream.
    public void startStream(Media media, int position, String type, String url, MediaResponse response) {
        // Fills only the movie's slots: id, the response's server, type, title, url, poster,
        // position, premium flag, backdrop, poster again, title again and vote average. Every
        // episode and subtitle slot stays null.
        MediaSourceBuilder model = MediaSourceBuilder.build(media.getId(), null, response.getServer(), type, media.getTitle(), url,
                media.getPosterPath(), null, null, null, null, null, null, null, position, null,
                media.getPremium(), null, null, media.getBackdropPath(), media.getPosterPath(), null, null,
                null, media.getTitle(), media.getVoteAverage());
        Intent intent = new Intent(this, EasyPlexMainPlayer.class);
        // EasyPlexMainPlayer reads the model under this key and plays it if it is not null.
        intent.putExtra("easyplex_media_key", model);
        // The player also keeps the movie itself from this extra.
        intent.putExtra("movie", media);
        startActivity(intent);
    }

    // A StartApp rewarded video; the movie plays once it has been watched to its end.
    public void showStartApp(Media media) {
        // A new StartAppAd is made on each call.
        StartAppAd startAppAd = new StartAppAd(this);
        // The listener is set before loading, so it is already in place when the ad is shown.
        startAppAd.setVideoListener(() -> playMedia(media));
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                startAppAd.showAd();
            }

            // When no ad is received, nothing runs and the movie does not start.
            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
            }
        });
    }

    public void showUnityAds(Media media) {
        // Shows the "rewardedVideo" placement; UnityShowRelay is given playMedia for this movie.
        UnityAds.show(this, "rewardedVideo", new UnityShowRelay(() -> playMedia(media)));
    }

    public void showAdmob(final Media media) {
        // Loads a new rewarded ad on each call with the AdMob id from settings. It is shown as
        // soon as it loads, and there is no load-failure override.
        RewardedAd.load(this, settingsManager.getSettings().getAdMobId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                rewardedAd.show(MovieNotificationLaunchActivity.this, new RewardCallbacks(media));
            }
        });
    }

    public void showFacebook(Media media) {
        // An Audience Network interstitial; RewardCallbacks, acting as its ad listener, leads to
        // playMedia.
        InterstitialAd ad = new InterstitialAd(this, settingsManager.getSettings().getFacebookInterstitialId());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new RewardCallbacks(media)).build());
    }

    // The stream dialog's owner: its quality rows play on this screen.
    public static class StreamResolveCallback {

        /**
         * The activity whose quality rows this callback plays.
         */
        public final MovieNotificationLaunchActivity this$0;

        public StreamResolveCallback(MovieNotificationLaunchActivity activity) {
            this.this$0 = activity;
        }
    }

    // Plays the movie once an AdMob or Facebook ad has been watched to its end.
    private final class RewardCallbacks extends RewardedAdRelay {

        RewardCallbacks(Media media) {
            // The relay is given playMedia for this movie as the action it runs.
            super(() -> playMedia(media));
        }
    }
}
