/*
 * Reacts to a mail request's result. On SUCCESS it shows the primary and icon buttons, hides the
 * secondary one and toasts the confirmation text followed by the email from the fragment's auth
 * manager; any other status only toasts an error text. The fragment and the three buttons are
 * fixed at construction.
 */
package ui.observers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.najlepsieonlinefilmy.R;

import resource.Resource;

/**
 * Updates the buttons and shows a confirmation toast once the mail request
 * succeeded.
 */
public final class ButtonStateObserver implements Observer {
    public final MainFragment fragment;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ImageButton iconButton;

    @Override
    public final void onChanged(Object value) {
        MainFragment fragment = this.fragment;
        Button primaryButton = this.primaryButton;
        Button secondaryButton = this.secondaryButton;
        ImageButton iconButton = this.iconButton;
        Resource state = (Resource) value;
        // The value must be a non-null Resource; a null throws when the status is read.
        if (state.status == Resource.Status.SUCCESS) {
            primaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setVisibility(View.GONE);
            iconButton.setVisibility(View.VISIBLE);
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when the result arrives.
            String confirmation = fragment.requireActivity().getString(R.string.rest_confirmation_mail);
            // The email is appended directly after the confirmation text with no separator.
            Toast.makeText(fragment.requireActivity(), confirmation + fragment.authManager.getUserInfo().getEmail(), Toast.LENGTH_SHORT).show();
        } else {
            // The text comes from the ERROR constant itself, not from the received state, and the
            // buttons are left as they were.
            Toast.makeText(fragment.requireActivity(), Resource.Status.ERROR.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    public ButtonStateObserver(MainFragment fragment, Button primaryButton, Button secondaryButton, ImageButton iconButton) {
        this.fragment = fragment;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconButton = iconButton;
    }
}
