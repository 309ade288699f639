/*
 * Turns an episode's string id into an Integer; non-numeric ids throw NumberFormatException.
 */
package app.ads.dialog;

import app.episodes.EpisodeItem;

public final class IdParser {
   public static Integer parseId(EpisodeItem episode) {
      return Integer.parseInt(episode.getStringId());
   }
}
