/*
 * Fetches the repository's resume LiveData for an episode, keyed by that episode's id.
 */
package app.ads.dialog;

import androidx.lifecycle.LiveData;

import app.episodes.EpisodeItem;
import repository.AnimeRepository;

public final class ResumeLiveDataHelper {
   public static LiveData resumeLiveData(EpisodeItem episode, AnimeRepository animeRepository) {
      return animeRepository.getResumeById(episode.getId());
   }
}
