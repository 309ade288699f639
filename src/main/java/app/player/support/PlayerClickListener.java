/*
 * Routes clicks on the player screen to one action picked by an integer code fixed at
 * construction, so one listener class serves many views. onClick switches on that code and works
 * on the player activity's view binding, options dialog, ExoPlayer and view model. Most codes
 * either hide one overlay layout or forward the click to another button with performClick. One
 * code loads media details through the view model and attaches another instance of this class to
 * the close button of the layout it shows. No state is kept here beyond the two fields; shared
 * state such as the up-next timer lives on the activity.
 */
package app.player.support;

import android.os.CountDownTimer;
import android.view.View;


import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.viewmodels.PlayerViewModel;

import java.util.ArrayList;
import java.util.Objects;

import player.controller.PlayerController;
import responses.MediaResponse;
import app.viewmodel.bindings.DetailLiveDataPoster;
import app.viewmodel.bindings.PlayerErrorHandler;

/**
 * Click listener for the player screen; the action code chosen at construction selects what a click does.
 */
public final class PlayerClickListener implements View.OnClickListener
{
    /**
     * Activity whose binding, dialogs, player and view model every branch works on; the listener
     * holds a strong reference to it while attached to a view.
     */
    public final EasyPlexMainPlayer player;
    /**
     * Picks the branch in onClick; any value without its own case, such as a negative code or 19,
     * falls to the default branch, which does the same as codes 17 and 18.
     */
    public final int action;

    /**
     * Neither argument is checked here, so a null player only fails later, when onClick
     * dereferences it.
     */
    public PlayerClickListener(final EasyPlexMainPlayer player, final int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public void onClick(final View view) {
        switch (action) {
            // Hides the up-next panel and cancels its countdown; setting upNextTimer to null means
            // a repeated click, or UpNextTimer.onFinish, finds nothing left to cancel.
            default: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.upNextLayout.setVisibility(View.GONE);
                final CountDownTimer timer = player.upNextTimer;
                if (timer != null) {
                    timer.cancel();
                    player.upNextTimer = null;
                }
                return;
            }
            case 17: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.upNextLayout.setVisibility(View.GONE);
                final CountDownTimer timer = player.upNextTimer;
                if (timer != null) {
                    timer.cancel();
                    player.upNextTimer = null;
                }
                return;
            }
            case 18: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.upNextLayout.setVisibility(View.GONE);
                final CountDownTimer timer = player.upNextTimer;
                if (timer != null) {
                    timer.cancel();
                    player.upNextTimer = null;
                }
                return;
            }
            // Codes 16, 14, 12, 11, 9, 2 and 0 each only hide one layout and leave playback
            // untouched.
            case 16: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.serversLayout.setVisibility(View.GONE);
                return;
            }
            // Codes 15, 13, 10, 8 and 1 forward the click with performClick, which runs whatever
            // listener the target button has, so these views act exactly like tapping that button.
            case 15: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.serversButton.performClick();
                return;
            }
            case 14: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.episodesLayout.setVisibility(View.GONE);
                return;
            }
            case 13: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.episodesButton.performClick();
                return;
            }
            case 12: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.mediaInfoLayout.setVisibility(View.GONE);
                return;
            }
            case 11: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.episodesLayout.setVisibility(View.GONE);
                return;
            }
            case 10: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.episodesButton.performClick();
                return;
            }
            case 9: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.tracksLayout.setVisibility(View.GONE);
                return;
            }
            case 8: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.tracksButton.performClick();
                return;
            }
            case 7: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                ((PlayerController)player.getPlayerController()).refreshPlayer();
                player.optionsDialog.hide();
                return;
            }
            case 6: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                // Seeking to position zero restarts the current item without reloading its source.
                player.exoPlayer.seekTo(0L);
                player.optionsDialog.hide();
                return;
            }
            case 5: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                Objects.requireNonNull(player);
                // The same list supplies the dialog labels and goes to
                // ExternalPlayerLaunchListener; setItems reports the tapped index, so index 0 must
                // mean the first name and 1 the second in both places.
                final ArrayList<CharSequence> list = new ArrayList<CharSequence>();
                list.add("VLC");
                list.add("Web Video Caster");
                final String[] playerNames = new String[list.size()];
                for (int i = 0; i < list.size(); ++i) {
                    playerNames[i] = String.valueOf(list.get(i));
                }
                // Cancelable, so back or an outside tap closes the chooser without launching
                // anything.
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
                final String title = player.getString(R.string.choose_your_launch_player);
                builder.setTitle(title);
                builder.setCancelable(true);
                final ExternalPlayerLaunchListener launchListener = new ExternalPlayerLaunchListener(player, list);
                builder.setItems(playerNames, launchListener);
                builder.show();
                player.optionsDialog.hide();
                return;
            }
            case 4: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                // Opens the quality chooser, then hides the options dialog.
                player.showQualitiesDialog();
                player.optionsDialog.hide();
                return;
            }
            case 3: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.mediaInfoLayout.setVisibility(View.VISIBLE);
                // Code 12 hides mediaInfoLayout, so the close button undoes what this branch
                // shows.
                player.binding.closeMediaInfoButton.setOnClickListener(new PlayerClickListener(player, 12));
                final String mediaType = ((PlayerController) player.getPlayerController()).getMediaType();
                // Branches on the controller's media type: "0" loads a movie, "1" a series,
                // "anime" an anime, and "streaming" a stream only when streaming is enabled in
                // settings; any other value shows the empty layout and loads nothing. Calling
                // equals on the literal means a null media type also takes no branch instead of
                // throwing.
                if ("0".equals(mediaType)) {
                    player.viewModel.loadMovie(((PlayerController) player.getPlayerController()).getMediaId(), player.settingsManager.getSettings().apiKey);
                    player.viewModel.mediaData.observe(player, new PlayerObserver(player, 7));
                }
                else if ("1".equals(mediaType)) {
                    final PlayerViewModel viewModel = player.viewModel;
                    final String serieId = ((PlayerController) player.getPlayerController()).getSerieId();
                    final String apiKey = player.settingsManager.getSettings().apiKey;
                    final io.reactivex.disposables.CompositeDisposable disposables = viewModel.disposables;
                    // subscribeOn runs the request on the IO scheduler and observeOn delivers
                    // results on the main thread, where LiveData and views may be touched; cache()
                    // replays the single result to later subscribers instead of calling the API
                    // again.
                    final io.reactivex.Observable request = viewModel.repository.apiService.getSerieById(serieId, apiKey).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache();
                    final androidx.lifecycle.MutableLiveData<MediaResponse> liveData = viewModel.mediaResponseLiveData;
                    Objects.requireNonNull(liveData);
                    // A successful response goes to DetailLiveDataPoster, which writes into
                    // mediaResponseLiveData, and an error goes to PlayerErrorHandler; adding the
                    // subscriber to the view model's disposables lets disposing that composite
                    // stop the request.
                    final io.reactivex.internal.observers.LambdaObserver subscriber = new io.reactivex.internal.observers.LambdaObserver<>(new DetailLiveDataPoster(liveData, 16), new PlayerErrorHandler(viewModel, 8), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                    request.subscribe(subscriber);
                    disposables.add(subscriber);
                    // The observer is bound to the activity's lifecycle and removed when it is
                    // destroyed; each click on this button registers another new observer.
                    player.viewModel.mediaResponseLiveData.observe(player, new PlayerObserver(player, 8));
                }
                else if ("anime".equals(mediaType)) {
                    final PlayerViewModel viewModel = player.viewModel;
                    final String serieId = ((PlayerController) player.getPlayerController()).getSerieId();
                    final String apiKey = player.settingsManager.getSettings().apiKey;
                    final io.reactivex.disposables.CompositeDisposable disposables = viewModel.disposables;
                    // Same pipeline as the series branch, but with the anime endpoint and separate
                    // codes for the poster, error handler and observer.
                    final io.reactivex.Observable request = viewModel.repository.apiService.getAnimeById(serieId, apiKey).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache();
                    final androidx.lifecycle.MutableLiveData<MediaResponse> liveData = viewModel.mediaResponseLiveData;
                    Objects.requireNonNull(liveData);
                    final io.reactivex.internal.observers.LambdaObserver subscriber = new io.reactivex.internal.observers.LambdaObserver<>(new DetailLiveDataPoster(liveData, 15), new PlayerErrorHandler(viewModel, 7), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                    request.subscribe(subscriber);
                    disposables.add(subscriber);
                    player.viewModel.mediaResponseLiveData.observe(player, new PlayerObserver(player, 9));
                }
                else if ("streaming".equals(mediaType)) {
                    // A streaming setting other than 1 skips loading, leaving the media info
                    // layout shown but unfilled.
                    if (player.settingsManager.getSettings().getStreaming() == 1) {
                        final PlayerViewModel viewModel = player.viewModel;
                        final String mediaId = ((PlayerController) player.getPlayerController()).getMediaId();
                        final String apiKey = player.settingsManager.getSettings().apiKey;
                        final io.reactivex.disposables.CompositeDisposable disposables = viewModel.disposables;
                        final io.reactivex.Observable request = viewModel.repository.apiService.getStreamingById(mediaId, apiKey).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache();
                        // Streaming results are written into mediaData, not mediaResponseLiveData,
                        // so the observer below watches mediaData too.
                        final androidx.lifecycle.MutableLiveData<Media> liveData = viewModel.mediaData;
                        Objects.requireNonNull(liveData);
                        final io.reactivex.internal.observers.LambdaObserver subscriber = new io.reactivex.internal.observers.LambdaObserver<>(new DetailLiveDataPoster(liveData, 19), new PlayerErrorHandler(viewModel, 11), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
                        request.subscribe(subscriber);
                        disposables.add(subscriber);
                        player.viewModel.mediaData.observe(player, new PlayerObserver(player, 10));
                    }
                }
                // Runs after every media type, including the branches that load nothing.
                player.optionsDialog.hide();
                return;
            }
            case 2: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.secondaryOverlay.setVisibility(View.GONE);
                return;
            }
            case 1: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.primaryActionButton.performClick();
                return;
            }
            case 0: {
                final EasyPlexMainPlayer player = this.player;
                final int playerState = EasyPlexMainPlayer.PLAYER_STATE;
                player.binding.overlayLayout.setVisibility(View.GONE);
                return;
            }
        }
    }
}
