/*
 * Binds each episode to a card showing its number, name, still and watched progress, and lets a
 * tap go through showAdThenPlay. That method plays at once for premium users and for networks it
 * doesn't list; otherwise it shows a StartApp, Unity or AppNext ad, and the listeners built for
 * the card play afterwards. Playing uses the episode's first video: embedded links open
 * EmbedActivity, links flagged for resolution go through LinkResolver and an optional quality
 * dialog, and the rest play directly. playEpisode builds the new source from the player's current
 * mediaModel, so the title's ids, poster and season carry over while the episode fields change.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.databinding.ItemPlayerEpisodeBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdOpened;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import java.util.ArrayList;
import java.util.List;

import app.ads.dialog.DetailsObserver;
import app.ads.dialog.ResumeLiveDataHelper;
import app.episodes.EpisodeItem;
import app.settings.UserSettings;
import app.ui.AnimeUtils;
import app.ui.actions.AdOpenedHandler;
import app.ui.actions.DeferredAdClosedAction;
import config.ConfigSource;
import controls.PlayerHost;
import episodes.ItemListResult;
import quality.QualityOption;
import repository.AnimeRepository;
import resolver.LinkResolver;
import stream.MediaSourceBuilder;

// Adapter of the episodes of the season picked in the player's source spinner: a tapped episode plays in the player, after an ad of the configured network for free users.
public class DetailsHost extends RecyclerView.Adapter<DetailsHost.DetailsPresenter> {

    public final String serieId;
    public final String type;
    public final String seasonId;
    public final String seasonName;
    public final PlayerHost episodeClickListener;
    public final UserSettings settingsManager;
    public final ConfigSource authManager;
    public final TokenManager tokenManager;
    public final SharedPreferences preferences;
    public final AnimeRepository repository;
    public final EasyPlexMainPlayer player;
    public final Context context;
    /**
     * Assigned from outside; null shows no cards, but it must hold the list before any bind.
     */
    public List<EpisodeItem> items;

    public DetailsHost(String serieId, String type, String seasonId, String seasonName, PlayerHost episodeClickListener,
                       UserSettings settingsManager, ConfigSource authManager, TokenManager tokenManager,
                       SharedPreferences preferences, AnimeRepository repository, EasyPlexMainPlayer player) {
        this.serieId = serieId;
        this.type = type;
        this.seasonId = seasonId;
        this.seasonName = seasonName;
        this.episodeClickListener = episodeClickListener;
        this.settingsManager = settingsManager;
        this.authManager = authManager;
        this.tokenManager = tokenManager;
        this.preferences = preferences;
        this.repository = repository;
        this.player = player;
        // The player is both the context and the lifecycle owner for the progress observers, so
        // cards live only as long as the player.
        this.context = player;
    }

    @Override
    public DetailsPresenter onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailsPresenter(this, ItemPlayerEpisodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(DetailsPresenter holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    // Plays the episode's link in the player, keeping the details of the title being played.
    public static void playEpisode(EasyPlexMainPlayer player, EpisodeItem episode, String url, int position, String type) {
        // Title level values come from the playing mediaModel and episode level values from the
        // tapped item, so the title stays while the episode changes; the server is taken from the
        // episode's first video.
        MediaSourceBuilder current = player.mediaModel;
        player.playMedia(MediaSourceBuilder.build(current.id, null, episode.getVideos().get(0).getServer(), type,
                episode.getName(), url, current.poster, null, episode.getEpisodeNumber(), current.seasonId,
                String.valueOf(episode.getId()), current.serieId, episode.getName(), current.seasonNumber, position, null,
                current.premium, null, null, current.backdrop, current.posterPath, episode.getHasRecap(),
                episode.getSkipRecapStart(), current.genre, current.mediaName, episode.getVoteAverage()));
    }

    // Shows a free user the ad of the configured network, whose listener then plays the episode; others play at once.
    static void showAdThenPlay(DetailsHost host, Runnable play, AdDisplayListener startAppListener,
                               IUnityAdsListener unityListener, OnAdOpened openedCallback, OnAdClosed closedCallback) {
        // Premium value 1 skips every ad and plays synchronously on the tap.
        if (host.authManager.getUserInfo().getPremium() == 1) {
            play.run();
            return;
        }
        String network = host.settingsManager.getSettings().getAdNetwork();
        // Network names are compared with literal strings, so the setting must hold exactly
        // StartApp, UnityAds or AppNext to show an ad.
        if ("StartApp".equals(network)) {
            new StartAppAd(host.context).showAd(startAppListener);
        } else if ("UnityAds".equals(network)) {
            // A new listener is added on every tap; it plays the episode when Unity reports that
            // the ad finished.
            UnityAds.addListener(unityListener);
            UnityAds.show(host.player, host.settingsManager.getSettings().getUnityInterstitialPlacementId(), null);
        } else if ("AppNext".equals(network)) {
            Interstitial interstitial = new Interstitial(host.context, host.settingsManager.getSettings().getAppNextPlacementId());
            interstitial.loadAd();
            interstitial.showAd();
            // The opened and closed callbacks are attached to the interstitial after loadAd and
            // showAd have been called.
            interstitial.setOnAdOpenedCallback(openedCallback);
            interstitial.setOnAdClosedCallback(closedCallback);
        } else {
            // Any other network, including a null one, plays with no ad.
            play.run();
        }
    }

    // An episode card.
    public static class DetailsPresenter extends RecyclerView.ViewHolder {
        // Read by helpers only to load this class.
        public static int initMarker;

        public final DetailsHost outer;
        public final ItemPlayerEpisodeBinding binding;

        public DetailsPresenter(DetailsHost outer, ItemPlayerEpisodeBinding binding) {
            super(binding.root);
            this.outer = outer;
            this.binding = binding;
        }

        public void bind(EpisodeItem episode, int position) {
            // For example, episode 3 named Pilot shows as E3 : Pilot.
            binding.episodeName.setText("E" + episode.getEpisodeNumber() + " : " + episode.getName());
            AnimeUtils.loadImage(outer.context, binding.episodeImage, episode.getStillPath());
            // DetailsObserver shows how far this episode was watched on this device.
            ResumeLiveDataHelper.resumeLiveData(episode, outer.repository).observe(outer.player, new DetailsObserver(this, episode));
            // The four ad listeners are built on each click and each holds this card, the episode
            // and its position, so whichever network shows can play the right episode.
            binding.root.setOnClickListener(v -> showAdThenPlay(outer, () -> playItem(episode, position, outer.context),
                    new StartAppDisplayListener(this, episode, position, outer.context),
                    new UnityAdsFinishListener(this, episode, position, outer.context),
                    AdOpenedHandler.ONE, new DeferredAdClosedAction(this, episode, position, outer.context)));
        }

        // Plays the episode's first link: an embedded one in the web screen, one needing resolution once its quality is known.
        public void playItem(EpisodeItem item, int index, Context context) {
            // Needs a non empty videos list; only the first video is ever played.
            ItemListResult video = item.getVideos().get(0);
            // A null adapter type falls back to "1".
            String type = outer.type != null ? outer.type : "1";
            // Embedded links open EmbedActivity with the link as an extra and bypass the player.
            if (video.getEmbed() == 1) {
                Intent intent = new Intent(context, EmbedActivity.class);
                intent.putExtra("link", video.getLink());
                context.startActivity(intent);
            } else if (video.getNeedsResolve() == 1) {
                LinkResolver resolver = new LinkResolver(context);
                resolver.callback = new LinkResolver.QualityChoiceListener() {
                    @Override
                    public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
                        // With several qualities the user picks one by label; for example, a
                        // choice of 720p plays that option's url at this episode's position.
                        if (multiple) {
                            CharSequence[] names = new CharSequence[qualities.size()];
                            for (int i = 0; i < qualities.size(); i++) {
                                names[i] = qualities.get(i).label;
                            }
                            new AlertDialog.Builder(context, R.style.MyAlertDialogTheme)
                                    .setTitle(R.string.select_qualities)
                                    .setItems(names, (dialog, which) -> playEpisode(outer.player, item, qualities.get(which).url, index, type))
                                    .show();
                        } else {
                            // With one quality, it plays at once with no dialog.
                            playEpisode(outer.player, item, qualities.get(0).url, index, type);
                        }
                    }

                    @Override
                    public void onError() {
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                    }
                };
                resolver.resolve(video.getLink());
            } else {
                playEpisode(outer.player, item, video.getLink(), index, type);
            }
        }
    }
}
