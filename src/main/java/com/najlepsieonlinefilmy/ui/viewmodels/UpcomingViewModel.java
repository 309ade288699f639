package com.najlepsieonlinefilmy.ui.viewmodels;

import androidx.lifecycle.ViewModel;

// View model of the upcoming screen; errors of its requests end in handleError.
public class UpcomingViewModel extends ViewModel {

    /**
     * Logs only the message, not the stack trace.
     */
    public static void handleError(UpcomingViewModel viewModel, Throwable e) {
        logging.Logger.log("In onError()%s", e.getMessage());
    }
}
