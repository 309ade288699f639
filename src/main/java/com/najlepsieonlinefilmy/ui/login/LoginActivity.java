/*
 * Runs sign-in in two steps: an access code, then an email and password login, each sent to
 * LoginViewModel. onCreate registers the error and signedIn observers before any request is made.
 * It then either rechecks a stored code while the loader shows, or shows the code form. A
 * successful sign-in records the premium flag on the application object and replaces this screen
 * with BaseActivity.
 */
package com.najlepsieonlinefilmy.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.android.GoogleApplication;
import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.local.TokenManager;
import com.najlepsieonlinefilmy.ui.base.BaseActivity;
import com.najlepsieonlinefilmy.ui.viewmodels.LoginViewModel;

import app.ads.dialog.DetailsObserver;
import app.ads.dialog.DetailsUpdateObserver;
import app.settings.UserSettings;
import app.ui.AppActivity;
import app.ui.ConnectionDialogs;
import app.util.Constants;
import config.ConfigSource;

// The sign-in screen: the access-code form, the login form and a loader.
public class LoginActivity extends AppActivity {

    public View formContainer;
    public View loader;
    public View code_access_enable;
    /**
     * These are the default shared preferences, and the access code is read under
     * Constants.ACCESS_CODE.
     */
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor sharedPreferencesEditor;
    public TokenManager tokenManager;
    public ConfigSource authManager;
    public UserSettings settingsManager;
    public LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        formContainer = findViewById(R.id.form_container);
        loader = findViewById(R.id.loader);
        code_access_enable = findViewById(R.id.code_access_enable);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        tokenManager = new TokenManager(this);
        authManager = new ConfigSource(this);
        settingsManager = new UserSettings(this);
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The settings are handed to the view model before any code check or login is made.
        loginViewModel.loadSettings(settingsManager);
        // Any error from the view model hides the loader and shows the login error dialog.
        loginViewModel.error.observe(this, e -> {
            loader.setVisibility(View.GONE);
            ConnectionDialogs.showLoginErrorDialog(this);
        });
        // The premium flag is set on the application before BaseActivity starts. It is true only
        // when getPremium() returns 1.
        loginViewModel.signedIn.observe(this, user -> {
            ((GoogleApplication) getApplication()).a = user.getPremium() == 1;
            startActivity(new Intent(this, BaseActivity.class));
            // Finishing removes this screen, so going back from BaseActivity does not return here.
            finish();
        });

        // A stored code is checked again; without one the code form is shown first.
        String code = sharedPreferences.getString(Constants.ACCESS_CODE, null);
        if (code != null) {
            loader.setVisibility(View.VISIBLE);
            formContainer.setVisibility(View.GONE);
            // The observer is registered before checkCode so the answer for the stored code is
            // caught.
            loginViewModel.codeStatus.observe(this, new DetailsObserver(this, code));
            loginViewModel.checkCode(code);
        } else {
            formContainer.setVisibility(View.GONE);
            code_access_enable.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.btn_code).setOnClickListener(v -> {
            String entered = text(R.id.til_code);
            // Dropping earlier observers, such as the one for the stored code or a previous tap,
            // leaves only the observer for the newly entered code.
            loginViewModel.codeStatus.removeObservers(this);
            loginViewModel.codeStatus.observe(this, new DetailsUpdateObserver(this, entered));
            loginViewModel.checkCode(entered);
        });
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            // The loader stays visible until signedIn finishes the screen or an error hides it.
            loader.setVisibility(View.VISIBLE);
            loginViewModel.login(text(R.id.til_email), text(R.id.til_password), tokenManager, authManager);
        });
    }

    // True once an accepted access code is stored.
    public boolean isAccessGranted() {
        return sharedPreferences.getString(Constants.ACCESS_CODE, null) != null;
    }

    private String text(int id) {
        // Input is trimmed, so leading and trailing spaces are never sent.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

}
