package com.najlepsieonlinefilmy.ui.player.activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import com.najlepsieonlinefilmy.databinding.ActivityPlayerScreenBinding;
import com.najlepsieonlinefilmy.ui.viewmodels.PlayerViewModel;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adhelper.AdHelper;
import adscheduler.AdScheduler;
import app.player.support.AdClosedListener;
import app.ui.actions.PlayerAdClosedDispatcher;
import com.appnext.core.callbacks.OnAdClosed;
import app.ads.dialog.AdChooserClickListener;
import app.ads.dialog.AdPolicy;
import app.episodes.EpisodeItem;
import app.listeners.DetailsHost;
import app.listeners.EmbedLinkDialogs;
import app.listeners.FeedAdSource;
import app.listeners.ListAdSource;
import app.ui.ConnectionDialogs;
import app.listeners.HostContext;
import app.listeners.InterstitialMediaAdapter;
import app.listeners.ItemListAdapter;
import app.listeners.MediaListAdapter;
import app.listeners.MediaListAdapter2;
import app.listeners2.MultiActionClickListener;
import app.player.support.DismissListener;
import app.player.support.PlayerClickListener;
import app.player.support.PlayerObserver;
import app.player.support.PagedListProvider;
import app.player.support.PlayerTask;
import app.player.support.QualityClickListener;
import app.player.support.QualityPickerCallback;
import app.settings.AdSettings2;
import app.settings.UserSettings;
import app.tasks.TaskRunnable;
import app.ui.AnimeUtils;
import config.ConfigSource;
import controls.PlayerHost;
import episodes.ItemListResult;
import extractor.LinkExtractor;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import player.controller.PlayerController;
import playerui.PlayerBinding;
import quality.QualityOption;
import repository.AnimeRepository;
import resolver.LinkResolver;
import resources.ResourceState;
import responses.MediaResponse;
import sources.StreamSourceList;
import overlay.OverlayHolder;
import speed.SpeedDialogHelper;
import stream.MediaSourceBuilder;

// The in-app player screen: plays the player model it is started with ("easyplex_media_key", the title under "movie"), with its controls, panels, up-next and ads.
public class EasyPlexMainPlayer extends PlayerBinding implements PlayerHost, HostContext {

    // Read by helpers only to load this class.
    public static int PLAYER_STATE;

    public ActivityPlayerScreenBinding binding;
    public PlayerViewModel viewModel;
    public AnimeRepository repository;
    public UserSettings settingsManager;
    public TokenManager tokenManager;
    public SharedPreferences preferences;
    // The activation value the player needs: while the stored value under prefKey is prefDefault, the player closes.
    public final String prefKey = "activation";
    public final String prefDefault = "";
    // What the status check reports as this install.
    public String checkPartOne;
    public String checkPartTwo;
    public boolean statusChecked;
    public boolean supportedHostsLoaded;

    public PlayerController sessionController;
    public SpeedDialogHelper speedDialogHelper;
    public AdHelper adLoader;
    public AdScheduler adScheduler;
    public StartAppAd startAppAd;
    public boolean adsPreloaded;
    public boolean interstitialShowing;

    // The title being played, as the details screen passed it, and its player model.
    public Media media;
    public MediaSourceBuilder mediaModel;
    public String subtitleFlag;
    public HashMap<String, String> headers = new HashMap<>();
    public boolean streamChanged;
    public boolean subtitleActive;

    public CountDownTimer upNextTimer;
    public Dialog optionsDialog;
    public Dialog mQualitySearchDialog;
    public int genrePosition;
    public int selectedSourceIndex;
    public DetailsHost genresAdapter;
    public InterstitialMediaAdapter genreTitlesAdapter;
    public FeedAdSource feedAdSource;
    public ListAdSource listAdSource;
    public ItemListAdapter itemListAdapter;
    public EmbedLinkDialogs embedLinkDialogs;
    public MediaListAdapter mediaListAdapter;
    public MediaListAdapter2 mediaListAdapter2;
    public EmbedLinkDialogs relatedMediaAdapter;
    public HostContext adapterListener;
    public PlayerHost episodeClickListener;
    public PagedList.Config pagedListConfig;
    public PagedList.Config streamingPagedListConfig;

    public Resume currentResume;
    public History currentHistory;

    // The aspect ratios the aspect button steps through; 0 fills the screen.
    private static final float[] ASPECT_RATIOS = {0f, 16f / 9f, 4f / 3f};
    private static final String[] ASPECT_LABELS = {"Fill", "16:9", "4:3"};
    private int aspectIndex;

    public static void startNextMedia(EasyPlexMainPlayer player, Media media) {
        player.loadNextMedia(media);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerScreenBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);

        viewModel = new ViewModelProvider(this).get(PlayerViewModel.class);
        repository = viewModel.repository;
        settingsManager = new UserSettings(this);
        authManager = new ConfigSource(this);
        tokenManager = new TokenManager(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        checkPartOne = getString(R.string.app_name);
        // Both parts are read once at creation, so a later change of user is not seen until the
        // screen is recreated.
        checkPartTwo = String.valueOf(authManager.getUserInfo().getId());
        adapterListener = this;
        episodeClickListener = this;
        // Pages of 12 with placeholders off, so a list's size is the number of items loaded so
        // far.
        pagedListConfig = new PagedList.Config.Builder().setPageSize(12).setEnablePlaceholders(false).build();
        streamingPagedListConfig = new PagedList.Config.Builder().setPageSize(12).setEnablePlaceholders(false).build();

        adLoader = new AdHelper(this);
        // The mid-roll positions of the server's settings; a premium user's playback shows none.
        adScheduler = AdHelper.schedule(adLoader, settingsManager.getSettings().getMidRollPositions());
        // Only a count of exactly 1 releases the loader, and the schedule above has already been
        // built from it by then.
        if (AdPolicy.readCount(authManager) == 1) {
            adLoader.release();
        }
        sessionController = new PlayerController();
        // The controller is built and wired before createExoPlayer, which hands it the player and
        // registers it as a listener.
        player = new PlayerController();
        player.host = this;
        player.playerView = binding.playerView;
        player.prefs = preferences;
        player.adHelper = adLoader;
        binding.playerView.setPlayerController(player);
        binding.seekBar.setOnSeekBarChangeListener(player);
        createExoPlayer();
        // Controls are bound after the player exists, since their handlers and labels act on the
        // wired controller.
        bindControls();
        // The intro overlay fades out once the first seconds have played.
        binding.introOverlay.postDelayed(new TaskRunnable(new OverlayHolder(binding)), 6500L);

        media = (Media) getIntent().getSerializableExtra("movie");
        MediaSourceBuilder model = (MediaSourceBuilder) getIntent().getSerializableExtra("easyplex_media_key");
        // Without a model nothing is prepared, and the screen opens with no stream.
        if (model != null) {
            playMedia(model);
        }
    }

    // Makes the player and hands it to the controller.
    private void createExoPlayer() {
        exoPlayer = new SimpleExoPlayer(this);
        player.player = exoPlayer;
        exoPlayer.addListener(player);
        exoPlayer.addVideoListener(player.videoListener);
        // The speed dialog is rebuilt with every new player, so it never keeps a released one.
        speedDialogHelper = new SpeedDialogHelper(this, exoPlayer, player);
    }

    // Wires the control bar to the controller and shows the controller's labels.
    private void bindControls() {
        // A tap on the video shows or hides the control bar.
        binding.playerView.setOnClickListener(v -> binding.controlsBar.setVisibility(
                binding.controlsBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // 10000 ms is ten seconds back; the next button goes the same distance forward.
        binding.rewindButton.setOnClickListener(v -> player.seekBy(-10000L));
        binding.forwardButton.setOnClickListener(v -> player.seekBy(10000L));
        binding.playPauseButton.setOnClickListener(v -> player.setPlaying(!player.playing.get()));
        binding.aspectButton.setOnClickListener(v -> {
            // The index cycles 0, 1, 2 and back to 0: Fill, then 16:9, then 4:3.
            aspectIndex = (aspectIndex + 1) % ASPECT_RATIOS.length;
            player.setAspectRatio(ASPECT_RATIOS[aspectIndex]);
            // Labels follow the ratios by index, so both arrays must keep the same length and
            // order.
            player.aspectLabel.set(ASPECT_LABELS[aspectIndex]);
        });
        binding.subtitlesButton.setOnClickListener(v -> player.showSubtitles());
        binding.speedButton.setOnClickListener(v -> player.showPlaybackSpeedDialog());
        binding.panelsButton.setOnClickListener(v -> player.showMediaPanel());
        binding.infoButton.setOnClickListener(v -> player.showMediaDetails());
        binding.genresButton.setOnClickListener(v -> player.setupControls());
        binding.relatedButton.setOnClickListener(v -> showRelatedTitles());
        binding.nextButton.setOnClickListener(v -> player.playNext());
        binding.menuButton.setOnClickListener(v -> player.openMenu());
        // The servers panel's close and action buttons (close codes 15 and 16, as a movie's panels bind them), whichever
        // control opened it.
        binding.bottomCloseButton.setOnClickListener(new PlayerClickListener(this, 15));
        binding.bottomActionButton.setOnClickListener(new PlayerClickListener(this, 16));
        showText(player.titleLabel, binding.titleLabel);
        showText(player.elapsedLabel, binding.elapsedLabel);
        showText(player.remainingLabel, binding.remainingLabel);
        player.currentPositionMs.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                long duration = player.maxPositionMs.get();
                long position = player.currentPositionMs.get();
                // The product is taken in long before the cast: 30000 ms of 120000 ms on a bar of
                // max 1000 gives 250. A duration of 0 or less, as before it is known, gives 0 and
                // never divides by zero.
                binding.seekBar.setProgress(duration > 0 ? (int) (position * binding.seekBar.getMax() / duration) : 0);
            }
        });
    }

    private static void showText(ObservableField<String> field, TextView view) {
        // Set once now, because the callback fires only on later changes.
        view.setText(field.get());
        field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                view.setText(field.get());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Progress is not restarted while an interstitial covers the player.
        if (exoPlayer != null && mediaModel != null && !interstitialShowing) {
            player.updateProgress();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (exoPlayer != null && mediaModel != null) {
            // Paused first, so the saved point is where playback stopped.
            player.setPlaying(false);
            saveResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (upNextTimer != null) {
            // Cancelled so the up-next countdown cannot fire after the screen is gone.
            upNextTimer.cancel();
            upNextTimer = null;
        }
        // Released before super.onDestroy, and this saves the resume point while the player still
        // exists.
        releasePlayer();
        super.onDestroy();
    }

    // Plays the model from its start: the controller shows its labels and the player is prepared with its link.
    public void playMedia(MediaSourceBuilder model) {
        // Set first, because saveHistory, observeResume and later saveResume all read mediaModel.
        mediaModel = model;
        if (exoPlayer == null) {
            // After releasePlayer the player is null, so a new one is made here.
            createExoPlayer();
        }
        // text() keeps null as null, not the string "null".
        String type = text(model.type);
        String id = text(model.id);
        player.streamInfo = model;
        player.mediaCategory.set(model.rating);
        player.sourceType.set(type);
        player.sourceLabel.set(id);
        player.mediaType.set(type);
        player.mediaId.set(id);
        player.titleLabel.set(text(model.title));
        player.titleText.set(text(model.title));
        player.streamUri.set(text(model.link));
        // model.link must not be null: Uri.parse throws on null.
        player.pendingStream.set(Uri.parse(text(model.link)));
        player.mediaUri.set(Uri.parse(text(model.link)));
        player.imageUrl.set(text(model.poster));
        player.serverLabel.set(text(model.server));
        player.episodeTitle.set(text(model.episodeName));
        player.episodeLabel.set(text(model.episodeNumber));
        player.seasonLabel.set(text(model.seasonNumber));
        player.mediaKey.set(text(model.episodeNumber));
        // A value that is not a Number, a numeric string or null included, becomes 0.
        player.skipSeconds.set(number(model.skipRecapStart));
        player.bufferedLabel.set(number(model.episodePosition));
        // Reset on every start so the previous stream's end or error state does not carry over.
        player.ended.set(Boolean.FALSE);
        player.errored.set(false);
        // Without a subtitle path the previous stream's subtitle labels are left as they were.
        if (model.subtitlePath != null) {
            player.subtitleFlag.set(text(model.subtitleType));
            player.setSubtitlesLabel(text(model.subtitleName));
        }
        binding.loadingView.setVisibility(View.GONE);
        exoPlayer.prepare(new SsMediaSource(Uri.parse(text(model.link))));
        exoPlayer.setPlayWhenReady(true);
        // History is saved on each start. The resume lookup follows, keyed by the same id rule.
        saveHistory();
        observeResume(type);
    }

    // Plays another stream of the same title from the position reached.
    private void replaceMedia(MediaSourceBuilder model) {
        // Read before playMedia, since preparing a new source starts it from 0. For example, a
        // switch at 65000 ms seeks the new stream back to 65000 ms.
        long position = exoPlayer == null ? 0 : exoPlayer.getCurrentPosition();
        playMedia(model);
        exoPlayer.seekTo(position);
    }

    /**
     * playSource, loadStream, setMediaSource and loadMedia start from 0. changeMedia, updateMedia
     * and reloadWithSubtitle keep the position reached.
     */
    public void playSource(MediaSourceBuilder model) {
        playMedia(model);
    }

    public void loadStream(MediaSourceBuilder model) {
        playMedia(model);
    }

    public void setMediaSource(MediaSourceBuilder model) {
        playMedia(model);
    }

    public void loadMedia(MediaSourceBuilder model) {
        playMedia(model);
    }

    public void changeMedia(MediaSourceBuilder model) {
        replaceMedia(model);
    }

    public void updateMedia(MediaSourceBuilder model) {
        replaceMedia(model);
    }

    public void reloadWithSubtitle(MediaSourceBuilder model) {
        replaceMedia(model);
    }

    /**
     * This overload and loadMedia(MediaSourceBuilder) both accept null, so a bare null argument
     * needs a cast.
     */
    public void loadMedia(Media next) {
        loadNextMedia(next);
    }

    // Plays the first stream of another title, such as the suggested one after a movie.
    public void loadNextMedia(Media next) {
        if (upNextTimer != null) {
            // The countdown is stopped so it cannot start another title over this one.
            upNextTimer.cancel();
            upNextTimer = null;
        }
        binding.upNextLayout.setVisibility(View.GONE);
        binding.layoutPlayer.setVisibility(View.VISIBLE);
        // Replaced before playing, so the qualities dialog lists the new title's streams.
        media = next;
        // The title needs at least one video; an empty list throws here.
        MediaResponse video = next.getVideos().get(0);
        // Type "0" marks a movie, and the position slot is left null.
        playMedia(MediaSourceBuilder.build(next.getId(), null, video.getServer(), "0", next.getTitle(), video.getLink(),
                next.getPosterPath(), null, null, null, null, null, null, null, null, null, next.getPremium(), null, null,
                next.getBackdropPath(), next.getPosterPath(), null, null, null, next.getTitle(), next.getVoteAverage()));
    }

    // Shows an AdMob interstitial; the next title plays once it is dismissed.
    public void showAdmobInterstitial(Media next) {
        showAdmobInterstitial(new AdClosedListener(this, next));
    }

    // Shows an AdMob interstitial; the season's episode at index plays once it is dismissed.
    public void showAdmobInterstitial(ResourceState seasonInfo, int index) {
        showAdmobInterstitial(new PlayerAdClosedDispatcher(this, seasonInfo, index));
    }

    /**
     * Only a dismissal continues; if no ad loads, then is never called.
     */
    private void showAdmobInterstitial(OnAdClosed then) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, settingsManager.getSettings().getAdmobInterstitialId(),
                new com.google.android.gms.ads.AdRequest.Builder().build(),
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        interstitialAd.setFullScreenContentCallback(new com.google.android.gms.ads.FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The follow-up runs only after the ad has left the screen.
                                then.onAdClosed();
                            }
                        });
                        interstitialAd.show(EasyPlexMainPlayer.this);
                    }
                });
    }

    // Shows an Audience Network interstitial; the next title plays once it is dismissed or fails.
    public void showFacebookInterstitial(Media next) {
        showFacebookInterstitial(new AdClosedListener(this, next));
    }

    // Shows an Audience Network interstitial; the season's episode at index plays once it is dismissed or fails.
    public void showFacebookInterstitial(ResourceState seasonInfo, int index) {
        showFacebookInterstitial(new PlayerAdClosedDispatcher(this, seasonInfo, index));
    }

    private void showFacebookInterstitial(OnAdClosed then) {
        com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(this, settingsManager.getSettings().getFacebookInterstitialId());
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad loaded) {
                ad.show();
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad dismissed) {
                then.onAdClosed();
            }

            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad displayed) {
            }

            @Override
            public void onError(com.facebook.ads.Ad failed, com.facebook.ads.AdError adError) {
                // An error continues as well, so a failed ad does not hold up the next title.
                then.onAdClosed();
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad clicked) {
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad shown) {
            }
        }).build());
    }

    // Plays the episode at index of the season.
    public void playNextEpisode(ResourceState seasonInfo, int index) {
        // "1" and "anime" decide the resume kind, the related list and the resume id used for the
        // episode.
        playSeasonEpisode(seasonInfo, index, "1");
    }

    public void playEpisodeFromSource(ResourceState seasonInfo, int index) {
        playSeasonEpisode(seasonInfo, index, "1");
    }

    public void playEpisode(ResourceState seasonInfo, int index) {
        playSeasonEpisode(seasonInfo, index, "anime");
    }

    // The up-next observer counts from the episode playing, so no position within the season is kept.
    private void playSeasonEpisode(ResourceState seasonInfo, int index, String type) {
        // index must be within the season's episodes, and the episode needs at least one video.
        EpisodeItem episode = (EpisodeItem) seasonInfo.getEpisodes().get(index);
        if (upNextTimer != null) {
            upNextTimer.cancel();
            upNextTimer = null;
        }
        binding.upNextLayout.setVisibility(View.GONE);
        ItemListResult video = episode.getVideos().get(0);
        // Something must already be playing: the episode takes its title-level fields from the
        // current model.
        MediaSourceBuilder current = mediaModel;
        // A link that needs resolving offers its qualities; the one picked plays through QualityClickListener.
        if (video.getNeedsResolve() == 1) {
            LinkResolver resolver = new LinkResolver(this);
            resolver.callback = new StreamLinksCallback(this, seasonInfo, index, type);
            resolver.resolve(video.getLink());
            return;
        }
        playMedia(MediaSourceBuilder.build(current.id, null, video.getServer(), type, episode.getName(), video.getLink(),
                current.poster, null, episode.getEpisodeNumber(), current.seasonId, String.valueOf(episode.getId()),
                current.serieId, episode.getName(), current.seasonNumber, null, null, current.premium, null, null,
                current.backdrop, current.posterPath, episode.getHasRecap(), episode.getSkipRecapStart(), current.genre,
                current.mediaName, episode.getVoteAverage()));
    }

    // Free users unlock the next episode by watching an ad of the configured network, or go pro.
    public void playNextEpisodeAfterAd(ResourceState seasonInfo, int index) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.watch_to_unlock);
        // Not cancelable, so back does not dismiss it; only the close button does.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new MultiActionClickListener(this, dialog));
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdChooserClickListener(this, seasonInfo, index, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    // At the end of an episode: counts down to the next episode of its season, or leaves when it was the last.
    public void playNextEpisode() {
        // 16 and 17 are the up-next observer kinds for a series and an anime episode.
        playFollowingEpisode(16);
    }

    public void playNextAnimeEpisode() {
        playFollowingEpisode(17);
    }

    // The title's seasons come with the title the player was started with, or else with the episode's own record.
    private void playFollowingEpisode(int kind) {
        String episodeId = text(mediaModel.episodeId);
        // Seasons already held are used first, with no network call.
        if (media != null && media.getSeasons() != null) {
            countDownFrom(media, episodeId, kind);
            return;
        }
        viewModel.disposables.add(repository.apiService.getEpisodeStreams(episodeId, settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> countDownFrom(state.getMediaList().get(0), episodeId, kind), e -> onBackPressed()));
    }

    // Hands the season's episodes from the one that ended on to the up-next observer (PlayerObserver 16 or 17),
    // which counts down to the next one and plays it through the play gate, or leaves after the last.
    private void countDownFrom(Media owner, String episodeId, int kind) {
        for (StreamSourceList season : owner.getSeasons()) {
            List<EpisodeItem> episodes = season.getEpisodes();
            for (int i = 0; i < episodes.size(); i++) {
                // The last episode never matches (i < size - 1), so it falls through to leaving.
                if (String.valueOf(episodes.get(i).getId()).equals(episodeId) && i < episodes.size() - 1) {
                    ResourceState rest = new ResourceState();
                    // Episodes [a, b, c] with b ended give [b, c]. subList is a view, so it
                    // follows later changes to the season's list.
                    rest.setEpisodes(episodes.subList(i, episodes.size()));
                    binding.upNextLayout.setVisibility(View.VISIBLE);
                    new PlayerObserver(this, kind).onChanged(rest);
                    return;
                }
            }
        }
        // Reached when the episode is not found or was the last of its season.
        onBackPressed();
    }

    // The titles of the genre picked in the genres panel; the play button of one plays it through the play gate.
    public void loadGenreTitles(String genre) {
        // A new adapter on every pick, so titles of the previous genre are not kept.
        genreTitlesAdapter = new InterstitialMediaAdapter(this, this, authManager, settingsManager, new AdSettings2(), preferences, repository);
        genreTitlesAdapter.genreName = genre;
        binding.genreTitles.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.genreTitles.setAdapter(genreTitlesAdapter);
        ((LiveData<PagedList<Object>>) new PagedListProvider(this, 2).apply(genre)).observe(this, genreTitlesAdapter::submitList);
    }

    // The related titles panel: for a movie its suggested titles (FeedAdSource: fetched on tap, then gated),
    // for an episode or a stream the latest titles of its kind (ListAdSource: gated, then played from their first episode or link).
    public void showRelatedTitles() {
        prepareMediaPanel();
        hideMediaControls();
        binding.rightBottomContainer.setVisibility(View.VISIBLE);
        binding.relatedTitles.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        String type = player.getSourceType();
        // "0" is a movie. Otherwise "anime" and "streaming" get their own lists, and any other
        // type, null included, gets series.
        if ("0".equals(type)) {
            viewModel.disposables.add(repository.apiService.getSuggestedMedia(settingsManager.getSettings().getSuggestionsKey())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(state -> binding.relatedTitles.setAdapter(feedAdSource = new FeedAdSource(this, state.getMediaList())),
                            e -> ConnectionDialogs.showError(this)));
        } else {
            viewModel.disposables.add(("anime".equals(type) ? repository.apiService.getLatestAnimes()
                    : "streaming".equals(type) ? repository.apiService.getLatestStreaming() : repository.apiService.getLatestSeries())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(page -> binding.relatedTitles.setAdapter(listAdSource = new ListAdSource(this, page.getData())),
                            e -> ConnectionDialogs.showError(this)));
        }
    }

    // Closes every panel so the one about to open is the only one shown.
    public void prepareMediaPanel() {
        binding.topContainer.setVisibility(View.GONE);
        binding.middleContainer.setVisibility(View.GONE);
        binding.bottomContainer.setVisibility(View.GONE);
        binding.leftBottomContainer.setVisibility(View.GONE);
        binding.rightBottomContainer.setVisibility(View.GONE);
        binding.subsSpeedContainer.setVisibility(View.GONE);
    }

    // Hides the playback controls while a panel is open.
    public void hideMediaControls() {
        binding.controlsBar.setVisibility(View.GONE);
        binding.overlayLayout.setVisibility(View.GONE);
        binding.secondaryOverlay.setVisibility(View.GONE);
    }

    // The options menu: media info, qualities, external player, restart and refresh.
    public void openSideMenu() {
        // Built once and reused; its click handlers are bound only at that time.
        if (optionsDialog == null) {
            optionsDialog = new Dialog(this);
            optionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            optionsDialog.setContentView(R.layout.player_options);
            optionsDialog.findViewById(R.id.option_media_info).setOnClickListener(new PlayerClickListener(this, 3));
            optionsDialog.findViewById(R.id.option_qualities).setOnClickListener(new PlayerClickListener(this, 4));
            optionsDialog.findViewById(R.id.option_external_player).setOnClickListener(new PlayerClickListener(this, 5));
            optionsDialog.findViewById(R.id.option_restart).setOnClickListener(new PlayerClickListener(this, 6));
            optionsDialog.findViewById(R.id.option_refresh).setOnClickListener(new PlayerClickListener(this, 7));
        }
        optionsDialog.show();
    }

    // Lists the title's streams; the one picked plays from the position reached.
    public void showQualitiesDialog() {
        // While mQualitySearchDialog is set, calls do nothing; it has to be cleared before the
        // list can open again.
        if (mQualitySearchDialog != null || media == null || media.getVideos() == null) {
            return;
        }
        List<MediaResponse> videos = media.getVideos();
        String[] names = new String[videos.size()];
        for (int i = 0; i < videos.size(); i++) {
            // Each row reads as the server, " - ", then the quality.
            names[i] = videos.get(i).getServer() + " - " + videos.get(i).getQuality();
        }
        mQualitySearchDialog = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme)
                .setTitle(R.string.select_qualities)
                .setItems(names, (dialog, which) -> {
                    // A link of a host is extracted first: QualityPickerCallback plays the quality picked, or the only one.
                    if (videos.get(which).getExtractable() == 1) {
                        LinkExtractor extractor = new LinkExtractor(this);
                        extractor.listener = new QualityPickerCallback(this, media, which);
                        extractor.extract(videos.get(which).getLink());
                        return;
                    }
                    // The model is copied field for field except server and link, and which goes
                    // into the 18th slot.
                    MediaSourceBuilder model = MediaSourceBuilder.build(mediaModel.id, mediaModel.subtitleName,
                            videos.get(which).getServer(), mediaModel.type, mediaModel.title, videos.get(which).getLink(),
                            mediaModel.poster, mediaModel.subtitlePath, mediaModel.episodeNumber, mediaModel.seasonId,
                            mediaModel.episodeId, mediaModel.serieId, mediaModel.episodeName, mediaModel.seasonNumber,
                            mediaModel.episodePosition, mediaModel.episodeTmdb, mediaModel.premium, which,
                            mediaModel.subtitleType, mediaModel.backdrop, mediaModel.posterPath, mediaModel.hasRecap,
                            mediaModel.skipRecapStart, mediaModel.genre, mediaModel.mediaName, mediaModel.rating);
                    changeMedia(model);
                })
                .create();
        mQualitySearchDialog.setOnDismissListener(new DismissListener(this));
        mQualitySearchDialog.show();
    }

    // Stops the player and frees it; playing a model again makes a new one.
    public void releasePlayer() {
        // The ad loader is released even when there is no player.
        adLoader.releaseLoader();
        if (exoPlayer != null) {
            if (mediaModel != null) {
                // Saved before release, because saveResume reads the player's position and
                // duration.
                saveResume();
            }
            exoPlayer.removeListener(player);
            exoPlayer.release();
            exoPlayer = null;
            // Both references are cleared so that playMedia makes and wires a new player.
            player.player = null;
        }
    }

    public void setInterstitialShowing(boolean showing) {
        interstitialShowing = showing;
    }

    public void setStreamChanged(boolean changed) {
        streamChanged = changed;
    }

    public void setSubtitleActive(boolean active) {
        subtitleActive = active;
        player.setSubtitlesVisible(active);
    }

    public void setBuffering(boolean buffering) {
        binding.loadingView.setVisibility(buffering ? View.VISIBLE : View.GONE);
    }

    // Seeks to the saved resume point of what is playing, once the resume record arrives.
    private void observeResume(String type) {
        // Episodes are keyed by episode id and everything else by title id. A non-numeric id
        // throws in parseInt below.
        String id = "1".equals(type) || "anime".equals(type) ? text(mediaModel.episodeId) : text(mediaModel.id);
        if (id == null) {
            return;
        }
        // "1" gives 14, "anime" 15, "streaming" 13, and any other type 12.
        int kind = "1".equals(type) ? 14 : "anime".equals(type) ? 15 : "streaming".equals(type) ? 13 : 12;
        // Only the point saved before this start counts: later saves of the same title must not seek again.
        LiveData<Resume> saved = repository.getResumeById(Integer.parseInt(id));
        PlayerObserver seek = new PlayerObserver(this, kind);
        saved.observe(this, new androidx.lifecycle.Observer<Resume>() {
            @Override
            public void onChanged(Resume resume) {
                // Removed before seeking, so only the first record delivered is acted on.
                saved.removeObserver(this);
                seek.onChanged(resume);
            }
        });
    }

    private void saveResume() {
        Resume resume = new Resume();
        resume.userId = authManager.getUserInfo().getId();
        resume.deviceId = AnimeUtils.getDeviceId(this);
        // Same id rule as observeResume and saveHistory, so the point is found again under it.
        resume.tmdb = "1".equals(text(mediaModel.type)) || "anime".equals(text(mediaModel.type))
                ? text(mediaModel.episodeId) : text(mediaModel.id);
        resume.episodeId = text(mediaModel.episodeId);
        // Kept under the id the player looks it up by when the title plays again.
        resume.id = resume.tmdb == null ? 0 : Integer.parseInt(resume.tmdb);
        // The int cast holds positions up to Integer.MAX_VALUE ms.
        resume.resumePosition = (int) exoPlayer.getCurrentPosition();
        // An unknown duration is negative, so it is stored as 0.
        resume.movieDuration = (int) Math.max(0, exoPlayer.getDuration());
        // The app keeps no profiles: the point stands under the unset profile the episode rows compare with.
        resume.profileId = AnimeUtils.getProfileId(null);
        currentResume = resume;
        // currentResume is assigned before the task is queued, and the next save replaces it.
        Completable.fromAction(new PlayerTask(this, 0)).subscribeOn(Schedulers.io()).subscribe();
        // The server keeps the point too, under the user the details screens ask it for (the settings' user id).
        repository.apiService.updateResume(resume.tmdb, settingsManager.getSettings().userId, resume.deviceId, resume.episodeId,
                resume.profileId, resume.resumePosition, resume.movieDuration).subscribeOn(Schedulers.io()).subscribe(r -> { }, e -> { });
    }

    private void saveHistory() {
        History history = new History();
        history.id = text(mediaModel.id);
        history.type = text(mediaModel.type);
        history.title = text(mediaModel.title);
        history.posterPath = text(mediaModel.poster);
        history.episodeName = text(mediaModel.episodeName);
        history.episodeId = text(mediaModel.episodeId);
        history.tmdbId = text(mediaModel.id);
        // The id saveResume keeps the resume point under, which the details screens look it up by.
        history.resumeId = "1".equals(history.type) || "anime".equals(history.type) ? history.episodeId : history.id;
        currentHistory = history;
        Completable.fromAction(new PlayerTask(this, 2)).subscribeOn(Schedulers.io()).subscribe();
    }

    private static String text(Object value) {
        // String.valueOf would turn null into "null"; null is kept instead.
        return value == null ? null : String.valueOf(value);
    }

    private static int number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    // The stream links of the episode about to play: the quality picked among them (or the only one) plays through
    // QualityClickListener.
    public static class StreamLinksCallback implements LinkResolver.QualityChoiceListener {

        public final EasyPlexMainPlayer this$0;
        public final ResourceState seasonInfo;
        public final int index;
        public final String type;

        public StreamLinksCallback(EasyPlexMainPlayer player, ResourceState seasonInfo, int index, String type) {
            this.this$0 = player;
            this.seasonInfo = seasonInfo;
            this.index = index;
            this.type = type;
        }

        @Override
        public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
            EpisodeItem episode = (EpisodeItem) seasonInfo.getEpisodes().get(index);
            ItemListResult video = episode.getVideos().get(0);
            Integer episodeNumber = episode.getEpisodeNumber() == null ? null : Integer.valueOf(episode.getEpisodeNumber());
            QualityClickListener listener = new QualityClickListener(this, video.getServer(), type, episode.getName(), qualities,
                    text(this$0.mediaModel.poster), episodeNumber, seasonInfo, index, 0, number(episode.getHasRecap()),
                    number(episode.getSkipRecapStart()));
            if (!multiple) {
                // With a single quality it plays at once as index 0, and no dialog is shown.
                listener.onClick(null, 0);
                return;
            }
            CharSequence[] names = new CharSequence[qualities.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = qualities.get(i).label;
            }
            new AlertDialog.Builder(this$0, R.style.MyAlertDialogTheme).setTitle(R.string.select_qualities)
                    .setItems(names, listener).show();
        }

        @Override
        public void onError() {
            // On error only a message shows, and the episode does not play.
            Toast.makeText(this$0, "Error", Toast.LENGTH_SHORT).show();
        }
    }

}
