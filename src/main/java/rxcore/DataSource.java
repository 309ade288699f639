package rxcore;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

// An Observable that hands each subscriber on to the source it wraps; made by SourceWrapper.wrap.
public class DataSource<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public DataSource(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Passes the observer through unwrapped, so disposal and error handling belong to the
        // source.
        source.subscribe(observer);
    }
}
