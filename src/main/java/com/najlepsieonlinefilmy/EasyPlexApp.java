package com.najlepsieonlinefilmy;

import android.content.Context;

import com.google.android.GoogleApplication;

import databinding.BindingFactories;

// The application class the manifest names; keeps the context the player reads its labels from.
public class EasyPlexApp extends GoogleApplication {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Null until onCreate runs. It is set before registerAll, so anything that call triggers
        // can read it.
        context = this;
        BindingFactories.registerAll();
    }

}
