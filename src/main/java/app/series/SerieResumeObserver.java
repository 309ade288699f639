package app.series;

import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.ads.dialog.DetailsObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

// The resume point of a series' last watched episode, read from the server: fills the resume bar as the local one does.
public class SerieResumeObserver implements Observer<Resume> {

    public final SerieDetailsActivity activity;
    public final History history;

    public SerieResumeObserver(SerieDetailsActivity activity, History history) {
        this.activity = activity;
        this.history = history;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Resume resume) {
        // The server's resume goes through the same observer as the local one, so both fill the
        // resume bar alike.
        new DetailsObserver(activity, history).onChanged(resume);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // A failed read is only logged; the resume bar is left as it is.
        logging.Logger.log("In onError()%s", e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
