/*
 * Adapts a MutableLiveData into an Rx Consumer, so each emitted value lands in it after a cast to
 * the type its kind expects.
 */
package app.viewmodel.bindings;

// Hands each consumed value to the wrapped LiveData; kinds 0 and 1 set it directly, the rest post it.
public final class ContentLiveDataPoster implements io.reactivex.functions.Consumer {
	public final androidx.lifecycle.MutableLiveData liveData;
	public final int kind;

	public ContentLiveDataPoster(androidx.lifecycle.MutableLiveData liveData, int kind) {
		this.liveData = liveData;
		this.kind = kind;
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes", "UNCHECKED"})
	public void accept(Object v) {
		switch (kind) {
			// setValue updates at once and must be called on the main thread, so kinds 0 and 1
			// need a subscription that delivers there. The postValue kinds may emit from any
			// thread.
			case 0: liveData.setValue((resource.Resource) v); break;
			case 1: liveData.setValue((Object) v); break;
			case 2: liveData.postValue((details.DetailResult) v); break;
			case 3: liveData.postValue((resources.ResourceState) v); break;
			case 4: liveData.postValue((paging.MediaPage) v); break;
			case 5: liveData.postValue((com.najlepsieonlinefilmy.data.local.entity.Media) v); break;
			case 6: liveData.postValue((resources.ResourceState) v); break;
			case 7: liveData.postValue((resources.ResourceState) v); break;
			case 8: liveData.postValue((com.najlepsieonlinefilmy.data.model.report.Report) v); break;
			case 9: liveData.postValue((com.najlepsieonlinefilmy.data.model.genres.GenresByID) v); break;
			case 10: liveData.postValue((com.najlepsieonlinefilmy.data.model.upcoming.Upcoming) v); break;
			// Kinds 3, 6, 7 and every kind without its own case post a ResourceState; a mistyped
			// value throws ClassCastException before the LiveData changes.
			default: liveData.postValue((resources.ResourceState) v); break;
		}
	}
}
