package helpers;

import io.reactivex.Observable;

import rxcore.DataSource;

// Wraps a request's Observable in a DataSource, the type the player controller holds it as.
public final class SourceWrapper {

    public static <T> DataSource<T> wrap(Observable<T> source) {
        // A new wrapper on each call; nothing subscribes to the Observable here.
        return new DataSource<>(source);
    }
}
