package com.najlepsieonlinefilmy.ui.animes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.local.entity.Animes;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;
import com.najlepsieonlinefilmy.data.remote.ServiceGenerator;
import com.najlepsieonlinefilmy.databinding.ActivityAnimeDetailsBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.viewmodels.AnimeViewModel;
import com.najlepsieonlinefilmy.ui.viewmodels.LoginViewModel;
import com.unity3d.services.banners.BannerView;

import java.util.ArrayList;
import java.util.List;

import app.ads.dialog.AdsManager;
import app.ads.dialog.AnimeDetailsAdListener2;
import app.ads.dialog.AnimeDetailsObserver;
import app.ads.dialog.RewardedAdLoadListener;
import app.episodes.EpisodeItem;
import app.settings.UserSettings;
import app.tasks.TaskRunnable;
import app.ui.AppActivity;
import app.ui.actions.CastDialogs;
import config.ConfigSource;
import episodes.ItemListResult;
import favorites.FavoritesService;
import repository.AnimeRepository;
import repository.MediaRepository;
import resources.ResourceState;
import shared.CastOverlayHost;
import sources.StreamSourceList;
import stream.MediaSourceBuilder;

// The anime details screen: shows the anime passed under "movie" with its seasons, cast, history and ads.
public class AnimeDetailsActivity extends AppActivity implements CastOverlayHost {

    // Preference the activation check stores; the screen closes the app while it holds its default.
    private static final String ACTIVATION_KEY = "activation";
    /**
     * verified is true only when a value other than this default is stored. An absent key reads
     * back as the default, so a first run starts unverified.
     */
    private static final String ACTIVATION_DEFAULT = "";

    public ActivityAnimeDetailsBinding binding;
    public MenuItem castAnchor;
    public IntroductoryOverlay castOverlay;

    public AnimeViewModel animeViewModel;
    public LoginViewModel loginViewModel;
    public UserSettings settingsManager;
    public ConfigSource authManager;
    public TokenManager tokenManager;
    public AnimeRepository animeRepository;
    public MediaRepository mediaRepository;
    public FavoritesService favoritesService;
    public SharedPreferences sharedPreferences;
    public SharedPreferences playerSettings;

    public AdsManager adsManager;
    public CastDialogs castAdapter;
    public boolean internalCast;
    public Animes animes;
    public final List<Animes> watchlistStore = new ArrayList<>();
    public String mediaGenre;
    public boolean isFavorite;
    public boolean animeLoaded;
    public boolean verified;
    public boolean validated;

    public RewardedAd rewardedAd;
    public MaxInterstitialAd maxInterstitialAd;
    public NativeAd nativeAd;
    public com.google.android.gms.ads.nativead.NativeAd admobNativeAd;
    public AdOptionsView adOptionsView;
    public MediaView nativeAdMedia;
    public BannerView unityBannerView;
    public IronSourceBannerLayout ironSourceBannerLayout;

    private AnimeDetailsAdListener2 castStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView then attaches root.
        binding = ActivityAnimeDetailsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        // The item must be in the menu before setUpMediaRouteButton, which finds it by
        // R.id.media_route_menu_item.
        castAnchor = binding.toolbar.getMenu().add(Menu.NONE, R.id.media_route_menu_item, Menu.NONE, R.string.screens_cast);
        CastButtonFactory.setUpMediaRouteButton(this, binding.toolbar.getMenu(), R.id.media_route_menu_item);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both fields refer to the same preferences object.
        playerSettings = sharedPreferences;
        verified = !sharedPreferences.getString(ACTIVATION_KEY, ACTIVATION_DEFAULT).equals(ACTIVATION_DEFAULT);
        // validated starts equal to verified.
        validated = verified;

        // ViewModelProvider(this) returns the same view models across configuration changes, while
        // the repositories and managers below are recreated with each activity.
        animeViewModel = new ViewModelProvider(this).get(AnimeViewModel.class);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        settingsManager = animeViewModel.settingsManager;
        mediaRepository = animeViewModel.mediaRepository;
        animeRepository = new AnimeRepository(this);
        authManager = new ConfigSource(this);
        tokenManager = new TokenManager(this);
        favoritesService = new FavoritesService(ServiceGenerator.createService(ApiInterface.class, ServiceGenerator.serverUrl(), tokenManager));

        // The listener is added to the shared CastContext. onDestroy removes it through this same
        // field, so reassigning the field first would leave the old listener registered.
        castStateListener = new AnimeDetailsAdListener2(this, 0);
        CastContext.getSharedInstance(this).addCastStateListener(castStateListener);

        // A missing "movie" extra yields null, which is passed on as is.
        Media media = (Media) getIntent().getSerializableExtra("movie");
        // The observer is called once, directly, with the intent's media.
        new AnimeDetailsObserver(this, 0).onChanged(media);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the shared CastContext no longer calls this activity.
        CastContext.getSharedInstance(this).removeCastStateListener(castStateListener);
        super.onDestroy();
    }

    @Override
    public void setCastOverlay(IntroductoryOverlay overlay) {
        castOverlay = overlay;
    }

    // Shows the content once the anime part has been bound.
    public void checkLoaded() {
        // Does nothing until animeLoaded is set, so calling it early is harmless.
        if (animeLoaded) {
            binding.progressBar.setVisibility(android.view.View.GONE);
            binding.scrollView.setVisibility(android.view.View.VISIBLE);
        }
    }

    // Requests the ads the screen shows later: the AdMob rewarded ad and the AppLovin interstitial.
    public void loadAds() {
        // The rewarded ad is requested on every call. The interstitial is only created when
        // getApplovinEnabled() is exactly 1; otherwise maxInterstitialAd keeps its previous value.
        RewardedAd.load(this, settingsManager.getSettings().getAdMobId(), new AdRequest.Builder().build(), new RewardedAdLoadListener(this));
        if (settingsManager.getSettings().getApplovinEnabled() == 1) {
            maxInterstitialAd = new MaxInterstitialAd(settingsManager.getSettings().getAdUnitId(), this);
            maxInterstitialAd.loadAd();
        }
    }

    // Posts the Cast introductory overlay over the cast menu item.
    public void showIntroductoryOverlay() {
        // The overlay is only posted while the cast item exists and is visible. Posting to the
        // main looper runs it after the current message.
        if (castAnchor != null && castAnchor.isVisible()) {
            new Handler(Looper.getMainLooper()).post(new TaskRunnable(this));
        }
    }

    // Plays the episode of a history entry once the user has earned the reward.
    public void playEpisode(History history, Media media) {
        // Passes straight through; playback starts from the entry's first link.
        playFromHistory(history, media);
    }

    // Plays the episode a history entry points at, with the first of its links.
    public void playFromHistory(History history, Media media) {
        // When no link is found, nothing plays and no message is shown.
        ItemListResult video = findFirstVideo(history, media);
        if (video != null) {
            // The state is null here, so startPlayback takes the episode id from history.
            startPlayback(this, video.getLink(), history, null, media);
        }
    }

    // Plays a history entry from a checked episode response, with the first link of its first episode.
    public static void playFromHistory(AnimeDetailsActivity activity, History history, ResourceState state, Media media) {
        // Uses the first episode and its first video. Empty lists throw IndexOutOfBoundsException.
        EpisodeItem episode = state.getEpisodes().get(0);
        startPlayback(activity, episode.getVideos().get(0).getLink(), history, state, media);
    }

    // Opens the player on the given stream url for the anime, or the history episode when there is one.
    public static void startPlayback(AnimeDetailsActivity activity, String url, History history, ResourceState state, Media media) {
        // With a history entry the title is the episode name; otherwise it is the media title.
        String title = history != null ? history.getEpisodeName() : media.getTitle();
        // Without a history entry, the episode is the one the state carries (the source and quality Play offered).
        String episodeId = history != null ? history.episodeId : state != null ? String.valueOf(state.getEpisodes().get(0).getId()) : null;
        // The arguments are positional. media.getId(), title and the poster path each fill two
        // slots, so reordering shifts meaning without a compile error.
        MediaSourceBuilder model = MediaSourceBuilder.build(media.getId(), null, null, "anime", title, url,
                media.getPosterPath(), null, null, null, episodeId, media.getId(), title, null, null, null,
                media.getPremium(), null, null, media.getBackdropPath(), media.getPosterPath(), null, null,
                activity.mediaGenre, media.getTitle(), media.getVoteAverage());
        // The player receives the built model under "easyplex_media_key" and the media under
        // "movie".
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", model);
        intent.putExtra("movie", media);
        activity.startActivity(intent);
    }

    // The first link of the episode a history entry points at, looked up in the anime's seasons.
    private static ItemListResult findFirstVideo(History history, Media media) {
        // An anime without seasons has nothing to play from history.
        if (media.getSeasons() == null) {
            return null;
        }
        for (StreamSourceList season : media.getSeasons()) {
            for (EpisodeItem episode : season.getEpisodes()) {
                // Ids are compared as strings because history.episodeId is a String. A matching
                // episode with no videos is skipped and the search continues, and the first match
                // with a video wins.
                if (String.valueOf(episode.getId()).equals(history.episodeId)
                        && episode.getVideos() != null && !episode.getVideos().isEmpty()) {
                    return episode.getVideos().get(0);
                }
            }
        }
        return null;
    }

    // The resume dialog's owner: its rows play the history entry on this screen; Play's source and quality choices too.
    public static class ResumeCallback {

        /**
         * The screen that the dialogs and playback calls run on.
         */
        public final AnimeDetailsActivity outer;

        public ResumeCallback(AnimeDetailsActivity outer) {
            this.outer = outer;
        }
    }
}
