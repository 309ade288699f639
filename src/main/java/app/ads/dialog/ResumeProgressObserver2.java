/*
 * Observer that shows or hides an episode row's resume progress bar and remaining-time label for
 * each Resume value it receives. Progress is drawn only when the Resume has an episode id and a
 * position, matches this row's episode and belongs to the current profile. Otherwise the bar is
 * reset and both views are hidden. Subscription, error and completion events are ignored.
 */
package app.ads.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import app.ui.AnimeUtils;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import app.episodes.EpisodeItem;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class ResumeProgressObserver2 implements Observer {
    public final AdsManager.AdsManagerHandler viewHolder;
    public final EpisodeItem itemModel;

    public ResumeProgressObserver2(AdsManager.AdsManagerHandler viewHolder, EpisodeItem itemModel) {
        this.viewHolder = viewHolder;
        this.itemModel = itemModel;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    @Override
    public void onNext(@NotNull Object obj) {
        Resume itemResume = (Resume) obj;

        // The null checks come first so that the id matcher and the unboxing of the position below
        // never see null.
        if (itemResume.getEpisodeId() != null && itemResume.getResumePosition() != null && ItemIdMatcher.matchesId(itemModel, itemResume.getEpisodeId()) && AnimeUtils.getProfileId(viewHolder.outer.currentProfile).equals(itemResume.getProfileId())) {
            int totalDuration = itemResume.getMovieDuration();
            int currentPosition = itemResume.getResumePosition();
            // Multiplying by 100.0 forces floating-point division: 300 of 1200 gives 25.0, which
            // the cast below truncates to 25.
            double percentage = (currentPosition * 100.0) / totalDuration;

            viewHolder.binding.resumeProgressBar.setVisibility(View.VISIBLE);
            viewHolder.binding.resumeProgressBar.setProgress((int) percentage);

            int remainingTime = ResumeProgress.remainingFrom(itemResume, totalDuration);

            viewHolder.binding.timeRemaining.setText(AnimeUtils.formatTime(remainingTime, true));
            viewHolder.binding.timeRemaining.setVisibility(View.VISIBLE);

        } else {
            // Progress is zeroed before hiding, so the bar holds no earlier value when it is shown
            // again.
            viewHolder.binding.resumeProgressBar.setProgress(0);
            viewHolder.binding.resumeProgressBar.setVisibility(View.GONE);
            viewHolder.binding.timeRemaining.setVisibility(View.GONE);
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
