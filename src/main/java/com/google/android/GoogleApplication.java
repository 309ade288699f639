package com.google.android;

import android.app.Application;

// The application base: a is true only for a user whose paid subscription the server confirmed.
public class GoogleApplication extends Application {

    /**
     * Defaults to false, so the user reads as unconfirmed until something sets it.
     */
    public boolean a;

}
