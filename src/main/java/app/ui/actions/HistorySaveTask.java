/*
 * Runs as an RxJava Action that writes the owning dialog's current History record through the
 * repository's history DAO. Both switch branches perform the same save, so mode does not change
 * the effect. The record saved is whatever controller.history holds when run executes, not what it
 * held when the task was built.
 */
package app.ui.actions;

import repository.MediaRepository;

import com.najlepsieonlinefilmy.data.local.entity.History;

public final class HistorySaveTask
        implements io.reactivex.functions.Action {
    public final int mode;
    public final LatestEpisodesDialogs.LatestEpisodesHandler owner;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                LatestEpisodesDialogs controller = owner.owner;
                MediaRepository repository = controller.repository;
                History history = controller.history;
                repository.historyDao.saveHistory(history);
                return;
            }
            default: {
                LatestEpisodesDialogs controller = owner.owner;
                MediaRepository repository = controller.repository;
                History history = controller.history;
                repository.historyDao.saveHistory(history);
                return;
            }
        }
    }

    /**
     * The owner must be set before run is called, because run dereferences owner.owner.
     */
    public HistorySaveTask(LatestEpisodesDialogs.LatestEpisodesHandler owner,
                           int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
