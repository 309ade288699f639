/*
 * Gathers the remote services and the local database's DAOs behind one object, through which
 * screens read titles, genres, resume points and watchlist state. The context constructor builds
 * the services and settings and delegates to the second constructor, which stores them and takes
 * each DAO from the database once. Every method forwards a single call to one service or DAO and
 * returns its Observable, LiveData or boolean unchanged, so nothing is cached here.
 */
package repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.local.dao.AnimeDao;
import com.najlepsieonlinefilmy.data.local.dao.HistoryDao;
import com.najlepsieonlinefilmy.data.local.dao.MediaDao;
import com.najlepsieonlinefilmy.data.local.dao.ResumeDao;
import com.najlepsieonlinefilmy.data.local.dao.SeriesDao;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.local.entity.Series;
import com.najlepsieonlinefilmy.data.model.genres.GenresByID;
import com.najlepsieonlinefilmy.data.model.media.Resume;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;
import com.najlepsieonlinefilmy.data.remote.ServiceGenerator;
import com.najlepsieonlinefilmy.data.remote.StatusService;
import com.najlepsieonlinefilmy.data.remote.SubtitlesService;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

import app.settings.UserSettings;
import io.reactivex.Observable;

// Repository of the catalogue on the servers, with the local favourites, history and resume points.
public class AnimeRepository {

    public final ApiInterface apiService;
    public final SubtitlesService subtitlesService;
    public final StatusService statusService;
    public final UserSettings settingsManager;
    public final MediaDao mediaDao;
    public final AnimeDao animeDao;
    public final SeriesDao seriesDao;
    public final HistoryDao historyDao;
    public final ResumeDao resumeDao;

    public AnimeRepository(Context context) {
        // Only the main API service gets a TokenManager; the subtitles and status services get
        // null, and the status service uses the same main server URL.
        this(ServiceGenerator.createService(ApiInterface.class, ServiceGenerator.serverUrl(), new TokenManager(context)),
                ServiceGenerator.createService(SubtitlesService.class, ServiceGenerator.subtitlesUrl(), null),
                ServiceGenerator.createService(StatusService.class, ServiceGenerator.serverUrl(), null),
                new UserSettings(context), AppDatabase.getInstance(context));
    }

    public AnimeRepository(ApiInterface apiService, SubtitlesService subtitlesService, StatusService statusService,
                           UserSettings settingsManager, AppDatabase database) {
        this.apiService = apiService;
        this.subtitlesService = subtitlesService;
        this.statusService = statusService;
        this.settingsManager = settingsManager;
        // Each DAO is taken once here and reused for the repository's lifetime.
        this.mediaDao = database.mediaDao();
        this.animeDao = database.animeDao();
        this.seriesDao = database.seriesDao();
        this.historyDao = database.historyDao();
        this.resumeDao = database.resumeDao();
    }

    /**
     * Read from the settings on every call, so a key changed after construction is used by the
     * next request.
     */
    private String apiKey() {
        return settingsManager.getSettings().apiKey;
    }

    /**
     * The movie with this id, as the given user sees it.
     */
    public Observable<Media> getMovie(String id, Integer userId) {
        // The user id is forwarded as given, null included.
        return apiService.getMovie(id, userId);
    }

    /**
     * The movie with this id, read with the settings' api key.
     */
    public Observable<Media> fetch(String id) {
        return apiService.getMovieDetails(id, apiKey());
    }

    /**
     * Unlike getMovie and fetch, the series and anime lookups send only the id, with neither a
     * user id nor an api key.
     */
    public Observable<Media> getSerieDetails(String id) {
        return apiService.getSeries(id);
    }

    public Observable<Media> getAnimeDetails(String id) {
        return apiService.getAnime(id);
    }

    public Observable<Media> getStreaming(String id, Integer userId) {
        return apiService.getStreaming(id, userId);
    }

    /**
     * The movie genres the player offers, read with the settings' api key.
     */
    public Observable<GenresByID> fetchPlayerData() {
        return apiService.getGenres(apiKey());
    }

    /**
     * Hands back the DAO's LiveData for observers rather than a value read now.
     */
    public LiveData<Resume> getResumeById(int id) {
        return resumeDao.getResumeById(id);
    }

    /**
     * Answers from the local anime table alone; the server is not asked.
     */
    public boolean isAnimeInWatchlist(int id) {
        return animeDao.hasAnime(id);
    }

    public boolean isSerieInWatchlist(int id) {
        return seriesDao.hasSerie(id);
    }

    /**
     * Deletes the row from the local series table only.
     */
    public void removeSeries(Series series) {
        seriesDao.delete(series);
    }
}
