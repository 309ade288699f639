package app.listeners;

import com.najlepsieonlinefilmy.data.local.entity.Media;

import app.ui.ConnectionDialogs;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// Receives a suggested title fetched from the player's list and puts it through the play gate.
public class MediaCallback implements Observer<Media> {
    public final FeedAdSource.FeedAdSourceKeys keys;
    // The title as the list showed it; the fetched details replace it when they arrive.
    public final Media media;

    public MediaCallback(FeedAdSource.FeedAdSourceKeys keys, Media media) {
        this.keys = keys;
        this.media = media;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Media details) {
        // The fetched details go to the gate, not the list's copy held in media.
        keys.gate(details);
    }

    @Override
    public void onError(Throwable e) {
        // Any failure of the fetch shows the connection error dialog in the owner's context, and
        // the gate is never reached.
        ConnectionDialogs.showError(keys.owner.context);
    }

    @Override
    public void onComplete() {
    }
}
