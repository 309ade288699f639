package com.najlepsieonlinefilmy.ui.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.databinding.ActivitySettingsBinding;

import app.listeners.ClickListener;
import app.ui.AppActivity;
import repository.AnimeRepository;
import repository.AuthRepository;
import settings.DownloadSettingsFragment;

// The settings screen: clearing My List, the download folder preference and the plans of a subscription.
public class SettingsActivity extends AppActivity {

    public ActivitySettingsBinding binding;
    public AnimeRepository animeRepository;
    public AuthRepository authRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        binding.toolbar.setTitle(R.string.screens_settings);
        animeRepository = new AnimeRepository(this);
        authRepository = new AuthRepository(this);
        binding.clearListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClearMyList();
            }
        });
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settingsContainer, new DownloadSettingsFragment())
                .commit();
    }

    // Asks before clearing My List; confirming clears it.
    private void confirmClearMyList() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.screens_clear_my_list_confirm)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickListener(this, dialog));
    }
}
