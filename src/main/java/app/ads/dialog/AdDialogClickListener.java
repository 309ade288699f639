/*
 * Serves as one View.OnClickListener for many dialogs and rows. Each constructor stores a branch
 * number and up to three objects, and onClick casts them back and runs that branch. Most branches
 * read an ad-network name from the app settings and start a rewarded or interstitial ad whose
 * listener receives the media. Others run a delete or plan request through RxJava on the IO
 * scheduler, gate history playback on premium flags, route a plan to a payment screen, or toggle
 * view visibility. All state is the final fields; the effects land on the host objects the
 * listener was built with.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Animes;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.local.entity.Series;
import com.najlepsieonlinefilmy.data.local.entity.Stream;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.data.model.plans.Plan;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.downloadmanager.ui.main.DownloadItem;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;
import com.najlepsieonlinefilmy.ui.payment.Payment;
import com.najlepsieonlinefilmy.ui.payment.PaymentPaypal;
import com.najlepsieonlinefilmy.ui.payment.PaymentStripe;
import com.najlepsieonlinefilmy.ui.player.activities.EasyPlexMainPlayer;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.settings.SettingsActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;
import com.paypal.pyplcheckout.utils.DialogMaker;
import com.startapp.sdk.adsbase.StartAppAd;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.Random;

import io.reactivex.internal.operators.completable.CompletableFromAction;
import player.controller.PlayerController;
import io.reactivex.disposables.CompositeDisposable;
import downloads.DownloadObserver;
import downloads.DownloadsAdapter;
import entities.SavedMedia;
import app.ui.actions.AdClickedDispatcher;
import app.ui.actions.AdClosedDispatcher;
import app.ui.actions.AdErrorToastDispatcher;
import app.ui.actions.AdLoadedTarget;
import app.ui.actions.SerieAdOpenedTarget;
import episodes.AdShowCallback;
import app.ui.actions.EpisodeDialogs;
import app.ui.actions.EpisodeRewardCallback;
import app.ui.actions.AdErrorDispatcher;
import app.ui.actions.AdLoadedDispatcher;
import app.ui.actions.AdOpenedTarget;
import episodes.OnClickedHandlers;
import episodes.OnLoadedHandlers;
import episodes.OnOpenedHandlers;
import app.ui.actions.RewardedAdListener;
import app.ui.history.AnimeHistoryDialogs;
import app.ui.history.ReviewHistoryDialogs;
import favorites.HistoryRemovedObserver;
import app.ui.history.MediaDeleteCallback;
import app.ui.history.MediaDeleteDialogs;
import app.ui.history.SeriesHistoryDialogs;
import app.ui.history.StreamDialogs;
import app.ui.history.MediaWatchlistDialogs;
import app.ui.history.MediaWatchlistCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.state.ErrorState;
import movielisteners.MovieApplovinListener;
import movielisteners.MovieAppodealListener;
import movielisteners.MovieIronSourceListener;
import movielisteners.MovieVungleListener;
import movielisteners.MovieVungleLoadListener;
import movies.DefaultPlansObserver;
import movies.MoviesListFragment;
import app.player.support.AdClosedListener;
import playercallbacks.AppodealInterstitialListener;
import app.player.support.InterstitialAdListener;
import playercallbacks.StartAppListener;
import playercallbacks.VungleLoadListener;
import playercallbacks.VunglePlayListener;
import playerlists.AdErrorHandlers;
import app.ads.dialog.DialogDismissListener;
import app.listeners.FeedAdSource;
import playerlists.FeedApplovinListener;
import app.listeners.InterstitialListener2;
import playerlists.FeedIronSourceListener;
import playerlists.FeedStartAppListener;
import playerlists.FeedVungleLoadListener;
import app.listeners.MediaAdListener;
import app.ads.dialog.GoProClickListener;
import app.listeners.ListAdSource;
import playerlists.ListApplovinListener;
import playerlists.ListIronSourceListener;
import playerlists.ListStartAppListener;
import playerlists.ListVungleLoadListener;
import playerlists.ListVunglePlayListener;
import app.listeners.InterstitialMediaAdapter;
import playerlists.MediaAdmobLoadCallback;
import playerlists.MediaApplovinListener;
import playerlists.MediaAppodealListener;
import playerlists.MediaErrorHandlers;
import playerlists.MediaFacebookListener;
import playerlists.MediaIronSourceListener;
import playerlists.MediaStartAppListener;
import playerlists.MediaUnityListener;
import playerlists.MediaUnityShowListener;
import playerlists.MediaVungleLoadListener;
import playerlists.MediaVunglePlayListener;
import playerlists.PlayerAdSource;
import playerlists.PlayerAdmobLoadCallback;
import playerlists.PlayerApplovinListener;
import playerlists.PlayerAppodealListener;
import playerlists.PlayerFacebookListener;
import playerlists.PlayerIronSourceListener;
import playerlists.PlayerStartAppListener;
import playerlists.PlayerUnityListener;
import playerlists.PlayerUnityShowListener;
import playerlists.PlayerVungleLoadListener;
import playerlists.PlayerVunglePlayListener;
import plans.PlansAdapter;
import repository.DownloadRepository;
import repository.MediaRepository;
import saved.SavedMediaAdapter;
import io.reactivex.schedulers.Schedulers;
import streamingcallbacks.ApplovinRewardListener;
import streamingcallbacks.AppodealRewardListener;
import streamingcallbacks.IronSourceRewardListener;
import streamingcallbacks.StartAppRewardListener;
import streamtasks.DeleteStreamTask;
import app.tasks.TaggedCallback;
import app.tasks.TaskRunnable;
import app.ads.dialog.DialogDismissListener;
import app.ui.ConnectionDialogs;

/**
 * Each instance is immutable: the four final fields are set once by one constructor, so a listener
 * always runs the same branch on the same objects. Only the constructors keep the pairing between
 * a type number and the classes held in target, item and extra. onClick casts without checking, so
 * a new branch needs its own constructor with an unused number and matching casts in the switch.
 */
public final class AdDialogClickListener implements View.OnClickListener {

    // Selects the branch of onClick; set by each constructor.
    public final int type;
    /**
     * The host the branch acts on, such as an activity, a view holder, an adapter handler or a
     * dialog handler. Its runtime class is fixed by the constructor that set type.
     */
    public final Object target;
    /**
     * Usually the media entry, download, episode, error state or view that the click concerns. For
     * type 13 it holds a Context, and the plan sits in extra.
     */
    public final Object item;
    /**
     * Usually the Dialog to dismiss once the action has started. For types 0 and 19 it is a
     * History record, for type 1 a Context, for type 3 an ImageButton, for type 13 a Plan and for
     * type 22 a ProgressBar.
     */
    public final Object extra;

    /**
     * Dispatches on type. Each case casts the three fields to the classes its constructor accepted
     * and returns on its own, so no case falls into the next. Types 18 and 21 delegate to the two
     * private helpers below. Type 22 is the only constructor value without a case, so it reaches
     * default.
     */
    @Override
    public void onClick(View view) {
        switch (type) {
            // Decides how a history entry on the anime screen is played. Trace: media premium 1
            // with a premium user plays at once. A user with premium 0 on non-premium media, with
            // watch-ads-to-unlock 1, gets the subscribe dialog. With unlock 0 and media premium 0,
            // playback starts for any user. A premium user on free media also plays. Anything
            // else, such as premium media for a free user, opens the premium dialog.
            case 0: {
                AnimeDetailsActivity host = (AnimeDetailsActivity) target;
                Media media = (Media) item;
                History history = (History) extra;
                // The user's premium value is unboxed with intValue(), so it must not be null when
                // this case runs; the same lookup repeats in each condition below.
                if (media.getPremium() == 1 && host.authManager.getUserInfo().getPremium().intValue() == 1) {
                    // The token is read before playback starts, and the returned value is not kept
                    // here.
                    host.tokenManager.getToken();
                    host.playFromHistory(history, media);
                } else if (host.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && host.authManager.getUserInfo().getPremium().intValue() == 0) {
                    // Builds the subscribe prompt with go-pro, watch-ads and close actions.
                    // setCancelable(false) stops the back key and outside taps from closing it, so
                    // only its own buttons lead out.
                    Dialog dialog2 = new Dialog(host);
                    // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before
                    // setContentView, or the platform throws.
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_subscribe);
                    dialog2.setCancelable(false);
                    // ColorDrawable(0) is fully transparent, so only the layout's own background
                    // is drawn.
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // The params start as a copy of the window's current attributes, so only
                    // gravity and size change. Width and height -1 are MATCH_PARENT, and the
                    // content is anchored to the bottom.
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(dialog2.getWindow().getAttributes());
                    params.gravity = Gravity.BOTTOM;
                    params.width = -1;
                    params.height = -1;
                    dialog2.findViewById(R.id.text_view_go_pro).setOnClickListener(new PlayerObserver(host, dialog2));
                    dialog2.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new WatchAdsClickListener(host, history, media, dialog2));
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 2));
                    dialog2.show();
                    // The attributes are applied after show(), once the dialog's window is set up,
                    // so the full-size bottom layout replaces the size chosen at show time.
                    dialog2.getWindow().setAttributes(params);
                } else if (host.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
                    host.playFromHistory(history, media);
                } else if (host.authManager.getUserInfo().getPremium().intValue() == 1 && media.getPremium() == 0) {
                    host.playFromHistory(history, media);
                } else {
                    // Fallback, for example media premium 1 with user premium 0: the premium
                    // dialog is shown and nothing plays.
                    ConnectionDialogs.showPremiumDialog(host);
                }
                return;
            }
            // Looks up the tapped download in the local database by numeric id and passes the live
            // row to DownloadObserver with the handler and context.
            case 1: {
                DownloadsAdapter.DownloadHandler host = (DownloadsAdapter.DownloadHandler) target;
                DownloadItem item1 = (DownloadItem) item;
                Context context = (Context) extra;
                // The repository is reached through the handler's owning adapter.
                DownloadRepository repository = host.owner.downloadRepository;
                // The id is stored as a string. Integer.parseInt throws NumberFormatException when
                // it is not a decimal int, for example an empty string.
                int parseInt = Integer.parseInt(item1.info.id);
                // The Context doubles as the LiveData lifecycle owner, so it must be a
                // BaseActivity or the cast throws. LiveData stops delivering to the observer once
                // that activity is destroyed.
                repository.downloadDao.getById(parseInt).observe((BaseActivity) context, new DownloadObserver(host, context, item1));
                return;
            }
            // Requests subscription plans for the payment type carried by the error state, then
            // closes the dialog at once. The plans arrive later in DefaultPlansObserver.
            case 2: {
                MoviesListFragment host = (MoviesListFragment) target;
                ErrorState item1 = (ErrorState) item;
                Dialog dialog = (Dialog) extra;
                // The match is exact and case-sensitive. "paypal" fetches PayPal plans and
                // "stripe" fetches Stripe plans. Null, empty or any other value, for example
                // "PayPal", falls to the last branch, which also fetches PayPal plans.
                if (item1.getPaymentType() != null && !item1.getPaymentType().isEmpty() && item1.getPaymentType().equals("paypal")) {
                    // subscribeOn(Schedulers.io()) runs the network call off the UI thread, and
                    // observeOn(mainThread) delivers the result where the observer may touch
                    // views.
                    host.authRepository.getPaypalPlans().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultPlansObserver(host));
                } else if (item1.getPaymentType() != null && !item1.getPaymentType().isEmpty() && item1.getPaymentType().equals("stripe")) {
                    host.authRepository.getStripePlans().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultPlansObserver(host));
                } else {
                    host.authRepository.getPaypalPlans().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultPlansObserver(host));
                }
                // The dismiss does not wait for the request; the observer alone handles its
                // outcome.
                dialog.dismiss();
                return;
            }
            // Reveals the text view and hides the button and the image button. 0 is View.VISIBLE
            // and 8 is View.GONE, so the hidden views also give up their layout space.
            case 3: {
                TextView host = (TextView) target;
                Button item1 = (Button) item;
                ImageButton extra = (ImageButton) this.extra;
                host.setVisibility(0);
                item1.setVisibility(8);
                extra.setVisibility(8);
                return;
            }
            // Shows a rewarded ad before a latest episode plays, choosing the network from the
            // general ad-network setting. Each branch passes the episode to a listener or to a
            // helper on the episode handler.
            case 4: {
                EpisodeDialogs.EpisodeHandler host = (EpisodeDialogs.EpisodeHandler) target;
                LatestEpisodes item1 = (LatestEpisodes) item;
                Dialog dialog = (Dialog) extra;
                // Every comparison calls equals on the constant, so a null setting matches no
                // branch. In that case, as with an unknown name, no ad is shown and only the
                // dialog is dismissed.
                String adNetwork = host.owner.settingsManager.getSettings().getAdNetwork();
                // AppLovin's name comes from a string resource; the other names are literal and
                // compared case-sensitively.
                if (host.owner.context.getString(R.string.applovin).equals(adNetwork)) {
                    EpisodeDialogs dialogs = host.owner;
                    // A MaxRewardedAd for the configured unit is stored on the shared dialogs
                    // owner, and the lines below go through host.owner.rewardedAd, so they act on
                    // this same instance.
                    dialogs.rewardedAd = MaxRewardedAd.getInstance(dialogs.settingsManager.getSettings().getApplovinRewardUnitId(), (BaseActivity) host.owner.context);
                    host.owner.rewardedAd.loadAd();
                    // showAd runs only if isReady() is already true after loadAd() returns;
                    // otherwise this click shows nothing.
                    if (host.owner.rewardedAd.isReady()) {
                        host.owner.rewardedAd.showAd();
                    }
                    // The listener is given the episode so its ad callbacks can act on that
                    // episode.
                    host.owner.rewardedAd.setListener(new RewardedAdListener(host, item1));
                } else if ("Vungle".equals(adNetwork)) {
                    host.showVungle(item1);
                } else if ("Ironsource".equals(adNetwork)) {
                    host.showIronsource(item1);
                } else if ("AppNext".equals(adNetwork)) {
                    host.showAppNext(item1);
                } else if ("StartApp".equals(adNetwork)) {
                    host.owner.startAppAd.showAd(new AdShowCallback(host, item1));
                } else if ("UnityAds".equals(adNetwork)) {
                    host.showUnityAds(item1);
                } else if ("Admob".equals(adNetwork)) {
                    host.showAdmob(item1);
                } else if ("Facebook".equals(adNetwork)) {
                    host.showFacebook(item1);
                } else if ("Appodeal".equals(adNetwork)) {
                    // Appodeal is shown on the host activity with ad-type value 128, and its
                    // rewarded-video callbacks are bound to this episode.
                    Appodeal.show((BaseActivity) host.owner.context, 128);
                    Appodeal.setRewardedVideoCallbacks(new EpisodeRewardCallback(host, item1));
                } else if ("Auto".equals(adNetwork)) {
                    // nextInt(7) yields 0 to 6, one value per network in the order StartApp,
                    // UnityAds, Appodeal, Facebook, Vungle, AppNext, IronSource; for example, 4
                    // shows Vungle. AppLovin is not among the Auto choices.
                    switch (new Random().nextInt(7)) {
                        case 0:
                            host.owner.startAppAd.showAd(new AdShowCallback(host, item1));
                            break;
                        case 1:
                            host.showUnityAds(item1);
                            break;
                        case 2:
                            Appodeal.show((BaseActivity) host.owner.context, 128);
                            Appodeal.setRewardedVideoCallbacks(new EpisodeRewardCallback(host, item1));
                            break;
                        case 3:
                            host.showFacebook(item1);
                            break;
                        case 4:
                            host.showVungle(item1);
                            break;
                        case 5:
                            host.showAppNext(item1);
                            break;
                        case 6:
                            host.showIronsource(item1);
                            break;
                        default:
                            host.showAdmob(item1);
                            break;
                    }
                }
                // Closed after the ad call returns, whether or not any ad was started.
                dialog.dismiss();
                return;
            }
            // Shows a rewarded ad on the notification-launched movie screen. The network comes
            // from the rewarded-network setting rather than the general one, and each listener
            // receives the movie.
            case 5: {
                MovieNotificationLaunchActivity host = (MovieNotificationLaunchActivity) target;
                Media media = (Media) item;
                Dialog dialog2 = (Dialog) extra;
                String adNetwork = host.settingsManager.getSettings().getRewardedAdNetwork();
                if (host.getString(R.string.applovin).equals(adNetwork)) {
                    // As in the episode case, showAd runs only when the screen's own maxRewardedAd
                    // is ready; the listener is set either way.
                    if (host.maxRewardedAd.isReady()) {
                        host.maxRewardedAd.showAd();
                    }
                    host.maxRewardedAd.setListener(new MovieApplovinListener(host, media));
                } else if (host.getString(R.string.vungle).equals(adNetwork)) {
                    // Load and play use the same placement id. The load listener gets only the
                    // screen, while the play listener also gets the movie.
                    Vungle.loadAd(host.settingsManager.getSettings().getVunglePlacementId(), new MovieVungleLoadListener(host));
                    Vungle.playAd(host.settingsManager.getSettings().getVunglePlacementId(), new AdConfig(), new MovieVungleListener(host, media));
                } else if (host.getString(R.string.ironsource).equals(adNetwork)) {
                    // The rewarded video is shown for the configured IronSource placement, and the
                    // listener set next handles its events together with the movie.
                    IronSource.showRewardedVideo(host.settingsManager.getSettings().getIronsourceRewardPlacement());
                    IronSource.setRewardedVideoListener(new MovieIronSourceListener(host, media));
                } else if (host.getString(R.string.appnext).equals(adNetwork)) {
                    // A new AppNext RewardedVideo is created on each click. loadAd and showAd are
                    // called back to back, and the callbacks for load, open, click, close, error
                    // and video end are attached afterwards.
                    RewardedVideo video = new RewardedVideo(host, host.settingsManager.getSettings().getAppNextPlacementId());
                    video.loadAd();
                    video.showAd();
                    video.setOnAdLoadedCallback(AdLoadedCallbacks.MOVIE);
                    video.setOnAdOpenedCallback(AdOpenedCallbacks.MOVIE);
                    video.setOnAdClickedCallback(AdClickHandler.ACTION_NOTIFICATION);
                    // Only the close and error callbacks are built per click around this screen;
                    // the others are shared instances.
                    video.setOnAdClosedCallback(new AdClosedDispatcher(host, media));
                    video.setOnAdErrorCallback(new AdErrorToastDispatcher(host));
                    video.setOnVideoEndedCallback(com.criteo.publisher.n0_2.l);
                } else {
                    // StartApp plays the screen's own rewarded video.
                    if (host.getString(R.string.startapp).equals(adNetwork)) {
                        host.showStartApp(media);
                    }
                    // This chain runs after the StartApp check above, and each name is tested in
                    // turn.
                    if (host.getString(R.string.unityads).equals(adNetwork)) {
                        host.showUnityAds(media);
                    } else if (host.getString(R.string.admob).equals(adNetwork)) {
                        host.showAdmob(media);
                    } else if (host.getString(R.string.appodeal).equals(adNetwork)) {
                        Appodeal.show(host, 128);
                        Appodeal.setRewardedVideoCallbacks(new MovieAppodealListener(host, media));
                    } else if (host.getString(R.string.facebook).equals(adNetwork)) {
                        host.showFacebook(media);
                    } else if (host.getString(R.string.auto).equals(adNetwork)) {
                        // nextInt(4) yields 0 to 3. Value 0 plays the StartApp video as the StartApp
                        // branch. Value 3 shows Facebook, so the trailing Admob call is never
                        // reached under Auto.
                        int nextInt5 = new Random().nextInt(4);
                        if (nextInt5 == 0) {
                            host.showStartApp(media);
                        } else if (nextInt5 != 1) {
                            if (nextInt5 != 2) {
                                if (nextInt5 != 3) {
                                    host.showAdmob(media);
                                } else {
                                    host.showFacebook(media);
                                }
                            } else {
                                Appodeal.show(host, 128);
                                Appodeal.setRewardedVideoCallbacks(new MovieAppodealListener(host, media));
                            }
                        } else {
                            host.showUnityAds(media);
                        }
                    }
                }
                // Dismissed for every setting, including one that matches no network, in which
                // case no ad appears.
                dialog2.dismiss();
                return;
            }
            // Removes the saved entry through the adapter handler, passing its id as well, then
            // closes the confirmation dialog.
            case 6: {
                SavedMediaAdapter.MediaHandler host = (SavedMediaAdapter.MediaHandler) target;
                SavedMedia item1 = (SavedMedia) item;
                Dialog dialog = (Dialog) extra;
                host.removeItem(item1, item1.getId());
                dialog.dismiss();
                return;
            }
            // Deletes an anime history entry: TaggedCallback is wrapped as a Completable action
            // that runs on the IO scheduler.
            case 7: {
                AnimeHistoryDialogs.AnimeHistoryHandler host = (AnimeHistoryDialogs.AnimeHistoryHandler) target;
                Animes animes = (Animes) item;
                Dialog dialog = (Dialog) extra;
                CompositeDisposable subscriptions = host.owner.disposables;
                TaggedCallback task = new TaggedCallback(host, animes);
                // Adding the Disposable to the owner's CompositeDisposable lets the owner cancel
                // pending work when it clears that container. subscribe() is given no callbacks,
                // so completion is not reported back here.
                subscriptions.add(new CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe());
                // Dismissed right after scheduling, before the action has necessarily run.
                dialog.dismiss();
                return;
            }
            // Deletes a movie by id through the repository on the IO thread and reports the
            // outcome to MediaDeleteCallback on the main thread.
            case 8: {
                MediaDeleteDialogs.MediaDeleteHandler host = (MediaDeleteDialogs.MediaDeleteHandler) target;
                Media media = (Media) item;
                Dialog dialog = (Dialog) extra;
                // cache() keeps the single outcome, so any later subscriber would receive it
                // without sending the delete request again.
                host.owner.repository.deleteMovie(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new MediaDeleteCallback(host));
                dialog.dismiss();
                // TaskRunnable runs for this handler on the main looper 300 ms after the
                // dismissal. The delay is fixed and does not wait for the delete to finish.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(host), 300L);
                return;
            }
            // Same flow as the anime history case, with a Series entry handed to TaggedCallback.
            case 9: {
                SeriesHistoryDialogs.SeriesHistoryHandler host = (SeriesHistoryDialogs.SeriesHistoryHandler) target;
                Series series = (Series) item;
                Dialog dialog = (Dialog) extra;
                CompositeDisposable subscriptions = host.owner.disposables;
                TaggedCallback task = new TaggedCallback(host, series);
                subscriptions.add(new CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe());
                dialog.dismiss();
                return;
            }
            // Removes a movie from the watchlist by id, structured like the delete case, with
            // MediaWatchlistCallback receiving the result.
            case 10: {
                MediaWatchlistDialogs.MediaWatchlistHandler host = (MediaWatchlistDialogs.MediaWatchlistHandler) target;
                Media media = (Media) item;
                Dialog dialog = (Dialog) extra;
                host.owner.repository.deleteFromWatchlist(media.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new MediaWatchlistCallback(host));
                dialog.dismiss();
                // The same 300 ms main-looper follow-up as the delete case, independent of when
                // the request completes.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(host), 300L);
                return;
            }
            // Deletes a stream entry with DeleteStreamTask on the IO scheduler, tracked in the
            // owner's disposables like the history cases.
            case 11: {
                StreamDialogs.StreamHandler host = (StreamDialogs.StreamHandler) target;
                Stream stream = (Stream) item;
                Dialog dialog = (Dialog) extra;
                CompositeDisposable subscriptions = host.owner.disposables;
                DeleteStreamTask task = new DeleteStreamTask(host, stream);
                subscriptions.add(new CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe());
                dialog.dismiss();
                return;
            }
            // Removes a history entry by media id through the repository's request interface;
            // HistoryRemovedObserver gets the result on the main thread.
            case 12: {
                ReviewHistoryDialogs.ReviewHistoryHandler host = (ReviewHistoryDialogs.ReviewHistoryHandler) target;
                Media media = (Media) item;
                Dialog dialog = (Dialog) extra;
                MediaRepository source = host.owner.mediaRepository;
                String id2 = media.getId();
                source.requestInterface.deleteHistory(id2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).cache().subscribe(new HistoryRemovedObserver(host));
                dialog.dismiss();
                // The delayed TaskRunnable fires 300 ms later whether or not the removal has
                // returned.
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(host), 300L);
                return;
            }
            // Opens the payment screen for the tapped plan according to the payment-method
            // setting, passing the plan as the "payment" extra.
            case 13: {
                PlansAdapter.PlanViewHolder host = (PlansAdapter.PlanViewHolder) target;
                Context context = (Context) item;
                Plan plan = (Plan) extra;
                // Trace: "All" opens the combined Payment screen. "Paypal" opens PaymentPaypal
                // when a client id is set. "Stripe" opens PaymentStripe. A null or any other value
                // matches nothing, so the click has no effect.
                String adNetwork = host.owner.settingsManager.getSettings().getPaymentMethod();
                if ("All".equals(adNetwork)) {
                    Intent intent = new Intent(context, Payment.class);
                    intent.putExtra("payment", plan);
                    context.startActivity(intent);
                } else if ("Paypal".equals(adNetwork)) {
                    // Only a null client id leads to the warning; any non-null string, even an
                    // empty one, opens PaymentPaypal.
                    if (host.owner.settingsManager.getSettings().getPaypalClientId() != null) {
                        Intent intent = new Intent(context, PaymentPaypal.class);
                        intent.putExtra("payment", plan);
                        context.startActivity(intent);
                    } else {
                        // Warning dialog: cancelable, with a transparent window background, and
                        // width and height -2, which is WRAP_CONTENT. Both buttons get a
                        // DialogDismissListener, told apart by its second argument.
                        Dialog dialog2 = new Dialog(context);
                        dialog2.requestWindowFeature(1);
                        dialog2.setContentView(R.layout.dialog_paypal_warning);
                        dialog2.setCancelable(true);
                        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        params.copyFrom(dialog2.getWindow().getAttributes());
                        params.width = -2;
                        params.height = -2;
                        dialog2.findViewById(R.id.bt_getcode).setOnClickListener(new DialogDismissListener(dialog2, 13));
                        dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 14));
                        // Attributes are set after show() so the wrap-content size replaces the
                        // window's defaults.
                        dialog2.show();
                        dialog2.getWindow().setAttributes(params);
                    }
                } else if ("Stripe".equals(adNetwork)) {
                    Intent intent = new Intent(context, PaymentStripe.class);
                    intent.putExtra("payment", plan);
                    context.startActivity(intent);
                }
                return;
            }
            // Shows an interstitial in the main player before the chosen media plays. Each network
            // gets a listener holding the player and the media.
            case 14: {
                EasyPlexMainPlayer host = (EasyPlexMainPlayer) target;
                Media media = (Media) item;
                Dialog dialog = (Dialog) extra;
                String adNetwork = host.settingsManager.getSettings().getAdNetwork();
                if ("Vungle".equals(adNetwork)) {
                    // Uses the interstitial placement id, while the feed, list and player-source
                    // paths use the general Vungle placement.
                    Vungle.loadAd(host.settingsManager.getSettings().getVungleInterstitialPlacementId(), new VungleLoadListener(host));
                    Vungle.playAd(host.settingsManager.getSettings().getVungleInterstitialPlacementId(), new AdConfig(), new VunglePlayListener(host, media));
                } else if ("Ironsource".equals(adNetwork)) {
                    // loadInterstitial() starts the load, and the listener set next receives
                    // IronSource's interstitial events with the media.
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new InterstitialAdListener(host, media));
                } else if ("AppNext".equals(adNetwork)) {
                    // A new AppNext Interstitial is created per click, with load and show
                    // requested together before the callbacks are attached. Only the close
                    // callback is built around the player and the media.
                    Interstitial interstitial = new Interstitial(host, host.settingsManager.getSettings().getAppNextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(AdLoadedDispatcher.LOADED_KIND_1);
                    interstitial.setOnAdOpenedCallback(AdOpenedTarget.secondTarget);
                    interstitial.setOnAdClickedCallback(AdClickHandler.ACTION_PLAYER);
                    interstitial.setOnAdClosedCallback(new AdClosedListener(host, media));
                    interstitial.setOnAdErrorCallback(AdErrorDispatcher.ERROR_KIND_1);
                } else if (host.getString(R.string.startapp).equals(adNetwork)) {
                    host.startAppAd.showAd(new StartAppListener(host, media));
                } else if (host.getString(R.string.admob).equals(adNetwork)) {
                    host.showAdmobInterstitial(media);
                } else if (host.getString(R.string.appodeal).equals(adNetwork)) {
                    // Appodeal is shown with type value 3 and paired with interstitial callbacks,
                    // where the rewarded paths in this class use 128 with rewarded callbacks.
                    Appodeal.show(host, 3);
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(host, media));
                } else if (host.getString(R.string.facebook).equals(adNetwork)) {
                    host.showFacebookInterstitial(media);
                } else if (host.getString(R.string.auto).equals(adNetwork)) {
                    // nextInt(3) yields 0 to 2: 0 runs StartApp, 1 Facebook and 2 Appodeal; for
                    // example, 1 calls showFacebookInterstitial.
                    int nextInt2 = new Random().nextInt(3);
                    if (nextInt2 != 0) {
                        if (nextInt2 != 1) {
                            if (nextInt2 != 2) {
                                host.showAdmobInterstitial(media);
                            } else {
                                Appodeal.show(host, 3);
                                Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(host, media));
                            }
                        } else {
                            host.showFacebookInterstitial(media);
                        }
                    } else {
                        host.startAppAd.showAd(new StartAppListener(host, media));
                    }
                }
                // The dialog closes for every setting, including names that match no branch.
                dialog.dismiss();
                return;
            }
            // Feed version of the interstitial flow. It marks the player as showing an
            // interstitial, then starts the configured network's ad with a listener holding the
            // feed key holder and the media.
            case 15: {
                FeedAdSource.FeedAdSourceKeys holder = (FeedAdSource.FeedAdSourceKeys) target;
                Media media = (Media) item;
                Dialog dialog = (Dialog) extra;
                ((EasyPlexMainPlayer) holder.owner.player).setInterstitialShowing(true);
                String adNetwork = holder.owner.settings.getSettings().getAdNetwork();
                if (holder.owner.context.getString(R.string.applovin).equals(adNetwork)) {
                    // The owner's preloaded AppLovin ad is shown without an isReady() check, and
                    // its listener is attached afterwards.
                    holder.owner.applovinAd.showAd();
                    holder.owner.applovinAd.setListener(new FeedApplovinListener(holder, media));
                } else if ("Vungle".equals(adNetwork)) {
                    Vungle.loadAd(holder.owner.settings.getSettings().getVunglePlacementId(), new FeedVungleLoadListener(holder));
                    // The play listener here is MediaAdListener, built from the key holder and the
                    // media; the load listener gets only the holder.
                    Vungle.playAd(holder.owner.settings.getSettings().getVunglePlacementId(), new AdConfig(), new MediaAdListener(holder, media));
                } else if ("Ironsource".equals(adNetwork)) {
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new FeedIronSourceListener(holder, media));
                } else if ("AppNext".equals(adNetwork)) {
                    // The AppNext interstitial is built on the owner's context with the AppNext
                    // placement. Load and show are requested together, then the callbacks are
                    // attached.
                    Interstitial interstitial = new Interstitial(holder.owner.context, holder.owner.settings.getSettings().getAppNextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(AdLoadedTarget.secondTarget);
                    interstitial.setOnAdOpenedCallback(SerieAdOpenedTarget.secondTarget);
                    interstitial.setOnAdClickedCallback(AdClickedDispatcher.CLICK_KIND_1);
                    interstitial.setOnAdClosedCallback(new AdClosedDispatcher(holder, media));
                    interstitial.setOnAdErrorCallback(AdErrorHandlers.FEED);
                } else if ("StartApp".equals(adNetwork)) {
                    holder.owner.startAppAd.showAd(new FeedStartAppListener(holder, media));
                } else if ("UnityAds".equals(adNetwork)) {
                    holder.showUnityAds(media);
                } else if ("Admob".equals(adNetwork)) {
                    holder.showAdmob(media);
                } else if ("Facebook".equals(adNetwork)) {
                    holder.showFacebook(media);
                } else if ("Appodeal".equals(adNetwork)) {
                    Appodeal.setInterstitialCallbacks(new InterstitialListener2(holder, media));
                } else if ("Auto".equals(adNetwork)) {
                    // nextInt(5) yields 0 to 4: 0 StartApp, 1 UnityAds, 2 Admob (it passes every
                    // inequality test), 3 Facebook and 4 Appodeal callbacks; for example, 2 calls
                    // showAdmob.
                    int nextInt = new Random().nextInt(5);
                    if (nextInt != 0) {
                        if (nextInt != 1) {
                            if (nextInt != 3) {
                                if (nextInt != 4) {
                                    holder.showAdmob(media);
                                } else {
                                    Appodeal.setInterstitialCallbacks(new InterstitialListener2(holder, media));
                                }
                            } else {
                                holder.showFacebook(media);
                            }
                        } else {
                            holder.showUnityAds(media);
                        }
                    } else {
                        holder.owner.startAppAd.showAd(new FeedStartAppListener(holder, media));
                    }
                }
                // Dismissed once the ad call returns, for every setting.
                dialog.dismiss();
                return;
            }
            // List version of the feed flow, with the same network names and random mapping. Most
            // helpers here are static methods on ListAdSource that take the owner explicitly.
            case 16: {
                ListAdSource.ListAdSourceKeys holder = (ListAdSource.ListAdSourceKeys) target;
                Media media = (Media) item;
                Dialog dialog = (Dialog) extra;
                ((EasyPlexMainPlayer) holder.owner.player).setInterstitialShowing(true);
                String adNetwork = holder.owner.settings.getSettings().getAdNetwork();
                if (holder.owner.context.getString(R.string.applovin).equals(adNetwork)) {
                    holder.owner.applovinAd.showAd();
                    holder.owner.applovinAd.setListener(new ListApplovinListener(holder, media));
                } else if ("Vungle".equals(adNetwork)) {
                    Vungle.loadAd(holder.owner.settings.getSettings().getVunglePlacementId(), new ListVungleLoadListener(holder));
                    Vungle.playAd(holder.owner.settings.getSettings().getVunglePlacementId(), new AdConfig(), new ListVunglePlayListener(holder, media));
                } else if ("Ironsource".equals(adNetwork)) {
                    // The IronSource listener takes the ListAdSource owner rather than the key
                    // holder, unlike the AppLovin and Vungle listeners above.
                    ListAdSource source = holder.owner;
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new ListIronSourceListener(source, media));
                } else if ("AppNext".equals(adNetwork)) {
                    Interstitial interstitial = new Interstitial(holder.owner.context, holder.owner.settings.getSettings().getAppNextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(AdLoadedTarget.thirdTarget);
                    interstitial.setOnAdOpenedCallback(SerieAdOpenedTarget.thirdTarget);
                    interstitial.setOnAdClickedCallback(AdClickedDispatcher.CLICK_KIND_2);
                    interstitial.setOnAdClosedCallback(new AdClosedListener(holder, media));
                    interstitial.setOnAdErrorCallback(AdErrorHandlers.LIST);
                } else if ("StartApp".equals(adNetwork)) {
                    ListAdSource source = holder.owner;
                    source.startAppAd.showAd(new ListStartAppListener(source, media));
                } else if ("UnityAds".equals(adNetwork)) {
                    ListAdSource.showUnityAds(holder.owner, media);
                } else if ("Admob".equals(adNetwork)) {
                    ListAdSource.showAdmob(holder.owner, media);
                } else if ("Facebook".equals(adNetwork)) {
                    ListAdSource.showFacebook(holder.owner, media);
                } else if ("Appodeal".equals(adNetwork)) {
                    ListAdSource source = holder.owner;
                    // Fully qualified because the InterstitialAdListener imported at the top is a
                    // different class, from app.player.support.
                    Appodeal.setInterstitialCallbacks(new app.listeners.InterstitialAdListener(source, media));
                } else if ("Auto".equals(adNetwork)) {
                    // Same mapping as the feed case: 0 StartApp, 1 UnityAds, 2 Admob, 3 Facebook,
                    // 4 Appodeal callbacks; for example, 3 calls ListAdSource.showFacebook.
                    int nextInt2 = new Random().nextInt(5);
                    if (nextInt2 != 0) {
                        if (nextInt2 != 1) {
                            if (nextInt2 != 3) {
                                if (nextInt2 != 4) {
                                    ListAdSource.showAdmob(holder.owner, media);
                                } else {
                                    ListAdSource source = holder.owner;
                                    Appodeal.setInterstitialCallbacks(new app.listeners.InterstitialAdListener(source, media));
                                }
                            } else {
                                ListAdSource.showFacebook(holder.owner, media);
                            }
                        } else {
                            ListAdSource.showUnityAds(holder.owner, media);
                        }
                    } else {
                        ListAdSource source = holder.owner;
                        source.startAppAd.showAd(new ListStartAppListener(source, media));
                    }
                }
                dialog.dismiss();
                return;
            }
            // Interstitial flow for a media view holder. Everything comes from the holder's
            // adapter: the settings, the context that doubles as the player activity, and the
            // preloaded AppLovin and StartApp ad objects.
            case 17: {
                InterstitialMediaAdapter.MediaViewHolder source = (InterstitialMediaAdapter.MediaViewHolder) target;
                Media media = (Media) item;
                Dialog dialog = (Dialog) extra;
                ((EasyPlexMainPlayer) source.adapter.host).setInterstitialShowing(true);
                String adNetwork = source.adapter.appConfig.getSettings().getAdNetwork();
                // This case has no "Auto" branch, so that setting starts no ad and only dismisses
                // the dialog.
                if (source.adapter.context.getString(R.string.applovin).equals(adNetwork)) {
                    source.adapter.maxInterstitial.showAd();
                    source.adapter.maxInterstitial.setListener(new MediaApplovinListener(source, media));
                } else if ("Vungle".equals(adNetwork)) {
                    ((EasyPlexMainPlayer) source.adapter.host).setInterstitialShowing(true);
                    ((PlayerController) ((EasyPlexMainPlayer) source.adapter.context).getPlayerController()).setPlaying(false);
                    Vungle.loadAd(source.adapter.appConfig.getSettings().getVunglePlacementId(), new MediaVungleLoadListener(source));
                    Vungle.playAd(source.adapter.appConfig.getSettings().getVunglePlacementId(), new AdConfig(), new MediaVunglePlayListener(source, media));
                } else if ("Ironsource".equals(adNetwork)) {
                    InterstitialMediaAdapter handler = source.adapter;
                    ((EasyPlexMainPlayer) handler.host).setInterstitialShowing(true);
                    ((PlayerController) ((EasyPlexMainPlayer) handler.context).getPlayerController()).setPlaying(false);
                    IronSource.loadInterstitial();
                    IronSource.setInterstitialListener(new MediaIronSourceListener(handler, media));
                } else if ("AppNext".equals(adNetwork)) {
                    InterstitialMediaAdapter handler = source.adapter;
                    ((EasyPlexMainPlayer) handler.host).setInterstitialShowing(true);
                    ((PlayerController) ((EasyPlexMainPlayer) handler.context).getPlayerController()).setPlaying(false);
                    Interstitial interstitial = new Interstitial(handler.context, handler.appConfig.getSettings().getAppNextPlacementId());
                    interstitial.loadAd();
                    interstitial.showAd();
                    interstitial.setOnAdLoadedCallback(OnLoadedHandlers.MEDIA);
                    interstitial.setOnAdOpenedCallback(OnOpenedHandlers.MEDIA);
                    interstitial.setOnAdClickedCallback(OnClickedHandlers.MEDIA);
                    interstitial.setOnAdClosedCallback(new AdClosedListener(handler, media));
                    interstitial.setOnAdErrorCallback(MediaErrorHandlers.MEDIA);
                } else if ("StartApp".equals(adNetwork)) {
                    InterstitialMediaAdapter handler = source.adapter;
                    handler.startAppAd.showAd(new MediaStartAppListener(handler, media));
                } else if ("UnityAds".equals(adNetwork)) {
                    InterstitialMediaAdapter handler = source.adapter;
                    ((EasyPlexMainPlayer) handler.host).setInterstitialShowing(true);
                    ((PlayerController) ((EasyPlexMainPlayer) handler.context).getPlayerController()).setPlaying(false);
                    // UnityAds.show runs only if an ad is ready, using placement "inter"; the
                    // listener with the media is added either way.
                    if (UnityAdsImplementation.isReady()) {
                        UnityAds.show((EasyPlexMainPlayer) handler.context, "inter", new MediaUnityShowListener(handler));
                    }
                    UnityAds.addListener(new MediaUnityListener(handler, media));
                } else if ("Admob".equals(adNetwork)) {
                    InterstitialMediaAdapter handler = source.adapter;
                    ((EasyPlexMainPlayer) handler.host).setInterstitialShowing(true);
                    // A new AdRequest is built per click. The load callback receives the loaded
                    // InterstitialAd along with the adapter and the media.
                    AdRequest request = new AdRequest.Builder().build();
                    InterstitialAd.load(handler.context, handler.appConfig.getSettings().getAdmobInterstitialId(), request, new MediaAdmobLoadCallback(handler, media));
                } else if ("Facebook".equals(adNetwork)) {
                    InterstitialMediaAdapter handler = source.adapter;
                    // The Facebook ad object is passed into its own listener so the listener can
                    // reach it. The listener is bound through buildLoadAdConfig before loadAd
                    // starts.
                    com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(handler.context, handler.appConfig.getSettings().getFacebookInterstitialId());
                    MediaFacebookListener listener = new MediaFacebookListener(handler, ad, media);
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
                } else if ("Appodeal".equals(adNetwork)) {
                    InterstitialMediaAdapter handler = source.adapter;
                    Appodeal.setInterstitialCallbacks(new MediaAppodealListener(handler, media));
                }
                // Dismissed for every setting once the ad call has returned.
                dialog.dismiss();
                return;
            }
            // Player-screen interstitial; the steps live in showInterstitialAd.
            case 18: {
                showInterstitialAd(view);
                return;
            }
            // Same premium and watch-ads gate as the anime case, for the series screen. Here the
            // go-pro button uses GoProClickListener and the close button a DialogDismissListener
            // with 25.
            case 19: {
                SerieDetailsActivity host = (SerieDetailsActivity) target;
                Media media = (Media) item;
                History history = (History) extra;
                if (media.getPremium() == 1 && host.authManager.getUserInfo().getPremium().intValue() == 1) {
                    host.tokenManager.getToken();
                    host.playFromHistory(history, media);
                } else if (host.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && host.authManager.getUserInfo().getPremium().intValue() == 0) {
                    Dialog dialog2 = new Dialog(host);
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.dialog_subscribe);
                    dialog2.setCancelable(false);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.copyFrom(dialog2.getWindow().getAttributes());
                    params.gravity = Gravity.BOTTOM;
                    params.width = -1;
                    params.height = -1;
                    dialog2.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(host, dialog2));
                    dialog2.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new WatchAdsClickListener(host, history, media, dialog2));
                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog2, 25));
                    dialog2.show();
                    // Applied after show(), as in the anime case, so the full-size bottom layout
                    // takes effect.
                    dialog2.getWindow().setAttributes(params);
                } else if (host.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
                    host.playFromHistory(history, media);
                } else if (host.authManager.getUserInfo().getPremium().intValue() == 1 && media.getPremium() == 0) {
                    host.playFromHistory(history, media);
                } else {
                    ConnectionDialogs.showPremiumDialog(host);
                }
                return;
            }
            // Settings-screen plan request. Unlike the movie-list case there is no fallback: a
            // null, empty or other payment type fetches nothing, though the dialog still closes.
            case 20: {
                SettingsActivity host = (SettingsActivity) target;
                ErrorState item1 = (ErrorState) item;
                Dialog dialog = (Dialog) extra;
                if (item1.getPaymentType() != null && !item1.getPaymentType().isEmpty() && item1.getPaymentType().equals("paypal")) {
                    host.authRepository.getPaypalPlans().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultPlansObserver(host));
                } else if (item1.getPaymentType() != null && !item1.getPaymentType().isEmpty() && item1.getPaymentType().equals("stripe")) {
                    host.authRepository.getStripePlans().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultPlansObserver(host));
                }
                dialog.dismiss();
                return;
            }
            // Rewarded ad for the streaming details screen; handled by showRewardedAd.
            case 21: {
                showRewardedAd(view);
                return;
            }
            // Reached only by type 22. It hands the stored text view and progress bar, plus the
            // clicked view, to DialogMaker.n.
            default: {
                DialogMaker.n((DialogMaker) target, (TextView) item, (ProgressBar) extra, view);
                return;
            }
        }
    }

    /**
     * Shows an interstitial from the player ad source, whose owner supplies the player, context,
     * settings and preloaded ad objects. The player is flagged as showing an interstitial before
     * the network is chosen. Every branch except AppLovin also pauses playback through the
     * controller. Settings outside the named networks, such as AppNext or Auto, match nothing, and
     * only the dialog is dismissed.
     */
    private void showInterstitialAd(View view) {
        PlayerAdSource.PlayerAdHandler host = (PlayerAdSource.PlayerAdHandler) target;
        Media media = (Media) item;
        Dialog dialog = (Dialog) extra;
        ((EasyPlexMainPlayer) host.owner.player).setInterstitialShowing(true);
        String adNetwork = host.owner.settings.getSettings().getAdNetwork();
        // Shows the owner's preloaded AppLovin ad without an isReady() check and without pausing
        // through the controller.
        if (host.owner.context.getString(R.string.applovin).equals(adNetwork)) {
            ((EasyPlexMainPlayer) host.owner.player).setInterstitialShowing(true);
            host.owner.applovinAd.showAd();
            host.owner.applovinAd.setListener(new PlayerApplovinListener(host, media));
        } else if ("Vungle".equals(adNetwork)) {
            ((EasyPlexMainPlayer) host.owner.player).setInterstitialShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) host.owner.context).getPlayerController()).setPlaying(false);
            Vungle.loadAd(host.owner.settings.getSettings().getVunglePlacementId(), new PlayerVungleLoadListener(host));
            Vungle.playAd(host.owner.settings.getSettings().getVunglePlacementId(), new AdConfig(), new PlayerVunglePlayListener(host, media));
        } else if ("Ironsource".equals(adNetwork)) {
            ((EasyPlexMainPlayer) host.owner.player).setInterstitialShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) host.owner.context).getPlayerController()).setPlaying(false);
            IronSource.loadInterstitial();
            IronSource.setInterstitialListener(new PlayerIronSourceListener(host, media));
        } else if ("StartApp".equals(adNetwork)) {
            PlayerAdSource source = host.owner;
            ((EasyPlexMainPlayer) source.player).setInterstitialShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) source.context).getPlayerController()).setPlaying(false);
            source.startAppAd.showAd(new PlayerStartAppListener(source, media));
        } else if ("UnityAds".equals(adNetwork)) {
            PlayerAdSource source = host.owner;
            ((EasyPlexMainPlayer) source.player).setInterstitialShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) source.context).getPlayerController()).setPlaying(false);
            // Shows only when UnityAds reports ready, using placement "inter"; the listener is
            // added either way.
            if (UnityAdsImplementation.isReady()) {
                UnityAds.show((EasyPlexMainPlayer) source.context, "inter", new PlayerUnityShowListener(source));
            }
            UnityAds.addListener(new PlayerUnityListener(source, media));
        } else if ("Admob".equals(adNetwork)) {
            PlayerAdSource source = host.owner;
            ((EasyPlexMainPlayer) source.player).setInterstitialShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) source.context).getPlayerController()).setPlaying(false);
            AdRequest request = new AdRequest.Builder().build();
            // Loads a new Admob interstitial for the configured unit. The callback receives the
            // result together with the source and the media.
            InterstitialAd.load(source.context, source.settings.getSettings().getAdmobInterstitialId(), request, new PlayerAdmobLoadCallback(source, media));
        } else if ("Facebook".equals(adNetwork)) {
            PlayerAdSource source = host.owner;
            ((EasyPlexMainPlayer) source.player).setInterstitialShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) source.context).getPlayerController()).setPlaying(false);
            com.facebook.ads.InterstitialAd ad = new com.facebook.ads.InterstitialAd(source.context, source.settings.getSettings().getFacebookInterstitialId());
            PlayerFacebookListener listener = new PlayerFacebookListener(source, ad, media);
            // The listener keeps the ad it was built with and is attached through the load config
            // before loading starts.
            ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
        } else if ("Appodeal".equals(adNetwork)) {
            PlayerAdSource source = host.owner;
            ((EasyPlexMainPlayer) source.player).setInterstitialShowing(true);
            ((PlayerController) ((EasyPlexMainPlayer) source.context).getPlayerController()).setPlaying(false);
            Appodeal.setInterstitialCallbacks(new PlayerAppodealListener(source, media));
        }
        // Closed after the ad has been started, for every setting.
        dialog.dismiss();
    }

    /**
     * Shows a rewarded ad on the streaming details screen, using the rewarded-network setting.
     * Each branch hands the media to a listener or to a helper on the screen. A null or unknown
     * setting matches nothing, and the dialog is still dismissed.
     */
    private void showRewardedAd(View view) {
        StreamingetailsActivity host = (StreamingetailsActivity) target;
        Media media = (Media) item;
        Dialog dialog = (Dialog) extra;
        String adNetwork = host.settingsManager.getSettings().getRewardedAdNetwork();
        if (host.getString(R.string.applovin).equals(adNetwork)) {
            // showAd runs only when the screen's rewarded ad is already ready; the listener is
            // attached either way.
            if (host.maxRewardedAd.isReady()) {
                host.maxRewardedAd.showAd();
            }
            host.maxRewardedAd.setListener(new ApplovinRewardListener(host, media));
        } else if ("Vungle".equals(adNetwork)) {
            host.showVungle(media);
        } else if ("Ironsource".equals(adNetwork)) {
            IronSource.showRewardedVideo(host.settingsManager.getSettings().getIronsourceRewardPlacement());
            IronSource.setRewardedVideoListener(new IronSourceRewardListener(host, media));
        } else if ("AppNext".equals(adNetwork)) {
            host.showAppNext(media);
        } else if ("StartApp".equals(adNetwork)) {
            // The video listener is set before loadAd, so it is in place when the rewarded video
            // runs. StartAppRewardListener gets only the host.
            host.startAppAd.setVideoListener(new TaggedCallback(host, media));
            host.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppRewardListener(host));
        } else if ("UnityAds".equals(adNetwork)) {
            host.showUnityAds(media);
        } else if ("Admob".equals(adNetwork)) {
            host.showAdmob(media);
        } else if ("Facebook".equals(adNetwork)) {
            host.showFacebook(media);
        } else if ("Appodeal".equals(adNetwork)) {
            Appodeal.show(host, 128);
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(host, media));
        } else if ("Auto".equals(adNetwork)) {
            // nextInt(7) yields 0 to 6: StartApp, UnityAds, Appodeal, Facebook, Vungle, AppNext,
            // IronSource in that order; for example, 6 shows the IronSource rewarded video for the
            // configured placement.
            switch (new Random().nextInt(7)) {
                case 0:
                    host.startAppAd.setVideoListener(new TaggedCallback(host, media));
                    host.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppRewardListener(host));
                    break;
                case 1:
                    host.showUnityAds(media);
                    break;
                case 2:
                    Appodeal.show(host, 128);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(host, media));
                    break;
                case 3:
                    host.showFacebook(media);
                    break;
                case 4:
                    host.showVungle(media);
                    break;
                case 5:
                    host.showAppNext(media);
                    break;
                case 6:
                    IronSource.showRewardedVideo(host.settingsManager.getSettings().getIronsourceRewardPlacement());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(host, media));
                    break;
                default:
                    host.showAdmob(media);
                    break;
            }
        }
        // Dismissed whichever network ran, or none.
        dialog.dismiss();
    }

    /**
     * Type 12: review history removal; item is the media whose id is sent, and extra is the dialog
     * to dismiss.
     */
    public AdDialogClickListener(ReviewHistoryDialogs.ReviewHistoryHandler target, Media item, Dialog extra) {
        this.type = 12;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 7: anime history removal through TaggedCallback on the IO scheduler.
     */
    public AdDialogClickListener(AnimeHistoryDialogs.AnimeHistoryHandler target, Animes item, Dialog extra) {
        this.type = 7;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 8: movie deletion through the repository, followed by a 300 ms TaskRunnable.
     */
    public AdDialogClickListener(MediaDeleteDialogs.MediaDeleteHandler target, Media item, Dialog extra) {
        this.type = 8;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 9: series history removal, following the same steps as type 7.
     */
    public AdDialogClickListener(SeriesHistoryDialogs.SeriesHistoryHandler target, Series item, Dialog extra) {
        this.type = 9;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 10: watchlist removal by media id.
     */
    public AdDialogClickListener(MediaWatchlistDialogs.MediaWatchlistHandler target, Media item, Dialog extra) {
        this.type = 10;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 11: stream deletion through DeleteStreamTask.
     */
    public AdDialogClickListener(StreamDialogs.StreamHandler target, Stream item, Dialog extra) {
        this.type = 11;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 3: visibility swap, where target is shown and item and extra are hidden; no dialog is
     * involved.
     */
    public AdDialogClickListener(TextView target, Button item, ImageButton extra) {
        this.type = 3;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 0: anime history playback gate. Extra is the History record to play from, not a dialog.
     */
    public AdDialogClickListener(AnimeDetailsActivity target, Media item, History extra) {
        this.type = 0;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 5: rewarded ad on the notification-launched movie screen.
     */
    public AdDialogClickListener(MovieNotificationLaunchActivity target, Media item, Dialog extra) {
        this.type = 5;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 14: interstitial in the main player before the media plays.
     */
    public AdDialogClickListener(EasyPlexMainPlayer target, Media item, Dialog extra) {
        this.type = 14;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 19: series history playback gate, mirroring type 0.
     */
    public AdDialogClickListener(SerieDetailsActivity target, Media item, History extra) {
        this.type = 19;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 20: settings-screen plan request, without the PayPal fallback of type 2.
     */
    public AdDialogClickListener(SettingsActivity target, ErrorState item, Dialog extra) {
        this.type = 20;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 21: rewarded ad on the streaming details screen, run by showRewardedAd.
     */
    public AdDialogClickListener(StreamingetailsActivity target, Media item, Dialog extra) {
        this.type = 21;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 22, the one value that reaches the default branch of onClick.
     */
    public AdDialogClickListener(DialogMaker target, TextView item, ProgressBar extra) {
        this.type = 22;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 13: the Context comes second and the Plan third, unlike the media-and-dialog order of
     * most constructors.
     */
    public AdDialogClickListener(PlansAdapter.PlanViewHolder target, Context item, Plan extra) {
        this.type = 13;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 18: player-source interstitial, run by showInterstitialAd.
     */
    public AdDialogClickListener(PlayerAdSource.PlayerAdHandler target, Media item, Dialog extra) {
        this.type = 18;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 17: interstitial for a media view holder, reading everything from the holder's adapter.
     */
    public AdDialogClickListener(InterstitialMediaAdapter.MediaViewHolder target, Media item, Dialog extra) {
        this.type = 17;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 15: feed interstitial with its own listener classes.
     */
    public AdDialogClickListener(FeedAdSource.FeedAdSourceKeys target, Media item, Dialog extra) {
        this.type = 15;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 16: list interstitial with its own listener classes.
     */
    public AdDialogClickListener(ListAdSource.ListAdSourceKeys target, Media item, Dialog extra) {
        this.type = 16;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 1: the Context must be a BaseActivity, since onClick uses it as the LiveData lifecycle
     * owner.
     */
    public AdDialogClickListener(DownloadsAdapter.DownloadHandler target, DownloadItem item, Context extra) {
        this.type = 1;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 2: movie-list plan request, with PayPal plans as the fallback.
     */
    public AdDialogClickListener(MoviesListFragment target, ErrorState item, Dialog extra) {
        this.type = 2;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 4: rewarded ad before an episode plays.
     */
    public AdDialogClickListener(EpisodeDialogs.EpisodeHandler target, LatestEpisodes item, Dialog extra) {
        this.type = 4;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    /**
     * Type 6: removal of a saved media entry through the adapter handler.
     */
    public AdDialogClickListener(SavedMediaAdapter.MediaHandler target, SavedMedia item, Dialog extra) {
        this.type = 6;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }
}
