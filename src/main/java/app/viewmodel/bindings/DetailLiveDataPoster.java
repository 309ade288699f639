/*
 * Adapts a MutableLiveData into an Rx Consumer, casting each emitted value to the type its kind
 * names before posting it.
 */
package app.viewmodel.bindings;

// Posts each consumed value to the wrapped LiveData; kind selects the expected value type.
public final class DetailLiveDataPoster implements io.reactivex.functions.Consumer {
	public final androidx.lifecycle.MutableLiveData liveData;
	public final int kind;

	public DetailLiveDataPoster(androidx.lifecycle.MutableLiveData liveData, int kind) {
		this.liveData = liveData;
		this.kind = kind;
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes", "UNCHECKED"})
	public void accept(Object v) {
		// postValue may run on any thread and delivers on the main thread; if several values are
		// posted before delivery, only the last reaches observers.
		switch (kind) {
			// Kinds that share a type behave identically: 2, 3 and 26 all post a NetworkResult,
			// and 1, 11, 12, 13, 19 and 24 all post a Media.
			case 0: liveData.postValue((com.najlepsieonlinefilmy.data.model.credits.Cast) v); break;
			case 1: liveData.postValue((com.najlepsieonlinefilmy.data.local.entity.Media) v); break;
			case 2: liveData.postValue((network.NetworkResult) v); break;
			case 3: liveData.postValue((network.NetworkResult) v); break;
			case 5: liveData.postValue((com.najlepsieonlinefilmy.data.model.media.Resume) v); break;
			case 6: liveData.postValue((com.najlepsieonlinefilmy.data.model.report.Report) v); break;
			case 7: liveData.postValue((com.najlepsieonlinefilmy.data.model.genres.GenresByID) v); break;
			case 8: liveData.postValue((com.najlepsieonlinefilmy.data.model.genres.GenresByID) v); break;
			case 9: liveData.postValue((episodes.ItemListResult) v); break;
			case 10: liveData.postValue((episodes.ItemListResult) v); break;
			case 11: liveData.postValue((com.najlepsieonlinefilmy.data.local.entity.Media) v); break;
			case 12: liveData.postValue((com.najlepsieonlinefilmy.data.local.entity.Media) v); break;
			case 13: liveData.postValue((com.najlepsieonlinefilmy.data.local.entity.Media) v); break;
			case 14: liveData.postValue((com.najlepsieonlinefilmy.data.model.media.Resume) v); break;
			case 15: liveData.postValue((responses.MediaResponse) v); break;
			case 16: liveData.postValue((responses.MediaResponse) v); break;
			// Lists are cast to the raw List type, so element types are not checked here, and a
			// mistyped element fails only where it is read.
			case 17: liveData.postValue((java.util.List) v); break;
			case 18: liveData.postValue((java.util.List) v); break;
			case 19: liveData.postValue((com.najlepsieonlinefilmy.data.local.entity.Media) v); break;
			case 24: liveData.postValue((com.najlepsieonlinefilmy.data.local.entity.Media) v); break;
			case 26: liveData.postValue((network.NetworkResult) v); break;
			case 27: liveData.postValue((com.najlepsieonlinefilmy.data.model.report.Report) v); break;
			case 28: liveData.postValue((paging.MediaPage) v); break;
			// Kinds without a case, such as 4, 20 to 23 and 25, land here and must carry a
			// ResourceState, or the cast throws ClassCastException.
			default: liveData.postValue((resources.ResourceState) v); break;
		}
	}
}
