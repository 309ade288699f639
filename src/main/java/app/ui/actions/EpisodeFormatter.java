package app.ui.actions;

import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;

/**
 * Static helper for formatting episode display strings.
 */
public final class EpisodeFormatter {

    /**
     * Appends the episode's name, season number and episode number, separated by the
     * given texts, and returns the whole content of the builder.
     */
    public static String formatEpisode(LatestEpisodes latestEpisodes,
                                       StringBuilder stringBuilder,
                                       String seasonText,
                                       String episodeText) {
        // The builder is not cleared first, so any prior content stays at the front of the result.
        // For name "Show", texts " S" and " E", season 2, episode 5 on an empty builder, the
        // result is "Show S2 E5".
        stringBuilder.append(latestEpisodes.getName());
        stringBuilder.append(seasonText);
        stringBuilder.append(latestEpisodes.getSeasonNumber());
        stringBuilder.append(episodeText);
        stringBuilder.append(latestEpisodes.getEpisodeNumber());

        return stringBuilder.toString();
    }
}
