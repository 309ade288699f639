/*
 * Lists suggested titles in the player and turns a tapped row into playback. A tap goes through
 * MultiActionClickListener, and gate then uses the title's and the user's premium flags to play
 * the title, ask for an ad first, or refuse it with the premium dialog. A non-anime goes straight
 * to the player activity. An anime is fetched from the repository, and StreamObserver plays its
 * first episode, sending the video through the link resolver when it is flagged. The adapter
 * fields hold the state its rows share: the player activity, settings, account data, the last
 * AdMob ad and the last player model.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.genres.Genre;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import app.ads.dialog.AdDialogClickListener;
import app.episodes.EpisodeItem;
import app.listeners2.MultiActionClickListener;
import app.settings.UserSettings;
import app.ui.AnimeUtils;
import app.ui.ConnectionDialogs;
import config.ConfigSource;
import episodes.ItemListResult;
import extractor.AdCallbackOwner;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import quality.QualityOption;
import repository.AnimeRepository;
import sources.StreamSourceList;
import stream.MediaSourceBuilder;

// Adapter of suggested titles in the player: a tapped title is fetched, then plays at once or, for free users, after an interstitial of the configured network.
public class FeedAdSource extends RecyclerView.Adapter<FeedAdSource.FeedAdSourceKeys> {

    /**
     * Rows in display order; a null list counts as no rows in getItemCount.
     */
    public List<Media> items;
    public Context context;
    /**
     * The same activity as context, kept separately and cast to EasyPlexMainPlayer wherever
     * playback or an ad SDK needs the player or an Activity.
     */
    public Context player;
    public UserSettings settings;
    /**
     * Source of the signed-in user's data; gate reads the premium flag from it on every tap rather
     * than once at bind time.
     */
    public ConfigSource authManager;
    public AnimeRepository repository;
    public MaxInterstitialAd applovinAd;
    public StartAppAd startAppAd;
    /**
     * The AdMob interstitial last loaded through InterstitialLoader; it is set when a load
     * succeeds and cleared when one fails.
     */
    public InterstitialAd interstitialAd;
    // The player model last built for a suggested anime.
    public MediaSourceBuilder streamLink;
    // The genre of the suggested anime being played.
    public String userConfig;

    /**
     * Settings, account data and repository are read from the player activity, so they must
     * already be set when the adapter is built. The settings also supply the AppLovin ad unit id,
     * and that interstitial starts loading as soon as the adapter exists.
     */
    public FeedAdSource(EasyPlexMainPlayer player, List<Media> items) {
        this.context = player;
        this.player = player;
        this.items = items;
        this.settings = player.settingsManager;
        this.authManager = player.authManager;
        this.repository = player.repository;
        this.startAppAd = new StartAppAd(player);
        this.applovinAd = new MaxInterstitialAd(settings.getSettings().getAdUnitId(), player);
        this.applovinAd.loadAd();
    }

    @Override
    public FeedAdSourceKeys onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates the player media layout without attaching it to the parent, since
        // RecyclerView attaches rows itself.
        return new FeedAdSourceKeys(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_media, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedAdSourceKeys holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    // A suggested title's row.
    public static class FeedAdSourceKeys extends RecyclerView.ViewHolder {
        // Read by helpers only to load this class.
        public static int initMarker;

        public final FeedAdSource owner;
        public final ImageView poster;
        public final TextView title;

        /**
         * The poster and title views are looked up once per holder, so every later bind reuses
         * them when the row is recycled.
         */
        public FeedAdSourceKeys(FeedAdSource owner, View itemView) {
            super(itemView);
            this.owner = owner;
            this.poster = itemView.findViewById(R.id.player_media_poster);
            this.title = itemView.findViewById(R.id.player_media_title);
        }

        /**
         * Called on every bind, so the click listener is replaced with one for the title the row
         * now shows.
         */
        public void bind(Media media) {
            title.setText(media.getTitle());
            AnimeUtils.loadImage(owner.context, poster, media.getPosterPath());
            // The title is fetched first; MediaCallback then gates it.
            itemView.setOnClickListener(new MultiActionClickListener(this, media));
        }

        // The play gate: premium titles for premium users, an ad first for free users when unlocking with ads is on.
        public void gate(Media media) {
            // The branches are tried in order. A premium user tapping a premium title plays it. A
            // free user tapping a non-premium title with watch-ads set to 1 gets the unlock
            // dialog. A premium user tapping a title whose premium is 0 misses the first two
            // branches and plays through the third. A free user tapping a premium title ends in
            // the premium dialog.
            int userPremium = owner.authManager.getUserInfo().getPremium();
            if (media.getPremium() == 1 && userPremium == 1) {
                startPlayback(media);
            } else if (owner.settings.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && userPremium == 0) {
                Dialog dialog = new Dialog(owner.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.watch_to_unlock);
                // Back presses and outside taps leave the dialog open, so only the three buttons
                // wired below act on it.
                dialog.setCancelable(false);
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(this, media, dialog));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new MultiActionClickListener(owner.context, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            } else if (media.getPremium() == 0) {
                startPlayback(media);
            } else {
                ConnectionDialogs.showPremiumDialog(owner.context);
            }
        }

        // Plays the title in the player; an anime is fetched for its first episode.
        public void startPlayback(Media media) {
            // The constant-first check treats a title with no type as a non-anime and loads it
            // directly. The detail request runs on the io scheduler and delivers on the main
            // thread, where StreamObserver shows dialogs and starts playback.
            if ("anime".equals(media.getType())) {
                owner.repository.getAnimeDetails(media.getId()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new StreamObserver(this, media));
            } else {
                ((EasyPlexMainPlayer) owner.player).loadMedia(media);
            }
        }

        public void showUnityAds(Media media) {
            // A failed show gives the ads-failed dialog and no playback. Any completion starts
            // playback whatever its completion state, so a skipped ad still unlocks the title.
            UnityAds.show((EasyPlexMainPlayer) owner.player, owner.settings.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
                @Override
                public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                    ConnectionDialogs.showAdsFailedDialog(owner.context);
                }

                @Override
                public void onUnityAdsShowStart(String placementId) {
                }

                @Override
                public void onUnityAdsShowClick(String placementId) {
                }

                @Override
                public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                    startPlayback(media);
                }
            });
        }

        public void showAdmob(Media media) {
            // Each call loads a new interstitial with a default request, and InterstitialLoader
            // receives the result.
            InterstitialAd.load(owner.context, owner.settings.getSettings().getAdmobInterstitialId(), new AdRequest.Builder().build(), new InterstitialLoader(this, media));
        }

        public void showFacebook(Media media) {
            // Each call creates a new Facebook interstitial and shows it from onAdLoaded.
            // Dismissal and an error both start playback, so a failing ad does not keep the title
            // from playing.
            com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(owner.context, owner.settings.getSettings().getFacebookInterstitialId());
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad shown) {
                }

                @Override
                public void onInterstitialDismissed(Ad dismissed) {
                    startPlayback(media);
                }

                @Override
                public void onError(Ad failed, AdError adError) {
                    startPlayback(media);
                }

                @Override
                public void onAdLoaded(Ad loaded) {
                    ad.show();
                }

                @Override
                public void onAdClicked(Ad clicked) {
                }

                @Override
                public void onLoggingImpression(Ad logged) {
                }
            }).build());
        }

        // AdMob load callback: shows the interstitial once loaded; FullScreenCallback plays the title when it is dismissed.
        public static class InterstitialLoader extends InterstitialAdLoadCallback {
            public final FeedAdSourceKeys keys;
            public final Media media;

            public InterstitialLoader(FeedAdSourceKeys keys, Media media) {
                this.keys = keys;
                this.media = media;
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The ad is stored on the adapter before it is shown, so the adapter holds the ad
                // that is on screen.
                keys.owner.interstitialAd = ad;
                ad.show((EasyPlexMainPlayer) keys.owner.player);
                ad.setFullScreenContentCallback(new FullScreenCallback(this));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load clears the stored reference, so no earlier ad stays on the
                // adapter.
                keys.owner.interstitialAd = null;
            }
        }

        // Receives a suggested anime's details and plays its first episode, resolving the link's qualities when needed.
        public static class StreamObserver implements Observer<Media> {
            public final FeedAdSourceKeys keys;
            public final Media media;

            public StreamObserver(FeedAdSourceKeys keys, Media media) {
                this.keys = keys;
                this.media = media;
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Media anime) {
                // A title with no seasons, or whose first season has no episodes, has nothing to
                // play and gets the no-stream dialog.
                if (anime.getSeasons() == null || anime.getSeasons().isEmpty() || anime.getSeasons().get(0).getEpisodes().isEmpty()) {
                    ConnectionDialogs.showNoStreamDialog(keys.owner.context);
                    return;
                }
                // Each genre overwrites the one before, so the last one is kept: genres Action
                // then Drama leave Drama.
                for (Genre genre : anime.getGenres()) {
                    keys.owner.userConfig = genre.getName();
                }
                // Only the first season, that season's first episode and the episode's first video
                // are used.
                StreamSourceList season = anime.getSeasons().get(0);
                EpisodeItem episode = season.getEpisodes().get(0);
                ItemListResult video = episode.getVideos().get(0);
                // The season number always gets a leading 0: season 1, episode 3 named Pilot gives
                // "S01E3 : Pilot".
                String episodeTitle = "S0" + season.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
                Integer episodeNumber = Integer.valueOf(episode.getEpisodeNumber());
                // A missing vote average becomes 0; otherwise the text is parsed, so "7.5" gives
                // 7.5f.
                float rating = episode.getVoteAverage() != null ? Float.parseFloat(episode.getVoteAverage()) : 0f;
                // The callback is built first with all the episode details, so both branches below
                // end in this same callback.
                QualityCallback callback = new QualityCallback(this, video.getServer(), episode.getName(), episodeTitle,
                        episode.getStillPath(), episodeNumber, String.valueOf(season.getId()), String.valueOf(episode.getId()),
                        String.valueOf(anime.getId()), episode.getName(), season.getSeasonNumber(), String.valueOf(episode.getId()),
                        video.getVip(), anime.getPosterPath(), episode.getHasRecap(), episode.getSkipRecapStart(), rating);
                // A video flagged 1 is handed to AdCallbackOwner with the callback as its
                // listener, and its link is loaded.
                if (video.getNeedsResolve() == 1) {
                    AdCallbackOwner resolver = new AdCallbackOwner(keys.owner.context);
                    resolver.listener = callback;
                    resolver.load(video.getLink());
                } else {
                    // Any other video needs no lookup: its link becomes the only quality, labelled
                    // with its server, and is passed on with false.
                    ArrayList<QualityOption> single = new ArrayList<>();
                    QualityOption option = new QualityOption();
                    option.label = video.getServer();
                    option.url = video.getLink();
                    single.add(option);
                    callback.onQualitiesLoaded(single, false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure of the detail request shows the no-stream dialog.
                ConnectionDialogs.showNoStreamDialog(keys.owner.context);
            }

            @Override
            public void onComplete() {
            }
        }
    }
}
