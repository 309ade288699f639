// Adapter of latest episodes behind the play gate: a free user unlocks an episode with a rewarded ad of the configured network, then picks its server.
package app.ui.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.CastSession;
import com.ironsource.mediationsdk.IronSource;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.List;

import app.ads.dialog.AdChooserClickListener;
import app.ads.dialog.DialogUtils;
import app.ads.dialog.StreamOptionClickListener;
import app.episodes.EpisodeItem;
import app.listeners2.MultiActionClickListener;
import app.settings.UserSettings;
import app.ui.AnimeUtils;
import app.ui.ConnectionDialogs;
import config.ConfigSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import quality.QualityOption;
import repository.AnimeRepository;
import resolver.LinkResolver;
import resources.ResourceState;

/**
 * Each row shows one latest episode; a tap runs the handler's play gate, which either fetches the
 * episode's links at once or first shows the subscribe dialog whose watch-ads action leads to one
 * of the show*Ad methods. Each ad path wraps playEpisode in a relay, so a finished ad triggers the
 * same fetch; Entry then lists the servers, and the static helpers take a chosen link to the embed
 * screen, the link resolver, the player or a Cast queue menu.
 */
public class SettingsNavigationDialogs extends RecyclerView.Adapter<SettingsNavigationDialogs.SettingsNavigationHandler> {

    public final Context context;
    public final List<LatestEpisodes> items;
    public final UserSettings settingsManager;
    public final ConfigSource authManager;
    public final AnimeRepository repository;
    public final StartAppAd startAppAd;
    /**
     * This network's rewarded ad is created and starts loading in the constructor, before any row
     * is tapped.
     */
    public final MaxRewardedAd appLovinRewardedAd;
    // The genre of the episode last played.
    public String currentGenre;
    // The Cast queue menu last opened for an episode.
    public PopupMenu queueMenu;

    /**
     * The context must be an activity: the rewarded ads show over it.
     */
    public SettingsNavigationDialogs(Context context, List<LatestEpisodes> items) {
        this.context = context;
        this.items = items;
        this.settingsManager = new UserSettings(context);
        this.authManager = new ConfigSource(context);
        this.repository = new AnimeRepository(context);
        this.startAppAd = new StartAppAd(context);
        // The context is cast to Activity here, so constructing with a non-activity context throws
        // at once.
        this.appLovinRewardedAd = MaxRewardedAd.getInstance(settingsManager.getSettings().getApplovinRewardUnitId(), (Activity) context);
        this.appLovinRewardedAd.loadAd();
    }

    @NonNull
    @Override
    public SettingsNavigationHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the same item_dialogs_row layout, with row_image and row_title, as
        // MediaDialogs.
        return new SettingsNavigationHandler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialogs_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingsNavigationHandler holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Null items count as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * One latest episode; a tap runs its play gate.
     */
    public class SettingsNavigationHandler extends RecyclerView.ViewHolder {

        // Read by the ad callbacks only to load this class.
        public static final int CLASS_INIT = 0;

        /**
         * The static helpers below reach the adapter's context and queue menu through this field,
         * as they receive only the handler.
         */
        public final SettingsNavigationDialogs outer = SettingsNavigationDialogs.this;
        public final ImageView image;
        public final TextView title;

        public SettingsNavigationHandler(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.row_image);
            title = itemView.findViewById(R.id.row_title);
        }

        void bind(LatestEpisodes latest, int position) {
            // With name "Show", season 2 and episode 5 the row reads "Show S2 E5".
            title.setText(latest.getName() + " S" + latest.getSeasonNumber() + " E" + latest.getEpisodeNumber());
            AnimeUtils.loadImage(outer.context, image, latest.getPosterPath());
            // The lambda keeps this bind's item and position, so a tap acts on the row as it was
            // last bound.
            itemView.setOnClickListener(v -> open(latest, position));
            // A long press offers the download choice, the file named after the episode.
            itemView.setOnLongClickListener(v -> {
                Dialog dialog = EpisodeDialogs.downloadChoice(outer.context);
                String name = EpisodeFormatter.formatEpisode(latest, new StringBuilder(), " S", " E");
                // kind runs from 0 to 2, picking a view id from DOWNLOAD_CHOICES and telling the
                // listener which choice it serves.
                for (int kind = 0; kind < 3; kind++) {
                    dialog.findViewById(EpisodeDialogs.DOWNLOAD_CHOICES[kind]).setOnClickListener(new EpisodeDownloadDialogListener(this, name, latest, dialog, kind));
                }
                dialog.show();
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            });
        }

        // The play gate: premium titles for premium users, free titles behind a rewarded ad when
        // the server asks for one, otherwise the premium notice.
        private void open(LatestEpisodes latest, int position) {
            // Premium status and the watch-ads setting are read on every tap, so changes apply
            // without rebinding.
            int userPremium = outer.authManager.getUserInfo().getPremium();
            int unlockWithAds = outer.settingsManager.getSettings().getWatchAdsToUnlock();
            // Tested in order: a premium episode plays only for a premium user; premium 0, user 0
            // and watch-ads 1 reach the ad dialog; premium 0 with watch-ads 0 or a premium user
            // plays at once; a premium episode for a free user falls through to the premium
            // notice.
            if (latest.getPremium() == 1 && userPremium == 1) {
                playEpisode(latest, position);
            } else if (unlockWithAds == 1 && latest.getPremium() != 1 && userPremium == 0) {
                Dialog dialog = new Dialog(outer.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_subscribe);
                // The dialog cannot be closed with back press or an outside tap.
                dialog.setCancelable(false);
                // A color of 0 is fully transparent, so only the layout's own background is drawn.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Copies the window's attributes and widens them to full screen; they are handed
                // to showDialogWithClick along with the close button rather than applied here.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdChooserClickListener(this, latest, position, dialog));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new MultiActionClickListener(this, dialog));
                DialogUtils.showDialogWithClick(dialog, 0, dialog.findViewById(R.id.bt_close), params);
            } else if (latest.getPremium() == 0 && (unlockWithAds == 0 || userPremium == 1)) {
                playEpisode(latest, position);
            } else {
                ConnectionDialogs.showPremiumDialog(outer.context);
            }
        }

        /**
         * Asks for the episode's links; Entry then offers its servers.
         */
        public void playEpisode(LatestEpisodes latest, int position) {
            // Only the first entry of getEpisodes() is asked for; an empty list throws here before
            // any request.
            String episodeId = String.valueOf(latest.getEpisodes().get(0).getId());
            // The request runs on the io scheduler and the result arrives on the main thread,
            // where Entry shows a dialog.
            outer.repository.apiService.getEpisodeStreams(episodeId, outer.settingsManager.getSettings().apiKey)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Entry(latest, position));
        }

        // Rewarded ads of the configured network; the episode opens once the ad has been watched

        public void showVungleAd(LatestEpisodes latest, int position) {
            String placement = outer.settingsManager.getSettings().getVunglePlacementId();
            RewardedAdRelay relay = relay(latest, position);
            // playAd is called straight after loadAd, without waiting for the load callback, which
            // does nothing.
            Vungle.loadAd(placement, relay);
            Vungle.playAd(placement, new AdConfig(), relay);
        }

        public void showIronSourceAd(LatestEpisodes latest, int position) {
            // Only the relay's action is passed on; the IronSource listener is set again on each
            // call, so the latest tapped episode is the one that plays.
            IronSource.setRewardedVideoListener(new IronSourceRewardRelay(relay(latest, position).onRewarded));
            IronSource.showRewardedVideo(outer.settingsManager.getSettings().getIronsourceRewardPlacement());
        }

        public void showAppNextAd(LatestEpisodes latest, int position) {
            RewardedVideo video = new RewardedVideo(outer.context, outer.settingsManager.getSettings().getAppNextPlacementId());
            video.setOnAdClickedCallback(AdClickedDispatcher.CLICK_KIND_0);
            // The episode plays from the close callback, the only one given the item and position.
            video.setOnAdClosedCallback(new PlayerAdClosedDispatcher(this, latest, position));
            video.setOnAdErrorCallback(new AdErrorToastDispatcher(this));
            video.loadAd();
            video.showAd();
        }

        public void showUnityAd(LatestEpisodes latest, int position) {
            // Uses the fixed placement "rewardedVideo"; the action comes from relay like the other
            // networks.
            UnityAds.show((Activity) outer.context, "rewardedVideo", new UnityShowRelay(relay(latest, position).onRewarded, true));
        }

        public void showAdmobAd(LatestEpisodes latest, int position) {
            final RewardedAdRelay relay = relay(latest, position);
            // A new ad is loaded on each tap and shown as soon as it loads, with the relay
            // receiving the reward.
            RewardedAd.load(outer.context, outer.settingsManager.getSettings().getAdMobId(), new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            rewardedAd.show((Activity) outer.context, relay);
                        }
                    });
        }

        public void showFacebookAd(LatestEpisodes latest, int position) {
            InterstitialAd ad = new InterstitialAd(outer.context, outer.settingsManager.getSettings().getFacebookInterstitialId());
            // The relay is the load listener: it shows the interstitial when loaded and plays the
            // episode when it is dismissed.
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(relay(latest, position)).build());
        }

        private RewardedAdRelay relay(final LatestEpisodes latest, final int position) {
            // Every relay wraps playEpisode with this item and position, so each network's reward
            // leads to the same fetch.
            return new RewardedAdRelay(() -> playEpisode(latest, position));
        }

        // The chosen server's link

        public static void openEmbed(SettingsNavigationHandler handler, String link) {
            // The link goes to EmbedActivity under the "link" extra, as embed videos do in
            // MediaOptionClickListener.
            Intent intent = new Intent(handler.outer.context, EmbedActivity.class);
            intent.putExtra("link", link);
            handler.outer.context.startActivity(intent);
        }

        /**
         * Resolves the link through the link extractor; one quality plays at once, several are
         * offered in a list.
         */
        public static void resolveLink(final SettingsNavigationHandler handler, final LatestEpisodes latest, String link) {
            // A new resolver is made on each call, and its callback must be set before
            // resolve(link), which reports through it.
            LinkResolver resolver = new LinkResolver(handler.outer.context);
            resolver.callback = new LinkResolver.QualityChoiceListener() {
                @Override
                public void onQualitiesLoaded(final ArrayList<QualityOption> qualities, boolean multiple) {
                    if (!multiple) {
                        // A single quality plays at once; position 0 is passed rather than the
                        // row's position.
                        startStream(handler, latest, 0, qualities.get(0).url);
                        return;
                    }
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < qualities.size(); i++) {
                        labels[i] = qualities.get(i).label;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(handler.outer.context, R.style.MyAlertDialogTheme);
                    builder.setTitle(R.string.select_qualities);
                    builder.setCancelable(true);
                    // which indexes qualities because the labels were filled in the same order:
                    // tapping the third label plays qualities.get(2).url.
                    builder.setItems(labels, (dialog, which) -> startStream(handler, latest, 0, qualities.get(which).url));
                    builder.show();
                }

                @Override
                public void onError() {
                    // A failed resolution shows only a toast.
                    Toast.makeText(handler.outer.context, R.string.featured_stream_error, Toast.LENGTH_SHORT).show();
                }
            };
            resolver.resolve(link);
        }

        public static void startStream(SettingsNavigationHandler handler, LatestEpisodes latest, int position, String link) {
            // Hands the context, episode, link and position to EpisodeDialogs.startPlayer.
            EpisodeDialogs.startPlayer(handler.outer.context, latest, link, null, position);
        }

        // The queue menu over the episode's row: play now, play next or add to the receiver's queue.
        public static void castStream(SettingsNavigationHandler handler, LatestEpisodes latest, CastSession session, String link) {
            // Each call replaces queueMenu with a new menu anchored to this row's view.
            handler.outer.queueMenu = new PopupMenu(handler.outer.context, handler.itemView);
            handler.outer.queueMenu.getMenuInflater().inflate(R.menu.cast_queue_popup, handler.outer.queueMenu.getMenu());
            // The link becomes the MediaInfo content id, and the listener gets the session's
            // remote media client for queueing.
            handler.outer.queueMenu.setOnMenuItemClickListener(new CastQueueMenuItemListener(handler, new MediaInfo(link), session.getRemoteMediaClient(), 0));
            handler.outer.queueMenu.show();
        }

        /**
         * The links of an unlocked episode: its servers are offered in a list.
         */
        public class Entry implements Observer<ResourceState> {

            public final SettingsNavigationHandler this$1 = SettingsNavigationHandler.this;
            public final LatestEpisodes latest;
            public final int position;

            public Entry(LatestEpisodes latest, int position) {
                this.latest = latest;
                this.position = position;
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResourceState data) {
                // Only the first episode of the result is offered.
                EpisodeItem episode = data.getEpisodes().get(0);
                CharSequence[] servers = new CharSequence[episode.getVideos().size()];
                for (int i = 0; i < servers.length; i++) {
                    // Servers are listed in video order, so the index the list reports is the
                    // index into that episode's videos.
                    servers[i] = episode.getVideos().get(i).getServer();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.select_server);
                builder.setCancelable(true);
                // The listener gets the whole result with the item and position, to act on the
                // picked server.
                builder.setItems(servers, new StreamOptionClickListener(this, data, latest, position));
                builder.show();
            }

            @Override
            public void onError(Throwable e) {
                // A failed links request shows the no-stream dialog instead of the server list.
                ConnectionDialogs.showNoStreamEpisodeDialog(outer.context);
            }

            @Override
            public void onComplete() {
            }
        }
    }
}
