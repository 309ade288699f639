/*
 * Routes taps from many lists, dialogs and player screens through one View.OnClickListener. Each
 * constructor stores an action id, the object that owns the action, and the item or dialog it acts
 * on. onClick switches on that id and casts both objects back to the types that constructor took.
 * The actions open a details, cast, embed or settings screen; build and show dialogs whose buttons
 * get further listeners; gate episode or movie playback on premium, subscription and ad settings;
 * or start RxJava service calls on the io scheduler, with results delivered on the main thread to
 * a callback object. Instances share no state: each listener carries everything in its three final
 * fields, so the chosen constructor fixes its behaviour for life.
 */
package app.listeners2;

import app.ui.history.AnimeHistoryDialogs;
import app.ui.history.MediaDeleteCallback;
import app.ui.history.MediaDeleteDialogs;
import app.ui.history.MediaFavoritesCallback;
import app.ui.history.MediaFavoritesDialogs;
import app.ui.history.MediaWatchlistCallback;
import app.ui.history.MediaWatchlistDialogs;
import app.ui.history.ReviewHistoryDialogs;
import app.ui.history.SeriesHistoryDialogs;
import app.ui.history.StreamCallback;
import app.ui.history.StreamDialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Animes;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.local.entity.Series;
import com.najlepsieonlinefilmy.data.local.entity.Stream;
import com.najlepsieonlinefilmy.data.model.credits.Cast;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.data.model.networks.Network;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.casts.CastDetailsActivity;
import com.najlepsieonlinefilmy.ui.downloadmanager.ui.main.DownloadItem;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.player.activities.EmbedActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.settings.SettingsActivity;
import com.najlepsieonlinefilmy.ui.viewmodels.MoviesListViewModel;

import app.ads.dialog.AdDialogClickListener;
import app.ads.dialog.DetailsObserver;
import app.ads.dialog.GoProClickListener;
import responses.MediaResponse;
import app.paging.MediaByIdFunction;
import resolver.LinkResolver;
import app.ui.details.CastListAdapter;
import app.listeners.StreamLinksAdapter;
import app.ads.dialog.DialogDismissListener;
import app.ui.downloads.DownloadDialogs;
import movies.MoviesListFragment;
import app.ui.actions.AdCountdownTimer;
import app.ui.actions.CastDialogs;
import app.ui.actions.EpisodeDialogs;
import app.ui.actions.GenreAdapter;
import app.ui.actions.LatestEpisodesCallback;
import app.ui.actions.LatestEpisodesDialogs;
import app.ui.actions.MediaDialogs;
import app.ui.actions.SeriesDetailsCallback;
import app.ui.actions.MediaDetailsController;
import app.ui.actions.SettingsNavigationDialogs;
import app.ui.genres.NetworkGenresDialogs;
import app.ui.networks.NetworkDialogs;
import app.ui.state.ErrorState;
import app.listeners.DetailsHost;
import app.listeners.EmbedLinkCallback;
import app.listeners.EmbedLinkDialogs;
import app.listeners.FeedAdSource;
import app.listeners.ListAdSource;
import app.listeners.MediaCallback;
import stream.MediaSourceBuilder;
import app.ui.AdConfig2;
import app.ui.AnimeUtils;
import app.ui.ConnectionDialogs;
import logging.Logger;
import app.viewmodel.bindings.CleanupRunnable;
import player.controller.PlayerController;

import java.util.Objects;

/**
 * Each action id from 0 to 29 is set by exactly one constructor below. The casts in onClick
 * therefore hold as long as each case reads the same two types its constructor accepts.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Selects the case run in onClick. Only constructors set it, and every value they use lies
     * between 0 and 29.
     */
    public final int actionId;
    /**
     * The object that owns the action: an adapter, handler, fragment, activity or plain Context.
     * Its concrete type is known only through actionId.
     */
    public final Object target;
    /**
     * The item or dialog the action works on, such as a Cast, Media, Network, DownloadItem,
     * MediaResponse or Dialog. It is read back with the cast that matches actionId.
     */
    public final Object payload;

    /**
     * Runs on the UI thread for each tap. The switch has no default branch, but no constructor can
     * produce an id without a case, so every listener does something here.
     */
    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                CastSelectionHandler owner = (CastSelectionHandler) target;
                Cast cast = (Cast) payload;
                // A null owner fails here with NullPointerException before any Intent is built.
                // The Cast travels to CastDetailsActivity under the extra key "cast".
                Objects.requireNonNull(owner);
                Intent intent = new Intent(owner.context, CastDetailsActivity.class);
                intent.putExtra("cast", cast);
                owner.context.startActivity(intent);
                break;
            case 1:
                DownloadDialogs.DownloadItemListener listener = (DownloadDialogs.DownloadItemListener) target;
                DownloadItem item = (DownloadItem) payload;
                int i = DownloadDialogs.DownloadItemHolder.CODE;
                // With a null listener the tap does nothing. Return and break end onClick the same
                // way here, because no statement follows the switch.
                if (listener != null) {
                    listener.onDownloadClick(item);
                    break;
                } else {
                    return;
                }
            case 2:
                DownloadDialogs.DownloadQueueListener listener2 = (DownloadDialogs.DownloadQueueListener) target;
                DownloadItem item2 = (DownloadItem) payload;
                int i2 = DownloadDialogs.DownloadQueueHolder.CODE;
                // Same null rule as case 1, but the item goes to the queue listener's onQueueClick
                // instead of onDownloadClick.
                if (listener2 != null) {
                    listener2.onQueueClick(item2);
                    break;
                } else {
                    return;
                }
            case 3:
                MoviesListFragment owner3 = (MoviesListFragment) target;
                ErrorState errorState = (ErrorState) payload;
                int i3 = MoviesListFragment.CODE;
                Objects.requireNonNull(owner3);
                // requireActivity() throws IllegalStateException if the fragment is no longer
                // attached, so this must run while the fragment is on screen.
                Dialog dialog = new Dialog(owner3.requireActivity());
                // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                // setContentView, or the framework throws.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_confirm_cancel_subscription);
                dialog.setCancelable(true);
                // A ColorDrawable of 0 is fully transparent, so only the layout's own views are
                // visible, with no default dialog background behind them.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The params start as a copy of the window's current attributes, so only the width
                // and height set next differ from them.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                // -2 is WRAP_CONTENT, so this confirmation dialog is sized to its content on both
                // axes, unlike the full-screen dialogs elsewhere in this class.
                lp.width = -2;
                lp.height = -2;
                // The confirm button receives the fragment, the ErrorState and this dialog through
                // AdDialogClickListener. The ErrorState reaches no other code in this case.
                dialog.findViewById(R.id.bt_getcode).setOnClickListener(new AdDialogClickListener(owner3, errorState, dialog));
                // The number passed to DialogDismissListener selects that listener's own behaviour,
                // not anything in this class.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 8));
                dialog.show();
                // The resized params are written back only after show(). Every dialog in this
                // class follows the same show-then-setAttributes order.
                dialog.getWindow().setAttributes(lp);
                break;
            case 4:
                MoviesListFragment owner4 = (MoviesListFragment) target;
                Dialog dialog2 = (Dialog) payload;
                // Resume data is cleared on the view model at once, before the background cleanup
                // below is queued.
                owner4.viewModel.clearResume();
                MoviesListViewModel moviesListViewModel = owner4.viewModel;
                Objects.requireNonNull(moviesListViewModel);
                Logger.log("Resume has been cleared...");
                // CompletableFromAction runs the CleanupRunnable on an io thread. subscribe() is
                // given no observer, so no code here sees completion or failure. Adding the
                // Disposable to the view model's disposables lets it be disposed together with the
                // rest.
                moviesListViewModel.disposables.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new CleanupRunnable(moviesListViewModel.repository, 2)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
                // The Toast and the dismiss run straight away and do not wait for the background
                // cleanup to finish.
                Toast.makeText(owner4.requireActivity(), "History has been cleared !", Toast.LENGTH_SHORT).show();
                dialog2.dismiss();
                break;
            case 5:
                EpisodeDialogs.EpisodeHandler handler = (EpisodeDialogs.EpisodeHandler) target;
                LatestEpisodes latest = (LatestEpisodes) payload;
                int i4 = EpisodeDialogs.EpisodeHandler.CODE;
                // A null handler fails here. handler.owner supplies the context, session, settings
                // and token manager that every branch below reads.
                Objects.requireNonNull(handler);
                // The branch order decides what the user gets. An empty list is checked first.
                // Next comes premium content for a subscriber, which opens the
                // episode. Then the web-view ad countdown, the subscribe prompt, and free content
                // with ads off. Anything left opens only if the user is subscribed and the content
                // is free; otherwise the premium dialog is shown. Reordering the branches
                // changes who reaches which path.
                if (latest.getEpisodes().isEmpty()) {
                    ConnectionDialogs.showNoStreamEpisodeDialog(handler.owner.context);
                } else if (latest.getPremium().intValue() == 1 && handler.owner.session.getSubscribed().intValue() == 1) {
                    handler.owner.tokenManager.getToken();
                    handler.openEpisode(latest);
                } else if (handler.owner.settingsManager.getSettings().getWebviewAds() == 1) {
                    Dialog dialog3 = new Dialog(handler.owner.context);
                    dialog3.requestWindowFeature(1);
                    dialog3.setContentView(R.layout.episode_webview);
                    // Not cancelable, so back presses and outside taps do not close this dialog.
                    dialog3.setCancelable(false);
                    dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams lp2 = new WindowManager.LayoutParams();
                    lp2.copyFrom(dialog3.getWindow().getAttributes());
                    // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                    // screen anchored at the bottom.
                    lp2.gravity = 80;
                    lp2.width = -1;
                    lp2.height = -1;
                    // A 10000 ms countdown ticking every 1000 ms is started before the dialog is
                    // shown and stored in owner.countDownTimer. This replaces that field's earlier
                    // reference. The timer receives the dialog and the episode list.
                    handler.owner.countDownTimer = new AdCountdownTimer(handler, 10000L, 1000L, dialog3, latest).start();
                    dialog3.show();
                    dialog3.getWindow().setAttributes(lp2);
                } else if (handler.owner.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && latest.getPremium().intValue() != 1 && handler.owner.session.getSubscribed().intValue() == 0) {
                    Dialog dialog4 = new Dialog(handler.owner.context);
                    dialog4.requestWindowFeature(1);
                    dialog4.setContentView(R.layout.dialog_subscribe);
                    dialog4.setCancelable(false);
                    dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams lp3 = new WindowManager.LayoutParams();
                    lp3.copyFrom(dialog4.getWindow().getAttributes());
                    lp3.gravity = 80;
                    lp3.width = -1;
                    lp3.height = -1;
                    // The watch-ads view gets the handler, the episode list and the dialog. The
                    // go-pro text gets only the handler and the dialog.
                    dialog4.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(handler, latest, dialog4));
                    dialog4.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(handler, dialog4));
                    dialog4.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog4, 11));
                    dialog4.show();
                    dialog4.getWindow().setAttributes(lp3);
                } else if (handler.owner.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && latest.getPremium().intValue() == 0) {
                    handler.openEpisode(latest);
                } else if (handler.owner.session.getSubscribed().intValue() != 1 || latest.getPremium().intValue() != 0) {
                    ConnectionDialogs.showPremiumDialog(handler.owner.context);
                } else {
                    handler.openEpisode(latest);
                }
                break;
            case 6:
                GenreAdapter owner10 = (GenreAdapter) target;
                Media media = (Media) payload;
                Objects.requireNonNull(owner10);
                // Switching on a String calls its hashCode, so a null type throws
                // NullPointerException. Any type other than the three listed opens nothing.
                switch (media.getType()) {
                    case "anime":
                        Intent intent2 = new Intent(owner10.context, AnimeDetailsActivity.class);
                        // All three details screens receive the Media under the same extra key
                        // "movie".
                        intent2.putExtra("movie", media);
                        owner10.context.startActivity(intent2);
                        break;
                    case "movie":
                        Intent intent3 = new Intent(owner10.context, MovieDetailsActivity.class);
                        intent3.putExtra("movie", media);
                        owner10.context.startActivity(intent3);
                        break;
                    case "serie":
                        Intent intent4 = new Intent(owner10.context, SerieDetailsActivity.class);
                        intent4.putExtra("movie", media);
                        owner10.context.startActivity(intent4);
                        break;
                    default:
                        break;
                }
                break;
            case 7:
                LatestEpisodesDialogs.LatestEpisodesHandler latestEpisodesHandler = (LatestEpisodesDialogs.LatestEpisodesHandler) target;
                LatestEpisodes latest2 = (LatestEpisodes) payload;
                int i5 = LatestEpisodesDialogs.LatestEpisodesHandler.CLASS_INIT;
                Objects.requireNonNull(latestEpisodesHandler);
                // equals is called on the returned type, so a null type throws. Types other than
                // "anime" and "serie" return without sending any request.
                if (latest2.getType().equals("anime")) {
                    // The request runs on the scheduler passed to subscribeOn(). Results are delivered
                    // on the scheduler passed to observeOn(), before the callback handles them.
                    latestEpisodesHandler.owner.animeService.getAnime(String.valueOf(latest2.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LatestEpisodesCallback(latestEpisodesHandler));
                    break;
                } else if (latest2.getType().equals("serie")) {
                    // Series go through getSeries on the same animeService, and the result goes to
                    // SeriesDetailsCallback instead of LatestEpisodesCallback.
                    latestEpisodesHandler.owner.animeService.getSeries(String.valueOf(latest2.getId())).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SeriesDetailsCallback(latestEpisodesHandler));
                    break;
                } else {
                    return;
                }
            case 8:
                MediaDetailsController.MediaDetailsCallbacks settingsDialogHandler = (MediaDetailsController.MediaDetailsCallbacks) target;
                Dialog dialog6 = (Dialog) payload;
                // Opens SettingsActivity from the controller's context and then dismisses the
                // dialog passed in. Cases 11, 14, 25, 26 and 29 do the same from other owners.
                settingsDialogHandler.controller.context.startActivity(new Intent(settingsDialogHandler.controller.context, SettingsActivity.class));
                dialog6.dismiss();
                break;
            case 9:
                CastDialogs.CastHandler castHandler = (CastDialogs.CastHandler) target;
                Cast cast2 = (Cast) payload;
                int i6 = CastDialogs.CastHandler.TYPE_ROW;
                Objects.requireNonNull(castHandler);
                // Same flow as case 0, but the context is reached through castHandler.owner.
                Intent intent5 = new Intent(castHandler.owner.context, CastDetailsActivity.class);
                intent5.putExtra("cast", cast2);
                castHandler.owner.context.startActivity(intent5);
                break;
            case 10:
                MediaDialogs.MediaHandler mediaHandler = (MediaDialogs.MediaHandler) target;
                Media media2 = (Media) payload;
                int i7 = MediaDialogs.MediaHandler.CODE;
                Objects.requireNonNull(mediaHandler);
                // Always opens SerieDetailsActivity, whatever the Media's type. Case 6, by
                // contrast, picks the screen by type.
                Intent intent6 = new Intent(mediaHandler.owner.context, SerieDetailsActivity.class);
                intent6.putExtra("movie", media2);
                mediaHandler.owner.context.startActivity(intent6);
                break;
            case 11:
                SettingsNavigationDialogs.SettingsNavigationHandler settingsNavigationHandler = (SettingsNavigationDialogs.SettingsNavigationHandler) target;
                Dialog dialog9 = (Dialog) payload;
                settingsNavigationHandler.outer.context.startActivity(new Intent(settingsNavigationHandler.outer.context, SettingsActivity.class));
                dialog9.dismiss();
                break;
            case 12:
                NetworkDialogs.NetworkHandler networkHandler = (NetworkDialogs.NetworkHandler) target;
                Network network = (Network) payload;
                // Each tap puts a new GenreAdapter on owner.adapter, built from the owner's
                // context and its animateItems value.
                networkHandler.owner.adapter = new GenreAdapter(networkHandler.owner.context, networkHandler.owner.animateItems);
                Dialog dialog10 = new Dialog(networkHandler.owner.context);
                dialog10.requestWindowFeature(1);
                dialog10.setContentView(R.layout.dialog_movies_by_genres);
                dialog10.setCancelable(false);
                dialog10.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp5 = new WindowManager.LayoutParams();
                lp5.copyFrom(dialog10.getWindow().getAttributes());
                lp5.gravity = 80;
                lp5.width = -1;
                lp5.height = -1;
                // The list view comes from the dialog's own layout and is handed to
                // DetailsObserver, which receives the loaded results.
                RecyclerView recyclerView = (RecyclerView) dialog10.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog10.findViewById(R.id.movietitle)).setText(network.getName());
                // setValue must run on the main thread. The id is set before observing, and
                // LiveData delivers its latest value to an observer once it becomes active, so
                // this id is still loaded.
                networkHandler.owner.selectedId.setValue(String.valueOf(network.getId()));
                // switchMap turns each selectedId value into a new LiveData through
                // MediaByIdFunction. The owner's context is cast to BaseActivity to act as
                // lifecycle owner, so it must be a BaseActivity or a ClassCastException is thrown.
                // The observation ends when that activity is destroyed.
                Transformations.switchMap(networkHandler.owner.selectedId, new MediaByIdFunction(networkHandler.owner)).observe((BaseActivity) networkHandler.owner.context, new DetailsObserver(networkHandler, recyclerView));
                dialog10.show();
                dialog10.getWindow().setAttributes(lp5);
                dialog10.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog10, 27));
                dialog10.show();
                dialog10.getWindow().setAttributes(lp5);
                break;
            case 13:
                MovieNotificationLaunchActivity movieNotificationLaunchActivity = (MovieNotificationLaunchActivity) target;
                Media media3 = (Media) payload;
                int i8 = MovieNotificationLaunchActivity.CODE;
                Objects.requireNonNull(movieNotificationLaunchActivity);
                // Uses the same gating order as case 5 but has no webview branch. It reads the
                // signed-in user's premium flag from authManager instead of the session's
                // subscribed flag. Null or empty videos show the no-stream dialog first.
                if (media3.getVideos() == null || media3.getVideos().isEmpty()) {
                    ConnectionDialogs.showNoStreamDialog(movieNotificationLaunchActivity);
                } else if (media3.getPremium() == 1 && movieNotificationLaunchActivity.authManager.getUserInfo().getPremium().intValue() == 1) {
                    movieNotificationLaunchActivity.tokenManager.getToken();
                    movieNotificationLaunchActivity.playMedia(media3);
                } else if (movieNotificationLaunchActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media3.getPremium() != 1 && movieNotificationLaunchActivity.authManager.getUserInfo().getPremium().intValue() == 0) {
                    Dialog dialog11 = new Dialog(movieNotificationLaunchActivity);
                    dialog11.requestWindowFeature(1);
                    dialog11.setContentView(R.layout.dialog_subscribe);
                    dialog11.setCancelable(false);
                    dialog11.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams lp6 = new WindowManager.LayoutParams();
                    lp6.copyFrom(dialog11.getWindow().getAttributes());
                    lp6.gravity = 80;
                    lp6.width = -1;
                    lp6.height = -1;
                    // The go-pro text uses this class's (activity, Dialog) constructor, so tapping
                    // it runs case 14, which opens settings and dismisses this dialog.
                    dialog11.findViewById(R.id.text_view_go_pro).setOnClickListener(new MultiActionClickListener(movieNotificationLaunchActivity, dialog11));
                    dialog11.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(movieNotificationLaunchActivity, media3, dialog11));
                    dialog11.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog11, 3));
                    // show() is skipped while the activity is finishing, because showing a dialog
                    // on a finishing activity can fail with a bad window token.
                    if (!movieNotificationLaunchActivity.isFinishing()) {
                        dialog11.show();
                    }
                    dialog11.getWindow().setAttributes(lp6);
                } else if (movieNotificationLaunchActivity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media3.getPremium() == 0) {
                    movieNotificationLaunchActivity.playMedia(media3);
                } else if (movieNotificationLaunchActivity.authManager.getUserInfo().getPremium().intValue() != 1 || media3.getPremium() != 0) {
                    ConnectionDialogs.showPremiumDialog(movieNotificationLaunchActivity);
                } else {
                    movieNotificationLaunchActivity.playMedia(media3);
                }
                break;
            case 14:
                MovieNotificationLaunchActivity movieNotificationLaunchActivity2 = (MovieNotificationLaunchActivity) target;
                Dialog dialog12 = (Dialog) payload;
                int i9 = MovieNotificationLaunchActivity.CODE;
                Objects.requireNonNull(movieNotificationLaunchActivity2);
                // Starts SettingsActivity from the activity itself and then dismisses the
                // subscribe dialog it was built for in case 13.
                movieNotificationLaunchActivity2.startActivity(new Intent(movieNotificationLaunchActivity2, SettingsActivity.class));
                dialog12.dismiss();
                break;
            case 15:
                CastListAdapter.CastHandler owner15 = (CastListAdapter.CastHandler) target;
                Cast cast3 = (Cast) payload;
                int i10 = CastListAdapter.CastHandler.CODE;
                Objects.requireNonNull(owner15);
                // Same as cases 0 and 9: the Cast goes to CastDetailsActivity under "cast", here
                // through owner15.owner.context.
                Intent intent7 = new Intent(owner15.owner.context, CastDetailsActivity.class);
                intent7.putExtra("cast", cast3);
                owner15.owner.context.startActivity(intent7);
                break;
            case 16:
                StreamLinksAdapter.MediaHandler owner16 = (StreamLinksAdapter.MediaHandler) target;
                MediaResponse mediaResponse = (MediaResponse) payload;
                Context context = owner16.owner.context;
                // Hands the response's link to AnimeUtils.openLink together with the owner's
                // context, activity and settings manager. The boolean argument is true for every
                // tap.
                AnimeUtils.openLink(context, mediaResponse.getLink(), true, owner16.owner.activity, owner16.owner.settingsManager);
                break;
            case 17:
                AnimeHistoryDialogs.AnimeHistoryHandler animeHistoryHandler = (AnimeHistoryDialogs.AnimeHistoryHandler) target;
                Animes animes = (Animes) payload;
                int i11 = AnimeHistoryDialogs.AnimeHistoryHandler.CODE;
                Objects.requireNonNull(animeHistoryHandler);
                // Builds a full-screen, non-cancelable remove-from-history confirmation for an
                // anime. Cases 20 and 23 build the same layout for a Series and a Media.
                Dialog dialog14 = new Dialog(animeHistoryHandler.owner.context);
                dialog14.requestWindowFeature(1);
                dialog14.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog14.setCancelable(false);
                dialog14.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp10 = new WindowManager.LayoutParams();
                lp10.copyFrom(dialog14.getWindow().getAttributes());
                lp10.gravity = 80;
                lp10.width = -1;
                lp10.height = -1;
                TextView deleteTitle2 = (TextView) dialog14.findViewById(R.id.movietitle);
                TextView deleteDescription2 = (TextView) dialog14.findViewById(R.id.text_overview_label);
                deleteTitle2.setText(animes.getTitle());
                // The suffix string is appended directly after the title with no space added, so
                // any gap before it has to come from the string resource.
                deleteDescription2.setText(animeHistoryHandler.owner.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history)
                        + " " + animes.getTitle() + animeHistoryHandler.owner.context.getString(R.string.from_your_history));
                // Only the delete view receives the item, through AdDialogClickListener. The
                // cancel and close views are given only the dialog.
                dialog14.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdDialogClickListener(animeHistoryHandler, animes, dialog14));
                dialog14.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListener(dialog14, 7));
                dialog14.show();
                dialog14.getWindow().setAttributes(lp10);
                dialog14.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog14, 8));
                dialog14.show();
                dialog14.getWindow().setAttributes(lp10);
                break;
            case 18:
                MediaDeleteDialogs.MediaDeleteHandler mediaDeleteHandler = (MediaDeleteDialogs.MediaDeleteHandler) target;
                Media media5 = (Media) payload;
                // The delete runs through the same subscribeOn/observeOn scheduler pair as the other service
                // calls. The result goes to MediaDeleteCallback.
                mediaDeleteHandler.owner.mediaService.delete(media5.getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MediaDeleteCallback(mediaDeleteHandler));
                break;
            case 19:
                MediaFavoritesDialogs.MediaFavoritesHandler mediaFavoritesHandler = (MediaFavoritesDialogs.MediaFavoritesHandler) target;
                Media media6 = (Media) payload;
                // Sends both the media id and the signed-in user's id. getUserInfo() must return a
                // user, or this throws before any request is made.
                mediaFavoritesHandler.owner.favoritesService.setFavorite(media6.getId(), mediaFavoritesHandler.owner.account.getUserInfo().getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MediaFavoritesCallback(mediaFavoritesHandler));
                break;
            case 20:
                SeriesHistoryDialogs.SeriesHistoryHandler seriesHistoryHandler = (SeriesHistoryDialogs.SeriesHistoryHandler) target;
                Series series = (Series) payload;
                int i12 = SeriesHistoryDialogs.SeriesHistoryHandler.CODE;
                Objects.requireNonNull(seriesHistoryHandler);
                Dialog dialog17 = new Dialog(seriesHistoryHandler.owner.context);
                dialog17.requestWindowFeature(1);
                // Same layout and flow as case 17, but the message ends with the from_your_lists
                // string instead of from_your_history.
                dialog17.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog17.setCancelable(false);
                dialog17.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp13 = new WindowManager.LayoutParams();
                lp13.copyFrom(dialog17.getWindow().getAttributes());
                lp13.gravity = 80;
                lp13.width = -1;
                lp13.height = -1;
                TextView deleteTitle5 = (TextView) dialog17.findViewById(R.id.movietitle);
                TextView deleteDescription5 = (TextView) dialog17.findViewById(R.id.text_overview_label);
                deleteTitle5.setText(series.getTitle());
                deleteDescription5.setText(seriesHistoryHandler.owner.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history)
                        + " " + series.getTitle() + seriesHistoryHandler.owner.context.getString(R.string.from_your_lists));
                dialog17.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdDialogClickListener(seriesHistoryHandler, series, dialog17));
                dialog17.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListener(dialog17, 15));
                dialog17.show();
                dialog17.getWindow().setAttributes(lp13);
                dialog17.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog17, 16));
                dialog17.show();
                dialog17.getWindow().setAttributes(lp13);
                break;
            case 21:
                MediaWatchlistDialogs.MediaWatchlistHandler mediaWatchlistHandler = (MediaWatchlistDialogs.MediaWatchlistHandler) target;
                Media media7 = (Media) payload;
                // Only the media id is sent to the watchlist service. The callback receives the
                // handler but not the Media.
                mediaWatchlistHandler.owner.watchlistService.addToWatchlist(media7.getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MediaWatchlistCallback(mediaWatchlistHandler));
                break;
            case 22:
                StreamDialogs.StreamHandler streamHandler = (StreamDialogs.StreamHandler) target;
                Stream stream = (Stream) payload;
                // Like case 19, this needs a signed-in user, because the stream id is sent
                // together with getUserInfo().getId().
                streamHandler.owner.streamService.removeStream(stream.getId(), streamHandler.owner.account.getUserInfo().getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new StreamCallback(streamHandler));
                break;
            case 23:
                ReviewHistoryDialogs.ReviewHistoryHandler reviewHistoryHandler = (ReviewHistoryDialogs.ReviewHistoryHandler) target;
                Media media11 = (Media) payload;
                int i13 = ReviewHistoryDialogs.ReviewHistoryHandler.CODE;
                Objects.requireNonNull(reviewHistoryHandler);
                Dialog dialog20 = new Dialog(reviewHistoryHandler.owner.context);
                dialog20.requestWindowFeature(1);
                dialog20.setContentView(R.layout.dialog_remove_movie_from_history);
                dialog20.setCancelable(false);
                dialog20.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp17 = new WindowManager.LayoutParams();
                lp17.copyFrom(dialog20.getWindow().getAttributes());
                lp17.gravity = 80;
                lp17.width = -1;
                lp17.height = -1;
                TextView deleteTitle12 = (TextView) dialog20.findViewById(R.id.movietitle);
                TextView deleteDescription12 = (TextView) dialog20.findViewById(R.id.text_overview_label);
                // Same confirmation as case 20, here for a Media, with from_your_lists as the
                // suffix.
                deleteTitle12.setText(media11.getTitle());
                deleteDescription12.setText(reviewHistoryHandler.owner.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history)
                        + " " + media11.getTitle() + reviewHistoryHandler.owner.context.getString(R.string.from_your_lists));
                dialog20.findViewById(R.id.view_delete_from_history).setOnClickListener(new AdDialogClickListener(reviewHistoryHandler, media11, dialog20));
                dialog20.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissListener(dialog20, 21));
                dialog20.show();
                dialog20.getWindow().setAttributes(lp17);
                dialog20.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog20, 22));
                dialog20.show();
                dialog20.getWindow().setAttributes(lp17);
                break;
            case 24:
                NetworkGenresDialogs.NetworkGenresHandler networkGenresHandler = (NetworkGenresDialogs.NetworkGenresHandler) target;
                Network network2 = (Network) payload;
                // Same flow as case 12, but for NetworkGenresHandler.
                networkGenresHandler.owner.adapter = new GenreAdapter(networkGenresHandler.owner.context, networkGenresHandler.owner.animateItems);
                Dialog dialog22 = new Dialog(networkGenresHandler.owner.context);
                dialog22.requestWindowFeature(1);
                dialog22.setContentView(R.layout.dialog_movies_by_genres);
                dialog22.setCancelable(false);
                dialog22.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp19 = new WindowManager.LayoutParams();
                lp19.copyFrom(dialog22.getWindow().getAttributes());
                lp19.gravity = 80;
                lp19.width = -1;
                lp19.height = -1;
                RecyclerView recyclerView2 = (RecyclerView) dialog22.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog22.findViewById(R.id.movietitle)).setText(network2.getName());
                networkGenresHandler.owner.selectedId.setValue(String.valueOf(network2.getId()));
                Transformations.switchMap(networkGenresHandler.owner.selectedId, new MediaByIdFunction(networkGenresHandler.owner)).observe((BaseActivity) networkGenresHandler.owner.context, new DetailsObserver(networkGenresHandler, recyclerView2));
                dialog22.show();
                dialog22.getWindow().setAttributes(lp19);
                dialog22.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog22, 23));
                dialog22.show();
                dialog22.getWindow().setAttributes(lp19);
                break;
            case 25:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                Dialog dialog_subscribe = (Dialog) payload;
                int i14 = EasyPlexMainPlayer.PLAYER_STATE;
                Objects.requireNonNull(player);
                // Starts SettingsActivity from the player activity and then dismisses the
                // subscribe dialog carried as payload.
                player.startActivity(new Intent(player, SettingsActivity.class));
                dialog_subscribe.dismiss();
                break;
            case 26:
                // target is whatever Context was passed to the (Context, Dialog) constructor, and
                // startActivity is called on it directly.
                Context context2 = (Context) target;
                Dialog dialog_subscribe2 = (Dialog) payload;
                int i15 = DetailsHost.DetailsPresenter.initMarker;
                context2.startActivity(new Intent(context2, SettingsActivity.class));
                dialog_subscribe2.dismiss();
                break;
            case 27:
                FeedAdSource.FeedAdSourceKeys feedAdSourceKeys = (FeedAdSource.FeedAdSourceKeys) target;
                Media media22 = (Media) payload;
                // Fetches the media by id from owner.repository. MediaCallback receives both the
                // keys object and the tapped Media.
                feedAdSourceKeys.owner.repository.fetch(media22.getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MediaCallback(feedAdSourceKeys, media22));
                break;
            case 28:
                EmbedLinkDialogs.EmbedLinkHandler embedLinkHandler = (EmbedLinkDialogs.EmbedLinkHandler) target;
                MediaResponse mediaResponse1 = (MediaResponse) payload;
                int i16 = EmbedLinkDialogs.EmbedLinkHandler.CODE;
                Objects.requireNonNull(embedLinkHandler);
                // embed is tested before direct, so a response with both flags set to 1 opens
                // EmbedActivity with the link.
                if (mediaResponse1.getEmbed() == 1) {
                    String link = mediaResponse1.getLink();
                    Intent intent8 = new Intent(embedLinkHandler.owner.context, EmbedActivity.class);
                    intent8.putExtra("link", link);
                    embedLinkHandler.owner.context.startActivity(intent8);
                } else if (mediaResponse1.getDirect() == 1) {
                    // LinkResolver keeps host and userAgent in static fields, so these assignments
                    // reach every resolver, not just this builder. When the settings host is null
                    // or empty, the previous static host stays in place.
                    LinkResolver builder = new LinkResolver(embedLinkHandler.owner.context);
                    if (embedLinkHandler.owner.settingsManager.getSettings().getHost() != null && !embedLinkHandler.owner.settingsManager.getSettings().getHost().isEmpty()) {
                        LinkResolver.host = embedLinkHandler.owner.settingsManager.getSettings().getHost();
                    }
                    LinkResolver.userAgent = AdConfig2.defaultAgent;
                    // The callback is attached before resolve() is called, so EmbedLinkCallback,
                    // holding this response, is in place when the resolver reports back.
                    builder.callback = new EmbedLinkCallback(embedLinkHandler, mediaResponse1);
                    builder.resolve(mediaResponse1.getLink());
                } else {
                    // Neither embed nor direct: the link is played inside the current player.
                    // owner.context must be an EasyPlexMainPlayer whose controller is a
                    // PlayerController, or these casts throw ClassCastException.
                    String subsLink = ((PlayerController) ((EasyPlexMainPlayer) embedLinkHandler.owner.context).getPlayerController()).getSubtitlesLabel();
                    String posterPath = ((PlayerController) ((EasyPlexMainPlayer) embedLinkHandler.owner.context).getPlayerController()).getImageUrl();
                    String type = ((PlayerController) ((EasyPlexMainPlayer) embedLinkHandler.owner.context).getPlayerController()).getSourceType();
                    String kind = ((PlayerController) ((EasyPlexMainPlayer) embedLinkHandler.owner.context).getPlayerController()).getSourceLabel();
                    String videoId = String.valueOf(((PlayerController) ((EasyPlexMainPlayer) embedLinkHandler.owner.context).getPlayerController()).getStreamUri());
                    String title = ((PlayerController) ((EasyPlexMainPlayer) embedLinkHandler.owner.context).getPlayerController()).getTitleLabel();
                    // The new source takes the server, link and title from the response. Label,
                    // subtitles, type, poster, speed, media id, episode title and the remaining
                    // settings are copied from the player's current state. The source is stored on
                    // owner.source before it is played.
                    embedLinkHandler.owner.source = MediaSourceBuilder.build(kind, subsLink, mediaResponse1.getServer(), type, title, mediaResponse1.getLink(), posterPath,
                            null, null, null, null, null, null, null, null, null,
                            ((PlayerController) ((EasyPlexMainPlayer) embedLinkHandler.owner.context).getPlayerController()).getSelectedSpeed(),
                            mediaResponse1.getTitle(), null,
                            ((PlayerController) ((EasyPlexMainPlayer) embedLinkHandler.owner.context).getPlayerController()).getMediaId(),
                            ((PlayerController) ((EasyPlexMainPlayer) embedLinkHandler.owner.context).getPlayerController()).getEpisodeTitle(),
                            ((PlayerController) ((EasyPlexMainPlayer) embedLinkHandler.owner.context).getPlayerController()).trackCount.b,
                            ((PlayerController) ((EasyPlexMainPlayer) embedLinkHandler.owner.context).getPlayerController()).skipSeconds.b,
                            ((PlayerController) ((EasyPlexMainPlayer) embedLinkHandler.owner.context).getPlayerController()).getSubtitleFlag(), null,
                            ((PlayerController) ((EasyPlexMainPlayer) embedLinkHandler.owner.context).getPlayerController()).volume.b);
                    ((EasyPlexMainPlayer) embedLinkHandler.owner.context).playSource(embedLinkHandler.owner.source);
                    ((EasyPlexMainPlayer) embedLinkHandler.owner.context).setBuffering(true);
                }
                break;
            case 29:
                ListAdSource.ListAdSourceKeys listAdSourceKeys = (ListAdSource.ListAdSourceKeys) target;
                Dialog dialog30 = (Dialog) payload;
                // Same settings-and-dismiss flow as case 8, reached through the list ad source's
                // owner context.
                listAdSourceKeys.owner.context.startActivity(new Intent(listAdSourceKeys.owner.context, SettingsActivity.class));
                dialog30.dismiss();
                break;
        }
    }

    /**
     * Each constructor ties one action id to the pair of types its case casts to. A new action
     * needs both a case and a constructor using an unused id.
     */
    public MultiActionClickListener(ReviewHistoryDialogs.ReviewHistoryHandler owner, Media movie) {
        this.actionId = 23;
        this.target = owner;
        this.payload = movie;
    }

    public MultiActionClickListener(AnimeHistoryDialogs.AnimeHistoryHandler owner, Animes anime) {
        this.actionId = 17;
        this.target = owner;
        this.payload = anime;
    }

    public MultiActionClickListener(MediaDeleteDialogs.MediaDeleteHandler owner, Media movie) {
        this.actionId = 18;
        this.target = owner;
        this.payload = movie;
    }

    public MultiActionClickListener(MediaFavoritesDialogs.MediaFavoritesHandler owner, Media movie) {
        this.actionId = 19;
        this.target = owner;
        this.payload = movie;
    }

    public MultiActionClickListener(SeriesHistoryDialogs.SeriesHistoryHandler owner, Series series) {
        this.actionId = 20;
        this.target = owner;
        this.payload = series;
    }

    public MultiActionClickListener(MediaWatchlistDialogs.MediaWatchlistHandler owner, Media movie) {
        this.actionId = 21;
        this.target = owner;
        this.payload = movie;
    }

    public MultiActionClickListener(StreamDialogs.StreamHandler owner, Stream stream) {
        this.actionId = 22;
        this.target = owner;
        this.payload = stream;
    }

    /**
     * Accepts any Context. Case 26 uses it only to start SettingsActivity and dismiss the dialog.
     */
    public MultiActionClickListener(Context context, Dialog dialog) {
        this.actionId = 26;
        this.target = context;
        this.payload = dialog;
    }

    public MultiActionClickListener(NetworkGenresDialogs.NetworkGenresHandler owner, Network network) {
        this.actionId = 24;
        this.target = owner;
        this.payload = network;
    }

    /**
     * Two constructors take this activity and differ only in payload type: a Dialog selects action
     * 14 and a Media selects action 13.
     */
    public MultiActionClickListener(MovieNotificationLaunchActivity activity, Dialog dialog) {
        this.actionId = 14;
        this.target = activity;
        this.payload = dialog;
    }

    public MultiActionClickListener(MovieNotificationLaunchActivity activity, Media movie) {
        this.actionId = 13;
        this.target = activity;
        this.payload = movie;
    }

    public MultiActionClickListener(EasyPlexMainPlayer activity, Dialog dialog) {
        this.actionId = 25;
        this.target = activity;
        this.payload = dialog;
    }

    public MultiActionClickListener(FeedAdSource.FeedAdSourceKeys owner, Media movie) {
        this.actionId = 27;
        this.target = owner;
        this.payload = movie;
    }

    public MultiActionClickListener(EmbedLinkDialogs.EmbedLinkHandler owner, MediaResponse linkResponse) {
        this.actionId = 28;
        this.target = owner;
        this.payload = linkResponse;
    }

    public MultiActionClickListener(ListAdSource.ListAdSourceKeys owner, Dialog dialog) {
        this.actionId = 29;
        this.target = owner;
        this.payload = dialog;
    }

    /**
     * DownloadItemListener selects action 1 and DownloadQueueListener selects action 2. The
     * DownloadItem is passed through unchanged to the matching listener method.
     */
    public MultiActionClickListener(DownloadDialogs.DownloadItemListener listener, DownloadItem item) {
        this.actionId = 1;
        this.target = listener;
        this.payload = item;
    }

    public MultiActionClickListener(DownloadDialogs.DownloadQueueListener listener, DownloadItem item) {
        this.actionId = 2;
        this.target = listener;
        this.payload = item;
    }

    /**
     * With a Dialog the fragment gets action 4, which clears history. With an ErrorState, below,
     * it gets action 3, which shows a confirmation dialog.
     */
    public MultiActionClickListener(MoviesListFragment owner, Dialog dialog) {
        this.actionId = 4;
        this.target = owner;
        this.payload = dialog;
    }

    public MultiActionClickListener(MoviesListFragment owner, ErrorState state) {
        this.actionId = 3;
        this.target = owner;
        this.payload = state;
    }

    public MultiActionClickListener(SettingsNavigationDialogs.SettingsNavigationHandler owner, Dialog dialog) {
        this.actionId = 11;
        this.target = owner;
        this.payload = dialog;
    }

    /**
     * The LatestEpisodes object is what case 5 checks for emptiness and premium before opening an
     * episode.
     */
    public MultiActionClickListener(EpisodeDialogs.EpisodeHandler owner, LatestEpisodes latest) {
        this.actionId = 5;
        this.target = owner;
        this.payload = latest;
    }

    public MultiActionClickListener(MediaDetailsController.MediaDetailsCallbacks owner, Dialog dialog) {
        this.actionId = 8;
        this.target = owner;
        this.payload = dialog;
    }

    /**
     * Case 6 chooses the details screen from this Media's type at tap time, not here.
     */
    public MultiActionClickListener(GenreAdapter owner, Media media) {
        this.actionId = 6;
        this.target = owner;
        this.payload = media;
    }

    /**
     * Case 7 reads both the type and the id of this LatestEpisodes to choose and start its
     * request.
     */
    public MultiActionClickListener(LatestEpisodesDialogs.LatestEpisodesHandler owner, LatestEpisodes latest) {
        this.actionId = 7;
        this.target = owner;
        this.payload = latest;
    }

    public MultiActionClickListener(CastDialogs.CastHandler owner, Cast cast) {
        this.actionId = 9;
        this.target = owner;
        this.payload = cast;
    }

    public MultiActionClickListener(MediaDialogs.MediaHandler owner, Media movie) {
        this.actionId = 10;
        this.target = owner;
        this.payload = movie;
    }

    /**
     * Action 0 is the only action that takes a CastSelectionHandler. It reads the handler's
     * context to start CastDetailsActivity.
     */
    public MultiActionClickListener(CastSelectionHandler owner, Cast cast) {
        this.actionId = 0;
        this.target = owner;
        this.payload = cast;
    }

    /**
     * NetworkDialogs.NetworkHandler selects action 12. NetworkGenresDialogs.NetworkGenresHandler,
     * with the same payload type, selects action 24.
     */
    public MultiActionClickListener(NetworkDialogs.NetworkHandler owner, Network network) {
        this.actionId = 12;
        this.target = owner;
        this.payload = network;
    }

    public MultiActionClickListener(CastListAdapter.CastHandler owner, Cast cast) {
        this.actionId = 15;
        this.target = owner;
        this.payload = cast;
    }

    /**
     * The MediaResponse's link is all that case 16 reads from it.
     */
    public MultiActionClickListener(StreamLinksAdapter.MediaHandler owner, MediaResponse linkResponse) {
        this.actionId = 16;
        this.target = owner;
        this.payload = linkResponse;
    }
}
