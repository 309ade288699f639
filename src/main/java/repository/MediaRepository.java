package repository;

import android.content.Context;

import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.data.local.dao.AnimeDao;
import com.najlepsieonlinefilmy.data.local.dao.HistoryDao;
import com.najlepsieonlinefilmy.data.local.dao.MediaDao;
import com.najlepsieonlinefilmy.data.local.dao.SeriesDao;
import com.najlepsieonlinefilmy.data.local.dao.StreamDao;
import com.najlepsieonlinefilmy.data.local.entity.Media;
import com.najlepsieonlinefilmy.data.local.entity.Series;
import com.najlepsieonlinefilmy.data.local.entity.Stream;
import com.najlepsieonlinefilmy.data.remote.ApiInterface;
import com.najlepsieonlinefilmy.data.remote.ServiceGenerator;
import com.najlepsieonlinefilmy.ui.downloadmanager.core.storage.AppDatabase;

import app.settings.UserSettings;
import details.DetailResult;
import io.reactivex.Observable;

// Repository of the user's own lists: local favourites and history, and the account's lists.
public class MediaRepository {

    public final ApiInterface requestInterface;
    public final UserSettings settingsManager;
    public final MediaDao mediaDao;
    public final AnimeDao animeDao;
    public final SeriesDao seriesDao;
    public final StreamDao streamDao;
    public final HistoryDao historyDao;

    /**
     * Builds the API service with a TokenManager, while the other constructor takes ready parts
     * instead.
     */
    public MediaRepository(Context context) {
        this(ServiceGenerator.createService(ApiInterface.class, ServiceGenerator.serverUrl(), new TokenManager(context)),
                new UserSettings(context), AppDatabase.getInstance(context));
    }

    public MediaRepository(ApiInterface requestInterface, UserSettings settingsManager, AppDatabase database) {
        this.requestInterface = requestInterface;
        this.settingsManager = settingsManager;
        this.mediaDao = database.mediaDao();
        this.animeDao = database.animeDao();
        this.seriesDao = database.seriesDao();
        this.streamDao = database.streamDao();
        this.historyDao = database.historyDao();
    }

    /**
     * The movie with this id, read with the settings' api key.
     */
    public Observable<Media> getMovieMedia(String id) {
        // The api key is read from the settings on each call, so an update applies to the next
        // request.
        return requestInterface.getMovieDetails(id, settingsManager.getSettings().apiKey);
    }

    /**
     * Writes only to the local database and leaves the account's lists on the server untouched.
     */
    public void addFavorite(Media media) {
        mediaDao.insert(media);
    }

    public void removeFavorite(Media media) {
        mediaDao.delete(media);
    }

    /**
     * Checks the movie table through mediaDao. isFavorite checks anime and isInWatchlist checks
     * streams.
     */
    public boolean hasFavorite(int id) {
        return mediaDao.hasMedia(id);
    }

    /**
     * Whether the anime with this id is in the local favourites.
     */
    public boolean isFavorite(int id) {
        return animeDao.hasAnime(id);
    }

    /**
     * Whether the stream with this id is in the local favourites.
     */
    public boolean isInWatchlist(int id) {
        return streamDao.hasStream(id);
    }

    /**
     * Deletes the local series row only.
     */
    public void removeSeries(Series series) {
        seriesDao.delete(series);
    }

    public void saveStream(Stream stream) {
        // Runs locally on the caller's thread, like the other DAO calls here.
        streamDao.insert(stream);
    }

    public void removeStream(Stream stream) {
        streamDao.delete(stream);
    }

    /**
     * Removes the movie from the account's favourites on the server.
     */
    public Observable<DetailResult> deleteMovie(String id) {
        return requestInterface.delete(id);
    }

    /**
     * Removes the title from the account's watchlist on the server.
     */
    public Observable<DetailResult> deleteFromWatchlist(String id) {
        return requestInterface.removeFromWatchlist(id);
    }
}
