/*
 * Casts each value an Rx subscription reports to Throwable and hands it, with the captured
 * HomeViewModel, to the static HomeViewModel.handleError.
 */
package app.viewmodel.bindings;

// Forwards errors from an Rx subscription to the view model's error handler.
public final class HomeErrorHandler implements io.reactivex.functions.Consumer {
	public final com.najlepsieonlinefilmy.ui.viewmodels.HomeViewModel viewModel;
	public final int kind;

	public HomeErrorHandler(com.najlepsieonlinefilmy.ui.viewmodels.HomeViewModel viewModel, int kind) {
		this.viewModel = viewModel;
		this.kind = kind;
	}

	@Override
	public void accept(Object v) {
		// Only a default branch exists, so every kind behaves the same.
		switch (kind) {
			default: handleError((Throwable) v); break;
		}
	}

	private void handleError(Throwable e) {
		com.najlepsieonlinefilmy.ui.viewmodels.HomeViewModel.handleError(viewModel, e);
	}
}
