package app.ui.actions;

import zi.a_2;

/**
 * Runs one repository write picked by kind, reading the record from the controller at run time,
 * not at construction.
 */
public final class SaveAction implements a_2 {
    public final int kind;
    public final MediaDetailsController.MediaDetailsCallbacks holder;

    @Override
    public final void run() {
        MediaDetailsController controller;
        // Kinds 1 and 3 both update the series, and kind 0 and the default both insert history;
        // any unknown kind writes history.
        switch (kind) {
            case 0:
                controller = holder.owner;
                // Reads controller.history when run, so it must already be set by then.
                controller.repository.historyDao.insert(controller.history);
                return;
            case 1:
                controller = holder.owner;
                controller.repository.updateSeries(controller.series);
                return;
            case 2:
                controller = holder.owner;
                controller.repository.seriesDao.insert(controller.series);
                return;
            case 3:
                controller = holder.owner;
                controller.repository.updateSeries(controller.series);
                return;
            case 4:
                controller = holder.owner;
                controller.repository.animesDao.insert(controller.animes);
                return;
            default:
                controller = holder.owner;
                controller.repository.historyDao.insert(controller.history);
        }
    }

    public SaveAction(MediaDetailsController.MediaDetailsCallbacks holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }
}
