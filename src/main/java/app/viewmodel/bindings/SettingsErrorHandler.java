/*
 * Casts each value an Rx subscription reports to Throwable and passes it, with the captured
 * SettingsViewModel, to the static SettingsViewModel.handleError.
 */
package app.viewmodel.bindings;

// Forwards errors from an Rx subscription to the view model's error handler.
public final class SettingsErrorHandler implements io.reactivex.functions.Consumer {
	public final com.najlepsieonlinefilmy.ui.viewmodels.SettingsViewModel viewModel;
	public final int kind;

	public SettingsErrorHandler(com.najlepsieonlinefilmy.ui.viewmodels.SettingsViewModel viewModel, int kind) {
		this.viewModel = viewModel;
		this.kind = kind;
	}

	@Override
	public void accept(Object v) {
		switch (kind) {
			// There is no case besides the default, so all kinds behave the same.
			default: handleError((Throwable) v); break;
		}
	}

	private void handleError(Throwable e) {
		com.najlepsieonlinefilmy.ui.viewmodels.SettingsViewModel.handleError(viewModel, e);
	}
}
