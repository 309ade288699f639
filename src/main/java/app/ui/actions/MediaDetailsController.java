// Adapter of the featured titles of the main screen: each row plays its title behind the play gate, shows its trailer, opens its details and toggles it in my list.
package app.ui.actions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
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
import com.najlepsieonlinefilmy.data.local.entity.Animes;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.local.entity.Series;
import com.najlepsieonlinefilmy.data.model.featureds.Featured;
import com.najlepsieonlinefilmy.databinding.ItemFeaturedBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;
import com.najlepsieonlinefilmy.ui.player.cast.ExpandedControlsActivity;
import com.najlepsieonlinefilmy.ui.viewmodels.HomeViewModel;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.List;

import app.ads.dialog.ClickActionListener;
import app.ads.dialog.DialogDismissListener;
import app.ads.dialog.DialogUtils;
import app.ads.dialog.StreamActionListener;
import app.ads.dialog.StreamChoiceClickListener;
import app.episodes.EpisodeItem;
import app.listeners2.MultiActionClickListener;
import app.settings.UserSettings;
import app.ui.AnimeUtils;
import config.ConfigSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;
import player.VideoPlayer;
import quality.QualityOption;
import repository.AnimeRepository;
import repository.AuthRepository;
import repository.MediaRepository;
import responses.MediaResponse;
import stream.MediaSourceBuilder;

/**
 * Adapter of the featured titles. Each row's buttons hand work to listener objects that get the
 * row holder, and the holder reads and writes the shared fields below. A later playback from any
 * row overwrites what an earlier one left in those fields.
 */
public class MediaDetailsController extends RecyclerView.Adapter<MediaDetailsController.MediaDetailsCallbacks> {

    /**
     * Used to build dialogs and to start activities. The Unity and AdMob shows cast it to
     * Activity, so those paths need an Activity context.
     */
    public final Context context;
    /**
     * Read by position on each bind; a null list shows no rows.
     */
    public final List<Featured> items;
    public final UserSettings settings;
    /**
     * Supplies the signed-in user's info; bind reads its id to decide whether to ask the server
     * about favourites.
     */
    public final ConfigSource authManager;
    public final TokenManager tokenManager;
    public final SharedPreferences preferences;
    public final AnimeRepository repository;
    public final MediaRepository mediaRepository;
    public final AuthRepository authRepository;
    public final HomeViewModel viewModel;
    /**
     * Collects the subscriptions of the local history saves that saveHistory starts.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Made once per adapter, so a StartApp ad shown from any row goes through this one instance.
     */
    public final StartAppAd startAppAd;
    public MaxRewardedAd rewardedAd;
    // The entries the next local my-list write and history save use (SaveAction).
    public Series series;
    public Animes animes;
    /**
     * Set by saveHistory just before its save is subscribed, since SaveAction is given only the
     * holder and a kind.
     */
    public History history;
    // The web-view ad countdown running before a playback, and whether its page is loaded.
    public CountDownTimer countDownTimer;
    public boolean webViewLoaded;
    // The genre of the title last played, passed on to the player.
    public String currentGenre;
    // The link extractor of the stream last chosen, kept while it resolves.
    public VideoPlayer videoPlayer;
    // The player model of the episode last played.
    public MediaSourceBuilder playerMedia;

    /**
     * Builds every helper from the one context passed in.
     */
    public MediaDetailsController(Context context, List<Featured> items) {
        this.context = context;
        this.items = items;
        this.settings = new UserSettings(context);
        this.authManager = new ConfigSource(context);
        this.tokenManager = new TokenManager(context);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.repository = new AnimeRepository(context);
        this.mediaRepository = new MediaRepository(context);
        this.authRepository = new AuthRepository(context);
        // The view model is given this adapter's media repository instance instead of creating its
        // own.
        this.viewModel = new HomeViewModel(mediaRepository);
        this.startAppAd = new StartAppAd(context);
    }

    @NonNull
    @Override
    public MediaDetailsCallbacks onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses attachToRoot false, because RecyclerView attaches the row view itself.
        return new MediaDetailsCallbacks(ItemFeaturedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MediaDetailsCallbacks holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    /**
     * One featured title; its buttons run the listeners of its type.
     */
    public class MediaDetailsCallbacks extends RecyclerView.ViewHolder {

        // Read by the ad callbacks only to load this class.
        public static final int initMarker = 0;

        /**
         * Gives the listener objects, which receive only the holder, a path to the adapter's
         * shared state.
         */
        public final MediaDetailsController controller = MediaDetailsController.this;
        public final ItemFeaturedBinding binding;
        // Whether this row's title is in the signed-in user's list on the server (each row its own).
        public boolean inWatchlist;

        public MediaDetailsCallbacks(ItemFeaturedBinding binding) {
            // The binding's root becomes the row view that RecyclerView recycles.
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Sets the text, the poster and the button listeners from the title's type. The int in
         * each listener selects its action, and the same number means a different action in
         * FeaturedClickListener than in FeaturedActionListener.
         */
        void bind(Featured featured) {
            binding.titleText.setText(featured.getTitle());
            AnimeUtils.loadImage(controller.context, binding.posterImage, featured.getPosterPath());
            // A featured promotion with its own link opens that link from its poster.
            if (featured.getLink() != null && !featured.getLink().isEmpty()) {
                // Only titles with a non-empty link get this poster listener, with action kind 4.
                binding.posterImage.setOnClickListener(new FeaturedActionListener(this, featured, 4));
            }
            // A title with no type is handled as a movie here and in the favourite check below.
            String type = featured.getType() != null ? featured.getType() : "movie";
            // Each type pairs a listener class with a kind. For example, a serie's play button
            // gets FeaturedClickListener kind 2, while its my-list button gets
            // FeaturedActionListener kind 2, a different action.
            switch (type) {
                case "serie":
                    binding.playButton.setOnClickListener(new FeaturedClickListener(this, featured, 2));
                    binding.trailerButton.setOnClickListener(new FeaturedActionListener(this, featured, 3));
                    binding.infoButton.setOnClickListener(new FeaturedClickListener(this, featured, 3));
                    binding.favoriteButton.setOnClickListener(new FeaturedActionListener(this, featured, 2));
                    break;
                case "anime":
                    binding.playButton.setOnClickListener(new FeaturedClickListener(this, featured, 6));
                    binding.trailerButton.setOnClickListener(new FeaturedClickListener(this, featured, 5));
                    binding.infoButton.setOnClickListener(new FeaturedClickListener(this, featured, 4));
                    binding.favoriteButton.setOnClickListener(new FeaturedActionListener(this, featured, 5));
                    break;
                case "streaming":
                    binding.playButton.setOnClickListener(new FeaturedClickListener(this, featured, 7));
                    // A live channel has no trailer or list entry, so both buttons are hidden, and
                    // info reuses play's kind 7.
                    binding.trailerButton.setVisibility(View.GONE);
                    binding.infoButton.setOnClickListener(new FeaturedClickListener(this, featured, 7));
                    binding.favoriteButton.setVisibility(View.GONE);
                    break;
                default:
                    binding.playButton.setOnClickListener(new FeaturedClickListener(this, featured, 1));
                    binding.trailerButton.setOnClickListener(new FeaturedClickListener(this, featured, 0));
                    binding.infoButton.setOnClickListener(new FeaturedActionListener(this, featured, 1));
                    binding.favoriteButton.setOnClickListener(new FeaturedActionListener(this, featured, 0));
                    break;
            }
            // A movie's my-list icon follows the signed-in user's favourites on the server.
            if ("movie".equals(type) && controller.authManager.getUserInfo().getId() != null) {
                // Runs on each bind for movies only. The request runs on the io scheduler, and the
                // answer comes back on the main thread, where FavoriteStateObserver may touch this
                // row's views.
                controller.authRepository.authApi.isFavoriteOnline(String.valueOf(featured.getId()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FavoriteStateObserver(this));
            }
        }

        // Playback, once the play gate or an ad has let the title through

        public void playMovie(Media media) {
            // History is saved before the server choice, so the title is recorded even if the
            // server dialog is then cancelled.
            saveHistory(media, "0");
            CastSession castSession = currentCastSession();
            List<MediaResponse> videos = media.getVideos();
            // With several videos the user picks a server, and the dialog passes the picked index
            // to the listener. With one video, the listener is called directly with index 0 and no
            // dialog, as if the first entry were picked.
            if (videos.size() > 1) {
                String[] servers = new String[videos.size()];
                for (int i = 0; i < videos.size(); i++) {
                    servers[i] = videos.get(i).getServer();
                }
                // The cast session is read when the dialog opens, not when an entry is picked.
                showServers(servers, new PlaybackChoiceListener(this, media, castSession, 0));
            } else {
                new PlaybackChoiceListener(this, media, castSession, 0).onClick(null, 0);
            }
        }

        public void playSerie(Media media) {
            // "1" is the history type for a serie; the kind 1 passed below is the listener's own
            // code for a serie episode.
            saveHistory(media, "1");
            playFirstEpisode(media, 1);
        }

        public void playAnime(Media media) {
            saveHistory(media, "anime");
            playFirstEpisode(media, 2);
        }

        /**
         * Streams the channel's first link: embedded, resolved through the link extractor, cast
         * or played in the app's player.
         */
        public void playStreaming(Media media) {
            // Only the first video is used. Checks run in order: embed, then extraction, then
            // cast, then the app's player. For example, an embed link opens in the web view even
            // while a cast session is connected.
            saveHistory(media, "streaming");
            MediaResponse video = media.getVideos().get(0);
            CastSession castSession = currentCastSession();
            if (video.getEmbed() == 1) {
                openEmbed(video.getLink());
            } else if (video.getExtractable() == 1) {
                // Kept on the adapter so the extractor stays referenced while it resolves; a later
                // resolve from any row replaces it.
                controller.videoPlayer = new VideoPlayer(controller.context);
                // Position 0 matches the video taken from index 0 above.
                controller.videoPlayer.listener = new AnimeSourceWrapper(media, video, 0);
                controller.videoPlayer.resolve(video.getLink());
            } else if (castSession != null && castSession.isConnected()) {
                castStream(media, castSession, video.getLink());
            } else {
                startStream(this, media, video.getLink(), video.getServer(), 0);
            }
        }

        // The first episode of the first season, from the server the user picks; kind 1 a serie's, 2 an anime's.
        private void playFirstEpisode(Media media, int kind) {
            CastSession castSession = currentCastSession();
            // Reads the first episode of the first season; an empty season or episode list throws
            // IndexOutOfBoundsException here.
            EpisodeItem episode = media.getSeasons().get(0).getEpisodes().get(0);
            if (episode.getVideos().size() > 1) {
                String[] servers = new String[episode.getVideos().size()];
                for (int i = 0; i < servers.length; i++) {
                    servers[i] = episode.getVideos().get(i).getServer();
                }
                // As with movies, the picked index selects the video; kind tells the listener
                // whether it plays a serie or an anime episode.
                showServers(servers, new PlaybackChoiceListener(this, media, castSession, kind));
            } else {
                new PlaybackChoiceListener(this, media, castSession, kind).onClick(null, 0);
            }
        }

        private void showServers(String[] servers, PlaybackChoiceListener listener) {
            AlertDialog.Builder builder = new AlertDialog.Builder(controller.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.select_server);
            builder.setCancelable(true);
            // A tap on an item dismisses the dialog and passes the item's index to the listener's
            // onClick.
            builder.setItems(servers, listener);
            builder.show();
        }

        // Records the title in the local history as it starts playing, under the type the history list reads ("0" a
        // movie, "1" a serie, "anime"), the one the player records it under as well.
        private void saveHistory(Media media, String type) {
            History entry = new History();
            // Both ids take the media id.
            entry.id = media.getId();
            entry.tmdbId = media.getId();
            entry.type = type;
            // A title with no title falls back to its name, such as a serie.
            entry.title = media.getTitle() != null ? media.getTitle() : media.getName();
            entry.posterPath = media.getPosterPath();
            // Must be in place before the save is subscribed, because SaveAction gets no entry of
            // its own.
            controller.history = entry;
            // The write runs on the io scheduler with no result handler, and its subscription
            // joins the adapter's composite.
            controller.compositeDisposable.add(new CompletableFromAction(new SaveAction(this, 0))
                    .subscribeOn(Schedulers.io()).subscribe());
        }

        /**
         * The watch-to-unlock dialog of a free title: watch an ad of the configured network and
         * play it, go to the plans, or close.
         */
        public static void openByType(MediaDetailsCallbacks holder, Media media, String type) {
            // Static, so it takes the row holder explicitly; the ad option and the plans option
            // both receive it.
            Dialog dialog = new Dialog(holder.controller.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            // Not cancelable by back or by a touch outside, so the close, ad or plans views are
            // the only ways out.
            dialog.setCancelable(false);
            // Colour 0 is fully transparent, which leaves the layout's own shape visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The params copy the window's attributes, then set width and height to wrap content.
            // DialogUtils gets them together with the close view.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The ad option receives the media, its type and the dialog, so that after the ad the
            // right play method runs for this title.
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedOptionClickListener(holder, media, type, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new MultiActionClickListener(holder, dialog));
            DialogUtils.showDialogWithClick(dialog, 0, dialog.findViewById(R.id.bt_close), params);
        }

        // Rewarded ads; the title of the given type plays once the ad has been watched

        public void showVungleAd(Media media, String type) {
            // The relay wraps playByType for this title and type.
            String placement = controller.settings.getSettings().getVunglePlacementId();
            RewardedAdRelay relay = relay(media, type);
            // Load and play are requested back to back with the same placement and the same relay
            // as callback for both.
            Vungle.loadAd(placement, relay);
            Vungle.playAd(placement, new AdConfig(), relay);
        }

        public void showIronSourceAd(Media media, String type) {
            // Only the relay's action is reused; the IronSource relay runs it on the reward
            // callback alone.
            IronSource.setRewardedVideoListener(new IronSourceRewardRelay(relay(media, type).onRewarded));
            IronSource.showRewardedVideo(controller.settings.getSettings().getIronsourceRewardPlacement());
        }

        public void showAppNextAd(Media media, String type) {
            RewardedVideo video = new RewardedVideo(controller.context, controller.settings.getSettings().getAppNextPlacementId());
            // The title plays from the closed callback; an error goes to AdErrorToastDispatcher
            // with this holder instead.
            video.setOnAdOpenedCallback(AdOpenedHandler.ZERO);
            video.setOnAdClosedCallback(new MediaAdClosedListener(this, type, media));
            video.setOnAdErrorCallback(new AdErrorToastDispatcher(this));
            video.loadAd();
            video.showAd();
        }

        public void showStartAppAd(Media media, String type) {
            // The relay runs playByType directly for this title.
            controller.startAppAd.showAd(new StartAppDisplayRelay(() -> playByType(type, media), true));
        }

        public void showUnityAd(Media media, String type) {
            // The placement name is fixed here rather than read from the settings, and the context
            // is cast to Activity.
            UnityAds.show((Activity) controller.context, "rewardedVideo", new UnityShowRelay(relay(media, type).onRewarded, true));
        }

        public void showAdmobAd(Media media, String type) {
            final RewardedAdRelay relay = relay(media, type);
            // The ad is shown from the load callback, since a rewarded ad can only be shown once
            // loaded; the same relay receives its callbacks.
            RewardedAd.load(controller.context, controller.settings.getSettings().getAdMobId(), new AdRequest.Builder().build(),
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd rewardedAd) {
                            rewardedAd.show((Activity) controller.context, relay);
                        }
                    });
        }

        public void showFacebookAd(Media media, String type) {
            InterstitialAd ad = new InterstitialAd(controller.context, controller.settings.getSettings().getFacebookInterstitialId());
            // The relay is passed as the ad listener in the load config.
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(relay(media, type)).build());
        }

        private RewardedAdRelay relay(final Media media, final String type) {
            // Each call builds a new relay bound to this title and type, so two rows never share
            // one.
            return new RewardedAdRelay(() -> playByType(type, media));
        }

        /**
         * Any type other than the three named ones takes the movie path, as bind does with
         * "movie".
         */
        private void playByType(String type, Media media) {
            switch (type) {
                case "anime":
                    playAnime(media);
                    break;
                case "serie":
                    playSerie(media);
                    break;
                case "streaming":
                    playStreaming(media);
                    break;
                default:
                    playMovie(media);
                    break;
            }
        }

        // The chosen stream

        public void openEmbed(String link) {
            // An embedded link opens in the web view activity instead of the player.
            Intent intent = new Intent(controller.context, EmbedActivity.class);
            intent.putExtra("link", link);
            controller.context.startActivity(intent);
        }

        /**
         * The bottom sheet that lets the user pick the player of a movie stream.
         */
        public void playWithOptions(Media media, String link, String server, MediaResponse response) {
            // indexOf gives -1 when the response is not in the list; the clamp turns that into 0,
            // the first video.
            int position = Math.max(0, media.getVideos().indexOf(response));
            Dialog dialog = playerSheet();
            // Each external option gets the movie, the stream's position and the sheet. The last
            // number tells DialogOptionClickListener which button was pressed: 1 vlc, 2 mxPlayer,
            // 0 webCast.
            dialog.findViewById(R.id.vlc).setOnClickListener(new DialogOptionClickListener(this, media, position, dialog, 1));
            dialog.findViewById(R.id.mxPlayer).setOnClickListener(new DialogOptionClickListener(this, media, position, dialog, 2));
            dialog.findViewById(R.id.webCast).setOnClickListener(new DialogOptionClickListener(this, media, position, dialog, 0));
            // The app's own player option gets the link and response directly rather than a
            // position.
            dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new ClickActionListener(this, link, media, response, dialog));
            dialog.show();
        }

        /**
         * Plays the movie's stream at position in the app's player.
         */
        public void playEpisode(Media media, int position, String link) {
            // The server label comes from the video at position, so position must be a valid index
            // into the movie's videos.
            startStream(this, media, link, media.getVideos().get(position).getServer(), position);
        }

        public void castMovie(Media media, String link) {
            castStream(media, currentCastSession(), link);
        }

        public void castEpisode(EpisodeItem episode, CastSession castSession, String link, Media media) {
            cast(castSession, link);
        }

        public void castStream(Media media, CastSession castSession, String url) {
            cast(castSession, url);
        }

        private void cast(CastSession castSession, String url) {
            // A one-item queue built from the URL alone, set to autoplay.
            MediaQueueItem item = new MediaQueueItem.Builder(new MediaInfo(url)).setAutoplay(true).build();
            // Starts at item 0 with repeat mode 0, which is repeat off, and no custom data.
            castSession.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{item}, 0, 0, null);
            // Once queued, the expanded controls screen opens with the chromecast flag set.
            controller.context.startActivity(new Intent(controller.context, ExpandedControlsActivity.class).putExtra("_enable_chromecast_", true));
        }

        private CastSession currentCastSession() {
            // Gives null when no cast session is active; playStreaming checks for null and for a
            // connection before casting.
            return CastContext.getSharedInstance(controller.context).getSessionManager().getCurrentCastSession();
        }

        private Dialog playerSheet() {
            Dialog dialog = new Dialog(controller.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            // The sheet can't be cancelled, so the close view below is how it is dismissed without
            // choosing.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
            return dialog;
        }

        /**
         * Plays the url of the title's stream in the app's player; label names the server.
         */
        public static void startStream(MediaDetailsCallbacks holder, Media media, String url, String label, int position) {
            // Static, so it reaches the context through the holder it is given.
            Context context = holder.controller.context;
            Intent intent = new Intent(context, EasyPlexMainPlayer.class);
            // A positional build call: fields unknown for this stream are null, the poster path is
            // passed twice and the title twice, and position is the video's index.
            intent.putExtra("easyplex_media_key", MediaSourceBuilder.build(media.getId(), null, label, "0", media.getTitle(), url,
                    media.getPosterPath(), media.getSubtitleUrl(), null, null, null, null, null, null, position, null,
                    media.getPremium(), null, null, media.getBackdropPath(), media.getPosterPath(), null, null,
                    media.getGenre(), media.getTitle(), media.getVoteAverage()));
            // The full media also travels along under "movie".
            intent.putExtra("movie", media);
            context.startActivity(intent);
        }

        /**
         * The qualities the link extractor found for a stream: a list to pick from, the player
         * sheet, or the app's player.
         */
        public class AnimeSourceWrapper implements VideoPlayer.QualityChoiceListener {

            /**
             * Lets the listener classes reach the row holder, for example to call startStream.
             */
            public final MediaDetailsCallbacks outer = MediaDetailsCallbacks.this;
            public final Media media;
            public final MediaResponse response;
            public final int position;

            public AnimeSourceWrapper(Media media, MediaResponse response, int position) {
                this.media = media;
                this.response = response;
                this.position = position;
            }

            @Override
            public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
                // With several qualities the user picks from their labels; the picked index, the
                // full list and the position go to StreamChoiceClickListener.
                if (multiple) {
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < qualities.size(); i++) {
                        labels[i] = qualities.get(i).label;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(controller.context, R.style.MyAlertDialogTheme);
                    builder.setTitle(controller.context.getString(R.string.select_qualities));
                    builder.setCancelable(true);
                    builder.setItems(labels, new StreamChoiceClickListener(this, media, qualities, response, position));
                    builder.show();
                } else if (controller.settings.getSettings().isPickerEnabled() == 1) {
                    // Uses the same sheet as playWithOptions, but these listeners receive the
                    // quality list instead of a single link.
                    Dialog dialog = playerSheet();
                    dialog.findViewById(R.id.vlc).setOnClickListener(new StreamActionListener(this, qualities, 0, media, response, dialog));
                    dialog.findViewById(R.id.mxPlayer).setOnClickListener(new DialogActionListener(this, qualities, media, dialog, 0));
                    dialog.findViewById(R.id.webCast).setOnClickListener(new DialogActionListener(this, qualities, media, dialog, 1));
                    dialog.findViewById(R.id.easyplexPlayer).setOnClickListener(new ClickActionListener(this, qualities, media, response, dialog));
                    dialog.show();
                } else {
                    // With neither a list nor the picker, the first quality plays at once under
                    // its own label; an empty list throws here.
                    startStream(outer, media, qualities.get(0).url, qualities.get(0).label, position);
                }
            }

            @Override
            public void onError() {
                // A failed extraction shows a short toast and plays nothing.
                Toast.makeText(controller.context, R.string.featured_stream_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
