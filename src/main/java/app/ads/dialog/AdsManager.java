// Adapter of the anime details episode list: each row opens the episode's servers behind the play gate and rewarded ad.
package app.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.databinding.ItemEpisodeRowBinding;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;
import com.najlepsieonlinefilmy.ui.settings.SettingsActivity;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.List;

import app.episodes.EpisodeItem;
import app.settings.UserSettings;
import app.ui.AnimeUtils;
import app.ui.ConnectionDialogs;
import config.ConfigSource;
import episodes.ItemListResult;
import extractor.AdCallbackOwner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import quality.QualityOption;
import repository.AnimeRepository;
import sources.StreamSourceList;
import stream.MediaSourceBuilder;

/**
 * The constructor leaves episodes null, and getItemCount reports no rows until it is assigned;
 * playEpisode relies on the same list to find an episode's position.
 */
public class AdsManager extends RecyclerView.Adapter<AdsManager.AdsManagerHandler> {

    /**
     * An episode's index in this list is what is passed to the player as its position among the
     * season's episodes.
     */
    public List<EpisodeItem> episodes;
    public final Context context;
    public final AnimeDetailsActivity activity;
    public final UserSettings settings;
    public final ConfigSource authManager;
    public final AnimeRepository animeRepository;
    public final TokenManager tokenManager;
    public final Media media;
    public final String serieId;
    public final String seasonNumber;
    // Id of the season whose number is seasonNumber; the player moves on to its next episode.
    public final String seasonId;
    public final String title;
    public final String backdropPath;
    public final String posterPath;
    /**
     * Compared with 0 and 1 in the row click: 1 needs a premium user, 0 is free or goes through
     * the ad gate, and any other value leads to the premium dialog.
     */
    public final int premium;
    // The episode whose servers were last shown.
    public EpisodeItem episode;
    // The profile the resume records of this list are matched against.
    public String currentProfile;
    public StartAppAd startAppAd;
    public MaxRewardedAd maxRewardedAd;
    public RewardedAd admobAd;

    /**
     * The season id is resolved once here from media's seasons, and the rewarded ad is requested
     * straight away, so it can be ready by the first tap.
     */
    public AdsManager(String serieId, String type, String seasonNumber, String date, SharedPreferences sharedPreferences,
                      ConfigSource authManager, UserSettings settingsManager, AnimeRepository animeRepository,
                      String title, String backdropPath, TokenManager tokenManager, AnimeDetailsActivity activity,
                      String posterPath, Media media, SharedPreferences playerSettings, int premium) {
        this.serieId = serieId;
        this.seasonNumber = seasonNumber;
        this.authManager = authManager;
        this.settings = settingsManager;
        this.animeRepository = animeRepository;
        this.title = title;
        this.backdropPath = backdropPath;
        this.tokenManager = tokenManager;
        this.activity = activity;
        this.context = activity;
        this.posterPath = posterPath;
        this.media = media;
        this.premium = premium;
        String id = null;
        // Every season is checked and the last match wins; if no season number equals
        // seasonNumber, seasonId stays null. For example, seasonNumber "2" and a season numbered 2
        // with id 57 give seasonId "57".
        for (StreamSourceList season : media.getSeasons()) {
            if (String.valueOf(season.getNumber()).equals(seasonNumber)) {
                id = String.valueOf(season.getId());
            }
        }
        this.seasonId = id;
        loadAd();
    }

    public UserSettings getSettings() {
        return settings;
    }

    public AnimeDetailsActivity getActivity() {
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

    // Requests the AdMob rewarded ad the "Admob" network shows before an episode.
    public void loadAd() {
        // Only onAdLoaded is handled, so admobAd is replaced only once a load succeeds; until then
        // it keeps null or the earlier ad.
        RewardedAd.load(context, settings.getSettings().getAdMobId(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                admobAd = rewardedAd;
            }
        });
    }

    // Shows the episode's servers; the chosen one is played through a ClickHandler.
    public static void showEpisodeStreams(AdsManager adsManager, EpisodeItem episode, int position) {
        // Remembered before the dialog opens, so later steps can reach the episode whose servers
        // were offered.
        adsManager.episode = episode;
        List<ItemListResult> videos = episode.getVideos();
        // The server names follow the order of episode.getVideos(), so the index the dialog
        // reports can be used directly on that list in ClickHandler.
        CharSequence[] servers = new CharSequence[videos.size()];
        for (int i = 0; i < videos.size(); i++) {
            servers[i] = videos.get(i).getServer();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(adsManager.context, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.episode_select_server);
        builder.setCancelable(true);
        builder.setItems(servers, new ClickHandler(adsManager, episode, position));
        builder.show();
    }

    // Plays the chosen quality of an episode, from its first server, in the app's player.
    public void showChoice(EpisodeItem episode, String episodeNumber, List<QualityOption> qualities, int which) {
        // episodeNumber is not used. The url comes from the chosen quality, while the server name
        // is always taken from the first video. For example, qualities [720p, 1080p] with which 1
        // play the 1080p url under videos.get(0)'s server.
        playEpisode(episode, qualities.get(which).url, episode.getVideos(), 0);
    }

    // Opens the app's player on the episode's stream url; links.get(index) names its server.
    public void playEpisode(EpisodeItem episode, String url, List links, int index) {
        // links is a raw List, so this cast throws if the element at index is not an
        // ItemListResult.
        String server = ((ItemListResult) links.get(index)).getServer();
        String episodeId = String.valueOf(episode.getId());
        // The content type is fixed to "anime", and serieId fills both id slots. List.indexOf
        // gives -1 when the episode is not in episodes.
        MediaSourceBuilder model = MediaSourceBuilder.build(serieId, null, server, "anime", episode.getName(), url,
                episode.getStillPath(), null, episode.getEpisodeNumber(), seasonId, episodeId, serieId,
                episode.getName(), seasonNumber, episodes.indexOf(episode), null, premium, null, null, backdropPath, posterPath,
                episode.getHasRecap(), episode.getSkipRecapStart(), activity.mediaGenre, title, media.getVoteAverage());
        // The player reads the built model under "easyplex_media_key" and the whole Media under
        // "movie".
        Intent intent = new Intent(context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", model);
        intent.putExtra("movie", media);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public AdsManagerHandler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with parent only for layout params and not attached, because
        // RecyclerView attaches rows itself.
        return new AdsManagerHandler(this, ItemEpisodeRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdsManagerHandler holder, int position) {
        // The bound item is stored on the holder because onClick reads it from there, and a
        // recycled row gets a new item on each bind.
        EpisodeItem item = episodes.get(position);
        holder.episode = item;
        holder.binding.episodeName.setText(item.getEpisodeNumber() + " - " + item.getName());
        holder.binding.episodeOverview.setText(item.getOverview());
        AnimeUtils.loadImage(context, holder.binding.episodeImage, item.getStillPath());
        holder.binding.root.setOnClickListener(holder);
        // Resume mode 1 reads the device's resume points, any other the server's, as the anime's history bar does.
        if (settings.getSettings().getResumeMode() != 1) {
            // A fresh server request is made on each bind. It runs on the io scheduler and
            // delivers on the main thread, where the observer gets both the holder and the item it
            // was bound for.
            animeRepository.apiService.getResume(String.valueOf(item.getId()), settings.getSettings().userId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResumeProgressObserver2(holder, item));
            // Returns here so that a server-mode row does not also observe the local record.
            return;
        }
        // Observed with the activity as lifecycle owner, so the local resume record stops updating
        // the row once the activity is destroyed.
        animeRepository.getResumeById(item.getId()).observe(activity, new ResumeProgressObserver3(holder, item,
                holder.binding.resumeProgressBar, holder.binding.resumeProgressLayout, holder.binding.timeRemaining,
                holder.binding.resumeBadge));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before episodes is set.
        return episodes != null ? episodes.size() : 0;
    }

    // An episode row; a tap runs the play gate of the anime's episodes.
    public static class AdsManagerHandler extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Read by the ad callbacks only to load this class.
        public static int CODE;

        public final AdsManager outer;
        public final ItemEpisodeRowBinding binding;
        public EpisodeItem episode;

        public AdsManagerHandler(AdsManager outer, ItemEpisodeRowBinding binding) {
            super(binding.root);
            this.outer = outer;
            this.binding = binding;
        }

        public AdsManager getOuter() {
            return outer;
        }

        // After a rewarded ad: plays the episode on its first server.
        public void playEpisode(EpisodeItem item, int position) {
            // Runs the server-selection path as if the first server had been tapped.
            // ClickHandler.onClick does not use its dialog argument, so passing null is fine.
            new ClickHandler(outer, item, position).onClick(null, 0);
        }

        @Override
        public void onClick(View view) {
            EpisodeItem item = episode;
            int position = getAdapterPosition();
            // The user's premium flag is read fresh on each tap, so changes to the account apply
            // at once.
            int userPremium = outer.authManager.getUserInfo().getPremium().intValue();
            // The checks run in this order: no streams first, then premium anime with a premium
            // user, then the ad gate, then free anime. For example, premium 0, user 0 and
            // watch-ads-to-unlock 1 land on the ad gate, not the free branch.
            if (item.getVideos() == null || item.getVideos().isEmpty()) {
                ConnectionDialogs.showNoStreamEpisodeDialog(outer.context);
            } else if (outer.premium == 1 && userPremium == 1) {
                // The token is fetched, but its return value is not used here.
                outer.tokenManager.getToken();
                showEpisodeStreams(outer, item, position);
            } else if (outer.settings.getSettings().getWatchAdsToUnlock() == 1 && outer.premium != 1 && userPremium == 0) {
                Dialog dialog = new Dialog(outer.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.watch_to_unlock);
                // The dialog cannot be cancelled, so it closes only through its own buttons.
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The window's current attributes are copied and then only the size is changed, so
                // the parameters passed on keep everything else.
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Watching the rewarded ad is the path that leads on to the episode, through this
                // handler's playEpisode.
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, item, position, false, dialog));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                    // Settings is started before the dialog is dismissed.
                    outer.context.startActivity(new Intent(outer.context, SettingsActivity.class));
                    dialog.dismiss();
                });
                DialogUtils.showDialogWithClick(dialog, 3, dialog.findViewById(R.id.bt_close), params);
            } else if (outer.premium == 0) {
                showEpisodeStreams(outer, item, position);
            } else {
                // Reached for a premium anime with a user whose flag is not 1, or for a premium
                // value other than 0 or 1.
                ConnectionDialogs.showPremiumDialog(outer.context);
            }
        }
    }

    // Listener of an episode's servers dialog: plays, embeds or resolves the chosen link.
    public static class ClickHandler implements DialogInterface.OnClickListener {
        public final AdsManager owner;
        public final EpisodeItem episode;
        public final int position;

        /**
         * The position is stored with the handler and passed on to the quality listeners it
         * creates.
         */
        public ClickHandler(AdsManager owner, EpisodeItem episode, int position) {
            this.owner = owner;
            this.episode = episode;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which indexes the videos in the same order the server names were listed in.
            ItemListResult link = episode.getVideos().get(which);
            // An embed link opens in EmbedActivity as it is; no quality choice is made.
            if (link.getEmbed() == 1) {
                Intent intent = new Intent(owner.context, EmbedActivity.class);
                intent.putExtra("link", link.getLink());
                owner.context.startActivity(intent);
            } else if (link.getNeedsResolve() == 1) {
                // A link that needs resolving is loaded asynchronously, and
                // QualityChoiceCallbackThree receives the resolved result together with this
                // handler and the link index.
                AdCallbackOwner loader = new AdCallbackOwner(owner.context);
                loader.listener = new QualityChoiceCallbackThree(this, episode, which);
                loader.load(link.getLink());
            } else {
                // A direct link becomes a single quality option, so the quality callback is run
                // straight away with which 0, without showing a list.
                QualityOption option = new QualityOption();
                option.label = link.getQuality();
                option.url = link.getLink();
                ArrayList<QualityOption> qualities = new ArrayList<>();
                qualities.add(option);
                new QualityCallback(this, episode, qualities, which).onClick(null, 0);
            }
        }

        // Plays the chosen stream of the episode's link at index.
        public void onEpisodeStreamSelected(EpisodeItem episode, int index, String url, ItemListResult link) {
            // index is the link's position in the videos, so the server name comes from the link
            // that was actually chosen.
            owner.playEpisode(episode, url, episode.getVideos(), index);
        }

        // Plays the chosen stream of the given link of the episode.
        public void playEpisode(EpisodeItem episode, String url, ItemListResult link) {
            // indexOf locates the link by equality, and its position names the server for the
            // player.
            owner.playEpisode(episode, url, episode.getVideos(), episode.getVideos().indexOf(link));
        }

        // Listener of a link's qualities: with the player picker on, offers VLC, MX, Web Video Cast
        // or the app's player for the chosen quality; otherwise plays it in the app.
        public static class QualityCallback implements DialogInterface.OnClickListener {
            public final ClickHandler owner;
            public final EpisodeItem episode;
            public final ArrayList<QualityOption> qualities;
            public final int index;
            // Set for the qualities of a resolved link: its player sheet goes through SourceClickListenerTwo.
            public QualityChoiceCallbackThree resolved;

            public QualityCallback(ClickHandler owner, EpisodeItem episode, ArrayList<QualityOption> qualities, int index) {
                this.owner = owner;
                this.episode = episode;
                this.qualities = qualities;
                this.index = index;
            }

            /**
             * For a resolved link, resolved.owner is used as the ClickHandler, so both
             * constructors fill the same fields.
             */
            public QualityCallback(QualityChoiceCallbackThree resolved, EpisodeItem episode, ArrayList<QualityOption> qualities, int index) {
                this(resolved.owner, episode, qualities, index);
                this.resolved = resolved;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Context context = owner.owner.context;
                // Only the value 1 turns on the picker; any other value plays the stream in the
                // app straight away.
                if (owner.owner.settings.getSettings().isPickerEnabled() == 1) {
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_bottom_stream);
                    dialog.setCancelable(false);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(dialog.getWindow().getAttributes());
                    // Set to full size and anchored at the bottom, so it appears as a bottom
                    // sheet.
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout webCast = dialog.findViewById(R.id.webCast);
                    LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                    // A resolved link's player choices go back through its resolver object;
                    // otherwise they go through this callback. The numbers 0, 1 and 2 mark the
                    // VLC, MX and Web Video Cast rows.
                    if (resolved != null) {
                        vlc.setOnClickListener(new SourceClickListenerTwo(resolved, qualities, which, episode, dialog, 0));
                        mxPlayer.setOnClickListener(new SourceClickListenerTwo(resolved, qualities, which, episode, dialog, 1));
                        webCast.setOnClickListener(new SourceClickListenerTwo(resolved, qualities, which, episode, dialog, 2));
                        easyplexPlayer.setOnClickListener(new DialogClickListener(resolved, episode, index, qualities, which, dialog));
                    } else {
                        vlc.setOnClickListener(new SourceClickListenerOne(this, qualities, which, episode, dialog, 0));
                        mxPlayer.setOnClickListener(new SourceClickListenerOne(this, qualities, which, episode, dialog, 1));
                        webCast.setOnClickListener(new SourceClickListenerOne(this, qualities, which, episode, dialog, 2));
                        easyplexPlayer.setOnClickListener(new DialogClickListener(this, episode, index, qualities, which, dialog));
                    }
                    // The same helper and arguments are used as for the watch-to-unlock dialog,
                    // with the close button passed in.
                    DialogUtils.showDialogWithClick(dialog, 3, dialog.findViewById(R.id.bt_close), params);
                } else {
                    // index is the link position and which the quality position. For example, link
                    // 1 with quality 0 plays qualities.get(0).url under videos.get(1)'s server.
                    owner.onEpisodeStreamSelected(episode, index, qualities.get(which).url, episode.getVideos().get(index));
                }
            }
        }
    }
}
