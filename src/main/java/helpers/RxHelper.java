package helpers;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

// Runs a Completable on a scheduler and keeps its subscription in the screen's disposables.
public final class RxHelper {

    private RxHelper() {
    }

    public static void subscribe(Completable completable, Scheduler scheduler, CompositeDisposable disposables) {
        // Clearing or disposing disposables cancels the work; the completion result is ignored.
        disposables.add(completable.subscribeOn(scheduler).subscribe());
    }
}
