/*
 * Declares, as a Retrofit interface, the requests the app sends to its server.
 * ServiceGenerator.createService turns it into a client whose base URL ends in a slash, so each
 * relative path here is appended to that URL. Methods that return Observable send their request
 * when subscribed, again on each new subscription, and Gson parses the JSON reply into the
 * declared type. Methods that return Call all take a page number and serve the paged lists; the
 * caller must execute or enqueue each Call itself. Many paths end in a {code} segment that the
 * caller supplies with every request.
 */
package com.najlepsieonlinefilmy.data.remote;

import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.model.auth.Login;
import com.najlepsieonlinefilmy.data.model.auth.UserAuthInfo;
import com.najlepsieonlinefilmy.data.model.episode.LatestEpisodes;
import com.najlepsieonlinefilmy.data.model.featureds.Featured;
import com.najlepsieonlinefilmy.data.model.genres.GenresByID;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import com.najlepsieonlinefilmy.data.model.networks.Network;
import com.najlepsieonlinefilmy.data.model.plans.Plan;
import com.najlepsieonlinefilmy.data.model.report.Report;
import com.najlepsieonlinefilmy.data.model.settings.Settings;
import com.najlepsieonlinefilmy.data.model.upcoming.Upcoming;

import java.util.List;

import app.ui.state.ErrorState;
import details.DetailResult;
import episodes.ItemListResult;
import io.reactivex.Observable;
import network.NetworkResult;
import paging.CastPage;
import paging.MediaPage;
import resources.ResourceState;
import responses.MediaResponse;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import session.SessionResponse;

// Retrofit API of the app's server: one method per request the app makes.
public interface ApiInterface {

    @GET("media/detail/{id}/{code}")
    Observable<Media> getMovieDetails(@Path("id") String id, @Path("code") String code);

    /**
     * Takes the same id and code as getMovieDetails but requests media/access instead of
     * media/detail, and the reply is also parsed into Media.
     */
    @GET("media/access/{id}/{code}")
    Observable<Media> getMovieDetailsByCode(@Path("id") String id, @Path("code") String code);

    /**
     * The user id is written into the path as decimal text: id "550" with userId 7 requests
     * media/show/550/7.
     */
    @GET("media/show/{id}/{user}")
    Observable<Media> getMovie(@Path("id") String id, @Path("user") Integer userId);

    /**
     * Series and anime seasons come back as ItemListResult, not Media, and both take the same id
     * and code pair.
     */
    @GET("series/seasons/{id}/{code}")
    Observable<ItemListResult> getSerieDetails(@Path("id") String id, @Path("code") String code);

    @GET("animes/seasons/{id}/{code}")
    Observable<ItemListResult> getAnimeDetails(@Path("id") String id, @Path("code") String code);

    /**
     * Requests series/related and returns a MediaResponse, as getAnimeById does for animes.
     */
    @GET("series/related/{id}/{code}")
    Observable<MediaResponse> getSerieById(@Path("id") String id, @Path("code") String code);

    @GET("animes/related/{id}/{code}")
    Observable<MediaResponse> getAnimeById(@Path("id") String id, @Path("code") String code);

    @GET("streaming/related/{id}/{code}")
    Observable<Media> getStreamingById(@Path("id") String id, @Path("code") String code);

    @GET("streaming/detail/{id}/{code}")
    Observable<Media> getStreamingDetails(@Path("id") String id, @Path("code") String code);

    @GET("streaming/show/{id}/{user}")
    Observable<Media> getStreaming(@Path("id") String id, @Path("user") Integer userId);

    /**
     * Unlike the movie and streaming show requests, the series and anime show requests carry only
     * the id, with no user segment.
     */
    @GET("series/show/{id}")
    Observable<Media> getSeries(@Path("id") String id);

    @GET("animes/show/{id}")
    Observable<Media> getAnime(@Path("id") String id);

    /**
     * The only season request whose id is an int; Retrofit writes it into the path as decimal
     * text.
     */
    @GET("animes/season/{id}/{code}")
    Observable<ResourceState> getAnimeSeasons(@Path("id") int id, @Path("code") String code);

    @GET("episodes/show/{id}/{code}")
    Observable<ResourceState> getEpisodeStreams(@Path("id") String episodeId, @Path("code") String code);

    @GET("genres/movies/list/{code}")
    Observable<GenresByID> getGenres(@Path("code") String code);

    @GET("media/suggested/{code}")
    Observable<ResourceState> getSuggestedMedia(@Path("code") String code);

    @GET("cast/{id}/{code}")
    Observable<NetworkResult> getCast(@Path("id") int id, @Path("code") String code);

    /**
     * Both path values are Strings here, while getMovie and getStreaming pass the user as an
     * Integer.
     */
    @GET("resume/show/{id}/{user}")
    Observable<Resume> getResume(@Path("id") String episodeId, @Path("user") String userId);

    @FormUrlEncoded
    @POST("resume/update")
    Observable<Resume> updateResume(@Field("tmdb") String tmdb, @Field("user_id") String userId, @Field("device_id") String deviceId,
                                    @Field("episode_id") String episodeId, @Field("profile_id") String profileId, @Field("resume_position") int resumePosition,
                                    @Field("movie_duration") int movieDuration);

    /**
     * The favorites and watchlist calls below carry only the id and no user value; setFavorite and
     * removeStream are the exceptions and put the user in the path.
     */
    @GET("favorites/check/{id}")
    Observable<DetailResult> isFavoriteOnline(@Path("id") String id);

    @POST("favorites/movies/add/{id}")
    Observable<DetailResult> addToFavorites(@Path("id") String id);

    @POST("favorites/movies/remove/{id}")
    Observable<DetailResult> removeFromFavorites(@Path("id") String id);

    @POST("favorites/movies/delete/{id}")
    Observable<DetailResult> delete(@Path("id") String id);

    @POST("favorites/movies/set/{id}/{user}")
    Observable<DetailResult> setFavorite(@Path("id") String id, @Path("user") Integer userId);

    @POST("favorites/streaming/add/{id}")
    Observable<DetailResult> addStreamingToFavorites(@Path("id") String id);

    @POST("favorites/streaming/remove/{id}")
    Observable<DetailResult> removeStreamingFromFavorites(@Path("id") String id);

    @POST("favorites/streaming/delete/{id}/{user}")
    Observable<DetailResult> removeStream(@Path("id") String id, @Path("user") Integer userId);

    @POST("watchlist/media/add/{id}")
    Observable<DetailResult> addToWatchlist(@Path("id") String id);

    @POST("watchlist/media/remove/{id}")
    Observable<DetailResult> removeFromWatchlist(@Path("id") String id);

    @POST("watchlist/series/add/{id}")
    Observable<DetailResult> addSerieToWatchlist(@Path("id") String id);

    @POST("watchlist/series/remove/{id}")
    Observable<DetailResult> removeSerieFromWatchlist(@Path("id") String id);

    @POST("watchlist/animes/add/{id}")
    Observable<DetailResult> addAnimeToWatchlist(@Path("id") String id);

    @POST("watchlist/animes/remove/{id}")
    Observable<DetailResult> removeAnimeFromWatchlist(@Path("id") String id);

    @POST("history/remove/{id}")
    Observable<DetailResult> deleteHistory(@Path("id") String id);

    /**
     * Although this is a POST, title and message travel in the URL query string rather than in a
     * body; Retrofit encodes them and drops either one that is null.
     */
    @POST("report/{id}")
    Observable<Report> report(@Path("id") String id, @Query("title") String title, @Query("message") String message);

    /**
     * Both plan lists are parsed directly into List<Plan>, so the reply must be a JSON array.
     */
    @GET("plans/paypal")
    Observable<List<Plan>> getPaypalPlans();

    @GET("plans/stripe")
    Observable<List<Plan>> getStripePlans();

    /**
     * The paged lists return a Call so that a paging source can send one request per page: page 2
     * of a search for "war" requests search/war?page=2. A Call runs at most once, so repeating a
     * request needs clone().
     */
    @GET("search/{query}")
    Call<MediaPage> search(@Path("query") String query, @Query("page") int page);

    @GET("genres/{genre}/list")
    Call<MediaPage> getByGenre(@Path("genre") String genre, @Query("page") int page);

    @GET("media/letter/{letter}")
    Call<MediaPage> getByLetter(@Path("letter") String letter, @Query("page") int page);

    @GET("media/year/{year}")
    Call<MediaPage> getByYear(@Path("year") String year, @Query("page") int page);

    @GET("streaming/genre/{genre}")
    Call<MediaPage> getStreamingByGenre(@Path("genre") String genre, @Query("page") int page);

    @GET("streaming/category/{category}")
    Call<MediaPage> getStreamingByCategory(@Path("category") String category, @Query("page") int page);

    @GET("networks/{id}/list")
    Call<MediaPage> getByNetwork(@Path("id") String id, @Query("page") int page);

    // The titles whose cast holds the actor.
    @GET("filmography/{id}")
    Call<MediaPage> getFilmography(@Path("id") String castId, @Query("page") int page);

    // The actors of the catalogue's titles, for the popular actors list.
    @GET("cast/popular")
    Call<CastPage> getPopularCasters(@Query("page") int page);

    @GET("settings")
    Observable<Settings> getSettings();

    /**
     * Email and password go in a form-encoded body, not in the URL.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<Login> login(@Field("email") String email, @Field("password") String password);

    /**
     * getSubscription requests this same user path but parses the reply into a different type.
     */
    @GET("user")
    Observable<UserAuthInfo> getUser();

    // The signed-in user's session: the account and whether it is subscribed.
    @GET("session")
    Observable<SessionResponse> getSession();

    @GET("code/check/{code}")
    Observable<DetailResult> checkCode(@Path("code") String code);

    // The main screen's rows.

    @GET("featured")
    Observable<List<Featured>> getFeatured();

    /**
     * These row requests take no page number and return Observables, so each row is a single
     * request with no paging.
     */
    @GET("media/latest")
    Observable<MediaPage> getLatestMovies();

    @GET("media/popular")
    Observable<MediaPage> getPopular();

    @GET("media/top")
    Observable<MediaPage> getTop();

    @GET("series/latest")
    Observable<MediaPage> getLatestSeries();

    @GET("animes/latest")
    Observable<MediaPage> getLatestAnimes();

    @GET("streaming/latest")
    Observable<MediaPage> getLatestStreaming();

    /**
     * Latest episodes and networks are parsed from plain JSON arrays, not from a MediaPage.
     */
    @GET("episodes/latest")
    Observable<List<LatestEpisodes>> getLatestEpisodes();

    @GET("genres/list")
    Observable<GenresByID> getGenresList();

    // The live streams' categories, the ones getStreamingByCategory lists pages by.
    @GET("streaming/categories")
    Observable<GenresByID> getStreamingCategories();

    @GET("networks")
    Observable<List<Network>> getNetworks();

    @GET("upcoming")
    Observable<List<Upcoming>> getUpcoming();

    // The signed-in account: its password-reset mail, subscription, profile and own lists.

    @FormUrlEncoded
    @POST("password/email")
    Observable<DetailResult> passwordEmail(@Field("email") String email);

    /**
     * Gson parses the reply into ErrorState and skips any JSON field that has no match in that
     * class.
     */
    @GET("user")
    Observable<ErrorState> getSubscription();

    @Multipart
    @POST("user/update")
    Observable<UserAuthInfo> updateAvatar(@Part MultipartBody.Part avatar);

    /**
     * Favorites, watchlist and history are read as bare arrays of the Media entity that the detail
     * requests also return.
     */
    @GET("favorites")
    Observable<List<Media>> getFavorites();

    @GET("watchlist")
    Observable<List<Media>> getWatchlist();

    @GET("history")
    Observable<List<Media>> getHistory();
}
