/*
 * Turns a MutableLiveData into an Rx Consumer: each value a subscription emits is cast to the type
 * its kind expects and then posted.
 */
package app.viewmodel.bindings;

// Posts each consumed value to the wrapped LiveData; kind selects the expected value type.
public final class LiveDataPoster implements io.reactivex.functions.Consumer {
	public final androidx.lifecycle.MutableLiveData liveData;
	public final int kind;

	public LiveDataPoster(androidx.lifecycle.MutableLiveData liveData, int kind) {
		this.liveData = liveData;
		this.kind = kind;
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes", "UNCHECKED"})
	public void accept(Object v) {
		// postValue may be called from any thread and hands the value to the main thread; if
		// several are posted before that runs, only the last is delivered.
		switch (kind) {
			// Kinds that share a type behave identically, for example 1, 2 and 7 through 20 for
			// ResourceState, or 23 and 26 for ErrorState.
			case 0: liveData.postValue((com.najlepsieonlinefilmy.data.local.entity.Media) v); break;
			// A value of the wrong type throws ClassCastException at the cast, before postValue,
			// so the LiveData keeps its old value.
			case 1: liveData.postValue((resources.ResourceState) v); break;
			case 2: liveData.postValue((resources.ResourceState) v); break;
			case 3: liveData.postValue((network.NetworkResult) v); break;
			case 4: liveData.postValue((com.najlepsieonlinefilmy.data.model.report.Report) v); break;
			case 5: liveData.postValue((com.najlepsieonlinefilmy.data.model.genres.GenresByID) v); break;
			case 6: liveData.postValue((com.najlepsieonlinefilmy.data.model.genres.GenresByID) v); break;
			case 7: liveData.postValue((resources.ResourceState) v); break;
			case 8: liveData.postValue((resources.ResourceState) v); break;
			case 9: liveData.postValue((resources.ResourceState) v); break;
			case 10: liveData.postValue((resources.ResourceState) v); break;
			case 11: liveData.postValue((resources.ResourceState) v); break;
			case 12: liveData.postValue((resources.ResourceState) v); break;
			case 13: liveData.postValue((resources.ResourceState) v); break;
			case 14: liveData.postValue((resources.ResourceState) v); break;
			case 15: liveData.postValue((resources.ResourceState) v); break;
			case 16: liveData.postValue((resources.ResourceState) v); break;
			case 17: liveData.postValue((resources.ResourceState) v); break;
			case 18: liveData.postValue((resources.ResourceState) v); break;
			case 19: liveData.postValue((resources.ResourceState) v); break;
			case 20: liveData.postValue((resources.ResourceState) v); break;
			case 21: liveData.postValue((com.easyplex.easyplexsupportedhosts.Utils.Uti) v); break;
			case 22: liveData.postValue((com.najlepsieonlinefilmy.data.model.suggestions.Suggest) v); break;
			case 23: liveData.postValue((app.ui.state.ErrorState) v); break;
			case 25: liveData.postValue((resource.Resource) v); break;
			case 26: liveData.postValue((app.ui.state.ErrorState) v); break;
			// Kind 24 and every kind without its own case reach the default and must carry a
			// DetailResult.
			default: liveData.postValue((details.DetailResult) v); break;
		}
	}
}
