/*
 * Takes each session response emitted by an RxJava stream and stores its session on the episode
 * handler's owner for later use. Errors, subscription and completion are ignored, so a failed
 * request leaves the previous session in place.
 */
package app.ui.actions;

import session.SessionResponse;

import org.jetbrains.annotations.NotNull;

public class SessionObserver implements io.reactivex.Observer {

    public final EpisodeDialogs.EpisodeHandler owner;

    public SessionObserver(EpisodeDialogs.EpisodeHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // An emission of any other type throws ClassCastException here.
        SessionResponse apiResponse = (SessionResponse) o;
        owner.owner.session = apiResponse.getSession();
    }
}
