package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.ViewModel;

// View model of the settings screen; errors of its requests end in handleError.
public class SettingsViewModel extends ViewModel {

    public static void handleError(SettingsViewModel viewModel, Throwable e) {
        logging.Logger.log("In onError()%s", e.getMessage());
    }
}
