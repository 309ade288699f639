package com.najlepsieonlinefilmy.ui.profile;

import android.os.Bundle;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.databinding.ActivityInfoBinding;

import app.ui.AppActivity;

// The profile editing screen; the profile observer reports whether the update went through.
public class EditProfileActivity extends AppActivity {

    public ActivityInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        binding.toolbar.setTitle(R.string.screens_edit_profile);
    }
}
