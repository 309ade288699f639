/*
 * Runs one database write for the details screen as an RxJava action, with the kind choosing
 * which: saving history, removing or inserting the series, or deleting or inserting the anime.
 * Each case reads its target object from holder.controller when run, so it writes whatever the
 * controller holds at that moment, not at construction.
 */
package app.ui.actions;

import io.reactivex.functions.Action;

public final class SaveAction implements Action {
    public final int kind;
    public final MediaDetailsController.MediaDetailsCallbacks holder;

    @Override
    public final void run() {
        MediaDetailsController controller;
        // Kind 1 removes the series and kind 3 the anime; kind 0 and the default both insert
        // history, so any unknown kind writes history.
        switch (kind) {
            case 0:
                controller = holder.controller;
                controller.repository.historyDao.saveHistory(controller.history);
                return;
            case 1:
                controller = holder.controller;
                controller.repository.removeSeries(controller.series);
                return;
            // Kind 2 inserts the series directly through its DAO, while kind 1 removes it through
            // the repository.
            case 2:
                controller = holder.controller;
                controller.repository.seriesDao.insert(controller.series);
                return;
            case 3:
                controller = holder.controller;
                controller.repository.animeDao.delete(controller.animes);
                return;
            case 4:
                controller = holder.controller;
                controller.repository.animeDao.insert(controller.animes);
                return;
            default:
                controller = holder.controller;
                controller.repository.historyDao.saveHistory(controller.history);
        }
    }

    public SaveAction(MediaDetailsController.MediaDetailsCallbacks holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
}
