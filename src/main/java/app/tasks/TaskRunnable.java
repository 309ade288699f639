/*
 * Bundles many unrelated small actions into one Runnable type, so each can be handed to anything
 * that accepts a Runnable. A constructor overload, chosen by the argument's static type, stores a
 * fixed action number in kind and the argument in target. run() switches on kind, casts target
 * back to the type that number expects, and performs that single action. The actions include
 * marking flags, a one-shot release, resetting Room invalidation state, showing a cast
 * introductory overlay on several detail screens, revealing report dialogs, fading an overlay,
 * moving from splash to login, and forwarding to static helpers on library classes.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.animation.AlphaAnimation;

import androidx.room.InvalidationTracker;


import callbacks.UrlCallback;

import com.criteo.publisher.advancednative.CriteoNativeLoader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.spherical.SphericalGLSurfaceView;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.internal.cast.zzy;
import com.google.firebase.installations.FirebaseInstallations;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.login.LoginActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieNotificationLaunchActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.splash.SplashActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;
import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.util.OneTimeAction;

import app.ui.history.MediaDeleteDialogs;
import app.ui.history.MediaDeleteDialogs.MediaDeleteHandler;
import app.ui.history.MediaFavoritesDialogs;
import app.ui.history.MediaFavoritesDialogs.MediaFavoritesHandler;
import app.ui.history.MediaWatchlistDialogs;
import app.ui.history.MediaWatchlistDialogs.MediaWatchlistHandler;
import dialogs.ReportAnimeDialog;
import app.ui.history.ReviewHistoryDialogs;
import app.ui.history.ReviewHistoryDialogs.ReviewHistoryHandler;

import java.util.Arrays;
import java.util.Objects;

import overlay.FadeListener;
import overlay.OverlayHolder;
import player.controller.PlayerController;
import scheduling.WorkStep;
import shared.BaseCastListener;
import state.FlagHolder;
import state.PendingRelease;
import util.ActivityHelper;
import web.WebViewHolder;

// Runs one of several deferred actions: kind selects the action, target holds its receiver.
public final class TaskRunnable implements Runnable  {
   /**
    * Final and written only by the constructors, so one instance always performs the same action.
    * The values used are 0 to 2 and 4 to 29.
    */
   public final int kind;
   /**
    * Declared as Object because it holds a different type for each kind. Each constructor pairs
    * its parameter type with its own kind, so the cast in run() matches the stored value.
    */
   public final Object  target;

   @Override
   public final void run() {
      // Every case ends in return, so no case falls through into the next.
      switch(kind) {
         // Kind 0 only writes -1 into the listener's index field.
         case 0:
            ((ListenerHost.Listener)target).index = -1;
            return;
         case 1:
            // Kind 1 is a one-shot release.
            PendingRelease r = (PendingRelease)target;
            // done is set before execute() is called. Running the same PendingRelease again, even
            // from inside execute(), therefore skips the helper.
            if (!r.done) {
               r.done = true;
               r.helper.execute();
            }
            return;
         case 2:
            ((FlagHolder)target).ready = true;
            return;
         // Kind 3 resets the tracker's observed-table state through reflection.
         case 3:
            InvalidationTracker db = (InvalidationTracker)target;
            // Locks the tracker first and the observed-table tracker inside it. This keeps one
            // fixed nesting order for both locks.
            synchronized(db) {
               // RoomFields looks fields up by their string names, so these strings must match the
               // tracker's field names exactly.
               RoomFields.set(db, "mInitialized", false);
               Object observedTableTracker = RoomFields.get(db, "mObservedTableTracker");
               synchronized(observedTableTracker) {
                  // Clears every trigger state to false and then flags that a sync is needed, so
                  // the cleared states get reconciled later.
                  Arrays.fill((boolean[]) RoomFields.get(observedTableTracker, "mTriggerStates"), false);
                  RoomFields.set(observedTableTracker, "mNeedsSync", true);
               }
            }
            return;
         case 4:
            // Cases 4, 7, 9, 10, 11, 27 and the default branch only pass target to a static method
            // on its own class.
            CriteoNativeLoader.b((CriteoNativeLoader)target);
            return;
         case 5:
            String url = (String)target;
            // Both the WebView and the callback are static fields on WebViewHolder and must be set
            // before this runs. The view is blanked before the URL is passed on.
            WebViewHolder.webView.loadUrl("about:blank");
            ((UrlCallback)WebViewHolder.callback).onUrl(url);
            return;
         case 6:
            WorkInitializer initializer = (WorkInitializer)target;
            // Builds a WorkStep around the same initializer and hands it to the object in the
            // initializer's d field.
            initializer.d.c(new WorkStep(initializer));
            return;
         case 7:
            ImaAdsLoader.a((ImaAdsLoader)target);
            return;
         // Kind 8 calls stop() on the stored AdsLoader.
         case 8:
            ((AdsLoader)target).stop();
            return;
         case 9:
            SsMediaSource.a((SsMediaSource)target);
            return;
         case 10:
            DefaultTimeBar.a((DefaultTimeBar)target);
            return;
         case 11:
            SphericalGLSurfaceView.a((SphericalGLSurfaceView)target);
            return;
         case 12:
            FirebaseInstallations installations = (FirebaseInstallations)target;
            Object unusedField = FirebaseInstallations.m;
            installations.b(false);
            return;
         case 13:
            AnimeDetailsActivity as = (AnimeDetailsActivity)target;
            // Kinds 13, 15, 16, 23 and 25 run the same steps on different screens. Each builds an
            // introductory overlay anchored on the screen's castAnchor view, using the
            // introducing_cast text, the primary color and a BaseCastListener with mode 1.
            IntroductoryOverlay.Builder builder = new IntroductoryOverlay.Builder(as, as.castAnchor);
            builder.d = as.getString(R.string.introducing_cast);
            builder.b(R.color.primary);
            builder.f = true;
            builder.e = new BaseCastListener(as, 1);
            // The built overlay is stored on the activity before it is shown, so the activity
            // keeps a reference to it.
            as.castOverlay = builder.a();
            ((zzy)as.castOverlay).a();
            return;
         case 14:
            BaseActivity base = (BaseActivity)target;
            IntroductoryOverlay.Builder introductoryOverlayBuilder = new IntroductoryOverlay.Builder(base, base.castAnchor);
            introductoryOverlayBuilder.d = base.getString(R.string.introducing_cast);
            // Kind 14 differs from the other overlay cases only in using main_color and listener
            // mode 2.
            introductoryOverlayBuilder.b(R.color.main_color);
            introductoryOverlayBuilder.f = true;
            introductoryOverlayBuilder.e = new BaseCastListener(base, 2);
            base.castOverlay = introductoryOverlayBuilder.a();
            ((zzy)base.castOverlay).a();
            return;
         case 15:
            MovieDetailsActivity movieScreen = (MovieDetailsActivity)target;
            IntroductoryOverlay.Builder movieBuilder = new IntroductoryOverlay.Builder(movieScreen, movieScreen.castAnchor);
            movieBuilder.d = movieScreen.getString(R.string.introducing_cast);
            movieBuilder.b(R.color.primary);
            movieBuilder.f = true;
            movieBuilder.e = new BaseCastListener(movieScreen, 1);
            movieScreen.castOverlay = movieBuilder.a();
            ((zzy)movieScreen.castOverlay).a();
            return;
         case 16:
            MovieNotificationLaunchActivity notificationScreen = (MovieNotificationLaunchActivity)target;
            IntroductoryOverlay.Builder notificationBuilder = new IntroductoryOverlay.Builder(notificationScreen, notificationScreen.castAnchor);
            notificationBuilder.d = notificationScreen.getString(R.string.introducing_cast);
            notificationBuilder.b(R.color.primary);
            notificationBuilder.f = true;
            notificationBuilder.e = new BaseCastListener(notificationScreen, 1);
            notificationScreen.castOverlay = notificationBuilder.a();
            ((zzy)notificationScreen.castOverlay).a();
            return;
         case 17:
            MediaDeleteHandler deleteHandler = (MediaDeleteHandler)target;
            // Kinds 17 to 20 share one path. They go from the handler to its owning dialogs object
            // and then make that object's ReportAnimeDialog visible.
            MediaDeleteDialogs deleteDialogs = deleteHandler.owner;
            ReportAnimeDialog reportDialog = deleteDialogs.view;
            reportDialog.setVisible(true);
            return;
         case 18:
            MediaFavoritesHandler favoritesHandler = (MediaFavoritesHandler)target;
            MediaFavoritesDialogs favoritesDialogs = favoritesHandler.owner;
            ReportAnimeDialog favoritesReportDialog = favoritesDialogs.view;
            favoritesReportDialog.setVisible(true);
            return;
         case 19:
            MediaWatchlistHandler watchlistHandler = (MediaWatchlistHandler)target;
            MediaWatchlistDialogs watchlistDialogs = watchlistHandler.owner;
            ReportAnimeDialog watchlistReportDialog = watchlistDialogs.view;
            watchlistReportDialog.setVisible(true);
            return;
         case 20:
            ReviewHistoryHandler historyHandler = (ReviewHistoryHandler)target;
            ReviewHistoryDialogs dialogs = historyHandler.owner;
            ReportAnimeDialog historyReportDialog = dialogs.view;
            historyReportDialog.setVisible(true);
            return;
         case 21:
            // Kind 21 asks the player controller to refresh its progress.
            PlayerController ctrl = (PlayerController)target;
            String unusedTag = PlayerController.TAG;
            ctrl.updateProgress();
            return;
         case 22:
            OverlayHolder holder = (OverlayHolder)target;
            int unusedDuration = OverlayHolder.fadeDuration;
            // Fails with a NullPointerException before any animation is built when target is null.
            Objects.requireNonNull(holder);
            // Fades from fully opaque to fully transparent over a fixed 500 ms.
            AlphaAnimation fade = new AlphaAnimation(1.0F, 0.0F);
            fade.setDuration(500L);
            holder.binding.introOverlay.startAnimation(fade);
            // FadeListener receives the holder, so the end of the fade can act on the same
            // overlay.
            fade.setAnimationListener(new FadeListener(holder));
            return;
         case 23:
            SerieDetailsActivity serie = (SerieDetailsActivity)target;
            IntroductoryOverlay.Builder serieBuilder = new IntroductoryOverlay.Builder(serie, serie.castAnchor);
            serieBuilder.d = serie.getString(R.string.introducing_cast);
            serieBuilder.b(R.color.primary);
            serieBuilder.f = true;
            serieBuilder.e = new BaseCastListener(serie, 1);
            serie.castOverlay = serieBuilder.a();
            ((zzy)serie.castOverlay).a();
            return;
         case 24:
            SplashActivity splash = (SplashActivity)target;
            int unusedDelay = SplashActivity.delay;
            // When canProceed() is false nothing happens, and this case does not schedule another
            // attempt.
            if (splash.canProceed()) {
               splash.startActivity(new Intent(splash, LoginActivity.class));
               // finish() after starting LoginActivity removes the splash screen from the back
               // stack.
               splash.finish();
            }

            return;
         case 25:
            StreamingetailsActivity streamingScreen = (StreamingetailsActivity)target;
            IntroductoryOverlay.Builder streamBuilder = new IntroductoryOverlay.Builder(streamingScreen, streamingScreen.castAnchor);
            streamBuilder.d = streamingScreen.getString(R.string.introducing_cast);
            streamBuilder.b(R.color.primary);
            streamBuilder.f = true;
            streamBuilder.e = new BaseCastListener(streamingScreen, 1);
            streamingScreen.castOverlay = streamBuilder.a();
            ((zzy)streamingScreen.castOverlay).a();
            return;
         case 26:
            Activity hostActivity = (Activity)target;
            // Passes the activity to ActivityHelper.showMessage with false and 5000 as its other
            // two arguments.
            ActivityHelper.showMessage(hostActivity,false,5000);
            return;
         case 27:
            AdInteractor.c((AdInteractor)target);
            return;
         case 28:
            ((OneTimeAction)target).stop();
            return;
         // Reached by kind 29 from the AppBackgroundAwareHandler constructor, which has no case
         // label of its own.
         default:
            AppBackgroundAwareHandler.a((AppBackgroundAwareHandler)target);
            return;
      }
   }
   /**
    * Java picks the overload from the argument's declared type. For example, an
    * AnimeDetailsActivity held in a variable typed Activity selects the Activity constructor and
    * gets kind 26, not 13.
    */
   public TaskRunnable(ReviewHistoryDialogs.ReviewHistoryHandler history) {
      this.kind = 20;
      this.target = history;
   }

   public TaskRunnable(MediaDeleteDialogs.MediaDeleteHandler delete) {
      this.kind = 17;
      this.target = delete;
   }

   public TaskRunnable(MediaFavoritesDialogs.MediaFavoritesHandler favorites) {
      this.kind = 18;
      this.target = favorites;
   }

   public TaskRunnable(MediaWatchlistDialogs.MediaWatchlistHandler watchlist) {
      this.kind = 19;
      this.target = watchlist;
   }

   /**
    * Catches any Activity whose declared type has no more specific overload. A variable typed
    * SplashActivity still selects kind 24.
    */
   public TaskRunnable(Activity activity) {
      this.kind = 26;
      this.target = activity;
   }

   public TaskRunnable(CriteoNativeLoader nativeLoader) {
      this.kind = 4;
      this.target = nativeLoader;
   }

   public TaskRunnable(WorkInitializer workInitializer) {
      this.kind = 6;
      this.target = workInitializer;
   }

   public TaskRunnable(ImaAdsLoader imaAdsLoader) {
      this.kind = 7;
      this.target = imaAdsLoader;
   }

   public TaskRunnable(AdsLoader adsLoader) {
      this.kind = 8;
      this.target = adsLoader;
   }

   public TaskRunnable(SsMediaSource mediaSource) {
      this.kind = 9;
      this.target = mediaSource;
   }

   public TaskRunnable(DefaultTimeBar timeBar) {
      this.kind = 10;
      this.target = timeBar;
   }

   public TaskRunnable(SphericalGLSurfaceView surfaceView) {
      this.kind = 11;
      this.target = surfaceView;
   }

   public TaskRunnable(FirebaseInstallations firebaseInstallations) {
      this.kind = 12;
      this.target = firebaseInstallations;
   }

   public TaskRunnable(AnimeDetailsActivity animeActivity) {
      this.kind = 13;
      this.target = animeActivity;
   }

   public TaskRunnable(BaseActivity baseActivity) {
      this.kind = 14;
      this.target = baseActivity;
   }

   public TaskRunnable(MovieDetailsActivity movieActivity) {
      this.kind = 15;
      this.target = movieActivity;
   }

   public TaskRunnable(MovieNotificationLaunchActivity notificationActivity) {
      this.kind = 16;
      this.target = notificationActivity;
   }

   public TaskRunnable(SerieDetailsActivity serieActivity) {
      this.kind = 23;
      this.target = serieActivity;
   }

   public TaskRunnable(SplashActivity splashActivity) {
      this.kind = 24;
      this.target = splashActivity;
   }

   public TaskRunnable(StreamingetailsActivity streamingActivity) {
      this.kind = 25;
      this.target = streamingActivity;
   }

   public TaskRunnable(AdInteractor adInteractor) {
      this.kind = 27;
      this.target = adInteractor;
   }

   /**
    * Kind 29 has no case label, so run() reaches this handler through default.
    */
   public TaskRunnable(AppBackgroundAwareHandler backgroundHandler) {
      this.kind = 29;
      this.target = backgroundHandler;
   }

   public TaskRunnable(OneTimeAction oneTimeAction) {
      this.kind = 28;
      this.target = oneTimeAction;
   }

   public TaskRunnable(ListenerHost.Listener listener) {
      this.kind = 0;
      this.target = listener;
   }

   public TaskRunnable(PlayerController controller) {
      this.kind = 21;
      this.target = controller;
   }

   /**
    * The string is the URL handed to the callback in case 5. A bare null argument would match many
    * overloads and fail to compile, so callers need a typed value.
    */
   public TaskRunnable(String str) {
      this.kind = 5;
      this.target = str;
   }

   public TaskRunnable(FlagHolder flagHolder) {
      this.kind = 2;
      this.target = flagHolder;
   }

   /**
    * The PendingRelease object itself carries the done flag. Several TaskRunnables built on one
    * PendingRelease still call its helper at most once.
    */
   public TaskRunnable(PendingRelease pendingRelease) {
      this.kind = 1;
      this.target = pendingRelease;
   }

   /**
    * Kind 22 fades out the holder's introOverlay view.
    */
   public TaskRunnable(OverlayHolder overlayHolder) {
      this.kind = 22;
      this.target = overlayHolder;
   }
}
