/*
 * Builds the settings screen from three fragments put into their containers in one transaction,
 * plus buttons handled here: clearing My List after a confirmation, opening profile editing, and
 * cancelling the subscription. The cancel button's listener is rebuilt from each subscription
 * state SettingsViewModel emits, so it always acts on the latest one. Before the first state
 * arrives, that button has no listener set by this class.
 */
package com.najlepsieonlinefilmy.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.databinding.ActivitySettingsBinding;
import com.najlepsieonlinefilmy.ui.profile.EditProfileActivity;
import com.najlepsieonlinefilmy.ui.viewmodels.SettingsViewModel;

import app.listeners.ClickListener;
import app.ui.AppActivity;
import movies.MoviesListFragment;
import repository.AnimeRepository;
import repository.AuthRepository;
import settings.DownloadSettingsFragment;

// The settings screen: the account (password reset, profile, subscription and its plans), clearing My List and the
// watching history, and the download folder preference.
public class SettingsActivity extends AppActivity {

    public ActivitySettingsBinding binding;
    public AnimeRepository animeRepository;
    public AuthRepository authRepository;
    public SettingsViewModel settingsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        binding.toolbar.setTitle(R.string.screens_settings);
        animeRepository = new AnimeRepository(this);
        authRepository = new AuthRepository(this);
        // Tapping only asks for confirmation; the clearing itself is done by the dialog's button.
        binding.clearListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmClearMyList();
            }
        });
        binding.editProfileButton.setOnClickListener(v -> startActivity(new Intent(this, EditProfileActivity.class)));
        // The subscription state the cancel dialog hands to the plans request.
        settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        // Each new value replaces the cancel button's listener.
        settingsViewModel.subscription.observe(this, state ->
                binding.cancelSubscriptionButton.setOnClickListener(new ClickListener(this, state)));
        // Starts the load that feeds the observer registered just above.
        settingsViewModel.loadSubscription();
        // Runs on every onCreate; replace swaps out any fragment restored into these containers
        // after recreation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.accountContainer, new AccountFragment())
                .replace(R.id.listsContainer, new MoviesListFragment())
                .replace(R.id.settingsContainer, new DownloadSettingsFragment())
                .commit();
    }

    // Asks before clearing My List; confirming clears it.
    private void confirmClearMyList() {
        // The positive button gets a null listener here and its real one after show.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.screens_clear_my_list_confirm)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // getButton returns a button only after show(). Setting the listener on the button itself
        // replaces the dialog's own handler, so the dialog no longer closes by itself on OK and
        // closing is left to ClickListener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickListener(this, dialog));
    }
}
