package app.ads.dialog;

import android.annotation.SuppressLint;
import android.view.View;

import app.ui.AnimeUtils;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import episodes.EpisodeItem;
import reactive.core.ItemObserver;
import reactive.disposables.DisposableHandle;

import org.jetbrains.annotations.NotNull;

/**
 * Shows resume progress for one episode row when a Resume event belongs to this episode and the
 * current profile. Otherwise it hides the progress views.
 */
public class ResumeProgressObserver2 implements ItemObserver {
    public final EpisodeAdapter.AdsManagerHandler viewHolder;
    public final EpisodeItem itemModel;

    public ResumeProgressObserver2(EpisodeAdapter.AdsManagerHandler viewHolder, EpisodeItem itemModel) {
        this.viewHolder = viewHolder;
        this.itemModel = itemModel;
    }

    @Override
    public void onSubscribe(@NotNull DisposableHandle d) {
    }

    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    @Override
    public void onNext(@NotNull Object obj) {
        Resume itemResume = (Resume) obj;

        // The null checks on item id and position come first, so the short-circuit prevents
        // unboxing a null position. The profile check keeps other users' progress off this row.
        if (itemResume.getItemId() != null && itemResume.getPosition() != null && ItemIdMatcher.matchesId(itemModel, itemResume.getItemId()) && AnimeUtils.getUserId(viewHolder.outer.profile).equals(itemResume.getProfileId())) {
            int totalDuration = itemResume.getDuration();
            int currentPosition = itemResume.getPosition();
            // 100.0 makes the division floating point, which avoids int overflow and truncation.
            // For example, 1500 of 6000 gives 25.0, shown as 25.
            double percentage = (currentPosition * 100.0) / totalDuration;

            viewHolder.binding.progressBar.setVisibility(View.VISIBLE);
            viewHolder.binding.progressBar.setProgress((int) percentage);

            // The remaining time is derived from the same duration used for the percentage.
            int remainingTime = ResumeProgress.remainingFrom(itemResume, totalDuration);

            viewHolder.binding.progressText.setText(AnimeUtils.formatDuration(remainingTime, true));

        } else {
            // Progress is reset to 0 as well as hidden, so a reused row shows no stale value.
            viewHolder.binding.progressBar.setProgress(0);
            viewHolder.binding.progressBar.setVisibility(View.GONE);
            viewHolder.binding.progressText.setVisibility(View.GONE);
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
