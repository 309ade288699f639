package playback;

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

import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.interstitial.Interstitial;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.episodes.EpisodeItem;
import episodes.ItemListResult;
import app.listeners.ClickListener;
import app.player.support.AdClosedListener;
import app.settings.UserSettings;
import app.tasks.TaggedCallback;
import app.ui.AnimeUtils;
import app.ui.ConnectionDialogs;
import config.ConfigSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import repository.AnimeRepository;
import resolver.LinkResolver;
import resources.ResourceState;
import stream.MediaSourceBuilder;

// Adapter of the watch history: a tapped entry is played again (an episode) or its title opened, a long-pressed episode is cast to
// Web Video Caster and a long-pressed movie's stream resumed; both after a rewarded ad for free users when unlocking with ads is on.
public class PlaybackAdSource extends RecyclerView.Adapter<PlaybackAdSource.PlaybackAdSourceKeys> {

    public final Context context;
    public final List<History> items;
    /**
     * movieRepository and animeRepository are both set from the one repository passed to the
     * constructor; playHistory reads movieRepository.
     */
    public final AnimeRepository movieRepository;
    public final AnimeRepository animeRepository;
    public final ConfigSource userSession;
    public final UserSettings settingsProvider;

    public PlaybackAdSource(Context context, List<History> items, AnimeRepository repository, ConfigSource userSession,
                            UserSettings settingsProvider) {
        this.context = context;
        this.items = items;
        this.movieRepository = repository;
        this.animeRepository = repository;
        this.userSession = userSession;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public PlaybackAdSourceKeys onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlaybackAdSourceKeys(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_media, parent, false));
    }

    @Override
    public void onBindViewHolder(PlaybackAdSourceKeys holder, int position) {
        // Each bind sets fresh listeners, so a recycled row always acts on the entry it now shows.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty history instead of failing on size().
        return items != null ? items.size() : 0;
    }

    // A history entry's row.
    public static class PlaybackAdSourceKeys extends RecyclerView.ViewHolder {
        // Read by helpers only to load this class.
        public static int initMarker;

        public final PlaybackAdSource source;
        public final ImageView poster;
        public final TextView title;
        // Whether the entry let through the gate is to be cast (long press) rather than played; a movie is then resumed.
        public boolean cast;

        public PlaybackAdSourceKeys(PlaybackAdSource source, View itemView) {
            super(itemView);
            this.source = source;
            this.poster = itemView.findViewById(R.id.player_media_poster);
            this.title = itemView.findViewById(R.id.player_media_title);
        }

        public void bind(History history) {
            // An entry with an episode name reads as "Title - Episode name"; one without shows
            // only the title.
            title.setText(history.episodeName != null ? history.getTitle() + " - " + history.getEpisodeName() : history.getTitle());
            AnimeUtils.loadImage(source.context, poster, history.getPosterPath());
            itemView.setOnClickListener(v -> {
                // The flag is set before gate() because the gate may end in an ad, and the play or
                // cast choice is read only after it closes.
                cast = false;
                gate(history);
            });
            itemView.setOnLongClickListener(v -> {
                cast = true;
                gate(history);
                // Returning true consumes the long press, so the plain click listener does not
                // fire as well.
                return true;
            });
        }

        // Premium users, and everyone while unlocking with ads is off, play at once; free users watch an ad first.
        public void gate(History history) {
            // Premium is exactly 1 and unlocking with ads is on only at exactly 1; any other value
            // of the setting skips the ad.
            if (source.userSession.getUserInfo().getPremium() == 1 || source.settingsProvider.getSettings().getWatchAdsToUnlock() != 1) {
                playHistory(history);
                return;
            }
            Dialog dialog = new Dialog(source.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            // The dialog cannot be dismissed by back or outside touch; only its three buttons
            // close it.
            dialog.setCancelable(false);
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                // The ad is requested before the dialog goes away; closing with bt_close plays
                // nothing.
                showAd(history);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ClickListener(this, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        // An AppNext interstitial or an AdMob rewarded ad; the history entry plays when it closes or rewards.
        public void showAd(History history) {
            // Only the exact, case-sensitive "AppNext" picks AppNext; any other value, null
            // included, uses AdMob.
            if ("AppNext".equals(source.settingsProvider.getSettings().getRewardedAdNetwork())) {
                Interstitial interstitial = new Interstitial(source.context, source.settingsProvider.getSettings().getAppNextPlacementId());
                interstitial.setOnAdClosedCallback(new AdClosedListener(this, history));
                interstitial.loadAd();
                interstitial.showAd();
                return;
            }
            PlaybackAdSourceKeys keys = this;
            RewardedAd.load(source.context, source.settingsProvider.getSettings().getAdMobId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    // The context must be an Activity, or this cast throws ClassCastException once
                    // the ad has loaded.
                    rewardedAd.show((Activity) source.context, new TaggedCallback(keys, history));
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load shows the ads-failed dialog and the entry is not played.
                    ConnectionDialogs.showAdsFailedDialog(source.context);
                }
            });
        }

        // An episode's entry fetches that episode's links, which ItemObserver plays or casts; other entries fetch their
        // title by type and the history observers open it.
        public void playHistory(History history) {
            // An entry without an episode id is handed to ClickListener with the entry, which
            // opens the title.
            if (history.episodeId == null) {
                new ClickListener(this, history).onClick(itemView);
                return;
            }
            // The request runs on the io scheduler and the observer runs on the main thread, where
            // it may start activities and show dialogs.
            source.movieRepository.apiService.getEpisodeStreams(history.episodeId, source.settingsProvider.getSettings().apiKey)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ItemObserver(this, history));
        }

        // Plays an episode of a series from the season the history observer fetched.
        public static void play(PlaybackAdSourceKeys keys, ResourceState season, History history, int index, String url) {
            // "1" is the type passed for a series episode.
            startEpisode(keys, season, history, index, url, "1");
        }

        // Plays an episode of an anime from the season the history observer fetched.
        public static void playAt(PlaybackAdSourceKeys keys, ResourceState season, History history, int index, String url) {
            // "anime" is the type passed for an anime episode.
            startEpisode(keys, season, history, index, url, "anime");
        }

        // Plays a movie from the history with the picked link of its stream at index server.
        public static void playFirst(PlaybackAdSourceKeys keys, Media media, int server, History history, String url) {
            // MediaSourceBuilder.build takes its arguments by position; a movie passes type "0"
            // and the server name of the video at index server, which must be within
            // media.getVideos().
            MediaSourceBuilder model = MediaSourceBuilder.build(media.getId(), null, media.getVideos().get(server).getServer(), "0",
                    media.getTitle(), url, media.getPosterPath(), null, null, null, null, null, null, null, null, null,
                    media.getPremium(), null, null, media.getBackdropPath(), media.getPosterPath(), null, null, null,
                    media.getTitle(), media.getVoteAverage());
            // Only this path passes a Media, so only movies carry the extra "movie".
            start(keys, model, media);
        }

        private static void startEpisode(PlaybackAdSourceKeys keys, ResourceState season, History history, int index, String url, String type) {
            // index must be within the season's episodes, or get() throws
            // IndexOutOfBoundsException.
            EpisodeItem episode = season.getEpisodes().get(index);
            // The server name always comes from the episode's first video, whichever link url is.
            MediaSourceBuilder model = MediaSourceBuilder.build(history.getId(), null, episode.getVideos().get(0).getServer(), type,
                    history.getTitle(), url, history.getPosterPath(), null, episode.getEpisodeNumber(), null,
                    String.valueOf(episode.getId()), history.getId(), episode.getName(), null, index, null, null, null, null,
                    null, history.getPosterPath(), episode.getHasRecap(), episode.getSkipRecapStart(), null,
                    history.getTitle(), episode.getVoteAverage());
            start(keys, model, null);
        }

        private static void start(PlaybackAdSourceKeys keys, MediaSourceBuilder model, Media media) {
            Intent intent = new Intent(keys.source.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", model);
            // Episodes start the player with the media key extra alone.
            if (media != null) {
                intent.putExtra("movie", media);
            }
            keys.source.context.startActivity(intent);
        }

        // Receives a history episode's links: a direct first link is cast to Web Video Caster (ClickListener 11) or played;
        // one the resolver must read is resolved, and its qualities go to the cast (A anime, C serie) or play (B, D) handler.
        public static class ItemObserver implements Observer<ResourceState> {
            public final PlaybackAdSourceKeys keys;
            public final History history;

            public ItemObserver(PlaybackAdSourceKeys keys, History history) {
                this.keys = keys;
                this.history = history;
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResourceState season) {
                // The season must hold at least one episode with at least one video, or this
                // throws IndexOutOfBoundsException before anything plays.
                ItemListResult video = season.getEpisodes().get(0).getVideos().get(0);
                // Any other type, null included, is treated as a series.
                boolean anime = "anime".equals(history.type);
                // Any needsResolve other than 1 counts as a direct link that is used as it is.
                if (video.getNeedsResolve() != 1) {
                    if (keys.cast) {
                        new ClickListener(this, season).onClick(keys.itemView);
                    } else {
                        // A direct link always plays the first episode, index 0.
                        startEpisode(keys, season, history, 0, video.getLink(), anime ? "anime" : "1");
                    }
                    return;
                }
                LinkResolver resolver = new LinkResolver(keys.source.context);
                if (keys.cast) {
                    // The callback is set before resolve() so the resolver has a handler when it
                    // reports the qualities.
                    resolver.callback = anime ? new CastMenuHandlerA(keys, season, history) : new CastMenuHandlerC(keys, season, history);
                } else {
                    resolver.callback = anime ? new CastMenuHandlerB(keys, season, history) : new CastMenuHandlerD(keys, season, history);
                }
                resolver.resolve(video.getLink());
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows the error dialog; the entry is not played or cast.
                ConnectionDialogs.showError(keys.source.context);
            }

            @Override
            public void onComplete() {
            }
        }
    }
}
