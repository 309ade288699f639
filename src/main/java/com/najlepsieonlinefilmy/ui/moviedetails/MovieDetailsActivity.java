/*
 * Shows the movie from the "movie" extra at once, then fetches it again through
 * MovieDetailViewModel and fills the rest of the screen in showMovie. Play runs a gate on the
 * movie's premium flag, the user's premium flag and the watch-ads setting, and may first play a
 * rewarded ad. It then goes through server choice, link resolution and quality choice. The chosen
 * qualities reach StreamChoiceClickListener together with a MovieStreamHolder that refers back to
 * this activity; castMedia, playStream and launchPlayer are public so they can be called with that
 * activity. Favourites change on the account or on the device, depending on isOnline.
 */
package com.najlepsieonlinefilmy.ui.moviedetails;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.genres.Genre;
import com.najlepsieonlinefilmy.databinding.ActivityMovieDetailsBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;
import com.najlepsieonlinefilmy.ui.settings.SettingsActivity;
import com.najlepsieonlinefilmy.ui.viewmodels.MovieDetailViewModel;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;

import app.ads.dialog.DetailSubscriber;
import app.ads.dialog.DetailsObserver;
import app.ads.dialog.DialogDismissListener;
import app.ads.dialog.RandomUtils;
import app.ads.dialog.StreamChoiceClickListener;
import app.settings.UserSettings;
import app.tasks.TaggedCallback;
import app.tasks.TaskRunnable;
import app.ui.AnimeUtils;
import app.ui.AppActivity;
import app.ui.ConnectionDialogs;
import app.ui.lists.ListDialogs;
import app.ui.details.CastListAdapter;
import app.ui.actions.RewardedAdRelay;
import app.ui.actions.UnityShowRelay;
import app.viewmodel.bindings.DetailLiveDataPoster;
import config.ConfigSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;
import player.VideoPlayer;
import quality.QualityOption;
import repository.AuthRepository;
import responses.MediaResponse;
import shared.CastOverlayHost;
import shared.CastOverlayListener;
import stream.MediaSourceBuilder;
import util.CastHelper;

// The movie details screen: shows the movie passed under "movie" and plays the stream chosen for it.
public class MovieDetailsActivity extends AppActivity implements CastOverlayHost {

    // Read by the ad callbacks only to load this class.
    public static int CLASS_INIT;

    /**
     * Inflated without a parent; its root becomes the content view.
     */
    public ActivityMovieDetailsBinding binding;
    /**
     * The Cast overlay listener reads this item through a supplier, so it always sees the current
     * item.
     */
    public MenuItem castAnchor;
    public IntroductoryOverlay castOverlay;
    /**
     * Read again on every resume from the shared CastContext, so a session started while the
     * screen was away is picked up.
     */
    public Session castSession;
    public UserSettings settings;
    public ConfigSource authManager;
    public TokenManager tokenManager;
    public AuthRepository authRepository;
    public CastListAdapter castAdapter;
    // Whether the movie is in the user's favourites, online or on this device.
    public boolean isFavorite;
    // The link extractor of the stream last chosen, kept while it resolves.
    public VideoPlayer videoPlayer;
    // The intent extra under which the player receives the movie's player model.
    public final String detailsKey = "easyplex_media_key";
    // The Cast queue menu last opened for a stream of the movie.
    public PopupMenu castMenu;

    /**
     * Obtained from ViewModelProvider, so it and its compositeDisposable outlive configuration
     * changes.
     */
    private MovieDetailViewModel movieDetailViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMovieDetailsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        // The item is added first, because setUpMediaRouteButton looks it up by the same id.
        castAnchor = binding.toolbar.getMenu().add(Menu.NONE, R.id.media_route_menu_item, Menu.NONE, R.string.screens_cast);
        CastButtonFactory.setUpMediaRouteButton(this, binding.toolbar.getMenu(), R.id.media_route_menu_item);

        movieDetailViewModel = new ViewModelProvider(this).get(MovieDetailViewModel.class);
        settings = new UserSettings(this);
        authManager = new ConfigSource(this);
        tokenManager = new TokenManager(this);
        authRepository = new AuthRepository(this);

        // The extra must hold a serialized Media. Without it, media is null and the next line
        // throws.
        Media media = (Media) getIntent().getSerializableExtra("movie");
        binding.toolbar.setTitle(media.getTitle());
        binding.titleText.setText(media.getTitle());
        binding.overviewText.setText(media.getOverview());
        AnimeUtils.loadImage(this, binding.posterImage, media.getPosterPath());

        // The whole movie is fetched again; the screen is filled from what the server sends.
        movieDetailViewModel.movieDetail.observe(this, this::showMovie);
        // The request is built on io and observed on the main thread, with movieDetail handed to
        // the poster. showMovie runs on each change of movieDetail.
        DetailSubscriber.subscribe(movieDetailViewModel, 1, movieDetailViewModel.repository.getMovieMedia(media.getId())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                new DetailLiveDataPoster(movieDetailViewModel.movieDetail, 1), movieDetailViewModel.compositeDisposable);
    }

    // Cast: once a device is found, the introductory overlay is shown over the Cast menu item.
    public final CastStateListener castStateListener = new CastOverlayListener(this, () -> castAnchor, new TaskRunnable(this));

    @Override
    protected void onResume() {
        super.onResume();
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentSession();
    }

    @Override
    public void setCastOverlay(IntroductoryOverlay overlay) {
        castOverlay = overlay;
    }

    // Fills the screen with the loaded movie: texts, genres, cast, favourite state and its buttons.
    private void showMovie(Media media) {
        binding.titleText.setText(media.getTitle());
        binding.overviewText.setText(media.getOverview());
        StringBuilder genres = new StringBuilder();
        if (media.getGenres() != null) {
            for (Genre genre : media.getGenres()) {
                // For example, the genres Action and Drama give "Action, Drama". A missing genre
                // list gives empty text.
                genres.append(genres.length() > 0 ? ", " : "").append(genre.getName());
            }
        }
        binding.genreText.setText(genres);
        // A new cast adapter is built each time the movie is shown.
        castAdapter = new CastListAdapter(this);
        castAdapter.items = media.getCast();
        binding.castRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.castRecyclerView.setAdapter(castAdapter);

        // When online, the account's answer decides, and a failed request counts as not a
        // favourite.
        if (isOnline()) {
            authRepository.authApi.isFavoriteOnline(media.getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> setFavorite(result.getFavorite() == 1), e -> setFavorite(false));
        } else {
            // When offline, the device store is asked with the id parsed as an int. A non-numeric
            // id throws NumberFormatException.
            setFavorite(movieDetailViewModel.repository.hasFavorite(Integer.parseInt(media.getId())));
        }
        // The listeners are bound here, not in onCreate, so they use the server's Media with its
        // videos.
        binding.playButton.setOnClickListener(v -> onPlayClicked(media));
        binding.favoriteButton.setOnClickListener(v -> toggleFavorite(media));
        binding.actionButton.setOnClickListener(v -> openReport(media));
    }

    private boolean isOnline() {
        // Online only when the favourite-online setting is 1 and the stored token has an access
        // token.
        return settings.getSettings().getFavoriteOnline() == 1 && tokenManager.getToken().getAccessToken() != null;
    }

    private void setFavorite(boolean favorite) {
        isFavorite = favorite;
        binding.favoriteButton.setImageResource(favorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
    }

    // Adds the movie to the favourites or removes it: on the account when favourites are online, else on this device.
    private void toggleFavorite(Media media) {
        // The action is decided from the current state: a movie not in favourites is added, and
        // one that is in favourites is removed.
        boolean add = !isFavorite;
        if (isOnline()) {
            (add ? authRepository.authApi.addToFavorites(media.getId()) : authRepository.authApi.removeFromFavorites(media.getId()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> { }, e -> ConnectionDialogs.showError(this));
        } else if (add) {
            // Device writes run on io and are held in the view model's compositeDisposable.
            movieDetailViewModel.compositeDisposable.add(new CompletableFromAction(new TaggedCallback(movieDetailViewModel, media))
                    .subscribeOn(Schedulers.io()).subscribe());
        } else {
            movieDetailViewModel.compositeDisposable.add(new CompletableFromAction(() -> movieDetailViewModel.repository.removeFavorite(media))
                    .subscribeOn(Schedulers.io()).subscribe());
        }
        // The flag and the icon change at once, without waiting for the request.
        setFavorite(add);
        Toast.makeText(this, (add ? "Added: " : "Removed: ") + media.getTitle(), Toast.LENGTH_SHORT).show();
    }

    // The report dialog: its send button posts the message; the answer closes it with a toast.
    private void openReport(Media media) {
        Dialog dialog = new Dialog(this);
        // 1 is Window.FEATURE_NO_TITLE. Together with the transparent ColorDrawable(0) below, only
        // the layout itself is shown.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_report);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(media.getTitle());
        EditText message = dialog.findViewById(R.id.et_post);
        // One observer serves the dialog, and each report answer is passed to its onChanged.
        DetailsObserver observer = new DetailsObserver(this, dialog);
        // Each tap sends a report with the current text, so repeated taps send repeated reports.
        dialog.findViewById(R.id.view_report).setOnClickListener(v -> movieDetailViewModel.compositeDisposable.add(
                movieDetailViewModel.repository.requestInterface.report(media.getId(), media.getTitle(), message.getText().toString())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer::onChanged, e -> ConnectionDialogs.showError(this))));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.show();
    }

    // The play gate: no stream, premium title, watch-ads-to-unlock for free users, free title.
    private void onPlayClicked(Media media) {
        // getPremium() must be non-null, or intValue throws.
        int userPremium = authManager.getUserInfo().getPremium().intValue();
        int watchAds = settings.getSettings().getWatchAdsToUnlock();
        // The branches are checked in order. For example, a premium movie with a free user and
        // watch-ads set to 1 fails the second, third and fourth tests and ends in the premium
        // dialog.
        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            ConnectionDialogs.showNoStreamDialog(this);
        } else if (media.getPremium() == 1 && userPremium == 1) {
            playMovie(media);
        } else if (watchAds == 1 && media.getPremium() != 1 && userPremium == 0) {
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.watch_to_unlock);
            // The dialog cannot be cancelled, so only its three buttons close it.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(v -> {
                watchAdThenPlay(media);
                dialog.dismiss();
            });
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                startActivity(new Intent(this, SettingsActivity.class));
                dialog.dismiss();
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
            dialog.show();
        } else if (media.getPremium() == 0 && (watchAds == 0 || userPremium == 1)) {
            playMovie(media);
        } else {
            ConnectionDialogs.showPremiumDialog(this);
        }
    }

    // A rewarded ad of the configured network ("Auto" picks one); the movie plays once it has been watched.
    private void watchAdThenPlay(Media media) {
        // The relay holds the callback that plays the movie once the ad reward arrives.
        RewardedAdRelay relay = new RewardedAdRelay(() -> playMovie(media));
        String network = settings.getSettings().getRewardedAdNetwork();
        if (getString(R.string.auto).equals(network)) {
            // A 0 from randomInt(2) picks Vungle, and any other value picks Unity Ads.
            network = RandomUtils.randomInt(2) == 0 ? getString(R.string.vungle) : getString(R.string.unityads);
        }
        if (getString(R.string.vungle).equals(network)) {
            // The ad is loaded and then played with the same placement id. Any network other than
            // Vungle goes to Unity Ads.
            Vungle.loadAd(settings.getSettings().getVunglePlacementId(), relay);
            Vungle.playAd(settings.getSettings().getVunglePlacementId(), new AdConfig(), relay);
        } else {
            // The ad is shown for the "rewardedVideo" placement, and the relay's onRewarded
            // callback is passed on.
            UnityAds.show(this, "rewardedVideo", new UnityShowRelay(relay.onRewarded, true));
        }
    }

    // The movie's servers, when it has several; the chosen one is played.
    public void playMovie(Media media) {
        ArrayList<MediaResponse> videos = new ArrayList<>(media.getVideos());
        // A single server is played directly, without the chooser.
        if (videos.size() == 1) {
            playServer(media, 0);
            return;
        }
        CharSequence[] servers = new CharSequence[videos.size()];
        for (int i = 0; i < servers.length; i++) {
            servers[i] = videos.get(i).getServer();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_server);
        // The index of the tapped item is the same index in getVideos.
        builder.setItems(servers, (dialog, which) -> playServer(media, which));
        builder.show();
    }

    // An embedded link opens in the web screen; an extractable one is resolved to its qualities; a direct one is its only quality.
    private void playServer(Media media, int position) {
        MediaResponse video = media.getVideos().get(position);
        // A new holder is made for each play and passed to every quality choice.
        MovieStreamHolder holder = new MovieStreamHolder(this);
        // The embed flag is checked first, so a video with both flags set opens in EmbedActivity.
        if (video.getEmbed() == 1) {
            Intent intent = new Intent(this, EmbedActivity.class);
            intent.putExtra("link", video.getLink());
            startActivity(intent);
        } else if (video.getExtractable() == 1) {
            // Kept in the field while the link resolves, and replaced on the next play.
            videoPlayer = new VideoPlayer(this);
            videoPlayer.listener = new VideoPlayer.QualityChoiceListener() {
                @Override
                public void onQualitiesLoaded(ArrayList<QualityOption> qualities, boolean multiple) {
                    StreamChoiceClickListener choice = new StreamChoiceClickListener(holder, media, position, qualities, video);
                    // A single quality is taken as the first item, without a dialog.
                    if (!multiple) {
                        choice.onClick(null, 0);
                        return;
                    }
                    CharSequence[] labels = new CharSequence[qualities.size()];
                    for (int i = 0; i < labels.length; i++) {
                        labels[i] = qualities.get(i).label;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(MovieDetailsActivity.this, R.style.MyAlertDialogTheme);
                    builder.setTitle(R.string.select_qualities);
                    // The choice listener receives the index of the tapped label, which is the
                    // same index in qualities.
                    builder.setItems(labels, choice);
                    builder.show();
                }

                @Override
                public void onError() {
                    Toast.makeText(MovieDetailsActivity.this, "Error", Toast.LENGTH_SHORT).show();
                }
            };
            // resolve is called only after the listener is set, so its callback has a target.
            videoPlayer.resolve(video.getLink());
        } else {
            // A direct link becomes the only quality, labelled with the video's own quality text.
            QualityOption quality = new QualityOption();
            quality.label = video.getQuality();
            quality.url = video.getLink();
            ArrayList<QualityOption> qualities = new ArrayList<>();
            qualities.add(quality);
            new StreamChoiceClickListener(holder, media, position, qualities, video).onClick(null, 0);
        }
    }

    // Sends the chosen stream of the movie to the connected Cast device.
    public void castMedia(Media media, int position, String url) {
        // Only the first genre is sent; with no genres it is null.
        String genre = media.getGenres() != null && !media.getGenres().isEmpty() ? media.getGenres().get(0).getName() : null;
        // Keeps the menu returned by CastHelper.
        castMenu = CastHelper.startCasting(this, media, genre, url, binding.toolbar);
    }

    // The player picker: VLC, MX Player, Web Video Cast or the app's own player.
    public void playStream(Media media, int position, String url, MediaResponse response) {
        ListDialogs.showPlayerSheet(this, settings, media, url, dialog -> v -> {
            // This path always launches the in-app player under detailsKey.
            launchPlayer(media, position, detailsKey, url, response);
            // The sheet is hidden after the player is launched.
            dialog.hide();
        });
    }

    // Opens the in-app player on the chosen stream, passing the player model under the given key.
    public void launchPlayer(Media media, int position, String key, String url, MediaResponse response) {
        // The arguments are positional. position is the server index, and the title and poster
        // path each appear twice.
        MediaSourceBuilder model = MediaSourceBuilder.build(media.getId(), null, response.getServer(), "0", media.getTitle(), url,
                media.getPosterPath(), null, null, null, null, null, null, null, position, null,
                media.getPremium(), null, null, media.getBackdropPath(), media.getPosterPath(), null, null,
                null, media.getTitle(), media.getVoteAverage());
        Intent intent = new Intent(this, EasyPlexMainPlayer.class);
        intent.putExtra(key, model);
        // The Media is also passed under "movie", next to the player model.
        intent.putExtra("movie", media);
        startActivity(intent);
    }

    // The stream dialog's owner: its quality rows play on this screen.
    public static class MovieStreamHolder {

        /**
         * The activity that this holder's quality rows play on.
         */
        public final MovieDetailsActivity outer;

        public MovieStreamHolder(MovieDetailsActivity outer) {
            this.outer = outer;
        }
    }
}
