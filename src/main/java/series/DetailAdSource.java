// Adapter of a serie season's episode list: each row opens the episode's servers behind the play gate and rewarded ad.
package series;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.databinding.ItemEpisodeRowBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;
import com.najlepsieonlinefilmy.ui.player.cast.ExpandedControlsActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import app.ads.dialog.DetailsUpdateObserver;
import app.ads.dialog.DialogUtils;
import app.ads.dialog.ResumeLiveDataHelper;
import app.ads.dialog.RewardedAdClickListener;
import app.ads.dialog.StreamOptionClickListener;
import app.episodes.EpisodeItem;
import app.listeners.ActionClickListener;
import app.settings.UserSettings;
import app.ui.AnimeUtils;
import app.ui.ConnectionDialogs;
import episodes.ItemListResult;
import extractor.AdCallbackOwner;
import quality.QualityOption;
import resolver.LinkResolver;
import sources.StreamSourceList;
import stream.MediaSourceBuilder;

/**
 * RecyclerView adapter for the season's episodes. All rows share this adapter's context, settings,
 * ad objects and selectedHolder. onClick sets selectedHolder before any gate, so a later ad
 * callback can find the tapped row through loadEpisodeStreams.
 */
public class DetailAdSource extends RecyclerView.Adapter<DetailAdSource.DetailAdSourceKeys> {

    /**
     * Taken from the season when the adapter is built and may be null, which getItemCount treats
     * as no rows. Its order gives the index that playEpisode passes to the player.
     */
    public final List<EpisodeItem> episodes;
    public final Context context;
    public final SerieDetailsActivity activity;
    public final UserSettings settingsManager;
    /**
     * The serie; its id, premium flag and images feed playEpisode, and its premium flag drives the
     * gate in onClick.
     */
    public final Media media;
    /**
     * The season shown; its id and season number go into every player model.
     */
    public final StreamSourceList season;
    // The resolver of the link last chosen; kept while it resolves.
    public LinkResolver linkResolver;
    // The profile the resume records of this list are matched against.
    public String currentProfile;
    // The row whose episode went through the play gate last.
    public DetailAdSourceKeys selectedHolder;
    /**
     * Null until set through setStartAppAd; the StartApp load listener reads it to show the loaded
     * ad.
     */
    public StartAppAd startAppAd;
    /**
     * Null until set through setMaxRewardedAd.
     */
    public MaxRewardedAd maxRewardedAd;
    /**
     * Filled by the load callback in the constructor. It stays null until the ad has loaded, and
     * also if loading fails, since only onAdLoaded is handled.
     */
    public RewardedAd admobAd;

    public DetailAdSource(SerieDetailsActivity activity, Media media, StreamSourceList season) {
        this.activity = activity;
        this.context = activity;
        this.settingsManager = activity.settingsManager;
        this.media = media;
        this.season = season;
        this.episodes = season.getEpisodes();
        // Starts one rewarded load per adapter, using the ad unit id from the settings. The load
        // finishes later on its own, so getAdmobAd returns null right after construction.
        RewardedAd.load(context, settingsManager.getSettings().getAdMobId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                admobAd = rewardedAd;
            }
        });
    }

    public UserSettings getSettings() {
        return settingsManager;
    }

    public SerieDetailsActivity getActivity() {
        return activity;
    }

    public StartAppAd getStartAppAd() {
        return startAppAd;
    }

    public void setStartAppAd(StartAppAd startAppAd) {
        this.startAppAd = startAppAd;
    }

    public MaxRewardedAd getMaxRewardedAd() {
        return maxRewardedAd;
    }

    public void setMaxRewardedAd(MaxRewardedAd maxRewardedAd) {
        this.maxRewardedAd = maxRewardedAd;
    }

    public RewardedAd getAdmobAd() {
        return admobAd;
    }

    // Shows the episode's servers on the row that went through the play gate.
    public static void loadEpisodeStreams(DetailAdSource source, EpisodeItem episode, int position) {
        // The row is not passed in. It uses selectedHolder, which onClick sets before any gate, so
        // a row must have been tapped first.
        source.selectedHolder.showStreams(episode, position);
    }

    // A stream of the episode was chosen: plays it in the app's player.
    public void onItemSelected(EpisodeItem episode, String url, ItemListResult link) {
        playEpisode(episode, url, link);
    }

    // Opens the app's player on the episode's stream url from the given link.
    public void playEpisode(EpisodeItem episode, String url, ItemListResult link) {
        // Builds the player model from the serie, the season and the episode. The episode index is
        // its place in this season's list, found with indexOf; an episode not in the list gives
        // -1.
        MediaSourceBuilder model = MediaSourceBuilder.build(media.getId(), null, link.getServer(), "1", episode.getName(), url,
                episode.getStillPath(), null, episode.getEpisodeNumber(), String.valueOf(season.getId()),
                String.valueOf(episode.getId()), media.getId(), episode.getName(), season.getSeasonNumber(),
                episodes.indexOf(episode), null, media.getPremium(), null, null, media.getBackdropPath(),
                media.getPosterPath(), episode.getHasRecap(), episode.getSkipRecapStart(), null, media.getName(),
                episode.getVoteAverage());
        // Started from the adapter's context, which is the owning activity, with the model and the
        // serie as extras under fixed keys.
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", model);
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public DetailAdSourceKeys onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets this adapter as outer, so its click handling reaches the settings, the
        // media and the ad objects.
        return new DetailAdSourceKeys(this, ItemEpisodeRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailAdSourceKeys holder, int position) {
        EpisodeItem item = episodes.get(position);
        // The holder keeps its bound episode, so onClick uses that item rather than looking it up
        // by position again.
        holder.episode = item;
        holder.binding.episodeName.setText(item.getEpisodeNumber() + " - " + item.getName());
        holder.binding.episodeOverview.setText(item.getOverview());
        AnimeUtils.loadImage(context, holder.binding.episodeImage, item.getStillPath());
        // The row's root uses its own holder as click listener, so a tap anywhere on the row runs
        // the gate.
        holder.binding.root.setOnClickListener(holder);
        // Observes the episode's resume record from the activity's repository, tied to the
        // activity's lifecycle. The observer updates this holder whenever the record changes.
        ResumeLiveDataHelper.resumeLiveData(item, activity.animeRepository).observe(activity, new DetailsUpdateObserver(holder, item));
    }

    @Override
    public int getItemCount() {
        // A null episode list from the season gives zero rows instead of a crash.
        return episodes != null ? episodes.size() : 0;
    }

    // An episode row; a tap runs the play gate of the serie's episodes.
    public static class DetailAdSourceKeys extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Read by the ad callbacks only to load this class.
        public static int initMarker;

        public final DetailAdSource outer;
        public final ItemEpisodeRowBinding binding;
        /**
         * Set in onBindViewHolder and replaced whenever the holder is reused for another row.
         */
        public EpisodeItem episode;

        public DetailAdSourceKeys(DetailAdSource outer, ItemEpisodeRowBinding binding) {
            super(binding.root);
            this.outer = outer;
            this.binding = binding;
        }

        public DetailAdSource getOuter() {
            return outer;
        }

        // Plays the episode at once from its first link.
        public void startEpisode(EpisodeItem item, int position) {
            // Only the first link is used, and the list must not be empty, which onClick checks
            // before any gate. The link's flags pick the route: embed 1 opens the embed screen
            // with the raw link, needsResolve 1 resolves it first, and any other value plays the
            // link as it is.
            ItemListResult link = item.getVideos().get(0);
            if (link.getEmbed() == 1) {
                Intent intent = new Intent(outer.context, EmbedActivity.class);
                intent.putExtra("link", link.getLink());
                outer.context.startActivity(intent);
            } else if (link.getNeedsResolve() == 1) {
                AdCallbackOwner loader = new AdCallbackOwner(outer.context);
                // Binder gets index 0, so that a single returned quality plays with this same
                // first link.
                loader.listener = new Binder(this, item, 0);
                // Resolving is asynchronous; the result arrives in Binder.onQualitiesLoaded or
                // Binder.onError.
                loader.load(link.getLink());
            } else {
                showStreamOptions(item, position, link.getLink(), link);
            }
        }

        // Lists the episode's servers; a pick is embedded, resolved, cast or played.
        public void showStreams(EpisodeItem item, int position) {
            List<ItemListResult> videos = item.getVideos();
            // Server names keep the order of the links, so the index a dialog click gives is also
            // the link's index in getVideos.
            CharSequence[] servers = new CharSequence[videos.size()];
            for (int i = 0; i < videos.size(); i++) {
                servers[i] = videos.get(i).getServer();
            }
            // getCurrentCastSession returns null when no device is connected; the session is
            // passed on as it is to the click listener.
            CastSession castSession = CastContext.getSharedInstance(outer.context).getSessionManager().getCurrentCastSession();
            AlertDialog.Builder builder = new AlertDialog.Builder(outer.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.episode_select_server);
            builder.setCancelable(true);
            builder.setItems(servers, new StreamOptionClickListener(this, item, castSession, position));
            builder.show();
        }

        // Plays the chosen stream of the episode in the app's player.
        public void showStreamOptions(EpisodeItem item, int position, String url, ItemListResult link) {
            // Only forwards to the adapter; position is not used.
            outer.playEpisode(item, url, link);
        }

        // Loads the chosen stream on the connected cast device and opens its controls.
        public void castStream(EpisodeItem item, CastSession castSession, String url) {
            // A one-item queue with autoplay. queueLoad starts at index 0 and position 0, so the
            // stream plays from its start. The session must be connected, since its remote client
            // is used directly.
            MediaQueueItem queueItem = new MediaQueueItem.Builder(new MediaInfo(url)).setAutoplay(true).build();
            castSession.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{queueItem}, 0, 0, null);
            outer.context.startActivity(new Intent(outer.context, ExpandedControlsActivity.class).putExtra("_enable_chromecast_", true));
        }

        @Override
        public void onClick(View view) {
            EpisodeItem item = episode;
            // Can be NO_POSITION (-1) while the row is being removed; it is only passed on.
            int position = getAdapterPosition();
            SerieDetailsActivity activity = outer.activity;
            int userPremium = activity.authManager.getUserInfo().getPremium().intValue();
            int premium = outer.media.getPremium();
            // Marked before branching, so that loadEpisodeStreams finds this row when an ad
            // callback later continues with the episode.
            outer.selectedHolder = this;
            // Branches are checked top down. No links shows the no-stream dialog. A premium serie
            // with a premium user lists the servers. With watch-to-unlock on, a non-premium serie
            // and a free user get the ad dialog. A free serie otherwise lists the servers, and
            // anything left gets the premium dialog. Example: premium 1 with user 0 fails branches
            // two to four and shows the premium dialog.
            if (item.getVideos() == null || item.getVideos().isEmpty()) {
                ConnectionDialogs.showNoStreamEpisodeDialog(outer.context);
            } else if (premium == 1 && userPremium == 1) {
                // The token is fetched before the list is shown; its result is not used here.
                activity.tokenManager.getToken();
                showStreams(item, position);
            } else if (outer.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && premium != 1 && userPremium == 0) {
                // Builds the unlock dialog: no title, a transparent background, no dismissal by
                // back or outside tap, and a size that wraps its content through copied window
                // parameters.
                Dialog dialog = new Dialog(outer.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.watch_to_unlock);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, item, position, false, dialog));
                // Both dialog buttons receive the dialog itself along with this row.
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(this, dialog));
                DialogUtils.showDialogWithClick(dialog, 17, dialog.findViewById(R.id.bt_close), params);
            } else if (premium == 0) {
                // Also reached by a premium user on a free serie, and by a free user when
                // watch-to-unlock is off.
                showStreams(item, position);
            } else {
                // Reached for a premium serie with a free user, and for premium values other than
                // 0 and 1 when the unlock branch does not apply.
                ConnectionDialogs.showPremiumDialog(outer.context);
            }
        }

        // Told the qualities of the episode's link at position: several are offered in a list, one plays.
        public static class Binder implements AdCallbackOwner.QualityChoiceListener {
            /**
             * The row that started the resolving; its outer supplies the context for dialogs and
             * toasts.
             */
            public final DetailAdSourceKeys this$1;
            public final EpisodeItem episode;
            /**
             * Index of the resolved link in the episode's videos; startEpisode always passes 0.
             */
            public final int position;

            public Binder(DetailAdSourceKeys holder, EpisodeItem episode, int position) {
                this.this$1 = holder;
                this.episode = episode;
                this.position = position;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multipleQualities) {
                // With several qualities, the labels are listed in order, so the chosen index maps
                // back into qualities; the click listener gets this Binder and the list.
                if (multipleQualities) {
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < qualities.size(); i++) {
                        labels[i] = qualities.get(i).label;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this$1.outer.context, R.style.MyAlertDialogTheme);
                    builder.setTitle(R.string.select_qualities);
                    builder.setCancelable(true);
                    builder.setItems(labels, new StreamOptionClickListener(this, episode, qualities, position));
                    builder.show();
                } else {
                    // With one quality, its url plays at once, together with the episode's link at
                    // position, so the original server name is kept.
                    this$1.showStreamOptions(episode, position, qualities.get(0).url, episode.getVideos().get(position));
                }
            }

            @Override
            public void onError() {
                // Any resolving failure ends in a short toast and nothing plays.
                Toast.makeText(this$1.outer.context, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
