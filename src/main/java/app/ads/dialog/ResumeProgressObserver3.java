/*
 * Keeps an episode row's resume progress in step with a resume value. When the record matches the
 * row's episode and the holder's current profile, it shows a progress bar, its container, a
 * remaining-time text and a badge; otherwise it hides all four and zeroes the bar. The two
 * constructors fix a kind of 0 or 1, which selects how holder is cast, and both branches then run
 * the same view logic, with kind 1 first reading one static field. All views and the holder are
 * captured at construction and never replaced.
 */
package app.ads.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.najlepsieonlinefilmy.data.model.media.Resume;

import app.ads.dialog.AdsManager.AdsManagerHandler;
import series.DetailAdSource.DetailAdSourceKeys;
import app.episodes.EpisodeItem;
import app.ui.AnimeUtils;

/**
 * Shows or hides the resume progress of an episode for the current profile.
 */
public final class ResumeProgressObserver3 implements Observer {
    /**
     * Only 0 or 1, set by the constructor overload, so the switch without a default covers every
     * reachable value.
     */
    public final int kind;

    /**
     * Typed Object so one field serves both holder types; its runtime type always matches kind
     * because each constructor sets both together.
     */
    public final Object holder;
    public final EpisodeItem profile;
    public final ProgressBar progressBar;
    public final LinearLayout progressContainer;
    public final TextView remainingText;
    public final LinearLayout badgeLayout;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
        case 0: {
            AdsManagerHandler h = (AdsManagerHandler) holder;
            EpisodeItem profile = this.profile;
            ProgressBar progressBar = this.progressBar;
            LinearLayout progressContainer = this.progressContainer;
            TextView remainingText = this.remainingText;
            LinearLayout badgeLayout = this.badgeLayout;
            Resume resume = (Resume) value;
            if (resume != null) {
                // The null checks come first so the equals calls cannot throw. The episode id is
                // compared as a string against the row's numeric id, and the holder's current
                // profile id must equal the record's.
                if (resume.getEpisodeId() != null && resume.getResumePosition() != null && 
                    resume.getEpisodeId().equals(String.valueOf(profile.getId())) && 
                    AnimeUtils.getProfileId(h.outer.currentProfile).equals(resume.getProfileId())) {
                    // Example: position 600 of duration 2400 gives 25.0, so the bar shows 25; the
                    // int cast truncates, so 1 of 3 gives 33. A zero duration makes the quotient
                    // infinite or NaN, which the cast turns into Integer.MAX_VALUE or 0.
                    double progressPercent = (resume.getResumePosition() * 100.0) / resume.getMovieDuration();
                    progressBar.setVisibility(View.VISIBLE);
                    progressContainer.setVisibility(View.VISIBLE);
                    progressBar.setProgress((int) progressPercent);
                    // With 600 and 2400 this passes 1800 to formatTime; a position past the
                    // duration gives a negative value, which is passed on unchanged.
                    int remainingSeconds = resume.getMovieDuration() - resume.getResumePosition();
                    String formattedTime = AnimeUtils.formatTime(remainingSeconds, true);
                    remainingText.setText(formattedTime);
                    remainingText.setVisibility(View.VISIBLE);
                    badgeLayout.setVisibility(View.VISIBLE);
                } else {
                    // A record for another episode or profile hides the views just as a null
                    // record does, and zeroing the bar keeps it from showing an old value.
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                    remainingText.setVisibility(View.GONE);
                    progressContainer.setVisibility(View.GONE);
                    badgeLayout.setVisibility(View.GONE);
                }
            } else {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                remainingText.setVisibility(View.GONE);
                badgeLayout.setVisibility(View.GONE);
            }
            return;
        }
        case 1: {
            DetailAdSourceKeys h = (DetailAdSourceKeys) holder;
            EpisodeItem profile = this.profile;
            ProgressBar progressBar = this.progressBar;
            LinearLayout progressContainer = this.progressContainer;
            TextView remainingText = this.remainingText;
            LinearLayout badgeLayout = this.badgeLayout;
            Resume resume = (Resume) value;
            // This is the only step kind 1 has beyond kind 0: a static field of DetailAdSourceKeys
            // is read into a local before any view work.
            int code = DetailAdSourceKeys.initMarker;
            if (resume != null) {
                // Same match rule and view updates as kind 0, reaching the outer profile through
                // this holder type instead.
                if (resume.getEpisodeId() != null && resume.getResumePosition() != null && 
                    resume.getEpisodeId().equals(String.valueOf(profile.getId())) && 
                    AnimeUtils.getProfileId(h.outer.currentProfile).equals(resume.getProfileId())) {
                    double progressPercent = (resume.getResumePosition() * 100.0) / resume.getMovieDuration();
                    progressBar.setVisibility(View.VISIBLE);
                    progressContainer.setVisibility(View.VISIBLE);
                    progressBar.setProgress((int) progressPercent);
                    int remainingSeconds = resume.getMovieDuration() - resume.getResumePosition();
                    String formattedTime = AnimeUtils.formatTime(remainingSeconds, true);
                    remainingText.setText(formattedTime);
                    remainingText.setVisibility(View.VISIBLE);
                    badgeLayout.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.GONE);
                    remainingText.setVisibility(View.GONE);
                    progressContainer.setVisibility(View.GONE);
                    badgeLayout.setVisibility(View.GONE);
                }
            } else {
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                progressContainer.setVisibility(View.GONE);
                remainingText.setVisibility(View.GONE);
                badgeLayout.setVisibility(View.GONE);
            }
            return;
        }
        }
    }

    /**
     * Selects kind 1; Java picks the overload from the holder's static type.
     */
    public ResumeProgressObserver3(DetailAdSourceKeys holder, EpisodeItem profile, ProgressBar progressBar, LinearLayout progressContainer, TextView remainingText, LinearLayout badgeLayout) {
        this.kind = 1;
        this.holder = holder;
        this.profile = profile;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.remainingText = remainingText;
        this.badgeLayout = badgeLayout;
    }

    /**
     * Selects kind 0 for the other holder type and stores the same five views as the kind 1
     * constructor.
     */
    public ResumeProgressObserver3(AdsManagerHandler holder, EpisodeItem profile, ProgressBar progressBar, LinearLayout progressContainer, TextView remainingText, LinearLayout badgeLayout) {
        this.kind = 0;
        this.holder = holder;
        this.profile = profile;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.remainingText = remainingText;
        this.badgeLayout = badgeLayout;
    }
}
