/*
 * Receives a Resume record from an RxJava stream and shows or hides the resume progress bar and
 * the time-left text on the anime details screen. The bar shows only when the record has both a
 * tmdb id and a position, that tmdb id equals the History entry's, and its device id equals this
 * device's. Any other record zeroes and hides these views. Subscription, errors and completion are
 * ignored, so a failed request leaves the views as they were.
 */
package app.ads.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import app.ui.AnimeUtils;

public class ResumeProgressObserver implements Observer<Object> {

    public final AnimeDetailsActivity activity;
    /**
     * History entry whose tmdbId a Resume must match before its progress is shown.
     */
    public final History history;

    public ResumeProgressObserver(AnimeDetailsActivity activity, History history) {
        this.activity = activity;
        this.history = history;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onNext(@NotNull Object o) {
        Resume resume = (Resume) o;
        if (resume.getTmdb() != null && resume.getResumePosition() != null) {
            if (resume.getTmdb().equals(history.tmdbId) && AnimeUtils.getDeviceId(activity).equals(resume.getDeviceId())) {
                // Percent watched is computed as a double and then truncated. For example,
                // position 1800 of duration 3600 gives 50.0 and a bar value of 50; the duration
                // must be non-null.
                double progress = resume.getResumePosition().intValue() * 100.0 / resume.getMovieDuration().intValue();
                activity.binding.resumeProgressLayout.setVisibility(View.VISIBLE);
                activity.binding.resumeProgress.setVisibility(View.VISIBLE);
                activity.binding.resumeProgress.setProgress((int) progress);
                long time = ResumeUtils.getResumeTime(resume, resume.getMovieDuration());
                String formatedTime = AnimeUtils.formatTime(time, true);
                activity.binding.resumeTimeRemaining.setText(formatedTime);
                activity.binding.resumeTimeRemaining.setVisibility(View.VISIBLE);

            } else {
                activity.binding.resumeProgress.setProgress(0);
                activity.binding.resumeProgress.setVisibility(View.GONE);
                activity.binding.resumeTimeRemaining.setVisibility(View.GONE);
                activity.binding.resumeProgressLayout.setVisibility(View.GONE);
            }

        } else {
            activity.binding.resumeProgress.setProgress(0);
            activity.binding.resumeProgress.setVisibility(View.GONE);
            activity.binding.resumeTimeRemaining.setVisibility(View.GONE);
            activity.binding.resumeProgressLayout.setVisibility(View.GONE);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
