/*
 * Routes LiveData updates for many unrelated screens through one Observer. Each constructor fixes
 * a kind number, the object to update and one extra value. onChanged casts both back and runs the
 * matching branch, so the data delivered must be the type that branch casts to, or a
 * ClassCastException follows. Branches show or hide views with Android visibility codes, 0 for
 * VISIBLE and 8 for GONE, and pass 0 as the Toast duration, which is LENGTH_SHORT. The anime
 * history branch hands local resume lookups to DetailsUpdateObserver, whose series history branch
 * in turn builds kind 10 of this class.
 */
package app.ads.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.najlepsieonlinefilmy.data.local.entity.History;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import com.najlepsieonlinefilmy.data.model.report.Report;
import com.najlepsieonlinefilmy.ui.animes.AnimeDetailsActivity;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.casts.CastDetailsActivity;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;
import com.najlepsieonlinefilmy.ui.login.LoginActivity;
import com.najlepsieonlinefilmy.ui.moviedetails.MovieDetailsActivity;
import com.najlepsieonlinefilmy.ui.profile.EditProfileActivity;
import com.najlepsieonlinefilmy.ui.seriedetails.SerieDetailsActivity;
import com.najlepsieonlinefilmy.ui.streaming.StreamingetailsActivity;

import app.appdownloads.AppDownloadAdapter;
import app.appdownloads.AppDownloadFragment;
import app.downloads.DownloadListRepository;
import app.episodes.EpisodeItem;
import app.ui.genres.NetworkGenresDialogs;
import app.ui.history.AnimeHistoryDialogs;
import app.history.AnimeHistoryFragment;
import app.listeners.DetailsHost;
import app.listeners2.CastMoviesAdapter;
import app.listeners2.CastObserver;
import details.DetailResult;
import app.ui.networks.NetworkDialogs;
import repository.AnimeRepository;
import resource.Resource;
import app.search.SearchHandler;
import app.ui.AnimeUtils;
import app.util.Constants;
import app.ui.SpacingItemDecoration;
import resources.ResourceState;

import java.util.List;

/**
 * One observer class shared by several screens; {@code kind} picks the body that runs in {@link #onChanged}.
 */
public final class DetailsObserver implements Observer {
   /**
    * Set once by the constructor and never changed. Kind 13, from the AppDownloadFragment
    * constructor, is the only value that reaches the default branch. Kind 2 comes from the last
    * constructor even though its branch sits third.
    */
   public final int kind;
   /**
    * The screen, handler, presenter or repository a branch updates, held as Object and cast back
    * to its declared type inside onChanged.
    */
   public final Object target;
   /**
    * Second constructor argument whose meaning depends on kind: a media item, adapter,
    * RecyclerView, access code, dialog, history entry, episode, image Uri, query or database.
    */
   public final Object arg;

   /**
    * Used for an anime's last-watched history; the Media is kept for the resume button's click
    * listener.
    */
   public DetailsObserver(AnimeDetailsActivity target, Media item) {
      this.kind = 0;
      this.target = target;
      this.arg = item;
   }

   public DetailsObserver(CastDetailsActivity target, CastMoviesAdapter castAdapter) {
      this.kind = 1;
      this.target = target;
      this.arg = castAdapter;
   }

   public DetailsObserver(NetworkDialogs.NetworkHandler target, RecyclerView rv) {
      this.kind = 3;
      this.target = target;
      this.arg = rv;
   }

   public DetailsObserver(LoginActivity target, String code) {
      this.kind = 4;
      this.target = target;
      this.arg = code;
   }

   public DetailsObserver(MovieDetailsActivity target, Dialog dialog) {
      this.kind = 5;
      this.target = target;
      this.arg = dialog;
   }

   public DetailsObserver(AnimeHistoryFragment target, AnimeHistoryDialogs animeHistoryDialogs) {
      this.kind = 6;
      this.target = target;
      this.arg = animeHistoryDialogs;
   }

   public DetailsObserver(NetworkGenresDialogs.NetworkGenresHandler target, RecyclerView rv) {
      this.kind = 7;
      this.target = target;
      this.arg = rv;
   }

   public DetailsObserver(DetailsHost.DetailsPresenter target, EpisodeItem episode) {
      this.kind = 8;
      this.target = target;
      this.arg = episode;
   }

   public DetailsObserver(EditProfileActivity target, Uri selectedImageUri) {
      this.kind = 9;
      this.target = target;
      this.arg = selectedImageUri;
   }

   public DetailsObserver(SerieDetailsActivity target, History item) {
      this.kind = 10;
      this.target = target;
      this.arg = item;
   }

   public DetailsObserver(SearchHandler target, String query) {
      this.kind = 11;
      this.target = target;
      this.arg = query;
   }

   public DetailsObserver(StreamingetailsActivity target, Dialog dialog) {
      this.kind = 12;
      this.target = target;
      this.arg = dialog;
   }

   public DetailsObserver(AppDownloadFragment target, AppDownloadAdapter appDownloadAdapter) {
      this.kind = 13;
      this.target = target;
      this.arg = appDownloadAdapter;
   }

   /**
    * Kind 2 keeps the database so each list update can first check whether it is ready.
    */
   public DetailsObserver(DownloadListRepository target, AppDatabase appDatabase) {
      this.kind = 2;
      this.target = target;
      this.arg = appDatabase;
   }

   @Override
   public final void onChanged(Object data) {
      // Every case returns at once; the default branch serves kind 13, the app download list.
      switch (this.kind) {
         case 0: {
            // A null history hides the history panel. Otherwise the episode title shows and resume
            // progress is loaded either locally, observed by DetailsUpdateObserver kind 0, or from
            // the server through ResumeProgressObserver.
            AnimeDetailsActivity activity = (AnimeDetailsActivity) this.target;
            Media finalMedia = (Media) this.arg;
            History history = (History) data;
            if (history != null) {
               activity.binding.historyLayout.setVisibility(0);
               activity.binding.historyTitle.setText(history.getEpisodeName());
               // As on the series screen, the local lookup requires a non-null resumeId;
               // otherwise the server path runs.
               if (activity.settingsManager.getSettings().getResumeMode() == 1 && history.resumeId != null) {
                  // Integer.parseInt throws NumberFormatException when resumeId is not a decimal
                  // number; the LiveData observation is tied to the activity's lifecycle.
                  activity.animeRepository.getResumeById(Integer.parseInt(history.resumeId)).observe(activity, new DetailsUpdateObserver(activity, history));
               } else {
                  // Resume position is fetched from the server for this user
                  AnimeRepository repository = activity.animeRepository;
                  String episodeId = String.valueOf(history.episodeId);
                  String userId = activity.settingsManager.getSettings().userId;
                  // The request runs on the io scheduler and its result reaches
                  // ResumeProgressObserver on the main thread, so the progress views change after
                  // this method has returned.
                  repository.apiService.getResume(episodeId, userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ResumeProgressObserver(activity, history));
               }
               // The resume button is rebound on each non-null history so it carries the latest
               // entry, before either resume lookup has answered.
               activity.binding.resumePlay.setOnClickListener(new AdDialogClickListener(activity, finalMedia, history));
            } else {
               activity.binding.historyLayout.setVisibility(8);
            }
            return;
         }
         case 1: {
            // Each page list delivered here also registers another CastObserver, built with 2, on
            // castDetails before the adapter receives the list.
            CastDetailsActivity cast = (CastDetailsActivity) this.target;
            CastMoviesAdapter castAdapter = (CastMoviesAdapter) this.arg;
            androidx.paging.PagedList pagingItemPagingData = (androidx.paging.PagedList) data;
            cast.castViewModel.castDetails.observe(cast, new CastObserver(cast, 2));
            castAdapter.submitList(pagingItemPagingData);
            return;
         }
         case 2: {
            // The list is dropped unless databaseReady holds a non-null value; postValue lets this
            // run off the main thread, with delivery happening later on it.
            DownloadListRepository repository = (DownloadListRepository) this.target;
            AppDatabase finalAppDatabase = (AppDatabase) this.arg;
            List list = (List) data;
            if (finalAppDatabase.databaseReady.getValue() != null) {
               repository.items.postValue(list);
            }
            return;
         }
         case 3: {
            NetworkDialogs.NetworkHandler handler = (NetworkDialogs.NetworkHandler) this.target;
            RecyclerView rv = (RecyclerView) this.arg;
            androidx.paging.PagedList networkResults = (androidx.paging.PagedList) data;
            // Each emission installs a fresh three-column GridLayoutManager, submits the page list
            // to the owner's shared adapter and then attaches that adapter.
            rv.setLayoutManager(new GridLayoutManager(handler.owner.context, 3));
            // A grid of three columns with zero dp spacing; the spacing only matters if the value
            // passed to getSpacing changes.
            rv.addItemDecoration(new SpacingItemDecoration(3, AnimeUtils.getSpacing(handler.owner.context, 0), true));
            handler.owner.adapter.submitList(networkResults);
            rv.setAdapter(handler.owner.adapter);
            return;
         }
         case 4: {
            // Handles an access-code check. Only a non-null result whose status equals "match",
            // compared case-sensitively, counts as a pass.
            LoginActivity login = (LoginActivity) this.target;
            String code = (String) this.arg;
            DetailResult result = (DetailResult) data;
            if (result != null && result.getStatus().equals("match")) {
               // With a saved access token the user skips the login form; BaseActivity opens only
               // when isAccessGranted also holds, once the account (paid or free) is fetched again.
               if (login.tokenManager.getToken().getAccessToken() != null) {
                  login.code_access_enable.setVisibility(8);
                  if (login.isAccessGranted()) {
                     login.loginViewModel.fetchUser(login.authManager);
                  }
               } else {
                  // apply updates the preferences in memory at once and writes to disk
                  // asynchronously, so the form can show before the write finishes.
                  login.sharedPreferencesEditor = login.sharedPreferences.edit();
                  login.sharedPreferencesEditor.putString(Constants.ACCESS_CODE, code);
                  login.sharedPreferencesEditor.apply();
                  login.code_access_enable.setVisibility(8);
                  login.loader.setVisibility(8);
                  login.formContainer.setVisibility(0);
               }
            } else {
               // A missing or non-matching result hides the loader, keeps the user on the code
               // entry panel and hides the form.
               login.loader.setVisibility(8);
               login.code_access_enable.setVisibility(0);
               login.formContainer.setVisibility(8);
            }
            return;
         }
         case 5: {
            MovieDetailsActivity movie = (MovieDetailsActivity) this.target;
            Dialog dialog = (Dialog) this.arg;
            Report report = (Report) data;
            // A null report leaves the dialog open with no message; only a non-null one dismisses
            // it and confirms.
            if (report != null) {
               dialog.dismiss();
               Toast.makeText(movie, "Your report has been submitted successfully", 0).show();
            }
            return;
         }
         case 6: {
            AnimeHistoryFragment fragment = (AnimeHistoryFragment) this.target;
            AnimeHistoryDialogs animeHistoryDialogs = (AnimeHistoryDialogs) this.arg;
            List historyList = (List) data;
            // A null or empty list shows the empty layout and empties the adapter.
            if (historyList != null && !historyList.isEmpty()) {
               fragment.binding.emptyLayout.setVisibility(8);
               // requireActivity throws IllegalStateException if the fragment is no longer
               // attached; the activity becomes the adapter's context.
               FragmentActivity activity = fragment.requireActivity();
               animeHistoryDialogs.historyList = historyList;
               animeHistoryDialogs.context = activity;
               animeHistoryDialogs.notifyDataSetChanged();
               fragment.binding.recyclerView.setAdapter(animeHistoryDialogs);
            } else {
               fragment.binding.emptyLayout.setVisibility(0);
               // The empty branch still hands the list, which may be null, to the adapter before
               // redrawing it.
               animeHistoryDialogs.historyList = historyList;
               animeHistoryDialogs.notifyDataSetChanged();
            }
            return;
         }
         case 7: {
            NetworkGenresDialogs.NetworkGenresHandler handler = (NetworkGenresDialogs.NetworkGenresHandler) this.target;
            RecyclerView rv = (RecyclerView) this.arg;
            androidx.paging.PagedList pagingItemPagingData = (androidx.paging.PagedList) data;
            rv.setLayoutManager(new GridLayoutManager(handler.owner.context, 3));
            rv.addItemDecoration(new SpacingItemDecoration(3, AnimeUtils.getSpacing(handler.owner.context, 0), true));
            handler.owner.adapter.submitList(pagingItemPagingData);
            rv.setAdapter(handler.owner.adapter);
            return;
         }
         case 8: {
            DetailsHost.DetailsPresenter presenter = (DetailsHost.DetailsPresenter) this.target;
            EpisodeItem episode = (EpisodeItem) this.arg;
            Resume resume = (Resume) data;
            // Progress appears only when the resume names this episode (id 42 matches "42"), has a
            // position and was stored from this device. Every other case resets the bar to 0 and
            // hides both views.
            if (resume != null) {
               if (resume.getEpisodeId() != null && resume.getResumePosition() != null && resume.getEpisodeId().equals(String.valueOf(episode.getId()))
                     && AnimeUtils.getDeviceId(presenter.outer.context).equals(resume.getDeviceId())) {
                  // Percentage watched, truncated by the int cast: position 1200 of duration 4800
                  // gives 25.0, the bar shows 25, and the remaining 3600 goes to formatTime.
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
         case 9: {
            EditProfileActivity profile = (EditProfileActivity) this.target;
            Uri fileUri = (Uri) this.arg;
            Resource profileResult = (Resource) data;
            // Any status other than SUCCESS shows the failure toast; the picked image Uri is
            // logged only on success.
            if (profileResult.status == Resource.Status.SUCCESS) {
               logging.Logger.log("Image Url is : " + fileUri);
               Toast.makeText(profile, "Your profile has been updated successfully ! ", 0).show();
            } else {
               Toast.makeText(profile, "Your profile is not  updated ! ", 0).show();
            }
            return;
         }
         case 10: {
            SerieDetailsActivity serie = (SerieDetailsActivity) this.target;
            History finalHistory = (History) this.arg;
            Resume historySeasonResume = (Resume) data;
            if (historySeasonResume != null) {
               // onResumeLoaded runs for every non-null resume, before the episode and device
               // match is checked.
               serie.onResumeLoaded();
               if (historySeasonResume.getEpisodeId() != null && historySeasonResume.getResumePosition() != null && historySeasonResume.getEpisodeId().equals(finalHistory.episodeId)
                     && AnimeUtils.getDeviceId(serie).equals(historySeasonResume.getDeviceId())) {
                  // Position 900 of duration 3600 fills the bar to 25 and passes 2700 to
                  // formatTime.
                  double progress = historySeasonResume.getResumePosition().intValue() * 100.0 / historySeasonResume.getMovieDuration().intValue();
                  serie.binding.resumeProgressLayout.setVisibility(0);
                  serie.binding.resumeProgress.setVisibility(0);
                  serie.binding.resumeProgress.setProgress((int) progress);
                  serie.binding.resumeTimeRemaining.setText(AnimeUtils.formatTime(historySeasonResume.getMovieDuration().intValue() - historySeasonResume.getResumePosition().intValue(), true));
                  serie.binding.resumeTimeRemaining.setVisibility(0);
               } else {
                  serie.binding.resumeProgress.setProgress(0);
                  serie.binding.resumeProgress.setVisibility(8);
                  serie.binding.resumeTimeRemaining.setVisibility(8);
                  serie.binding.resumeProgressLayout.setVisibility(8);
               }
            } else {
               serie.binding.resumeProgress.setProgress(0);
               serie.binding.resumeProgress.setVisibility(8);
               serie.binding.resumeTimeRemaining.setVisibility(8);
               serie.binding.resumeProgressLayout.setVisibility(8);
            }
            return;
         }
         case 11: {
            SearchHandler handler = (SearchHandler) this.target;
            String query = (String) this.arg;
            androidx.paging.PagedList pagingItemPagingData = (androidx.paging.PagedList) data;
            // A null value or an empty first page counts as no results.
            if (pagingItemPagingData != null && !pagingItemPagingData.isEmpty()) {
               // The adapter is reattached on each non-empty result, and every empty-state view is
               // hidden.
               handler.fragment.searchAdapter.submitList(pagingItemPagingData);
               handler.fragment.binding.searchRecyclerView.setAdapter(handler.fragment.searchAdapter);
               handler.fragment.binding.emptyLayout.setVisibility(8);
               handler.fragment.binding.noResultsLayout.setVisibility(8);
               handler.fragment.binding.noResultsText.setVisibility(8);
               handler.fragment.binding.noResultsLayout.setVisibility(8);
               handler.fragment.binding.noResultsText.setVisibility(8);
            } else {
               // The titles of an earlier query leave the grid.
               handler.fragment.searchAdapter.submitList(null);
               handler.fragment.binding.noResultsLayout.setVisibility(0);
               handler.fragment.binding.noResultsText.setVisibility(0);
               // For the query "abc" the text reads "No Results found for abc".
               handler.fragment.binding.noResultsText.setText(String.format("No Results found for %s", query));
               handler.fragment.binding.emptyLayout.setVisibility(0);
            }
            return;
         }
         case 12: {
            // Same report handling as the movie screen, here for the streaming details screen.
            StreamingetailsActivity streaming = (StreamingetailsActivity) this.target;
            Dialog dialog = (Dialog) this.arg;
            Report report = (Report) data;
            if (report != null) {
               dialog.dismiss();
               Toast.makeText(streaming, "Your report has been submitted successfully", 0).show();
            }
            return;
         }
         default: {
            AppDownloadFragment fragment = (AppDownloadFragment) this.target;
            AppDownloadAdapter appDownloadAdapter = (AppDownloadAdapter) this.arg;
            ResourceState state = (ResourceState) data;
            // The adapter's items are replaced by the state's list and fully redrawn; the empty
            // layout then follows the adapter's item count.
            appDownloadAdapter.items = state.getItems();
            appDownloadAdapter.notifyDataSetChanged();
            if (appDownloadAdapter.getItemCount() == 0) {
               fragment.binding.emptyLayout.setVisibility(0);
            } else {
               fragment.binding.emptyLayout.setVisibility(8);
            }

            // Loading is marked finished and the spinner hidden on every emission, whether or not
            // any items arrived.
            fragment.loaded = true;
            fragment.binding.progressBar.setVisibility(8);
            return;
         }
      }
   }
}
