// Result of the movie's deletion on the server: on success shows the screen's done view, on failure says so.
package app.ui.history;

import app.tasks.TaskRunnable;

/**
 * The handler serves both as the row whose context shows failures and as the source of the
 * TaskRunnable.
 */
public final class MediaDeleteCallback extends DoneViewObserver {

    public final MediaDeleteDialogs.MediaDeleteHandler handler;

    public MediaDeleteCallback(MediaDeleteDialogs.MediaDeleteHandler handler) {
        super(handler);
        this.handler = handler;
    }

    @Override
    protected void showDone() {
        // Built and run at once, on the thread that delivers onNext.
        new TaskRunnable(handler).run();
    }
}
