/*
 * Lists titles inside the player and plays the tapped one. A row's tap runs gate, which uses the
 * premium flags to play the title, offer the unlock dialog or show the premium dialog; the ad
 * helpers here end in playMedia once the ad is done. playMedia sends a title that has episodes to
 * ListAdHolder, which resolves the first episode's link when it is flagged and builds a new player
 * model. Other titles go to the embed screen, the link resolver or the player. The adapter keeps
 * the last AdMob ad and the last two player models for the listeners that follow.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import app.ads.dialog.AdDialogClickListener;
import app.ads.dialog.StreamOptionClickListener;
import app.episodes.EpisodeItem;
import app.listeners2.MultiActionClickListener;
import app.settings.UserSettings;
import app.ui.AnimeUtils;
import app.ui.ConnectionDialogs;
import config.ConfigSource;
import episodes.ItemListResult;
import listeners.ListAdListener;
import quality.QualityOption;
import resolver.LinkResolver;
import responses.MediaResponse;
import sources.StreamSourceList;
import stream.MediaSourceBuilder;

// Adapter of titles listed in the player: a tapped title plays at once or, for free users, after an interstitial of the configured network.
public class ListAdSource extends RecyclerView.Adapter<ListAdSource.ListAdSourceKeys> {

    /**
     * Rows in display order; a null list counts as no rows.
     */
    public List<Media> items;
    public Context context;
    /**
     * context, activity and player all hold the same player activity, each typed for its use: a
     * Context for dialogs, an Activity for ads, the player for playback.
     */
    public Activity activity;
    public Context player;
    public UserSettings settings;
    public ConfigSource authManager;
    public MaxInterstitialAd applovinAd;
    public StartAppAd startAppAd;
    /**
     * InterstitialContentCallback clears this when the ad is dismissed, so a dismissed ad is not
     * kept.
     */
    public InterstitialAd interstitialAd;
    // The player model last built from a resolved link, and the one it replaced.
    public MediaSourceBuilder mediaModel;
    public MediaSourceBuilder mediaSource;

    /**
     * The player activity's settings and account data must already be set: the settings are read
     * here for the AppLovin ad unit, which starts loading at once.
     */
    public ListAdSource(EasyPlexMainPlayer player, List<Media> items) {
        this.context = player;
        this.activity = player;
        this.player = player;
        this.items = items;
        this.settings = player.settingsManager;
        this.authManager = player.authManager;
        this.startAppAd = new StartAppAd(player);
        this.applovinAd = new MaxInterstitialAd(settings.getSettings().getAdUnitId(), player);
        this.applovinAd.loadAd();
    }

    @Override
    public ListAdSourceKeys onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListAdSourceKeys(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_media, parent, false));
    }

    @Override
    public void onBindViewHolder(ListAdSourceKeys holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    // Plays a title in the player: a series or anime from its first episode, a movie from its first link (resolved first when it is a direct link).
    public static void playMedia(ListAdSource source, Media media) {
        // A title whose first season has episodes starts with the first episode at position 0 and
        // returns before the link checks below.
        if (media.getSeasons() != null && !media.getSeasons().isEmpty() && !media.getSeasons().get(0).getEpisodes().isEmpty()) {
            new ListAdHolder(source, media).play(media.getSeasons().get(0).getEpisodes().get(0), 0);
            return;
        }
        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            ConnectionDialogs.showNoStreamDialog(source.context);
            return;
        }
        // Only the first link is tried. The embed flag is checked first, so a link flagged both
        // embed and direct opens in the embed screen.
        MediaResponse video = media.getVideos().get(0);
        if (video.getEmbed() == 1) {
            Intent intent = new Intent(source.context, EmbedActivity.class);
            // The link reaches EmbedActivity under the extra key "link".
            intent.putExtra("link", video.getLink());
            source.context.startActivity(intent);
        } else if (video.getDirect() == 1) {
            LinkResolver resolver = new LinkResolver(source.context);
            // The listener, holding the title and position 0, is set before resolving starts.
            resolver.callback = new ListAdListener(source, media, 0);
            resolver.resolve(video.getLink());
        } else {
            ((EasyPlexMainPlayer) source.player).loadMedia(media);
        }
    }

    public static void showUnityAds(ListAdSource source, Media media) {
        // A failed show gives the ads-failed dialog and no playback. Completion plays the title
        // whatever its state, so a skipped ad still unlocks it.
        UnityAds.show(source.activity, source.settings.getSettings().getUnityInterstitialPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                ConnectionDialogs.showAdsFailedDialog(source.context);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                playMedia(source, media);
            }
        });
    }

    // AdLoadCallback shows the interstitial once loaded and plays the title when it is dismissed.
    public static void showAdmob(ListAdSource source, Media media) {
        InterstitialAd.load(source.context, source.settings.getSettings().getAdmobInterstitialId(), new AdRequest.Builder().build(), new AdLoadCallback(source, media));
    }

    public static void showFacebook(ListAdSource source, Media media) {
        // Each call creates a new Facebook interstitial and shows it as soon as it loads.
        // Dismissal and an error both lead to playMedia, so a failing ad still lets the title
        // play.
        com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(source.context, source.settings.getSettings().getFacebookInterstitialId());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad shown) {
            }

            @Override
            public void onInterstitialDismissed(Ad dismissed) {
                playMedia(source, media);
            }

            @Override
            public void onError(Ad failed, AdError adError) {
                playMedia(source, media);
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

    // A listed title's row.
    public static class ListAdSourceKeys extends RecyclerView.ViewHolder {
        // Read by helpers only to load this class.
        public static int initMarker;

        public final ListAdSource owner;
        public final ImageView poster;
        public final TextView title;

        public ListAdSourceKeys(ListAdSource owner, View itemView) {
            super(itemView);
            this.owner = owner;
            this.poster = itemView.findViewById(R.id.player_media_poster);
            this.title = itemView.findViewById(R.id.player_media_title);
        }

        public void bind(Media media) {
            title.setText(media.getTitle());
            AnimeUtils.loadImage(owner.context, poster, media.getPosterPath());
            // The click runs gate with the title bound to this row, and the next bind replaces it.
            itemView.setOnClickListener(v -> gate(media));
        }

        // The play gate: premium titles for premium users, an ad first for free users when unlocking with ads is on.
        public void gate(Media media) {
            // The user's flag is read on every tap. Example: with watch-ads 1, a free user and a
            // title with premium 0 get the dialog; with watch-ads 0, the same tap plays the title
            // through the third branch.
            int userPremium = owner.authManager.getUserInfo().getPremium();
            if (media.getPremium() == 1 && userPremium == 1) {
                playMedia(owner, media);
            } else if (owner.settings.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && userPremium == 0) {
                Dialog dialog = new Dialog(owner.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.watch_to_unlock);
                // Back presses and outside taps leave the dialog open for its three buttons.
                dialog.setCancelable(false);
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(this, media, dialog));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new MultiActionClickListener(this, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            } else if (media.getPremium() == 0) {
                playMedia(owner, media);
            } else {
                ConnectionDialogs.showPremiumDialog(owner.context);
            }
        }
    }

    // Plays an episode of a listed series or anime, resolving its link's qualities when needed.
    public static class ListAdHolder {
        public final ListAdSource owner;
        // The listed title the episode belongs to.
        public final Media media;

        public ListAdHolder(ListAdSource owner, Media media) {
            this.owner = owner;
            this.media = media;
        }

        public void play(EpisodeItem episode, int position) {
            // Only the episode's first video is used. A flag of 1 sends its link through the
            // resolver to ListAdBinder; any other value plays the link as it is.
            ItemListResult video = episode.getVideos().get(0);
            if (video.getNeedsResolve() == 1) {
                LinkResolver resolver = new LinkResolver(owner.context);
                resolver.callback = new ListAdBinder(this, episode, position);
                resolver.resolve(video.getLink());
            } else {
                playEpisode(episode, video.getLink(), position);
            }
        }

        // Plays the episode's link in place of what the player shows, as an episode of the listed title
        // (of the kind playing), whose seasons the up-next countdown then follows.
        public void playEpisode(EpisodeItem episode, String url, int position) {
            // The current model is copied into mediaSource before mediaModel is replaced, so the
            // adapter holds both the replaced model and the new one.
            EasyPlexMainPlayer player = (EasyPlexMainPlayer) owner.player;
            MediaSourceBuilder current = player.mediaModel;
            StreamSourceList season = media.getSeasons().get(0);
            owner.mediaSource = current;
            // Only the type is kept from the current model, and subtitle and several other fields
            // are null. The title's id serves as both id and series id, and the season fields come
            // from the title's first season.
            owner.mediaModel = MediaSourceBuilder.build(media.getId(), null, episode.getVideos().get(0).getServer(), current.type,
                    episode.getName(), url, media.getPosterPath(), null, episode.getEpisodeNumber(), String.valueOf(season.getId()),
                    String.valueOf(episode.getId()), media.getId(), episode.getName(), season.getSeasonNumber(), position, null,
                    media.getPremium(), null, null, media.getBackdropPath(), media.getPosterPath(), episode.getHasRecap(),
                    episode.getSkipRecapStart(), null, media.getName(), episode.getVoteAverage());
            // The title is set on the player before playMedia, so it is in place when the new
            // model starts.
            player.media = media;
            player.playMedia(owner.mediaModel);
        }

        // Told the qualities of an episode's link: the user picks one when there are several.
        public static class ListAdBinder implements LinkResolver.QualityChoiceListener {
            public final ListAdHolder this$1;
            public final EpisodeItem episode;
            public final int position;

            public ListAdBinder(ListAdHolder holder, EpisodeItem episode, int position) {
                this.this$1 = holder;
                this.episode = episode;
                this.position = position;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
                // With several qualities, the user picks from their labels in list order; for
                // example, 720p and 1080p show as two items. StreamOptionClickListener gets the
                // episode, the list and the position. With a single quality, its url plays at
                // once.
                if (multiple) {
                    CharSequence[] names = new CharSequence[qualities.size()];
                    for (int i = 0; i < qualities.size(); i++) {
                        names[i] = qualities.get(i).label;
                    }
                    new AlertDialog.Builder(this$1.owner.context, R.style.MyAlertDialogTheme)
                            .setTitle(R.string.select_qualities)
                            .setCancelable(true)
                            .setItems(names, new StreamOptionClickListener(this, episode, qualities, position))
                            .show();
                } else {
                    this$1.playEpisode(episode, qualities.get(0).url, position);
                }
            }

            @Override
            public void onError() {
                // A resolver failure shows a short "Error" toast.
                Toast.makeText(this$1.owner.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
