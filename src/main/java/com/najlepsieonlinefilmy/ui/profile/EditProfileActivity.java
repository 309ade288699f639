/*
 * Shows the signed-in user's email from ConfigSource and turns the overview text into an avatar
 * picker. A tap opens a content chooser for any image under REQUEST_AVATAR. When the pick
 * succeeds, onActivityResult hands the image and the content resolver to
 * LoginViewModel.updateAvatar and watches the result with a DetailsObserver bound to this activity
 * and that image.
 */
package com.najlepsieonlinefilmy.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.databinding.ActivityInfoBinding;
import com.najlepsieonlinefilmy.ui.viewmodels.LoginViewModel;

import app.ads.dialog.DetailsObserver;
import app.ui.AppActivity;
import config.ConfigSource;

// The profile editing screen: a picked image is uploaded as the avatar, and the profile observer reports whether the update went through.
public class EditProfileActivity extends AppActivity {

    /**
     * Links the chooser's answer back to onActivityResult, which ignores results under any other
     * code.
     */
    public static final int REQUEST_AVATAR = 7;

    public ActivityInfoBinding binding;
    public LoginViewModel loginViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        binding.toolbar.setTitle(R.string.screens_edit_profile);
        binding.titleText.setText(new ConfigSource(this).getUserInfo().getEmail());
        binding.overviewText.setText(R.string.account_change_avatar);
        binding.overviewText.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR));
        // Scoped to this activity, so the view model outlives configuration changes during an
        // upload.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a URI, does nothing.
        if (requestCode == REQUEST_AVATAR && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri selectedImageUri = data.getData();
            // With this activity as the owner, the observer stops getting updates once the
            // activity is destroyed.
            loginViewModel.updateAvatar(getContentResolver(), selectedImageUri).observe(this, new DetailsObserver(this, selectedImageUri));
        }
    }
}
