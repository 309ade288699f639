// Adapter of the latest episodes of the main screen: a tap runs the episode's play gate (web-view or rewarded ad) and then plays it.
package app.ui.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.ironsource.mediationsdk.IronSource;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.cast.ExpandedControlsActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.List;

import app.ads.dialog.AdClickHandler;
import app.episodes.EpisodeItem;
import app.listeners2.MultiActionClickListener;
import app.settings.UserSettings;
import app.tasks.TaggedCallback;
import app.ui.AnimeUtils;
import app.ui.dialogs.EpisodeDialogPresenter;
import config.ConfigSource;
import episodes.ItemListResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import quality.QualityOption;
import repository.AnimeRepository;
import resolver.LinkResolver;
import session.SessionResponse;
import stream.MediaSourceBuilder;

/**
 * One adapter holds the settings, config, token, repository and StartApp ad shared by all its
 * rows, plus the session and countdown state they share.
 */
public class EpisodeDialogs extends RecyclerView.Adapter<EpisodeDialogs.EpisodeHandler> {

    public final Context context;
    public final List<LatestEpisodes> items;
    public final UserSettings settingsManager;
    public final ConfigSource authManager;
    public final TokenManager tokenManager;
    public final AnimeRepository repository;
    public final StartAppAd startAppAd;
    public MaxRewardedAd rewardedAd;
    // The signed-in user's session as the server last sent it (SessionObserver); none yet: not subscribed.
    public SessionResponse.Session session = new SessionResponse.Session();
    // The web-view ad countdown running before an episode, and whether its page is loaded.
    public CountDownTimer countDownTimer;
    public boolean webViewLoaded;
    // The genre of the episode last played, passed on to the player.
    public String mediaGenre;

    public EpisodeDialogs(Context context, List<LatestEpisodes> items) {
        this.context = context;
        this.items = items;
        this.settingsManager = new UserSettings(context);
        this.authManager = new ConfigSource(context);
        this.tokenManager = new TokenManager(context);
        this.repository = new AnimeRepository(context);
        this.startAppAd = new StartAppAd(context);
    }

    @NonNull
    @Override
    public EpisodeHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EpisodeHandler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EpisodeHandler holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; binding still needs a non-null list whenever the count is
        // positive.
        return items != null ? items.size() : 0;
    }

    /**
     * Opens the app's player on the url of the latest episode, as an anime's episode or a serie's; server names the link.
     */
    public static void startPlayer(Context context, LatestEpisodes latest, String url, String server, int position) {
        // Only the first entry of getEpisodes() is played; an empty list throws here.
        EpisodeItem episode = latest.getEpisodes().get(0);
        // E.g. season 2, episode 5, title "Pilot" gives "S02E5 : Pilot".
        String title = "S0" + latest.getSeasonNumber() + "E" + latest.getEpisodeNumber() + " : " + latest.getTitle();
        // An "anime" type passes through; every other type is sent as "1".
        MediaSourceBuilder model = MediaSourceBuilder.build(String.valueOf(latest.getId()), null, server, "anime".equals(latest.getType()) ? "anime" : "1", title, url,
                episode.getStillPath(), null, latest.getEpisodeNumber(), null, String.valueOf(episode.getId()),
                String.valueOf(latest.getId()), latest.getTitle(), latest.getSeasonNumber(), position, null,
                latest.getPremium(), null, null, null, latest.getPosterPath(), episode.getHasRecap(),
                episode.getSkipRecapStart(), null, latest.getName(), episode.getVoteAverage());
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", model);
        context.startActivity(intent);
    }

    // The download choice's buttons, by kind: in the app, with ADM, with 1DM.
    public static final int[] DOWNLOAD_CHOICES = {R.id.download_in_app, R.id.download_external, R.id.download_alternative};

    /**
     * The download choice a long press on a latest episode offers; the caller sets its buttons.
     */
    public static Dialog downloadChoice(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download_choice);
        return dialog;
    }

    /**
     * Loads the url on the connected cast device and opens its controls.
     */
    public static void castUrl(Context context, String url) {
        // Needs a connected cast session; with none, the session is null and the next call throws.
        CastSession session = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
        MediaQueueItem item = new MediaQueueItem.Builder(new MediaInfo(url)).setAutoplay(true).build();
        // The queue holds this one item, started at index 0 from position 0.
        session.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{item}, 0, 0, null);
        context.startActivity(new Intent(context, ExpandedControlsActivity.class).putExtra("_enable_chromecast_", true));
    }

    /**
     * One latest episode; a tap runs its play gate, and an anime's details open from its action.
     */
    public class EpisodeHandler extends RecyclerView.ViewHolder {

        // Read by the ad callbacks only to load this class.
        public static final int CODE = 0;

        public final EpisodeDialogs owner = EpisodeDialogs.this;
        public final ImageView image;
        public final TextView title;
        public final TextView action;
        // The episode whose links were asked for last.
        public LatestEpisodes episode;

        public EpisodeHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
            action = itemView.findViewById(R.id.row_action);
            // The play gate reads the subscription from the server's session.
            owner.repository.apiService.getSession().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SessionObserver(this));
        }

        void bind(LatestEpisodes latest) {
            title.setText(latest.getName() + " S" + latest.getSeasonNumber() + " E" + latest.getEpisodeNumber());
            AnimeUtils.loadImage(owner.context, image, latest.getPosterPath());
            // Listeners are set on every bind because holders are recycled for other episodes.
            itemView.setOnClickListener(new MultiActionClickListener(this, latest));
            // A long press offers the download choice, the file named after the episode's title.
            itemView.setOnLongClickListener(v -> {
                Dialog dialog = downloadChoice(owner.context);
                // 3 is the length of DOWNLOAD_CHOICES; kind is the index handed to the listener.
                for (int kind = 0; kind < 3; kind++) {
                    dialog.findViewById(DOWNLOAD_CHOICES[kind]).setOnClickListener(new EpisodeOptionsDialogListener(this, latest, dialog, kind));
                }
                dialog.show();
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
            if ("anime".equals(latest.getType())) {
                action.setVisibility(View.VISIBLE);
                action.setText(R.string.featured_info);
                action.setOnClickListener(v -> owner.repository.getAnimeDetails(String.valueOf(latest.getId()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AnimeOpenObserver(this)));
            } else {
                // Hiding it on other rows clears the action a recycled anime row left visible.
                action.setVisibility(View.GONE);
            }
        }

        /**
         * The play gate let the episode through: asks for its links, which StreamLinksObserver
         * plays.
         */
        public void openEpisode(LatestEpisodes latest) {
            // Set before the request, since onItemStreamSelected plays this field rather than
            // anything it is passed.
            episode = latest;
            // Only the first episode entry's streams are asked for.
            String episodeId = String.valueOf(latest.getEpisodes().get(0).getId());
            owner.repository.apiService.getEpisodeStreams(episodeId, owner.settingsManager.getSettings().apiKey)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new StreamLinksObserver(this, latest));
        }

        // Rewarded ads of the configured network; the episode opens once the ad has been watched

        public void showVungle(LatestEpisodes latest) {
            String placement = owner.settingsManager.getSettings().getVunglePlacementId();
            // The same relay is given to loading and to playing.
            RewardedAdRelay relay = relay(latest);
            Vungle.loadAd(placement, relay);
            Vungle.playAd(placement, new AdConfig(), relay);
        }

        public void showIronsource(LatestEpisodes latest) {
            // The listener must be set before the show call, so this episode's relay receives the
            // reward.
            IronSource.setRewardedVideoListener(new IronSourceRewardRelay(relay(latest).onRewarded));
            IronSource.showRewardedVideo(owner.settingsManager.getSettings().getIronsourceRewardPlacement());
        }

        public void showAppNext(LatestEpisodes latest) {
            RewardedVideo video = new RewardedVideo(owner.context, owner.settingsManager.getSettings().getAppNextPlacementId());
            video.setOnAdClickedCallback(AdClickHandler.ACTION_SERIE);
            video.setOnAdClosedCallback(new AdClosedDispatcher(this, latest));
            video.setOnAdErrorCallback(new AdErrorToastDispatcher(this));
            video.loadAd();
            video.showAd();
        }

        public void showUnityAds(LatestEpisodes latest) {
            // The context must be an Activity, or the cast throws.
            UnityAds.show((Activity) owner.context, "rewardedVideo", new UnityShowRelay(relay(latest).onRewarded, true));
        }

        public void showAdmob(final LatestEpisodes latest) {
            RewardedAd.load(owner.context, owner.settingsManager.getSettings().getAdMobId(), new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            // Same Activity requirement; no failure callback is overridden, so a
                            // failed load never opens the episode.
                            rewardedAd.show((Activity) owner.context, new TaggedCallback(EpisodeHandler.this, latest));
                        }
                    });
        }

        public void showFacebook(LatestEpisodes latest) {
            InterstitialAd ad = new InterstitialAd(owner.context, owner.settingsManager.getSettings().getFacebookInterstitialId());
            // Only loading is started here; showing is left to the listener.
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(relay(latest)).build());
        }

        private RewardedAdRelay relay(final LatestEpisodes latest) {
            // A new relay per ad, opening exactly the episode passed in.
            return new RewardedAdRelay(() -> openEpisode(latest));
        }

        // The episode's chosen link

        public static void castEpisode(EpisodeHandler handler, LatestEpisodes latest, String url) {
            castUrl(handler.owner.context, url);
        }

        /**
         * Plays the link in the app's player, through the link extractor when its video needs it.
         */
        public static void playInApp(EpisodeHandler handler, LatestEpisodes latest, String url) {
            // Set first because onItemStreamSelected, directly or through the resolver, plays
            // handler.episode.
            handler.episode = latest;
            EpisodeItem item = latest.getEpisodes().get(0);
            // A url matching no video falls back to video 0; with several matches the last one
            // wins.
            int index = 0;
            for (int i = 0; i < item.getVideos().size(); i++) {
                if (url != null && url.equals(item.getVideos().get(i).getLink())) {
                    index = i;
                }
            }
            ItemListResult video = item.getVideos().get(index);
            // Only a flag of exactly 1 sends the url through LinkResolver, whose qualities reach
            // ItemClickHandler.
            if (video.getNeedsResolve() == 1) {
                LinkResolver resolver = new LinkResolver(handler.owner.context);
                resolver.callback = handler.new ItemClickHandler(item, index);
                resolver.resolve(url);
            } else {
                handler.onItemStreamSelected(item, index, url, video);
            }
        }

        /**
         * A stream of the episode was chosen: plays it in the app's player.
         */
        public void onItemStreamSelected(EpisodeItem item, int index, String url, ItemListResult video) {
            // episode must already be set by playInApp or openEpisode, or the player is started
            // with null.
            startPlayer(owner.context, episode, url, video.getServer(), index);
        }

        /**
         * The qualities the link extractor found for one of the episode's videos: one plays at
         * once, several are offered in a list.
         */
        public class ItemClickHandler implements LinkResolver.QualityChoiceListener {

            public final EpisodeHandler owner = EpisodeHandler.this;
            public final EpisodeItem item;
            public final int index;

            public ItemClickHandler(EpisodeItem item, int index) {
                this.item = item;
                this.index = index;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
                // Several qualities open a chooser; otherwise the list must hold at least one,
                // whose url plays.
                if (multiple) {
                    new EpisodeDialogPresenter(owner, item, index).show(qualities);
                } else {
                    // The server still comes from the episode's video at index, not from the
                    // quality.
                    owner.onItemStreamSelected(item, index, qualities.get(0).url, item.getVideos().get(index));
                }
            }

            @Override
            public void onError() {
                Toast.makeText(owner.owner.context, R.string.featured_stream_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
