/*
 * Turns LiveData updates into view changes on the anime, series, login and network search screens
 * and on episode rows, through one shared Observer type. As in DetailsObserver, a constructor
 * fixes kind, target and a second value, and onChanged casts them back, so each instance must
 * observe data of the type its branch expects. Most branches draw a resume bar from a Resume
 * record, showing it only for the matching episode stored from this device. The series history
 * branch chains on to DetailsObserver kind 10 or SerieResumeObserver, mirroring how
 * DetailsObserver kind 0 chains to this class.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import com.najlepsieonlinefilmy.data.model.report.Report;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.login.LoginActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;

import app.episodes.EpisodeItem;
import app.listeners.PlayerHost;
import details.DetailResult;
import app.networks.NetworksSearchListener;
import repository.AnimeRepository;
import series.DetailAdSource;
import app.series.SerieResumeObserver;
import app.ui.AnimeUtils;
import app.util.Constants;
import app.ui.SpacingItemDecoration;

import java.util.AbstractList;

/**
 * One observer class shared by several screens; {@code kind} picks the body that runs in {@link #onChanged}.
 */
public final class DetailsUpdateObserver implements Observer {
   /**
    * Set once by each constructor; kind 8, the series report dialog, is the only value that falls
    * through to the default branch.
    */
   public final int kind;
   /**
    * The screen, view holder, presenter or listener a branch updates, cast back inside onChanged.
    */
   public final Object target;
   /**
    * The paired value, which depends on kind: a history entry, dialog, media item, access code,
    * episode or search query.
    */
   public final Object arg;

   /**
    * Built by DetailsObserver kind 0 to show resume progress for the anime's last history entry.
    */
   public DetailsUpdateObserver(AnimeDetailsActivity target, History history) {
      this.kind = 0;
      this.target = target;
      this.arg = history;
   }

   public DetailsUpdateObserver(AnimeDetailsActivity target, Dialog dialogFilter) {
      this.kind = 1;
      this.target = target;
      this.arg = dialogFilter;
   }

   /**
    * Observes series history; the Media goes to the resume button's click listener.
    */
   public DetailsUpdateObserver(SerieDetailsActivity target, Media serieMedia) {
      this.kind = 7;
      this.target = target;
      this.arg = serieMedia;
   }

   public DetailsUpdateObserver(SerieDetailsActivity target, Dialog dialogFilter) {
      this.kind = 8;
      this.target = target;
      this.arg = dialogFilter;
   }

   public DetailsUpdateObserver(LoginActivity target, String code) {
      this.kind = 4;
      this.target = target;
      this.arg = code;
   }

   public DetailsUpdateObserver(MoviePagingAdapter.ItemViewHolder target, EpisodeItem episode) {
      this.kind = 2;
      this.target = target;
      this.arg = episode;
   }

   public DetailsUpdateObserver(NetworksSearchListener target, String query) {
      this.kind = 3;
      this.target = target;
      this.arg = query;
   }

   public DetailsUpdateObserver(PlayerHost.PlayerPresenter target, EpisodeItem episode) {
      this.kind = 5;
      this.target = target;
      this.arg = episode;
   }

   public DetailsUpdateObserver(DetailAdSource.DetailAdSourceKeys target, EpisodeItem episode) {
      this.kind = 6;
      this.target = target;
      this.arg = episode;
   }

   @Override
   public final void onChanged(Object data) {
      switch (this.kind) {
         case 0: {
            // The anime resume bar shows only when the resume belongs to the history's episode,
            // has a position and came from this device. Otherwise all three resume views are
            // hidden and the bar is reset to 0.
            AnimeDetailsActivity anime = (AnimeDetailsActivity) this.target;
            History history = (History) this.arg;
            Resume resume = (Resume) data;
            if (resume != null) {
               if (resume.getEpisodeId() != null && resume.getResumePosition() != null && resume.getEpisodeId().equals(history.episodeId)
                     && AnimeUtils.getDeviceId(anime).equals(resume.getDeviceId())) {
                  // Position 300 of duration 1200 gives 25.0, shown as 25, with 900 passed to
                  // formatTime.
                  double progress = resume.getResumePosition().intValue() * 100.0 / resume.getMovieDuration().intValue();
                  anime.binding.resumeProgressLayout.setVisibility(0);
                  anime.binding.resumeProgress.setVisibility(0);
                  anime.binding.resumeProgress.setProgress((int) progress);
                  anime.binding.resumeTimeRemaining.setText(AnimeUtils.formatTime(resume.getMovieDuration().intValue() - resume.getResumePosition().intValue(), true));
                  anime.binding.resumeTimeRemaining.setVisibility(0);
               } else {
                  anime.binding.resumeProgress.setProgress(0);
                  anime.binding.resumeProgress.setVisibility(8);
                  anime.binding.resumeTimeRemaining.setVisibility(8);
                  anime.binding.resumeProgressLayout.setVisibility(8);
               }
            } else {
               anime.binding.resumeProgress.setProgress(0);
               anime.binding.resumeProgress.setVisibility(8);
               anime.binding.resumeTimeRemaining.setVisibility(8);
               anime.binding.resumeProgressLayout.setVisibility(8);
            }
            return;
         }
         case 1: {
            AnimeDetailsActivity anime = (AnimeDetailsActivity) this.target;
            Dialog dialogFilter = (Dialog) this.arg;
            Report report = (Report) data;
            // Only a non-null report closes the filter dialog and confirms with a short toast.
            if (report != null) {
               dialogFilter.dismiss();
               Toast.makeText(anime, "Your report has been submitted successfully", 0).show();
            }
            return;
         }
         case 2: {
            // Row of the paged movie list; the holder's outer adapter supplies the context used to
            // read the device id.
            MoviePagingAdapter.ItemViewHolder holder = (MoviePagingAdapter.ItemViewHolder) this.target;
            EpisodeItem episodeItem = (EpisodeItem) this.arg;
            Resume resume = (Resume) data;
            if (resume != null) {
               // The episode's numeric id is turned into a string, so id 7 matches a resume
               // episode id of "7".
               if (resume.getEpisodeId() != null && resume.getResumePosition() != null && resume.getEpisodeId().equals(String.valueOf(episodeItem.getId()))
                     && AnimeUtils.getDeviceId(holder.outer.context).equals(resume.getDeviceId())) {
                  double progress = resume.getResumePosition().intValue() * 100.0 / resume.getMovieDuration().intValue();
                  holder.binding.resumeProgressBar.setVisibility(0);
                  holder.binding.resumeProgressBar.setProgress((int) progress);
                  holder.binding.timeRemaining.setText(AnimeUtils.formatTime(resume.getMovieDuration().intValue() - resume.getResumePosition().intValue(), true));
                  holder.binding.timeRemaining.setVisibility(0);
               } else {
                  holder.binding.resumeProgressBar.setProgress(0);
                  holder.binding.resumeProgressBar.setVisibility(8);
                  holder.binding.timeRemaining.setVisibility(8);
               }
            } else {
               holder.binding.resumeProgressBar.setProgress(0);
               holder.binding.resumeProgressBar.setVisibility(8);
               holder.binding.timeRemaining.setVisibility(8);
            }
            return;
         }
         case 3: {
            NetworksSearchListener listener = (NetworksSearchListener) this.target;
            String query = (String) this.arg;
            androidx.paging.PagedList searchResults = (androidx.paging.PagedList) data;
            // A null result changes nothing, leaving the previous list and the no-results panel as
            // they were.
            if (searchResults != null) {
               // The grid uses the fragment's activity as context, and the spacing uses
               // requireActivity, which throws if the fragment has been detached.
               listener.fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(listener.fragment.getActivity(), 3));
               listener.fragment.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, AnimeUtils.getSpacing(listener.fragment.requireActivity(), 0), true));
               listener.fragment.adapter.submitList(searchResults);
               listener.fragment.binding.recyclerView.setAdapter(listener.fragment.adapter);
               // Current list of the adapter: the snapshot if present, otherwise the paged list
               androidx.paging.PagedList differ = listener.fragment.adapter.getCurrentList();
               AbstractList results = differ;
               if (results == null) {
                  results = differ;
               }
               // For the query "tokyo", an empty list shows "No Results found for tokyo".
               if (results.isEmpty()) {
                  listener.fragment.binding.noResultsLayout.setVisibility(0);
                  listener.fragment.binding.noResultsText.setText(String.format("No Results found for %s", query));
               } else {
                  listener.fragment.binding.noResultsLayout.setVisibility(8);
               }
            }
            return;
         }
         case 4: {
            LoginActivity login = (LoginActivity) this.target;
            String code = (String) this.arg;
            DetailResult item = (DetailResult) data;
            // Unlike DetailsObserver kind 4, a match always stores the code and opens the form
            // without checking a saved token, and a miss only shows the access_code string as a
            // toast.
            if (item != null && item.getStatus().equals("match")) {
               login.sharedPreferencesEditor = login.sharedPreferences.edit();
               login.sharedPreferencesEditor.putString(Constants.ACCESS_CODE, code);
               login.sharedPreferencesEditor.apply();
               login.code_access_enable.setVisibility(8);
               login.formContainer.setVisibility(0);
            } else {
               Toast.makeText(login, R.string.access_code, 0).show();
            }
            return;
         }
         case 5: {
            // Episode row on the player screen, with the same match rules and views as
            // DetailsObserver kind 8.
            PlayerHost.PlayerPresenter presenter = (PlayerHost.PlayerPresenter) this.target;
            EpisodeItem episode = (EpisodeItem) this.arg;
            Resume resume = (Resume) data;
            if (resume != null) {
               if (resume.getEpisodeId() != null && resume.getResumePosition() != null && resume.getEpisodeId().equals(String.valueOf(episode.getId()))
                     && AnimeUtils.getDeviceId(presenter.outer.context).equals(resume.getDeviceId())) {
                  double progress = resume.getResumePosition().intValue() * 100.0 / resume.getMovieDuration().intValue();
                  presenter.binding.episodeProgress.setVisibility(0);
                  presenter.binding.episodeProgress.setProgress((int) progress);
                  presenter.binding.episodeTimeRemaining.setText(AnimeUtils.formatTime(resume.getMovieDuration().intValue() - resume.getResumePosition().intValue(), true));
                  presenter.binding.episodeTimeRemaining.setVisibility(0);
               } else {
                  presenter.binding.episodeProgress.setProgress(0);
                  presenter.binding.episodeProgress.setVisibility(8);
                  presenter.binding.episodeTimeRemaining.setVisibility(8);
               }
            } else {
               presenter.binding.episodeProgress.setProgress(0);
               presenter.binding.episodeProgress.setVisibility(8);
               presenter.binding.episodeTimeRemaining.setVisibility(8);
            }
            return;
         }
         case 6: {
            // Row backed by the ad source; it uses the same episode and device match as the paged
            // movie rows, on resumeProgressBar and timeRemaining.
            DetailAdSource.DetailAdSourceKeys holder = (DetailAdSource.DetailAdSourceKeys) this.target;
            EpisodeItem episode = (EpisodeItem) this.arg;
            Resume resume = (Resume) data;
            if (resume != null) {
               if (resume.getEpisodeId() != null && resume.getResumePosition() != null && resume.getEpisodeId().equals(String.valueOf(episode.getId()))
                     && AnimeUtils.getDeviceId(holder.outer.context).equals(resume.getDeviceId())) {
                  // Position 1000 of duration 3000 gives 33.33, which the cast truncates to 33.
                  double progress = resume.getResumePosition().intValue() * 100.0 / resume.getMovieDuration().intValue();
                  holder.binding.resumeProgressBar.setVisibility(0);
                  holder.binding.resumeProgressBar.setProgress((int) progress);
                  holder.binding.timeRemaining.setText(AnimeUtils.formatTime(resume.getMovieDuration().intValue() - resume.getResumePosition().intValue(), true));
                  holder.binding.timeRemaining.setVisibility(0);
               } else {
                  holder.binding.resumeProgressBar.setProgress(0);
                  holder.binding.resumeProgressBar.setVisibility(8);
                  holder.binding.timeRemaining.setVisibility(8);
               }
            } else {
               holder.binding.resumeProgressBar.setProgress(0);
               holder.binding.resumeProgressBar.setVisibility(8);
               holder.binding.timeRemaining.setVisibility(8);
            }
            return;
         }
         case 7: {
            SerieDetailsActivity serie = (SerieDetailsActivity) this.target;
            Media finalMedia = (Media) this.arg;
            History history = (History) data;
            // A null history hides the whole history panel; otherwise the title shows and resume
            // progress is requested.
            if (history != null) {
               serie.binding.historyLayout.setVisibility(0);
               serie.binding.historyTitle.setText(history.getEpisodeName());
               String resumeId;
               if (serie.settingsManager.getSettings().getResumeMode() == 1 && (resumeId = history.resumeId) != null) {
                  // resumeId is read once into a local, so the null check and parseInt see the
                  // same value. The local resume feeds DetailsObserver kind 10, tied to the
                  // activity's lifecycle.
                  serie.animeRepository.getResumeById(Integer.parseInt(resumeId)).observe(serie, new DetailsObserver(serie, history));
               } else {
                  // Resume position is fetched from the server for this user
                  AnimeRepository repository = serie.animeRepository;
                  String id = String.valueOf(history.episodeId);
                  String userId = serie.settingsManager.getSettings().userId;
                  // The server result goes to SerieResumeObserver on the main thread, so
                  // the UI updates asynchronously.
                  repository.apiService.getResume(id, userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SerieResumeObserver(serie, history));
               }
               // The resume button is rebound on each non-null history, before either resume
               // lookup has answered.
               serie.binding.resumePlay.setOnClickListener(new AdDialogClickListener(serie, finalMedia, history));
            } else {
               serie.binding.historyLayout.setVisibility(8);
            }
            return;
         }
         default: {
            // Kind 8: the series report dialog, closed only when a non-null report arrives.
            SerieDetailsActivity serie = (SerieDetailsActivity) this.target;
            Dialog dialogFilter = (Dialog) this.arg;
            Report report = (Report) data;
            if (report != null) {
               dialogFilter.dismiss();
               Toast.makeText(serie, "Your report has been submitted successfully", 0).show();
            }
            return;
         }
      }
   }
}
