package watchlist;

import com.najlepsieonlinefilmy.data.local.entity.Animes;
import com.najlepsieonlinefilmy.ui.viewmodels.AnimeViewModel;

import common.ActionRunnable;

// Removes an anime from the local watchlist of the anime details screen; run off the main thread.
public class RemoveWatchlistTask implements ActionRunnable {

    public final AnimeViewModel viewModel;
    public final Animes anime;

    public RemoveWatchlistTask(AnimeViewModel viewModel, Animes anime) {
        this.viewModel = viewModel;
        this.anime = anime;
    }

    @Override
    public void run() {
        // Calls the DAO on the running thread. Room refuses main-thread access by default, so
        // callers run this in the background.
        viewModel.repository.animeDao.delete(anime);
    }
}
