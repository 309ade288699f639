package com.najlepsieonlinefilmy.data.remote;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import subtitle.SubtitleTrack;

// Retrofit API of the subtitles server: the subtitle tracks of a movie or of an episode.
public interface SubtitlesService {

    @GET("subtitles/movie/{id}")
    Observable<List<SubtitleTrack>> getMovieSubtitles(@Path("id") String id);

    /**
     * The parameter order (season, id, episode) differs from the path order. Retrofit binds by
     * name, so a call must still pass the season first.
     */
    @GET("subtitles/episode/{id}/{season}/{episode}")
    Observable<List<SubtitleTrack>> getEpisodeSubtitles(@Path("season") String season, @Path("id") String id,
                                                        @Path("episode") String episode);
}
