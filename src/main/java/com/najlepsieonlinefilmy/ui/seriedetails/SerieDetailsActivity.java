/*
 * The screen takes the Media passed under "movie", fills the toolbar, title, overview, poster and
 * a horizontal cast list, and, when there are seasons, a spinner whose pick swaps in an episode
 * adapter for that season. Favourite state is read from the account API or from the device
 * watchlist, whichever isOnline picks, and toggleFavorite writes back to that same place. History
 * rows feed DetailsUpdateObserver, which leads to playFromHistory and startPlayback, and those
 * open EasyPlexMainPlayer with a MediaSourceBuilder model. ResumeCallback sends a stream to Cast
 * instead. Device writes and report requests are held in disposables, which are cleared when the
 * screen is destroyed.
 */
package com.najlepsieonlinefilmy.ui.seriedetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Menu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.Session;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.local.entity.Series;
import com.najlepsieonlinefilmy.databinding.ActivitySerieDetailsBinding;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.cast.ExpandedControlsActivity;
import com.najlepsieonlinefilmy.ui.viewmodels.SerieDetailViewModel;

import app.ads.dialog.DetailsUpdateObserver;
import app.ads.dialog.DialogDismissListener;
import app.episodes.EpisodeItem;
import app.settings.UserSettings;
import app.tasks.TaggedCallback;
import app.tasks.TaskRunnable;
import app.ui.AnimeUtils;
import app.ui.AppActivity;
import app.ui.ConnectionDialogs;
import app.ui.actions.CastDialogs;
import app.viewmodel.bindings.SerieDetailErrorHandler;
import config.ConfigSource;
import episodes.ItemListResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;
import repository.AnimeRepository;
import repository.AuthRepository;
import repository.MediaRepository;
import resources.ResourceState;
import series.DetailAdSource;
import shared.CastOverlayHost;
import shared.CastOverlayListener;
import sources.StreamSourceList;
import stream.MediaSourceBuilder;

// The series details screen: shows the serie passed under "movie" and the episode its history resumes.
public class SerieDetailsActivity extends AppActivity implements CastOverlayHost {

    // Read by the ad callbacks only to load this class.
    public static int CLASS_INIT;

    /**
     * Set in onCreate before anything else reads it; every view below is reached through it.
     */
    public ActivitySerieDetailsBinding binding;
    /**
     * Menu item added at runtime under the media route id; the Cast listener reads it through a
     * supplier, because that field initializer runs before onCreate, when this is still null.
     */
    public MenuItem castAnchor;
    /**
     * Only set through setCastOverlay.
     */
    public IntroductoryOverlay castOverlay;
    /**
     * Refreshed on every resume; null when no session is running.
     */
    public Session castSession;

    private SerieDetailViewModel serieDetailViewModel;
    public UserSettings settingsManager;
    public ConfigSource authManager;
    public TokenManager tokenManager;
    public AnimeRepository animeRepository;
    private MediaRepository mediaRepository;
    public AuthRepository authRepository;
    public CastDialogs castAdapter;
    /**
     * Local watchlist row for this serie, inserted or removed by toggleFavorite when favourites
     * are kept on the device.
     */
    public Series series;
    // Whether the serie is in the user's favourites, online or on this device.
    public boolean isFavorite;
    /**
     * Cleared in onDestroy, so subscriptions added here stop delivering to a screen that is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root is attached only by setContentView.
        binding = ActivitySerieDetailsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        // The item must exist in the toolbar menu before setUpMediaRouteButton, which finds it by
        // this id.
        castAnchor = binding.toolbar.getMenu().add(Menu.NONE, R.id.media_route_menu_item, Menu.NONE, R.string.screens_cast);
        CastButtonFactory.setUpMediaRouteButton(this, binding.toolbar.getMenu(), R.id.media_route_menu_item);

        serieDetailViewModel = new ViewModelProvider(this).get(SerieDetailViewModel.class);
        settingsManager = new UserSettings(this);
        authManager = new ConfigSource(this);
        tokenManager = new TokenManager(this);
        animeRepository = new AnimeRepository(this);
        mediaRepository = new MediaRepository(this);
        authRepository = new AuthRepository(this);

        // Precondition: the caller puts a Media under "movie"; without it media is null and the
        // next line throws.
        Media media = (Media) getIntent().getSerializableExtra("movie");
        binding.toolbar.setTitle(media.getName());
        binding.titleText.setText(media.getName());
        binding.overviewText.setText(media.getOverview());
        AnimeUtils.loadImage(this, binding.posterImage, media.getPosterPath());
        // The media id fills both id arguments of the local row.
        series = new Series(media.getId(), media.getId(), media.getName(), media.getPosterPath());
        castAdapter = new CastDialogs(settingsManager, this, true);
        castAdapter.items = media.getCast();
        binding.castRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.castRecyclerView.setAdapter(castAdapter);
        // The season picked in the drop-down lists its episodes; each row goes through the play gate.
        binding.recyclerViewEpisodes.setLayoutManager(new LinearLayoutManager(this));
        // With null or empty seasons the spinner gets no items and the episode list keeps no
        // adapter.
        if (media.getSeasons() != null && !media.getSeasons().isEmpty()) {
            binding.seasonsSpinner.setItem(media.getSeasons());
            binding.seasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each selection builds a fresh adapter for the StreamSourceList at that
                    // position, dropping the previous one.
                    binding.recyclerViewEpisodes.setAdapter(new DetailAdSource(SerieDetailsActivity.this, media,
                            (StreamSourceList) parent.getItemAtPosition(position)));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        // Same test toggleFavorite uses, so the state is read from where it will later be written.
        if (isOnline()) {
            authRepository.authApi.isFavoriteOnline(media.getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> setFavorite(result.getFavorite() == 1), e -> setFavorite(false));
        } else {
            // Integer.parseInt throws NumberFormatException if the id is not a plain integer.
            setFavorite(animeRepository.isSerieInWatchlist(Integer.parseInt(media.getId())));
        }
        binding.favoriteButton.setOnClickListener(v -> toggleFavorite(media));
        binding.actionButton.setOnClickListener(v -> openReport(media));
        // History saved under type "1" for this serie drives the resume section.
        mediaRepository.historyDao.getHistory(Integer.parseInt(media.getId()), "1").observe(this, new DetailsUpdateObserver(this, media));
    }

    // Cast: once a device is found, the introductory overlay is shown over the Cast menu item.
    public final CastStateListener castStateListener = new CastOverlayListener(this, () -> castAnchor, new TaskRunnable(this));

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on resume so a session started or ended while away is picked up.
        castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentSession();
    }

    @Override
    public void setCastOverlay(IntroductoryOverlay overlay) {
        castOverlay = overlay;
    }

    @Override
    protected void onDestroy() {
        // Cleared before super so nothing pending reaches views being torn down.
        disposables.clear();
        super.onDestroy();
    }

    private boolean isOnline() {
        // Both conditions are needed: with the setting at 1 but no access token, for example after
        // sign-out, this is false and the device list is used.
        return settingsManager.getSettings().getFavoriteOnline() == 1 && tokenManager.getToken().getAccessToken() != null;
    }

    private void setFavorite(boolean favorite) {
        isFavorite = favorite;
        // Keeps the flag and the icon in step; every change of favourite state goes through here.
        binding.favoriteButton.setImageResource(favorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
    }

    // Adds the serie to the favourites or removes it: on the account when favourites are online, else on this device.
    private void toggleFavorite(Media media) {
        // The new state is the opposite of the current flag, so two quick taps flip it back.
        boolean add = !isFavorite;
        // Online path: a success needs no action, and a failure only shows the error dialog.
        if (isOnline()) {
            (add ? authRepository.authApi.addToFavorites(media.getId()) : authRepository.authApi.removeFromFavorites(media.getId()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> { }, e -> ConnectionDialogs.showError(this));
        } else {
            // The insert or the TaggedCallback action runs on the io thread; errors go to
            // SerieDetailErrorHandler with 0.
            disposables.add(new CompletableFromAction(add ? () -> animeRepository.seriesDao.insert(series)
                    : new TaggedCallback(serieDetailViewModel, series)).subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, new SerieDetailErrorHandler(serieDetailViewModel, 0)));
        }
        // Runs right away, not on completion, so the icon and toast show the new state even if the
        // request later fails.
        setFavorite(add);
        Toast.makeText(this, (add ? "Added: " : "Removed: ") + media.getName(), Toast.LENGTH_SHORT).show();
    }

    // The report dialog: its send button posts the message; the answer closes it with a toast.
    private void openReport(Media media) {
        Dialog dialog = new Dialog(this);
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_report);
        // Colour 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(media.getName());
        // Its text is read when send is tapped, not when the dialog opens.
        EditText message = dialog.findViewById(R.id.et_post);
        DetailsUpdateObserver observer = new DetailsUpdateObserver(this, dialog);
        // Each tap sends a new report; the response goes to the observer built for this dialog.
        dialog.findViewById(R.id.view_report).setOnClickListener(v -> disposables.add(
                mediaRepository.requestInterface.report(media.getId(), media.getName(), message.getText().toString())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer::onChanged, e -> ConnectionDialogs.showError(this))));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.show();
    }

    // A resume record arrived for the history entry: the resume button can be used.
    public void onResumeLoaded() {
        // Only shows the button; what it plays is wired elsewhere.
        binding.resumePlay.setVisibility(View.VISIBLE);
    }

    // Plays the episode a history entry points at, with the first of its links.
    public void playFromHistory(History history, Media media) {
        // Without seasons there is no episode to match, so nothing plays.
        if (media.getSeasons() == null) {
            return;
        }
        // Searches every season in order and plays the first episode whose id, as a string, equals
        // history.episodeId and that has a video; for example episode 42 matches episodeId "42".
        // With no match nothing happens.
        for (StreamSourceList season : media.getSeasons()) {
            for (EpisodeItem episode : season.getEpisodes()) {
                if (String.valueOf(episode.getId()).equals(history.episodeId)
                        && episode.getVideos() != null && !episode.getVideos().isEmpty()) {
                    ItemListResult video = episode.getVideos().get(0);
                    // No checked response here, so the state is null.
                    startPlayback(this, video.getLink(), history, null, media);
                    return;
                }
            }
        }
    }

    // Plays a history entry from a checked episode response, with the first link of its first episode.
    public static void playFromHistory(SerieDetailsActivity activity, History history, ResourceState state, Media media) {
        // Precondition: the response holds at least one episode with at least one video, else
        // get(0) throws.
        EpisodeItem episode = state.getEpisodes().get(0);
        startPlayback(activity, episode.getVideos().get(0).getLink(), history, state, media);
    }

    // Opens the player on the given stream url for the serie's history episode.
    public static void startPlayback(SerieDetailsActivity activity, String url, History history, ResourceState state, Media media) {
        // With no history the serie's own name is the title and no episode id is passed.
        String title = history != null ? history.getEpisodeName() : media.getName();
        String episodeId = history != null ? history.episodeId : null;
        // The fourth argument is the same "1" the history lookup in onCreate uses; the media id
        // also fills the serie id slot.
        MediaSourceBuilder model = MediaSourceBuilder.build(media.getId(), null, null, "1", title, url,
                media.getPosterPath(), null, null, null, episodeId, media.getId(), title, null, null, null,
                media.getPremium(), null, null, media.getBackdropPath(), media.getPosterPath(), null, null,
                null, media.getName(), media.getVoteAverage());
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        // The player gets both the built model and the original Media.
        intent.putExtra("easyplex_media_key", model);
        intent.putExtra("movie", media);
        activity.startActivity(intent);
    }

    // The resume dialog's owner: its rows play the history entry on this screen.
    public static class ResumeCallback {

        /**
         * The details screen, used as the Context for Cast and for starting activities.
         */
        public final SerieDetailsActivity outer;

        public ResumeCallback(SerieDetailsActivity outer) {
            this.outer = outer;
        }

        // Loads the history episode's stream on the connected cast device and opens its controls.
        public void cast(ResourceState state, String url) {
            // One autoplaying queue item built from the url alone.
            MediaQueueItem item = new MediaQueueItem.Builder(new MediaInfo(url)).setAutoplay(true).build();
            // Expects a connected Cast session; with none this is null and the next line throws.
            CastSession session = CastContext.getSharedInstance(outer).getSessionManager().getCurrentCastSession();
            // Starts at index 0, the only item, with repeat mode 0 (off) and no custom data.
            session.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{item}, 0, 0, null);
            // The extra flags the controls screen as opened for Chromecast.
            outer.startActivity(new Intent(outer, ExpandedControlsActivity.class).putExtra("_enable_chromecast_", true));
        }
    }
}
