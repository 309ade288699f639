/*
 * Runs one of two actions on the anime details screen, chosen by the kind given at construction:
 * kind 0 opens a report dialog for the media, and any other kind toggles whether the title is
 * saved. The toggle reads and writes state held on the AnimeDetailsActivity: isFavorite, the
 * favorite button image and watchlistStore. The settings' favorite-online flag decides whether it
 * calls the remote favorites service or runs a local watchlist task. The report dialog hands its
 * close button to DialogDismissListener and its submit button to ReportSubmitListener.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.AnimeUtils;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.Animes;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.viewmodels.AnimeViewModel;
import favorites.FavoritesService;
import app.tasks.TaggedCallback;
import watchlist.RemoveWatchlistTask;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the report dialog, and every other value, not only 1,
     * toggles the watchlist.
     */
    public final int kind;
    public final AnimeDetailsActivity activity;
    public final Media media;

    public ActionClickListener(AnimeDetailsActivity activity, Media media, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                openReportDialog(this.activity, this.media);
                return;
            default:
                toggleWatchlist(this.activity, this.media);
                return;
        }
    }

    /**
     * Builds a new dialog on each call and fills it with the media's title and poster. The submit
     * listener receives the text field itself, together with the title and dialog, so it can read
     * what was typed at the moment it is pressed.
     */
    private static void openReportDialog(AnimeDetailsActivity activity, Media media) {
        String title = media.getTitle();
        String posterImagePath = media.getPosterPath();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_report);
        // Because it is not cancelable, the back key and outside touches leave the dialog open,
        // and closing relies on the button listeners.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copies the window's current attributes first, so that when they are applied after show()
        // only gravity, width and height change.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.gravity = 80;
        layoutParams.width = -1;
        layoutParams.height = -1;
        EditText editText = (EditText) dialog.findViewById(R.id.et_post);
        TextView textView = (TextView) dialog.findViewById(R.id.movietitle);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.image_movie_poster);
        textView.setText(title);
        AnimeUtils.loadImage(activity, imageView, posterImagePath);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.findViewById(R.id.view_report).setOnClickListener(new ReportSubmitListener(activity, editText, title, dialog));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 1));
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Which branch runs is decided by getFavoriteOnline() == 1. The online path sends the media id
     * to the favorites service. The local path asks the repository about activity.animes, parsing
     * its id as an int, so a non-numeric id makes Integer.parseInt throw NumberFormatException.
     */
    private static void toggleWatchlist(AnimeDetailsActivity activity, Media media) {
        if (activity.settingsManager.getSettings().getFavoriteOnline() == 1) {
            if (activity.isFavorite) {
                // isFavorite and the icon are set without waiting for the request, so the next
                // click issues the opposite call.
                activity.favoritesService.removeFromFavorites(media.getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistRemoveObserver(activity));
                activity.isFavorite = false;
                activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                return;
            }
            FavoritesService favoritesService = activity.favoritesService;
            String id = media.getId();
            // Adding calls favoritesService.apiService directly, while removing goes through
            // favoritesService.removeFromFavorites. Both run on the io scheduler and deliver their
            // result to the main thread.
            favoritesService.apiService.addToFavorites(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).cache().subscribe(new WatchlistSubscriber(activity));
            activity.isFavorite = true;
            activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
            return;
        }
        Animes animes = activity.animes;
        // The repository's answer, not the current button image, decides the direction. For
        // example, if id "12" is already stored, this click removes it and the next click adds it
        // again.
        if (activity.animeRepository.isAnimeInWatchlist(Integer.parseInt(animes.getId()))) {
            logging.Logger.log("Removed From Watchlist");
            AnimeViewModel viewModel = activity.animeViewModel;
            logging.Logger.log("Anime Removed From Watchlist");
            // The removal runs as a Completable on the io scheduler. Its disposable joins the view
            // model's compositeDisposable, so clearing that container stops pending work. The icon
            // and toast change at once, without waiting for the task to finish.
            viewModel.compositeDisposable.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new RemoveWatchlistTask(viewModel, animes)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
            activity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
            Toast.makeText(activity, "Removed: " + animes.getTitle(), 0).show();
            // The in-memory watchlistStore is updated too, after the task is queued, as on adding.
            activity.watchlistStore.remove(animes);
            return;
        }
        logging.Logger.log("Added To Watchlist");
        AnimeViewModel viewModel = activity.animeViewModel;
        logging.Logger.log("Anime Added To Watchlist");
        // Adding mirrors removal: TaggedCallback is the action, and it is queued on io and tracked
        // in the same compositeDisposable.
        viewModel.compositeDisposable.add(new io.reactivex.internal.operators.completable.CompletableFromAction(new TaggedCallback(viewModel, animes)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe());
        activity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
        Toast.makeText(activity, "Added: " + animes.getTitle(), 0).show();
        activity.watchlistStore.add(animes);
    }
}
