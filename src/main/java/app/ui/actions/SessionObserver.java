package app.ui.actions;

import session.SessionResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Stores the session returned by the server on the owner's outer object; errors are ignored and
 * leave the old session in place.
 */
public class SessionObserver implements wi.j_2 {

    public final EpisodeDialogs.EpisodeHandler owner;

    public SessionObserver(EpisodeDialogs.EpisodeHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void a(@NotNull xi.b_2 d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(@NotNull Object o) {
        SessionResponse apiResponse = (SessionResponse) o;
        owner.outer.session = apiResponse.getSession();
    }
}
