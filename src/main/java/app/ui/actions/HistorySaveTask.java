package app.ui.actions;

import app.repository.MediaRepository;

import com.najlepsieonlinefilmy.data.local.entity.History;

/**
 * Saves the controller's current History through the repository when run.
 */
public final class HistorySaveTask
        implements zi.a_2 {
    public final int mode;
    public final EpisodeController.EpisodePresenter owner;

    @Override
    public final void run() {
        // Both branches are identical, so mode does not change what is saved.
        switch (mode) {
            case 0: {
                EpisodeController controller = owner.controller;
                MediaRepository repository = controller.repository;
                History history = controller.history;
                // Reads controller.history at run time, not at construction, so the latest value
                // is saved.
                repository.historyDao.saveHistory(history);
                return;
            }
            default: {
                EpisodeController controller = owner.controller;
                MediaRepository repository = controller.repository;
                History history = controller.history;
                repository.historyDao.saveHistory(history);
                return;
            }
        }
    }

    public HistorySaveTask(EpisodeController.EpisodePresenter owner,
                           int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
