/*
 * Confirms a watchlist add on an anime details screen: every value the RxJava stream emits shows a
 * short "Added To Watchlist" toast on the activity and writes a log line.
 */
package app.ads.dialog;

import android.widget.Toast;

import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public class WatchlistSubscriber implements io.reactivex.Observer {
   public final AnimeDetailsActivity activity;

   public WatchlistSubscriber(AnimeDetailsActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNext(@NotNull Object detailResponse) {
      // Every next value shows the added toast; errors and completion are ignored without any
      // user feedback.
      Toast.makeText(this.activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
      logging.Logger.log("Added To Watchlist");
   }

   /**
    * The Disposable is not stored, so nothing here can cancel the subscription.
    */
   @Override
   public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(@NotNull Throwable e) {
   }
}
