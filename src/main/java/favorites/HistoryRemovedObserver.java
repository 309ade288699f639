package favorites;

import app.tasks.TaskRunnable;
import app.ui.history.DoneViewObserver;
import app.ui.history.ReviewHistoryDialogs;

// Result of removing a title from the watching history on the server: on success shows the screen's done view, on failure says so.
public class HistoryRemovedObserver extends DoneViewObserver {

    public final ReviewHistoryDialogs.ReviewHistoryHandler handler;

    public HistoryRemovedObserver(ReviewHistoryDialogs.ReviewHistoryHandler handler) {
        super(handler);
        this.handler = handler;
    }

    /**
     * run() is called directly, so the task runs on whichever thread delivers the result.
     */
    @Override
    protected void showDone() {
        new TaskRunnable(handler).run();
    }
}
