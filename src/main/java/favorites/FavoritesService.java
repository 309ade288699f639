/*
 * Passes favourite requests straight to ApiInterface and returns its Observable unchanged. Callers
 * choose the schedulers and handle failures, because nothing here does either.
 */
package favorites;

import com.najlepsieonlinefilmy.data.remote.ApiInterface;

import details.DetailResult;
import io.reactivex.Observable;

// The account's favourite movies on the app's server.
public class FavoritesService {

    public final ApiInterface apiService;

    public FavoritesService(ApiInterface apiService) {
        this.apiService = apiService;
    }

    public Observable<DetailResult> removeFromFavorites(String id) {
        return apiService.removeFromFavorites(id);
    }

    public Observable<DetailResult> setFavorite(String id, Integer userId) {
        return apiService.setFavorite(id, userId);
    }
}
