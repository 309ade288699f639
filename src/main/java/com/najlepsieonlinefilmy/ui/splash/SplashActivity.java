package com.najlepsieonlinefilmy.ui.splash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.najlepsieonlinefilmy.R;

import app.tasks.TaskRunnable;
import app.ui.AppActivity;
import app.ui.FinishAffinityListener;

// The launcher: shows the logo, then after delay opens the login screen when there is a connection.
public class SplashActivity extends AppActivity {

    /**
     * Milliseconds: 2000 is two seconds; being static and mutable, the value is read at each
     * onCreate.
     */
    public static int delay = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Posted on the main looper, so the task runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this), delay);
    }

    // True when the device is online; otherwise shows the no-connection panel whose button exits.
    public boolean canProceed() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            return true;
        }
        findViewById(R.id.no_connection).setVisibility(View.VISIBLE);
        // Shown only when offline; the screen stays on this panel until exit is pressed.
        findViewById(R.id.exit_button).setOnClickListener(new FinishAffinityListener(this, 0));
        return false;
    }

}
