/*
 * Runs the playback screen around an ExoPlayer instance. It holds the screen's state in
 * data-binding observable fields, reacts to player events and seek bar touches, and hands panel,
 * subtitle, detail and next-item actions to the host activity. Player callbacks call
 * updateProgress, which refreshes the time fields and fires time-based ad events. It also runs a
 * one-time status request and reposts itself every second on a main-looper handler while playback
 * runs. Network loads subscribe on the io scheduler and post into the view model's LiveData, which
 * PlayerLiveDataBinder ties to the host. Several methods compare a stored preference under
 * host.prefKey with host.prefDefault and call finishAffinity when they are equal.
 */
package player.controller;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.appnext.base.Appnext;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoListener;
import com.ironsource.mediationsdk.IronSource;
import com.najlepsieonlinefilmy.EasyPlexApp;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.genres.GenresByID;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.views.EasyPlexPlayerView;
import com.najlepsieonlinefilmy.ui.viewmodels.PlayerViewModel;
import com.startapp.sdk.adsbase.StartAppAd;

import actions.ActionChecker;
import actions.SpeedSelectListener;
import adevents.AdEvent;
import adhelper.AdHelper;
import adpolicy.LiveAdPolicy;
import adpolicy.VodAdPolicy;
import adscheduler.AdScheduler;
import app.viewmodel.bindings.DetailLiveDataPoster;
import app.viewmodel.bindings.PlayerErrorHandler;
import controls.PlayerControls;
import controls.PlayerHost;
import app.ads.dialog.MediatorFactoryKt;
import helpers.SourceWrapper;
import playbackspeed.PlaybackSpeed;
import app.player.support.GenresObserver;
import app.ui.AdConfig2;
import app.player.support.HostCheckObserver;
import playerui.PlayerAdLoader;
import playerui.PlayerBinding;
import app.player.support.PlayerClickListener;
import app.player.support.PlayerLiveDataBinder;
import app.player.support.PlayerSubscriptionBinder;
import repository.AnimeRepository;
import resources.ResourceState;
import episodes.ItemListResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import rxcore.DataSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import speed.SpeedDialogHelper;
import stream.MediaSourceBuilder;
import subtitle.SubtitleTrack;
import app.tasks.TaskRunnable;
import app.ui.AnimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the player event listener and the seek bar listener, so these callbacks run wherever
 * an instance is attached to them. The host, player, playerView and streamInfo fields are public
 * and assigned from outside. Most methods expect those fields to be set before they are called.
 */
public class PlayerController extends Observable
        implements PlayerControls, Player.EventListener, SeekBar.OnSeekBarChangeListener {
    public static final String TAG = PlayerController.class.getSimpleName();
    /**
     * Width-to-height ratio of the last size reported to videoListener. It stays 0 until the first
     * report arrives.
     */
    public float videoAspect;
    public AdHelper adHelper;
    /**
     * May be null. seekBy, setPlaying, updateProgress and the seek bar callbacks check it and fall
     * back to position 0 or the idle state.
     */
    public SimpleExoPlayer player;
    /**
     * Model of the media being played. While the host is active, seekBy, setPlaying,
     * updateProgress and onStopTrackingTouch throw AssertionError if it is null. The getters near
     * the end of the class return null or 0 when it is unset.
     */
    public MediaSourceBuilder streamInfo;
    /**
     * Methods cast this object to both EasyPlexMainPlayer and PlayerBinding, so the assigned
     * object must be both. Most methods dereference it without a null check.
     */
    public PlayerHost host;
    public EasyPlexPlayerView playerView;
    public SharedPreferences prefs;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch. While it is set, updateProgress
     * leaves the position and time fields alone, so ticks do not overwrite the thumb the user is
     * dragging.
     */
    public boolean seeking;
    /**
     * Holds ExoPlayer state constants, written by onPlayerStateChanged, onPositionDiscontinuity
     * and onTimelineChanged. updateProgress reads it to decide whether to keep polling.
     */
    public final ObservableInt
            playbackState = new ObservableInt(Player.STATE_IDLE);
    public final ObservableBoolean playing = new ObservableBoolean(false);

    public final ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * The default label is read from the application context when the controller is constructed,
     * so EasyPlexApp.context must already be non-null at that point. The same holds for the other
     * resource-based labels below.
     */
    public final ObservableField<String> speedLabel = new ObservableField<>(
            EasyPlexApp.context.getString(R.string.speed_normal));
    public final ObservableBoolean errored = new ObservableBoolean(false);

    public final ObservableFloat volume = new ObservableFloat(0f);
    public final ObservableField<String> titleText = new ObservableField<>("");
    public final ObservableField<String> titleLabel = new ObservableField<>("");
    public final ObservableField<String> subtitleFlag = new ObservableField<>("");
    public final ObservableField<String> descriptionLabel = new ObservableField<>("");
    public final ObservableField<String> yearLabel = new ObservableField<>("");
    public final ObservableField<String> mediaType = new ObservableField<>("");
    public final ObservableField<String> mediaId = new ObservableField<>("");
    public final ObservableInt bufferedLabel = new ObservableInt();
    public final ObservableField<Uri> pendingStream = new ObservableField<>();
    public final ObservableField<String> subtitlesLabel =
            new ObservableField<>(EasyPlexApp.context.getString(R.string.player_substitles));

    public final ObservableField<String> addToListLabel =
            new ObservableField<>(EasyPlexApp.context.getString(R.string.add_to_my_list_player));

    public final ObservableField<String> selectSubsLabel =
            new ObservableField<>(EasyPlexApp.context.getString(R.string.select_subs_player));

    public final ObservableField<String> sourceLabel = new ObservableField<>("");
    public final ObservableField<String> episodeLabel = new ObservableField<>("");
    public final ObservableField<String> serverLabel = new ObservableField<>("");
    public final ObservableField<String> mediaKey = new ObservableField<>("");
    public final ObservableField<String> qualityLabel = new ObservableField<>("");
    public final ObservableField<Boolean> freetubeFlag = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<String> imageUrl = new ObservableField<>("");
    public final ObservableField<String> sourceType = new ObservableField<>("");
    public final ObservableField<Uri> mediaUri = new ObservableField<>();
    /**
     * All three are in milliseconds and are written only by updateProgress, and only while seeking
     * is false. An unknown duration is stored as 0, not as C.TIME_UNSET.
     */
    public final ObservableField<Long> maxPositionMs = new ObservableField<>(0L);
    public final ObservableField<Long> currentPositionMs = new ObservableField<>(0L);
    public final ObservableField<Long> bufferedMs = new ObservableField<>(0L);
    public final ObservableField<String> remainingLabel = new ObservableField<>("");
    public final ObservableField<String> elapsedLabel = new ObservableField<>("");
    public final ObservableField<Boolean> adsEnabled = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> castAvailable = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<String> streamUri = new ObservableField<>("");
    public final ObservableField<Boolean> fullscreen = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> controlsVisible = new ObservableField<>(Boolean.FALSE);

    public final ObservableField<Boolean> lockedFlag = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<String> aspectLabel = new ObservableField<>("4:3");
    public final ObservableField<String> qualityName = new ObservableField<>("");
    public final ObservableField<String> serverName = new ObservableField<>("");
    public final ObservableInt selectedSpeed = new ObservableInt();
    public final ObservableField<Boolean> subtitlesVisible = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> nextEnabled = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> speedEnabled = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<String> seasonLabel = new ObservableField<>("");
    /**
     * Starts at REPEAT_MODE_OFF. onRepeatModeChanged below leaves it untouched.
     */
    public final ObservableInt repeatMode =
            new ObservableInt(Player.REPEAT_MODE_OFF);
    /**
     * When true, onPlayerStateChanged skips its end-of-playback handling. No method in this class
     * sets it.
     */
    public final ObservableField<Boolean> ended = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> watchedFlag = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> resumeFlag = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> pipEnabled = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<String> upNextLabel = new ObservableField<>("");
    public final ObservableField<String> episodeTitle = new ObservableField<>("");
    public final ObservableInt trackCount = new ObservableInt();
    /**
     * Counted in seconds. updateProgress multiplies it by 1000 before comparing it with the
     * position in milliseconds, so 90 becomes 90000 ms.
     */
    public final ObservableInt skipSeconds = new ObservableInt(0);
    public final ObservableField<Boolean> castFlag = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> lockFlag = new ObservableField<>(Boolean.FALSE);
    public final ObservableField<Boolean> hideFlag = new ObservableField<>(Boolean.FALSE);

    /**
     * Only the size callback does work here. The first-frame callback is empty.
     */
    public final VideoListener videoListener = new VideoListener() {
        @Override
        public void onRenderedFirstFrame() {
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            // Display width is the pixel width times the pixel aspect ratio. For 1920x1080 with
            // ratio 1 this gives about 1.778, and 720x576 with ratio 1.4222 gives 1024/576, also
            // about 1.778. A zero height yields 1, which avoids dividing by zero.
            videoAspect = height == 0 ? 1 : (width * pixelWidthHeightRatio)
                    / height;
        }
    };

    /**
     * Bound to the main looper, so progressTask runs on the UI thread, where the observable fields
     * and views are touched.
     */
    public final Handler handler;
    /**
     * Built around this controller. updateProgress removes any earlier post of it before posting
     * it again 1000 ms ahead.
     */
    public final Runnable progressTask;

    /**
     * The constructor prepares the handler and progressTask. The player, the views and the host
     * are attached later through the public fields.
     */
    public PlayerController() {
        new ObservableField<>(Boolean.TRUE);
        new ObservableField<>();
        new ObservableField<>(0L);
        new ObservableField<>(Boolean.FALSE);
        new ObservableField<>(Boolean.FALSE);
        new ObservableField<>(Boolean.FALSE);
        new ObservableField<>(Boolean.FALSE);

        handler = new Handler(Looper.getMainLooper());
        progressTask = new TaskRunnable(this);
    }

    /**
     * Shows the left-bottom panel and wires its close and action buttons with PlayerClickListener
     * codes 0 and 1. It then requests the genre list with the settings' apiKey on the io
     * scheduler. The request goes to PlayerSubscriptionBinder together with the view model's
     * disposables and a poster into genresData, and PlayerLiveDataBinder then links genresData to
     * the host.
     */
    public void setupControls() {
        ((EasyPlexMainPlayer) host).binding.leftBottomContainer.setVisibility(View.VISIBLE);
        ((EasyPlexMainPlayer) host).binding.leftBottomCloseButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) host), 0));
        ((EasyPlexMainPlayer) host).binding.leftBottomActionButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) host), 1));
        PlayerViewModel viewModel = ((EasyPlexMainPlayer) host).viewModel;
        CompositeDisposable disposables = viewModel.disposables;
        AnimeRepository repository = viewModel.repository;
        DataSource source = SourceWrapper.wrap(repository.apiService.getGenres(repository.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.io()));
        MutableLiveData<GenresByID> genres = viewModel.genresData;
        PlayerSubscriptionBinder.bind(viewModel, 0, source, MediatorFactoryKt.create(genres, genres, 8), disposables);
        PlayerLiveDataBinder.bind(((EasyPlexMainPlayer) host), 0, ((EasyPlexMainPlayer) host).viewModel.genresData, ((EasyPlexMainPlayer) host));
    }

    /**
     * Opening the side menu is left entirely to the host.
     */
    public void openMenu() {
        ((EasyPlexMainPlayer) host).openSideMenu();
    }

    /**
     * Relative seek: a positive offset skips ahead and a negative one rewinds. The call does
     * nothing while no player is attached.
     */
    public void seekBy(long offsetMs) {
        if (player == null) {
            return;
        }
        long positionMs = player.getCurrentPosition() + offsetMs;
        // The target is clamped to [0, duration]. For example, at 5000 ms with an offset of -10000
        // ms, the seek goes to 0. An unknown duration (C.TIME_UNSET) sets no upper bound.
        positionMs = Math.min(positionMs < 0 ? 0 : positionMs, player.getDuration() == C.TIME_UNSET ? Long.MAX_VALUE : player.getDuration());
        // Precondition: while the host is active, streamInfo must be set, or the seek aborts with
        // AssertionError before moving the player.
        if (host != null && ((PlayerBinding) host).active) {
            if (streamInfo == null) {
                throw new AssertionError();
            }
        }
        if (player != null) {
            // Passing the current window index keeps the player on the current item and changes
            // only the position within it. For example, at 50000 ms of a 60000 ms item, an offset
            // of +30000 is clamped to 60000.
            player.seekTo(player.getCurrentWindowIndex(), positionMs);
        }
    }

    /**
     * Ignored until playerView is attached.
     */
    public void setAspectRatio(float aspectRatio) {
        if (playerView != null) {
            playerView.setAspectRatio(aspectRatio);
        }
    }

    public void setSubtitlesLabel(String labelText) {
        subtitlesLabel.set(labelText);
    }

    /**
     * Sets playWhenReady and mirrors the request into the playing field. The field is updated only
     * when a player exists, and onPlayerStateChanged later overwrites it with the player's own
     * value.
     */
    public void setPlaying(boolean play) {
        if (player != null) {
            player.setPlayWhenReady(play);
            playing.set(play);
        }
        if (host != null && ((PlayerBinding) host).active) {
            if (streamInfo == null) {
                throw new AssertionError();
            }
        }
    }

    /**
     * Does nothing before playerView is attached. INVISIBLE keeps the subtitle view's layout
     * space, unlike GONE.
     */
    public void setSubtitlesVisible(boolean show) {
        if (playerView == null) {
            return;
        }

        View subtitleView = playerView.getSubtitleView();
        if (subtitleView != null) {
            subtitleView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
        subtitlesVisible.set(show);
    }

    /**
     * Reads position, duration and buffered position from the player, using 0 for each when there
     * is no player and 0 for an unknown duration. It then publishes them and drives ads, overlays,
     * checks and the next poll.
     */
    public final void updateProgress() {
        long position = player == null ? 0 : player.getCurrentPosition();
        long duration = player == null || player.getDuration() == C.TIME_UNSET ? 0 : player.getDuration();
        long bufferedPosition = player == null ? 0 : player.getBufferedPosition();

        // The remaining label uses duration minus position: at 30000 ms of a 120000 ms item, it
        // formats 90000 ms and the elapsed label formats 30000 ms. With an unknown duration the
        // difference is negative. playerView must be non-null here, because its context supplies
        // the up-next prefix.
        if (!seeking) {
            currentPositionMs.set(position);
            maxPositionMs.set(duration);
            bufferedMs.set(bufferedPosition);
            remainingLabel.set(AnimeUtils.formatTime(duration - position, true));
            upNextLabel.set(playerView.getContext().getString(R.string.up_next) + AnimeUtils.formatTime(duration - position, true));
            elapsedLabel.set(AnimeUtils.formatTime(position, false));
        }
        // Everything below runs only while the host is active. Otherwise no repost happens, and
        // polling stops until a player callback calls this method again.
        if (host != null && ((PlayerBinding) host).active) {
            if (streamInfo == null) {
                throw new AssertionError();
            }

            AdScheduler ads = ((EasyPlexMainPlayer) host).adScheduler;

            // When the ad source is a live or VOD policy, the time-based request and show events
            // below are skipped entirely.
            if (ads.adsManager.adSource instanceof LiveAdPolicy
                    || ads.adsManager.adSource instanceof VodAdPolicy) {
            } else {
                // Edge-triggered: requestPending is re-armed only on a tick where isInRange
                // reports the position outside requestTimes. A tick inside fires MAKE_AD_CALL
                // once. For example, a tick outside the range sets pending, the next tick inside
                // fires and clears it, and later ticks still inside fire nothing.
                if (ads.isInRange(ads.requestTimes, position) && ads.requestPending) {
                    ads.requestPending = false;

                    // A negative adIndex skips the call. Otherwise the adTimes entry at adIndex is
                    // handed to the manager before the call event, so the request carries that ad
                    // time.
                    if (ads.adIndex >= 0) {
                        long max = ads.adTimes[ads.adIndex];
                        ads.adsManager.setAdTime(max);
                        ads.adsManager.onEvent(AdEvent.MAKE_AD_CALL);
                    }

                } else if (!ads.isInRange(ads.requestTimes, position)) {
                    ads.requestPending = true;
                }

                // Same once-per-entry pattern for showing: SHOW_ADS fires on the first tick inside
                // adTimes, and showPending re-arms on a tick outside it.
                if (ads.isInRange(ads.adTimes, position) && ads.showPending) {
                    ads.showPending = false;
                    ads.adsManager.onEvent(AdEvent.SHOW_ADS);
                } else if (!ads.isInRange(ads.adTimes, position)) {
                    ads.showPending = true;
                }
            }

            // Reads the controller the host reports, not necessarily this instance. When its
            // source label and type are both non-empty and the position passes skipSeconds,
            // watchedFlag is cleared.
            if (!((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceLabel().isEmpty()
                    && !((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType().isEmpty()) {
                if ((((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).skipSeconds.get() * 1000) < position) {
                    ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).setWatchedFlag(false);
                }
            }

            // Past 6500 ms the intro overlay fades to alpha 0 and shifts along Z by its own height
            // over 500 ms. This is reissued on every later tick.
            if (6500L < position) {
                ((EasyPlexMainPlayer) host).binding.introOverlay.animate().translationZ(((EasyPlexMainPlayer) host).binding.introOverlay.getHeight()).alpha(0f).setDuration(500);
            }

            // statusChecked is set right after subscribing, before any reply, so the request goes
            // out once per host even if it is still pending or fails.
            if (!((EasyPlexMainPlayer) host).statusChecked) {
                // The request sends the stored brx preference, empty if absent, and a string that
                // joins checkPartOne, checkPartTwo and the package name with " -//- ".
                // HostCheckObserver receives the reply on the main thread.
                String brx = ((EasyPlexMainPlayer) host).preferences.getString("brx", "");
                String popadx = ((EasyPlexMainPlayer) host).checkPartOne + " -//- " + ((EasyPlexMainPlayer) host).checkPartTwo + " -//- " + ((EasyPlexMainPlayer) host).getPackageName();
                ((EasyPlexMainPlayer) host).repository.statusService.check(brx, popadx).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HostCheckObserver(((EasyPlexMainPlayer) host)));

                ((EasyPlexMainPlayer) host).statusChecked = true;
            }

            ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).resumeFlag.set(!((EasyPlexMainPlayer) host).preferences.getString(((EasyPlexMainPlayer) host).prefKey, ((EasyPlexMainPlayer) host).prefDefault).equals(((EasyPlexMainPlayer) host).prefDefault));
            // The line above sets resumeFlag when the value stored under prefKey differs from
            // prefDefault. When they are equal, finishAffinity ends the host and the activities
            // beneath it in its task. showSubtitles and playNext apply the same test.
            if (((EasyPlexMainPlayer) host).preferences.getString(((EasyPlexMainPlayer) host).prefKey, ((EasyPlexMainPlayer) host).prefDefault).equals(((EasyPlexMainPlayer) host).prefDefault)) {
                ((EasyPlexMainPlayer) host).finishAffinity();
            }

            // Update progress after a second if we are still playing.
            handler.removeCallbacks(progressTask);
            // Before posting, any pending progressTask is removed, so at most one post is queued.
            // Polling continues only in a buffering or ready state on an active host. A paused
            // player stops the loop until onPlayerStateChanged calls this method again.
            if (playbackState.get() != Player.STATE_IDLE
                    && playbackState.get() != Player.STATE_ENDED
                    && ((PlayerBinding) host).active) {
                // A missing player also reposts, since playWhenReady cannot be read then.
                if (player == null || player.getPlayWhenReady()) {
                    handler.postDelayed(progressTask, 1000);
                }
            }
        }
    }

    /**
     * Takes one of three paths: ending the task on the preference test, fetching subtitle tracks
     * when the subtitles setting is 1, or otherwise opening the subtitle/speed panel and loading
     * details by source type.
     */
    public void showSubtitles() {
        if (((EasyPlexMainPlayer) host).preferences.getString(((EasyPlexMainPlayer) host).prefKey, ((EasyPlexMainPlayer) host).prefDefault).equals(((EasyPlexMainPlayer) host).prefDefault)) {
            ((EasyPlexMainPlayer) host).finishAffinity();
        } else if (((EasyPlexMainPlayer) host).settingsManager.getSettings().getSubtitlesSetting() == 1) {

            // Type "0" is treated as a movie and looks subtitles up by media id alone. Any other
            // type also passes the season number and media key.
            if (((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType().equals("0")) {
                // The movie subtitle request uses mediaId. Its result lands in subtitlesData,
                // which is bound to the host with binder code 5.
                PlayerViewModel viewModel = ((EasyPlexMainPlayer) host).viewModel;
                String id = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getMediaId();
                CompositeDisposable disposables = viewModel.disposables;
                DataSource source = SourceWrapper.wrap(viewModel.repository.subtitlesService.getMovieSubtitles(id).subscribeOn(Schedulers.io()));
                MutableLiveData<List<SubtitleTrack>> subtitles = viewModel.subtitlesData;
                PlayerSubscriptionBinder.bind(viewModel, 9, source, MediatorFactoryKt.create(subtitles, subtitles, 17), disposables);
                PlayerLiveDataBinder.bind(((EasyPlexMainPlayer) host), 5, ((EasyPlexMainPlayer) host).viewModel.subtitlesData, ((EasyPlexMainPlayer) host));
            } else {
                PlayerViewModel viewModel = ((EasyPlexMainPlayer) host).viewModel;
                // The season number comes from streamInfo and is null when nothing is playing. It
                // is passed to the episode subtitle request along with mediaId and mediaKey, and
                // the result goes to the same subtitlesData as the movie path.
                String label = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSeasonNumber();
                String id = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getMediaId();
                String key = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getMediaKey();
                CompositeDisposable disposables = viewModel.disposables;
                DataSource source = SourceWrapper.wrap(viewModel.repository.subtitlesService.getEpisodeSubtitles(label, id, key).subscribeOn(Schedulers.io()));
                MutableLiveData<List<SubtitleTrack>> subtitles = viewModel.subtitlesData;
                PlayerSubscriptionBinder.bind(viewModel, 10, source, MediatorFactoryKt.create(subtitles, subtitles, 18), disposables);
                PlayerLiveDataBinder.bind(((EasyPlexMainPlayer) host), 6, ((EasyPlexMainPlayer) host).viewModel.subtitlesData, ((EasyPlexMainPlayer) host));
            }
        } else {

            ((EasyPlexMainPlayer) host).binding.subsSpeedContainer.setVisibility(View.VISIBLE);
            ((EasyPlexMainPlayer) host).binding.subsSpeedCloseButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) host), 2));
            // The panel's close button uses code 2. A type other than "0", "1" or "anime" opens
            // the panel but loads nothing.
            String type = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType();

            // The movie path keys the details on sourceLabel through loadMovie and binds
            // mediaData. The series and anime paths use mediaId instead.
            if ("0".equals(type)) {
                ((EasyPlexMainPlayer) host).viewModel.loadMovie(((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceLabel(), ((EasyPlexMainPlayer) host).settingsManager.getSettings().apiKey);
                PlayerLiveDataBinder.bind(((EasyPlexMainPlayer) host), 1, ((EasyPlexMainPlayer) host).viewModel.mediaData, ((EasyPlexMainPlayer) host));
            } else if ("1".equals(type)) {
                PlayerViewModel viewModel = ((EasyPlexMainPlayer) host).viewModel;
                // The series and anime details are keyed by the title's id.
                String id = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getMediaId();
                String apiKey = ((EasyPlexMainPlayer) host).settingsManager.getSettings().apiKey;
                CompositeDisposable disposables = viewModel.disposables;
                DataSource source = SourceWrapper.wrap(viewModel.repository.apiService.getSerieDetails(id, apiKey).subscribeOn(Schedulers.io()));
                MutableLiveData<ItemListResult> series = viewModel.seriesData;
                PlayerSubscriptionBinder.bind(viewModel, 1, source, MediatorFactoryKt.create(series, series, 9), disposables);
                PlayerLiveDataBinder.bind(((EasyPlexMainPlayer) host), 2, ((EasyPlexMainPlayer) host).viewModel.seriesData, ((EasyPlexMainPlayer) host));
            } else if ("anime".equals(type)) {
                // Anime details share seriesData with the series path, so whichever request posts
                // last sets the value the host sees.
                PlayerViewModel viewModel = ((EasyPlexMainPlayer) host).viewModel;
                String id = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getMediaId();
                String apiKey = ((EasyPlexMainPlayer) host).settingsManager.getSettings().apiKey;
                CompositeDisposable disposables = viewModel.disposables;
                DataSource source = SourceWrapper.wrap(viewModel.repository.apiService.getAnimeDetails(id, apiKey).subscribeOn(Schedulers.io()));
                MutableLiveData<ItemListResult> series = viewModel.seriesData;
                PlayerSubscriptionBinder.bind(viewModel, 2, source, MediatorFactoryKt.create(series, series, 10), disposables);
                PlayerLiveDataBinder.bind(((EasyPlexMainPlayer) host), 3, ((EasyPlexMainPlayer) host).viewModel.seriesData, ((EasyPlexMainPlayer) host));
            }
        }
    }

    /**
     * Builds a single-choice dialog of all playback speeds, preselects the current one and shows
     * it at the bottom. The selection is handled by SpeedSelectListener. Without a host it returns
     * at once.
     */
    public void showPlaybackSpeedDialog() {
        if (host == null) {
            return;
        }
        SpeedDialogHelper helper = ((EasyPlexMainPlayer) host).speedDialogHelper;

        // create new dialog that will show list of selectable speeds
        ArrayList<String> speedTextList = new ArrayList<>();
        ArrayList<Float> speedValueList = new ArrayList<>();

        // The text and value lists are filled in the same enum order, so row i of the dialog
        // matches speedValueList.get(i). Both lists go to the listener.
        for (PlaybackSpeed playbackSpeedEnum : PlaybackSpeed.getAllPlaybackSpeedEnums()) {
            speedTextList.add(playbackSpeedEnum.getText(helper.activity));
            speedValueList.add(playbackSpeedEnum.getSpeedValue());
        }

        String[] myArrayStr = speedTextList.toArray(new String[0]);
        // The preselected row comes from the speed of helper.player, not of this controller's
        // player field.
        int selected = PlaybackSpeed.getPlaybackSpeedPositionBySpeedValue(helper.player.getPlaybackParameters().speed);

        final Dialog dialog =
                new AlertDialog.Builder(helper.activity)
                        .setSingleChoiceItems(myArrayStr, selected, new SpeedSelectListener(helper, speedValueList, speedTextList))
                        .create();

        // The title feature must be requested before show, which is why it comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        if (wmlp != null) {
            // Anchors the dialog at the bottom center of the screen.
            wmlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        // not focusable while showing, so the dialog takes over the activity's system UI state
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        // Copying the activity's system UI flags happens after show, while the window is still not
        // focusable.
        dialog.getWindow().getDecorView().setSystemUiVisibility(helper.activity.getWindow().getDecorView().getSystemUiVisibility());
        // Clearing the flag afterwards lets the dialog take focus and receive the user's
        // selection.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    public String getMediaType() {
        return mediaType.get();
    }

    public String getMediaId() {
        return mediaId.get();
    }

    public String getQualityName() {
        return qualityName.get();
    }

    public String getServerName() {
        return serverName.get();
    }

    public String getTitleLabel() {
        return titleLabel.get();
    }

    public String getAspectLabel() {
        return aspectLabel.get();
    }

    public String getServerLabel() {
        return serverLabel.get();
    }

    public String getEpisodeTitle() {
        return episodeTitle.get();
    }

    public String getSubtitleFlag() {
        return subtitleFlag.get();
    }

    /**
     * Parses the stored string on every call. The initial empty string yields an empty Uri.
     */
    public Uri getStreamUri() {
        return Uri.parse(streamUri.get());
    }

    public String getImageUrl() {
        return imageUrl.get();
    }

    public String getSourceType() {
        return sourceType.get();
    }

    public String getMediaKey() {
        return mediaKey.get();
    }

    @Override
    public void onPlayerError(@NotNull ExoPlaybackException error) {
        // errored is set for every error. Only the case below triggers a recovery, and every other
        // error is left for its observers.
        errored.set(true);//set error to true

        // A BehindLiveWindowException means playback fell behind the live window. For the
        // "streaming" type the stream is rebuilt and reloaded rather than left failed.
        if (error.getCause() instanceof BehindLiveWindowException
                && getSourceType().equals("streaming")) {
            // The rebuilt model uses the source label as id, plus the select-subs label, type,
            // title, and the pending and current stream URIs as strings. String.valueOf turns a
            // null Uri into "null". The remaining arguments are null or 0, and the host stores the
            // model as mediaModel before loadMedia.
            String id = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceLabel();
            String type = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType();
            String subsLabel = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSelectSubsLabel();
            String url = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getStreamUri());
            String title = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getTitleLabel();
            String stream = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getPendingStream());
            ((EasyPlexMainPlayer) host).mediaModel = MediaSourceBuilder.build(id, null, subsLabel, type, title, stream, url, null, null, null, null, null, null, null, null, null, null,
                    0, null, null, null, 0, 0, null, null, 0.0F);
            ((EasyPlexMainPlayer) host).loadMedia(((EasyPlexMainPlayer) host).mediaModel);
        }


    }

    /**
     * Publishes the new state and play flag and refreshes progress first. It then handles the end
     * of the current item.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        this.playbackState.set(playbackState);
        this.playing.set(playWhenReady);
        updateProgress();
        // End handling runs only when ended is false, the new state is ENDED, and the host's
        // sessionController is not already ENDED.
        if (!ended.get() && playbackState == Player.STATE_ENDED && ((EasyPlexMainPlayer) host).sessionController.playbackState.get() != Player.STATE_ENDED) {
            // As the condition is written, type "1" or "anime" always enters. Type "0" enters only
            // when autoplay_check (default true) is on and the source label and type are
            // non-empty. Any other case goes back through the host's onBackPressed.
            if (((EasyPlexMainPlayer) host).preferences.getBoolean("autoplay_check", true)
                    && !((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceLabel().isEmpty()
                    && !((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType().isEmpty() && ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType().equals("0")
                    || ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType().equals("1")
                    || ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType().equals("anime")
            ) {

                // Each overlay panel is hidden before the next item or the up-next layout appears,
                // so none stays on top of it.
                if (((EasyPlexMainPlayer) host).binding.middleContainer.getVisibility() == View.VISIBLE) {
                    ((EasyPlexMainPlayer) host).binding.middleContainer.setVisibility(View.GONE);
                }

                if (((EasyPlexMainPlayer) host).binding.topContainer.getVisibility() == View.VISIBLE) {
                    ((EasyPlexMainPlayer) host).binding.topContainer.setVisibility(View.GONE);
                }

                if (((EasyPlexMainPlayer) host).binding.bottomContainer.getVisibility() == View.VISIBLE) {
                    ((EasyPlexMainPlayer) host).binding.bottomContainer.setVisibility(View.GONE);
                }

                if (((EasyPlexMainPlayer) host).binding.topContainer.getVisibility() == View.VISIBLE) {
                    ((EasyPlexMainPlayer) host).binding.topContainer.setVisibility(View.GONE);
                }

                if (((EasyPlexMainPlayer) host).binding.leftBottomContainer.getVisibility() == View.VISIBLE) {
                    ((EasyPlexMainPlayer) host).binding.leftBottomContainer.setVisibility(View.GONE);
                }

                if (((EasyPlexMainPlayer) host).binding.rightBottomContainer.getVisibility() == View.VISIBLE) {
                    ((EasyPlexMainPlayer) host).binding.rightBottomContainer.setVisibility(View.GONE);
                }
                if (((EasyPlexMainPlayer) host).binding.subsSpeedContainer.getVisibility() == View.VISIBLE) {
                    ((EasyPlexMainPlayer) host).binding.subsSpeedContainer.setVisibility(View.GONE);
                }

                // The ad SDKs are initialised and ads preloaded at most once per host.
                // adsPreloaded is set only after PlayerAdLoader.preload returns. A StartAppAd is
                // created only when the setting matches that network and an id is configured.
                if (!((EasyPlexMainPlayer) host).adsPreloaded) {

                    IronSource.init(((EasyPlexMainPlayer) host), ((EasyPlexMainPlayer) host).settingsManager.getSettings().getIronSourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
                    Appnext.init(((EasyPlexMainPlayer) host));//Init Appnext


                    if (ActionChecker.matches(((EasyPlexMainPlayer) host).settingsManager, "StartApp")) {
                        if (((EasyPlexMainPlayer) host).settingsManager.getSettings().getStartAppId() != null) {
                            ((EasyPlexMainPlayer) host).startAppAd = new StartAppAd(((EasyPlexMainPlayer) host));
                        }
                    }

                    PlayerAdLoader.preload(((EasyPlexMainPlayer) host).settingsManager, ((EasyPlexMainPlayer) host), 3);
                    ((EasyPlexMainPlayer) host).adsPreloaded = true; //only preload them once
                }

                // Series go to the next episode and anime to the next anime episode. Any other
                // type shows the up-next layout and fetches suggested media.
                if (((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType().equals("1")) {
                    ((EasyPlexMainPlayer) host).playNextEpisode();
                } else if (((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType().equals("anime")) {
                    ((EasyPlexMainPlayer) host).playNextAnimeEpisode();
                } else {
                    ((EasyPlexMainPlayer) host).binding.upNextLayout.setVisibility(View.VISIBLE);

                    // The up-next layout fades from fully transparent to opaque over 500 ms.
                    AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                    fadeIn.setDuration(500);
                    ((EasyPlexMainPlayer) host).binding.upNextLayout.startAnimation(fadeIn);

                    ((EasyPlexMainPlayer) host).binding.nextPlayButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) host), 19));
                    ((EasyPlexMainPlayer) host).binding.nextPlayContent.setVisibility(View.VISIBLE);

                    ((EasyPlexMainPlayer) host).binding.nextPlayHeader.setVisibility(View.GONE);
                    ((EasyPlexMainPlayer) host).binding.nextPlayFooter.setVisibility(View.GONE);
                    PlayerViewModel viewModel = ((EasyPlexMainPlayer) host).viewModel;
                    CompositeDisposable disposables = viewModel.disposables;
                    AnimeRepository repository = viewModel.repository;
                    // The suggested media request uses the settings' suggestions key. Its result
                    // goes to nextMediaData, which is bound to the host with code 18.
                    DataSource source = SourceWrapper.wrap(repository.apiService.getSuggestedMedia(repository.settingsManager.getSettings().getSuggestionsKey()).subscribeOn(Schedulers.io()));
                    MutableLiveData<ResourceState> nextMedia = viewModel.nextMediaData;
                    DetailLiveDataPoster onNext = MediatorFactoryKt.create(nextMedia, nextMedia, 22);
                    PlayerErrorHandler onError = new PlayerErrorHandler(viewModel, 14);
                    Action onComplete = Functions.EMPTY_ACTION;
                    // This is built by hand instead of through PlayerSubscriptionBinder; errors go
                    // to PlayerErrorHandler kind 14. The observer is added to the
                    // view model's disposables so it is released with them.
                    LambdaObserver observer = new LambdaObserver<>(onNext, onError, onComplete, Functions.emptyConsumer());
                    source.subscribe(observer);
                    disposables.add(observer);
                    PlayerLiveDataBinder.bind(((EasyPlexMainPlayer) host), 18, ((EasyPlexMainPlayer) host).viewModel.nextMediaData, ((EasyPlexMainPlayer) host));
                }
            } else {
                ((EasyPlexMainPlayer) host).onBackPressed();
            }
        }
    }

    /**
     * Re-reads the state from the player instead of trusting the stored one, so a seek or item
     * change updates the time fields at once rather than on the next tick.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        int playbackState = player == null ? Player.STATE_IDLE
                : player.getPlaybackState();
        this.playbackState.set(playbackState);
        updateProgress();
    }

    /* SeekBar.OnSeekBarChangeListener implementation */

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Freezes the position fields in updateProgress until the touch ends.
        seeking = true;
    }

    /**
     * Converts the thumb's place into a position and seeks within the current item.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (player != null) {
            long duration = player.getDuration();
            // A duration below 1 ms covers 0 and the negative C.TIME_UNSET. Both count as unknown,
            // and the seek then goes to 0.
            if (duration < 1) {
                duration = C.TIME_UNSET;
            }
            // Scales the duration by the thumb's share of the bar: with 600000 ms, progress 250
            // and max 1000, the target is 150000 ms. A max of 0 throws ArithmeticException from
            // the long division.
            long position = ((duration == C.TIME_UNSET ? 0 : duration) * seekBar.getProgress()) /
                    seekBar.getMax();
            if (host != null && ((PlayerBinding) host).active) {
                if (player != null) {
                    player.getCurrentPosition();
                }

                if (streamInfo == null) {
                    throw new AssertionError();
                }
            }
            if (player != null) {
                player.seekTo(player.getCurrentWindowIndex(), position);
            }
        }
        // Cleared even without a player, so updateProgress resumes publishing positions.
        seeking = false;
    }

    /**
     * Like onPositionDiscontinuity, it reads the state from the player and refreshes progress when
     * the timeline changes.
     */
    @Override
    public void onTimelineChanged(@NotNull Timeline timeline, int reason) {
        int playbackState = player == null ? Player.STATE_IDLE
                : player.getPlaybackState();
        this.playbackState.set(playbackState);
        updateProgress();
    }

    public String getDescriptionLabel() {
        return descriptionLabel.get();
    }

    public String getSelectSubsLabel() {
        return selectSubsLabel.get();
    }

    public String getSourceLabel() {
        return sourceLabel.get();
    }

    public Uri getPendingStream() {
        return pendingStream.get();
    }

    /**
     * Unboxes the field, so it must not be set to null.
     */
    public boolean getResumeFlag() {
        return resumeFlag.get();
    }

    public void setWatchedFlag(boolean watched) {
        watchedFlag.set(watched);
    }

    /**
     * Boxes the int, so the result is never null.
     */
    public Integer getSelectedSpeed() {
        return selectedSpeed.get();
    }

    /**
     * Prepares the media panel and hides the controls. It then opens the panel for the source
     * type: type "0" uses the bottom container with codes 15 and 16, type "1" the middle one with
     * codes 10 and 11, and "anime" the middle one with 13 and 14. Each fetches player data,
     * delivered to GenresObserver on the main thread.
     */
    public void showMediaPanel() {
        ((EasyPlexMainPlayer) host).prepareMediaPanel();

        ((EasyPlexMainPlayer) host).hideMediaControls();

        String type = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType();

        if ("0".equals(type)) {
            ((EasyPlexMainPlayer) host).binding.bottomCloseButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) host), 15));
            ((EasyPlexMainPlayer) host).binding.bottomContainer.setVisibility(View.VISIBLE);
            ((EasyPlexMainPlayer) host).binding.bottomActionButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) host), 16));

            ((EasyPlexMainPlayer) host).repository.fetchPlayerData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GenresObserver(((EasyPlexMainPlayer) host)));
        } else if ("1".equals(type)) {

            ((EasyPlexMainPlayer) host).prepareMediaPanel();

            ((EasyPlexMainPlayer) host).hideMediaControls();

            ((EasyPlexMainPlayer) host).binding.middleCloseButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) host), 10));
            ((EasyPlexMainPlayer) host).binding.middleContainer.setVisibility(View.VISIBLE);
            ((EasyPlexMainPlayer) host).binding.middleActionButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) host), 11));

            ((EasyPlexMainPlayer) host).repository.fetchPlayerData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GenresObserver(((EasyPlexMainPlayer) host)));
        } else if ("anime".equals(type)) {
            ((EasyPlexMainPlayer) host).prepareMediaPanel();

            ((EasyPlexMainPlayer) host).hideMediaControls();

            ((EasyPlexMainPlayer) host).binding.middleCloseButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) host), 13));
            ((EasyPlexMainPlayer) host).binding.middleContainer.setVisibility(View.VISIBLE);
            ((EasyPlexMainPlayer) host).binding.middleActionButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) host), 14));

            ((EasyPlexMainPlayer) host).repository.fetchPlayerData().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GenresObserver(((EasyPlexMainPlayer) host)));
        }
    }

    /**
     * When the preference test passes, series and anime move to the next episode and other types
     * do nothing. When it fails, the task is ended with finishAffinity.
     */
    public void playNext() {

        if (!((EasyPlexMainPlayer) host).preferences.getString(((EasyPlexMainPlayer) host).prefKey, ((EasyPlexMainPlayer) host).prefDefault).equals(((EasyPlexMainPlayer) host).prefDefault))
        {
            if (((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType().equals("1")) {
                ((EasyPlexMainPlayer) host).playNextEpisode();
            } else if (((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType().equals("anime")) {
                ((EasyPlexMainPlayer) host).playNextAnimeEpisode();

            }
        } else {
            ((EasyPlexMainPlayer) host).finishAffinity();
        }
    }

    /**
     * Opens the top panel with close code 8 and action code 9. It then loads the item's details
     * into mediaData, keyed on sourceLabel, through a request chosen by source type.
     */
    public void showMediaDetails() {
        ((EasyPlexMainPlayer) host).prepareMediaPanel();

        ((EasyPlexMainPlayer) host).hideMediaControls();
        ((EasyPlexMainPlayer) host).binding.topCloseButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) host), 8));

        ((EasyPlexMainPlayer) host).binding.topContainer.setVisibility(View.VISIBLE);

        ((EasyPlexMainPlayer) host).binding.topActionButton.setOnClickListener(new PlayerClickListener(((EasyPlexMainPlayer) host), 9));
        // Type "1" loads series media, "anime" the anime's. Every other type is looked up as a
        // movie.
        if (((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType().equals("1")) {
            // Series details come from repository.getSerieDetails and are subscribed with code 3
            // and bound with code 4.
            PlayerViewModel viewModel = ((EasyPlexMainPlayer) host).viewModel;
            String id = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceLabel();
            CompositeDisposable disposables = viewModel.disposables;
            DataSource source = SourceWrapper.wrap(viewModel.repository.getSerieDetails(id).subscribeOn(Schedulers.io()));
            MutableLiveData<Media> media = viewModel.mediaData;
            PlayerSubscriptionBinder.bind(viewModel, 3, source, MediatorFactoryKt.create(media, media, 11), disposables);
            PlayerLiveDataBinder.bind(((EasyPlexMainPlayer) host), 4, ((EasyPlexMainPlayer) host).viewModel.mediaData, ((EasyPlexMainPlayer) host));
        } else if (((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceType().equals("anime")) {
            PlayerViewModel viewModel = ((EasyPlexMainPlayer) host).viewModel;
            String id = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceLabel();
            CompositeDisposable disposables = viewModel.disposables;
            DataSource source = SourceWrapper.wrap(viewModel.repository.getAnimeDetails(id).subscribeOn(Schedulers.io()));
            MutableLiveData<Media> media = viewModel.mediaData;
            PlayerSubscriptionBinder.bind(viewModel, 4, source, MediatorFactoryKt.create(media, media, 12), disposables);
            PlayerLiveDataBinder.bind(((EasyPlexMainPlayer) host), 4, ((EasyPlexMainPlayer) host).viewModel.mediaData, ((EasyPlexMainPlayer) host));
        } else {
            PlayerViewModel viewModel = ((EasyPlexMainPlayer) host).viewModel;
            String id = ((PlayerController) ((EasyPlexMainPlayer) host).getPlayerController()).getSourceLabel();
            CompositeDisposable disposables = viewModel.disposables;
            // Movies are fetched through mediaRepository rather than repository, and bound to the
            // host with code 11.
            DataSource source = SourceWrapper.wrap(viewModel.mediaRepository.getMovieMedia(id).subscribeOn(Schedulers.io()));
            MutableLiveData<Media> media = viewModel.mediaData;
            PlayerSubscriptionBinder.bind(viewModel, 5, source, MediatorFactoryKt.create(media, media, 13), disposables);
            PlayerLiveDataBinder.bind(((EasyPlexMainPlayer) host), 11, ((EasyPlexMainPlayer) host).viewModel.mediaData, ((EasyPlexMainPlayer) host));
        }
    }

    /**
     * Seeks the host's exoPlayer, not this controller's player field, to the start of the current
     * item.
     */
    public void restartPlayback() {
        ((EasyPlexMainPlayer) host).exoPlayer.seekTo(0L);
    }

    /**
     * Track, seek, loading, speed, repeat and shuffle callbacks are empty, so none of those
     * changes reach the observable fields through this class.
     */
    @Override
    public void onTracksChanged(@NotNull TrackGroupArray trackGroupArray, @NotNull TrackSelectionArray trackSelectionArray) {
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlaybackParametersChanged(@NotNull PlaybackParameters playbackParameters) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }


    // Values of the player model being played (streamInfo), for callers that rebuild it; null before anything plays.
    public final ObservableField<String> streamHeader = new ObservableField<>(AdConfig2.streamHeader);
    /**
     * Initial values are read from AdConfig2 when the controller is constructed.
     */
    public final ObservableField<String> streamUserAgent = new ObservableField<>(AdConfig2.streamUserAgent);
    /**
     * Starts null. Nothing in this class assigns it.
     */
    public final ObservableField<Object> mediaCategory = new ObservableField<>();

    /**
     * Keeps null as null and converts anything else with String.valueOf, so numbers come back as
     * their decimal text.
     */
    private String infoText(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public String getMediaName() {
        return streamInfo == null ? null : infoText(streamInfo.mediaName);
    }

    /**
     * Returns the episode position only when it is a Number, truncated by intValue. Any other
     * value, or no streamInfo, gives null.
     */
    public Integer getMediaPosition() {
        return streamInfo != null && streamInfo.episodePosition instanceof Number ? ((Number) streamInfo.episodePosition).intValue() : null;
    }

    public String getMediaCover() {
        return streamInfo == null ? null : infoText(streamInfo.poster);
    }

    /**
     * Returns the player's raw duration, so an unknown length comes back as C.TIME_UNSET.
     * updateProgress maps that case to 0 instead.
     */
    public long getMediaDuration() {
        return player == null ? 0L : player.getDuration();
    }

    /**
     * Returns 0 when there is no model or the premium value is not a Number.
     */
    public int getPremium() {
        return streamInfo != null && streamInfo.premium instanceof Number ? ((Number) streamInfo.premium).intValue() : 0;
    }

    public int getBufferedLabel() {
        return bufferedLabel.get();
    }

    // Reloads the model being played from the position reached.
    public void refreshPlayer() {
        ((EasyPlexMainPlayer) host).changeMedia(streamInfo);
    }

    public String getMediaGenre() {
        return streamInfo == null ? null : infoText(streamInfo.genre);
    }

    public String getMediaUrl() {
        return streamInfo == null ? null : infoText(streamInfo.link);
    }

    public String getMediaBackdrop() {
        return streamInfo == null ? null : infoText(streamInfo.backdrop);
    }

    public String getSubtitleName() {
        return streamInfo == null ? null : infoText(streamInfo.subtitleName);
    }

    public String getEpisodeId() {
        return streamInfo == null ? null : infoText(streamInfo.episodeId);
    }

    /**
     * Parses the episode id as a decimal integer: "12" gives 12. A non-numeric id throws
     * NumberFormatException, and a missing model gives null.
     */
    public Integer getCurrentEpisodeId() {
        String id = getEpisodeId();
        return id == null ? null : Integer.valueOf(id);
    }

    public String getSerieId() {
        return streamInfo == null ? null : infoText(streamInfo.serieId);
    }

    public String getSeasonId() {
        return streamInfo == null ? null : infoText(streamInfo.seasonId);
    }

    /**
     * This value is what the episode subtitle request in showSubtitles sends as the season.
     */
    public String getSeasonNumber() {
        return streamInfo == null ? null : infoText(streamInfo.seasonNumber);
    }

    public String getEpisodeDetails() {
        return streamInfo == null ? null : infoText(streamInfo.episodeName);
    }

    public String getSubtitlesLabel() {
        return subtitlesLabel.get();
    }

    /**
     * Returns the year label, not a full date.
     */
    public String getDate() {
        return yearLabel.get();
    }
}
